/*
 * Lets the user review and replace the ID card details held in a saved change-car request, then
 * saves the request and moves on. onActivityCreated passes a save key and this fragment's bus tag
 * to MyApplication.getModel, and getModelUser, which subscribes on that tag, receives the stored
 * request. It shows the name and number, copies the other card fields, and starts two image
 * queries whose results are downloaded by GetImage1 (front) and GetImage2 (back). Tapping either
 * photo button launches IdRecActivity with request code 100, and onActivityResult passes an
 * accepted scan to handlerIdentityZheng or handlerIdentityFan, which replace the stored fields and
 * bitmap. Once both bitmaps exist, the upload button runs upload, and startNext writes everything
 * back into the same request object, saves it under the same key and opens
 * ReceiveChangeCarInfoActivity.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ems.teamsun.tc.shandong.activity.IdRecActivity;
import com.ems.teamsun.tc.shandong.fragment.BaseFragment;
import com.ems.teamsun.tc.shandong.model.CarManagerBase;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarRequest;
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

/**
 * 修改过证信息
 */

public class ReviseChangeCarIDFragment extends BaseFragment {

    /**
     * The bus tag that getModelUser subscribes on; onActivityCreated passes it to
     * MyApplication.getModel alongside the save key.
     */
    public static  final String BUS_KEY_CHANGE_CAR_REVISEFRAGMENT="ReviseChangeCarIDFragment";


    private Button identityUplpadBut;
    //身份证姓名

    private TextView identityNameTV;
    //身份证号

    private TextView identityNoTV;
    //类型
    private int identityType;

    /**
     * These are TextViews (wh_3 and wh_4), not images; clicking them opens the example photo
     * dialog for the front and the back side.
     */
    private TextView imageView1,imageView2;
    //身份证正图片

    private ImageButton identityImgZIB;
    //身份证反图片

    private ImageButton identityImgFIB;
    //身份证正面图片

    private Bitmap identityImgZ;
    //身份证反面图片

    private Bitmap identityImgF;
    //身份证有效期起始

    private String identityStartPeriod;
    //身份证有效期截止

    private String identityEndPeriod;
    //身份证住址

    private String identityAddress;
    //身份证出生日期

    private String identityBirth;

    //身份证性别

    private String identitySex;
    //身份证号

    private String identityNo;
    //身份证姓名

    private String identityName;

    /**
     * Set only by getModelUser; startNext writes into this same object and saves it again, so
     * fields this screen never touches are carried through unchanged.
     */
    private CarManagerChangeCarRequest mCarManagerChangeCarRequest;

    @Override
    public int settingViewById() {
        return R.layout.fragment_car_manager_identity;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.receive_change_car;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The stored request does not come back as a return value; it arrives later through
        // getModelUser on BUS_KEY_CHANGE_CAR_REVISEFRAGMENT.
        MyApplication.getModel("KEY_SAVE_MODEL_CHANGE_CAR", BUS_KEY_CHANGE_CAR_REVISEFRAGMENT);



    }

    /**
     * A null event is ignored. Only the name and number are displayed, but every card field is
     * copied into the fields that upload reads, so a user who rescans neither side resubmits the
     * loaded values unchanged.
     */
    @Subscribe(tags = {@Tag(BUS_KEY_CHANGE_CAR_REVISEFRAGMENT)})
    public void getModelUser(CarManagerChangeCarRequest CarManagerChangeCarRequest) {
        if (CarManagerChangeCarRequest!=null){
            mCarManagerChangeCarRequest=CarManagerChangeCarRequest;
            identityNameTV.setText(mCarManagerChangeCarRequest.getIdCardName());
            //设置身份证正反面照后请求影像接口

            identityNoTV.setText(mCarManagerChangeCarRequest.getIdCardNo());
            // The two values are image file numbers. The second constructor argument (1 or 2)
            // tells the requests apart, and GetImage1 and GetImage2 listen on the QuerySuccessOne
            // and QuerySuccessTwo tags and fill the front and back photos.
            String idCardBefore = mCarManagerChangeCarRequest.getIdCardBefore();
            String idCardBack = mCarManagerChangeCarRequest.getIdCardBack();
            QueryImageNetTask mTask1 = new QueryImageNetTask(getContext(), 1);
            mTask1.setFileNo(idCardBefore);
            mTask1.execute();
            QueryImageNetTask mTask2 = new QueryImageNetTask(getContext(), 2);
            mTask2.setFileNo(idCardBack);
            mTask2.execute();
            //身份证住址

            identityAddress=mCarManagerChangeCarRequest.getIdCardRegisterAdrs();
            //身份证有效期起始

            identityStartPeriod=mCarManagerChangeCarRequest.getIdCardExpiryStart();
            //身份证有效期截止

            identityEndPeriod=mCarManagerChangeCarRequest.getIdCardExpiryEnd();
            //身份证出生日期

            identityBirth=mCarManagerChangeCarRequest.getIdCardBirthDate();

            //身份证性别

            identitySex=mCarManagerChangeCarRequest.getIdCardSex();
            //身份号

            identityNo=mCarManagerChangeCarRequest.getIdCardNo();
            //姓名

            identityName=mCarManagerChangeCarRequest.getIdCardName();




            Log.e("==",mCarManagerChangeCarRequest.getIdCardBirthDate());
        }




    }

