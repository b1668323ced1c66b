/*
 * Collects one photo for a vehicle-change request and then opens the vehicle type screen.
 * onActivityCreated registers the inner MyEventMsg on RxBus and asks MyApplication for the saved
 * request, and onDestroyView unregisters it again. For type "e" the received request triggers a
 * query for the stored image, which GetImage1 shows and copies into bitmap1; camera shots reach
 * the same slot through getImage. Submit checks whether the hint icon is hidden rather than
 * checking bitmap1. It then saves the request under the key it was loaded from and forwards the
 * type read from the host activity's intent.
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
import com.ems.teamsun.tc.shandong.activity.VehicleTypeActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarliceselRequest;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.squareup.picasso.Picasso;

import java.net.URLDecoder;

/**
 * 更换车辆的旧行驶证
 */

public class OldDrivingEtcFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Hint icon; its visibility decides whether submit proceeds.
     */
    private ImageView imageView_jh;
    private TextView imageView_wh;
    private Button button_upload;
    private RelativeLayout relativeLayout;
    private TextView textView;
    /**
     * Read from the host activity's intent in init. Only "5" and "e" lead anywhere on submit, and
     * only "e" fetches a stored image.
     */
    private String type;
    public static final String BUS_KEY_OLD_ETC_LICENCE = "BUS_KEY_OLD_ETC_LICENCEcar";
    private ImageButton imageButton_old;
    /**
     * bitmap1 is the photo written into the request on submit, and bitmap holds the latest camera
     * shot.
     */
    private Bitmap bitmap, bitmap1;
    private byte[] imageBytes;
    private CarManagerChangeCarliceselRequest mCarManagerChangeCarliceselRequest;

    /**
     * 获取URL并加载旧行驶证图片
     *
     * @param model
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess11")})
    public void GetImage1(QueryImageModel model) {
        // Picasso loads asynchronously, but the hint is hidden at once, and submit treats a hidden
        // hint as a present photo. This path fills bitmap1 once the download ends, unless a photo
        // has been taken by then.
        final String imgIDZhengUrl = URLDecoder.decode(model.getImgUrl());

        // Picasso only paints the button; the separate thread downloads the same URL again because
        // submit needs a Bitmap object in bitmap1.
        Picasso.with(getContext()).load(imgIDZhengUrl).into(imageButton_old);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap loaded = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                // A null download, or a fragment that has been detached, leaves bitmap1 unchanged.
                if (loaded != null && getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap1 == null) {
                                bitmap1 = loaded;
                            }
                        }
                    });
                }
            }
        }).start();
        // Hiding the hint icon here makes the submit check pass even before either download
        // finishes.
        textView.setVisibility(View.GONE);
        imageView_jh.setVisibility(View.GONE);
    }

    /**
     * 接收保存的业务数据，类型为"e"时查询已有的旧行驶证图片
     */
    public class MyEventMsg {
        /**
         * This subscriber is a separate object that is registered and unregistered explicitly,
         * rather than being a method of the fragment.
         */
        @Subscribe(tags = {@Tag(value = BUS_KEY_OLD_ETC_LICENCE)})
        public void getModelUser(CarManagerChangeCarliceselRequest registCarRequestModel) {
            // A null request is ignored, and mCarManagerChangeCarliceselRequest keeps its previous
            // value.
            if (registCarRequestModel != null) {
                mCarManagerChangeCarliceselRequest = registCarRequestModel;
                // type is set in init, so this handler depends on init having run; type "5" keeps
                // the request but starts no query.
                if (type.equals("e")) {
                    String idCardBefore = mCarManagerChangeCarliceselRequest.getOldDrivingLicenseImg();
                    // The request's stored old-licence image value is passed in as the query's
                    // file number.
                    QueryImageNetTask task2 = new QueryImageNetTask(getContext(), 11);
                    task2.setFileNo(idCardBefore);
                    task2.execute();
                }
            }
        }
    }

    /**
     * The instance is kept so that onDestroyView can unregister the same object that was
     * registered.
     */
    MyEventMsg myEventMsg;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myEventMsg = new MyEventMsg();
        // Registration happens before getModel so that the subscriber is already on the bus for
        // anything posted on its tag.
        RxBus.get().register(myEventMsg);
        // Uses the same key that submit saves under, so a revisit reloads the last saved request.
        MyApplication.getModel("KEY_SAVE_MODEL_RENEWALLICENSE", BUS_KEY_OLD_ETC_LICENCE);
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_old_driving_etc;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_driving_mesg_collect;
    }

    public void getImage(Bitmap bitmap, byte[] imageBytes) {

        // Unlike the two-slot screen, there is no index here: every shot goes to the single slot
        // and overwrites any downloaded image.
        this.bitmap = bitmap;
        this.imageBytes = imageBytes;

        bitmap1 = bitmap;
        imageButton_old.setImageBitmap(bitmap);
        textView.setVisibility(View.GONE);
        imageView_jh.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        // Stays null if the starting intent carries no "type" extra.
        type = getBaseActivity().getIntent().getStringExtra("type");

        button_upload = (Button) getMainView().findViewById(R.id.btn_updata_old);
        textView = (TextView) getMainView().findViewById(R.id.text_old);
        imageView_jh = (ImageView) getMainView().findViewById(R.id.image_old);
        imageView_wh = (TextView) getMainView().findViewById(R.id.img_wh);
        imageButton_old = (ImageButton) getMainView().findViewById(R.id.identity_img_old);
        relativeLayout = (RelativeLayout) getMainView().findViewById(R.id.relayout_old);
        // Photo button, example text and submit all route through onClick.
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
            // Non-cancellable example dialog, closed only by its own button.
            case R.id.img_wh:
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null, false);
                final Button btn = (Button) view.findViewById(R.id.sl_btn_sure);
                final ImageView imageView = (ImageView) view.findViewById(R.id.sl_img_set);
                final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
                Window window = mAlerDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                // With BOTTOM gravity, the dialog sits 200 pixels above the bottom edge.
                lp.y = 200;
                window.setAttributes(lp);
                imageView.setImageResource(R.mipmap.jpz);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlerDialog.dismiss();
                    }
                });
                mAlerDialog.show();
                break;
            case R.id.identity_img_old:
                // The camera result comes back through getImage.
                getBaseActivity().getImageFromCamera();
                break;
            case R.id.btn_updata_old:

                // Both a camera shot and GetImage1 hide this icon, so it being GONE counts as
                // having a photo.
                if (imageView_jh.getVisibility() == View.GONE) {
                    // The two branches differ only in the type extra they pass on. Any other type
                    // value does nothing and shows no toast.
                    if (type.equals("5")) {
                        mCarManagerChangeCarliceselRequest.setOldDrivingLicense(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
                        Intent intent = new Intent(getActivity(), VehicleTypeActivity.class);
                        intent.putExtra("type", "5");
                        startActivity(intent);
                    } else if (type.equals("e")) {
                        mCarManagerChangeCarliceselRequest.setOldDrivingLicense(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", mCarManagerChangeCarliceselRequest, null);
                        Intent intent = new Intent(getActivity(), VehicleTypeActivity.class);
                        intent.putExtra("type", "e");
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(getActivity(), "请添加您的照片", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onActivityCreated, so a destroyed view no longer receives
        // requests.
        RxBus.get().unregister(myEventMsg);
    }
}
