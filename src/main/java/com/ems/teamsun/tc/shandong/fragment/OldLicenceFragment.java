/*
 * Collects one photo for several vehicle and licence request flows, chosen by the "type" extra
 * read from the host activity's intent. init reads that code and picks labels, and
 * onActivityCreated then registers one bus subscriber for the code's request model and asks
 * MyApplication for the saved model under that subscriber's tag. For some codes the subscriber
 * uses a file number from the model to start an image query, and GetImage1 shows the returned
 * picture. A camera shot arrives through getImage instead. Pressing upload writes the held bitmap
 * into the model, saves it under the same key, and opens the next screen. Codes come in pairs
 * ("2"/"b", "7"/"g", "8"/"h", "9"/"i", "10"/"j"); within a pair, only the letter code queries an
 * existing image.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarSelectActivity;
import com.ems.teamsun.tc.shandong.activity.MotoSelectActivity;
import com.ems.teamsun.tc.shandong.activity.OrderResidenceActivity;
import com.ems.teamsun.tc.shandong.activity.VehicleTypeActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerDamageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerExpirationRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerOverageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerRenewalRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerTemporaryRequest;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.squareup.picasso.Picasso;

import java.net.URLDecoder;

public class OldLicenceFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bus tags for the five request models. Each value is the tag one inner subscriber listens on,
     * and onActivityCreated passes the same value to MyApplication.getModel.
     */
    public static final String BUS_KEY_OLD_DAMAGE_LICENCE = "BUS_KEY_OLD_DAMAGE_LICENCE";
    public static final String BUS_KEY_OLD_EXPRI = "BUS_KEY_OLD_EXPRI";
    public static final String BUS_KEY_OLD_LICENCE = "BUS_KEY_OLD_LICENCEcar";
    public static final String BUS_KEY_OLD_OVER_LICENCE = "BUS_KEY_OLD_OVER_LICENCE";
    public static final String BUS_KEY_TEMPORARY = "BUS_KEY_TEMPORARYC";
    private Button button_upload;                  //上传按钮
    private ImageButton imageButton_old;                //相机拍摄图片
    private ImageView imageView_jh;
    private TextView imageView_wh;                      //样例
    /**
     * Intent code set in init. Every later branch in this class compares against it, so init must
     * run before onActivityCreated, onClick and onDestroyView.
     */
    private String type;
    private TextView textView;
    /**
     * Filled only by getImage. Uploads read bitmap1 instead.
     */
    private byte[] imageBytes;
    private Bitmap bitmap;
    /**
     * The bitmap that upload writes into the request model. It is set from a camera shot, or from
     * a downloaded image if no shot has been stored yet.
     */
    private Bitmap bitmap1;
    /**
     * Plate type copied from the renewal model for code "b" only. It picks the next activity on
     * upload.
     */
    private String carTypeCode;
    private RelativeLayout relativeLayout;
    private TextView textView_titel;
    private TextView textView_down;
    /**
     * Request models received from the bus. Only the one matching the current code is assigned, so
     * the others stay null for this fragment's life.
     */
    private CarManagerRenewalRequest mCarManagerRenewalRequest;
    private CarManagerDamageRequest mCarManagerDamageRequest;
    private CarManagerExpirationRequest mCarManagerExpirationRequest;
    private CarManagerOverageRequest mCarManagerOverageRequest;
    private CarManagerTemporaryRequest mCarManagerTemporaryRequest;
    /**
     * One subscriber holder per code pair. onActivityCreated creates and registers only the holder
     * for the current code, and onDestroyView unregisters that same holder.
     */
    MyEventMsg myEventMsg;
    MyEventMsgS myEventMsgS;
    MyEventMsgSE myEventMsgSE;
    MyEventMsgSEe myEventMsgSEe;
    MyEvent myEvent;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The five branches map each code pair to a subscriber, a saved-model key and a bus tag.
        // For example, "8" or "h" registers MyEventMsgSE and asks for "KEY_SAVE_MODEL_EXPIRE" on
        // BUS_KEY_OLD_EXPRI. A code outside all pairs registers nothing.
        if (type.equals("2") || type.equals("b")) {
            myEventMsg = new MyEventMsg();
            // Registration comes before getModel so the subscriber is already listening on the tag
            // that getModel is given.
            RxBus.get().register(myEventMsg);
            MyApplication.getModel("KEY_SAVE_MODEL_RENEWAL", BUS_KEY_OLD_LICENCE);
        }else if(type.equals("7") || type.equals("g")){
            Log.e("gggggg", "gggggg");
            myEventMsgS = new MyEventMsgS();
            RxBus.get().register(myEventMsgS);
            MyApplication.getModel("KEY_SAVE_MODEL_DAMAGED", BUS_KEY_OLD_DAMAGE_LICENCE);
        }else if(type.equals("8") || type.equals("h")){
            myEventMsgSE = new MyEventMsgSE();
            RxBus.get().register(myEventMsgSE);
            MyApplication.getModel("KEY_SAVE_MODEL_EXPIRE", BUS_KEY_OLD_EXPRI);
        }else if(type.equals("9") || type.equals("i")){
            myEventMsgSEe = new MyEventMsgSEe();
            RxBus.get().register(myEventMsgSEe);
            MyApplication.getModel("KEY_SAVE_MODEL_OVER", BUS_KEY_OLD_OVER_LICENCE);
        }else if(type.equals("10") || type.equals("j")){
            myEvent = new MyEvent();
            RxBus.get().register(myEvent);
            MyApplication.getModel("KEY_SAVE_MODEL_TEMPORARY", BUS_KEY_TEMPORARY);
        }
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_old_licence;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_driving_mesg_collect;
    }
    //查询图片成功后显示
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess11")})

    public void GetImage1(final QueryImageModel queryImageModel) {
        // The URL from the query result is decoded before use, and Picasso shows it straight away
        // in the photo button.
        final String imgIDZhengUrl = URLDecoder.decode(queryImageModel.getImgUrl());
        Picasso.with(getContext()).load(imgIDZhengUrl).into(imageButton_old);
        // A second copy of the image is fetched as a Bitmap on a worker thread, so that upload has
        // a bitmap to save.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap loaded = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                // The fragment may have been detached by the time the download ends. A null result
                // or a missing activity drops the bitmap.
                if (loaded != null && getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread like getImage, so the check and the assignment
                            // do not race with it. A camera shot stored first is kept, and the
                            // download only fills an empty slot.
                            if (bitmap1 == null) {
                                bitmap1 = loaded;
                            }
                        }
                    });
                }
            }
        }).start();
        // Hiding imageView_jh is the flag onClick checks to allow upload.
        textView.setVisibility(View.GONE);
        imageView_jh.setVisibility(View.GONE);

    }
    /**
     * Takes a new camera photo. It always replaces bitmap1, even one filled from a download, and
     * it hides the same placeholders as GetImage1, which unlocks upload.
     */
    public void getImage(Bitmap bitmap, byte[] imageBytes){
        this.bitmap = bitmap;
        this.imageBytes = imageBytes;
        bitmap1 = bitmap;
        imageButton_old.setImageBitmap(bitmap);
        textView.setVisibility(View.GONE);
        imageView_jh.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        //获取Intent数据
        type = getBaseActivity().getIntent().getStringExtra("type");
        Log.e("type", type);

        button_upload = (Button) getMainView().findViewById(R.id.btn_updata_old);
        textView = (TextView) getMainView().findViewById(R.id.text_old);
        textView_titel = (TextView) getMainView().findViewById(R.id.textview_titel);
        textView_down = (TextView) getMainView().findViewById(R.id.tv_down);
        imageView_jh = (ImageView) getMainView().findViewById(R.id.image_old);
        imageView_wh = (TextView) getMainView().findViewById(R.id.img_wh);
        imageButton_old = (ImageButton) getMainView().findViewById(R.id.identity_img_old);
        relativeLayout = (RelativeLayout) getMainView().findViewById(R.id.relayout_old);
        // Codes in the damage, expiry and overage pairs ask for a licence photo. The "10"/"j" pair
        // asks for a certificate photo. Other codes keep the layout's own texts.
        if(type.equals("7") || type.equals("g") || type.equals("8") || type.equals("h") || type.equals("9") || type.equals("i")){
            textView_titel.setText("旧驾驶证正、副证照片（平放桌面）");
            textView.setText("");
            textView_down.setText("请将旧驾驶证正、副证拍摄在同一照片内");
        }else if(type.equals("10") || type.equals("j")){
            textView_titel.setText("机动车出厂合格证或货物进口证明书照片");
            textView.setText("");
            textView_down.setText("机动车出厂合格证或货物进口证明书照片");
        }
        // 点击事件
        imageButton_old.setOnClickListener(this);
        imageView_wh.setOnClickListener(this);
        button_upload.setOnClickListener(this);
    }

    @Override
    public void close() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_wh:
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                final Button button = (Button) view.findViewById(R.id.sl_btn_sure);
                final ImageView imageView = (ImageView) view.findViewById(R.id.sl_img_set);
                // The sample dialog is not cancelable, so only its own button, set up below,
                // closes it.
                final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
                Window window = mAlerDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER);
                // With bottom gravity, y lifts the dialog 200 pixels above the bottom edge.
                lp.y = 200;
                window.setAttributes(lp);
                // The sample image follows the same code groups as the labels in init, and every
                // other code falls back to R.mipmap.jpz.
                if (type.equals("7") || type.equals("8") || type.equals("9") || type.equals("g") || type.equals("h") || type.equals("i") ) {
                    imageView.setImageResource(R.mipmap.jsz);
                }else if(type.equals("10") || type.equals("j")){
                    imageView.setImageResource(R.mipmap.jdccc);
                }else {
                    imageView.setImageResource(R.mipmap.jpz);
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlerDialog.dismiss();
                    }
                });
                mAlerDialog.show();
                break;
            case R.id.btn_updata_old:
                // Upload goes ahead only once a photo has been shown, because GetImage1 and
                // getImage both set imageView_jh to GONE. Otherwise a toast asks for a photo.
                if (imageView_jh.getVisibility() == View.GONE) {
                    // Each branch writes bitmap1 into its code's model and saves it under the same
                    // key onActivityCreated loaded from. It then starts the next activity with the
                    // same "type" code, so the next screen can follow the same flow.
                    if (type.equals("2")) {
                        mCarManagerRenewalRequest.setOldlicenceImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", mCarManagerRenewalRequest, null);
                        Intent intent1 = new Intent(getActivity(), VehicleTypeActivity.class);
                        intent1.putExtra("type", "2");
                        startActivity(intent1);
                    }else if(type.equals("b")){
                        mCarManagerRenewalRequest.setOldlicenceImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", mCarManagerRenewalRequest, null);
                        // The car plate codes go to CarSelectActivity and the motorcycle plate
                        // codes go to MotoSelectActivity. Any other plate code saves the model but
                        // starts no activity.
                        if(carTypeCode.equals("CAR_BLUE") || carTypeCode.equals("CAR_YELLOW") || carTypeCode.equals("CAR_GREEN") || carTypeCode.equals("CAR_YELLOW_GREEN")){
                            Intent intent1 = new Intent(getActivity(), CarSelectActivity.class);
                            intent1.putExtra("type", "b");
                            startActivity(intent1);
                        }else if(carTypeCode.equals("MTCYC_BLUE") || carTypeCode.equals("MTCYC_YELLOW") ){
                            Intent intent1 = new Intent(getActivity(), MotoSelectActivity.class);
                            intent1.putExtra("type", "b");
                            startActivity(intent1);
                        }

                    }else if(type.equals("7")){
                        mCarManagerDamageRequest.setOldDrivingLicenseImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_DAMAGED", mCarManagerDamageRequest, null);
                        Intent intent1 = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent1.putExtra("type", "7");
                        startActivity(intent1);
                    }else if(type.equals("g")){
                        mCarManagerDamageRequest.setOldDrivingLicenseImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_DAMAGED", mCarManagerDamageRequest, null);
                        Intent intent1 = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent1.putExtra("type", "g");
                        startActivity(intent1);
                    }else if(type.equals("8")){
                        mCarManagerExpirationRequest.setOldDrivingLicenseImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_EXPIRE", mCarManagerExpirationRequest, null);
                        Intent intent1 = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent1.putExtra("type", "8");
                        startActivity(intent1);
                    }else if(type.equals("h")){
                        mCarManagerExpirationRequest.setOldDrivingLicenseImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_EXPIRE", mCarManagerExpirationRequest, null);
                        Intent intent1 = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent1.putExtra("type", "h");
                        startActivity(intent1);
                    }else if(type.equals("9")){
                        mCarManagerOverageRequest.setOldDrivingLicenseImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_OVER", mCarManagerOverageRequest, null);
                        Intent intent1 = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent1.putExtra("type", "9");
                        startActivity(intent1);
                    }else if(type.equals("i")){
                        mCarManagerOverageRequest.setOldDrivingLicenseImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_OVER", mCarManagerOverageRequest, null);
                        Intent intent1 = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent1.putExtra("type", "i");
                        startActivity(intent1);
                    }else if(type.equals("10")){
                        mCarManagerTemporaryRequest.setFactoryCertificateImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", mCarManagerTemporaryRequest, null);
                        Intent intent1 = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent1.putExtra("type", "10");
                        startActivity(intent1);
                    }else if(type.equals("j")){
                        mCarManagerTemporaryRequest.setFactoryCertificateImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", mCarManagerTemporaryRequest, null);
                        Intent intent1 = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent1.putExtra("type", "j");
                        startActivity(intent1);
                    }
                } else {
                    Toast.makeText(getActivity(), "请添加您的照片", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.identity_img_old:
                // The photo comes back through getImage.
                getBaseActivity().getImageFromCamera();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the branch chosen in onActivityCreated for the same code, so each registered
        // holder is unregistered exactly once.
        if(type.equals("2") || type.equals("b")){
            RxBus.get().unregister(myEventMsg);
        }else if(type.equals("7") || type.equals("g")){
            RxBus.get().unregister(myEventMsgS);
        }else if(type.equals("8") || type.equals("h")){
            RxBus.get().unregister(myEventMsgSE);
        }else if(type.equals("9") || type.equals("i")){
            RxBus.get().unregister(myEventMsgSEe);
        }else if(type.equals("10") || type.equals("j")){
            RxBus.get().unregister(myEvent);
        }
    }

    /**
     * Receives the renewal model for codes "2" and "b". A null model is ignored and leaves
     * mCarManagerRenewalRequest unset.
     */
    public class MyEventMsg {
        @Subscribe(
                tags = {
                        @Tag(BUS_KEY_OLD_LICENCE)
                }
        )
        public void getModelUser(CarManagerRenewalRequest carManagerRenewalRequest) {
            if (null != carManagerRenewalRequest) {
                mCarManagerRenewalRequest = carManagerRenewalRequest;
                // Only "b" starts from an existing record. It keeps the plate type for onClick and
                // queries the stored image by its old-licence number. Query number 11 matches the
                // tag GetImage1 listens on.
                if (type.equals("b")) {
                    carTypeCode = mCarManagerRenewalRequest.getLicensePlateType();
                    String idCardBefore = mCarManagerRenewalRequest.getOldLicence();
                    QueryImageNetTask queryImageNetTask = new QueryImageNetTask(getContext(), 11);
                    queryImageNetTask.setFileNo(idCardBefore);
                    queryImageNetTask.execute();
                }
            }
        }
    }

    /**
     * Damage model subscriber. For "g", the old driving-licence image number from the model drives
     * the image query.
     */
    public class MyEventMsgS {
        @Subscribe(
                tags = {
                        @Tag(BUS_KEY_OLD_DAMAGE_LICENCE)
                }
        )
        public void getModelUser(CarManagerDamageRequest carManagerDamageRequest) {
            if (null != carManagerDamageRequest) {
                mCarManagerDamageRequest = carManagerDamageRequest;
                if (type.equals("g")) {
                    String idCardBefore = mCarManagerDamageRequest.getOldDrivingImg();
                    QueryImageNetTask queryImageNetTask = new QueryImageNetTask(getContext(), 11);
                    queryImageNetTask.setFileNo(idCardBefore);
                    queryImageNetTask.execute();
                }
            }
        }
    }

    /**
     * Expiry model subscriber. It reads the number from the parameter, which is the same object it
     * has just stored.
     */
    public class MyEventMsgSE {
        @Subscribe(
                tags = {
                        @Tag(BUS_KEY_OLD_EXPRI)
                }
        )
        public void getModelUser(CarManagerExpirationRequest carManagerExpirationRequest) {
            if (null != carManagerExpirationRequest) {
                mCarManagerExpirationRequest = carManagerExpirationRequest;
                if (type.equals("h")) {
                    String idCardBefore = carManagerExpirationRequest.getOldDrivingImg();
                    QueryImageNetTask queryImageNetTask = new QueryImageNetTask(getContext(), 11);
                    queryImageNetTask.setFileNo(idCardBefore);
                    queryImageNetTask.execute();
                }
            }
        }
    }

    /**
     * Overage model subscriber. For "i" it queries the old driving-licence image the same way.
     */
    public class MyEventMsgSEe {
        @Subscribe(
                tags = {
                        @Tag(BUS_KEY_OLD_OVER_LICENCE)
                }
        )
        public void getModelUser(CarManagerOverageRequest carManagerOverageRequest) {
            if (null != carManagerOverageRequest) {
                mCarManagerOverageRequest = carManagerOverageRequest;
                if (type.equals("i")) {
                    String idCardBefore = mCarManagerOverageRequest.getOldDrivingImg();
                    QueryImageNetTask queryImageNetTask = new QueryImageNetTask(getContext(), 11);
                    queryImageNetTask.setFileNo(idCardBefore);
                    queryImageNetTask.execute();
                }
            }
        }
    }

    /**
     * Temporary model subscriber. For "j" the query uses the factory certificate number, and the
     * image found fills the certificate photo.
     */
    public class MyEvent {
        @Subscribe(
                tags = {
                        @Tag(BUS_KEY_TEMPORARY)
                }
        )
        public void getModelUser(CarManagerTemporaryRequest carManagerTemporaryRequest) {
            if (null != carManagerTemporaryRequest) {
                mCarManagerTemporaryRequest = carManagerTemporaryRequest;
                if (type.equals("j")) {
                    String idCardBefore = mCarManagerTemporaryRequest.getFactoryCertificateNo();
                    QueryImageNetTask queryImageNetTask = new QueryImageNetTask(getContext(), 11);
                    queryImageNetTask.setFileNo(idCardBefore);
                    queryImageNetTask.execute();
                }
            }
        }
    }
}
