/*
 * Collects the mailing details for a replacement (a document photo, an 11-digit phone number, a
 * three-level region and a detail address), stores them on a shared request model and opens the
 * signing screen. Once the activity exists, the fragment asks the application to post the saved
 * request back under BUS_TAG_CAR_GET_MODEL. getModel then fills the fields from that request and
 * starts an image query, and the query's success event downloads the stored photo on a worker
 * thread. A camera photo delivered through getImage always replaces the current one, while a
 * downloaded photo is used only if none is set. nextStep validates the fields in a fixed order and
 * saves the request back under the same key.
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
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.AddressSHUtils;
import com.ems.teamsun.tc.shandong.utils.DistCodeUtils;
import com.ems.teamsun.tc.shandong.utils.KeyboardUtils;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;
import java.util.HashMap;

/**
 * -换件--填写邮寄信息
 */

public class ReceiveChangeCarInfoFragment extends BaseFragment{
    //总线中转信息标识
    public static final String BUS_TAG_CAR_GET_MODEL = "ReceiveChangeCarInfoFragment";

    private ImageButton imageBut; // 车驾证照片
    private EditText phoneEt;  // 手机号
    //邮寄地址
    private TextView addressTv;//地址
    private EditText addressDetailEt;//详细地址
    private EditText mailEt; //邮政编码

    private  String prov; // 省
    private  String city; // 市
    private  String district; // 区
    private String ProvinceID; //省id
    private  String CityID;  // 市id
    private String DistrictID; //区id

    private  Bitmap bitmap;  // 照片的bitmap
    private  AddressSHUtils addressUtils;  // 地址选择数据
    private  Button setNextBut; //下一步按钮
    private TextView imageView; //查看证件照例字样

    private CarManagerChangeCarRequest carManagerChangeCarRequest; //车管申请类

    @Override
    public int settingViewById() {
        return R.layout.fragmen_car_manager_change_info;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.receive_change_car;
    }