    /**
     * The decoded URL is fetched on a worker thread so the download stays off the main thread. The
     * field and the button are only updated on the UI thread while getActivity() is non-null, and
     * only if no fresh scan has set the field first.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccessOne")})
    public void GetImage1(QueryImageModel queryImageModel) {
        final String imgIDZhengUrl = URLDecoder.decode(queryImageModel.getImgUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Downloaded on a worker thread and stored on the UI thread, where the upload check
                // reads it. Until this finishes, upload still asks for both photos.
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                if (getActivity()!=null){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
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

    /**
     * Back-side counterpart of GetImage1: the same worker-thread download and UI-thread store,
     * writing identityImgF and the back button only while the field is still null.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccessTwo")})
    public void GetImage2(QueryImageModel queryImageModel) {
        final String imgIDFanUrl = URLDecoder.decode(queryImageModel.getImgUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {

                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDFanUrl);
                if (getActivity()!=null){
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



    /**
     * A single ButOnClick instance serves all five clickable views and dispatches on the view id:
     * the two photo buttons start scans, wh_3 and wh_4 show examples, and identity_upload submits.
     */
    @Override
    public void init() {
        identityNameTV = (TextView) getMainView().findViewById(R.id.identity_name);
        identityNoTV = (TextView) getMainView().findViewById(R.id.identity_no);
        ButOnClick click = new ButOnClick();
        identityImgZIB = (ImageButton) getMainView().findViewById(R.id.identity_img_z);
        identityImgZIB.setOnClickListener(click);
        identityImgFIB = (ImageButton) getMainView().findViewById(R.id.identity_img_f);
        identityImgFIB.setOnClickListener(click);
        identityUplpadBut = (Button) getMainView().findViewById(R.id.identity_upload);
        identityUplpadBut.setOnClickListener(click);

        imageView1= (TextView) getMainView().findViewById(R.id.wh_3);
        imageView1.setOnClickListener(click);
        imageView2= (TextView) getMainView().findViewById(R.id.wh_4);
        imageView2.setOnClickListener(click);

    }

    @Override
    public void close() {

    }

    /**
     * Only request code 100, the ID scan, is handled. identityType, which was set when the scan
     * was launched, picks the side. A cancelled scan or any other code leaves all fields and
     * bitmaps as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                getBaseActivity();
                if (resultCode == Activity.RESULT_OK) {
                    if (identityType == 1) {
                        handlerIdentityZheng(data);
                    } else if (identityType == 2) {
                        handlerIdentityFan(data);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 处理身份证反面
     *
     * @param data
     */
    private void handlerIdentityFan(Intent data) {
        // Locals shadow the fields so that a bad scan leaves the stored period untouched. For
        // example, "2015.06.01-2035.06.01" splits on "-" into two parts and is stored as
        // "2015-06-01" and "2035-06-01". A value with no "-" gives a single part, both ends stay
        // null, and the error toast is shown.
        String identityStartPeriod = null;
        String identityEndPeriod = null;
        String idCardPeriod = data.getExtras().getString("idCardPeriod");
        if (!TextUtils.isEmpty(idCardPeriod)) {
            String idCardPeriod1 = data.getExtras().getString("idCardPeriod");
            String[] idCardPeriodArr = idCardPeriod1.split("-");
            if (idCardPeriodArr.length >= 2) {
                identityStartPeriod = idCardPeriodArr[0].replace(".", "-");
                identityEndPeriod = idCardPeriodArr[1].replace(".", "-");
            }
        }
        if (TextUtils.isEmpty(identityStartPeriod) || TextUtils.isEmpty(identityEndPeriod)) {
            Toast.makeText(getContext(), "您拍摄的照片有误", Toast.LENGTH_SHORT).show();
        } else {
            this.identityStartPeriod = identityStartPeriod;
            this.identityEndPeriod = identityEndPeriod;
            // The photo is decoded only after the period check passes, so a rejected back scan
            // keeps the earlier bitmap.
            byte[] idcardA = data.getExtras().getByteArray("imgByteArray");
            identityImgF = ImageUtils.getBitmap(idcardA, 0);
            identityImgFIB.setImageBitmap(identityImgF);
        }

    }

