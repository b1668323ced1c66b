/*
 * Collects two photos for an order being revised, one for the driving slot and one for the
 * insurance slot, and then saves them into the request and moves on. onActivityCreated asks
 * MyApplication for the saved request under this fragment's bus tag, and getModelUser receives it
 * and starts one image query per slot. GetImage3 and GetImage4 download the stored pictures on
 * background threads. getImage accepts camera shots. The fields bitmap1 and bitmap2 are the slots
 * that submit reads: downloads fill a slot only while it is empty, but a camera shot always
 * overwrites it. A tap on a photo button sets imageIndex before the camera opens, so that tap
 * decides which slot the next getImage fills.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import com.ems.teamsun.tc.shandong.activity.DrivingActivity;
import com.ems.teamsun.tc.shandong.activity.OrderReviseCarSelectActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

public class MyOrder_revise_nextFragment extends BaseFragment implements View.OnClickListener {
    private TextView textView_wh, textView_wh_tow;
    private ImageView getImageView_driving_succeed, getImageView_insurance_succeed;
    private Button btn_updata;
    private ImageView imageView_driving, imageView_insurance;
    private RelativeLayout relativeLayout_driving, relativeLayout_insurance;
    private TextView textView_driving, textView_insurance;
    private ImageButton imageButton_driving, imageButton_insure;
    /**
     * Latest camera result, kept together with its bytes each time getImage runs.
     */
    private Bitmap bitmap;
    private byte[] imageBytes;
    private DrivingActivity drivingActivity;
    private boolean drivingIsLoad, insuranceIsLoad;
    private CarManagerSixYearRequest mCarManagerSixYearRequest;
    /**
     * bitmap1 is the driving slot and bitmap2 the insurance slot; submit proceeds only when both
     * are non-null.
     */
    private Bitmap bitmap1, bitmap2;
    /**
     * Bus tag that onActivityCreated hands to MyApplication.getModel and that getModelUser
     * subscribes to.
     */
    public static final String BUS_KEY_GET_SIX_YEAR_UP = "updatamegactivity_getSexYear";

    /**
     * 获取行驶证和保险单的文件编号，查询对应的图片
     *
     * @param carManagerSixYearRequestModel
     */
    @Subscribe(tags = {@Tag(BUS_KEY_GET_SIX_YEAR_UP)})
    public void getModelUser(CarManagerSixYearRequest carManagerSixYearRequestModel) {
        // A null request is ignored: no queries start and the hints stay visible.
        if (carManagerSixYearRequestModel != null) {
            mCarManagerSixYearRequest = carManagerSixYearRequestModel;
            // The two numbers read from the request go into setFileNo, one query per slot; this
            // method only starts the queries and does not wait for results.
            String idCardBefore = mCarManagerSixYearRequest.getDrivingLicenseNo();
            String idCardone = mCarManagerSixYearRequest.getInsuranceAcsNo();
            QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 3);
            task2.setFileNo(idCardBefore);
            task2.execute();

            QueryImageNetTask task3 = new QueryImageNetTask(getContext(), 4);
            task3.setFileNo(idCardone);
            task3.execute();
            // Hint texts and icons for both slots are hidden as soon as the queries start, before
            // any image has arrived.
            textView_driving.setVisibility(View.GONE);
            textView_insurance.setVisibility(View.GONE);
            imageView_driving.setVisibility(View.GONE);
            imageView_insurance.setVisibility(View.GONE);

        }
    }

    /**
     * 获取行驶证url加载bitmap图片
     *
     * @param model
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccessThree")})
    public void GetImage3(final QueryImageModel model) {
        // The returned URL is percent-decoded before download (for example "%2F" becomes "/"),
        // using the single-argument decode with the platform default charset.
        final String imgDrivingUrl = URLDecoder.decode(model.getImgUrl());

        // The download runs off the main thread because Android forbids network access there. The
        // result is posted back, since views may be touched only on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The assignment below makes the photo count for submit unless a camera shot has
                // already filled the slot. A later camera shot for the same slot overwrites it.
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgDrivingUrl);
                // A null activity means the fragment is no longer attached, so the image is
                // dropped.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the download returned null and the slot was empty, the slot stays
                            // null and the button image is cleared, so submit still asks for a
                            // photo.
                            if (bitmap1 == null) {
                                bitmap1 = bitmap;
                                imageButton_driving.setImageBitmap(bitmap1);
                            }
                        }
                    });
                }
            }
        }).start();


    }

    /**
     * 获取保险单url加载bitmap图片
     *
     * @param model
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccessfour")})
    public void GetImage4(final QueryImageModel model) {
        // Same decoding step as GetImage3, applied to the insurance image URL.
        final String imgInsurancaUrl = URLDecoder.decode(model.getImgUrl());

        // Same background-download and main-thread hand-off as GetImage3, but it targets the
        // insurance slot bitmap2 and imageButton_insure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgInsurancaUrl);
                // If the fragment has been detached by the time the download ends, the image is
                // discarded.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The first image to reach an empty insurance slot stays there; a
                            // later download is ignored, while a later camera shot replaces it.
                            if (bitmap2 == null) {
                                bitmap2 = bitmap;
                                imageButton_insure.setImageBitmap(bitmap2);
                            }
                        }
                    });
                }
            }
        }).start();
    }
    /**
     * Selects the slot for the next camera result: 0 means driving, any other value means
     * insurance. The default of 0 sends a result that arrives without a prior tap to the driving
     * slot.
     */
    int imageIndex = 0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Passes the saved-model key, which submit also writes under, together with this
        // fragment's tag, so the saved request comes back through getModelUser.
        MyApplication.getModel("KEY_SAVE_MODEL_SIXYEAR", BUS_KEY_GET_SIX_YEAR_UP);
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_driving;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.my_order_revise;
    }
    //回调，获取拍照照片回调结果
    public void getImage(Bitmap bitmap, byte[] imageBytes) {


        // These are overwritten on every shot, whichever slot it goes to.
        this.bitmap = bitmap;
        this.imageBytes = imageBytes;
        // Routing depends only on the imageIndex value set by the last photo-button tap.
        if (imageIndex == 0) {
            // A camera shot replaces whatever a download put in the slot, and it also hides that
            // slot's hints.
            bitmap1 = bitmap;
            imageButton_driving.setImageBitmap(bitmap);
            textView_driving.setVisibility(View.GONE);
            imageView_driving.setVisibility(View.GONE);
        } else {
            bitmap2 = bitmap;
            imageButton_insure.setImageBitmap(bitmap);
            textView_insurance.setVisibility(View.GONE);
            imageView_insurance.setVisibility(View.GONE);

        }
    }

    @Override
    public void init() {
        // The views bound here are used by the bus handlers and getImage, so those handlers need
        // init to have run first.
        textView_wh = (TextView) getMainView().findViewById(R.id.wh_1);
        textView_wh_tow = (TextView) getMainView().findViewById(R.id.wh_2);
        imageView_driving = (ImageView) getMainView().findViewById(R.id.image_1);
        imageView_insurance = (ImageView) getMainView().findViewById(R.id.image_2);

        relativeLayout_driving = (RelativeLayout) getMainView().findViewById(R.id.relayout_driving);
        relativeLayout_insurance = (RelativeLayout) getMainView().findViewById(R.id.relayout_insurance);

        btn_updata = (Button) getMainView().findViewById(R.id.btn_updata);
        textView_driving = (TextView) getMainView().findViewById(R.id.text_1);
        textView_insurance = (TextView) getMainView().findViewById(R.id.text_2);
        imageButton_driving = (ImageButton) getMainView().findViewById(R.id.identity_img_drving);
        imageButton_insure = (ImageButton) getMainView().findViewById(R.id.identity_img_insure);
        // The two photo buttons, the two example texts and the submit button all share the onClick
        // below.
        imageButton_driving.setOnClickListener(this);
        imageButton_insure.setOnClickListener(this);
        textView_wh.setOnClickListener(this);
        textView_wh_tow.setOnClickListener(this);
        btn_updata.setOnClickListener(this);
    }

    @Override
    public void close() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Shows an example picture in a dialog that can't be cancelled, so only its button
            // dismisses it.
            case R.id.wh_1:
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                final Button btn = (Button) view.findViewById(R.id.sl_btn_sure);
                final ImageView imageView = (ImageView) view.findViewById(R.id.sl_img_set);
                final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
                Window window = mAlerDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                // Because the gravity is BOTTOM, y moves the dialog 200 pixels up from the bottom
                // edge.
                lp.y = 200;
                window.setAttributes(lp);
                imageView.setImageResource(R.mipmap.xsz);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlerDialog.dismiss();
                    }
                });
                mAlerDialog.show();
                break;

            // Same dialog as wh_1, but it shows a different example image.
            case R.id.wh_2:
                final View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                final Button btn2 = (Button) view2.findViewById(R.id.sl_btn_sure);
                ImageView imageView2 = (ImageView) view2.findViewById(R.id.sl_img_set);
                final AlertDialog mAlerDialog2 = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view2).create();
                Window window2 = mAlerDialog2.getWindow();
                WindowManager.LayoutParams lp2 = window2.getAttributes();
                window2.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                lp2.y = 200;
                window2.setAttributes(lp2);
                imageView2.setImageResource(R.mipmap.bd);
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlerDialog2.dismiss();
                    }
                });
                mAlerDialog2.show();
                break;

            case R.id.btn_updata:

                // Both slots are required. For example, a downloaded driving image with an empty
                // insurance slot shows the toast and stays on this screen.
                if (bitmap1 != null && bitmap2 != null) {
                    mCarManagerSixYearRequest.setDrivingLicenceImg(bitmap1);
                    mCarManagerSixYearRequest.setInsuranceImg(bitmap2);
                    // The request, now holding both photos, is saved under the same key that
                    // onActivityCreated reads; the third argument is null.
                    MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR", mCarManagerSixYearRequest, null);
                    Intent intent = new Intent(getActivity(), OrderReviseCarSelectActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "请添加您的照片", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.identity_img_insure:
                // imageIndex is set before the camera opens so that getImage routes the result to
                // the insurance slot.
                imageIndex = 1;
                getBaseActivity().getImageFromCamera();
                break;
            case R.id.identity_img_drving:
                // Sets index 0 so that the next camera result lands in the driving slot.
                imageIndex = 0;
                getBaseActivity().getImageFromCamera();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Only the base behaviour runs; this fragment releases nothing of its own here.
        super.onDestroyView();
    }
}
