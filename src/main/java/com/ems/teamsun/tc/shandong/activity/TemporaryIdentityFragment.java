/*
 * Collects ID card data for a temporary request. The user photographs the front and back through
 * IdRecActivity, and the recognized fields are read from the result intent. Tapping a card button
 * sets identityType to 1 for the front or 2 for the back, then starts IdRecActivity with request
 * code 100. When that result arrives here, identityType selects handlerIdentityZheng or
 * handlerIdentityFan, which validate the extras before filling the fields and images. Upload needs
 * both images. It copies the fields into a CarManagerTemporaryRequest, saves it through
 * MyApplication.saveModel and opens ProofOfValidityActivity. Two hint views show example dialogs
 * that cannot be cancelled.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.fragment.BaseFragment;
import com.ems.teamsun.tc.shandong.model.CarManagerBase;
import com.ems.teamsun.tc.shandong.model.CarManagerTemporaryRequest;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TemporaryIdentityFragment extends BaseFragment {
    public static final String BUNDLE_ID_IMAGE = "BUNDLE_ID_IMAGE";

    private int businessId = 0;
    private TextView identityNameTV;
    private TextView identityNoTV;
    private ImageButton identityImgZIB;
    private ImageButton identityImgFIB;
    private Button identityUplpadBut;

    /**
     * Which side the pending capture is for: 1 is the front, 2 is the back. It is set before
     * launching, and any other value makes the result be ignored.
     */
    private int identityType;
    private String identityAddress;
    /**
     * Decoded card images; upload is refused until both are non-null.
     */
    private Bitmap identityImgZ;
    private Bitmap identityImgF;
    /**
     * Recognized values, assigned only after a side passes validation, so a rejected recapture
     * keeps the earlier values.
     */
    private String identityEndPeriod;
    private String identityStartPeriod;
    private String identityBirth;
    private String identitySex;
    private String identityName;
    private String identityNo;
    private String[] orderTypeCodeArr;
    private User user;
    /**
     * TextViews, despite the names, that open the front and back example dialogs.
     */
    private TextView imageView1;
    private TextView imageView2;
    private Bitmap idBitmap;

    @Override
    public int settingViewById() {
        return R.layout.fragment_car_manager_identity;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_manager_identity;
    }

    @Override
    public void init() {
        // A single ButOnClick instance serves both card buttons, both hint views and the upload
        // button, dispatching on view id.
        identityNameTV = (TextView) getMainView().findViewById(R.id.identity_name);
        identityNoTV = (TextView) getMainView().findViewById(R.id.identity_no);
        ButOnClick butOnClick = new ButOnClick();
        identityImgZIB = (ImageButton) getMainView().findViewById(R.id.identity_img_z);
        identityImgZIB.setOnClickListener(butOnClick);
        identityImgFIB = (ImageButton) getMainView().findViewById(R.id.identity_img_f);
        identityImgFIB.setOnClickListener(butOnClick);
        identityUplpadBut = (Button) getMainView().findViewById(R.id.identity_upload);
        identityUplpadBut.setOnClickListener(butOnClick);
        imageView1 = (TextView) getMainView().findViewById(R.id.wh_3);
        imageView1.setOnClickListener(butOnClick);
        imageView2 = (TextView) getMainView().findViewById(R.id.wh_4);
        imageView2.setOnClickListener(butOnClick);
    }

    @Override
    public void close() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled; a cancelled capture changes nothing.
        switch (requestCode) {
            case 100:
                if (resultCode == getBaseActivity().RESULT_OK) {
                    if (identityType == 1) {
                        handlerIdentityZheng(data);
                    } else if (identityType == 2) {
                        handlerIdentityFan(data);
                    }
                }
                break;
        }
    }

    private void handlerIdentityFan(Intent data) {
        // The locals shadow the fields so that nothing is stored until both period ends are known.
        String identityStartPeriod = null;
        String identityEndPeriod = null;
        String time = data.getExtras().getString("idCardPeriod");
        if (!TextUtils.isEmpty(time)) {
            String idCardPeriod = data.getExtras().getString("idCardPeriod");
            // Example: "2015.03.01-2025.03.01" splits into two parts, and dots become dashes,
            // giving start 2015-03-01 and end 2025-03-01. With no '-' there is one part, and both
            // ends stay null.
            String[] identityPeriod = idCardPeriod.split("-");
            if (identityPeriod.length > 1) {
                identityStartPeriod = identityPeriod[0].replace(".", "-");
                identityEndPeriod = identityPeriod[1].replace(".", "-");
            }
        }

        // On failure neither the period nor the back image is stored, and the button keeps its
        // previous image.
        if (TextUtils.isEmpty(identityStartPeriod) || TextUtils.isEmpty(identityEndPeriod)) {
            Toast.makeText(getContext(), "您拍摄的照片有误", Toast.LENGTH_SHORT).show();
            return;
        }
        this.identityStartPeriod = identityStartPeriod;
        this.identityEndPeriod = identityEndPeriod;
        byte[] idcardA = data.getExtras().getByteArray("imgByteArray");
        identityImgF = com.ems.teamsun.tc.shandong.utils.ImageUtils.getBitmap(idcardA, 0);
        identityImgFIB.setImageBitmap(identityImgF);
    }

    private void handlerIdentityZheng(Intent data) {
        // The back period is not checked here; all five front fields must be non-empty, or the
        // capture is rejected.
        String identityName = data.getExtras().getString("idCardName");
        String identityNo = data.getExtras().getString("idCardNo");
        String identitySex = data.getExtras().getString("idCardSex");
        String identityBirth = data.getExtras().getString("idCardBirth");
        String identityAddress = data.getExtras().getString("idCardAddress");

        // The birth date is parsed with a year-month-day pattern such as 1990年01月02日 and then
        // passed to DateUtils.formatDate with yyyy-MM-dd. A parse failure nulls it, so the check
        // below rejects the capture.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            if (!TextUtils.isEmpty(identityBirth)){
                Date birthDate = format.parse(identityBirth);
                identityBirth = DateUtils.formatDate("yyyy-MM-dd", birthDate);
            }
        } catch (ParseException e) {
            identityBirth = null;
        }

        if (TextUtils.isEmpty(identityName) || TextUtils.isEmpty(identityNo) || TextUtils.isEmpty(identitySex)
                || TextUtils.isEmpty(identityBirth) || TextUtils.isEmpty(identityAddress)) {
            Toast.makeText(getContext(), "您拍摄的信息有误", Toast.LENGTH_SHORT).show();
            return;
        }

        this.identityName = identityName;
        this.identityNo = identityNo;
        this.identitySex = identitySex;
        this.identityBirth = identityBirth;
        this.identityAddress = identityAddress;

        // The image is decoded only after every text field has passed validation.
        byte[] idcardA = data.getExtras().getByteArray("imgByteArray");

        identityImgZ = com.ems.teamsun.tc.shandong.utils.ImageUtils.getBitmap(idcardA, 0);
        identityImgZIB.setImageBitmap(identityImgZ);

        identityNameTV.setText(identityName);
        identityNoTV.setText(identityNo);
    }

    /**
     * Gathers the stored fields and the current User; startNext reads the user's name from that
     * object.
     */
    private void upload() {
        CarManagerBase carManagerBase = new CarManagerBase();
        carManagerBase.setIdentityAddress(identityAddress);
        carManagerBase.setIdentityStartPeriod(identityStartPeriod);
        carManagerBase.setIdentityEndPeriod(identityEndPeriod);
        carManagerBase.setIdentityBirth(identityBirth);
        carManagerBase.setIdentitySex(identitySex);
        carManagerBase.setIdentityNo(identityNo);
        carManagerBase.setIdentityName(identityName);
        carManagerBase.setIdentityImgZ(identityImgZ);
        carManagerBase.setIdentityImgF(identityImgF);
        User user = User.getUser();

        startNext(carManagerBase,user);
    }

    /**
     * Copies each CarManagerBase value into the matching request setter, including both images.
     */
    private void startNext(CarManagerBase carManagerBase,User user){
        CarManagerTemporaryRequest carManagerSixYearRequest = new CarManagerTemporaryRequest();
        carManagerSixYearRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
        carManagerSixYearRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
        carManagerSixYearRequest.setUserName(user.getUserName());
        carManagerSixYearRequest.setIdCardNo(carManagerBase.getIdentityNo());
        carManagerSixYearRequest.setIdCardName(carManagerBase.getIdentityName());
        carManagerSixYearRequest.setIdCardSex(carManagerBase.getIdentitySex());
        carManagerSixYearRequest.setIdCardBirthDate(carManagerBase.getIdentityBirth());
        carManagerSixYearRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
        carManagerSixYearRequest.setIdCardExpiryStart(carManagerBase.getIdentityStartPeriod());
        carManagerSixYearRequest.setIdCardExpiryEnd(carManagerBase.getIdentityEndPeriod());
        String adrs = carManagerSixYearRequest.getIdCardRegisterAdrs();
        Log.e("dddd",adrs);
        adrs.substring(0, 2);
        // The request reaches the next screen through the bus-backed map under
        // KEY_SAVE_MODEL_TEMPORARY, not through the intent; the null callback is not kept by the
        // store handler.
        MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", carManagerSixYearRequest, null);
        Intent intent = new Intent(getActivity(), ProofOfValidityActivity.class);
        // Only the string type "10" travels in the extras.
        intent.putExtra("type","10");
        startActivity(intent);
    }

    /**
     * One listener for five views, switching on the clicked id.
     */
    class ButOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.identity_img_z:
                    // identityType must be set before launching, because both sides share request
                    // code 100 and the result handler reads this field to tell them apart.
                    identityType = 1;
                    getBaseActivity().startActivityForResult(new Intent(getBaseActivity(), IdRecActivity.class)
                            , 100);
                    break;
                case R.id.wh_3:
                    //这里设置返回键无效，alertDialog.setCancelable(false);不可以用弹框外点击来关闭
                    //注意加载View不可以用add.
                    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    final Button button = inflate.findViewById(R.id.sl_btn_sure);
                    final ImageView imageView = inflate.findViewById(R.id.sl_img_set);
                    final AlertDialog mAlerDialog =
                            new AlertDialog.Builder(getActivity())
                                    .setCancelable(false)//不可通过回退键或点击弹框外部取消弹框
                                    .setView(inflate)
                                    .create();
                    //设置dialog的位置
                    Window window = mAlerDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//设置对话框底部居中显示
                    // With BOTTOM gravity, y offsets the window upward from the bottom edge by 200
                    // pixels.
                    lp.y = 200;
                    window.setAttributes(lp);
                    imageView.setImageResource(R.mipmap.sfzz);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This button is the only way to close the dialog, since it is not
                            // cancelable.
                            mAlerDialog.dismiss();
                        }
                    });
                    mAlerDialog.show();
                    break;
                case R.id.identity_img_f:
                    identityType = 2;
                    getBaseActivity().startActivityForResult(new Intent(getBaseActivity(), IdRecActivity.class)
                            , 100);
                    break;
                case R.id.wh_4:
                    View inflate2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    final Button button2 = inflate2.findViewById(R.id.sl_btn_sure);
                    final ImageView imageView2 = inflate2.findViewById(R.id.sl_img_set);
                    final AlertDialog mAlerDialog2 =
                            new AlertDialog.Builder(getActivity())
                                    .setCancelable(false)//不可通过回退键或点击弹框外部取消弹框
                                    .setView(inflate2)
                                    .create();
                    //设置dialog的位置
                    Window window2 = mAlerDialog2.getWindow();
                    WindowManager.LayoutParams lp2 = window2.getAttributes();
                    window2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//设置对话框底部居中显示
                    lp2.y = 200;
                    window2.setAttributes(lp2);
                    // Same dialog as the front hint, showing the sfzf example image instead.
                    imageView2.setImageResource(R.mipmap.sfzf);
                    button2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlerDialog2.dismiss();
                        }
                    });
                    mAlerDialog2.show();
                    break;
                case R.id.identity_upload:
                    // Text fields are not rechecked, since each image is set only after its side
                    // passed validation.
                    if (identityImgZ == null || identityImgF == null) {
                        Toast.makeText(getContext(), "请拍摄身份证正反面", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    upload();
                    break;
            }
        }
    }
}
