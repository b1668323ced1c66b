/*
 * Collects one document photo and hands it to the next step of the selected business flow: a
 * vehicle licence page for some types, a passport information page for others. init() reads the
 * business type from the host intent and sets up the views. onActivityCreated() then registers the
 * RxBus subscriber object that matches that type, and asks MyApplication for the saved request
 * model, passing the bus tag that subscriber listens on. The subscriber keeps the model, and for
 * the letter types d, e, l, m and n it starts an image query; that query's success event drives
 * GetImage1 to download a stored photo. The upload button writes the current photo into the model,
 * saves the model under the same key and opens the next activity, and onDestroyView() unregisters
 * the subscriber.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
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

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarSelectActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingEtcActivity;
import com.ems.teamsun.tc.shandong.activity.MotoSelectActivity;
import com.ems.teamsun.tc.shandong.activity.VehicleTypeActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarliceselRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplaceCarlicenseRequest;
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

/**
 * The only check the upload button makes that a photo exists is whether imageView_jh is hidden.
 * Both getImage and the download path hide it right after setting bitmap1.
 */
public class DrivingLicenseFragment extends BaseFragment implements View.OnClickListener {
    private Button button_upload;
    private ImageButton imageButton_old;
    private ImageView imageView_jh;
    /**
     * imageView_wh is a TextView; clicking it opens the sample-photo dialog, and textView is the
     * placeholder hint hidden once a photo is shown.
     */
    private TextView imageView_wh, textView, textView_tital;
    private byte[] imageBytes;
    private RelativeLayout relativeLayout;
    /**
     * bitmap1 is the image the upload step stores. getImage sets both bitmap and bitmap1, while a
     * finished download replaces only bitmap1.
     */
    private Bitmap bitmap, bitmap1;
    /**
     * Only the subscriber object matching the type is created, in onActivityCreated, and
     * onDestroyView unregisters that same object; the others stay null.
     */
    MyEventMsg myEventMsg;
    MyEventMsgs myEventMsgs;
    MyEvent12 myEvent12;
    /**
     * Each model field is filled only by its subscriber's callback, and the upload branches expect
     * it to have arrived before the button is pressed.
     */
    private CarManagerPostPoneChangRequest mCarManagerPostPoneChangRequest;
    private CarManagerChangeCarliceselRequest mCarManagerChangeCarliceselRequest;
    private CarManagerDriverBodyRequest mCarManagerDriverBodyRequest;
    MyEvent13 myEvent13;
    private CarManagerDriverCheckRequest mCarManagerDriverCheckRequest;
    MyEvent14 myEvent14;
    private CarManagerReplaceCarlicenseRequest mCarManagerReplaceCarlicenseRequest;
    private LinearLayout linearLayout_msg;
    /**
     * Business type code from the launching intent, set in init(). Every lifecycle and click
     * method calls equals on it, so the extra must be present.
     */
    private String type;
    /**
     * 换领、补领
     */
    public static final String BUS_KEY_DRIVING_LICENCE = "BUS_KEY_OLD_LICENCEcar";//补领
    public static final String BUS_KEY_DRIVING_CHANGE = "BUS_KEY_OLD_CHANGEEcar";//换领

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Depends on init() having already set type. Each digit code shares a subscriber class and
        // a storage key with its letter twin: 4/d, 5/e, 12/l, 13/m and 14/n, with 122, 133 and 144
        // added to the last three groups. A type outside these lists registers nothing.
        super.onActivityCreated(savedInstanceState);
        if (type.equals("4") || type.equals("d")) {
            myEventMsg = new MyEventMsg();
            RxBus.get().register(myEventMsg);
            // The first argument is the storage key that the upload step later saves under. The
            // second is the bus tag that MyEventMsg subscribes to; the other branches pair their
            // keys and tags the same way.
            MyApplication.getModel("KEY_SAVE_MODEL_REPLACELICENSE", BUS_KEY_DRIVING_LICENCE);
        } else if (type.equals("5") || type.equals("e")) {
            myEventMsgs = new MyEventMsgs();
            RxBus.get().register(myEventMsgs);
            MyApplication.getModel("KEY_SAVE_MODEL_RENEWALLICENSE", BUS_KEY_DRIVING_CHANGE);
        } else if (type.equals("12") || type.equals("l") || type.equals("122")) {
            myEvent12 = new MyEvent12();
            RxBus.get().register(myEvent12);
            MyApplication.getModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", BUS_KEY_POSTPONE_CHANGE);
        } else if (type.equals("13") || type.equals("133") || type.equals("m")) {
            myEvent13 = new MyEvent13();
            RxBus.get().register(myEvent13);
            MyApplication.getModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", BUS_KEY_POSTPONE_EXAMINE);
        } else if (type.equals("14") || type.equals("144") || type.equals("n")) {
            myEvent14 = new MyEvent14();
            RxBus.get().register(myEvent14);
            MyApplication.getModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT", BUS_KEY_POSTPONE_SUBMIT);
        }
    }


    @Override
    public int settingViewById() {
        return R.layout.fragment_driving_license;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_driving_mesg_collect;
    }


    //设置证件照片
    public void getImage(Bitmap bitmap, byte[] bytes) {
        // Shows the new photo on the button and hides the placeholder text and icon. Hiding
        // imageView_jh is what lets the upload branch proceed, and it also makes a download that
        // finishes later leave this photo in place.
        this.bitmap = bitmap;
        this.imageBytes = bytes;
        bitmap1 = bitmap;
        imageButton_old.setImageBitmap(bitmap);
        textView.setVisibility(View.GONE);
        imageView_jh.setVisibility(View.GONE);
    }


    @Override
    public void init() {
        Intent intent = getBaseActivity().getIntent();
        // type must be read here, because onActivityCreated and every click handler branch on it.
        type = intent.getStringExtra("type");
        Log.e("TYPE", "业务类型" + type);
        button_upload = (Button) getMainView().findViewById(R.id.btn_updata_old);
        textView = (TextView) getMainView().findViewById(R.id.text_old);
        textView_tital = (TextView) getMainView().findViewById(R.id.tv_titll);
        imageView_jh = (ImageView) getMainView().findViewById(R.id.image_old);
        imageView_wh = (TextView) getMainView().findViewById(R.id.img_wh);
        imageButton_old = (ImageButton) getMainView().findViewById(R.id.identity_img_old);
        relativeLayout = (RelativeLayout) getMainView().findViewById(R.id.relayout_old);
        linearLayout_msg = (LinearLayout) getMainView().findViewById(R.id.linlayout_msg2);
        // Passport-based types get a different prompt and no extra message block. The same six
        // codes select the passport sample in the help dialog.
        if (type.equals("12") || type.equals("l") || type.equals("13") || type.equals("m") || type.equals("14") || type.equals("n")) {
            textView_tital.setText("请上传护照个人信息页照片");
            textView.setText("");
            linearLayout_msg.setVisibility(View.GONE);
        }
        imageButton_old.setOnClickListener(this);
        imageView_wh.setOnClickListener(this);
        button_upload.setOnClickListener(this);

    }

    @Override
    public void close() {

    }

    /**
     * Plate type copied from the request model by the d and e subscribers. Only the d upload
     * branch reads it, to choose between the car and motorcycle selection screens.
     */
    private String carTypeCode;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.identity_img_old:
                // Asks the host activity to obtain a camera photo.
                getBaseActivity().getImageFromCamera();
                break;
            case R.id.img_wh:
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                Button button = (Button) view.findViewById(R.id.sl_btn_sure);
                ImageView imageView = (ImageView) view.findViewById(R.id.sl_img_set);
                // The dialog is not cancelable, so it closes only through the sl_btn_sure handler
                // below.
                final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                        .setCancelable(false)
                        .setView(view)
                        .create();
                Window window = mAlerDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                // With bottom gravity, y is the offset up from the bottom edge, so the dialog sits
                // 200 px above the bottom of the screen.
                lp.y = 200;
                window.setAttributes(lp);
                if (type.equals("12") || type.equals("l") || type.equals("13") || type.equals("m") || type.equals("14") || type.equals("n")) {
                    imageView.setImageResource(R.mipmap.hz);
                } else {
                    imageView.setImageResource(R.mipmap.xszzy);
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlerDialog.dismiss();
                    }
                });
                mAlerDialog.show();
                break;
            case R.id.btn_updata_old: {
                // A hidden imageView_jh means a photo has been set, either by getImage or by the
                // download. Otherwise a toast asks for one and nothing is saved.
                if (imageView_jh.getVisibility() == View.GONE) {
                    if (type.equals("4")) {
                        // Licence photos are resized to 765x522 before being stored. The passport
                        // branches below store bitmap1 at its original size.
                        mCarManagerReplaceCarlicenseRequest.setDrivingLicenseImg(scaleBitmap(bitmap1));
                        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE"
                                , mCarManagerReplaceCarlicenseRequest, null);
                        Intent intent = new Intent(getActivity(), VehicleTypeActivity.class);
                        intent.putExtra("type", "4");
                        startActivity(intent);
                    } else if (type.equals("d")) {
                        mCarManagerReplaceCarlicenseRequest.setDrivingLicenseImg(scaleBitmap(bitmap1));
                        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE"
                                , mCarManagerReplaceCarlicenseRequest, null);
                        // A plate type that is in neither list still saves the model, but opens no
                        // screen.
                        if (carTypeCode.equals("CAR_BLUE") || carTypeCode.equals("CAR_YELLOW") || carTypeCode.equals("CAR_GREEN") || carTypeCode.equals("CAR_YELLOW_GREEN")) {
                            Intent intent = new Intent(getActivity(), CarSelectActivity.class);
                            intent.putExtra("type", "d");
                            startActivity(intent);
                        } else if (carTypeCode.equals("MTCYC_BLUE") || carTypeCode.equals("MTCYC_YELLOW")) {
                            Intent intent = new Intent(getActivity(), MotoSelectActivity.class);
                            intent.putExtra("type", "d");
                            startActivity(intent);
                        }
                    } else if (type.equals("5")) {
                        mCarManagerChangeCarliceselRequest.setDrivingLicenseImg(scaleBitmap(bitmap1));
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE"
                                , mCarManagerChangeCarliceselRequest, null);
                        Intent intent = new Intent(getActivity(), DrivingEtcActivity.class);
                        intent.putExtra("type", "5");
                        startActivity(intent);
                    } else if (type.equals("e")) {
                        Log.e("换领行驶证", mCarManagerChangeCarliceselRequest.getIdCardName());
                        // Only this branch checks bitmap1. When it is null, the model is saved and
                        // the flow continues without replacing its licence image.
                        if (bitmap1 != null) {
                            mCarManagerChangeCarliceselRequest.setDrivingLicenseImg(scaleBitmap(bitmap1));
                        } else {
                            Log.e("换领行驶证", "bitmap1=null");
                        }

                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE"
                                , mCarManagerChangeCarliceselRequest, null);
                        Intent intent = new Intent(getActivity(), DrivingEtcActivity.class);
                        intent.putExtra("type", "e");
                        startActivity(intent);
                    } else if (type.equals("12")) {
                        // The 12/l, 13/m and 14/n pairs differ only in the model and key they use
                        // and in the type passed on to DrivingEtcActivity.
                        mCarManagerPostPoneChangRequest.setPassportMessageImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE"
                                , mCarManagerPostPoneChangRequest, null);
                        Intent intent = new Intent(getActivity(), DrivingEtcActivity.class);
                        intent.putExtra("type", "12");
                        startActivity(intent);
                    } else if (type.equals("l")) {
                        mCarManagerPostPoneChangRequest.setPassportMessageImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE"
                                , mCarManagerPostPoneChangRequest, null);
                        Intent intent = new Intent(getActivity(), DrivingEtcActivity.class);
                        intent.putExtra("type", "l");
                        startActivity(intent);
                    } else if (type.equals("13")) {
                        mCarManagerDriverCheckRequest.setPassportInfoPhoto(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE"
                                , mCarManagerDriverCheckRequest, null);
                        Intent intent = new Intent(getActivity(), DrivingEtcActivity.class);
                        intent.putExtra("type", "13");
                        startActivity(intent);
                    } else if (type.equals("m")) {
                        mCarManagerDriverCheckRequest.setPassportInfoPhoto(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE"
                                , mCarManagerDriverCheckRequest, null);
                        Intent intent = new Intent(getActivity(), DrivingEtcActivity.class);
                        intent.putExtra("type", "m");
                        startActivity(intent);
                    } else if (type.equals("14")) {
                        mCarManagerDriverBodyRequest.setPassportInfoPhoto(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT"
                                , mCarManagerDriverBodyRequest, null);
                        Intent intent = new Intent(getActivity(), DrivingEtcActivity.class);
                        intent.putExtra("type", "14");
                        startActivity(intent);
                    } else if (type.equals("n")) {
                        mCarManagerDriverBodyRequest.setPassportInfoPhoto(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT"
                                , mCarManagerDriverBodyRequest, null);
                        Intent intent = new Intent(getActivity(), DrivingEtcActivity.class);
                        intent.putExtra("type", "n");
                        startActivity(intent);
                    }

                } else {
                    Toast.makeText(getActivity(), "请添加您的照片", Toast.LENGTH_SHORT).show();
                }
            }
            break;

        }
    }

    /**
     * Receives the replace-licence model tagged BUS_KEY_DRIVING_LICENCE and ignores a null
     * delivery. For type d it also records the plate type and queries the stored licence image by
     * its file number. The query is built with code 11, which matches the 11 suffix of the tag
     * GetImage1 subscribes to.
     */
    public class MyEventMsg {
        @Subscribe(tags = {@Tag(BUS_KEY_DRIVING_LICENCE)})
        public void getModelUser(CarManagerReplaceCarlicenseRequest carManagerReplaceCarlicenseRequest) {
            if (carManagerReplaceCarlicenseRequest != null) {
                mCarManagerReplaceCarlicenseRequest = carManagerReplaceCarlicenseRequest;
                if (type.equals("d")) {
                    carTypeCode = mCarManagerReplaceCarlicenseRequest.getLicensePlateType();
                    String idCardBefore = mCarManagerReplaceCarlicenseRequest.getDringImg();
                    QueryImageNetTask queryImageNetTask = new QueryImageNetTask(getContext(), 11);
                    queryImageNetTask.setFileNo(idCardBefore);
                    queryImageNetTask.execute();
                }
            }
        }
    }

    /**
     * Same pattern as MyEventMsg, for the change-licence model tagged BUS_KEY_DRIVING_CHANGE. Here
     * the plate type and the image query apply only to type e.
     */
    public class MyEventMsgs {
        @Subscribe(tags = {@Tag(BUS_KEY_DRIVING_CHANGE)})
        public void getModelUser(CarManagerChangeCarliceselRequest carManagerReplaceCarlicenseRequest) {
            if (carManagerReplaceCarlicenseRequest != null) {
                mCarManagerChangeCarliceselRequest = carManagerReplaceCarlicenseRequest;
                if (type.equals("e")) {
                    carTypeCode = mCarManagerChangeCarliceselRequest.getLicensePlateType();
                    String idCardBefore = mCarManagerChangeCarliceselRequest.getDringImg();
                    QueryImageNetTask queryImageNetTask = new QueryImageNetTask(getContext(), 11);
                    queryImageNetTask.setFileNo(idCardBefore);
                    queryImageNetTask.execute();
                }
            }
        }
    }

    /**
     * Runs on the query's success event. The one-argument URLDecoder.decode uses the platform
     * default charset to decode the image URL. A null download leaves the current photo and all
     * views unchanged.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess11")})
    public void GetImage1(QueryImageModel model) {
        final String imgIDZhengUrl = URLDecoder.decode(model.getImgUrl());
        // The download runs off the main thread, and the views are updated back on the UI thread.
        // bitmap1 is written and read only on the UI thread.
        final Thread pictureThread = new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap downloaded = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                // This is null once the fragment has detached during the download. In that case
                // neither the views nor bitmap1 are touched.
                if (downloaded != null && getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A photo taken while downloading is kept.
                            if (imageView_jh.getVisibility() == View.GONE) {
                                return;
                            }
                            bitmap1 = downloaded;
                            imageButton_old.setImageBitmap(bitmap1);
                            textView.setVisibility(View.GONE);
                            imageView_jh.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
        // The thread is started and not kept, so nothing here can stop it. Only the getActivity()
        // check made after the download guards against a detached fragment.
        pictureThread.start();
    }

    /**
     * Receives the postpone-change model. For type l it fetches the passport page image by its
     * stored number, using the same query code as the licence types, so GetImage1 handles the
     * result.
     */
    public class MyEvent12 {
        @Subscribe(tags = {@Tag(BUS_KEY_POSTPONE_CHANGE)})
        public void getModelUser(CarManagerPostPoneChangRequest carManagerPostPoneChangRequest) {
            if (carManagerPostPoneChangRequest != null) {
                mCarManagerPostPoneChangRequest = carManagerPostPoneChangRequest;
                if (type.equals("l")) {
                    String idCardBefore = mCarManagerPostPoneChangRequest.getPassportMessageNo();
                    QueryImageNetTask queryImageNetTask = new QueryImageNetTask(getContext(), 11);
                    queryImageNetTask.setFileNo(idCardBefore);
                    queryImageNetTask.execute();
                }
            }
        }
    }

    /**
     * Bus tag shared by the getModel call in onActivityCreated and by the MyEvent12 subscription;
     * both must use this same string.
     */
    public static final String BUS_KEY_POSTPONE_CHANGE = "BUS_KEY_POSTPONE_CHANGE";

    /**
     * Receives the driver-check model. For type m it fetches the stored passport photo by its
     * number, and GetImage1 shows the result.
     */
    public class MyEvent13 {
        @Subscribe(tags = {@Tag(BUS_KEY_POSTPONE_EXAMINE)})
        public void getModelUser(CarManagerDriverCheckRequest carManagerDriverCheckRequest) {
            if (carManagerDriverCheckRequest != null) {
                mCarManagerDriverCheckRequest = carManagerDriverCheckRequest;
                if (type.equals("m")) {
                    String idCardBefore = mCarManagerDriverCheckRequest.getPassportInfoPhotoNo();
                    QueryImageNetTask queryImageNetTask = new QueryImageNetTask(getContext(), 11);
                    queryImageNetTask.setFileNo(idCardBefore);
                    queryImageNetTask.execute();
                }
            }
        }
    }

    /**
     * Bus tag shared by onActivityCreated and MyEvent13; declaring it after its use is legal for a
     * static constant.
     */
    public static final String BUS_KEY_POSTPONE_EXAMINE = "BUS_KEY_POSTPONE_EXAMINE";


    /**
     * Receives the driver-body model. For type n it fetches the stored passport photo by its
     * number in the same way as the other letter types.
     */
    public class MyEvent14 {
        @Subscribe(tags = {@Tag(BUS_KEY_POSTPONE_SUBMIT)})
        public void getModelUser(CarManagerDriverBodyRequest carManagerDriverBodyRequest) {
            if (carManagerDriverBodyRequest != null) {
                mCarManagerDriverBodyRequest = carManagerDriverBodyRequest;
                if (type.equals("n")) {
                    String idCardBefore = mCarManagerDriverBodyRequest.getPassportInfoPhotoNo();
                    QueryImageNetTask queryImageNetTask = new QueryImageNetTask(getContext(), 11);
                    queryImageNetTask.setFileNo(idCardBefore);
                    queryImageNetTask.execute();
                }
            }
        }
    }

    /**
     * Bus tag shared by onActivityCreated and MyEvent14.
     */
    public static final String BUS_KEY_POSTPONE_SUBMIT = "BUS_KEY_POSTPONE_SUBMIT";

    /**
     * Resizes to 765x522 by scaling each axis on its own, so the aspect ratio is not kept. For
     * example, 1530x1044 scales by 0.5 on both axes, while 1000x1000 scales by 0.765 across and
     * 0.522 down. The true filter flag smooths the result. The argument must be non-null, because
     * its width and height are read first.
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        float scaleWidth = 765 / (float) bitmapWidth;
        float scaleHeight = 522 / (float) bitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);// 长和宽放大缩小的比例

        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        return bitmap;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the branches of onActivityCreated, so the object registered there is the one
        // unregistered here. Any change to one type list needs the same change in the other.
        if (type.equals("4") || type.equals("d")) {
            RxBus.get().unregister(myEventMsg);

        } else if (type.equals("5") || type.equals("e")) {
            RxBus.get().unregister(myEventMsgs);
        } else if (type.equals("12") || type.equals("l") || type.equals("122")) {
            RxBus.get().unregister(myEvent12);
        } else if (type.equals("13") || type.equals("133") | type.equals("m")) {
            RxBus.get().unregister(myEvent13);
        } else if (type.equals("14") || type.equals("144") || type.equals("n")) {
            RxBus.get().unregister(myEvent14);
        }
    }
}
