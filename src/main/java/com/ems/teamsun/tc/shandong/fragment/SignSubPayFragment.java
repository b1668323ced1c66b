/*
 * A signing screen gathers two consent checkboxes and a signature bitmap, then either creates a
 * new paid order (type "17") or modifies an existing one (type "q"). onActivityCreated registers a
 * MyEvent subscriber and asks MyApplication for the saved request model on BUS_KEY_SIGN_SUB_SIGN;
 * MyEvent stores it in mCarManagerDriverPayReuest and, in "q" mode, queries the stored signature
 * image, which arrives at GetImage1. The signature can also come from TakePictrueCommon through
 * handlerSignature. The upload button saves the signed model and starts a network task; its result
 * comes back on RxBus tags that either open PayActivity or show a confirmation and post a refresh.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.PayActivity;
import com.ems.teamsun.tc.shandong.activity.ShowFaceActivity;
import com.ems.teamsun.tc.shandong.model.DriverRollinModifyModle;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.model.SubPayCreatModle;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverPayReuest;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.net.SubPayCreatNetTask;
import com.ems.teamsun.tc.shandong.net.SubPayModifyNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

public class SignSubPayFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * RxBus tag passed to MyApplication.getModel in onActivityCreated and subscribed by MyEvent,
     * so the saved request model reaches this screen under it.
     */
    public static final String BUS_KEY_SIGN_SUB_SIGN = "BUS_KEY_SIGN_SUB_SIGN";
    private CheckBox cb1;
    private TextView tv_1;
    private TextView tv_2;
    private ImageView img_sign;
    private Button btn_upload;
    private CheckBox cb2;
    private TextView tv_msg;
    private TextView tv_megg;
    private CardView cardView;
    private String orderNo;
    private String type;
    private String qian;
    /**
     * Signature bitmap shared by handlerSignature, GetImage1 and onClick; it stays null until one
     * of the first two fills it, and both upload flows refuse to proceed while it is null.
     */
    private Bitmap image;
    /**
     * Request model received by MyEvent; null until then, and in that state the "17" upload does
     * nothing while the "q" upload breaks out early.
     */
    private CarManagerDriverPayReuest mCarManagerDriverPayReuest;
    private double money;
    /**
     * The same instance must be passed to unregister in onDestroyView that was registered in
     * onActivityCreated.
     */
    MyEvent myEvent;

    /**
     * Handed to TakePictrueCommon as the callback; message what 1 carries the signature Bitmap in
     * obj, and every other what is ignored. The no-arg Handler binds to the looper of the thread
     * that constructs the fragment.
     */
    Handler handlerSignature = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A new capture always replaces the current image, including one downloaded by
                    // GetImage1, and hides both hint texts.
                    image = (Bitmap) msg.obj;
                    img_sign.setImageBitmap(image);
                    tv_msg.setVisibility(View.GONE);
                    tv_megg.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }


    };



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_sub_pay;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }
    /**
     * Receives the image query result; the tag ends in the same 10 that MyEvent passes when it
     * builds its QueryImageNetTask.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess10")})
    public void GetImage1(QueryImageModel model) {
        // The URL arrives encoded and is decoded with the platform default charset before it is
        // downloaded.
        String imgIDZhengUrl = URLDecoder.decode(model.getImgUrl());

        new Thread(new Runnable() {

            @Override
            public void run() {

                // Blocking download, so it runs on this worker thread rather than the UI thread.
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                Activity activity = getActivity();
                // The fragment may be detached by the time the download ends; then getActivity
                // returns null and the bitmap is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() { //此处是UI控件必须的写法
                    @Override
                    public void run() {
                        // A signature the user already captured wins; the downloaded one only
                        // fills an empty slot.
                        if (image != null) {
                            return;
                        }
                        image = bitmap;
                        img_sign.setImageBitmap(image);
                        tv_msg.setVisibility(View.GONE);
                        tv_megg.setVisibility(View.GONE);
                    }
                });
            }

        }).start();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering before getModel lets MyEvent catch a model delivered on
        // BUS_KEY_SIGN_SUB_SIGN straight away.
        myEvent = new MyEvent();
        RxBus.get().register(myEvent);
        MyApplication.getModel("KEY_SAVE_MODEL_TESTPAY", BUS_KEY_SIGN_SUB_SIGN);
    }


    @Override
    public void init() {
        // type picks the flow in onClick and MyEvent: "17" creates an order, "q" modifies one, and
        // other values make upload do nothing. qian is only forwarded to later activities.
        type = getBaseActivity().getIntent().getStringExtra("type");
        qian = getBaseActivity().getIntent().getStringExtra("qian");
        //控件
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        tv_1 = (TextView) getMainView().findViewById(R.id.agreement_btn1);
        tv_1.setText("弧好胡昊或或或或或或或或或或");
        cb2 = (CheckBox) getMainView().findViewById(R.id.rb2);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_megg = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_2 = (TextView) getMainView().findViewById(R.id.agreement_btn2);
        String s = "我已同意并委托德州EMS全权代为办理本人申请的业务  详情：";
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), s);
        tv_2.setText(textViewFormatUtils.format());

        //点击事件
        cardView.setOnClickListener(this);
        // onCheckedChanged is empty; checkbox state is read directly when upload is pressed.
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);
    }

    @Override
    public void close() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_view:
                // Starts signature capture; the result comes back asynchronously through
                // handlerSignature.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload:
                // For "17" the checks run in order: both boxes, then the signature, then the
                // model; an unchecked box shows the agreement dialog and a missing signature shows
                // a toast.
                if (type.equals("17")) {
                    if (cb1.isChecked() && cb2.isChecked()) {
                        if(image!=null){
                            if(mCarManagerDriverPayReuest!=null){
                                mCarManagerDriverPayReuest.setSignAgreementImg(image);
                                // Saved under the same key read by getModel, so the stored copy
                                // now holds the signature before the visa choice is asked.
                                MyApplication.saveModel("KEY_SAVE_MODEL_TESTPAY", mCarManagerDriverPayReuest, null);
                                showDialog();
                            }
                        }else{
                            Toast.makeText(getActivity(),"请先完成签名！",Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        initDialog();
                    }

                }else if(type.equals("q")){
                    // In "q" mode a missing model ends the click before any box or signature
                    // check.
                    if (mCarManagerDriverPayReuest == null) {
                        break;
                    }
                    if (cb1.isChecked() && cb2.isChecked()) {
                        if (image == null) {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        mCarManagerDriverPayReuest.setSignAgreementImg(image);
                        MyApplication.saveModel("KEY_SAVE_MODEL_TESTPAY", mCarManagerDriverPayReuest, null);
                        // Normalises sex to "1" or "0": "男" or "1" gives "1", "女" or "0" gives
                        // "0", so "女" becomes "0"; any other value, including null, is passed on
                        // unchanged.
                        String sex = mCarManagerDriverPayReuest.getIdCardSex();
                        if ("男".equals(sex) || "1".equals(sex)) {
                            sex = "1";
                        } else if("女".equals(sex) || "0".equals(sex)){
                            sex = "0";
                        }
                        // The result of this task comes back on BUS_KEY_SUBPAY_MODIFY_SUCC,
                        // handled by registerSuccessa.
                        SubPayModifyNetTask task = new SubPayModifyNetTask(getContext());
                        task.setIdCardSex(sex);
                        task.setCarManagerDriverPayReuest(mCarManagerDriverPayReuest);
                        task.execute();
                    }else{
                        initDialog();
                    }
                }
                break;
        }
    }

    /**
     * After a successful modify, the dialog's click posts a refresh and closes the business
     * activity stack. The refresh tag depends on isAllCome: null posts KEY_GET_REFURBISH, any
     * non-null value posts KEY_ALL_ORDER_REFURBISH.
     */
    @Subscribe(tags = {@Tag("BUS_KEY_SUBPAY_MODIFY_SUCC")})
    public void registerSuccessa(DriverRollinModifyModle orderReceiveResidence) {
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String refreshMessage = "成功咯";
                String isAllCome = mCarManagerDriverPayReuest.getIsAllCome();
                if(isAllCome==null){
                    RxBus.get().post("KEY_GET_REFURBISH", refreshMessage);
                }else {
                    RxBus.get().post("KEY_ALL_ORDER_REFURBISH", refreshMessage);
                }
                getBaseActivity().closeBusActivityStack();
            }
        });
    }

    /**
     * Reminder shown when a consent box is unchecked; it cannot be cancelled by back or outside
     * touch, sits at the bottom raised 200 pixels, and both its icon and button only dismiss it.
     */
    private void initDialog(){
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200;
        window.setAttributes(lp);
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlerDialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();
    }

    /**
     * Shown only in "17" mode after the model and signature checks pass. Tapping the message opens
     * ShowFaceActivity without closing the dialog; the done button submits with isVisaView "1" and
     * the cancel button with "0", each then dismissing.
     */
    private void showDialog() {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.face_show_dilog, null, false);
        TextView textView = (TextView) view.findViewById(R.id.base_dialog_msgshow);
        Button button = (Button) view.findViewById(R.id.face_dialog_done);
        Button button1 = (Button) view.findViewById(R.id.face_dialog_cancle);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200;
        window.setAttributes(lp);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ShowFaceActivity.class);
                intent.putExtra("type", "17");
                intent.putExtra("qian", qian);
                startActivity(intent);

            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyOrder("1");
                mAlerDialog.dismiss();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyOrder("0");
                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();
    }

    /**
     * Expects mCarManagerDriverPayReuest to be non-null, which holds because showDialog is only
     * reached after that check. The model is saved again with the visa choice before the create
     * task sends it.
     */
    private void applyOrder(String isVisaView) {
        mCarManagerDriverPayReuest.setIsVisaView(isVisaView);
        MyApplication.saveModel("KEY_SAVE_MODEL_TESTPAY", mCarManagerDriverPayReuest, null);
        SubPayCreatNetTask task = new SubPayCreatNetTask(getContext(), 1);
        task.setCarManagerDriverPayReuest(mCarManagerDriverPayReuest);
        task.execute();
    }


    /**
     * Handles a successful create: the returned order number is written into the saved model so
     * later screens see it, then PayActivity opens with that number and type "17".
     */
    @Subscribe(tags = {@Tag("BUS_KEY_SUBPAY_SUCC")})
    public void registerSuccess(SubPayCreatModle respons) {
        orderNo = respons.getResponse().getData().getOrderNo();
        Log.e("orderNo", orderNo);
        if(mCarManagerDriverPayReuest!=null){
            mCarManagerDriverPayReuest.setOrderNo(orderNo);
            MyApplication.saveModel("KEY_SAVE_MODEL_TESTPAY", mCarManagerDriverPayReuest, null);
        }
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("type", "17");
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("qian", qian);
        // The business activity stack is closed after the intent is built, and the payment screen
        // is started after it.
        getBaseActivity().closeBusActivityStack();
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(myEvent);
    }

    /**
     * Separate subscriber object whose lifetime is tied to onActivityCreated and onDestroyView.
     */
    public class MyEvent {
        @Subscribe(tags = {@Tag(BUS_KEY_SIGN_SUB_SIGN)})
        public void getModelUser(CarManagerDriverPayReuest carManagerDriverPayReuest) {
            // A null model is ignored, leaving any earlier model in place.
            if (carManagerDriverPayReuest != null) {
                mCarManagerDriverPayReuest = carManagerDriverPayReuest;
                // In "q" mode both boxes are pre-checked, so upload passes the consent check, and
                // the saved signature is fetched by getSignImgNo, arriving later in GetImage1.
                if(type.equals("q")){
                    cb1.setChecked(true);
                    cb2.setChecked(true);
                    String FileNo10 = mCarManagerDriverPayReuest.getSignImgNo();
                    QueryImageNetTask task10 = new QueryImageNetTask(getContext(), 10);
                    task10.setFileNo(FileNo10);
                    task10.execute();
                }

            }
        }
    }

    /**
     * Left empty; no behaviour depends on checkbox change events.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
