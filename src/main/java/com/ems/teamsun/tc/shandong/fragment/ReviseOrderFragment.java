/*
 * Lets the user revise the pickup (send) and delivery (receive) contacts and addresses of a saved
 * six-year car-manager request. On activity creation it calls MyApplication.getModel with the save
 * key and the bus tag that getModelUser listens on, and getModelUser then fills the form. init
 * binds the views and starts a fee query, whose answer reaches querySuccess over the bus and fills
 * the fee fields and the date. The address pickers and the loaded model both write the district
 * codes kept in fields; the next-step button validates the form, copies it into the shared
 * request, saves it under the same key and opens ReviseSignAgreementActivity.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.ReviseSignAgreementActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.QueryMoneyModel;
import com.ems.teamsun.tc.shandong.net.QueryMoneyNetTask;
import com.ems.teamsun.tc.shandong.utils.AddressSHUtils;
import com.ems.teamsun.tc.shandong.utils.DateUtil;
import com.ems.teamsun.tc.shandong.utils.DistCodeUtils;
import com.ems.teamsun.tc.shandong.utils.KeyboardUtils;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class ReviseOrderFragment extends BaseFragment implements View.OnClickListener {
    private AddressSHUtils addressUtils;
    private TextView tv_address, tv_td_adderss, tv_date;
    private EditText et_name, et_phone, et_detail_address, et_td_name, et_td_etail_address, et_td_phone, et_money, et_money2;
    private Button btn_next_step;
    //地址三级联动
    private String ProvinceID, CityID, DistrictID;
    //地区编码
    private String sendDistCode; //上门揽件地区编码
    /**
     * Both codes start null and are set either by the picker or by getModelUser, then copied
     * unchanged into the request, so a form touched by neither sends null codes.
     */
    private String receiveDistCode;//收件地区编码
    /**
     * Stays null until the bus delivers the saved model; next step writes back only when it is
     * set.
     */
    private CarManagerSixYearRequest mCarManagerSixYearRequest;
    public static final String BUS_KEY_GET_SIX_YEAR_ORDERFRAGMENT = "OrderFragment_getSixYear";

    private boolean isLoaded = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, so getModelUser can safely fill the widgets that init has
        // already looked up.
        MyApplication.getModel("KEY_SAVE_MODEL_SIXYEAR", BUS_KEY_GET_SIX_YEAR_ORDERFRAGMENT);
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_order;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.my_order_revise;
    }
    private OrderFragment.MyEvent myEvent;
    /**
     * Null until querySuccess runs; afterwards it holds postage plus cost fee and takes precedence
     * over et_money when the pay fee is set.
     */
    private Double money;
    /**
     * Limit in days from the fee response, used only to compute the date shown in tv_date.
     */
    private int time;
    /**
     * Both fee strings go through Double.parseDouble, so a non-numeric value throws here. For
     * example, postFee "12.5" and costFee "10" give money 22.5, et_money shows 12.5 and et_money2
     * shows 10. Both fields are then disabled, so the user can't override the queried fees.
     */
    @Subscribe(tags = @Tag("QueryMoneyNetTask_QuerySuccessThree"))
    public void querySuccess(QueryMoneyModel queryMoneyModel) {
      money = Double.parseDouble(queryMoneyModel.getResponse().getPostFee()) + Double.parseDouble(queryMoneyModel.getResponse().getCostFee());
    et_money2.setText(queryMoneyModel.getResponse().getCostFee());
      et_money.setText(queryMoneyModel.getResponse().getPostFee());
        et_money.setEnabled(false);
        et_money2.setEnabled(false);
        time = queryMoneyModel.getResponse().getLimitDay();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date now = new Date();
        Calendar bookTime = Calendar.getInstance();
        DateUtil.getAfterDay(bookTime, time);
        // The date is taken from the calendar after DateUtil.getAfterDay with limitDay and is
        // shown as yyyy-MM-dd, for example 2-digit month and day with dashes.
        String date = sdf.format(DateUtil.getAfterDay(bookTime, time).getTime());
        tv_date.setText(date);

    }
    /**
     * Fires the fee query asynchronously; nothing is returned here, and the result is handled only
     * by the bus subscriber querySuccess.
     */
    private void queryRequest() {
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 3);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-QM");
        queryMoneyNetTask.execute();
    }
    @Override
    public void init() {
        // Every view must be found before listeners are attached and before queryRequest, because
        // the bus callbacks write straight into these fields.
        addressUtils = AddressSHUtils.getInstance(getBaseActivity());
        tv_address = (TextView) getMainView().findViewById(R.id.tv_address);
        tv_td_adderss = (TextView) getMainView().findViewById(R.id.tv_td_address);
        tv_date = (TextView) getMainView().findViewById(R.id.tv_td_time);
        et_name = (EditText) getMainView().findViewById(R.id.et_name);
        et_phone = (EditText) getMainView().findViewById(R.id.et_phone);
        et_detail_address = (EditText) getMainView().findViewById(R.id.et_receive_address);
        et_td_name = (EditText) getMainView().findViewById(R.id.et_td_name);
        et_td_phone = (EditText) getMainView().findViewById(R.id.et_td_phone);
        et_td_etail_address = (EditText) getMainView().findViewById(R.id.et_td_address);
        et_money = (EditText) getMainView().findViewById(R.id.et_money);
        et_money2 = (EditText) getMainView().findViewById(R.id.et_money2);

        // Caps both phone inputs at 11 characters; shorter numbers are still accepted, since next
        // step checks only for emptiness.
        et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        et_td_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        tv_address.setOnClickListener(this);
        tv_td_adderss.setOnClickListener(this);
        btn_next_step = (Button) getMainView().findViewById(R.id.btn_nextStep);
        btn_next_step.setOnClickListener(this);
        // Started last so the fee and date widgets exist when the answer arrives.
        queryRequest();
    }

    @Override
    public void close() {
    }

    /**
     * 显示联动选择器
     *
     * @param type 标识取件地址还是收件地址 0 取件，1 收件
     */
    private void ShowPickerView(final int type) {// 弹出选择器
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                final String tx = addressUtils.options1Items.get(options1).getPickerViewText()
                        + addressUtils.options2Items.get(options1).get(option2) + addressUtils.options3Items.get(options1).get(option2).get(options3);
                // IDs are found by name: province and city by their names, but the district map is
                // keyed by the city name alone.
                ProvinceID = addressUtils.mProvinceAllMap.get(addressUtils.options1Items.get(options1).getPickerViewText());
                HashMap<String, String> mCitysMap = addressUtils.mCitysAllMap.get(addressUtils.options1Items.get(options1).getPickerViewText());
                CityID = mCitysMap.get(addressUtils.options2Items.get(options1).get(option2));

                HashMap<String, String> mDistrictMap = addressUtils.mDistrictAllMap.get(addressUtils.options2Items.get(options1).get(option2));
                DistrictID = mDistrictMap.get(addressUtils.options3Items.get(options1).get(option2).get(options3));
                // Type 0 sets the pickup code; any other value sets the delivery code. The stored
                // code is the same value as DistrictID.
                if (type == 0) {
                    sendDistCode = mDistrictMap.get(addressUtils.options3Items.get(options1).get(option2).get(options3));
                } else {
                    receiveDistCode = mDistrictMap.get(addressUtils.options3Items.get(options1).get(option2).get(options3));
                }
                // The label update is posted to the UI thread because the view text must be
                // changed there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (type == 0) {
                            tv_address.setText(tx);
                        } else {
                            tv_td_adderss.setText(tx);
                        }
                    }
                });
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(addressUtils.options1Items, addressUtils.options2Items, addressUtils.options3Items);//三级选择器
        pvOptions.show();
        // Hides the keyboard so it doesn't cover the picker just shown.
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                // Toggles the soft keyboard with HIDE_NOT_ALWAYS before opening the pickup picker;
                // the delivery case does the same.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                ShowPickerView(0);
                break;
            case R.id.tv_td_address:
                InputMethodManager imm1 = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm1.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                ShowPickerView(1);
                break;
            case R.id.btn_nextStep:
                     // Fields are checked in a fixed order and only the first empty one gets a
                     // toast, so the user fixes them one at a time. Only emptiness is tested:
                     // phone length and whether a district code was actually set are not checked.
                     if (TextUtils.isEmpty(et_name.getText().toString())) {
                    Toast.makeText(getActivity(), "请填写上门揽件联系人姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    Toast.makeText(getActivity(), "请填写上门揽件联系人电话", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(tv_address.getText())) {
                    Toast.makeText(getActivity(), "取件地址不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_detail_address.getText().toString())) {
                    Toast.makeText(getActivity(), "取件详细地址不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_td_name.getText().toString())) {
                    Toast.makeText(getActivity(), "请填写上门投递联系人姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_td_phone.getText().toString())) {
                    Toast.makeText(getActivity(), "请填写上门投递联系人电话", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(tv_td_adderss.getText())) {
                    Toast.makeText(getActivity(), "收件地址不能为空", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(et_td_etail_address.getText().toString())) {
                    Toast.makeText(getActivity(), "收件详细地址不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // With no loaded request nothing is written or saved, but the next activity
                    // below still starts.
                    if (mCarManagerSixYearRequest != null) {
                        mCarManagerSixYearRequest.setSendDistCode(sendDistCode);
                        mCarManagerSixYearRequest.setSendLinker(et_name.getText().toString());
                        mCarManagerSixYearRequest.setSendLinkMobile(et_phone.getText().toString());
                        mCarManagerSixYearRequest.setSendtAddr(et_detail_address.getText().toString());
                        mCarManagerSixYearRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerSixYearRequest.setReceiveLinker(et_td_name.getText().toString());
                        mCarManagerSixYearRequest.setReceiveLinkMobile(et_td_phone.getText().toString());
                        mCarManagerSixYearRequest.setReceivetAddr(et_td_etail_address.getText().toString());
                        // The pay fee is the sum kept in money once the query has answered,
                        // else the postage field.
                        mCarManagerSixYearRequest.setPayFee(money != null ? String.valueOf(money) : et_money.getText().toString());//费用
                        // Saved under the same key read in onActivityCreated, so the next screen
                        // and a later visit see the revised values.
                        MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR", mCarManagerSixYearRequest, null);
                    }
                    // Reached on every valid form, whether or not the request was saved.
                    startActivity(new Intent(getActivity(), ReviseSignAgreementActivity.class));
                }
                // Logs both codes on every button press, including failed validation.
                Log.e("===", sendDistCode + "sss" + receiveDistCode);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fills the form from the saved request; a null model is ignored and the form stays as it is.
     */
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SIX_YEAR_ORDERFRAGMENT)})
    public void getModelUser(final CarManagerSixYearRequest carManagerSixYearRequest) {
        LogUtils.i("zz", "22222");

        if (carManagerSixYearRequest != null) {
            mCarManagerSixYearRequest = carManagerSixYearRequest;
            et_name.setText(mCarManagerSixYearRequest.getSendLinker());
            et_phone.setText(mCarManagerSixYearRequest.getSendLinkMobile());
            // The codes are kept as loaded, so an unchanged address is submitted with its original
            // code without reopening the picker.
            receiveDistCode = mCarManagerSixYearRequest.getReceiveDistCode();
            sendDistCode = mCarManagerSixYearRequest.getSendDistCode();

            // The same lookup, DistCodeUtils.returnReceive, turns both the receive and the send
            // codes into display text.
            String receiveAddress = DistCodeUtils.returnReceive(receiveDistCode);
            String sendAddress = DistCodeUtils.returnReceive(sendDistCode);

            // A code that can't be resolved leaves the address view as it was and shows a toast,
            // and both failures can show two toasts. An empty pickup address then blocks next step
            // until a picker is used.
            if (sendAddress != null) {
                tv_address.setText(sendAddress);
            }else{
                ToastUtils.showShort(getContext(),"返回地区编码错误");
            }
            et_detail_address.setText(mCarManagerSixYearRequest.getSendtAddr());
            et_td_name.setText(mCarManagerSixYearRequest.getReceiveLinker());
            et_td_phone.setText(mCarManagerSixYearRequest.getReceiveLinkMobile());
           if (receiveAddress != null) {
                tv_td_adderss.setText(receiveAddress);
            }else{
                ToastUtils.showShort(getContext(),"返回地区编码错误");
            }
            // Fees and date are not taken from the model; they come only from the fee query.
            et_td_etail_address.setText(mCarManagerSixYearRequest.getReceivetAddr());
        }
    }
}
