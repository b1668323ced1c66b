/*
 * Collects the second step of a vehicle change request: a photo of the licence, a mobile number, a
 * mailing district picked from a three-level picker, a detailed address and a postcode. init binds
 * the views and asks MyApplication for the request model saved under "KEY_SAVE_MODEL_CHANGE_CAR",
 * which comes back through the event bus into getModel. The camera photo arrives through getImage,
 * and the picker fills the district names and DistrictID. nextStep checks the inputs, writes them
 * into that model, saves it under the same key and opens the signing screen, so the model must
 * have arrived through the bus before the next button is pressed.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.fragment.BaseFragment;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarRequest;
import com.ems.teamsun.tc.shandong.utils.AddressSHUtils;
import com.ems.teamsun.tc.shandong.utils.KeyboardUtils;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.HashMap;

/**
 * 变更车辆
 * 行驶证信息录入
 */

public class ChangeDriveInfoFragment extends BaseFragment {

    /**
     * Bus tag passed to MyApplication.getModel in init, so the saved request is delivered to
     * getModel in this fragment.
     */
    public static final String BUS_TAG_GET_MODEL = "ChangeCarInfoFragment_getModel";


    /**
     * Request model shared across the steps; nextStep fills it and saves it back under the same
     * key so the signing fragment can load it.
     */
    private CarManagerChangeCarRequest carManagerChangeCarRequest;

    private ImageButton imageBut;   //驾驶证正面照片
    private Bitmap bitmap;  //行驶证图片的Bitmap
    private EditText phoneEt;   //用户的手机号
    private TextView addressTv; //用户选择的区域
    private EditText addressDetailEt;   //详细地址
    private EditText mailEt;    //邮编
    private AddressSHUtils addressUtils;//数据处理类
    private Button setNextBut;  //下一步按钮
    private TextView imageView; //图片示例

    /**
     * Names chosen in the picker; they only build the text shown in addressTv, while the code sent
     * with the request is DistrictID.
     */
    private String prov, city, district;    //省份，城市，区域

    @Override
    public int settingViewById() {
        return R.layout.fragmen_drive_manager_change_info;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_driving_mesg_collect;
    }

    @Override
    public void init() {
        // Source of the picker's three parallel option lists and of the map from city name to
        // district codes.
        addressUtils = AddressSHUtils.getInstance(getBaseActivity());

        imageBut = (ImageButton) getMainView().findViewById(R.id.identity_img_z);
        phoneEt = (EditText) getMainView().findViewById(R.id.et_phone);
        addressTv = (TextView) getMainView().findViewById(R.id.et_address);
        addressDetailEt = (EditText) getMainView().findViewById(R.id.et_address_detial);
        mailEt = (EditText) getMainView().findViewById(R.id.et_mail);
        setNextBut = (Button) getMainView().findViewById(R.id.btn_nextStep);
        imageView = (TextView) getMainView().findViewById(R.id.wh_3);
        // Caps the postcode at 6 characters and the phone at 11; nextStep then requires the phone
        // to be exactly 11 characters long.
        mailEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        phoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        ButOnClick butOnClick = new ButOnClick();
        imageBut.setOnClickListener(butOnClick);
        addressTv.setOnClickListener(butOnClick);
        setNextBut.setOnClickListener(butOnClick);
        imageView.setOnClickListener(butOnClick);

        // The reply is not returned here; it arrives later in getModel through the bus tag.
        MyApplication.getModel("KEY_SAVE_MODEL_CHANGE_CAR", BUS_TAG_GET_MODEL);

    }


    @Override
    public void close() {
    }

