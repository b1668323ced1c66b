/*
 * Collects one driving-licence or insurance photo for a family of vehicle-service flows, chosen by
 * the "type" string in the host activity's intent. On activity creation it registers at most one
 * inner subscriber on RxBus and calls MyApplication.getModel with a save key and that subscriber's
 * tag. The subscriber keeps the delivered request model and, for the letter codes, starts a
 * QueryImageNetTask with id 11; GetImage1 handles the matching success tag by downloading and
 * showing an earlier stored image. A new photo comes in through getImage after the camera or album
 * button is used. The upload button writes the current image into the kept model, saves it and
 * starts the next activity, and onDestroyView unregisters the subscriber chosen at creation.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.DrivingActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingLicenseActivity;
import com.ems.teamsun.tc.shandong.activity.OldLicenceActivity;
import com.ems.teamsun.tc.shandong.activity.OrderResidenceActivity;
import com.ems.teamsun.tc.shandong.activity.ProveForAmyActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerDamageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerExpirationRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerLossRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerOverageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerTemporaryRequest;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverBodyRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverCheckRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverInfoRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverSafeRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerPostPoneChangRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerShiftToChangeRequest;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.io.File;
import java.net.URLDecoder;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The layout and title come from settingViewById and settingTitleTextById. The views and the type
 * field are set only in init, so init must run before onActivityCreated, getImage or any click:
 * each of those reads type or the views without a null check.
 */
public class DrivingUseFragment extends BaseFragment implements View.OnClickListener {
    private Button button_upload;
    private ImageButton imageButton_old;
    private RelativeLayout relativeLayout ;
    private LinearLayout linearLayout_msg;
    private ImageView imageView_jh;
    private TextView imageView_wh,textView;
    /**
     * Last photo handed to getImage, kept with its imageBytes. Upload never reads this field; it
     * reads bitmap1.
     */
    private Bitmap bitmap;
    /**
     * Image the upload button stores. getImage sets it, and so does GetImage1, but only while no
     * photo has been chosen yet.
     */
    private Bitmap bitmap1;
    private byte[] imageBytes;

    /**
     * One request model per flow. Each stays null until its subscriber receives a non-null model.
     * The upload branch for a type dereferences its model without a check, so that model must
     * already have been delivered when upload is tapped.
     */
    private CarManagerLossRequest mCarManagerLossRequest;
    private CarManagerDamageRequest mCarManagerDamageRequest;
    private CarManagerExpirationRequest mcarManagerExpirationRequest;
    private CarManagerOverageRequest mCarManagerOverageRequest;
    private CarManagerTemporaryRequest mCarManagerTemporaryRequest;
    private CarManagerShiftToChangeRequest mCarManagerShiftToChangeRequest;
    private CarManagerPostPoneChangRequest mCarManagerPostPoneChangRequest;
    private CarManagerDriverCheckRequest mCarManagerDriverCheckRequest;
    private CarManagerDriverBodyRequest mCarManagerDriverBodyRequest;
    private CarManagerDriverInfoRequest mCarManagerDriverInfoRequest;
    private CarManagerDriverSafeRequest mCarManagerDriverSafeRequest;

    private TextView textView2,tv_cancel_title1;
    private ImageView imageView_jh2;
    private RelativeLayout relativeLayout2;
    private ImageButton imageButton_old2;
    /**
     * Read once in init from the intent extra "type" and compared with equals everywhere, so it
     * must be non-null. Paired codes such as "6" and "f" share a subscriber, tag and model. Only
     * the letter code of each pair triggers the earlier-image query.
     */
    private String type;
    /**
     * Read from the intent extra "delayType". For "l", "m" and "n" the subscriber replaces it with
     * the value stored in the model. For every delay code upload copies it into the model, and for
     * "l", "m" and "n" upload also routes on whether it equals "1".
     */
    private String delayType;

    //终端照相的flag
    private static final int REQUEST_CODE_CAPTURE_CAMEIA = 0x1001;
    //相册选择图片的flag
    private static final int REQUEST_CODE_PICK_IMAGE = 0x1002;
    //图片uri
    private Uri imageUri;
    //输出文件
    private File outputImage;
    //存放文件的链接
    private String file;

    //驾驶证的存值字符串
    public static final String BUS_KEY_INFO = "bushi_key_driving_info";
    /**
     * BUS_KEY_INFO and BUS_KEY_SAFE are the only tags that a subscriber annotation references by
     * constant, in MyEventinfo and MyEventsafe.
     */
    public static final String BUS_KEY_SAFE = "bushi_key_driving_safe";
    public static final String BUS_KEY_LOSS_LICENCE = "BUS_KEY_use_LICENCEcar";
    public static final String BUS_KEY_DAMA_LICENCE = "BUS_KEY_use_d_LICENCEcar";
    public static final String BUS_KEY_USE_EXP = "BUS_KEY_USE_EXP";
    public static final String BUS_KEY_USE_D_OVER = "BUS_KEY_USE_D_OVER";
    public static final String BUS_KEY_TEMPORARY = "BUS_KEY_TEMPORARYB";
    public static final String BUS_KEY_SHIFT = "BUS_KEY_SHIFT";
    public static final String BUS_KEY_POST_PONE_CHANGE = "BUS_KEY_POST_PONE_CHANGE";
    public static final String BUS_KEY_POST_PONE_EXAMIAN = "BUS_KEY_POST_PONE_EXAMIAN";
    public static final String BUS_KEY_POST_PONE_SUBMIT = "BUS_KEY_POST_PONE_SUBMIT";

