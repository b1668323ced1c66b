/*
 * Collects a recipient's name, phone, region and street address for an inspection order and writes
 * them into a CarManagerInspectionRequest before opening SignInspectionActivity. In
 * onActivityCreated the MyEvent subscriber is registered on RxBus and the saved request is
 * requested from MyApplication, arriving in getModelUser under BUS_KEY_GET_CAR_INSP. Tapping the
 * address view opens a three-level region picker; the chosen region sets receiveDistCode and the
 * address text, and that text change starts a postage query for types "3" and "33". querySuccess
 * shows the fee on the QueryMoneyNetTask_QuerySuccessSEVEN tag, and the next-step button
 * validates, saves the request and launches the signing screen.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.SignInspectionActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerInspectionRequest;
import com.ems.teamsun.tc.shandong.model.QueryMoneyModel;
import com.ems.teamsun.tc.shandong.net.QueryMoneyNetTask;
import com.ems.teamsun.tc.shandong.utils.AddressSUtils;
import com.ems.teamsun.tc.shandong.utils.KeyboardUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.HashMap;

public class OrderInspcectionFragment extends BaseFragment implements View.OnClickListener {
    private TextView textView_addr, textView_postFee;
    private EditText editText_name, editText_phone, editText_addr;
    private Button button_upload;
    MyEvent myEvent;
    private String type;
    /**
     * RxBus tag used twice: it is passed to MyApplication.getModel as the reply tag, and
     * MyEvent.getModelUser subscribes to it, so both must stay the same constant.
     */
    public static final String BUS_KEY_GET_CAR_INSP="BUS_KEY_GET_CAR_insP";
    private AddressSUtils addressUtils;

    private String ProvinceID, CityID, DistrictID, sendDistCode;
    private CarManagerInspectionRequest mCarManagerInspectionRequest;

    /**
     * Set only in the picker callback; queryRequest and queryRequest11 take its first two
     * characters, so a region must have been picked before they run.
     */
    private String receiveDistCode;//所在区县邮编代码
    private double freightFee;
    private double registrationFee;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // Toggles the soft keyboard away before the picker opens; ShowPickerView hides it
                // again after showing the picker.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                ShowPickerView();
                break;
            case R.id.btn_nextStep:

                // Checks run in order and only the first empty field gets a toast; only emptiness
                // is tested, and the phone field is capped at 11 characters by the filter set in
                // init.
                if ("".equals(editText_name.getText().toString()))
                    Toast.makeText(getActivity(), "请填写收件人姓名", Toast.LENGTH_SHORT).show();
                else if ("".equals(editText_phone.getText().toString()))
                    Toast.makeText(getActivity(), "请填写收件人电话", Toast.LENGTH_SHORT).show();
                else if ("".equals(textView_addr.getText().toString()))
                    Toast.makeText(getActivity(), "请选择地址", Toast.LENGTH_SHORT).show();
                else if ("".equals(editText_addr.getText().toString()))
                    Toast.makeText(getActivity(), "请填写收件详细地址", Toast.LENGTH_SHORT).show();
                else {
                    // Only "3" and "c" save and navigate; any other type, such as "33", passes
                    // validation but nothing happens on the click.
                    if (type.equals("3")) {
                        // If the saved request has not arrived yet, nothing is copied or saved,
                        // but the signing screen is still started.
                        if (null != mCarManagerInspectionRequest) {
                            // The post fee is taken as displayed text, so after querySuccess it
                            // includes the "元" suffix, e.g. "15.0元".
                            mCarManagerInspectionRequest.setPostFee(textView_postFee.getText().toString());
                            mCarManagerInspectionRequest.setReceiveAdrs(editText_addr.getText().toString());
                            mCarManagerInspectionRequest.setReceiveDistCode(receiveDistCode);
                            mCarManagerInspectionRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                            mCarManagerInspectionRequest.setReceiveLinker(editText_name.getText().toString());
                            // Saved under the same key that onActivityCreated loads from, so
                            // reopening this fragment sees the updated request.
                            MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION", mCarManagerInspectionRequest, null);
                        }
                        Intent intent1 = new Intent(getActivity(), SignInspectionActivity.class);
                        intent1.putExtra("type", "3");
                        startActivity(intent1);
                    } else if (type.equals("c")) {
                        if (null != mCarManagerInspectionRequest) {
                            mCarManagerInspectionRequest.setPostFee(textView_postFee.getText().toString());
                            mCarManagerInspectionRequest.setReceiveAdrs(editText_addr.getText().toString());
                            mCarManagerInspectionRequest.setReceiveDistCode(receiveDistCode);
                            mCarManagerInspectionRequest.setReceiveMobilePhone(editText_phone.getText().toString());
                            mCarManagerInspectionRequest.setReceiveLinker(editText_name.getText().toString());
                            MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION", mCarManagerInspectionRequest, null);
                        }
                        Intent intent1 = new Intent(getActivity(), SignInspectionActivity.class);
                        intent1.putExtra("type", "c");
                        startActivity(intent1);
                    }

                }


                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The subscriber is registered before getModel is called so it is in place when the model
        // is posted back under BUS_KEY_GET_CAR_INSP.
        myEvent = new MyEvent();
        RxBus.get().register(myEvent);

        MyApplication.getModel("KEY_SAVE_MODEL_INSPECTION", BUS_KEY_GET_CAR_INSP);


    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onActivityCreated; clearing the field keeps a second
        // onDestroyView from unregistering twice.
        if (myEvent != null) {
            RxBus.get().unregister(myEvent);
            myEvent = null;
        }
        super.onDestroyView();
    }

    @Override
    public int settingViewById() {
        return R.layout.activity_order_inspcection;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.order;
    }

    @Override
    public void init() {
        // The host activity's "type" extra picks the branches used across the fragment: "3" and
        // "c" on submit, "3" and "33" for the fee query, "c" for prefilling.
        type = getBaseActivity().getIntent().getStringExtra("type");
        addressUtils = AddressSUtils.getInstance(getBaseActivity());
        textView_addr = (TextView) getMainView().findViewById(R.id.tv_address);
        textView_postFee = (TextView) getMainView().findViewById(R.id.labar_job2);
        editText_name = (EditText) getMainView().findViewById(R.id.labar_name22);
        editText_phone = (EditText) getMainView().findViewById(R.id.labar_number22);
        editText_addr = (EditText) getMainView().findViewById(R.id.tv_Maddress);
        button_upload = (Button) getMainView().findViewById(R.id.btn_nextStep);
        button_upload.setOnClickListener(this);
        textView_addr.setOnClickListener(this);

        // Fires on every change of the address text, including the setText done by the picker
        // callback, so each region choice triggers a fresh fee query.
        textView_addr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (type.equals("3")) {
                    queryRequest();
                }
                else if (type.equals("33")){
                    queryRequest11();
                }

            }
        });
        editText_phone.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(11)
        });

    }

    private void queryRequest() {
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 7);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-RQM");
        // The flag is "1" when the district code starts with "31" and "0" otherwise; a code
        // "310101" sends "1", a code "370102" sends "0".
        queryMoneyNetTask.setIsShanghai(receiveDistCode.substring(0, 2).equals("31") ? "1" : "0");
        queryMoneyNetTask.execute();
    }
    private void queryRequest11() {
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 7);
        queryMoneyNetTask.setOrderTypeCode("SDCGS-RQM");
        queryMoneyNetTask.setIsShanghai(receiveDistCode.substring(0, 2).equals("31") ? "1" : "0");
        // Same query as queryRequest except for the MOTORBIKE car type, used when type is "33".
        queryMoneyNetTask.setCarType("MOTORBIKE");
        queryMoneyNetTask.execute();
    }
    @Subscribe(tags = {
            @Tag("QueryMoneyNetTask_QuerySuccessSEVEN")
    }
    )
    public void querySuccess(QueryMoneyModel queryMoneyModel) {
        // The fee string is parsed and re-printed, so "15" displays as "15.0元"; a non-numeric fee
        // throws NumberFormatException. The view is then disabled so the fee is read-only.
        textView_postFee.setText(String.valueOf(Double.parseDouble(queryMoneyModel.getResponse().getPostFee())) + "元");
        textView_postFee.setEnabled(false);
    }

    @Override
    public void close() {

    }

    private void ShowPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Display text joins province, city and district names with no separator, using
                // the three picked indexes into AddressSUtils' nested lists.
                final String tx = addressUtils.options1Items.get(options1).getPickerViewText()
                        + addressUtils.options2Items.get(options1).get(option2)
                        + addressUtils.options3Items.get(options1).get(option2)
                        .get(options3);

                // Codes are looked up by name: the city map is keyed by province name and the
                // district map by city name, so names in the picker lists must match those map
                // keys.
                ProvinceID = addressUtils.mProvinceAllMap.get(addressUtils.options1Items.get(options1).getPickerViewText());

                HashMap<String, String> mCityOneMap = addressUtils.mCitysAllMap.get(addressUtils.options1Items.get(options1).getPickerViewText());
                CityID = mCityOneMap.get(addressUtils.options2Items.get(options1).get(option2));

                HashMap<String, String> mDistrictOneMap = addressUtils.mDistrictAllMap.get(addressUtils.options2Items.get(options1).get(option2));
                DistrictID = mDistrictOneMap.get(addressUtils.options3Items.get(options1).get(option2).get(options3));
                // Same lookup as DistrictID; this copy is what gets stored in the request and
                // drives the fee query.
                receiveDistCode = mDistrictOneMap.get(addressUtils.options3Items.get(options1).get(option2).get(options3));

                // receiveDistCode is assigned before the text is posted, so the TextWatcher's
                // query sees the new district code.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        textView_addr.setText(tx);
                    }
                });

            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .build();
        // The three lists must be index-aligned: the second level is indexed by the province
        // position, the third by the province and city positions.
        pvOptions.setPicker(addressUtils.options1Items, addressUtils.options2Items, addressUtils.options3Items);
        pvOptions.show();

        KeyboardUtils.hideSoftInput(getActivity());
    }

    public class MyEvent {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_CAR_INSP)})
        public void getModelUser(CarManagerInspectionRequest model) {
            if (null != model) {

                mCarManagerInspectionRequest = model;
                if (type.equals("c")) {
                    editText_name.setText(mCarManagerInspectionRequest.getSendLinker());
                    editText_phone.setText(mCarManagerInspectionRequest.getSendLinkMobile());
                    editText_addr.setText(mCarManagerInspectionRequest.getReceiveAdrs());
                    textView_postFee.setText(mCarManagerInspectionRequest.getPostFee());
                }
            }
        }
    }


}
