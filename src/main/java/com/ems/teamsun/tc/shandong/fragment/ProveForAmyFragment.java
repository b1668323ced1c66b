/*
 * Collects a military-service proof picture for one of three vehicle-licence request flows, chosen
 * by the "type" intent extra: "12"/"l" use the change request, "13"/"m" the check request, and
 * "14"/"n" the body (submit) request. When the activity is created, the fragment registers one bus
 * subscriber for that flow and asks MyApplication to deliver the saved request model. The letter
 * forms also look up a stored image by file number and show it through GetImage1. A picture from
 * the camera arrives through getImage. The upload button writes the shown picture into the request
 * model, saves the model under the same key it was read from, and opens OrderResidenceActivity
 * with the same type.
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
import com.ems.teamsun.tc.shandong.activity.OrderResidenceActivity;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverBodyRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverCheckRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerPostPoneChangRequest;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

public class ProveForAmyFragment extends BaseFragment implements View.OnClickListener {

    private Button button_upload;
    private TextView textView;
    private ImageButton imageButton_old;
    private RelativeLayout relativeLayout;
    private ImageView imageView_jh;
    private TextView tv_cancel_title1;
    private TextView imageView_wh;
    /**
     * Picture shown in the image button and written into the request on upload; it is set either
     * by a download in GetImage1 or by a captured picture in getImage.
     */
    private Bitmap bitmap1;
    /**
     * Captured picture set only by getImage; once it is non-null, GetImage1 ignores any later
     * download so a download cannot replace it.
     */
    private Bitmap bitmap;
    private byte[] imageBytes;
    MyEventPostPoneChange myEventPostPoneChange;//修改  拼接依据需要的
    MyEventPostPoneExamine myEventPostPoneExamine;//初审需要读取的
    MyEventPostPoneSubmit myEventPostPoneSubmit;//提交需要读取的
    /**
     * Only the model that matches type is filled, by its bus subscriber; the upload branch for
     * that type dereferences it, so the model must have arrived before upload is pressed.
     */
    private CarManagerPostPoneChangRequest mCarManagerPostPoneChangRequest;
    private CarManagerDriverCheckRequest mCarManagerDriverCheckRequest;
    private CarManagerDriverBodyRequest mCarManagerDriverBodyRequest;
    /**
     * Read from the host activity's intent in init; onActivityCreated, onClick and onDestroy all
     * compare it, so init must run first. Any value other than the six handled ones registers no
     * subscriber and makes upload do nothing.
     */
    private String type;
    public final static String BUS_KEY_USE_EXP = "BUS_KEY_USE_EXP";
    /**
     * Each tag is passed to MyApplication.getModel together with a storage key, and the matching
     * inner subscriber listens on the same tag.
     */
    public final static String BUS_KEY_POSTPONE_LICENCE = "BUS_KEY_use_LICENCPOSTPONEcar";//修改  拼接依据
    public final static String BUS_KEY_POSTPONE_EXAMINE = "BUS_KEY_use_d_LICENCEcar";//初审
    public static final String BUS_KEY_POSTPONE_SUBMIT = "BUS_KEY_POST_PONED_SUBMIT";//仅提交
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles the result of the stored-image lookup: it URL-decodes the address (for example "%2F"
     * becomes "/"), downloads the bitmap off the main thread, and then applies it on the UI
     * thread.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess11")})
    public void GetImage1(QueryImageModel queryImageModel) {
        // The one-argument URLDecoder.decode uses the platform default charset.
        String imgIDZhengUrl = URLDecoder.decode(queryImageModel.getImgUrl()) ;
        Log.e("返回地址",queryImageModel.getImgUrl()+"");
        Log.e("URL",imgIDZhengUrl+"");
        if (imgIDZhengUrl == null) {
            Log.e("url", "url==null");
        } else Log.e("url", queryImageModel.getImgUrl());
        final String url1 = imgIDZhengUrl;
        // Android forbids network access on the main thread, so the download runs on a plain
        // worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap downloaded = UrlGetBitmapUtils.returnBitMap(url1);
                // If the fragment has been detached by the time the download finishes,
                // getActivity() is null and the picture is dropped.
                if (getActivity()!=null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A newly captured picture takes priority over the stored image.
                            if (downloaded == null || bitmap != null) {
                                return;
                            }
                            bitmap1 = downloaded;
                            imageButton_old.setImageBitmap(bitmap1);
                            // Hiding imageView_jh is the marker that the upload button checks to
                            // see whether a picture is present.
                            textView.setVisibility(View.GONE);
                            imageView_jh.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Registers only the subscriber for the current flow, before calling getModel, so that the
     * subscriber is already listening when the model is requested under that tag.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (type.equals("12") || type.equals("l")) {
            myEventPostPoneChange = new MyEventPostPoneChange();
            RxBus.get().register(myEventPostPoneChange);
            MyApplication.getModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", BUS_KEY_POSTPONE_LICENCE);
        } else if (type.equals("13") || type.equals("m")) {
            myEventPostPoneExamine = new MyEventPostPoneExamine();
            RxBus.get().register(myEventPostPoneExamine);
            MyApplication.getModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", BUS_KEY_POSTPONE_EXAMINE);
        } else if (type.equals("14") || type.equals("n")) {
            myEventPostPoneSubmit = new MyEventPostPoneSubmit();
            RxBus.get().register(myEventPostPoneSubmit);
            MyApplication.getModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT", BUS_KEY_POSTPONE_SUBMIT);
        }



    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_prove_for_amy;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_driving_mesg_collect;
    }

    @Override
    public void init() {
        // Views are looked up on the main view from the base class. The same click listener serves
        // the image button (camera), the hint text (example dialog) and the upload button.
        type = getBaseActivity().getIntent().getStringExtra("type");
        Log.e("type", type);
        button_upload = (Button) getMainView().findViewById(R.id.btn_updata_old);
        textView = (TextView) getMainView().findViewById(R.id.text_old);
        tv_cancel_title1 = (TextView) getMainView().findViewById(R.id.tv_cancel_title1);
        imageView_jh = (ImageView) getMainView().findViewById(R.id.image_old);
        imageView_wh = (TextView) getMainView().findViewById(R.id.img_wh);
        imageButton_old = (ImageButton) getMainView().findViewById(R.id.identity_img_old);
        relativeLayout = (RelativeLayout) getMainView().findViewById(R.id.relayout_old);

        imageButton_old.setOnClickListener(this);
        imageView_wh.setOnClickListener(this);
        button_upload.setOnClickListener(this);
    }

    /**
     * Takes a newly captured picture. It sets both bitmap and bitmap1, so the upload uses this
     * picture and any later download is ignored; it hides the placeholders just as a download
     * does.
     */
    public void getImage(Bitmap bitmap, byte[] imageBytes) {

        this.bitmap = bitmap;
        this.imageBytes = imageBytes;

        bitmap1 = bitmap;
        imageButton_old.setImageBitmap(bitmap);

        textView.setVisibility(View.GONE);
        imageView_jh.setVisibility(View.GONE);
    }

    @Override
    public void close() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.identity_img_old:
                // Asks the hosting base activity to take a picture with the camera.
                getBaseActivity().getImageFromCamera();
                break;
            case R.id.img_wh:
                // Builds a non-cancelable hint dialog that shows only the text telling which proof
                // documents to upload; the sample image is loaded but hidden.
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                final Button button = (Button) view.findViewById(R.id.sl_btn_sure);
                final ImageView imageView = (ImageView) view.findViewById(R.id.sl_img_set);
                final TextView textView = (TextView) view.findViewById(R.id.tv_meg);
                final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                        .setCancelable(false)
                        .setView(view).create();
                //屏幕适配调整dialog样式
                Window window = mAlerDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // With BOTTOM gravity, lp.y moves the dialog 200 pixels up from the bottom edge.
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                lp.y = 200;
                window.setAttributes(lp);
                imageView.setImageResource(R.mipmap.jszzy);
                imageView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText("请上传入伍通知书/士兵证/军官证等证明材料");
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlerDialog.dismiss();
                    }
                });
                mAlerDialog.show();
                break;
            case R.id.btn_updata_old:
                // imageView_jh is GONE only after a picture has been shown, whether captured or
                // downloaded; otherwise a toast asks for a photo.
                if (imageView_jh.getVisibility() == View.GONE) {
                    // Each branch writes bitmap1 into its flow's request, saves it under the same
                    // key that onActivityCreated read, and passes the same type on, so "12" and
                    // "l" differ only in the type forwarded.
                    if (type.equals("12")) {
                        mCarManagerPostPoneChangRequest.setArmyProveImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", mCarManagerPostPoneChangRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "12");
                        startActivity(intent);
                    } else if (type.equals("l")) {
                        mCarManagerPostPoneChangRequest.setArmyProveImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", mCarManagerPostPoneChangRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "l");
                        startActivity(intent);
                    } else if (type.equals("13")) {
                        mCarManagerDriverCheckRequest.setEnlistProof(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", mCarManagerDriverCheckRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "13");
                        startActivity(intent);
                    } else if (type.equals("m")) {
                        mCarManagerDriverCheckRequest.setEnlistProof(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", mCarManagerDriverCheckRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "m");
                        startActivity(intent);
                    } else if (type.equals("14")) {
                        mCarManagerDriverBodyRequest.setEnlistProof(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT", mCarManagerDriverBodyRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "14");
                        startActivity(intent);
                    } else if (type.equals("n")) {
                        mCarManagerDriverBodyRequest.setEnlistProof(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT", mCarManagerDriverBodyRequest, null);
                        Intent intent = new Intent(getActivity(), OrderResidenceActivity.class);
                        intent.putExtra("type", "n");
                        startActivity(intent);
                    }
                } else Toast.makeText(getActivity(), "请添加您的照片", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Receives the saved check request for types "13" and "m". A null event is ignored. For "m"
     * only, it starts an image lookup (task id 11) using the enlist proof number.
     */
    public class MyEventPostPoneExamine {
        @Subscribe(tags = {@Tag(BUS_KEY_POSTPONE_EXAMINE)})
        public void getModelUser(CarManagerDriverCheckRequest carManagerDriverCheckRequest) {
            if (carManagerDriverCheckRequest != null) {
                mCarManagerDriverCheckRequest = carManagerDriverCheckRequest;
                if (type.equals("m")) {//初审需要的部分
                    String idCardBefore = mCarManagerDriverCheckRequest.getEnlistProofNo();
                    QueryImageNetTask queryImageTask11 = new QueryImageNetTask(getContext(), 11);
                    queryImageTask11.setFileNo(idCardBefore);
                    queryImageTask11.execute();
                }
            }
        }
    }

    /**
     * Same pattern as the check subscriber, but for the body request in the submit-only flow; the
     * lookup runs for "n" only.
     */
    public class MyEventPostPoneSubmit {
        @Subscribe(tags = {@Tag(BUS_KEY_POSTPONE_SUBMIT)})
        public void getModelUser(CarManagerDriverBodyRequest carManagerDriverBodyRequest) {
            if (carManagerDriverBodyRequest != null) {
                mCarManagerDriverBodyRequest = carManagerDriverBodyRequest;
                if (type.equals("n")) {//只是提交的部分
                    String idCardBefore = mCarManagerDriverBodyRequest.getEnlistProofNo();
                    QueryImageNetTask queryImageTask11 = new QueryImageNetTask(getContext(), 11);
                    queryImageTask11.setFileNo(idCardBefore);
                    queryImageTask11.execute();
                }
            }
        }
    }

    /**
     * Receives the change request for types "12" and "l"; for "l" the lookup uses the army proof
     * number instead of an enlist proof number.
     */
    public class MyEventPostPoneChange {
        @Subscribe(tags = {@Tag(BUS_KEY_POSTPONE_LICENCE)})
        public void getModelUser(CarManagerPostPoneChangRequest carManagerPostPoneChangRequest) {
            if (carManagerPostPoneChangRequest != null) {
                mCarManagerPostPoneChangRequest = carManagerPostPoneChangRequest;
                if (type.equals("l")) {//修改需要的部分
                    String idCardBefore11 = mCarManagerPostPoneChangRequest.getArmyProveNo();
                    QueryImageNetTask queryImageTask11 = new QueryImageNetTask(getContext(), 11);
                    queryImageTask11.setFileNo(idCardBefore11);
                    queryImageTask11.execute();
                }
            }

        }
    }



    /**
     * Unregisters the same subscriber that onActivityCreated registered, chosen by identical type
     * tests, so every registration has a matching removal.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (type.equals("12") || type.equals("l")) {
            RxBus.get().unregister(myEventPostPoneChange);
        } else if (type.equals("13") || type.equals("m")) {
            RxBus.get().unregister(myEventPostPoneExamine);
        } else if (type.equals("14") || type.equals("n")) {
            RxBus.get().unregister(myEventPostPoneSubmit);
        }
    }

}
