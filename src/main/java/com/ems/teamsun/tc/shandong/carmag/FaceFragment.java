/*
 * Collects a phone number, a mailing district, a street address and a postcode, and stores them on
 * a CarManagerFaceRequest. init binds the views and shares one click listener between the address
 * field and the next button. It then asks MyApplication for the model saved under
 * "KEY_SAVE_MODEL_FACE", which reaches getModel over the bus. Choosing an address fills the
 * address text and DistrictID from a three-level picker. nextStep checks the inputs, writes them
 * into the request, saves it under the same key and opens FaceSignActivity.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.fragment.BaseFragment;
import com.ems.teamsun.tc.shandong.model.CarManagerFaceRequest;
import com.ems.teamsun.tc.shandong.utils.AddressSHUtils;
import com.ems.teamsun.tc.shandong.utils.KeyboardUtils;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.HashMap;

/**
 * 邮寄信息采集
 */
public class FaceFragment extends BaseFragment {
    /**
     * Set only by the getModel bus subscriber; nextStep writes into it, so the saved model has to
     * arrive before the next button is used.
     */
    private CarManagerFaceRequest carManagerFaceRequest;
    private String prov;
    private String city;
    private String district;
    private String ProvinceID;
    private String CityID;
    /**
     * The only region value that nextStep copies into the request; it is looked up in the picker
     * callback and stays null until a district is picked.
     */
    private String DistrictID;
    private EditText phoneEt;
    private EditText mailNumEt;
    private EditText addressDetailEt;
    private EditText et_post;
    private TextView addressTv;
    private Button setNextBut;
    private AddressSHUtils addressUtils;

    @Override
    public int settingViewById() {
        return R.layout.fragment_car_mag_face;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_driving_mesg_collect;
    }

    /**
     * Binds the views, caps input lengths and attaches the shared listener, then asks for the
     * stored model; the reply reaches getModel because both use BUS_TAG_GET_MODEL.
     */
    @Override
    public void init() {
        //数据初始化
        addressUtils = AddressSHUtils.getInstance(getBaseActivity());//初始化城市数据
        phoneEt = getMainView().findViewById(R.id.et_phone);//手机号
        addressTv = getMainView().findViewById(R.id.et_address);//收件地址
        addressDetailEt = getMainView().findViewById(R.id.et_address_detial);
        setNextBut = getMainView().findViewById(R.id.btn_nextStep);
        mailNumEt = getMainView().findViewById(R.id.et_mail_num);//邮编
        // mailNumEt and et_post are bound to the same et_mail_num view, so the 6-character filter
        // set through et_post also limits the postcode that nextStep reads.
        et_post = getMainView().findViewById(R.id.et_mail_num);//邮编

        // The 11-character cap pairs with the exact-length check in nextStep.
        phoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        et_post.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        //点击事件
        ButOnClick butOnClick = new ButOnClick();
        //选择地址
        addressTv.setOnClickListener(butOnClick);
        //下一步
        setNextBut.setOnClickListener(butOnClick);
        //获取数据
        MyApplication.getModel("KEY_SAVE_MODEL_FACE", BUS_TAG_GET_MODEL);
    }

    /*
    选择地址
     */
    private void ShowPickerView() { //弹出选择器
        KeyboardUtils.hideSoftInput(getActivity());//先隐藏键盘
        // The three indexes address parallel lists: options1 selects the province,
        // options2Items[options1][option2] the city and options3Items[options1][option2][options3]
        // the district; for example, picking (0, 2, 1) reads the city at options2Items[0][2] and
        // the district at options3Items[0][2][1].
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                prov = addressUtils.options1Items.get(options1).getPickerViewText();
                city = addressUtils.options2Items.get(options1).get(option2);
                district = addressUtils.options3Items.get(options1).get(option2).get(options3);
                addressTv.setText(prov + " " + city + " " + district);
                // mDistrictAllMap is keyed by city name and maps each district name to its code,
                // so DistrictID comes from two name lookups rather than from the indexes.
                HashMap<String, String> stringStringHashMap1 = addressUtils.mDistrictAllMap.get(addressUtils.options2Items.get(options1).get(option2));
                DistrictID = stringStringHashMap1.get(addressUtils.options3Items.get(options1).get(option2).get(options3));
            }
        }).setTitleText("邮寄地址")
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)//设置滚轮文字大小
                .build();
        pvOptions.setPicker(addressUtils.options1Items, addressUtils.options2Items, addressUtils.options3Items);//三级选择器
        pvOptions.show();
    }

    @Override
    public void close() {

    }

    /**
     * Shared by the address field and the next button; clicks from any other view id fall through
     * with no action.
     */
    class ButOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.et_address: //选择地址
                    ShowPickerView();
                    break;
                case R.id.btn_nextStep: //跳转到下一步 签字
                    nextStep();
                    break;
            }
        }
    }

    /**
     * Checks in order that the phone is present, that it has exactly 11 characters, that an
     * address was chosen and that a detail address was entered; the first failure shows a toast
     * and stops. A 10-digit phone gets the same prompt as an empty one, and the postcode is copied
     * as typed, even when empty.
     */
    private void nextStep() {
        String phone = phoneEt.getText().toString();
        String address = addressTv.getText().toString();
        String addressDetail = addressDetailEt.getText().toString();
        String mailNum = mailNumEt.getText().toString();
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() == 11) {
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showShort(getContext(), "请选择邮寄地址");
                } else {
                    if (TextUtils.isEmpty(addressDetail)) {
                        ToastUtils.showShort(getContext(), "请输入详细地址");
                    } else {
                        //保存数据
                        carManagerFaceRequest.setMobilePhone(phone);
                        carManagerFaceRequest.setReceiveDistCode(DistrictID);
                        carManagerFaceRequest.setReceiveAdrs(addressDetail);
                        carManagerFaceRequest.setMailBox(mailNum);
                        // Saving before navigating lets FaceSignFragment, which requests the same
                        // "KEY_SAVE_MODEL_FACE" key, receive the filled-in request.
                        MyApplication.saveModel("KEY_SAVE_MODEL_FACE", carManagerFaceRequest, null);
                        gotoActivity(FaceSignActivity.class);
                    }
                }
            } else {
                ToastUtils.showShort(getContext(), "请输入手机号码");
            }
        } else {
            ToastUtils.showShort(getContext(), "请输入手机号码");
        }
    }

    //bus
    public static final String BUS_TAG_GET_MODEL = "FaceFragment_getModel";

    /**
     * A null payload is ignored, so a previously received request is kept; if nothing was saved,
     * the field stays null.
     */
    @Subscribe(tags = {@Tag(BUS_TAG_GET_MODEL)})
    public void getModel(CarManagerFaceRequest carManagerFaceRequest) {
        if (carManagerFaceRequest != null) {
            this.carManagerFaceRequest = carManagerFaceRequest;
        }
    }
}
