/*
 * Collects two photos for a vehicle-service order, with the flow chosen by the "type" extra of the
 * host activity ("1", "3", "c", "11" or "k"). onActivityCreated registers one RxBus subscriber for
 * the type and asks MyApplication for the saved request model on that subscriber's tag; for "c"
 * and "k" the model's stored image numbers start QueryImageNetTask queries, whose results reach
 * GetImage1 and GetImage2 and fill the two slots. Camera images come in through getImage, which
 * writes to the slot that onClick chose in the field i. The submit button checks that the
 * placeholder views are hidden, copies bitmap1 and bitmap2 into the model, saves it under the key
 * it was loaded from and opens the next screen. init must run before onActivityCreated, because
 * type is read there and in onDestroyView, which unregisters the same subscriber.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.ems.teamsun.tc.shandong.activity.DrivingActivity;
import com.ems.teamsun.tc.shandong.activity.MotoSelectActivity;
import com.ems.teamsun.tc.shandong.activity.OrderResidenceActivity;
import com.ems.teamsun.tc.shandong.activity.VehicleTypeActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerInspectionRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerShiftToChangeRequest;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.squareup.picasso.Picasso;

import java.net.URLDecoder;

/**
 * Collects the two photos (driving licence and insurance / medical certificate) for the vehicle services.
 */