    /**
     * 处理身份证正面
     *
     * @param data
     */
    private void handlerIdentityZheng(Intent data) {
        // The same shadowing applies here: the name, number, sex, address and a parsed birth date
        // must all be non-empty before any field, bitmap or text view changes.
        String identityName = data.getExtras().getString("idCardName");
        String identityNo = data.getExtras().getString("idCardNo");
        String identitySex = data.getExtras().getString("idCardSex");
        String idCardBirth = data.getExtras().getString("idCardBirth");
        String identityAddress = data.getExtras().getString("idCardAddress");
        // The recognizer's birth date, such as "1990年01月02日", is parsed with this pattern and
        // re-formatted with yyyy-MM-dd. A missing or unparsable date becomes null, which fails the
        // check below and shows the error toast.
        SimpleDateFormat pattern = new SimpleDateFormat("yyyy年MM月dd日");

        String identityBirth;
        try {
            if (!TextUtils.isEmpty(idCardBirth)) {

                Date birthDate = pattern.parse(idCardBirth);
                identityBirth = DateUtils.formatDate("yyyy-MM-dd", birthDate);
            } else {
                identityBirth = null;
            }

        } catch (ParseException e) {
            identityBirth = null;
        }
        if (!TextUtils.isEmpty(identityName) && !TextUtils.isEmpty(identityNo) && !TextUtils.isEmpty(identitySex) && !TextUtils.isEmpty(identityBirth) && !TextUtils.isEmpty(identityAddress)) {
            this.identityName = identityName;
            this.identityNo = identityNo;
            this.identitySex = identitySex;
            this.identityBirth = identityBirth;
            this.identityAddress = identityAddress;
            byte[] imgData = data.getExtras().getByteArray("imgByteArray");

            identityImgZ = ImageUtils.getBitmap(imgData, 0);
            identityImgZIB.setImageBitmap(identityImgZ);
            // Only a front scan updates visible text; the period from a back scan is stored but
            // never displayed.
            identityNameTV.setText(identityName);
            identityNoTV.setText(identityNo);

        } else {
            Toast.makeText(getContext(), "您拍摄的信息有误", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Copies the current field values, whether loaded from the request or replaced by a scan, into
     * a CarManagerBase. The click handler calls this only when both bitmaps are non-null.
     */
    private void upload() {
        CarManagerBase carModel = new CarManagerBase();

        carModel.setIdentityAddress(identityAddress);
        carModel.setIdentityStartPeriod(identityStartPeriod);
        carModel.setIdentityEndPeriod(identityEndPeriod);
        carModel.setIdentityBirth(identityBirth);
        carModel.setIdentitySex(identitySex);
        carModel.setIdentityNo(identityNo);
        carModel.setIdentityName(identityName);
        carModel.setIdentityImgZ(identityImgZ);
        carModel.setIdentityImgF(identityImgF);

        this.startNext(carModel);
    }

    /**
     * The user name is taken from User.getUser() at submit time, not from the loaded request. The
     * request is saved under the same key that onActivityCreated read, and then the next screen
     * opens.
     */
    public void startNext(CarManagerBase model) {
        User user = User.getUser();
        mCarManagerChangeCarRequest.setIdentityImgZheng(model.getIdentityImgZ());
        mCarManagerChangeCarRequest.setIdentityImgFan(model.getIdentityImgF());
        mCarManagerChangeCarRequest.setUserName(user.getUserName());
        mCarManagerChangeCarRequest.setIdCardNo(model.getIdentityNo());
        mCarManagerChangeCarRequest.setIdCardName(model.getIdentityName());
        mCarManagerChangeCarRequest.setIdCardSex(model.getIdentitySex());

        // Each date is kept only if Utils.ConverToDate returns non-null for it; otherwise an empty
        // string is stored instead. The same rule applies to the birth date and both ends of the
        // validity period.
        if(Utils.ConverToDate(model.getIdentityBirth())!=null){
            mCarManagerChangeCarRequest.setIdCardBirthDate(model.getIdentityBirth());
        }else{
            mCarManagerChangeCarRequest.setIdCardBirthDate("");
        }
        if(Utils.ConverToDate(model.getIdentityStartPeriod())!=null){
            mCarManagerChangeCarRequest.setIdCardExpiryStart(model.getIdentityStartPeriod());
        }else{
            mCarManagerChangeCarRequest.setIdCardExpiryStart("");
        }
        if(Utils.ConverToDate(model.getIdentityEndPeriod())!=null){
            mCarManagerChangeCarRequest.setIdCardExpiryEnd(model.getIdentityEndPeriod());
        }else{
            mCarManagerChangeCarRequest.setIdCardExpiryEnd("");
        }
        mCarManagerChangeCarRequest.setIdCardRegisterAdrs(model.getIdentityAddress());
        // The mailbox is always reset to an empty string on submit.
        mCarManagerChangeCarRequest.setMailBox("");
        MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", mCarManagerChangeCarRequest, null);
        gotoActivity(ReceiveChangeCarInfoActivity.class);
    }


    /**
     * One listener for every clickable view, chosen by view id; it reads and writes the fragment's
     * identity fields directly.
     */
    class ButOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.identity_img_z:
                    // This must be set before launching, because onActivityResult reads it to
                    // choose the side. Both sides share request code 100.
                    identityType = 1;
                    getBaseActivity().startActivityForResult(new Intent(getBaseActivity(), IdRecActivity.class), 100);
                    break;
                case R.id.wh_3:

                    // setCancelable(false) means neither the back key nor an outside tap closes
                    // the dialog; only the sl_btn_sure button dismisses it. The front-side example
                    // image is sfzz.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    Button btn_sure = (Button) view.findViewById(R.id.sl_btn_sure);
                    ImageView set_img = (ImageView) view.findViewById(R.id.sl_img_set);
                    final AlertDialog mAlerDialog;
                    mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
                    Window window = mAlerDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    lp.y = 200;//设置Dialog距离底部的距离；
                    window.setAttributes(lp);
                    set_img.setImageResource(R.mipmap.sfzz);
                    btn_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlerDialog.dismiss();
                        }
                    });
                    mAlerDialog.show();