    /**
     * Subscriber instances. onActivityCreated creates and registers at most one of them, and
     * onDestroyView unregisters that same field, so the rest stay null for the fragment's life.
     */
    MyEventMsg myEventMsg;
    MyEventMsgs myEventMsgs;
    MyEventMsgz myEventMsgz;
    MyEventMsgzz myEventMsgzz;
    MyEventMsga myEventMsga;
    MyEventShift myEventShift;
    MyEventPostPoneChange myEventPostPoneChange;
    MyEventPostPoneExamine myEventPostPoneExamine;
    MyEventPostPoneSubmit myEventPostPoneSubmit;
    MyEventinfo myEventinfo;
    MyEventsafe myEventsafe;
    /**
     * Registration happens before getModel, so the subscriber already listens on the tag handed to
     * getModel. A type that matches no branch registers nothing and leaves every request field
     * null.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each branch pairs a save key with the tag its own subscriber uses. For example, "8" or
        // "h" registers MyEventMsgz on BUS_KEY_USE_EXP and asks for KEY_SAVE_MODEL_EXPIRE.
        if (type.equals("6") || type.equals("f")) {
            myEventMsg = new MyEventMsg();
            RxBus.get().register(myEventMsg);
            MyApplication.getModel("KEY_SAVE_MODEL_LOSTLICENSE",BUS_KEY_LOSS_LICENCE);
        }else if (type.equals("7")||type.equals("g")){
            myEventMsgs = new MyEventMsgs();
            RxBus.get().register(myEventMsgs);
            MyApplication.getModel("KEY_SAVE_MODEL_DAMAGED",BUS_KEY_DAMA_LICENCE);
        }else if (type.equals("8")||type.equals("h")){
            myEventMsgz = new MyEventMsgz();
            RxBus.get().register(myEventMsgz);
            MyApplication.getModel("KEY_SAVE_MODEL_EXPIRE",BUS_KEY_USE_EXP);
        }else if (type.equals("9")||type.equals("i")){
            myEventMsgzz = new MyEventMsgzz();
            RxBus.get().register(myEventMsgzz);
            MyApplication.getModel("KEY_SAVE_MODEL_OVER",BUS_KEY_USE_D_OVER);
        }else if (type.equals("10")||type.equals("j")){
            myEventMsga = new MyEventMsga();
            RxBus.get().register(myEventMsga);
            MyApplication.getModel("KEY_SAVE_MODEL_TEMPORARY",BUS_KEY_TEMPORARY);
        }else if (type.equals("11")||type.equals("k")){
            myEventShift = new MyEventShift();
            RxBus.get().register(myEventShift);
            MyApplication.getModel("KEY_SAVE_MODEL_SHIFT",BUS_KEY_SHIFT);
        }else if (type.equals("12")||type.equals("l")||type.equals("122")){
            myEventPostPoneChange = new MyEventPostPoneChange();
            RxBus.get().register(myEventPostPoneChange);
            MyApplication.getModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE",BUS_KEY_POST_PONE_CHANGE);
        }else if (type.equals("13")||type.equals("133")||type.equals("m")){
            myEventPostPoneExamine = new MyEventPostPoneExamine();
            RxBus.get().register(myEventPostPoneExamine);
            MyApplication.getModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE",BUS_KEY_POST_PONE_EXAMIAN);
        }else if (type.equals("14")||type.equals("144")||type.equals("n")){
            myEventPostPoneSubmit = new MyEventPostPoneSubmit();
            RxBus.get().register(myEventPostPoneSubmit);
            MyApplication.getModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT",BUS_KEY_POST_PONE_SUBMIT);
        }else if (type.equals("15")||type.equals("o")){
            myEventinfo = new MyEventinfo();
            RxBus.get().register(myEventinfo);
            MyApplication.getModel("KEY_SAVE_MODEl_INFO",BUS_KEY_INFO);
        }else if (type.equals("16")||type.equals("p")){
            myEventsafe = new MyEventsafe();
            RxBus.get().register(myEventsafe);
            MyApplication.getModel("KEY_SAVE_MODEL_SAFE",BUS_KEY_SAFE);
        }
    }
    /**
     * Receives a newly taken or picked photo and shows it on both image buttons. It then hides
     * both placeholder texts and images. Upload checks the hidden imageView_jh to accept the
     * photo, and GetImage1 checks it to avoid overwriting the photo with a download. It touches
     * views, so it must run on the UI thread after init.
     */
    public void getImage(Bitmap bitmap,byte[] imageBytes){
        this.bitmap = bitmap;
        this.imageBytes = imageBytes;
        bitmap1 = bitmap;
        imageButton_old.setImageBitmap(bitmap);
        imageButton_old2.setImageBitmap(bitmap);
        textView.setVisibility(View.GONE);
        imageView_jh.setVisibility(View.GONE);
        textView2.setVisibility(View.GONE);
        imageView_jh2.setVisibility(View.GONE);
    }
    /**
     * Handles the success tag ending in 11, the same id every subscriber here passes to
     * QueryImageNetTask. It decodes the returned URL, downloads the bitmap on a new thread and
     * posts the view update back to the UI thread.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess11")})
    public void GetImage1(QueryImageModel model) {
        final String imgIDZhengUrl;
        // URLDecoder.decode(String) turns %xx escapes into characters using the platform default
        // charset and turns '+' into a space. For example, "a%2Fb+c" becomes "a/b c".
        imgIDZhengUrl = URLDecoder.decode(model.getImgUrl());
        Log.e("返回地址",model.getImgUrl());
        Log.e("URL",imgIDZhengUrl);
        // The null check only picks a log message; the download below runs either way.
        if (imgIDZhengUrl==null){
            Log.e("url","url==null");
        }else{
            Log.e("url",model.getImgUrl());
        }

        // The network fetch runs on its own thread with no cancellation. It can therefore finish
        // after the fragment has left its activity, which is why getActivity is checked below.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap downloaded = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                // A null bitmap or a detached fragment drops the result without any message. Views
                // may only be changed on the UI thread, hence runOnUiThread.
                if (downloaded != null && getActivity() != null){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A photo taken while downloading is kept.
                            if (imageView_jh.getVisibility() == View.GONE) {
                                return;
                            }
                            // Reaching this point means the placeholder is still visible and no
                            // photo was chosen. The download then becomes the upload image, and
                            // hiding the placeholders makes upload accept it.
                            bitmap1 = downloaded;
                            imageButton_old.setImageBitmap(bitmap1);
                            imageButton_old2.setImageBitmap(bitmap1);
                            textView.setVisibility(View.GONE);
                            imageView_jh.setVisibility(View.GONE);
                            textView2.setVisibility(View.GONE);
                            imageView_jh2.setVisibility(View.GONE);
                        }
                    });
                }

            }
        }).start();
    }
    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public DrivingUseFragment() {
    }
    @Override
    public int settingViewById() {
        return R.layout.fragment_driving_use;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_driving_mesg_collect;
    }

    /**
     * Reads both intent extras and binds every view. It then adjusts the layout for the insurance
     * group and the licence-photo group and routes all four clickable views to onClick.
     */
    @Override
    public void init() {
        type = getBaseActivity().getIntent().getStringExtra("type");
        delayType = getBaseActivity().getIntent().getStringExtra("delayType");
        Log.e("DrivingUseFragment",type);
        button_upload = (Button) getMainView().findViewById(R.id.btn_updata_old);
        textView = (TextView) getMainView().findViewById(R.id.text_old);
        tv_cancel_title1 = (TextView) getMainView().findViewById(R.id.tv_cancel_title1);
        imageView_jh = (ImageView)getMainView().findViewById(R.id.image_old);
        imageView_wh = (TextView) getMainView().findViewById(R.id.img_wh);
        imageButton_old = (ImageButton)getMainView().findViewById(R.id.identity_img_old);
        relativeLayout =  (RelativeLayout)getMainView().findViewById(R.id.relayout_old);
        relativeLayout2 =  (RelativeLayout)getMainView().findViewById(R.id.relayout_old2);
        imageButton_old2 = (ImageButton) getMainView().findViewById(R.id.identity_img_old2);
        imageView_jh2 = (ImageView)getMainView().findViewById(R.id.image_old2);
        textView2 = (TextView) getMainView().findViewById(R.id.text_old2);
        linearLayout_msg = (LinearLayout) getMainView().findViewById(R.id.linlayout_msg);

        // Codes "10" and "j" collect an insurance policy photo. The message area and second panel
        // become GONE and take no space, only the first panel stays, and its hint text is cleared.
        if (type.equals("10")||type.equals("j")){
            linearLayout_msg.setVisibility(View.GONE);
            relativeLayout2.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
            tv_cancel_title1.setText("有效的交强险保单照片");
            textView.setText("");
        }
        // The delay, info and safe codes ask for one photo with both sides of the licence in the
        // same frame. Here linearLayout_msg becomes INVISIBLE and keeps its space, unlike the GONE
        // used for "10" and "j". Only the first panel is forced visible.
        if (type.equals("12")||type.equals("l")||type.equals("122")||type.equals("13")||type.equals("133")||type.equals("m")
                ||type.equals("15")||type.equals("o")||type.equals("16")||type.equals("p")||type.equals("14")||type.equals("n")||type.equals("144")){
            relativeLayout2.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
            linearLayout_msg.setVisibility(View.INVISIBLE);
            tv_cancel_title1.setText("驾驶证正、副证照片（平放桌面）");
            textView.setText("请将驾驶证正、副证拍摄在同一框内");
        }
        // Both image buttons, the example link and upload all share the onClick below, which
        // switches on the view id.
        imageButton_old.setOnClickListener(this);
        imageButton_old2.setOnClickListener(this);
        imageView_wh.setOnClickListener(this);
        button_upload.setOnClickListener(this);

    }

