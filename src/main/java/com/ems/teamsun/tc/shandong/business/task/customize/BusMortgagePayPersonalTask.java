/*
 * Collects the recipient's name, phone, district and detailed address for delivery, and also shows
 * the "pay_account" amount from bus data. The district is not typed: tapping its text view opens
 * the address chooser, whose callback sets both the displayed address and dictCode. next checks
 * each field in turn and stops at the first problem with a toast. Only when all checks pass does
 * it write the five values to bus data and advance. initData reads the same keys back when a saved
 * recipient name exists.
 */
package com.ems.teamsun.tc.shandong.business.task.customize;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.business.BusinessAddressChoose;
import com.ems.teamsun.tc.shandong.business.BusinessEasyFragment;

public class BusMortgagePayPersonalTask extends BusinessEasyFragment {

    /**
     * Bus data keys written by next and read back by initData; DISTCODE holds the district code
     * that goes with the displayed district address.
     */
    public static final String DATA_KEY_RECEIVE_NAME = "receiveName";
    public static final String DATA_KEY_RECEIVE_PHONE = "receivePhone";
    public static final String DATA_KEY_RECEIVE_DISTCODE = "receiveDistCode";
    public static final String DATA_KEY_RECEIVE_DISTADDRESS= "receiveDistAddress";
    public static final String DATA_KEY_RECEIVE_ADRS = "receiveAdrs";

    private EditText receiveNameET;
    private EditText receivePhoneET;
    private TextView receiveDistAddressTV;
    private EditText receiveAdrsET;
    /**
     * District code set by the address chooser callback or by initData; next stores it as it is
     * and does not check it.
     */
    private String dictCode;
    private Button btnNextStep;
    private TextView receiveMoney;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_cust_mortgage_pay_personal, container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void initView(View view) {
        receiveNameET = (EditText) view.findViewById(R.id.et_td_name);
        receivePhoneET = (EditText) view.findViewById(R.id.et_td_phone);
        receiveDistAddressTV = (TextView) view.findViewById(R.id.tv_td_address);
        receiveAdrsET = (EditText) view.findViewById(R.id.et_td_address);
        receiveMoney = (TextView)view.findViewById(R.id.et_money);
        // Input is capped at 11 characters, so the later length < 11 check means the phone must be
        // exactly 11 long.
        receivePhoneET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        // One listener serves both the next button and the district text view, branching on the
        // view id.
        ButOnClick butOnClick = new ButOnClick();
        btnNextStep = (Button) view.findViewById(R.id.btn_nextStep);
        btnNextStep.setOnClickListener(butOnClick);
        receiveDistAddressTV.setOnClickListener(butOnClick);
    }

    @Override
    public void initData() {
        receiveMoney.setText(iControlerWR.getBusDataByKey("pay_account"));
        // All five fields are restored only when a recipient name was saved.
        String receiveName = iControlerWR.getBusDataByKey(DATA_KEY_RECEIVE_NAME);
        if (!TextUtils.isEmpty(receiveName)) { // 重新回填信息
            receiveNameET.setText(receiveName);
            receivePhoneET.setText(iControlerWR.getBusDataByKey(DATA_KEY_RECEIVE_PHONE));
            receiveDistAddressTV.setText(iControlerWR.getBusDataByKey(DATA_KEY_RECEIVE_DISTADDRESS));
            dictCode = iControlerWR.getBusDataByKey(DATA_KEY_RECEIVE_DISTCODE);
            receiveAdrsET.setText(iControlerWR.getBusDataByKey(DATA_KEY_RECEIVE_ADRS));
        }
    }

    @Override
    public void next() {
        String receiveName = receiveNameET.getText().toString();
        if (TextUtils.isEmpty(receiveName)) {
            Toast.makeText(getActivity(), "请输入收件人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String receivePhone = receivePhoneET.getText().toString();
        if (TextUtils.isEmpty(receivePhone)) {
            Toast.makeText(getActivity(), "请输入收件人电话", Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, a 10-digit entry fails here; longer numbers cannot be typed because of the
        // length filter.
        if (receivePhone.length() < 11) {
            Toast.makeText(getActivity(), "请输入完整的收件人电话", Toast.LENGTH_SHORT).show();
            return;
        }

        // The district text is filled only by the chooser or a refill, so an empty value means no
        // district was picked.
        String receiveDistAddress = receiveDistAddressTV.getText().toString();
        if (TextUtils.isEmpty(receiveDistAddress)) {
            Toast.makeText(getActivity(), "请选择收件人地址", Toast.LENGTH_SHORT).show();
            return;
        }
        String receiveAdrs = receiveAdrsET.getText().toString();
        if (TextUtils.isEmpty(receiveAdrs)) {
            Toast.makeText(getActivity(), "请输入收件人详细地址", Toast.LENGTH_SHORT).show();
            return;
        }

        // Written only after every check has passed.
        iControlerWR.putBusDataByKey(DATA_KEY_RECEIVE_NAME, receiveName);
        iControlerWR.putBusDataByKey(DATA_KEY_RECEIVE_PHONE, receivePhone);
        iControlerWR.putBusDataByKey(DATA_KEY_RECEIVE_DISTCODE, dictCode);
        iControlerWR.putBusDataByKey(DATA_KEY_RECEIVE_DISTADDRESS, receiveDistAddress);
        iControlerWR.putBusDataByKey(DATA_KEY_RECEIVE_ADRS, receiveAdrs);
        iControlerWR.taskNext();
    }



    /**
     * Routes clicks by view id: the next button validates and continues, the district view opens
     * the chooser, and other ids are ignored.
     */
    class ButOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_nextStep:
                    next();
                    break;
                case R.id.tv_td_address:
                    BusinessAddressChoose.chooseAddress(getActivity(), new BusinessAddressChoose.ChooseBack() {
                        @Override
                        public void choose(String address, String dictCode, String[] otherCode) {
                            receiveDistAddressTV.setText(address);
                            // Qualified with the outer class because the callback parameter of the
                            // same name shadows the field.
                            BusMortgagePayPersonalTask.this.dictCode = dictCode;
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    }
}
