/*
 * Collects pickup and delivery contacts and addresses for the six-year vehicle order, shows the
 * queried fee, and on "next step" writes the checked values into the shared
 * CarManagerSixYearRequest model and opens SignAgreementActivity. onActivityCreated registers
 * MyEvent on RxBus and calls MyApplication.getModel with the tag MyEvent subscribes to, so the
 * stored model lands in mCarManagerSixYearRequest. init binds the views and starts the fee query,
 * whose response fills the fee fields, money and the due date. ShowPickerView records the district
 * codes that onClick checks before saving. onDestroyView unregisters the subscriber.
 */
package com.ems.teamsun.tc.shandong.fragment;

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
import com.ems.teamsun.tc.shandong.activity.SignAgreementActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.QueryMoneyModel;
import com.ems.teamsun.tc.shandong.net.QueryMoneyNetTask;
import com.ems.teamsun.tc.shandong.utils.AddressSHUtils;
import com.ems.teamsun.tc.shandong.utils.DateUtil;
import com.ems.teamsun.tc.shandong.utils.KeyboardUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class OrderFragment extends BaseFragment implements View.OnClickListener{

    /**
     * 填单页面一个界面的填单信息缓存Key
     */
    public final static String BUS_KEY_GET_SIX_YEAR_ORDERFRAGMENT = "OrderFragment_getSixYear";



    /**
     * Filled only by the address picker: sendDistCode when type is 0 and receiveDistCode when type
     * is 1. Both stay null until a pick is made, which the next-step check treats as empty; the
     * other three IDs hold whichever pick came last.
     */
    private String ProvinceID, CityID, DistrictID,  receiveDistCode,sendDistCode;
    
    private boolean isLoaded = false;

    private TextView tv_address,tv_td_adderss,tv_date;
    private EditText et_name,et_phone,et_detail_address,et_td_name,et_td_phone,et_td_etail_address
            ,et_money, et_money2,et_postcode,et_postcode2;
    /**
     * Registered in onActivityCreated and unregistered in onDestroyView, so its lifetime follows
     * the fragment's view.
     */
    private MyEvent myEvent;
    //获取保存model 对象
    private CarManagerSixYearRequest mCarManagerSixYearRequest;
    private Button btn_next_step;
    private AddressSHUtils addressUtils;

    /**
     * Null until a fee response arrives, then the sum of post fee and cost fee; the next step is
     * refused while it is null.
     */
    private Double money;
    /**
     * Limit in days from the fee response, used to derive the date shown in tv_date.
     */
    private int time;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myEvent = new MyEvent();
        // Registering before getModel means a model posted on the tag during that call can reach
        // MyEvent.
        RxBus.get().register(myEvent);
        MyApplication.getModel("KEY_SAVE_MODEL_SIXYEAR", BUS_KEY_GET_SIX_YEAR_ORDERFRAGMENT);
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_order;
    }

    @Override
    public int settingTitleTextById() {

        return R.string.order;
    }

    @Subscribe(tags = {@Tag("QueryMoneyNetTask_QuerySuccessTEN")})
    public void querySuccess(QueryMoneyModel queryMoneyModel) {
        // Both fees come as strings and are parsed before adding, e.g. post fee "12.5" and cost
        // fee "20" give money 32.5; a non-numeric string makes parseDouble throw.
        money = Double.parseDouble(queryMoneyModel.getResponse().getPostFee()) + Double.parseDouble(queryMoneyModel.getResponse().getCostFee());
        et_money2.setText(queryMoneyModel.getResponse().getCostFee());
        et_money.setText(queryMoneyModel.getResponse().getPostFee());
        // The fee fields show server values and are locked so the displayed fee matches money.
        et_money.setEnabled(false);
        et_money2.setEnabled(false);
        time = queryMoneyModel.getResponse().getLimitDay();

        String temp;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date myDate = new Date();
        // Starts from the current time, moves it forward by time days through
        // DateUtil.getAfterDay, and formats the result as yyyy-MM-dd for display.
        Calendar cl = Calendar.getInstance();
        DateUtil.getAfterDay(cl , time);
        temp = format.format(DateUtil.getAfterDay(cl, time).getTime());
        tv_date.setText(temp);
    }

    private void queryRequest(){
        // 此处是调用估保费估邮费的网络请求
        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(getContext(), 10);
        // Every request uses the same fixed order type, car type and flag values.
        queryMoneyNetTask.setOrderTypeCode("SDCGS-QM");
        queryMoneyNetTask.setCarType("CAR");
        queryMoneyNetTask.setIsShanghai("1");
        queryMoneyNetTask.execute();
    }

    @Override
    public void init() {
        // Supplies the three option lists and the name-to-code maps that ShowPickerView reads.
        addressUtils = AddressSHUtils.getInstance(getBaseActivity());

        tv_address = (TextView) getMainView().findViewById(R.id.tv_address);
        tv_td_adderss = (TextView)getMainView().findViewById(R.id.tv_td_address);
        tv_date = (TextView)getMainView().findViewById(R.id.tv_td_time);
        et_name = (EditText) getMainView().findViewById(R.id.et_name);  // 上门取件 联系人 姓名
        et_phone = (EditText) getMainView().findViewById(R.id.et_phone);    // 上门 联系人电话
        et_detail_address = (EditText) getMainView().findViewById(R.id.et_receive_address); // 取件详细地址
        et_td_name = (EditText) getMainView().findViewById(R.id.et_td_name);    // 上门投递 联系人 姓名
        et_td_phone = (EditText) getMainView().findViewById(R.id.et_td_phone);  // 上门 投递联系人电话
        et_td_etail_address = (EditText)getMainView().findViewById(R.id.et_td_address); // 投递 详细地址
        et_money = (EditText) getMainView().findViewById(R.id.et_money);
        et_money2 = (EditText)getMainView().findViewById(R.id.et_money2);

        tv_address.setOnClickListener(this);
        tv_td_adderss.setOnClickListener(this);

        btn_next_step = (Button) getMainView().findViewById(R.id.btn_nextStep);
        btn_next_step.setOnClickListener(this);

        // The query starts as soon as the views are bound, so money can still be null when the
        // user taps next step.
        queryRequest();
        // 电话 最长11位
        et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        et_td_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    @Override
    public void close() {

    }


    /**
     * 省，市，县
     *
     * @param type 0：取件地址    1：收件地址
     */
    private void ShowPickerView(final int type) {
        // options1 indexes a province, options2 a city within it, options3 a district within that
        // city, and the displayed text joins the three names with no separator.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(),
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        final String tx = addressUtils.options1Items.get(options1).getPickerViewText()
                                + addressUtils.options2Items.get(options1).get(options2)
                                + addressUtils.options3Items.get(options1).get(options2).get(options3);
                        // Codes are looked up by display name: the province code by province name,
                        // the city map nested under the province name, and the district map keyed
                        // by the city name.
                        ProvinceID = addressUtils.mProvinceAllMap.get(addressUtils.options1Items.get(options1).getPickerViewText());
                        HashMap<String, String> mCitys = addressUtils.mCitysAllMap.get(addressUtils.options1Items.get(options1).getPickerViewText());
                        CityID = mCitys.get(addressUtils.options2Items.get(options1).get(options2));
                        
                        HashMap<String,String> mDistrictAllMap = addressUtils.mDistrictAllMap.get(addressUtils.options2Items.get(options1).get(options2));

                         DistrictID = mDistrictAllMap.get(addressUtils.options3Items.get(options1).get(options2).get(options3));
                        if (type == 0) {
                            sendDistCode = mDistrictAllMap.get(addressUtils.options3Items.get(options1).get(options2).get(options3));
                        } else {
                            receiveDistCode = mDistrictAllMap.get(addressUtils.options3Items.get(options1).get(options2).get(options3));
                        }


                        // The chosen address text is set on the UI thread; type selects which of
                        // the two address views is updated.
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
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .build();

        // The picker shows the same three-level lists for both address types, and only type
        // decides where the result is stored.
        pvOptions.setPicker(addressUtils.options1Items, addressUtils.options2Items, addressUtils.options3Items);
        pvOptions.show();

        // Hides the soft keyboard once the picker is showing, so it does not stay above the
        // picker.
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:

                InputMethodManager imm11 = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                // Asks the input method to hide the keyboard before the picker opens.
                imm11.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                ShowPickerView(0);
                break;
            case R.id.tv_td_address:

                InputMethodManager imm12 = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm12.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                ShowPickerView(1);

                break;
            // Fields are checked in a fixed order and only the first failure shows a toast. Empty
            // checks come before the length checks, so an empty phone gets the "please fill in"
            // message and not the "incomplete" one.
            case R.id.btn_nextStep:
                // 取出填单界面的各种数据 还有地址的一些信息

                if (TextUtils.isEmpty(et_name.getText().toString())){ //取件联系人信息
                    Toast.makeText(getActivity(), "请填写上门揽件联系人姓名", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(et_phone.getText().toString())){
                    Toast.makeText(getActivity(), "请填写上门揽件联系人电话", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(sendDistCode)){
                    Toast.makeText(getActivity(), "取件地址不能为空", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(et_detail_address.getText().toString())){
                    Toast.makeText(getActivity(), "取件详细地址不能为空", Toast.LENGTH_SHORT).show();

                } else if (TextUtils.isEmpty(et_td_name.getText().toString())){ // 投递联系人信息
                    Toast.makeText(getActivity(), "请填写上门投递联系人姓名", Toast.LENGTH_SHORT).show();

                }else if (TextUtils.isEmpty(et_td_phone.getText().toString())){
                    Toast.makeText(getActivity(), "请填写上门投递联系人电话", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(receiveDistCode)){
                    Toast.makeText(getActivity(), "收件地址不能为空", Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(et_td_etail_address.getText().toString())){
                    Toast.makeText(getActivity(), "收件详细地址不能为空", Toast.LENGTH_SHORT).show();
                }else if (et_phone.getText().toString().length() <11){  // 联系人 不到 11位
                    Toast.makeText(getActivity(), "请输入完整上门揽件联系人电话", Toast.LENGTH_SHORT).show();
                }else if (et_td_phone.getText().toString().length() <11){  // 联系人 不到 11位
                    Toast.makeText(getActivity(), "请输入完整上门投递联系人电话", Toast.LENGTH_SHORT).show();
                }else if (money == null){  // 费用尚未查询到
                    Toast.makeText(getActivity(), "正在查询费用，请稍后再试", Toast.LENGTH_SHORT).show();
                    queryRequest();
                }
                else {


                    // If no model arrived through MyEvent, nothing is saved but the agreement
                    // screen still opens.
                    if (mCarManagerSixYearRequest!=null) {
                        // 把各种地址信息保存进 mCarManagerSixYearRequest 对象里
                        mCarManagerSixYearRequest.setSendDistCode(sendDistCode);
                        mCarManagerSixYearRequest.setSendLinker(et_name.getText().toString());
                        mCarManagerSixYearRequest.setSendLinkMobile(et_phone.getText().toString());
                        mCarManagerSixYearRequest.setSendtAddr(et_detail_address.getText().toString());
                        mCarManagerSixYearRequest.setReceiveDistCode(receiveDistCode);
                        mCarManagerSixYearRequest.setReceiveLinker(et_td_name.getText().toString());
                        mCarManagerSixYearRequest.setReceiveLinkMobile(et_td_phone.getText().toString());
                        mCarManagerSixYearRequest.setReceivetAddr(et_td_etail_address.getText().toString());
                        // The fee is stored as a Double string, e.g. "32.5".
                        mCarManagerSixYearRequest.setPayFee(money.toString());

                        // Saved under the same key that onActivityCreated passes to getModel, so
                        // later reads get these values.
                        MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR", mCarManagerSixYearRequest, null);  // 保存对象到模块内

                    }

                    Intent intent = new Intent(getActivity(),SignAgreementActivity.class);

                    // The fee goes to the agreement screen as the string extra "qian", e.g.
                    // "32.5".
                    intent.putExtra("qian",money+"");
                    startActivity(intent);
                }
                Log.e("CNDOTA",sendDistCode+"sss"+receiveDistCode);
                break;

        }

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in onActivityCreated so the subscriber is not left on the bus
        // after the view is destroyed.
        RxBus.get().unregister(myEvent);
    }

    /**
     * Receives the stored order model posted on BUS_KEY_GET_SIX_YEAR_ORDERFRAGMENT; a null model
     * is ignored and the earlier reference is kept.
     */
    public class MyEvent {
        @Subscribe(tags = {
                @Tag(BUS_KEY_GET_SIX_YEAR_ORDERFRAGMENT)
        })
        public void getModelUser(CarManagerSixYearRequest carManagerSixYearRequest) {
            if (carManagerSixYearRequest != null) {
                mCarManagerSixYearRequest = carManagerSixYearRequest;
                Log.e("==", mCarManagerSixYearRequest.getIdCardBirthDate());
            }

        }
    }
}
