/*
 * Collects the delivery details for a car-management change request: a photo of a document, an
 * 11-digit phone number, a mailing region chosen from a three-level picker, a street address and
 * an optional mail number. On init it asks MyApplication for the request saved under
 * KEY_SAVE_MODEL_CHANGE_CAR, naming this fragment's bus tag, to which getModel is subscribed.
 * getModel pre-fills the fields and starts a photo query, and GetImage1 downloads the image from a
 * URL it is given. nextStep validates the input, writes it into that same request object, saves it
 * under the same key and opens the signing screen.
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

public class ReceiveChangeDriveInfoFragment extends BaseFragment {

    private ImageButton imageBut;
    private EditText phoneEt;
    private TextView addressTv;
    private EditText addressDetailEt;
    private EditText mailEt;
    private Button setNextBut;
    private String prov;
    /**
     * prov, city and district hold the names last chosen in the picker and only feed the text
     * shown in addressTv.
     */
    private String city;
    private String district;

    private AddressSHUtils addressUtils;
    /**
     * Photo sent with the request. It stays null until a camera shot arrives through getImage or
     * the download in GetImage1 finishes, and nextStep refuses to continue while it is null.
     */
    private Bitmap bitmap;
    /**
     * Assigned only in getModel from the saved model; nextStep writes the form values into this
     * instance rather than a new one.
     */
    private CarManagerChangeCarRequest carManagerChangeCarRequest;
    private String ProvinceID;
    private String CityID;
    /**
     * District code sent as the receive district code. It is first taken from the saved request,
     * then replaced whenever the picker confirms a choice.
     */
    private String DistrictID;

    private TextView imageView;
    public static final String BUS_TAG_DRIVE_GET_MODEL = "ReceiveChangeDriveInfoFragment";

    @Override
    public int settingViewById() {
        return R.layout.fragmen_drive_manager_change_info;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.receive_change_drive;
    }

    @Override
    public void init() {

        addressUtils = AddressSHUtils.getInstance(getBaseActivity());

        imageBut = (ImageButton) getMainView().findViewById(R.id.identity_img_z);
        phoneEt = (EditText) getMainView().findViewById(R.id.et_phone);
        addressTv = (TextView) getMainView().findViewById(R.id.et_address);
        addressDetailEt = (EditText) getMainView().findViewById(R.id.et_address_detial);
        mailEt = (EditText) getMainView().findViewById(R.id.et_mail);

        setNextBut = (Button) getMainView().findViewById(R.id.btn_nextStep);

        imageView = (TextView) getMainView().findViewById(R.id.wh_3);

        // This caps typing at 11 characters, and nextStep also requires exactly 11, so a shorter
        // number is rejected there.
        phoneEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        //事件
        ButOnClick butOnClick = new ButOnClick();
        imageBut.setOnClickListener(butOnClick);
        addressTv.setOnClickListener(butOnClick);
        setNextBut.setOnClickListener(butOnClick);
        imageView.setOnClickListener(butOnClick);

        // The tag passed here is the one getModel below is subscribed to.
        MyApplication.getModel("KEY_SAVE_MODEL_CHANGE_CAR",
                BUS_TAG_DRIVE_GET_MODEL);

    }
    @Override
    public void close() {

    }

    /**
     * One listener serves all four clickable views and dispatches on the view id.
     */
    class ButOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.identity_img_z:
                    //照镜头
                    getBaseActivity().getImageFromCamera();
                    break;
                case R.id.et_address:
                    ShowPickerView();
                    break;
                case R.id.btn_nextStep:
                    nextStep();
                    break;

                // Shows a sample image in a dialog that can't be cancelled by back or outside
                // taps; only its own button dismisses it.
                case R.id.wh_3:
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    final Button button = (Button) view.findViewById(R.id.sl_btn_sure);
                    ImageView sl_img = (ImageView) view.findViewById(R.id.sl_img_set);
                    final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                            .setCancelable(false)
                            .setView(view)
                            .create();
                    Window window = mAlerDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    window.setGravity(Gravity.CENTER | Gravity.BOTTOM);
                    // With bottom gravity, y is an offset up from the bottom edge, so the dialog
                    // sits 200 px above it.
                    lp.y = 200; // 新位置Y坐标
                    window.setAttributes(lp);
                    sl_img.setImageResource(R.mipmap.jsz);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAlerDialog.dismiss();
                        }
                    });
                    mAlerDialog.show();
                    break;
                default:
                    break;
            }
        }
    }

    private void ShowPickerView() {// 弹出选择器
        KeyboardUtils.hideSoftInput(getActivity());
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                prov = addressUtils.options1Items.get(options1).getPickerViewText();
                // Each index selects within the previous level. For example, options1=0,
                // options2=2, options3=1 picks options2Items[0][2] as the city and
                // options3Items[0][2][1] as the district.
                city = addressUtils.options2Items.get(options1).get(options2);
                district = addressUtils.options3Items.get(options1).get(options2).get(options3);

                addressTv.setText(prov + " " + city + " " + district);

                // The district code is looked up by city name and then by district name in
                // mDistrictAllMap. Only DistrictID is updated; the province and city choices leave
                // no code behind.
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

        // The three lists must line up level by level, because the listener above indexes them in
        // the same nested order.
        pvOptions.setPicker(addressUtils.options1Items, addressUtils.options2Items, addressUtils.options3Items);//三级选择器

        pvOptions.show();
    }

    public void getImage(Bitmap b, byte[] data) {

        // A null bitmap is ignored, so a failed capture keeps the previous photo.
        if (b != null) {
            bitmap = b;
            imageBut.setImageBitmap(bitmap);
        }
    }

    //下一步
    private void nextStep() {
        String phone = phoneEt.getText().toString();
        String address = addressTv.getText().toString();
        String addressDetail = addressDetailEt.getText().toString();
        String mailNum = mailEt.getText().toString();
        // Checks run in order and stop at the first failure, showing one toast. The mail number is
        // never checked and may be empty.
        if (bitmap == null) {
            ToastUtils.showShort(getContext(), "请拍摄证件照片");
        } else if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort(getContext(), "请输入手机号码");
        } else {
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showShort(getContext(), "请选择邮寄地址");
            } else {

                if (TextUtils.isEmpty(addressDetail)) {
                    ToastUtils.showShort(getContext(), "请输入详细地址");
                } else {
                    carManagerChangeCarRequest.setBitmap(bitmap);
                    carManagerChangeCarRequest.setMobilePhone(phone);
                    // This holds the picker's choice or, if the picker was never used, the code
                    // loaded in getModel.
                    carManagerChangeCarRequest.setReceiveDistCode(DistrictID);//这里先传的是县编码
                    carManagerChangeCarRequest.setReceiveAdrs(addressDetail);
                    carManagerChangeCarRequest.setMailNum(mailNum);

                    // The request is saved under the same key that init reads from, before the
                    // signing screen opens.
                    MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", carManagerChangeCarRequest, null);

                    gotoActivity(ReceiveChangeDriveSignActivity.class);
                }
            }
        }
    }

    @Subscribe(tags = {@Tag(BUS_TAG_DRIVE_GET_MODEL)})
    public void getModel(CarManagerChangeCarRequest request) {

        // A null request leaves every field as it was.
        if (request != null) {
            this.carManagerChangeCarRequest = request;

            String driveLicense = request.getDriveLicense();
            // The query uses the request's drive-licence value as the file number.
            QueryImageNetTask task = new QueryImageNetTask(getContext(), 4);
            task.setFileNo(driveLicense);
            task.execute();

            DistrictID = request.getReceiveDistCode();
            String receive = DistCodeUtils.returnReceive(DistrictID);
            // An unknown code leaves the address text unchanged, yet DistrictID still holds that
            // code.
            if (receive != null) {
                addressTv.setText(receive);
            } else {
                ToastUtils.showShort(getContext(), "返回收件地区编码错误");
            }
            phoneEt.setText(request.getMobilePhone());
            addressDetailEt.setText(request.getReceiveAdrs());
        }
    }

    //查询图片
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccessfour")})
    public void GetImage1(final QueryImageModel model) {
        // The URL is percent-decoded, with '+' becoming a space, before it is downloaded.
        String url = URLDecoder.decode(model.getImgUrl());

        final String imgCarLicenseUrl = url;

        LogUtils.i("sss", imgCarLicenseUrl);


        // The download runs off the main thread, since Android forbids network access there. The
        // field and view update is posted back to the UI thread and skipped once the fragment has
        // no activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A photo taken before the download finishes is kept.
                final Bitmap downloaded = UrlGetBitmapUtils.returnBitMap(imgCarLicenseUrl);
                if (getActivity() != null) {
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
}
