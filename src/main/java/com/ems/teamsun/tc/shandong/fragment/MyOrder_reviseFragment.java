/*
 * Lets a user revise the identity-card part of a stored order: it loads the saved order, downloads
 * the order's front and back card images, and lets the user rescan either side with IdRecActivity.
 * Data arrives through RxBus subscriptions: getModelUser receives the order under this fragment's
 * tag and starts two image queries whose results reach GetImage1 and GetImage2. Scans come back
 * through onActivityResult, where identityType decides which side is parsed. Once both images
 * exist, the upload button writes the fields into the order, saves it under the key it was
 * requested with and opens Order_Revise_NextActivity.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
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
import com.ems.teamsun.tc.shandong.activity.IdRecActivity;
import com.ems.teamsun.tc.shandong.activity.Order_Revise_NextActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerBase;
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.DateUtils;
import com.ems.teamsun.tc.shandong.utils.ImageUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.ems.teamsun.tc.shandong.utils.Utils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyOrder_reviseFragment extends BaseFragment {

    public static final String BUS_KEY_MYORDER_REVISEFRAGMENT="MyOrder_reviseFragment";

    // 身份证图片正面
    private ImageButton identityImgZIB;
    // 身份证图片反面
    private ImageButton identityImgFIB;
    //身份证图片bmp格式正面
    private Bitmap identityImgZ;
    //身份证图片bmp格式反面
    private Bitmap identityImgF;
    // 上传
    private Button identityUplpadBut;

    //本地变量
    // 身份证姓名
    private String identityName;
    // 身份证号码
    private String identityNo;
    // 身份证号码
    private TextView identityNoTV;
    // 身份证姓名
    private TextView identityNameTV;
    // 身份证性别
    private String identitySex;
    // 身份证生日
    private String identityBirth;
    /**
     * Registered address, taken from the stored order and replaced only by a complete front-side
     * scan.
     */
    private String identityAddress;
    // 身份证有效期
    private String identityStartPeriod;
    /**
     * Start and end of card validity as dash-separated date strings, e.g. "2030-01-01"; replaced
     * only when a back-side scan yields both parts.
     */
    private String identityEndPeriod;
    //上传图片类型
    private int identityType;

    //待修改的订单数据
    private CarManagerSixYearRequest mCarManagerSixYearRequest;

    /**
     * Despite the names these are TextViews; tapping them shows the front or back sample-image
     * dialog.
     */
    private TextView imageView1;
    private TextView imageView2;

    public static final String BUNDLE_ID_IMAGE="BUNDLE_ID_IMAGE";

    @Override
    public int settingViewById() {
        return R.layout.fragment_car_manager_identity;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.my_order_revise;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Requests the order saved under "KEY_SAVE_MODEL_SIXYEAR"; the second argument is this
        // fragment's bus tag, matching the subscription on getModelUser.
        MyApplication.getModel("KEY_SAVE_MODEL_SIXYEAR", BUS_KEY_MYORDER_REVISEFRAGMENT);

    }

    @Subscribe(
            tags = {
                    @Tag(BUS_KEY_MYORDER_REVISEFRAGMENT)
            }
    )
    public void getModelUser(CarManagerSixYearRequest carManagerSixYearRequest){
        if (carManagerSixYearRequest != null){
            mCarManagerSixYearRequest=carManagerSixYearRequest;
            String cardNO = mCarManagerSixYearRequest.getIdCardBackNo();
            String cardNO2 = mCarManagerSixYearRequest.getIdCardBeforeNo();

            // Query 1 takes the "before" file number and its success is handled by GetImage1
            // (front image); query 2 takes the "back" file number and is handled by GetImage2.
            QueryImageNetTask queryImageNetTask = new QueryImageNetTask(getContext(), 1);
            queryImageNetTask.setFileNo(cardNO2);
            queryImageNetTask.execute();
            QueryImageNetTask queryImageNetTask2 = new QueryImageNetTask(getContext(),2);
            queryImageNetTask2.setFileNo(cardNO);
            queryImageNetTask2.execute();
            identityNameTV.setText(mCarManagerSixYearRequest.getIdCardName());
            identityNoTV.setText(mCarManagerSixYearRequest.getIdCardNo());
            identityAddress=mCarManagerSixYearRequest.getIdCardRegisterAdrs();
            identityStartPeriod=mCarManagerSixYearRequest.getIdCardExpiryStart();
            identityEndPeriod=mCarManagerSixYearRequest.getIdCardExpiryEnd();
            identityBirth=mCarManagerSixYearRequest.getIdCardBirthDate();
            identitySex=mCarManagerSixYearRequest.getIdCardSex();
            identityNo=mCarManagerSixYearRequest.getIdCardNo();
            identityName=mCarManagerSixYearRequest.getIdCardName();
        }
    }

    @Subscribe(
            tags = {
                    @Tag("QueryImageNetTask_QuerySuccessOne")
            }
    )
    public void GetImage1(QueryImageModel model) {

        final String imgIDZhengUrl = URLDecoder.decode(model.getImgUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                // If the fragment is detached, the downloaded bitmap is dropped. A front image
                // scanned in the meantime is kept instead of the stored one.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Setting identityImgZ here also satisfies the upload check, so a
                            // stored image counts as a taken photo.
                            if (identityImgZ == null) {
                                identityImgZ = bitmap;
                                identityImgZIB.setImageBitmap(identityImgZ);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @Subscribe(
            tags = {
                    @Tag("QueryImageNetTask_QuerySuccessTwo")
            }
    )
    public void GetImage2(QueryImageModel model) {
        final String  imgIDFanUrl= URLDecoder.decode(model.getImgUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDFanUrl);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (identityImgF == null) {
                                identityImgF = bitmap;
                                identityImgFIB.setImageBitmap(identityImgF);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void init() {
        // 姓名
        identityNameTV = (TextView) getMainView().findViewById(R.id.identity_name);
        // 号码
        identityNoTV = (TextView) getMainView().findViewById(R.id.identity_no);

        // 按钮监听
        ButOnClick butOnClick = new ButOnClick();
        // 身份证正面
        identityImgZIB = (ImageButton) getMainView().findViewById(R.id.identity_img_z);
        identityImgZIB.setOnClickListener(butOnClick);
        // 身份证反面
        identityImgFIB = (ImageButton) getMainView().findViewById(R.id.identity_img_f);
        identityImgFIB.setOnClickListener(butOnClick);
        // 上传
        identityUplpadBut = (Button) getMainView().findViewById(R.id.identity_upload);
        identityUplpadBut.setOnClickListener(butOnClick);

        //身份证正反面示例
        imageView1=(TextView) getMainView().findViewById(R.id.wh_3);
        imageView1.setOnClickListener(butOnClick);
        imageView2=(TextView) getMainView().findViewById(R.id.wh_4);
        imageView2.setOnClickListener(butOnClick);
    }

    @Override
    public void close() {

    }

    /**
     * Only request code 100 (the scan launched from ButOnClick) is handled, and only on RESULT_OK;
     * a cancelled scan leaves all fields and images as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 身份证
            case 100:
                getBaseActivity();
                if (resultCode == Activity.RESULT_OK) {
                    if (identityType == 1) {
                        // 身份证正面
                        handlerIdentityZheng(data);
                    } else if (identityType == 2) {
                        // 身份证反面
                        handlerIdentityFan(data);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 解析识别返回的数据--身份证反面
     *
     * @param data
     */
    private void handlerIdentityFan(Intent data) {
        String sdata = data.getExtras().getString("idCardPeriod");
        String identityStartPeriod = null;
        String identityEndPeriod = null;

        if (!TextUtils.isEmpty(sdata)) {
            String[] identityPeriod = data.getExtras().getString("idCardPeriod").split("-");
            // A period without "-" yields one part, leaves both dates null and falls through to
            // the error toast.
            if (identityPeriod.length > 1) {
                identityStartPeriod = identityPeriod[0].replace(".", "-");
                identityEndPeriod = identityPeriod[1].replace(".", "-");
            }

        }

        // Fields and image change only when both dates were found; otherwise the previous period
        // and back image stay in place.
        if (!TextUtils.isEmpty(identityStartPeriod) && !TextUtils.isEmpty(identityEndPeriod)) {
            this.identityStartPeriod = identityStartPeriod;
            this.identityEndPeriod = identityEndPeriod;
            // 图片流
            byte[] idcardA = data.getExtras().getByteArray("imgByteArray");
            identityImgF = ImageUtils.getBitmap(idcardA, 0);
            identityImgFIB.setImageBitmap(identityImgF);

        } else {
            Toast.makeText(getContext(), "您拍摄的照片有误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 解析识别返回的数据--身份证正面
     *
     * @param data
     */
    private void handlerIdentityZheng(Intent data) {


        String identityName = data.getExtras().getString("idCardName");
        String identityNo = data.getExtras().getString("idCardNo");
        String identitySex = data.getExtras().getString("idCardSex");
        String identityBirth = data.getExtras().getString("idCardBirth");
        String identityAddress = data.getExtras().getString("idCardAddress");

        // The scanner's birth date uses Chinese year/month/day markers; e.g. "1990年01月02日" is
        // parsed to a Date and reformatted as "1990-01-02".
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            if (!TextUtils.isEmpty(identityBirth)) {
                Date birthDate = format.parse(identityBirth);
                identityBirth = DateUtils.formatDate("yyyy-MM-dd", birthDate);
            }
        } catch (ParseException e) {
            // An unparseable birth date becomes null, which fails the check below and rejects the
            // whole scan.
            identityBirth = null;
        }


        if (!TextUtils.isEmpty(identityName) && !TextUtils.isEmpty(identityNo) && !TextUtils.isEmpty(identitySex) && !TextUtils.isEmpty(identityBirth) && !TextUtils.isEmpty(identityAddress)) {
            this.identityName = identityName;
            this.identityNo = identityNo;
            this.identitySex = identitySex;
            this.identityBirth = identityBirth;
            this.identityAddress = identityAddress;
            // 图片流
            byte[] idcardA = data.getExtras().getByteArray("imgByteArray");
            identityImgZ = ImageUtils.getBitmap(idcardA, 0);
            identityImgZIB.setImageBitmap(identityImgZ);
            // 姓名
            identityNameTV.setText(identityName);
            // 号码
            identityNoTV.setText(identityNo);
        } else {
            Toast.makeText(getContext(), "您拍摄的信息有误", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Handles every clickable view of the layout: two sample dialogs, two scan launchers and the
     * upload button.
     */
    class ButOnClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // 身份证正面示例
                case R.id.wh_3:
                    View sl1_view1=LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example,null,false);
                    Button sl1_btn_sure=(Button)sl1_view1.findViewById(R.id.sl_btn_sure);
                    ImageView sl1_img_set=(ImageView)sl1_view1.findViewById(R.id.sl_img_set);
                    // Not cancelable, so back or an outside tap does not close it; only the
                    // dialog's own button dismisses it.
                    final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                            .setCancelable(false)
                            .setView(sl1_view1)
                            .create();

                    Window window= mAlerDialog.getWindow();
                    WindowManager.LayoutParams lp= window.getAttributes();

                    window.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);//dialog显示在底部居中
                    // With bottom gravity the y offset pushes the dialog 200 pixels up from the
                    // bottom edge.
                    lp.y=200;//设置Y轴偏移量200像素

                    window.setAttributes(lp);
                    sl1_img_set.setImageResource(R.mipmap.sfzz);
                    sl1_btn_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAlerDialog.dismiss();
                        }
                    });
                    mAlerDialog.show();
                    break;

                // 身份证反面示例
                case R.id.wh_4:
                    View sl2_view1=LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example,null,false);
                    Button sl2_btn_sure=(Button)sl2_view1.findViewById(R.id.sl_btn_sure);
                    ImageView sl2_img_set=(ImageView)sl2_view1.findViewById(R.id.sl_img_set);
                    // Same dialog as the front sample, showing the back-side sample image instead.
                    final AlertDialog mAlerDialog2 = new AlertDialog.Builder(getActivity())
                            .setCancelable(false)
                            .setView(sl2_view1)
                            .create();

                    Window window2= mAlerDialog2.getWindow();
                    WindowManager.LayoutParams lp2= window2.getAttributes();
                    window2.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);//dialog显示在底部居中
                    lp2.y=200;//设置Y轴偏移量200像素

                    window2.setAttributes(lp2);
                    sl2_img_set.setImageResource(R.mipmap.sfzf);
                    sl2_btn_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAlerDialog2.dismiss();
                        }
                    });
                    mAlerDialog2.show();
                    break;
                // 身份证正面
                case R.id.identity_img_z:
                    // Recorded before launching so onActivityResult knows which side the result
                    // belongs to; both sides use request code 100.
                    identityType = 1;
                    // Launched through the host activity with request code 100, the code
                    // onActivityResult handles.
                    getBaseActivity().startActivityForResult(
                            new Intent(getBaseActivity(), IdRecActivity.class),
                            100);
                    break;

                // 身份证反面
                case R.id.identity_img_f:
                    identityType = 2;
                    getBaseActivity().startActivityForResult(
                            new Intent(getBaseActivity(), IdRecActivity.class),
                            100);
                    break;

                case R.id.identity_upload:
                    // 上传识别数据
                    if (identityImgZ != null && identityImgF != null) {
                        upload();
                    } else {
                        Toast.makeText(getContext(), "请拍摄身份证正反面", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }

    /**
     * Collects the current local identity fields and both bitmaps into a CarManagerBase and hands
     * it to startNext.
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
        // 下一页修改数据
        startNext(carManagerBase);
    }

    /**
     * Copies identity data and the current user's name and phone into the stored order, saves it
     * and moves to the next revision screen. The order must already have arrived in getModelUser.
     */
    public void startNext(CarManagerBase carManagerBase){
        User user = User.getUser();
        mCarManagerSixYearRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
        mCarManagerSixYearRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
        mCarManagerSixYearRequest.setUserName(user.getUserName());
        mCarManagerSixYearRequest.setIdCardNo(carManagerBase.getIdentityNo());
        mCarManagerSixYearRequest.setIdCardName(carManagerBase.getIdentityName());
        mCarManagerSixYearRequest.setIdCardSex(carManagerBase.getIdentitySex());

        // Each date is kept only when Utils.ConverToDate returns a non-empty string for it;
        // otherwise the order field is set to "".
        if (!Utils.ConverToDate(carManagerBase.getIdentityBirth()).equals("")){
            mCarManagerSixYearRequest.setIdCardBirthDate(carManagerBase.getIdentityBirth());
        }else {
            mCarManagerSixYearRequest.setIdCardBirthDate("");
        }


        if (!Utils.ConverToDate(carManagerBase.getIdentityStartPeriod()).equals("")){
            mCarManagerSixYearRequest.setIdCardExpiryStart(carManagerBase.getIdentityStartPeriod());
        }else {
            mCarManagerSixYearRequest.setIdCardExpiryStart("");
        }


        if (!Utils.ConverToDate(carManagerBase.getIdentityEndPeriod()).equals("")){
            mCarManagerSixYearRequest.setIdCardExpiryEnd(carManagerBase.getIdentityEndPeriod());
        }else {
            mCarManagerSixYearRequest.setIdCardExpiryEnd("");
        }

        // The same user phone number fills both phone fields, and mail box and agent fields are
        // cleared to empty strings.
        mCarManagerSixYearRequest.setMobilePhone(user.getPhone_num());
        mCarManagerSixYearRequest.setFixPhone(user.getPhone_num());
        mCarManagerSixYearRequest.setMailBox("");
        mCarManagerSixYearRequest.setAgentName("");
        mCarManagerSixYearRequest.setAgentMobilePhone("");

        // Saved under the key read in onActivityCreated, so the next screen can load the revised
        // order.
        MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR", mCarManagerSixYearRequest, null);

        gotoActivity(Order_Revise_NextActivity.class);
    }
}
