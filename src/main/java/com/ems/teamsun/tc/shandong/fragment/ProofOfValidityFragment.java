/*
 * Collects one document photo for a vehicle-management request: a proof-of-validity image, or a
 * purchase-invoice image when the intent type is "10" or "j". The "type" extra chooses which of
 * three RxBus subscriber objects is registered and which saved request model is asked for, so the
 * matching request lands in one of three fields. For the reload types "h", "i" and "j", the stored
 * image name in that request is queried through QueryImageNetTask, and GetImage1 or GetImage2
 * shows the returned URL. A camera photo arrives through getImage instead. On upload, the chosen
 * bitmap is written into the request, the model is saved back under its key, and
 * DrivingUseActivity starts with the same type.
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
import com.ems.teamsun.tc.shandong.activity.DrivingUseActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerExpirationRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerOverageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerTemporaryRequest;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.squareup.picasso.Picasso;

import java.net.URLDecoder;

public class ProofOfValidityFragment extends BaseFragment implements View.OnClickListener{
    private RelativeLayout relativeLayout;
    private Button button_upload;
    private ImageButton imageButton_old;
    private ImageView imageView_jh;
    private TextView imageView_wh;
    private TextView textView,textView_titel,textView_down;
    private byte[] imageBytes;
    /**
     * bitmap1 is the image the upload button writes into the request; it is set by getImage from
     * the camera, or by loadBitmap1 after a reload.
     */
    private Bitmap bitmap,bitmap1;
    public static final String BUS_KEY_PRO_LICENCE = "BUS_KEY_PRO_LICENCEcar";
    public static final String BUS_KEY_PRO_DAMAGE_LICENCE = "BUS_KEY_PRO_DAMAGE_LICENCE";
    public static final String BUS_KEY_TEMPORARY = "BUS_KEY_TEMPORARY";
    private CarManagerExpirationRequest mCarManagerExpirationRequest;
    private CarManagerOverageRequest mCarManagerOverageRequest;
    private CarManagerTemporaryRequest mCarManagerTemporaryRequest;

    /**
     * Read from the host activity's intent in init; every branch in this class compares it, so a
     * missing extra makes the first equals call throw.
     */
    private String type;
    private String carTypeCode;//车辆类型
    MyEventMsg myEventMsg;
    MyEventMsgS myEventMsgS;
    MyEvent myEvent;
    /**
     * Registered only for types "8" and "h"; receives the expiration request posted under
     * BUS_KEY_PRO_LICENCE.
     */
    public class MyEventMsg{
        @Subscribe(tags = {
                @Tag(BUS_KEY_PRO_LICENCE)
        }           )
        public void getModelUser(CarManagerExpirationRequest carManagerExpirationRequest){
            if(carManagerExpirationRequest != null){
                mCarManagerExpirationRequest = carManagerExpirationRequest;
                // Type "8" only keeps the model, while "h" also fetches the previously stored body
                // image so the slot is pre-filled.
                if(type.equals("h")) {
                    String idCardBefore = mCarManagerExpirationRequest.getBodyImg();//得到的是上传到东软云的图片名
                    QueryImageNetTask agentNetTask = new QueryImageNetTask(getContext(), 11);
                    agentNetTask.setFileNo(idCardBefore);
                    agentNetTask.execute();
                }
            }
        }
    }
    /**
     * Registered only for types "9" and "i"; receives the overage request posted under
     * BUS_KEY_PRO_DAMAGE_LICENCE.
     */
    public class MyEventMsgS{
        @Subscribe(tags = {
                @Tag(BUS_KEY_PRO_DAMAGE_LICENCE)
        }           )
        public void getModelUser2(CarManagerOverageRequest carManagerOverageRequest){
            if(carManagerOverageRequest != null){
                mCarManagerOverageRequest = carManagerOverageRequest;
                if(type.equals("i")) {
                    Log.e("iiiiii",mCarManagerOverageRequest.getIdCardName());
                    String idCardBefore = mCarManagerOverageRequest.getBodyImg();//得到的是上传到东软云的图片名
                    // Passes 15, unlike the other two subscribers, which pass 11; GetImage2
                    // listens on the success tag ending in 15.
                    QueryImageNetTask agentNetTask = new QueryImageNetTask(getContext(), 15);
                    agentNetTask.setFileNo(idCardBefore);
                    agentNetTask.execute();
                }
            }
        }
    }
    /**
     * Registered only for types "10" and "j"; receives the temporary request, whose purchase
     * invoice number is used as the image file name to query.
     */
    public class MyEvent{
        @Subscribe(tags = {
                @Tag(BUS_KEY_TEMPORARY)
        }           )
        public void getModelUser(CarManagerTemporaryRequest carManagerTemporaryRequest){
            if(carManagerTemporaryRequest != null){
                mCarManagerTemporaryRequest = carManagerTemporaryRequest;
                if(type.equals("j")) {
                    String idCardBefore = mCarManagerTemporaryRequest.getPurchaseInvoiceNo();//得到的是上传到东软云的图片名
                    // Passes 11, the same number MyEventMsg uses, so a reloaded invoice image is
                    // handled by GetImage1, which listens on the tag ending in 11.
                    QueryImageNetTask agentNetTask = new QueryImageNetTask(getContext(), 11);
                    agentNetTask.setFileNo(idCardBefore);
                    agentNetTask.execute();
                }
            }
        }
    }
    /**
     * Handles results for query number 11, which covers the "h" and "j" reloads: it decodes the
     * URL, shows it in the photo button and starts a separate bitmap download for upload.
     */
    @Subscribe(
            tags = {
                    @Tag("QueryImageNetTask_QuerySuccess11")
            }
    )
    public void GetImage1(QueryImageModel queryImageModel){
        String imgIDZhengUrl = queryImageModel.getImgUrl();
        imgIDZhengUrl = URLDecoder.decode(imgIDZhengUrl);
        // Picasso only paints the button, so loadBitmap1 fetches a Bitmap object that can be
        // stored in the request.
        Picasso.with(getContext()).load(imgIDZhengUrl).into(imageButton_old);
        loadBitmap1(imgIDZhengUrl);
        // Hiding these two prompt views is what the upload button later checks to decide that a
        // photo is present.
        textView.setVisibility(View.GONE);
        imageView_jh.setVisibility(View.GONE);
    }
    @Subscribe(
            tags = {
                    @Tag("QueryImageNetTask_QuerySuccess15")
            }
    )
    public void GetImage2(QueryImageModel queryImageModel){
        String imgIDZhengUrl = queryImageModel.getImgUrl();
        imgIDZhengUrl = URLDecoder.decode(imgIDZhengUrl);
        Picasso.with(getContext()).load(imgIDZhengUrl).into(imageButton_old);
        loadBitmap1(imgIDZhengUrl);
        textView.setVisibility(View.GONE);
        imageView_jh.setVisibility(View.GONE);
    }

    /**
     * Downloads a reloaded picture off the main thread into bitmap1, the image written into the
     * request on upload, unless a photo has been taken by then.
     */
    private void loadBitmap1(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap loaded = UrlGetBitmapUtils.returnBitMap(url);
                // The activity may be gone by the time the download ends; in that case the result
                // is dropped, not posted.
                if (loaded != null && getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A camera photo set by getImage while the download ran has already
                            // filled bitmap1 and is kept.
                            if (bitmap1 == null) {
                                bitmap1 = loaded;
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_proof_of_validity;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_driving_mesg_collect;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on init having set type first; a type outside the six listed values registers
        // nothing and requests no model.
        if(type.equals("8") || type.equals("h")) {
            myEventMsg = new MyEventMsg();
            RxBus.get().register(myEventMsg);
            // The first argument is the saved-model key and the second is the bus tag the matching
            // subscriber above listens on, so both must change together.
            MyApplication.getModel("KEY_SAVE_MODEL_EXPIRE", BUS_KEY_PRO_LICENCE);
        }
        else if(type.equals("9") || type.equals("i")){
            myEventMsgS = new MyEventMsgS();
            RxBus.get().register(myEventMsgS);
            MyApplication.getModel("KEY_SAVE_MODEL_OVER",BUS_KEY_PRO_DAMAGE_LICENCE);
        }else if(type.equals("10") || type.equals("j")){
            myEvent = new MyEvent();
            RxBus.get().register(myEvent);
            MyApplication.getModel("KEY_SAVE_MODEL_TEMPORARY",BUS_KEY_TEMPORARY);
        }
    }

    //接收拍照返回的图片显示
    public void getImage(Bitmap mBitmap, byte[] imgBytes){
        // Called with the camera result; it fills the same fields and hides the same prompts as a
        // successful reload, so upload treats both sources alike.
        this.bitmap = mBitmap;
        imageBytes = imgBytes;
        // Overwrites any reloaded bitmap; because loadBitmap1 only fills bitmap1 when it is null,
        // a later download cannot replace this photo.
        this.bitmap1 = mBitmap;
        imageButton_old.setImageBitmap(mBitmap);
        textView.setVisibility(View.GONE);
        imageView_jh.setVisibility(View.GONE);
    }


    @Override
    public void init() {
        // Must run before onActivityCreated, which branches on type.
        type = getBaseActivity().getIntent().getStringExtra("type");
        Log.e("TYPE",type);
        button_upload = (Button)getMainView().findViewById(R.id.btn_updata_old);
        textView = (TextView)getMainView().findViewById(R.id.text_old);
        textView_titel = (TextView)getMainView().findViewById(R.id.textview_titel);
        textView_down = (TextView)getMainView().findViewById(R.id.tv_down);
        imageView_jh = (ImageView) getMainView().findViewById(R.id.image_old);
        imageView_wh = (TextView)getMainView().findViewById(R.id.img_wh);
        imageButton_old = (ImageButton)getMainView().findViewById(R.id.identity_img_old);
        relativeLayout = (RelativeLayout)getMainView().findViewById(R.id.relayout_old);
        // Invoice types reuse this layout, so only the title text is changed.
        if(type.equals("10") || type.equals("j")){
            textView_titel.setText("购车发票照片");
        }
        imageButton_old.setOnClickListener(this);
        imageView_wh.setOnClickListener(this);
        button_upload.setOnClickListener(this);
    }

    @Override
    public void close() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The camera result comes back through getImage rather than through this listener.
            case R.id.identity_img_old:
                //打开本机拍照
                getBaseActivity().getImageFromCamera();
                break;
                case R.id.img_wh:
                    View viewImg = LayoutInflater.from(getActivity()).inflate(R.layout.item_img_example, null,false);
                    Button btnSure = (Button)viewImg.findViewById(R.id.sl_btn_sure);
                    ImageView imaViewSet = (ImageView) viewImg.findViewById(R.id.sl_img_set);
                    // Not cancelable, so only the sure button inside the example view closes it.
                    final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false)
                            .setView(viewImg).create();
                    Window dialogWindow = mAlerDialog.getWindow();
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    // With bottom gravity, y moves the dialog 200 pixels up from the bottom edge.
                    lp.y = 200;
                    dialogWindow.setAttributes(lp);
                    // Invoice types show an invoice example image; every other type shows the
                    // validity-proof example.
                    if(type.equals("10") || type.equals("j")){
                        imaViewSet.setImageResource(R.mipmap.gcfp);
                    }else {
                        imaViewSet.setImageResource(R.mipmap.yxstzm);
                    }
                    btnSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAlerDialog.dismiss();
                        }
                    });
                    mAlerDialog.show();
                break;
            case R.id.btn_updata_old:
                // GONE here means getImage or a reload has shown a picture; while the prompt image
                // is still visible, the toast asks for a photo instead.
                if(imageView_jh.getVisibility() == View.GONE){
                    // Each pair, "8" and "h", "9" and "i", "10" and "j", writes to the same
                    // request and save key, and differs only in the type passed on. For example,
                    // with "i" the overage request gets bitmap1 as its body image, is saved under
                    // KEY_SAVE_MODEL_OVER, and DrivingUseActivity opens with type "i".
                    if(type.equals("8")){
                        mCarManagerExpirationRequest.setBodyOkImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_EXPIRE", mCarManagerExpirationRequest, null);
                        Intent intent = new Intent(getActivity(), DrivingUseActivity.class);
                        intent.putExtra("type","8");
                        startActivity(intent);
                    }else if (type.equals("h")){

                            mCarManagerExpirationRequest.setBodyOkImg(bitmap1);
                            MyApplication.saveModel("KEY_SAVE_MODEL_EXPIRE", mCarManagerExpirationRequest, null);
                            Intent intent1 = new Intent(getActivity(), DrivingUseActivity.class);
                            intent1.putExtra("type","h");
                            startActivity(intent1);

                    }else if(type.equals("9")){
                            mCarManagerOverageRequest.setBodyOkImg(bitmap1);
                            MyApplication.saveModel("KEY_SAVE_MODEL_OVER", mCarManagerOverageRequest, null);
                            Intent intent3 = new Intent(getActivity(), DrivingUseActivity.class);
                            intent3.putExtra("type","9");
                            startActivity(intent3);
                    }else if(type.equals("i")){
                            mCarManagerOverageRequest.setBodyOkImg(bitmap1);
                            MyApplication.saveModel("KEY_SAVE_MODEL_OVER", mCarManagerOverageRequest, null);
                            Intent intent5 = new Intent(getActivity(), DrivingUseActivity.class);
                            intent5.putExtra("type","i");
                            startActivity(intent5);
                    }else if(type.equals("10")){
                        // Temporary requests store the picture as the purchase-invoice image, not
                        // as a body image.
                        mCarManagerTemporaryRequest.setPurchaseInvoiceImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", mCarManagerTemporaryRequest, null);
                        Intent intent = new Intent(getActivity(), DrivingUseActivity.class);
                        intent.putExtra("type","10");
                        startActivity(intent);
                    }else if(type.equals("j")){
                        mCarManagerTemporaryRequest.setPurchaseInvoiceImg(bitmap1);
                        MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", mCarManagerTemporaryRequest, null);
                        Intent intent = new Intent(getActivity(), DrivingUseActivity.class);
                        intent.putExtra("type","j");
                        startActivity(intent);
                    }
                }else {
                    // Shown when no photo has been added yet, so nothing is saved and no screen
                    // opens.
                    Toast.makeText(getActivity(),"请添加您的照片",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the branches in onActivityCreated, so the same subscriber object that was
        // registered is the one unregistered.
        if(type.equals("8") || type.equals("h")) {
            RxBus.get().unregister(myEventMsg);
        }
        else if(type.equals("9") || type.equals("i")){
            RxBus.get().unregister(myEventMsgS);
        }else if(type.equals("10") || type.equals("j")){
            RxBus.get().unregister(myEvent);
        }
    }

}
