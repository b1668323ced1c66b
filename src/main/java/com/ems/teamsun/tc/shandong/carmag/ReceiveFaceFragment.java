/*
 * Receiving-address form for face authentication. init limits field lengths, wires clicks and asks
 * MyApplication for the saved request; getModel fills the form from it. The address picker sets
 * the district code. nextStep validates the fields, writes them into the request, saves it and
 * opens ReceiveFaceSignActivity. nextStep relies on getModel having run first, since it writes
 * into carManagerFaceRequest.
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
import com.ems.teamsun.tc.shandong.utils.DistCodeUtils;
import com.ems.teamsun.tc.shandong.utils.KeyboardUtils;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.HashMap;

/**
 * 车务-人脸认证-收件信息
 */
public class ReceiveFaceFragment extends BaseFragment{

    /**
     * Tag for the saved-model reply requested in init; getModel subscribes to the same constant.
     */
    public static final String BUS_TAG_GET_MODEL = "ReceiveFaceFragment_getModel";
    private TextView addressTv;
    private Button setNextBut;
    private EditText phoneEt,addressDetailEt,et_post;
    /**
     * Only DistrictID is sent on; prov, city and district just build the displayed text, and
     * ProvinceID and CityID are not set here.
     */
    private String DistrictID,city,district,prov,ProvinceID,CityID;
    private AddressSHUtils addressUtils;
    private CarManagerFaceRequest carManagerFaceRequest;

    @Override
    public int settingViewById() {
        return R.layout.fragment_car_mag_face;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.receive_face;
    }

    @Override
    public void init() {
        addressUtils = AddressSHUtils.getInstance(getBaseActivity());
        phoneEt = (EditText) getMainView().findViewById(R.id.et_phone);
        addressTv = (TextView) getMainView().findViewById(R.id.et_address);
        addressDetailEt = (EditText) getMainView().findViewById(R.id.et_address_detial);
        setNextBut = (Button) getMainView().findViewById(R.id.btn_nextStep);
        et_post = (EditText)getMainView().findViewById(R.id.et_mail_num);
        // Caps input at 11 characters for the phone and 6 for the postcode; the postcode is not
        // checked further.
        phoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        et_post.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        ButOnClick clickListener = new ButOnClick();
        addressTv.setOnClickListener(clickListener);
        setNextBut.setOnClickListener(clickListener);
        MyApplication.getModel("KEY_SAVE_MODEL_FACE", BUS_TAG_GET_MODEL);
    }

    /**
     * Hides the keyboard, then shows a three-level province/city/district picker fed by the lists
     * from AddressSHUtils.
     */
    private void ShowPickerView() {

        KeyboardUtils.hideSoftInput(getActivity());
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                prov = addressUtils.options1Items.get(options1).getPickerViewText();
                // The picked indexes walk the nested lists; for selection (0, 1, 2) the city is
                // options2Items[0][1] and the district options3Items[0][1][2].
                city = addressUtils.options2Items.get(options1).get(options2);
                district = addressUtils.options3Items.get(options1).get(options2).get(options3);
                addressTv.setText(prov+" "+city+" "+district);
                // District codes are grouped by city name: the city's map turns the district name
                // into the code stored in DistrictID.
                HashMap<String, String> strMap = addressUtils.mDistrictAllMap.get(addressUtils.options2Items.get(options1).get(options2));
                DistrictID = strMap.get(addressUtils.options3Items.get(options1).get(options2).get(options3));
            }
        }).setTitleText("邮寄地址")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setSubmitColor((getResources().getColor(R.color.colorPrimary)))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(addressUtils.options1Items, addressUtils.options2Items, addressUtils.options3Items);
        pvOptions.show();
    }

    @Override
    public void close() {

    }

    private void nextStep(){
        String phone = phoneEt.getText().toString();
        String address = addressTv.getText().toString();
        String addressDetial = addressDetailEt.getText().toString();

        // Phone must be exactly 11 characters, so "1381234" (7) is rejected; checks run in order
        // and only the first failure is shown.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort(getContext(), "请输入手机号码");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort(getContext(), "请选择邮寄地址");
        } else if (TextUtils.isEmpty(addressDetial)) {
            ToastUtils.showShort(getContext(), "请输入详细地址");
        } else {
            carManagerFaceRequest.setMobilePhone(phone);
            carManagerFaceRequest.setReceiveDistCode(DistrictID);  //收件人地区代码
            carManagerFaceRequest.setReceiveAdrs(addressDetial);  //收件人具体地址
            // The postcode is saved as typed, even when empty.
            carManagerFaceRequest.setMailBox(et_post.getText().toString());  //邮编
            MyApplication.saveModel("KEY_SAVE_MODEL_FACE", carManagerFaceRequest, null);
            gotoActivity(ReceiveFaceSignActivity.class);
        }
    }
    class ButOnClick implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.btn_nextStep:
                    nextStep();
                    break;
                case R.id.et_address:
                    ShowPickerView();
                    break;
            }
        }
    }

    @Subscribe(tags = {@Tag(ReceiveFaceFragment.BUS_TAG_GET_MODEL)})
    public void getModel(CarManagerFaceRequest request) {
        // Restores the saved district code and shows its name from DistCodeUtils; if that lookup
        // returns null, a toast reports the bad code and the address text is left empty.
        if (request != null) {
            this.carManagerFaceRequest = request;
            DistrictID = request.getReceiveDistCode();
            String telCaption = DistCodeUtils.returnReceive(DistrictID);
            if (telCaption != null){
                addressTv.setText(telCaption);
            }else {
                ToastUtils.showShort(getContext(),"返回收件地区编码错误");
            }
            phoneEt.setText(request.getMobilePhone());
            addressDetailEt.setText(request.getReceiveAdrs());
        }
    }

}
