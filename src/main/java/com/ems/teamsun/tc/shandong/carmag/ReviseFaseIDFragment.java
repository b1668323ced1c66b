/*
 * Lets the user review the identity card details of a face request that was saved earlier, replace
 * the card's front and back photos, and save the request before moving on. onActivityCreated
 * passes the storage key and this fragment's bus tag to MyApplication.getModel, and getModelUser,
 * which listens on that tag, fills the views and fields and starts two image queries; GetImage1
 * and GetImage2 download the stored front and back pictures. Tapping a photo button launches
 * IdRecActivity, and onActivityResult routes the result to a handler that checks the recognised
 * data before it overwrites any field. The upload button needs both bitmaps; upload and startNext
 * then copy the fields back into the same request object, save it under the same key and open
 * ReceiveFaceActivity.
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
import com.ems.teamsun.tc.shandong.model.CarManagerFaceRequest;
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

public class ReviseFaseIDFragment extends BaseFragment {
    /**
     * Serves two purposes: it is the tag getModelUser subscribes to, and it is the tag handed to
     * MyApplication.getModel when the saved request is requested.
     */
    public final static String BUS_KEY_FASE_REVISEFRAGMENT = "ReviseFaseIDFragment";

    private TextView identityNameTV;
    /**
     * Holds 1 after a tap on the front button and 2 after a tap on the back button; it is kept in
     * a field because the capture result arrives later in onActivityResult, which reads it to
     * choose the handler.
     */
    private int identityType;
    private String identityName;

    private TextView identityNoTV;
    private String identityNo;

    private ImageButton identityImgZIB;
    /**
     * The front bitmap, set either by a capture or by a download; upload is refused while it is
     * null.
     */
    private Bitmap identityImgZ;

    private ImageButton identityImgFIB;
    /**
     * The back bitmap, filled the same way as the front one and also required before upload.
     */
    private Bitmap identityImgF;

    /**
     * These values come either from the saved request or from the recogniser, and upload sends
     * whatever they hold at that moment, null included.
     */
    private String identityStartPeriod;
    private String identityEndPeriod;
    private String identitySex;
    private String identityAddress;
    private String identityBirth;

    private TextView imageView1;
    private TextView imageView2;

    private Button identityUplpadBut;
    /**
     * startNext writes into this same object, so uploading relies on getModelUser having delivered
     * it first.
     */
    private CarManagerFaceRequest mCarManagerFaceRequest;
    @Override
    public int settingViewById() {
        return R.layout.fragment_car_manager_identity;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.receive_face;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //读取上次修改本页面保存的信息
        MyApplication.getModel("KEY_SAVE_MODEL_FACE", BUS_KEY_FASE_REVISEFRAGMENT);
    }

    @Subscribe(tags = {
            @Tag(BUS_KEY_FASE_REVISEFRAGMENT)})
    public void getModelUser(CarManagerFaceRequest carManagerFaceRequest) {
        // A null delivery leaves every view and field as it was.
        if (carManagerFaceRequest != null) {
            mCarManagerFaceRequest = carManagerFaceRequest;
            identityNameTV.setText(mCarManagerFaceRequest.getIdCardName());
            identityNoTV.setText(mCarManagerFaceRequest.getIdCardNo());
            String idCardBefore = mCarManagerFaceRequest.getIdCardBefore();
            String idCardBack = mCarManagerFaceRequest.getIdCardBack();

            // The stored file numbers are looked up in two separate tasks; GetImage1 fills the
            // front image and GetImage2 the back one.
            QueryImageNetTask task1 = new QueryImageNetTask(getContext(), 1);
            task1.setFileNo(idCardBefore);
            task1.execute();
            QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 2);
            task2.setFileNo(idCardBack);
            task2.execute();

            // Restoring every field lets an upload resend the saved values unchanged when the user
            // replaces no photo; the validity period changes only through a back capture.
            identityAddress = mCarManagerFaceRequest.getIdCardRegisterAdrs();
            identityStartPeriod = mCarManagerFaceRequest.getIdCardExpiryStart();
            identityEndPeriod = mCarManagerFaceRequest.getIdCardExpiryEnd();
            identityBirth = mCarManagerFaceRequest.getIdCardBirthDate();
            identitySex = mCarManagerFaceRequest.getIdCardSex();
            identityNo = mCarManagerFaceRequest.getIdCardNo();
            identityName = mCarManagerFaceRequest.getIdCardName();
            Log.e("==", mCarManagerFaceRequest.getIdCardBirthDate());
        }
    }

    @Subscribe(tags = {
            @Tag("QueryImageNetTask_QuerySuccessOne")})
    public void GetImage1(final QueryImageModel model) {
        // The blocking fetch runs on its own thread, and only the view update is posted back to
        // the UI thread.
        final String imgIDZhengUrl = URLDecoder.decode(model.getImgUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This assigns the field that the upload check tests, unless a photo was taken
                // meanwhile. A downloaded image therefore counts as a taken photo.
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                // When the fragment is no longer attached there is no activity to post to, so the
                // bitmap is only stored and no view is touched.
                if(getActivity()!=null){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The null test runs on the UI thread, the same thread where the
                            // capture handlers assign this field, so a photo taken before the
                            // download finished is never replaced.
                            if (identityImgZ == null) {
                                identityImgZ = bitmap;
                                identityImgZIB.setImageBitmap(identityImgZ);
                            }
                        }
                    });
                } else if (identityImgZ == null) {
                    identityImgZ = bitmap;
                }

            }
        }).start();

    }

    @Subscribe(tags = {
            @Tag("QueryImageNetTask_QuerySuccessTwo")})
    public void GetImage2(QueryImageModel model) {
        // Mirrors GetImage1 for the back of the card, with the same rule that a captured photo is
        // kept.
        final String imgIDFanUrl = URLDecoder.decode(model.getImgUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDFanUrl);
                if(getActivity()!=null){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (identityImgF == null) {
                                identityImgF = bitmap;
                                identityImgFIB.setImageBitmap(identityImgF);
                            }
                        }
                    });
                } else if (identityImgF == null) {
                    identityImgF = bitmap;
                }

            }
        }).start();
    }

    @Override
    public void init() {

        // A single ButOnClick instance serves all five views and dispatches on the view id.
        identityNameTV = (TextView) getMainView().findViewById(R.id.identity_name);
        identityNoTV = (TextView) getMainView().findViewById(R.id.identity_no);

        ButOnClick butOnClick = new ButOnClick();

        identityImgZIB = (ImageButton) getMainView().findViewById(R.id.identity_img_z);
        identityImgZIB.setOnClickListener(butOnClick);

        identityImgFIB = (ImageButton) getMainView().findViewById(R.id.identity_img_f);
        identityImgFIB.setOnClickListener(butOnClick);

        identityUplpadBut = (Button) getMainView().findViewById(R.id.identity_upload);
        identityUplpadBut.setOnClickListener(butOnClick);
        // Despite the field names, these are text views; tapping them shows a sample photo of each
        // side of the card.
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

        // 100 is the request code both photo buttons use. Any other result code, for example when
        // the user leaves the recogniser, changes nothing.
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    // Both sides share one request code, so identityType is the only thing that
                    // tells them apart.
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
     * Reads the validity period from the back of the card. For example "2010.01.01-2020.01.01"
     * splits into "2010-01-01" and "2020-01-01". An empty period, or one without a dash, ends with
     * a toast and leaves the fields and the image untouched.
     */
    private void handlerIdentityFan(Intent data) {

        // These locals shadow the fields so that a failed parse never overwrites a good value.
        String identityStartPeriod = null;
        String identityEndPeriod = null;

        String time = data.getExtras().getString("idCardPeriod");
        if (!TextUtils.isEmpty(time)) {
            String[] identityPeriod = data.getExtras().getString("idCardPeriod").split("-");
            if (identityPeriod.length > 1) {
                identityStartPeriod = identityPeriod[0].replace(".", "-");
                identityEndPeriod = identityPeriod[1].replace(".", "-");
            }
        }

        if (TextUtils.isEmpty(identityStartPeriod) || TextUtils.isEmpty(identityEndPeriod)) {
            Toast.makeText(getContext(), "您拍摄的照片有误", Toast.LENGTH_SHORT).show();
            return;
        }

        // The fields are assigned only after both dates have passed the check.
        this.identityStartPeriod = identityStartPeriod;
        this.identityEndPeriod = identityEndPeriod;

        byte[] idcardA = data.getExtras().getByteArray("imgByteArray");
        // A captured image replaces whatever is here, including a downloaded image.
        identityImgF = ImageUtils.getBitmap(idcardA, 0);
        identityImgFIB.setImageBitmap(identityImgF);

    }

    /**
     * Reads the front of the card and accepts the result only when name, number, sex, birth date
     * and address are all non-empty. The birth date is converted, for example "1990年01月02日"
     * becomes "1990-01-02".
     */
    private void handlerIdentityZheng(Intent data) {

        String identityName = data.getExtras().getString("idCardName");
        String identityNo = data.getExtras().getString("idCardNo");
        String identitySex = data.getExtras().getString("idCardSex");
        String identityBirth = data.getExtras().getString("idCardBirth");
        String identityAddress = data.getExtras().getString("idCardAddress");

        SimpleDateFormat formater = new SimpleDateFormat("yyyy年MM月dd日");

        try {

            if (!TextUtils.isEmpty(identityBirth)) {
                Date date = formater.parse(identityBirth);
                identityBirth = DateUtils.formatDate("yyyy-MM-dd", date);
            }

        } catch (ParseException e) {
            // An unparsable birth date becomes null, so the check below rejects the whole capture.
            identityBirth = null;
        }


        if (TextUtils.isEmpty(identityName) || TextUtils.isEmpty(identityNo) || TextUtils.isEmpty(identitySex)
                || TextUtils.isEmpty(identityBirth) || TextUtils.isEmpty(identityAddress)) {
            Toast.makeText(getContext(), "您拍摄的信息有误", Toast.LENGTH_SHORT).show();
            return;
        }

        // The fields change only after every value has been validated, so a partial capture keeps
        // the earlier data.
        this.identityName = identityName;
        this.identityNo = identityNo;
        this.identitySex = identitySex;
        this.identityBirth = identityBirth;
        this.identityAddress = identityAddress;

        byte[] idcardA = data.getExtras().getByteArray("imgByteArray");
        identityImgZ = ImageUtils.getBitmap(idcardA, 0);
        identityImgZIB.setImageBitmap(identityImgZ);
        // Only the name and number have views; the other recognised values are held in fields
        // alone.
        identityNameTV.setText(identityName);
        identityNoTV.setText(identityNo);
    }

    /**
     * Bundles the current field values into a CarManagerBase and passes it on; fields that were
     * never set stay null.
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


    /**
     * Copies the bundle into the request received earlier. Each of the three dates is kept only
     * when Utils.ConverToDate returns a non-empty string for it; otherwise it is stored as an
     * empty string.
     */
    public void startNext(CarManagerBase carManagerBase) {


        // The user name and the fixed phone number come from the current user, not from the card.
        final User user = User.getUser();

        mCarManagerFaceRequest.setIdentityImgZheng(carManagerBase.getIdentityImgZ());
        mCarManagerFaceRequest.setIdentityImgFan(carManagerBase.getIdentityImgF());
        mCarManagerFaceRequest.setUserName(user.getUserName());
        mCarManagerFaceRequest.setIdCardNo(carManagerBase.getIdentityNo());
        mCarManagerFaceRequest.setIdCardName(carManagerBase.getIdentityName());
        mCarManagerFaceRequest.setIdCardSex(carManagerBase.getIdentitySex());
        if (!Utils.ConverToDate(carManagerBase.getIdentityBirth()).equals("")) {
            mCarManagerFaceRequest.setIdCardBirthDate(carManagerBase.getIdentityBirth());
        } else {
            mCarManagerFaceRequest.setIdCardBirthDate("");
        }
        if (!Utils.ConverToDate(carManagerBase.getIdentityStartPeriod()).equals("")) {
            mCarManagerFaceRequest.setIdCardExpiryStart(carManagerBase.getIdentityStartPeriod());
        } else {
            mCarManagerFaceRequest.setIdCardExpiryStart("");
        }
        if (!Utils.ConverToDate(carManagerBase.getIdentityEndPeriod()).equals("")) {
            mCarManagerFaceRequest.setIdCardExpiryEnd(carManagerBase.getIdentityEndPeriod());
        } else {
            mCarManagerFaceRequest.setIdCardExpiryEnd("");
        }
        mCarManagerFaceRequest.setIdCardRegisterAdrs(carManagerBase.getIdentityAddress());
        mCarManagerFaceRequest.setFixPhone(user.getPhone_num());
        // The mailbox is cleared here; ReceiveFaceFragment fills it from the postcode field.
        mCarManagerFaceRequest.setMailBox("");

        // Saving under the key that onActivityCreated reads means that returning to this page
        // restores these values; no callback tag is passed here.
        MyApplication.saveModel("KEY_SAVE_MODEL_FACE", mCarManagerFaceRequest, null);
        gotoActivity(ReceiveFaceActivity.class);

    }
    /**
     * Routes taps by view id: the photo buttons launch the recogniser, the two text views show
     * sample dialogs, and the upload button checks for both photos.
     */
    class ButOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.identity_img_z:
                    // Set before launching so that onActivityResult knows which side the result
                    // belongs to.
                    identityType = 1;
                    getBaseActivity().startActivityForResult(new Intent(getBaseActivity(), IdRecActivity.class), 100);
                    break;
                case R.id.wh_3:
                    // Builds a non-cancelable sample dialog that only its own button closes. It is
                    // anchored at the bottom centre, and with bottom gravity lp.y raises it 200
                    // pixels from the bottom edge.
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    final Button button = (Button) view.findViewById(R.id.sl_btn_sure);
                    final ImageView imageView= (ImageView) view.findViewById(R.id.sl_img_set);
                    final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                            .setCancelable(false)
                            .setView(view)
                            .create();
                    Window window = mAlerDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    lp.y = 200;
                    window.setAttributes(lp);
                    // The front sample image; the wh_4 branch differs only in showing the back
                    // sample.
                    imageView.setImageResource(R.mipmap.sfzz);

                    button.setOnClickListener(new View.OnClickListener() {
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
                    // Same dialog as the wh_3 branch, built from separate locals.
                    View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                    final Button button2 = (Button) view2.findViewById(R.id.sl_btn_sure);
                    final ImageView imageView2= (ImageView) view2.findViewById(R.id.sl_img_set);
                    final AlertDialog mAlerDialog2 = new AlertDialog.Builder(getActivity())
                            .setCancelable(false)
                            .setView(view2)
                            .create();
                    Window window2 = mAlerDialog2.getWindow();
                    WindowManager.LayoutParams lp2 = window2.getAttributes();
                    window2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    lp2.y = 200;
                    window2.setAttributes(lp2);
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
                    // Either photo may come from a capture or a download; no text field is checked
                    // here.
                    if (identityImgZ == null || identityImgF == null) {
                        Toast.makeText(getContext(), "请拍摄身份证正反面", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    upload();
                    break;
                default:
                    break;
            }
        }
    }
}