                    break;
                case R.id.identity_img_f:
                    identityType = 2;
                    getBaseActivity().startActivityForResult(new Intent(getBaseActivity(), IdRecActivity.class), 100);
                    break;
                case R.id.wh_4:

                    // The same bottom-anchored example dialog, showing the back-side image sfzf.
                    View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    Button btn_sure2 = (Button) view2.findViewById(R.id.sl_btn_sure);
                    ImageView set_img2 = (ImageView) view2.findViewById(R.id.sl_img_set);
                    final AlertDialog mAlerDialog2;
                    mAlerDialog2 = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view2).create();
                    Window window2 = mAlerDialog2.getWindow();
                    WindowManager.LayoutParams lp2 = window2.getAttributes();
                    window2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    lp2.y = 200;//设置Dialog距离底部的距离；
                    window2.setAttributes(lp2);
                    set_img2.setImageResource(R.mipmap.sfzf);
                    btn_sure2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlerDialog2.dismiss();
                        }
                    });
                    mAlerDialog2.show();

                    break;
                case R.id.identity_upload:
                    // Only the bitmaps are checked here; the text fields hold whatever the loaded
                    // request or the last accepted scan supplied.
                    if (identityImgZ != null && identityImgF != null) {
                        upload();
                    } else {
                        Toast.makeText(getContext(), "请拍摄身份证正反面", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }


        }
    }


}