public class DrivingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Tag on which the six-year model is requested in onActivityCreated and received by
     * MyEventMsg.
     */
    public static final String BUS_KEY_GET_SIX_YEAR_UP = "updatamegactivity_getSexYear";
    /**
     * Tag for the inspection model, used by types "3" and "c" and received by MyEventMsgs.
     */
    public static final String BUS_KEY_GET_INSP = "updatamegactivity_getinsp";
    /**
     * Tag for the shift model, used by types "11" and "k" and received by MyEventshift.
     */
    public static final String BUS_KEY_GET_SHIFT_IN = "carshiftinchange";
    /**
     * The placeholder icons over each slot; setting one to GONE is the only "slot filled" marker
     * that the submit check reads.
     */
    private ImageView imageView_driving, imageView_insurance;
    private RelativeLayout relativeLayout_driving, relativeLayout_insurance, relativeLayout_isShow;
    private ImageButton imageButton_driving, imageButton_insure;
    private Button button;
    /**
     * imageView1 and imageView2 are TextViews that open the example-picture dialogs; textView1 and
     * textView2 are the hints hidden once a slot is filled.
     */
    private TextView imageView1, imageView2, textView1, textView2;
    private String type;
    /**
     * bitmap holds the last camera image; bitmap1 and bitmap2 hold the first and second slot and
     * are what submit writes into the model, so either may still be null at that point.
     */
    private Bitmap bitmap, bitmap1, bitmap2;
    private ImageView getImageView_driving_succeed;
    private ImageView getImageView_insurance_succeed;
    /**
     * Plate type from the inspection model, set only for type "c"; submit uses it to choose the
     * car or motorcycle selection screen.
     */
    private String carTypeCode;

    /**
     * The three request models stay null until their bus subscriber receives a non-null model;
     * submit calls methods on the one that matches type.
     */
    private CarManagerSixYearRequest mCarManagerSixYearRequest;
    private CarManagerInspectionRequest mCarManagerInspectionRequest;
    private CarManagerShiftToChangeRequest mCarManagerShiftToChangeRequest;
    /**
     * The subscriber instances are kept in fields so onDestroyView can unregister the exact
     * objects registered in onActivityCreated.
     */
    MyEventMsg myEventMsg;
    MyEventMsgs myEventMsgs;
    MyEventshift myEventshift;
    private DrivingActivity drivingActivity;
    // 0 = the next camera image goes to the first slot, 1 = to the second slot
    int i = 0;
    private byte[] imageBytes;

    /**
     * Handles the result of query 16 (first slot). Picasso shows the picture in the button at
     * once, and the placeholders are hidden right away, so the slot counts as filled before
     * bitmap1 exists. A background thread downloads the same URL into a Bitmap for the model.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess16")})
    public void GetImage1(QueryImageModel image) {
        // The returned URL is percent-decoded before it is handed to Picasso and the downloader.
        final String imgIDZhengUrl = URLDecoder.decode(image.getImgUrl());
        Picasso.with(getContext()).load(imgIDZhengUrl).into((ImageView) imageButton_driving);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap loaded = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                // The download can finish after the fragment is detached, so a null activity drops
                // the result; otherwise the assignment is posted to the UI thread.
                if (loaded != null && getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // bitmap1 is set only if still empty, so a camera photo taken while
                            // the download ran is not replaced.
                            if (bitmap1 == null) {
                                bitmap1 = loaded;
                            }
                        }
                    });
                }
            }
        }).start();
        textView1.setVisibility(View.GONE);
        imageView_driving.setVisibility(View.GONE);

    }

    /**
     * Handles the result of query 17 (second slot). Unlike GetImage1, nothing is shown and the
     * placeholders stay visible until the download succeeds, so a failed download leaves the slot
     * empty for the submit check.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess17")})
    public void GetImage2(QueryImageModel image) {
        final String imgIDFanUrl = URLDecoder.decode(image.getImgUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap loaded = UrlGetBitmapUtils.returnBitMap(imgIDFanUrl);
                if (loaded != null) {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the user already filled the slot with the camera while
                            // downloading, the downloaded image is discarded and the view is left
                            // alone.
                            if (bitmap2 != null) {
                                return;
                            }
                            bitmap2 = loaded;
                            textView2.setVisibility(View.GONE);
                            imageView_insurance.setVisibility(View.GONE);
                            imageButton_insure.setImageBitmap(bitmap2);
                        }
                    });
                }
            }
        }).start();


    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each type group registers its own subscriber before requesting the model, so it is
        // already listening on the tag; any type outside these groups registers nothing and gets
        // no model.
        if (type.equals("1")) {
            myEventMsg = new MyEventMsg();
            RxBus.get().register(myEventMsg);
            MyApplication.getModel("KEY_SAVE_MODEL_SIXYEAR", BUS_KEY_GET_SIX_YEAR_UP);
        } else if (type.equals("3") || type.equals("c")) {
            myEventMsgs = new MyEventMsgs();
            RxBus.get().register(myEventMsgs);
            MyApplication.getModel("KEY_SAVE_MODEL_INSPECTION", BUS_KEY_GET_INSP);
        } else if (type.equals("11") || type.equals("k")) {
            myEventshift = new MyEventshift();
            RxBus.get().register(myEventshift);
            MyApplication.getModel("KEY_SAVE_MODEL_SHIFT", BUS_KEY_GET_SHIFT_IN);
        }
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_driving;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_driving_mesg_collect;
    }

    /**
     * Receives a captured image. The slot comes from i, which onClick sets just before
     * getImageFromCamera; e.g. tapping the second button sets i = 1, so the image goes to bitmap2
     * and imageButton_insure, and hiding its placeholders marks that slot filled.
     */
    public void getImage(Bitmap bitmap, byte[] imageBytes) {
        this.bitmap = bitmap;
        this.imageBytes = imageBytes;
        if (i == 0) {
            bitmap1 = bitmap;
            imageButton_driving.setImageBitmap(bitmap);
            textView1.setVisibility(View.GONE);
            imageView_driving.setVisibility(View.GONE);
        } else {
            bitmap2 = bitmap;
            imageButton_insure.setImageBitmap(bitmap);
            textView2.setVisibility(View.GONE);
            imageView_insurance.setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
        // type comes from the host activity's intent; a missing extra would make every later
        // type.equals call fail.
        type = getBaseActivity().getIntent().getStringExtra("type");
        drivingActivity = (DrivingActivity) getActivity();
        imageView1 = (TextView) getMainView().findViewById(R.id.wh_1);
        imageView2 = (TextView) getMainView().findViewById(R.id.wh_2);
        imageView_driving = (ImageView) getMainView().findViewById(R.id.image_1);
        imageView_insurance = (ImageView) getMainView().findViewById(R.id.image_2);

        relativeLayout_driving = (RelativeLayout) getMainView().findViewById(R.id.relayout_driving);
        relativeLayout_insurance = (RelativeLayout) getMainView().findViewById(R.id.relayout_insurance);
        relativeLayout_isShow = (RelativeLayout) getMainView().findViewById(R.id.relayout_show);

        button = (Button) getMainView().findViewById(R.id.btn_updata);
        textView1 = (TextView) getMainView().findViewById(R.id.text_1);
        textView2 = (TextView) getMainView().findViewById(R.id.text_2);
        // For "11" and "k" an extra layout is shown and both hints are replaced; for these types
        // the second photo is optional at submit.
        if (type.equals("11") || type.equals("k")) {
            relativeLayout_isShow.setVisibility(View.VISIBLE);
            textView1.setText("\u8bf7\u5c06\u65e7\u9a7e\u9a76\u8bc1\u6b63\u526f\u8bc1\u62cd\u6444\u5728\u540c\u4e00\u6846\u5185");
            textView2.setText("\u82e5\u60a8\u7684\u9a7e\u9a76\u5728\u5df2\u5230\u671f\uff0c\u8bf7\u524d\u5f80\u533b\u9662\u8fdb\u884c\u9a7e\u9a76\u5458\u4f53\u68c0\uff0c\u5e76\u5c06\u4f53\u68c0\u8868\u62cd\u6444\u4e0a\u4f20\uff1b\u82e5\u672a\u5230\u671f\uff0c\u8bf7\u8df3\u8fc7\u6b64\u6b65\u9aa4\u3002");
            // The second hint is drawn in red only for these two types.
            textView2.setTextColor(Color.parseColor("#ff0000"));
        }


        imageButton_driving = (ImageButton) getMainView().findViewById(R.id.identity_img_drving);
        imageButton_insure = (ImageButton) getMainView().findViewById(R.id.identity_img_insure);
        // Both slot buttons, both example links and the submit button all go to onClick, which
        // tells them apart by view id.
        imageButton_driving.setOnClickListener(this);
        imageButton_insure.setOnClickListener(this);
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        button.setOnClickListener(this);

    }

    @Override
    public void close() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.identity_img_drving:
                // Records the target slot before the camera opens, since getImage only sees i.
                i = 0;
                getBaseActivity().getImageFromCamera();
                break;
            case R.id.wh_1:
                // Shows an example picture for the first photo
                View view = LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_img_example, null, false);
                // This local button shadows the submit-button field only inside this case.
                final Button button = (Button) view.findViewById(R.id.sl_btn_sure);
                ImageView imageView = (ImageView) view.findViewById(R.id.sl_img_set);
                // Not cancelable, so only the dialog's own button closes it.
                final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                        .setCancelable(false).setView(view).create();
                Window window = mAlerDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // With bottom gravity, lp.y = 200 lifts the dialog 200 pixels above the bottom
                // edge.
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                lp.y = 200;
                window.setAttributes(lp);
                // The example picture for the first slot depends on the type group, matching the
                // hint texts set in init.
                if (type.equals("11") || type.equals("k")) {
                    imageView.setImageResource(R.mipmap.jsz);
                } else {
                    imageView.setImageResource(R.mipmap.xsz);
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlerDialog.dismiss();

                    }
                });
                mAlerDialog.show();
                break;
            case R.id.identity_img_insure:
                // Second slot: getImage will write to bitmap2.
                i = 1;
                getBaseActivity().getImageFromCamera();
                break;

            case R.id.wh_2:
                View view2 = LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_img_example, null, false);
                Button button2 = (Button) view2.findViewById(R.id.sl_btn_sure);
                ImageView imageView2 = (ImageView) view2.findViewById(R.id.sl_img_set);
                final AlertDialog mAlerDialog2 = new AlertDialog.Builder(getActivity())
                        .setCancelable(false).setView(view2).create();
                Window window2 = mAlerDialog2.getWindow();
                WindowManager.LayoutParams lp2 = window2.getAttributes();
                window2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                lp2.y = 200;
                window2.setAttributes(lp2);
                // The second example also switches on the type group.
                if (type.equals("11") || type.equals("k")) {
                    imageView2.setImageResource(R.mipmap.yxstzm);
                } else {
                    imageView2.setImageResource(R.mipmap.bd);
                }
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlerDialog2.dismiss();
                    }
                });
                mAlerDialog2.show();
                break;
            // The check below reads only placeholder visibility, not whether bitmap1 or bitmap2 is
            // set.
            case R.id.btn_updata:
                // Both photos are required, except for "11"/"k" where only the first one is
                if ((imageView_driving.getVisibility()
                        == View.GONE && imageView_insurance.getVisibility() == View.GONE)
                        || ((type.equals("11") || type.equals("k")) && imageView_driving.getVisibility()
                        == View.GONE)) {
                    // Each branch writes the slot bitmaps into the model for its type, saves it
                    // under the same key that onActivityCreated loaded it from, and opens the next
                    // screen.
                    if (type.equals("1")) {
                        mCarManagerSixYearRequest.setDrivingLicenceImg(bitmap1);
                        mCarManagerSixYearRequest.setInsuranceImg(bitmap2);
                        MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR", mCarManagerSixYearRequest, null);
                        Intent intent = new Intent(getActivity(), VehicleTypeActivity.class);
                        startActivity(intent);
                    } else if (type.equals("3")) {
                        mCarManagerInspectionRequest.setDrivingLicenseImg(bitmap1);
                        mCarManagerInspectionRequest.setInsuranceImg(bitmap2);
                        MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION",
                                mCarManagerInspectionRequest, null);
                        Intent intent = new Intent(getActivity(), VehicleTypeActivity.class);
                        // Type "3" goes to the same screen as "1" but passes "3" on.
                        intent.putExtra("type", "3");
                        startActivity(intent);
                    } else if (type.equals("c")) {
                        mCarManagerInspectionRequest.setDrivingLicenseImg(bitmap1);
                        mCarManagerInspectionRequest.setInsuranceImg(bitmap2);
                        MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION",
                                mCarManagerInspectionRequest, null);

                        // Only the four car plate codes lead to CarSelectActivity and the two
                        // motorcycle codes to MotoSelectActivity; any other code, including one
                        // never set, saves the model but opens no screen.
                        if (carTypeCode.equals("CAR_BLUE")
                                || carTypeCode.equals("CAR_YELLOW")
                                || carTypeCode.equals("CAR_GREEN")
                                || carTypeCode.equals("CAR_YELLOW_GREEN")) {
                            Intent intent = new Intent(getActivity(), CarSelectActivity.class);
                            intent.putExtra("type", "c");
                            startActivity(intent);
                        } else if (carTypeCode.equals("MTCYC_BLUE")
                                || carTypeCode.equals("MTCYC_YELLOW")) {
                            Intent intent = new Intent(getActivity(), MotoSelectActivity.class);
                            intent.putExtra("type", "c");
                            startActivity(intent);
                        }
                    } else if (type.equals("11")) {
                        mCarManagerShiftToChangeRequest.setOldDriveImg(bitmap1);
                        // An empty second slot is allowed here: with only the first photo taken,
                        // bitmap2 is null, so IsOverdue becomes "0" and BodyOkImg is left
                        // unchanged; with both photos it becomes "1".
                        if (bitmap2 != null) {
                            mCarManagerShiftToChangeRequest.setBodyOkImg(bitmap2);
                            mCarManagerShiftToChangeRequest.setIsOverdue("1");
                        } else {
                            mCarManagerShiftToChangeRequest.setIsOverdue("0");
                        }
                        MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT",
                                mCarManagerShiftToChangeRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        // The next screen receives "111", not the incoming "11".
                        intent.putExtra("type", "111");
                        startActivity(intent);
                    } else if (type.equals("k")) {
                        // Unlike "11", type "k" always writes BodyOkImg, even when bitmap2 is
                        // null, and sets no IsOverdue.
                        mCarManagerShiftToChangeRequest.setOldDriveImg(bitmap1);
                        mCarManagerShiftToChangeRequest.setBodyOkImg(bitmap2);
                        MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT"
                                , mCarManagerShiftToChangeRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "k");
                        startActivity(intent);
                    }

                } else {
                    // Shown when the required placeholders are still visible; nothing is saved.
                    Toast.makeText(getActivity(), "\u8bf7\u6dfb\u52a0\u60a8\u7684\u7167\u7247", Toast.LENGTH_SHORT).show();
                }


                break;

            default:
                break;
        }

    }

    /**
     * Bus subscriber for the six-year model; a null post is ignored and the earlier value kept.
     */
    public class MyEventMsg {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_SIX_YEAR_UP)})
        public void getModelUser(CarManagerSixYearRequest carManagerSixYearRequest) {
            if (carManagerSixYearRequest != null) {
                mCarManagerSixYearRequest = carManagerSixYearRequest;
            }
        }
    }


    /**
     * Bus subscriber for the inspection model. For type "c" it also records the plate type and
     * queries the two stored images by number; the ids 16 and 17 match the tags that GetImage1 and
     * GetImage2 listen on.
     */
    public class MyEventMsgs {
        @Subscribe(tags = {@Tag(BUS_KEY_GET_INSP)})
        public void getModelUser(CarManagerInspectionRequest carManagerInspectionRequest) {
            if (carManagerInspectionRequest != null) {
                mCarManagerInspectionRequest = carManagerInspectionRequest;

                if (type.equals("c")) {
                    carTypeCode = mCarManagerInspectionRequest.getLicensePlateType();
                    String drving = mCarManagerInspectionRequest.getDringImg();
                    String insure = mCarManagerInspectionRequest.getInsureImg();

                    QueryImageNetTask task = new QueryImageNetTask(getContext(), 16);
                    task.setFileNo(drving);
                    task.execute();

                    // The first task has already been started, so reusing the variable for the
                    // second query does not affect it.
                    task = new QueryImageNetTask(getContext(), 17);
                    task.setFileNo(insure);
                    task.execute();
                }
            }
        }
    }

    /**
     * Bus subscriber for the shift model. For type "k" it always queries the first image, but
     * queries the second only when a number is stored, so the second slot may stay empty, which
     * "k" allows at submit.
     */
    public class MyEventshift {

        @Subscribe(tags = {@Tag(BUS_KEY_GET_SHIFT_IN)})
        public void getModelUserss(CarManagerShiftToChangeRequest carManagerShiftToChangeRequest) {
            if (carManagerShiftToChangeRequest != null) {
                mCarManagerShiftToChangeRequest = carManagerShiftToChangeRequest;
                Log.e("kkkkkk", mCarManagerShiftToChangeRequest.getIdCardName());
                if (type.equals("k")) {
                    String permitBefore = mCarManagerShiftToChangeRequest.getOldDriveNo();
                    String permitBack = mCarManagerShiftToChangeRequest.getBodyImg();
                    QueryImageNetTask task = new QueryImageNetTask(getContext(), 16);
                    task.setFileNo(permitBefore);
                    task.execute();
                    if (permitBack != null) {
                        task = new QueryImageNetTask(getContext(), 17);
                        task.setFileNo(permitBack);
                        task.execute();
                    }
                }
            }
        }
    }


    /**
     * Unregisters the subscriber of the same type group as in onActivityCreated; no subscriber was
     * registered for other types, so none is removed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (type.equals("1")) {
            RxBus.get().unregister(myEventMsg);
        } else if (type.equals("3") || type.equals("c")) {
            RxBus.get().unregister(myEventMsgs);
        } else if (type.equals("11") || type.equals("k")) {
            RxBus.get().unregister(myEventshift);
        }
    }
}
