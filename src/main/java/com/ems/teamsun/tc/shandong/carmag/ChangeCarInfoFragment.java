/*
 * Collects a certificate photo, mobile number, mailing district and detailed address, then passes
 * the order model on to the signing screen. When the activity is created, it asks MyApplication
 * for the model saved under KEY_SAVE_MODEL_CHANGE_CAR and passes the BUS_TAG_GET_MODEL tag, which
 * getModel subscribes to. Tapping the photo button starts the camera through the activity, and the
 * bitmap comes back through getImage. The address field opens a three-level picker that also
 * records the district id. nextStep checks the inputs in order, writes them into the model, saves
 * it back under the same key and opens ChangeCarSignActivity.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
 * 填写基本信息
 * 提交信息-->携带model+bitmap(证件图片)到签名页面
 */

public class ChangeCarInfoFragment extends BaseFragment {
    public static final String BUS_TAG_GET_MODEL = "ChangeCarInfoFragment_getModel";

    private ImageButton imageBut;
    private EditText phoneEt;
    private TextView addressTv;
    private EditText addressDetailEt;
    private EditText mailEt;
    private Button setNextBut;
    /**
     * DistrictID is set by the address picker and stays null until a district is chosen. nextStep
     * sends it as the receive district code.
     */
    private String ProvinceID,CityID,DistrictID;
    private AddressSHUtils addressUtils;
    /**
     * Names of the picked province, city and district. They are joined with spaces into the
     * address field.
     */
    private String prov, city, district;
    /**
     * The last camera photo. It is null until getImage receives one, and nextStep will not
     * continue while it is null.
     */
    private Bitmap bitmap;
    /**
     * The shared order model loaded through getModel. nextStep fills it in and saves it back.
     */
    private CarManagerChangeCarRequest carManagerChangeCarRequest;
    /**
     * This is a TextView, not an image. Tapping it opens the dialog with the sample photo.
     */
    private TextView imageView;

    @Override
    public int settingViewById() {
        return R.layout.fragmen_car_manager_change_info;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_driving_mesg_collect;
    }

    @Override
    public void init() {
        //获取地址联动的类
        addressUtils = AddressSHUtils.getInstance(getBaseActivity());
        imageView = (TextView) getMainView().findViewById(R.id.wh_3);
        imageBut = (ImageButton) getMainView().findViewById(R.id.identity_img_z);
        imageBut.setOnClickListener(new ButOnClick());
        phoneEt = (EditText) getMainView().findViewById(R.id.et_phone);
        addressTv = (TextView) getMainView().findViewById(R.id.et_address);
        addressDetailEt = (EditText) getMainView().findViewById(R.id.et_address_detial);
        mailEt = (EditText) getMainView().findViewById(R.id.et_mail);
        setNextBut = (Button) getMainView().findViewById(R.id.btn_nextStep);
        // Input is capped at 11 characters, so the length check in nextStep only rejects numbers
        // that are too short, such as a 10-digit entry.
        phoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        //点击事件
        final ButOnClick butOnClick = new ButOnClick();
        addressTv.setOnClickListener(butOnClick);
        setNextBut.setOnClickListener(butOnClick);
        imageView.setOnClickListener(butOnClick);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the same key that nextStep saves under. The tag passed here is the one getModel
        // listens on.
        MyApplication.getModel("KEY_SAVE_MODEL_CHANGE_CAR", BUS_TAG_GET_MODEL);
    }