    @Override
    public void init() {
        addressUtils = AddressSHUtils.getInstance(getBaseActivity());
        imageBut = (ImageButton)getMainView().findViewById(R.id.identity_img_z); //证件照片
        phoneEt =(EditText) getMainView().findViewById(R.id.et_phone);
        addressTv =(TextView) getMainView().findViewById(R.id.et_address);
        addressDetailEt=(EditText)getMainView().findViewById(R.id.et_address_detial);
        mailEt =(EditText) getMainView().findViewById(R.id.et_mail);
        setNextBut = (Button) getMainView().findViewById(R.id.btn_nextStep);


        // The postal code is capped at six characters and the phone at eleven; nextStep separately
        // rejects any phone that is not exactly eleven characters.
        mailEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});// 最大长度
        phoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});// 最大长度
        // 查看样例字样
        imageView = (TextView)getMainView().findViewById(R.id.wh_3);
        ButOnClick butOnClick = new ButOnClick();
        imageBut.setOnClickListener(butOnClick); // 拍照
        addressTv.setOnClickListener(butOnClick); // 选择地址
        setNextBut.setOnClickListener(butOnClick); // 点击下一步
        imageView.setOnClickListener(butOnClick); // 样式

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 通过总线把保存的model发给本页面
        MyApplication.getModel("KEY_SAVE_MODEL_CHANGE_CAR", BUS_TAG_CAR_GET_MODEL);
    }

    @Override
    public void close() {

    }

    // 邮寄地址选择
    private void ShowPickerView() {// 条件选择器

        // Closes any soft keyboard left open by the text fields before the bottom picker appears.
        KeyboardUtils.hideSoftInput(getActivity());

        //条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(),
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        prov = addressUtils.options1Items.get(options1).getPickerViewText();
                        // The city list is indexed by province and then city, and the district
                        // list by province, city and district, so the three positions must be
                        // applied in that nesting.
                        city = addressUtils.options2Items.get(options1).get(options2);
                        district = addressUtils.options3Items.get(options1).get(options2).get(options3);
                        //逐级查询选择的ID
                        addressTv.setText(prov + " " + city + " " + district);
                        // District codes are grouped by city name, so the selected city name finds
                        // the map and the district name finds the code; for example, positions (0,
                        // 1, 2) read the city at options2Items[0][1] as the key and the district
                        // at options3Items[0][1][2] inside it. Only DistrictID is filled here.
                        HashMap<String, String> districtCodes = addressUtils.mDistrictAllMap.get(addressUtils.options2Items.get(options1).get(options2));

                        // 获取行政编码
                        DistrictID = districtCodes.get(addressUtils.options3Items.get(options1).get(options2).get(options3));

                    }
                })
                .setTitleText("邮寄地址")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .build();

        // Passing the three nested lists lets the second and third columns follow the index chosen
        // in the first, matching the lookups in onOptionsSelect.
        pvOptions.setPicker(addressUtils.options1Items, addressUtils.options2Items, addressUtils.options3Items);//三级选择器
        pvOptions.show();

    }

    // 1. 拍照结束后，返回至fragment页面
    public void getImage(Bitmap bitmap, byte[] array) {
        // A null bitmap is ignored, so the earlier photo (taken or downloaded) stays in place; the
        // byte array is not used.
        if (bitmap != null) {
            this.bitmap = bitmap;
            imageBut.setImageBitmap(bitmap);
        }
    }

    private void nextStep() {
        String phone = phoneEt.getText().toString();
        String address = addressTv.getText().toString();
        String addressDetail = addressDetailEt.getText().toString();  // 收件地址
        String mailNum = mailEt.getText().toString();  // 邮政编码
        // Only the first failing check shows a toast, in this order: photo, phone, region, detail
        // address. The postal code is never checked and may be saved empty.
        if (bitmap==null){
            ToastUtils.showShort(getContext(),"请拍摄证件照片");
        }else if (TextUtils.isEmpty(phone) || phone.length()!=11) {
            ToastUtils.showShort(getContext(), "请输入手机号码");
        } else if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort(getContext(), "请选择邮寄地址");
        } else if (TextUtils.isEmpty(addressDetail)) {
            ToastUtils.showShort(getContext(), "请输入详细地址");
        } else {
            carManagerChangeCarRequest.setBitmap(bitmap);
            carManagerChangeCarRequest.setMobilePhone(phone);
            // DistrictID comes either from the picker or, if the user never reopened it, from the
            // code restored in getModel.
            carManagerChangeCarRequest.setReceiveDistCode(DistrictID);
            carManagerChangeCarRequest.setReceiveAdrs(addressDetail);
            carManagerChangeCarRequest.setMailNum(mailNum);
            // Saving under the same key that onActivityCreated reads means a return to this screen
            // restores what was just entered.
            MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR",carManagerChangeCarRequest ,null);
            gotoActivity(ReceiveChangeCarSignActivity.class);

        }
    }
    //接受传回来的model,并进行填值
    @Subscribe(tags = {@Tag(BUS_TAG_CAR_GET_MODEL)})
    public void getModel(CarManagerChangeCarRequest model) {
        if (model != null) {
            this.carManagerChangeCarRequest = model;
            String carLicense = model.getCarLicense(); // 行驶证号
            // The query looks up the stored document image by the driving licence number, and
            // GetImage1 receives its result through the bus.
            QueryImageNetTask queryImageNetTask = new QueryImageNetTask(getContext(), 3);
            queryImageNetTask.setFileNo(carLicense); // 证书编号
            queryImageNetTask.execute();

            // The saved district code is restored here, so submitting without reopening the picker
            // keeps the earlier region.
            DistrictID = model.getReceiveDistCode();
            //根据getReceiveDistCode的结果返回收件地址
            String returnAddress = DistCodeUtils.returnReceive(DistrictID);
            // If the code cannot be turned back into an address, the region text is not set; the
            // user then has to pick again, because nextStep rejects an empty region.
            if (returnAddress != null) {
                addressTv.setText(returnAddress);
            } else {
                ToastUtils.showShort(getContext(), "返回收件地区编码错误");
            }
            phoneEt.setText(model.getMobilePhone());
            addressDetailEt.setText(model.getReceiveAdrs());
        }
    }

    // 获取证件照片
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccessThree")})
    public void GetImage1(QueryImageModel model) {
        //从model中获取证件照片
        String imgCarLicenseUrl = URLDecoder.decode(model.getImgUrl());
        LogUtils.i("sss",imgCarLicenseUrl);
        // The download runs off the main thread. The field and view update is posted back, and it
        // is skipped once the fragment has no activity or a photo has already been taken.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap downloaded = UrlGetBitmapUtils.returnBitMap(imgCarLicenseUrl);
                if (getActivity() != null){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap == null) {
                                bitmap = downloaded;
                                imageBut.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    class ButOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // One listener serves all four clickable views, and the handler is chosen by view id.
            switch (v.getId()) {
                case R.id.btn_nextStep:
                    nextStep();

                    break;
                case R.id.identity_img_z: // 拍摄身份证正面照

                    // The host activity opens the camera, and the resulting photo comes back
                    // through getImage.
                    getBaseActivity().getImageFromCamera();
                    break;
                case R.id.wh_3:
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example,null,false);

                    Button mSureBtn = (Button) view.findViewById(R.id.sl_btn_sure);
                    ImageView imageView = (ImageView) view.findViewById(R.id.sl_img_set);

                    // The dialog cannot be cancelled by a back press or an outside tap, so only
                    // the confirm button closes it.
                    final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                            .setCancelable(false)
                            .setView(view)
                            .create();
                    Window window = mAlerDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // With bottom gravity, lp.y moves the window up from the bottom edge, here by
                    // 200 pixels.
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    lp.y = 200;
                    window.setAttributes(lp);
                    imageView.setImageResource(R.mipmap.xsz);
                    mSureBtn.setOnClickListener(new View.OnClickListener() {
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
}