    @Override
    public void close() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.identity_img_old:
                // Starts capture through the host activity. The fragment only sees the photo once
                // getImage is called with it.
                getBaseActivity().getImageFromCamera();
                break;
            case  R.id.btn_updata_old:
                // 任一占位图已隐藏说明已选择照片
                if (imageView_jh.getVisibility() == View.GONE || imageView_jh2.getVisibility() == View.GONE) {
                    // Every branch follows one pattern: put bitmap1 into the type's model, save it
                    // under its key with null as the third argument, then start the next activity
                    // with a "type" extra. A type with no branch passes the photo check but does
                    // nothing.
                    if (type.equals("6")){
                        // Codes 6 to 9, f to i, 11 and k store the image resized by scaleBitmap.
                        // All other codes store bitmap1 at its captured or downloaded size.
                        mCarManagerLossRequest.setDrivingLicenseImg(scaleBitmap(bitmap1));
                        MyApplication.saveModel("KEY_SAVE_MODEL_LOSTLICENSE",mCarManagerLossRequest,null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type","6");
                        startActivity(intent);
                    } else if (type.equals("f")){
                        mCarManagerLossRequest.setDrivingLicenseImg(scaleBitmap(bitmap1));
                        // Only "f" saves under KEY_SAVE_MODEL_RENEWAL, while onActivityCreated
                        // requested its model under KEY_SAVE_MODEL_LOSTLICENSE.
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL",mCarManagerLossRequest,null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type","f");
                        startActivity(intent);
                    } else if (type.equals("7")){
                        mCarManagerDamageRequest.setDrivingLicenseImg(scaleBitmap(bitmap1));
                        MyApplication.saveModel("KEY_SAVE_MODEL_DAMAGED",mCarManagerDamageRequest,null);
                        Intent  intent = new Intent(getActivity(), OldLicenceActivity.class);
                        intent.putExtra("type","7");
                        startActivity(intent);
                    } else if (type.equals("g")){
                        mCarManagerDamageRequest.setDrivingLicenseImg(scaleBitmap(bitmap1));
                        MyApplication.saveModel("KEY_SAVE_MODEL_DAMAGED",mCarManagerDamageRequest,null);
                        Intent intent = new Intent(getActivity(), OldLicenceActivity.class);
                        intent.putExtra("type","g");
                        startActivity(intent);
                    } else if (type.equals("8")){
                        mcarManagerExpirationRequest.setDrivingLicenseImg(scaleBitmap(bitmap1));
                        MyApplication.saveModel("KEY_SAVE_MODEL_EXPIRE",mcarManagerExpirationRequest,null);
                        Intent intent = new Intent(getActivity(), OldLicenceActivity.class);
                        intent.putExtra("type","8");
                        startActivity(intent);
                    }else if (type.equals("h")){
                        mcarManagerExpirationRequest.setDrivingLicenseImg(scaleBitmap(bitmap1));
                        MyApplication.saveModel("KEY_SAVE_MODEL_EXPIRE",mcarManagerExpirationRequest,null);
                        Intent intent = new Intent(getActivity(), OldLicenceActivity.class);
                        intent.putExtra("type","h");
                        startActivity(intent);
                    } else if (type.equals("9")){
                        mCarManagerOverageRequest.setDrivingLicenseImg(scaleBitmap(bitmap1));
                        MyApplication.saveModel("KEY_SAVE_MODEL_OVER",mCarManagerOverageRequest,null);
                        Intent intent  = new Intent(getActivity(), OldLicenceActivity.class);
                        intent.putExtra("type","9");
                        startActivity(intent);
                    } else if (type.equals("i")){
                        mCarManagerOverageRequest.setDrivingLicenseImg(scaleBitmap(bitmap1));
                        MyApplication.saveModel("KEY_SAVE_MODEL_OVER",mCarManagerOverageRequest,null);
                        Intent intent  = new Intent(getActivity(), OldLicenceActivity.class);
                        intent.putExtra("type","i");
                        startActivity(intent);
                    } else if (type.equals("10")){
                        // The insurance flows store the photo through setInsuranceImg instead of a
                        // licence image field.
                        mCarManagerTemporaryRequest.setInsuranceImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY",mCarManagerTemporaryRequest,null);
                        Intent intent = new Intent(getActivity(), OldLicenceActivity.class);
                        intent.putExtra("type","10");
                        startActivity(intent);
                    } else if (type.equals("j")){
                        mCarManagerTemporaryRequest.setInsuranceImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY",mCarManagerTemporaryRequest,null);
                        Intent intent = new Intent(getActivity(), OldLicenceActivity.class);
                        intent.putExtra("type","j");
                        startActivity(intent);
                    } else if (type.equals("11")){
                        mCarManagerShiftToChangeRequest.setDriveFaceImg(scaleBitmap(bitmap1));
                        MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT",mCarManagerShiftToChangeRequest,null);
                        Intent intent = new Intent(getActivity(), DrivingActivity.class);
                        intent.putExtra("type","11");
                        startActivity(intent);
                    } else if (type.equals("k")){
                        mCarManagerShiftToChangeRequest.setDriveFaceImg(scaleBitmap(bitmap1));
                        MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT",mCarManagerShiftToChangeRequest,null);
                        Intent intent = new Intent(getActivity(), DrivingActivity.class);
                        intent.putExtra("type","k");
                        startActivity(intent);
                    } else if (type.equals("12")){
                        // The delay-change flows also copy delayType into the model as its reason
                        // before saving, so the saved model carries the route choice.
                        mCarManagerPostPoneChangRequest.setDriveImg(bitmap1);
                        mCarManagerPostPoneChangRequest.setReason(delayType);
                        MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE",mCarManagerPostPoneChangRequest,null);
                        Intent intent = new Intent(getActivity(),DrivingLicenseActivity.class);
                        intent.putExtra("type","12");
                        startActivity(intent);
                    } else if (type.equals("l")){
                        mCarManagerPostPoneChangRequest.setDriveImg(bitmap1);
                        mCarManagerPostPoneChangRequest.setReason(delayType);
                        MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE",mCarManagerPostPoneChangRequest,null);
                        // For "l", delayType was taken from the stored model by
                        // MyEventPostPoneChange. "1" goes to DrivingLicenseActivity and any other
                        // value goes to ProveForAmyActivity. A null delayType throws here.
                        if (delayType.equals("1")){
                            Intent intent = new Intent(getActivity(),DrivingLicenseActivity.class);
                            intent.putExtra("type","l");
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(getActivity(),ProveForAmyActivity.class);//上传证明材料
                            intent.putExtra("type","l");
                            startActivity(intent);
                        }

                    } else if (type.equals("122")){
                        mCarManagerPostPoneChangRequest.setDriveImg(bitmap1);
                        mCarManagerPostPoneChangRequest.setReason(delayType);
                        MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE",mCarManagerPostPoneChangRequest,null);
                        // The three-digit code always goes to ProveForAmyActivity but passes the
                        // two-digit code "12" on. The next screen therefore sees the same type as
                        // the plain "12" flow, and "133" and "144" do the same below.
                        Intent intent = new Intent(getActivity(),ProveForAmyActivity.class);
                        intent.putExtra("type","12");
                        startActivity(intent);
                    } else if (type.equals("13")){
                        mCarManagerDriverCheckRequest.setDrivingLicense(bitmap1);
                        mCarManagerDriverCheckRequest.setDelayType(delayType);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE",mCarManagerDriverCheckRequest,null);
                        Intent intent = new Intent(getActivity(), DrivingLicenseActivity.class);
                        intent.putExtra("type","13");
                        startActivity(intent);
                    } else if (type.equals("133")){
                        mCarManagerDriverCheckRequest.setDrivingLicense(bitmap1);
                        mCarManagerDriverCheckRequest.setDelayType(delayType);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE",mCarManagerDriverCheckRequest,null);
                        Intent intent = new Intent(getActivity(), ProveForAmyActivity.class);
                        intent.putExtra("type","13");
                        startActivity(intent);
                    } else if (type.equals("m")){
                        mCarManagerDriverCheckRequest.setDrivingLicense(bitmap1);
                        mCarManagerDriverCheckRequest.setDelayType(delayType);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE",mCarManagerDriverCheckRequest,null);
                        // The same routing on delayType as for "l", with delayType taken from the
                        // stored check model by MyEventPostPoneExamine.
                        if (delayType.equals("1")){
                            Intent intent = new Intent(getActivity(), DrivingLicenseActivity.class);
                            intent.putExtra("type","m");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), ProveForAmyActivity.class);
                            intent.putExtra("type","m");
                            startActivity(intent);
                        }
                    } else if (type.equals("14")){
                        mCarManagerDriverBodyRequest.setDrivingLicense(bitmap1);
                        mCarManagerDriverBodyRequest.setDelayType(delayType);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT",mCarManagerDriverBodyRequest,null);
                        Intent intent = new Intent(getActivity(), DrivingLicenseActivity.class);
                        intent.putExtra("type","14");
                        startActivity(intent);
                    } else if (type.equals("144")){
                        mCarManagerDriverBodyRequest.setDrivingLicense(bitmap1);
                        mCarManagerDriverBodyRequest.setDelayType(delayType);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT",mCarManagerDriverBodyRequest,null);
                        Intent intent = new Intent(getActivity(), ProveForAmyActivity.class);
                        intent.putExtra("type","14");
                        startActivity(intent);
                    } else if (type.equals("n")){
                        mCarManagerDriverBodyRequest.setDrivingLicense(bitmap1);
                        mCarManagerDriverBodyRequest.setDelayType(delayType);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT",mCarManagerDriverBodyRequest,null);
                        // The same routing on delayType, with delayType taken from the stored body
                        // model by MyEventPostPoneSubmit.
                        if (delayType.equals("1")){
                            Intent intent = new Intent(getActivity(), DrivingLicenseActivity.class);
                            intent.putExtra("type","n");
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(getActivity(), ProveForAmyActivity.class);
                            intent.putExtra("type","n");
                            startActivity(intent);
                        }

                    } else if (type.equals("15")){
                        mCarManagerDriverInfoRequest.setDrivingLicense(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEl_INFO",mCarManagerDriverInfoRequest,null);
                        // The info and safe flows go straight to OrderResidenceActivity, as the
                        // "6" and "f" loss flows do.
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type","15");
                        startActivity(intent);
                    } else if (type.equals("o")){
                        mCarManagerDriverInfoRequest.setDrivingLicense(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEl_INFO",mCarManagerDriverInfoRequest,null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type","o");
                        startActivity(intent);
                    } else if (type.equals("16")){
                        mCarManagerDriverSafeRequest.setDrivingLicense(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_SAFE",mCarManagerDriverSafeRequest,null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type","16");
                        startActivity(intent);
                    } else if (type.equals("p")){
                        mCarManagerDriverSafeRequest.setDrivingLicense(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_SAFE",mCarManagerDriverSafeRequest,null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type","p");
                        startActivity(intent);
                    }

                } else {
                    // Both placeholders are still visible, so no photo was chosen or downloaded,
                    // and only a prompt to add a photo is shown.
                    Toast.makeText(getActivity(), "请添加您的照片", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.identity_img_old2:
                // Opens the album through the host activity, the counterpart of the camera button
                // above.
                getBaseActivity().getImageFromAlbum();
                break;
            case R.id.img_wh:
                // The licence-photo group and the insurance group both use showDilog, which picks
                // its example image by type. Every other code gets the zoomable example from
                // clickImg.
                if (type.equals("12")||type.equals("l")||type.equals("122")||type.equals("13")||type.equals("133")
                        ||type.equals("m")||type.equals("15")||type.equals("o")||type.equals("16")||type.equals("p")
                        ||type.equals("14")||type.equals("n")||type.equals("144")){
                    showDilog();
                }else if (type.equals("10")||type.equals("j")){
                    showDilog();
                }else {
                    clickImg();
                }
                break;
        }
    }

    /**
     * Resizes the image to about 945 by 1355 pixels, scaling width and height on their own, so the
     * aspect ratio is not kept. For example, 1890x2710 gives factors 0.5 and 0.5 and halves both
     * sides, while 1000x1000 gives 0.945 and 1.355 and stretches it taller. Filtering is on for
     * smoother resampling. A null origin throws at getWidth.
     */
    private Bitmap scaleBitmap(Bitmap origin) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        // The cast makes the division floating point; integer division of 945 by 1000 would give 0
        // and collapse the image.
        float scaleWidth = (float) 945 / width;
        float scaleHeight = (float) 1355 / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;
    }

    /**
     * Keeps the delay-change model that arrives on BUS_KEY_POST_PONE_CHANGE. For "l" it also
     * restores delayType from the model's reason and queries the image stored under the model's
     * drive number. The task id 11 matches the suffix of the tag that GetImage1 handles.
     */
    public class MyEventPostPoneChange{
        @Subscribe(tags = {@Tag("BUS_KEY_POST_PONE_CHANGE")})
        public void getModelUser(CarManagerPostPoneChangRequest carManagerPostPoneChangRequest) {
            // A null model is ignored, so the field keeps its earlier value, which may still be
            // null.
            if (carManagerPostPoneChangRequest != null){
                mCarManagerPostPoneChangRequest = carManagerPostPoneChangRequest;
                if (type.equals("l")){
                    delayType = mCarManagerPostPoneChangRequest.getReason();
                    final String idCardBefore = mCarManagerPostPoneChangRequest.getDriveNo();
                    QueryImageNetTask task = new QueryImageNetTask(getContext(), 11);
                    task.setFileNo(idCardBefore);
                    task.execute();
                }
            }
        }
    }
    /**
     * Keeps the delay-examine model. For "m" it restores delayType from the model and queries the
     * earlier image by the licence number with task id 11.
     */
    public class MyEventPostPoneExamine{
        @Subscribe(tags = {@Tag("BUS_KEY_POST_PONE_EXAMIAN")})
        public void getModelUser(CarManagerDriverCheckRequest carManagerDriverCheckRequest) {
            if (carManagerDriverCheckRequest != null){
                mCarManagerDriverCheckRequest = carManagerDriverCheckRequest;
                if (type.equals("m")){
                    final String idCardBefore = mCarManagerDriverCheckRequest.getDrivingLicenseNo();
                    delayType = mCarManagerDriverCheckRequest.getDelayType();
                    QueryImageNetTask task = new QueryImageNetTask(getContext(), 11);
                    task.setFileNo(idCardBefore);
                    task.execute();
                }
            }
        }
    }
    /**
     * Keeps the body-check model. For "n" it restores delayType from the model and queries the
     * earlier image by the licence number with task id 11.
     */
    public class MyEventPostPoneSubmit{
        @Subscribe(tags = {@Tag("BUS_KEY_POST_PONE_SUBMIT")})
        public void getModelUser(CarManagerDriverBodyRequest carManagerDriverBodyRequest) {
            if (carManagerDriverBodyRequest != null){
                mCarManagerDriverBodyRequest = carManagerDriverBodyRequest;
                if (type.equals("n")){
                    final String idCardBefore = mCarManagerDriverBodyRequest.getDrivingLicenseNo();
                    delayType = mCarManagerDriverBodyRequest.getDelayType();
                    QueryImageNetTask task = new QueryImageNetTask(getContext(), 11);
                    task.setFileNo(idCardBefore);
                    task.execute();
                }
            }
        }
    }
    /**
     * Keeps the shift model. For "k" it queries the earlier image by the drive-face number and
     * leaves delayType unchanged.
     */
    public class MyEventShift{
        @Subscribe(tags = {@Tag("BUS_KEY_SHIFT")})
        public void getModelUser4(CarManagerShiftToChangeRequest carManagerShiftToChangeRequest) {
            if (carManagerShiftToChangeRequest != null){
                mCarManagerShiftToChangeRequest = carManagerShiftToChangeRequest;
                if (type.equals("k")){
                    final String idCardBefore = mCarManagerShiftToChangeRequest.getDriveFaceNo();
                    QueryImageNetTask task = new QueryImageNetTask(getContext(), 11);
                    task.setFileNo(idCardBefore);
                    task.execute();
                }
            }
        }
    }
    /**
     * Keeps the temporary model. For "j" it queries the earlier insurance image by the insurance
     * number, and upload later replaces that image through setInsuranceImg.
     */
    public class MyEventMsga {
        @Subscribe(tags = {@Tag("BUS_KEY_TEMPORARYB")})
        public void getModelUser(CarManagerTemporaryRequest carManagerTemporaryRequest) {
            if (carManagerTemporaryRequest != null){
                mCarManagerTemporaryRequest = carManagerTemporaryRequest;
                if (type.equals("j")){
                    final String idCardBefore = mCarManagerTemporaryRequest.getInsuranceNo();
                    QueryImageNetTask task = new QueryImageNetTask(getContext(), 11);
                    task.setFileNo(idCardBefore);
                    task.execute();
                }
            }
        }
    }
    /**
     * Keeps the loss model. For "f" it queries the earlier image, using getDringImg as the file
     * number for the task.
     */
    public class MyEventMsg {
        @Subscribe(tags = {@Tag("BUS_KEY_use_LICENCEcar")})
        public void getModelUser(CarManagerLossRequest carManagerLossRequest) {
            if (carManagerLossRequest != null) {
                mCarManagerLossRequest = carManagerLossRequest;
                if (type.equals("f")){
                    final String idCardBefore = carManagerLossRequest.getDringImg();
                    QueryImageNetTask task = new QueryImageNetTask(getContext(), 11);
                    task.setFileNo(idCardBefore);
                    task.execute();
                }
            }
        }
    }
    /**
     * Keeps the damage model. For "g" it queries the earlier image using getDringImg as the file
     * number.
     */
    public class MyEventMsgs{
        @Subscribe(tags = {@Tag("BUS_KEY_use_d_LICENCEcar")})
        public void getModelUser2(CarManagerDamageRequest carManagerDamageRequest) {
            if (carManagerDamageRequest != null){
                mCarManagerDamageRequest = carManagerDamageRequest;
                if (type.equals("g")){
                    final String idCardBefore = mCarManagerDamageRequest.getDringImg();
                    QueryImageNetTask task = new QueryImageNetTask(getContext(), 11);
                    task.setFileNo(idCardBefore);
                    task.execute();
                }
            }
        }
    }
    /**
     * Keeps the expiration model. For "h" it queries the earlier image using getDringImg as the
     * file number.
     */
    public class MyEventMsgz{
        @Subscribe(tags = {@Tag("BUS_KEY_USE_EXP")})
        public void getModelUser3(CarManagerExpirationRequest carManagerExpirationRequest) {
            if (carManagerExpirationRequest != null){
                mcarManagerExpirationRequest = carManagerExpirationRequest;
                if (type.equals("h")){
                    final String idCardBefore = mcarManagerExpirationRequest.getDringImg();
                    QueryImageNetTask task = new QueryImageNetTask(getContext(), 11);
                    task.setFileNo(idCardBefore);
                    task.execute();
                }
            }
        }
    }
    /**
     * Keeps the overage model. For "i" it queries the earlier image using getDringImg as the file
     * number.
     */
    public class MyEventMsgzz{
        @Subscribe(tags = {@Tag("BUS_KEY_USE_D_OVER")})
        public void getModelUser4(CarManagerOverageRequest carManagerOverageRequest) {
            if (carManagerOverageRequest != null){
                mCarManagerOverageRequest = carManagerOverageRequest;
                if (type.equals("i")){
                    final String idCardBefore = mCarManagerOverageRequest.getDringImg();
                    QueryImageNetTask task = new QueryImageNetTask(getContext(), 11);
                    task.setFileNo(idCardBefore);
                    task.execute();
                }
            }
        }
    }
    /**
     * Keeps the driver-info model. For "o" it queries the earlier image by the licence number with
     * task id 11.
     */
    public class MyEventinfo{
        @Subscribe(tags = {@Tag(BUS_KEY_INFO)})
        public void getModelUser(CarManagerDriverInfoRequest carManagerDriverInfoRequest) {
            if (carManagerDriverInfoRequest != null){
                mCarManagerDriverInfoRequest = carManagerDriverInfoRequest;
                if (type.equals("o")){
                    final String idCardBefore = mCarManagerDriverInfoRequest.getDrivingLicenseNo();
                    QueryImageNetTask task = new QueryImageNetTask(getContext(), 11);
                    task.setFileNo(idCardBefore);
                    task.execute();
                }
            }
        }
    }
    /**
     * Keeps the driver-safe model. For "p" it queries the earlier image by the licence number with
     * task id 11.
     */
    public class MyEventsafe{
        @Subscribe(tags = {@Tag(BUS_KEY_SAFE)})
        public void getModelUser(CarManagerDriverSafeRequest carManagerDriverSafeRequest) {
            if (carManagerDriverSafeRequest != null){
                mCarManagerDriverSafeRequest = carManagerDriverSafeRequest;
                if (type.equals("p")){
                    final String idCardBefore = mCarManagerDriverSafeRequest.getDrivingLicenseNo();
                    QueryImageNetTask task = new QueryImageNetTask(getContext(), 11);
                    task.setFileNo(idCardBefore);
                    task.execute();
                }

            }
        }
    }
    /**
     * Mirrors onActivityCreated branch by branch, so the subscriber registered there is the one
     * removed. Moving a code between groups in one method means moving it in the other too. This
     * ties the subscription to the view's lifetime.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (type.equals("6")||type.equals("f")){
            RxBus.get().unregister(myEventMsg);
        }else if (type.equals("7")||type.equals("g")){
            RxBus.get().unregister(myEventMsgs);
        }else if (type.equals("8")||type.equals("h")){
            RxBus.get().unregister(myEventMsgz);
        }else if (type.equals("9")||type.equals("i")){
            RxBus.get().unregister(myEventMsgzz);
        }else if (type.equals("10")||type.equals("j")){
            RxBus.get().unregister(myEventMsga);
        }else if (type.equals("11")||type.equals("k")){
            RxBus.get().unregister(myEventShift);
        }else if (type.equals("12")||type.equals("l")||type.equals("122")){
            RxBus.get().unregister(myEventPostPoneChange);
        }else if (type.equals("13")||type.equals("m")||type.equals("133")){
            RxBus.get().unregister(myEventPostPoneExamine);
        }else if (type.equals("14")||type.equals("144")||type.equals("n")){
            RxBus.get().unregister(myEventPostPoneSubmit);
        }else if (type.equals("15")||type.equals("o")){
            RxBus.get().unregister(myEventinfo);
        } else if (type.equals("16")||type.equals("p")){
            RxBus.get().unregister(myEventsafe);
        }

    }
    /**
     * Shows a non-cancelable example dialog near the bottom centre that only its button can close.
     * The first image is set by type, and any other type keeps what the layout provides.
     */
    public void showDilog(){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example,null,false);
        Button button = (Button) view.findViewById(R.id.sl_btn_sure);
        ImageView mImageViewOne = (ImageView) view.findViewById(R.id.sl_img_set);
        ImageView mImageViewTwo = (ImageView) view.findViewById(R.id.sl_img_set2);
        //实例化dialog,并赋值
        final AlertDialog mAlerDialog = new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view)
                .create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // With BOTTOM gravity, y is an upward offset from the bottom edge in pixels, so the dialog
        // sits 200 pixels above it.
        lp.y=200;
        window.setAttributes(lp);

        if (type.equals("10")||type.equals("j")){
            //交强险保单
            mImageViewOne.setImageResource(R.mipmap.bd);
        }
        if (type.equals("12")||type.equals("l")||type.equals("122")||type.equals("13")||type.equals("133")||type.equals("m")
                ||type.equals("15")||type.equals("o")||type.equals("16")||type.equals("p")||type.equals("14")||type.equals("n")||type.equals("144")){
            //驾驶证
            mImageViewOne.setImageResource(R.mipmap.jsz);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();
    }
    /**
     * A bottom dialog like showDilog with one example image, placed with an offset of 10 pixels.
     * setImageResource puts bd in first, and Glide's load of jszzy into the same view replaces it
     * once it completes.
     */
    public void showDilog2(){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example_two,null,false);
        Button button = (Button) view.findViewById(R.id.sl_btn_sure);
        ImageView mImageViewOne = (ImageView) view.findViewById(R.id.sl_img_set);
        //实例化dialog,并赋值
        final AlertDialog mAlerDialog = new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view)
                .create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        lp.y=10;
        window.setAttributes(lp);

        mImageViewOne.setImageResource(R.mipmap.bd);
        Glide.with(getActivity()).load(R.mipmap.jszzy).into(mImageViewOne);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();
    }
    /**
     * Shows the jszzy example in a zoomable PhotoView. A tap on the photo or outside the dialog
     * closes it.
     */
    public void clickImg(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.photoview,null);
        PhotoView mPhotoView = (PhotoView) view.findViewById(R.id.imageView2);

        Glide.with(getActivity()).load(R.mipmap.jszzy).into(mPhotoView);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        mPhotoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dialog.dismiss();
            }
        });
        // These window settings are applied after show, and setAttributes updates the window
        // already on screen. They make it full width and wrap height, with no decor padding and a
        // transparent background so only the picture shows, and animate it with ImgAnimations.
        Window win = dialog.getWindow();
        win.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setWindowAnimations(R.style.ImgAnimations);
    }
}