    /**
     * Sends each click to its action by view id: photo button, address field, next button or
     * sample link. Any other id does nothing.
     */
    class ButOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.identity_img_z:
                    // The photo comes back through the activity's bitmapCallback, which calls
                    // getImage on this fragment.
                    getBaseActivity().getImageFromCamera();
                    break;
                case R.id.et_address:
                    ShowPickerView();
                    break;
                case R.id.btn_nextStep:
                    //填写完信息，传递model到签名页
                    nextStep();
                    break;
                case R.id.wh_3: {
                    // The dialog is not cancelable, so only the sure button inside it can close
                    // it.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    final Button button = (Button) view.findViewById(R.id.sl_btn_sure);
                    ImageView imageView = (ImageView) view.findViewById(R.id.sl_img_set);
                    final AlertDialog mAlerDialog = new AlertDialog.Builder(ChangeCarInfoFragment.this.getActivity())
                            .setCancelable(false)
                            .setView(view)
                            .create();
                    Window window = mAlerDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    // With bottom gravity, y raises the dialog 200 pixels above the bottom edge.
                    lp.y = 200;
                    window.setAttributes(lp);
                    // Loads the sample certificate photo into the dialog's image view.
                    imageView.setImageResource(R.mipmap.xsz);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlerDialog.dismiss();
                        }
                    });
                    mAlerDialog.show();

                    break;
                }
            }
        }
    }

    @Override
    public void close() {

    }

    /**
     * Builds a province, city and district picker from the AddressSHUtils option lists. The soft
     * keyboard is hidden first so it does not cover the picker.
     */
    private void ShowPickerView() {

        KeyboardUtils.hideSoftInput(getActivity());
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(),
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        prov = addressUtils.
                                options1Items.get(options1).getPickerViewText();
                        // The three positions index nested lists. For example, a selection of (2,
                        // 0, 3) reads province options1Items[2], city options2Items[2][0] and
                        // district options3Items[2][0][3].
                        city = addressUtils.options2Items.get(options1).get(option2);//第二级信息
                        district = addressUtils.options3Items.get(options1).get(option2).get(options3);//第三级信息
                        // nextStep checks this displayed text for emptiness, so once a pick is
                        // made the address counts as present.
                        addressTv.setText(prov + " " + city + " " + district);
                        //获取区县对应的id
                        HashMap<String, String> hashMap = addressUtils.
                                mDistrictAllMap.get(addressUtils.options2Items.get(options1).get(option2));
                        // The map fetched just above is keyed by the chosen city name and maps
                        // district names to ids. The picked district name selects the id.
                        DistrictID = hashMap.get(addressUtils.
                                options3Items.get(options1).get(option2).get(options3));
                    }
                }).setTitleText("邮寄地址")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//设置确定文字颜色
                .setCancelColor(getResources().getColor(R.color.colorPrimary))//设置取消颜色
                .setContentTextSize(20)
                .build();
        //三级联动效果
        pvOptions.setPicker(addressUtils.options1Items,
                addressUtils.options2Items,
                addressUtils.options3Items);

        pvOptions.show();
    }

    //activity回调
    public void getImage(Bitmap bitmap, byte[] imgByte) {
        // A null bitmap leaves the earlier photo and its preview unchanged. The byte array is not
        // used here.
        if (bitmap != null) {
            this.bitmap = bitmap;
            imageBut.setImageBitmap(bitmap);
        }
    }

    //下一步处理
    private void nextStep() {
        //获取界面数据
        String phone = phoneEt.getText().toString();
        String address = addressTv.getText().toString();
        String addressDetail = addressDetailEt.getText().toString();
        String mailNum = mailEt.getText().toString();
        //判断数据为空
        if (bitmap == null) {
            ToastUtils.showShort(getContext(), "请拍摄证件照片");
        } else if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort(getContext(), "请输入手机号码");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort(getContext(), "请选择邮寄地址");
        } else if (TextUtils.isEmpty(addressDetail)) {
            ToastUtils.showShort(getContext(), "请输入详细地址");
        } else {
            // Writes the inputs into the loaded model. The district code is the one from the last
            // picker selection.
            carManagerChangeCarRequest.setBitmap(bitmap);
            carManagerChangeCarRequest.setMobilePhone(phone);
            carManagerChangeCarRequest.setReceiveDistCode(DistrictID);
            carManagerChangeCarRequest.setReceiveAdrs(addressDetail);
            carManagerChangeCarRequest.setMailNum(mailNum);

            // Saving under the same key lets ChangeCarSignFragment load this filled-in model on
            // the next screen.
            MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", carManagerChangeCarRequest, null);
            gotoActivity(ChangeCarSignActivity.class);
        }

    }

    /**
     * Receives the model requested in onActivityCreated. A null payload keeps whatever model is
     * already held.
     */
    @Subscribe(tags = {@Tag(BUS_TAG_GET_MODEL)})
    public void getModel(CarManagerChangeCarRequest carManagerChangeCarRequest) {
        if (carManagerChangeCarRequest != null) {
            this.carManagerChangeCarRequest = carManagerChangeCarRequest;
        }
    }
}
