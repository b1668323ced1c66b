/*
 * Lets the user check and retake photos of both sides of an identity card for a saved change-car
 * request, then saves the edited request and opens the next screen. When the activity is created,
 * the application is asked for the stored model under this fragment's bus tag. getModelUser then
 * fills the name and number views, caches the card fields and starts one image query per side;
 * GetImage1 and GetImage2 download the resulting URLs into identityImgZ and identityImgF. Tapping
 * either image button starts the recognition activity, and identityType records which side the
 * result belongs to. Upload requires both bitmaps, copies the fields into the request, saves it
 * and moves on.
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

public class ReviseChangeDriveIDFragment extends BaseFragment {
    /**
     * Bus tag on which getModelUser receives the stored request; it is also passed to
     * MyApplication.getModel so the delivery comes back to this fragment.
     */
    public static final String BUS_KEY_CHANGE_CAR_REVISEFRAGMENT = "ReviseChangeDriveIDFragment";

    @Override
    public int settingViewById() {
        return R.layout.fragment_car_manager_identity;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.receive_change_drive;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the model stored under the same key that startNext later saves to, and routes it
        // to the subscriber tagged with BUS_KEY_CHANGE_CAR_REVISEFRAGMENT.
        MyApplication.getModel("KEY_SAVE_MODEL_CHANGE_CAR", BUS_KEY_CHANGE_CAR_REVISEFRAGMENT);
    }

    /**
     * Loaded request that startNext edits in place and saves again; startNext assumes getModelUser
     * has already set it.
     */
    private CarManagerChangeCarRequest mCarManagerChangeCarRequest;

    @Subscribe(tags = {@Tag(BUS_KEY_CHANGE_CAR_REVISEFRAGMENT)})
    public void getModelUser(CarManagerChangeCarRequest carManagerChangeCarRequest) {
        // A null delivery is ignored, which leaves the fields, views and request untouched.
        if (carManagerChangeCarRequest != null) {
            mCarManagerChangeCarRequest = carManagerChangeCarRequest;
            // Writes to the text views bound in init, so init must have run before the bus
            // delivers the model.
            identityNameTV.setText(mCarManagerChangeCarRequest.getIdCardName());
            identityNoTV.setText(mCarManagerChangeCarRequest.getIdCardNo());
            String fileNo1 = mCarManagerChangeCarRequest.getIdCardBefore();
            String fileNo2 = mCarManagerChangeCarRequest.getIdCardBack();
            // Starts one query for the file number from getIdCardBefore and one for getIdCardBack;
            // the downloaded URLs arrive in GetImage1 and GetImage2.
            QueryImageNetTask netTask = new QueryImageNetTask(getContext(), 1);
            netTask.setFileNo(fileNo1);
            netTask.execute();
            QueryImageNetTask netTask2 = new QueryImageNetTask(getContext(), 2);
            netTask2.setFileNo(fileNo2);
            netTask2.execute();
            // Caching the stored values lets the user upload without retaking either side; a valid
            // capture later overwrites them.
            identityAddress = mCarManagerChangeCarRequest.getIdCardRegisterAdrs();
            identityStartPeriod = mCarManagerChangeCarRequest.getIdCardExpiryStart();
            identityEndPeriod = mCarManagerChangeCarRequest.getIdCardExpiryEnd();
            identityBirth = mCarManagerChangeCarRequest.getIdCardBirthDate();
            identitySex = mCarManagerChangeCarRequest.getIdCardSex();
            identityNo = mCarManagerChangeCarRequest.getIdCardNo();
            identityName = mCarManagerChangeCarRequest.getIdCardName();
            Log.e("==", mCarManagerChangeCarRequest.getIdCardBirthDate());
        }
    }

    /**
     * The URL is decoded before download. The bitmap is fetched off the main thread and only set
     * on the view from the UI thread. The field is assigned, unless a new capture has already set
     * it, even when the fragment has already detached, so the upload check still sees it.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccessOne")})
    public void GetImage1(QueryImageModel model) {
        final String imgIDZhengUrl = URLDecoder.decode(model.getImgUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                synchronized (ReviseChangeDriveIDFragment.this) {
                    if (identityImgZ == null) {
                        identityImgZ = bitmap;
                    }
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Reads the field rather than the local bitmap, so the view shows
                            // whichever image won the null check above.
                            identityImgZIB.setImageBitmap(identityImgZ);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Mirrors GetImage1 for identityImgF and identityImgFIB: it decodes the URL, downloads on a
     * worker thread, keeps any capture that is already set, and posts the image only while an
     * activity is attached.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccessTwo")})
    public void GetImage2(QueryImageModel model) {
        final String imgIDFanUrl = URLDecoder.decode(model.getImgUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDFanUrl);
                synchronized (ReviseChangeDriveIDFragment.this) {
                    if (identityImgF == null) {
                        identityImgF = bitmap;
                    }
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            identityImgFIB.setImageBitmap(identityImgF);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Side of the pending recognition result: 1 means identityImgZ and the personal fields, 2
     * means identityImgF and the validity period. It is set on tap and read in onActivityResult,
     * which ignores any other value.
     */
    private int identityType;
    /**
     * Card fields, filled first from the loaded request and replaced only by a capture that passes
     * validation; upload sends whatever they hold at that moment.
     */
    private String identityNo;
    private String identityName;
    private String identityBirth;
    private String identityAddress;
    private String identityStartPeriod;
    private String identityEndPeriod;
    private String identitySex;
    private TextView identityNoTV;
    private TextView identityNameTV;
    private Button identityUplpadBut;
    private TextView imageView1;
    private TextView imageView2;
    private ImageButton identityImgZIB;
    private ImageButton identityImgFIB;
    /**
     * Written both by download threads and by the UI thread, so each write is made under the
     * fragment's monitor; upload requires both to be non-null.
     */
    private Bitmap identityImgZ;
    private Bitmap identityImgF;

    @Override
    public void init() {
        // Binds the views and gives one shared listener to both image buttons, the upload button
        // and the two example links wh_3 and wh_4.
        identityNameTV = (TextView) getMainView().findViewById(R.id.identity_name);
        identityNoTV = (TextView) getMainView().findViewById(R.id.identity_no);
        ButOnClick click = new ButOnClick();
        identityImgZIB = (ImageButton) getMainView().findViewById(R.id.identity_img_z);
        identityImgZIB.setOnClickListener(click);
        identityImgFIB = (ImageButton) getMainView().findViewById(R.id.identity_img_f);
        identityImgFIB.setOnClickListener(click);
        identityUplpadBut = (Button) getMainView().findViewById(R.id.identity_upload);
        identityUplpadBut.setOnClickListener(click);
        imageView1 = (TextView) getMainView().findViewById(R.id.wh_3);
        imageView1.setOnClickListener(click);
        imageView2 = (TextView) getMainView().findViewById(R.id.wh_4);
        imageView2.setOnClickListener(click);
    }

    class ButOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Dispatches on view id: the image buttons start recognition, wh_3 and wh_4 show an
            // example picture, and the upload button checks and submits.
            switch (v.getId()) {
                case R.id.identity_img_z:
                    identityType = 1;
                    // Uses request code 100, which is the only code that onActivityResult below
                    // handles.
                    getBaseActivity().startActivityForResult(new Intent(getBaseActivity(), IdRecActivity.class), 100);
                    break;
                case R.id.wh_3:
                    View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    Button button1 = (Button) view1.findViewById(R.id.sl_btn_sure);
                    ImageView iamgView1 = (ImageView) view1.findViewById(R.id.sl_img_set);
                    // The dialog cannot be cancelled, so only its own button closes it.
                    final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view1).create();
                    Window window = mAlerDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//此处可以设置dialog显示的位置
                    // With bottom gravity, y = 200 lifts the dialog 200 pixels above the bottom
                    // edge of the screen.
                    lp.y = 200; //设置Y轴坐标，这样就可以把dialog显示到自己想要的位置了
                    window.setAttributes(lp);
                    iamgView1.setImageResource(R.mipmap.sfzz);
                    button1.setOnClickListener(new View.OnClickListener() {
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
                    // Same dialog as the wh_3 case, but it shows R.mipmap.sfzf in place of
                    // R.mipmap.sfzz.
                    View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    Button button2 = (Button) view2.findViewById(R.id.sl_btn_sure);
                    ImageView iamgView2 = (ImageView) view2.findViewById(R.id.sl_img_set);
                    final AlertDialog mAlerDialog2 = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view2).create();
                    Window window2 = mAlerDialog2.getWindow();
                    WindowManager.LayoutParams lp2 = window2.getAttributes();
                    window2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);//此处可以设置dialog显示的位置
                    lp2.y = 200; //设置Y轴坐标，这样就可以把dialog显示到自己想要的位置了
                    window2.setAttributes(lp2);
                    iamgView2.setImageResource(R.mipmap.sfzf);
                    button2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlerDialog2.dismiss();
                        }
                    });
                    mAlerDialog2.show();
                    break;
                case R.id.identity_upload:
                    // Both bitmaps count whether they were downloaded or captured; if either is
                    // missing, a toast asks for photos of both sides and nothing is saved.
                    if (identityImgZ == null || identityImgF == null) {
                        Toast.makeText(getContext(), "请拍摄身份证正反面", Toast.LENGTH_SHORT).show();
                    } else {
                        upload();
                    }
                    break;
            }
        }
    }

    @Override
    public void close() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 100 with RESULT_OK is handled; a cancelled capture leaves all fields and
        // images as they were.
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
        }
    }

    /**
     * Handles the side with the validity period. For example, idCardPeriod "2015.03.01-2035.03.01"
     * splits on '-' into start "2015-03-01" and end "2035-03-01". A period with no '-' leaves the
     * end null, so the capture is rejected with a toast.
     */
    private void handlerIdentityFan(Intent data) {
        String identityStartPeriod = null;
        String identityEndPeriod = null;
        String time = data.getExtras().getString("idCardPeriod");
        if (!TextUtils.isEmpty(time)) {
            String[] identityPeriod = data.getExtras().getString("idCardPeriod").split("-");
            identityStartPeriod = identityPeriod[0]
                    .replace(".", "-");
            if (identityPeriod.length > 1) {
                identityEndPeriod = identityPeriod[1]
                        .replace(".", "-");
            }
        }
        if (TextUtils.isEmpty(identityStartPeriod) || TextUtils.isEmpty(identityEndPeriod)) {
            Toast.makeText(getContext(), "您拍摄的照片有误", Toast.LENGTH_SHORT).show();
            return;
        }
        // The fields are assigned only after validation, so a rejected photo keeps the earlier
        // period and image.
        this.identityStartPeriod = identityStartPeriod;
        this.identityEndPeriod = identityEndPeriod;
        byte[] idcardA = data.getExtras().getByteArray("imgByteArray");
        // A capture replaces the bitmap outright, unlike downloads, which fill it only when it is
        // null; the lock keeps this write from interleaving with a download thread.
        synchronized (this) {
            identityImgF = ImageUtils.getBitmap(idcardA, 0);
        }
        // onActivityResult runs on the UI thread, so the view can be set directly here.
        identityImgFIB.setImageBitmap(identityImgF);
    }

    /**
     * Handles the side with the personal details. The birth date is parsed with the pattern
     * yyyy年MM月dd日 and re-formatted with yyyy-MM-dd; text that does not parse becomes null and
     * fails the check below.
     */
    private void handlerIdentityZheng(Intent data) {
        String identityName = data.getExtras().getString("idCardName");
        String identityNo = data.getExtras().getString("idCardNo");
        String identitySex = data.getExtras().getString("idCardSex");
        String identityBirth = data.getExtras().getString("idCardBirth");
        String identityAddress = data.getExtras().getString("idCardAddress");
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        Date birthDate = null;
        try {
            if (!TextUtils.isEmpty(identityBirth)) {
                birthDate = df.parse(identityBirth);
                identityBirth = DateUtils.formatDate("yyyy-MM-dd", birthDate);
            }
        } catch (ParseException e) {
            identityBirth = null;
        }
        // All five values must be non-empty; any one missing rejects the whole capture and keeps
        // the previous fields and image.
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
        byte[] idcardA = data.getExtras().getByteArray("imgByteArray");
        synchronized (this) {
            identityImgZ = ImageUtils.getBitmap(idcardA, 0);
        }
        identityImgZIB.setImageBitmap(identityImgZ);
        // Only name and number have views; sex, birth and address are kept in fields for upload.
        identityNameTV.setText(identityName);
        identityNoTV.setText(identityNo);
    }

    /**
     * Packs the current field values and both bitmaps into a CarManagerBase and passes it to
     * startNext.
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
        startNext(carManagerBase);
    }

    public void startNext(CarManagerBase carManagerBase) {
        User user = User.getUser();
        // Overwrites the stored request with the packed values and the current user's name.
        mCarManagerChangeCarRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());

        mCarManagerChangeCarRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
        mCarManagerChangeCarRequest.setUserName(user.getUserName());
        mCarManagerChangeCarRequest.setIdCardNo(carManagerBase.getIdentityNo());
        mCarManagerChangeCarRequest.setIdCardName(carManagerBase.getIdentityName());
        mCarManagerChangeCarRequest.setIdCardSex(carManagerBase.getIdentitySex());
        // Each date is kept only if Utils.ConverToDate returns non-null for it, and is otherwise
        // sent as an empty string; the same rule covers the start and end of the period.
        if(Utils.ConverToDate(carManagerBase.getIdentityBirth())!=null){
            mCarManagerChangeCarRequest.setIdCardBirthDate(carManagerBase.getIdentityBirth());
        }else {
            mCarManagerChangeCarRequest.setIdCardBirthDate("");
        }
        if (Utils.ConverToDate(carManagerBase.getIdentityStartPeriod())!=null){
            mCarManagerChangeCarRequest.setIdCardExpiryStart(carManagerBase.getIdentityStartPeriod());
        }else {
            mCarManagerChangeCarRequest.setIdCardExpiryStart("");
        }
        if (Utils.ConverToDate(carManagerBase.getIdentityEndPeriod())!=null){
            mCarManagerChangeCarRequest.setIdCardExpiryEnd(carManagerBase.getIdentityEndPeriod());
        }else {
            mCarManagerChangeCarRequest.setIdCardExpiryEnd("");
        }
        mCarManagerChangeCarRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
        // The mail box is reset to an empty string on every submit.
        mCarManagerChangeCarRequest.setMailBox("");
        // Saves under the same key that onActivityCreated reads, then opens
        // ReceiveChangeDriveInfoActivity.
        MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", mCarManagerChangeCarRequest,null);

        gotoActivity(ReceiveChangeDriveInfoActivity.class);
    }
}
