/*
 * Collects one document photo for several vehicle-service flows, chosen by the "type" string in
 * the host activity's intent: an old driving license for "5" and "e", or proof of a stay abroad
 * for "12"/"l", "13"/"m" and "14"/"n". init reads the type and binds the views. onActivityCreated
 * then registers one RxBus subscriber for that type and asks MyApplication for the model saved
 * under the matching key. For letter types the subscriber reloads the stored picture, which
 * GetImage1 shows; getImage takes a fresh one. Upload writes the picture into the model, saves it
 * back and opens the next screen.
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
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarliceselRequest;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverBodyRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverCheckRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerPostPoneChangRequest;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.squareup.picasso.Picasso;

import java.net.URLDecoder;

public class DrivingEtcFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Used for every type outside the three passport groups, including "5" and "e". Only one of
     * myEventMsg and myEvent12 to myEvent14 is created, and onDestroyView unregisters the one the
     * type selects.
     */
    MyEventMsg myEventMsg;
    /**
     * Bus tag MyEventMsg listens on. onActivityCreated passes it to MyApplication.getModel
     * together with the renewal storage key.
     */
    public static final String BUS_KEY_ETC_LICENCE = "BUS_KEY_ETC_LICENCEcar";
    MyEvent13 myEvent13;
    public static final String BUS_KEY_ETC_POSTPONE_EXAMINE = "BUS_KEY_ETC_POSTPONE-EXAMINE";
    private CarManagerDriverCheckRequest mCarManagerDriverCheckRequest;
    /**
     * Set in init from the intent extra and compared with equals in the lifecycle, subscriber and
     * click paths, so those paths need it non-null.
     */
    private String type;
    private Button button_upload;
    private TextView textView;
    private RelativeLayout relativeLayout;
    /**
     * Placeholder hidden by getImage and GetImage1. The upload click treats GONE as proof that a
     * picture has been chosen.
     */
    private ImageView imageView_jh;
    private TextView imageView_wh;
    private ImageButton imageButton_old;
    private Bitmap bitmap;
    private TextView textView_tital;
    private TextView textView_weiba;
    private byte[] imageBytes;
    //e业务到下一级
    private String carTypeCode;
    private CarManagerChangeCarliceselRequest mCarManagerChangeCarliceselRequest;
    /**
     * Picture written into the model on upload. getImage always sets it; GetImage1 sets it only
     * while it is still null, so a camera photo taken before the download finishes is kept.
     */
    private Bitmap bitmap1;
    public static final String BUS_KEY_ETC_POSTPONE = "BUS_KEY_ETC_POSTPONE";
    private CarManagerPostPoneChangRequest mCarManagerPostPoneChangRequest;
    MyEvent12 myEvent12;
    private CarManagerDriverBodyRequest mCarManagerDriverBodyRequest;
    public static final String BUS_KEY_ETC_POSTPONE_SUBMIT = "BUS_KEY_ETC_POSTPONE-SUBMIT";
    MyEvent14 myEvent14;

    /**
     * 获取网络请求的图片
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess11")})
    public void GetImage1(QueryImageModel model) {
        // The URL arrives encoded in the model. It is decoded once here, so Picasso and the worker
        // thread both use the same plain URL.
        final String imgIDZhengUrl = URLDecoder.decode(model.getImgUrl());
        Picasso.with(getContext()).load(imgIDZhengUrl).into(imageButton_old);
        // Picasso only fills the button and hands back no Bitmap, so the one needed for upload is
        // loaded separately on a worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap loaded = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                // Skipped when the load yields null or the fragment has been detached, since
                // getActivity() then returns null.
                if (loaded != null && getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Assigned on the UI thread, where getImage also writes it. The null
                            // check keeps a camera picture that arrived first.
                            if (bitmap1 == null) {
                                bitmap1 = loaded;
                            }
                        }
                    });
                }
            }
        }).start();
        textView.setVisibility(View.GONE); //一存在就消失
        imageView_jh.setVisibility(View.GONE);
    }

    //数据回显
    public class MyEventMsg {

        /**
         * Receives the renewal model for "5", "e" and any other non-passport type. The model is
         * kept for the upload click; only "e" also takes the plate type and reloads the old
         * license picture.
         */
        @Subscribe(tags = {
                @Tag(BUS_KEY_ETC_LICENCE)
        })
        public void getModelUser(CarManagerChangeCarliceselRequest mmCarManagerChangeCarliceselRequest) {
            if (mmCarManagerChangeCarliceselRequest != null) {
                mCarManagerChangeCarliceselRequest = mmCarManagerChangeCarliceselRequest;
                if (type.equals("e")) {
                    carTypeCode = mCarManagerChangeCarliceselRequest.getLicensePlateType();
                    String idCardBefore = mCarManagerChangeCarliceselRequest.getOldDrivingLicenseImg();
                    // The 11 passed to the task matches the suffix of the tag GetImage1 subscribes
                    // to.
                    QueryImageNetTask task1 = new QueryImageNetTask(getContext(), 11);
                    task1.setFileNo(idCardBefore);
                    task1.execute();
                }
            }
        }
    }

    /**
     * Serves "12" and "l". Both keep the model, but only "l" reloads the stored passport visa
     * picture, so "12" always starts without one.
     */
    public class MyEvent12 {

        @Subscribe(tags = {
                @Tag(BUS_KEY_ETC_POSTPONE)
        })
        public void getModelUser(CarManagerPostPoneChangRequest mCarManagerPostPoneChangRequest1) {
            if (mCarManagerPostPoneChangRequest1 != null) {
                mCarManagerPostPoneChangRequest = mCarManagerPostPoneChangRequest1;
                if (type.equals("l")) {
                    String idCardBefore = mCarManagerPostPoneChangRequest.getPassportVisaNo();
                    QueryImageNetTask task1 = new QueryImageNetTask(getContext(), 11);
                    task1.setFileNo(idCardBefore);
                    task1.execute();
                }
            }
        }
    }

    /**
     * Same pattern for "13" and "m", with the file number read from getPassportSignPhotoNo. Only
     * "m" reloads the picture.
     */
    public class MyEvent13 {

        @Subscribe(tags = {
                @Tag(BUS_KEY_ETC_POSTPONE_EXAMINE)
        })
        public void getModelUser(CarManagerDriverCheckRequest mCarManagerDriverCheckRequest1) {
            if (mCarManagerDriverCheckRequest1 != null) {
                mCarManagerDriverCheckRequest = mCarManagerDriverCheckRequest1;
                if (type.equals("m")) {
                    String idCardBefore = mCarManagerDriverCheckRequest.getPassportSignPhotoNo();
                    QueryImageNetTask task1 = new QueryImageNetTask(getContext(), 11);
                    task1.setFileNo(idCardBefore);
                    task1.execute();
                }
            }
        }
    }
    /**
     * Same pattern for "14" and "n" with the driver body model. Only "n" reloads the picture.
     */
    public class MyEvent14 {

        @Subscribe(tags = {
                @Tag(BUS_KEY_ETC_POSTPONE_SUBMIT)
        })
        public void getModelUser(CarManagerDriverBodyRequest mCarManagerDriverBodyRequest1) {
            if (mCarManagerDriverBodyRequest1 != null) {
                mCarManagerDriverBodyRequest = mCarManagerDriverBodyRequest1;
                if (type.equals("n")) {
                    String idCardBefore = mCarManagerDriverBodyRequest.getPassportSignPhotoNo();
                    QueryImageNetTask task1 = new QueryImageNetTask(getContext(), 11);
                    task1.setFileNo(idCardBefore);
                    task1.execute();
                }
            }
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on init having set type. The branch chosen here must match the one in
        // onDestroyView, which unregisters by the same tests.
        if (type.equals("12") || type.equals("l")) {
            myEvent12 = new MyEvent12();
            RxBus.get().register(myEvent12);
            // This storage key is the one the upload click saves to for these two types, so the
            // edited model comes back through the same key.
            MyApplication.getModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", this.BUS_KEY_ETC_POSTPONE);
        } else if (type.equals("13") || type.equals("m")) {
            myEvent13 = new MyEvent13();
            RxBus.get().register(myEvent13);
            MyApplication.getModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", this.BUS_KEY_ETC_POSTPONE_EXAMINE);
        } else if (type.equals("14") || type.equals("n")) {
            myEvent14 = new MyEvent14();
            RxBus.get().register(myEvent14);
            MyApplication.getModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT", this.BUS_KEY_ETC_POSTPONE_SUBMIT);
        } else {
            // Fallback for every other type. For a type matched by no upload branch, the model is
            // still loaded, but tapping upload does nothing.
            myEventMsg = new MyEventMsg();
            RxBus.get().register(myEventMsg);
            MyApplication.getModel("KEY_SAVE_MODEL_RENEWALLICENSE", this.BUS_KEY_ETC_LICENCE);
        }
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_driving_etc;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_driving_mesg_collect;
    }

    @Override
    public void init() {
        // Read before any view work. Each later branch compares this string, and the digit and
        // letter forms of one business share a model key.
        type = getBaseActivity().getIntent().getStringExtra("type");
        Log.e("Type", "业务种类" + type);
        button_upload = (Button) getMainView().findViewById(R.id.btn_updata_old);
        textView = (TextView) getMainView().findViewById(R.id.text_old);
        textView_tital = (TextView) getMainView().findViewById(R.id.tv_tital);
        textView_weiba = (TextView) getMainView().findViewById(R.id.tv_weiba);
        imageView_jh = (ImageView) getMainView().findViewById(R.id.image_old);
        imageView_wh = (TextView) getMainView().findViewById(R.id.img_wh);
        imageButton_old = (ImageButton) getMainView().findViewById(R.id.identity_img_old);
        relativeLayout = (RelativeLayout) getMainView().findViewById(R.id.relayout_old);
        // The six passport types swap the heading and clear the trailing text; other types keep
        // the layout's license wording.
        if (type.equals("12") || type.equals("l") || type.equals("13") || type.equals("m") || type.equals("14") || type.equals("n")) {
            textView_tital.setText("请上传出国证明");
            textView_weiba.setText("");
        }
        imageButton_old.setOnClickListener(this);
        imageView_wh.setOnClickListener(this);
        button_upload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.identity_img_old:
                // Capture is delegated to the host activity. getImage is the public method that
                // takes a new picture into this fragment.
                getBaseActivity().getImageFromCamera();
                break;
            case R.id.img_wh:
                //样图📷
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                Button button = (Button) view.findViewById(R.id.sl_btn_sure);
                ImageView imageView = (ImageView) view.findViewById(R.id.sl_img_set);
                TextView textView = (TextView) view.findViewById(R.id.tv_meg);
                // Not cancelable, so the sample dialog closes only through its confirm button.
                final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
                Window window = mAlerDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                lp.y = 200;//设置Dialog距离底部的距离
                window.setAttributes(lp);
                // Passport types show a text hint instead of a sample picture; the rest show the
                // license sample image.
                if (type.equals("12") || type.equals("l") || type.equals("13") || type.equals("m") || type.equals("14") || type.equals("n")) {
                    imageView.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                    textView.setText("请上传护照签证页照片或当地工作证/学生证/居住证等证明材料");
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
            case R.id.btn_updata_old:
                // A hidden placeholder means getImage or GetImage1 has run. Otherwise a toast asks
                // for a photo and nothing is saved or opened.
                if (imageView_jh.getVisibility() == View.GONE) {
                    // Type "5" always goes on to vehicle type selection, whereas "e" picks the
                    // next screen from the plate type.
                    if (type.equals("5")) {
                        // bitmap1 is set by getImage, or by GetImage1 once the reloaded picture has
                        // downloaded. Until then a reload alone leaves it null here.
                        mCarManagerChangeCarliceselRequest.setOldDrivingLicense(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
                        Intent intent = new Intent(getActivity(), VehicleTypeActivity.class);
                        intent.putExtra("type", "5");
                        startActivity(intent);
                    } else if (type.equals("e")) {
                        mCarManagerChangeCarliceselRequest.setOldDrivingLicense(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
                        // Car plate codes go to CarSelectActivity and motorcycle codes to
                        // MotoSelectActivity. Any other code saves the model but opens no screen.
                        if (carTypeCode.equals("CAR_BLUE") || carTypeCode.equals("CAR_YELLOW") || carTypeCode.equals("CAR_GREEN") || carTypeCode.equals("CAR_YELLOW_GREEN")) {
                            Intent intent = new Intent(getActivity(), CarSelectActivity.class);
                            intent.putExtra("type", "e");
                            startActivity(intent);
                        } else if (carTypeCode.equals("MTCYC_BLUE") || carTypeCode.equals("MTCYC_YELLOW")) {
                            //摩托车
                            Intent intent = new Intent(getActivity(), MotoSelectActivity.class);
                            intent.putExtra("type", "e");
                            startActivity(intent);

                        }
                    } else if (type.equals("12")) {
                        // The digit and letter forms save under the same key and differ only in
                        // the type passed on to OrderResidenceActivity.
                        mCarManagerPostPoneChangRequest.setPassportVisaImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", mCarManagerPostPoneChangRequest, null);
                        Intent i = new Intent(getActivity(), OrderResidenceActivity.class);
                        i.putExtra("type", "12");
                        startActivity(i);
                    } else if (type.equals("l")) {
                        mCarManagerPostPoneChangRequest.setPassportVisaImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", mCarManagerPostPoneChangRequest, null);
                        Intent i = new Intent(getActivity(), OrderResidenceActivity.class);
                        i.putExtra("type", "l");
                        startActivity(i);
                    } else if (type.equals("13")) {
                        mCarManagerDriverCheckRequest.setPassportSignPhoto(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", mCarManagerDriverCheckRequest, null);
                        Intent i = new Intent(getActivity(), OrderResidenceActivity.class);
                        i.putExtra("type", "13");
                        startActivity(i);
                    } else if (type.equals("m")) {
                        mCarManagerDriverCheckRequest.setPassportSignPhoto(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", mCarManagerDriverCheckRequest, null);
                        Intent i = new Intent(getActivity(), OrderResidenceActivity.class);
                        i.putExtra("type", "m");
                        startActivity(i);
                    } else if (type.equals("14")) {
                        mCarManagerDriverBodyRequest.setPassportSignPhoto(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT", mCarManagerDriverBodyRequest, null);
                        Intent i = new Intent(getActivity(), OrderResidenceActivity.class);
                        i.putExtra("type", "14");
                        startActivity(i);
                    } else if (type.equals("n")) {
                        mCarManagerDriverBodyRequest.setPassportSignPhoto(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT", mCarManagerDriverBodyRequest, null);
                        Intent i = new Intent(getActivity(), OrderResidenceActivity.class);
                        i.putExtra("type", "n");
                        startActivity(i);
                    }

                } else {
                    Toast.makeText(getActivity(), "请添加您的照片", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Takes a newly supplied picture. bitmap1 is replaced without the null check GetImage1 uses,
     * so this picture wins over a reloaded one. Hiding the placeholder enables upload.
     */
    public void getImage(Bitmap mBitMap, byte[] imageByte) {
        bitmap = mBitMap;
        imageBytes = imageByte;
        bitmap1 = mBitMap;
        imageButton_old.setImageBitmap(mBitMap);
        textView.setVisibility(View.GONE); //一存在就消失
        imageView_jh.setVisibility(View.GONE);
    }

    @Override
    public void close() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same type tests as registration so that the object removed is the one
        // registered. The subscribers are inner instances holding this fragment, so unregistering
        // releases that reference from the bus.
        if (type.equals("12") || type.equals("l")) {
            RxBus.get().unregister(myEvent12);
        } else if (type.equals("13") || type.equals("m")) {
            RxBus.get().unregister(myEvent13);
        } else if (type.equals("14") || type.equals("n")) {
            RxBus.get().unregister(myEvent14);
        } else {
            RxBus.get().unregister(myEventMsg);
        }
    }
}