    /**
     * One listener for the four clickable views, dispatched by view id.
     */
    class ButOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_nextStep:
                    //跳转签字界面
                    nextStep();
                    break;
                case R.id.identity_img_z:
                    //调用拍照
                    getBaseActivity().getImageFromCamera();
                    break;
                case R.id.wh_3:
                    //弹出证件示例
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    final Button button = (Button) view.findViewById(R.id.sl_btn_sure);
                    ImageView imageView = (ImageView) view.findViewById(R.id.sl_img_set);
                    // Not cancelable, so only the dialog's own button closes it.
                    final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
                    Window window = mAlerDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // With bottom gravity, lp.y lifts the dialog 200 pixels above the bottom edge.
                    window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                    lp.y = 200; // 新位置Y坐标
                    window.setAttributes(lp);
                    imageView.setImageResource(R.mipmap.jsz);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlerDialog.dismiss();
                        }
                    });
                    mAlerDialog.show();
                    break;
                case R.id.et_address:
                    ShowPickerView();
                    break;
            }
        }
    }

    private void ShowPickerView() {// 弹出选择器
        // Hides the soft keyboard first so it does not cover the picker.
        KeyboardUtils.hideSoftInput(getActivity());
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                prov = addressUtils.options1Items.get(options1).getPickerViewText();
                // The lists are indexed in parallel: options2Items holds the cities of each
                // province and options3Items the districts of each city, so a selection of (0, 2,
                // 1) means province 0, its third city, and that city's second district.
                city = addressUtils.options2Items.get(options1).get(options2);
                district = addressUtils.options3Items.get(options1).get(options2).get(options3);

                addressTv.setText(prov + " " + city + " " + district);

                // mDistrictAllMap is keyed by city name and maps each district name to its code;
                // that code becomes DistrictID, which is later sent as the receiving district
                // code.
                HashMap<String, String> districtMap = addressUtils.mDistrictAllMap.get(addressUtils.options2Items.get(options1).get(options2));
                DistrictID = districtMap.get(addressUtils.options3Items.get(options1).get(options2).get(options3));

            }
        })
                .setTitleText("邮寄地址")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .build();

        // Lists are given as province, city and district levels, matching the indexes read in the
        // selection callback.
        pvOptions.setPicker(addressUtils.options1Items, addressUtils.options2Items, addressUtils.options3Items);//三级选择器
        pvOptions.show();

    }

    //调用拍照后的返回值
    public void getImage(Bitmap bitmap, byte[] bytes) {
        // A null bitmap is ignored, so any earlier photo is kept on both the button and the field.
        if (bitmap != null) {
            this.bitmap = bitmap;
            imageBut.setImageBitmap(bitmap);
        }
    }

    /**
     * DistrictID is filled by the picker callback and stays null until a district is chosen.
     */
    private String ProvinceID, CityID, DistrictID;

    /**
     * 下一步流程
     */
    private void nextStep() {
        String phone = phoneEt.getText().toString();
        String address = addressTv.getText().toString();
        String addressDetail = addressDetailEt.getText().toString();
        String mailNum = mailEt.getText().toString();


        // Checks run in order and only the first failure is shown; for example a 10-digit phone
        // shows the phone message even if the address is also empty.
        if (bitmap == null) {
            ToastUtils.showShort(getContext(), "请拍摄证件照片");
        } else if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort(getContext(), "请输入手机号码");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort(getContext(), "请选择邮寄地址");
        } else if (TextUtils.isEmpty(addressDetail)) {
            ToastUtils.showShort(getContext(), "请输入详细地址");
        } else {

            // The postcode is not checked above, so whatever is in mailEt, including an empty
            // string, is stored.
            carManagerChangeCarRequest.setBitmap(bitmap);
            carManagerChangeCarRequest.setMobilePhone(phone);
            carManagerChangeCarRequest.setReceiveDistCode(DistrictID);
            carManagerChangeCarRequest.setReceiveAdrs(addressDetail);
            carManagerChangeCarRequest.setMailNum(mailNum);

            // Saved under the same key that ChangeDriveSignFragment loads, so the next screen sees
            // these fields.
            MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", carManagerChangeCarRequest, null);

            gotoActivity(ChangeDriveSignActivity.class);
        }
    }

    /**
     * Bus callback for the saved model; a null model is ignored and the current one is kept.
     */
    @Subscribe(tags = {@Tag(BUS_TAG_GET_MODEL)})
    public void getModel(CarManagerChangeCarRequest modle) {
        if (modle != null) {
            carManagerChangeCarRequest = modle;
        }
    }
}
