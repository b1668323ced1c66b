/*
 * Collects the recipient of a delivery order: a name, an 11-character phone, a district chosen
 * from an address picker, and a street address. initData refills the fields from the shared
 * business data when a name was saved earlier. next() checks the fields in screen order and stops
 * at the first problem with a single toast. Only when every check passes are the five values,
 * including the district code kept in dictCode, written under the DATA_KEY_RECEIVE_* keys and
 * taskNext called.
 */
package com.ems.teamsun.tc.shandong.business.newBusiness;

import android.os.Bundle;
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

public class NewOrderFragment extends BusinessEasyFragment implements View.OnClickListener{

    private EditText receiveNameET;
    private EditText receivePhoneET;
    private TextView receiveDistAddressTV;
    private EditText receiveAdrsET;
    private Button btnNextStep;

    /**
     * District code of the chosen area, set by the address picker or restored in initData. It is
     * saved next to the readable district text so the two stay paired.
     */
    private String dictCode;
    private TextView costMoney;//运费
    private TextView receiveMoney;//投保金额
    public static final String DATA_KEY_RECEIVE_NAME = "receiveName";
    public static final String DATA_KEY_RECEIVE_PHONE = "receivePhone";
    public static final String DATA_KEY_RECEIVE_ADRS = "receiveAdrs";
    public static final String DATA_KEY_RECEIVE_DISTCODE = "receiveDistCode";
    public static final String DATA_KEY_RECEIVE_DISTADDRESS = "receiveDistAddress";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_new_order,container,false);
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
        costMoney = (TextView) view.findViewById(R.id.et_cost_money);
        receiveMoney = (TextView) view.findViewById(R.id.et_money);
        // Caps typed or pasted input at 11 characters. Together with the length check in next(),
        // this means the phone must be exactly 11 characters: 10 characters are rejected, and a
        // 12th cannot be entered.
        receivePhoneET.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(11) });
        btnNextStep = (Button) view.findViewById(R.id.btn_nextStep);
        btnNextStep.setOnClickListener(this);
        receiveDistAddressTV.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String name = iControlerWR.getBusDataByKey(DATA_KEY_RECEIVE_NAME);
        // The name serves as the marker that this step was saved before. next() writes all five
        // keys together, so a non-empty name means the rest were stored too.
        if(!TextUtils.isEmpty(name)){
            receiveNameET.setText(name);
            receivePhoneET.setText(iControlerWR.getBusDataByKey(DATA_KEY_RECEIVE_PHONE));
            receiveDistAddressTV.setText(iControlerWR.getBusDataByKey(DATA_KEY_RECEIVE_DISTADDRESS));
            dictCode = iControlerWR.getBusDataByKey(DATA_KEY_RECEIVE_DISTCODE);
            receiveAdrsET.setText(iControlerWR.getBusDataByKey(DATA_KEY_RECEIVE_ADRS));
        }
    }

    @Override
    public void next() {
        // Holds the recipient name, which is stored under DATA_KEY_RECEIVE_NAME below.
        String time = receiveNameET.getText().toString();
        if(TextUtils.isEmpty(time)){
            Toast.makeText(getActivity(), "请输入收件人姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = receivePhoneET.getText().toString();
        if(TextUtils.isEmpty(phone)){
            Toast.makeText(getActivity(), "请输入收件人电话", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the lower bound is checked here, because the input filter already blocks more than
        // 11 characters.
        if(phone.length()<11){
            Toast.makeText(getActivity(), "请输入完整的收件人电话", Toast.LENGTH_SHORT).show();
            return;
        }
        // The district text can only come from the picker or a restore, and both paths assign
        // dictCode at the same time.
        String address = receiveDistAddressTV.getText().toString();
        if(TextUtils.isEmpty(address)){
            Toast.makeText(getActivity(), "请选择收件人地址", Toast.LENGTH_SHORT).show();
            return;
        }
        String adrs = receiveAdrsET.getText().toString();
        if(TextUtils.isEmpty(adrs)){
            Toast.makeText(getActivity(), "请输入收件人详细地址", Toast.LENGTH_SHORT).show();
            return;
        }


        // Values are written only after every check passes, so a failed check leaves the
        // previously saved values untouched.
        iControlerWR.putBusDataByKey(DATA_KEY_RECEIVE_NAME, time);
        iControlerWR.putBusDataByKey(DATA_KEY_RECEIVE_PHONE, phone);
        iControlerWR.putBusDataByKey(DATA_KEY_RECEIVE_DISTCODE ,dictCode);//添加省市区code
        iControlerWR.putBusDataByKey(DATA_KEY_RECEIVE_DISTADDRESS, address);
        iControlerWR.putBusDataByKey(DATA_KEY_RECEIVE_ADRS, adrs);

        iControlerWR.taskNext();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_nextStep:
                next();
                break;
            case R.id.tv_td_address:
                BusinessAddressChoose.chooseAddress(getActivity(), new BusinessAddressChoose.ChooseBack() {
                    @Override
                    public void choose(String desc, String dictCode, String[] otherCode) {
                        receiveDistAddressTV.setText(desc);
                        // Qualified with NewOrderFragment.this because the callback parameter of
                        // the same name shadows the field; a bare assignment would only change the
                        // parameter.
                        NewOrderFragment.this.dictCode = dictCode;//区id
                    }
                });
                break;
        }
    }
}
