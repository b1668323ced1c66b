/*
 * Drives the agreement-signing step of a postponement request: the user ticks two agreement boxes
 * and draws a signature, and the signed request is then either created as a new order or sent as a
 * modification, depending on the "type" intent extra ("12" or "l"). The request model arrives in
 * MyEvent over RxBus, on the tag that onActivityCreated hands to MyApplication.getModel, and every
 * later step reads that shared field. The signature bitmap comes either from the capture handler
 * or, when modifying, from a background download of the stored image. Network results come back as
 * bus events: creation leads to PayActivity, and modification leads to a dialog that posts a
 * refresh and closes the business activity stack.
 */
package com.ems.teamsun.tc.shandong.fragment;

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
import com.ems.teamsun.tc.shandong.model.DriverDelayCreateModle;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerPostPoneChangRequest;
import com.ems.teamsun.tc.shandong.net.DriverDelayCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDelayModifyNetTask;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

public class SignPostPoneFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Bus tag on which MyEvent.getModelUser receives the request model; the same tag is passed to
     * MyApplication.getModel in onActivityCreated.
     */
    public static final String BUS_KEY_SIGN_SHIFT_POST = "BUS_KEY_SIGN_SHIFT_POST";
    private CheckBox cb1, cb2;
    private CardView cardView;
    private TextView tv_1, tv_2;
    private ImageView img_sign;
    /**
     * Signature bitmap; null until the capture handler or GetImage1 fills it, and upload is
     * refused with a toast while it is null.
     */
    private Bitmap image;
    private Button btn_upload;
    /**
     * Selects the submit path in onClick: "12" creates a new order and "l" modifies an existing
     * one; any other value makes the upload button do nothing.
     */
    private String type;
    private TextView tv_msg, tv_megg;
    /**
     * Request model shared by every step; it is set only in MyEvent.getModelUser, so the upload
     * and prefill steps act only after it has arrived.
     */
    private CarManagerPostPoneChangRequest mCarManagerTemporaryRequest;
    /**
     * Read from the "sendType" extra, with 111 when the extra is absent; only the value 1 changes
     * the first agreement text.
     */
    private int delayType;
    /**
     * Passed on unchanged as the "qian" extra to ShowFaceActivity and PayActivity.
     */
    private String qian;
    private String orderNo;
    private double money;
    private String addr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    ;

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_post_pone;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void init() {
        type = getBaseActivity().getIntent().getStringExtra("type");
        delayType = getBaseActivity().getIntent().getIntExtra("sendType", 111);//1代表服兵役导致的
        qian = getBaseActivity().getIntent().getStringExtra("qian");
        money = getBaseActivity().getIntent().getDoubleExtra("money", 0.01);
        Log.e("+type+", type);
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        tv_1 = (TextView) getMainView().findViewById(R.id.agreement_btn1);
        // Only delayType 1 replaces the first agreement wording; every other value keeps the text
        // from the layout.
        if (delayType == 1) {
            tv_1.setText("本人因服兵役导致无法按期换证，故申请将换证日期延后三年，并保证自申请之日起不再使用本驾驶证驾驶机动车");

        }
        cb2 = (CheckBox) getMainView().findViewById(R.id.rb2);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_megg = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_2 = (TextView) getMainView().findViewById(R.id.agreement_btn2);
        String agreementText = "我已同意并委托德州EMS全权代为办理本人申请的业务  详情：";
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), agreementText);
        tv_2.setText(textViewFormatUtils.format());
        // Tapping the card opens signature capture. The checkbox listener is a no-op, because the
        // boxes are only read when upload is pressed.
        cardView.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // MyEvent is registered before the model is requested, so its subscriber is already
        // listening on BUS_KEY_SIGN_SHIFT_POST if the model is posted straight away; onDestroyView
        // unregisters it.
        myEvent = new MyEvent();
        RxBus.get().register(myEvent);
        MyApplication.getModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", BUS_KEY_SIGN_SHIFT_POST);

    }

    @Override
    public void close() {

    }

    /**
     * Receives the captured signature from TakePictrueCommon, with what == 1 and the Bitmap in
     * msg.obj, shows it and hides both hint texts; a bitmap set here also stops GetImage1 from
     * overwriting it later.
     */
    Handler handlerSignature = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    image = (Bitmap) msg.obj;
                    img_sign.setImageBitmap(image);
                    tv_msg.setVisibility(View.GONE);
                    ;
                    tv_megg.setVisibility(View.GONE);
                    ;
                    break;
            }
        }
    };
    MyEvent myEvent;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_view:
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload:
                // Creation path: both boxes must be ticked (otherwise the agreement dialog
                // appears), then a signature must exist (otherwise a toast appears); the signed
                // request is saved under the postpone key, and showDialog lets the user pick the
                // isVisaView flag before the order is created.
                if (type.equals("12")) {

                    if (cb1.isChecked() && cb2.isChecked()) {
                        if (image != null) {
                            if (mCarManagerTemporaryRequest != null) {
                                mCarManagerTemporaryRequest.setSignAgreementImg(image);
                                MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", mCarManagerTemporaryRequest, null);

                                showDialog();

                            }

                        } else {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        initDialog();
                    }
                } else if (type.equals("l")) {
                    if (cb1.isChecked() && cb2.isChecked()) {
                        if (image == null) {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        } else if (mCarManagerTemporaryRequest != null) {
                            mCarManagerTemporaryRequest.setSignAgreementImg(image);
                            MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT", mCarManagerTemporaryRequest, null);

                            // 性别统一为 "1"（男）/ "0"（女）
                            String sex = mCarManagerTemporaryRequest.getIdCardSex();
                            if ("男".equals(sex) || "1".equals(sex)) {
                                sex = "1";
                            } else if ("女".equals(sex) || "0".equals(sex)) {
                                sex = "0";
                            }
                            DriverDelayModifyNetTask task = new DriverDelayModifyNetTask(getActivity());
                            task.setCarManagerSixYearRequest(mCarManagerTemporaryRequest);
                            task.setIdCardSex(sex);
                            task.execute();
                        }
                    } else {
                        initDialog();
                    }
                }
                break;
        }
    }

    /**
     * After a successful modification, shows the completion dialog; its button tells the order
     * list to refresh and then closes the business activity stack.
     */
    @Subscribe(tags = {@Tag("CHANGEDriverDelayModifyNetTask")})
    public void registerSuccess(OnlySuccessModle respons) {

        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String refreshMessage = "成功咯";
                // A null isAllCome selects the KEY_GET_REFURBISH channel, and any non-null value
                // selects KEY_ALL_ORDER_REFURBISH.
                String isAllCome = mCarManagerTemporaryRequest.getIsAllCome();
                if (isAllCome == null) {
                    RxBus.get().post("KEY_GET_REFURBISH", refreshMessage);
                } else {
                    RxBus.get().post("KEY_ALL_ORDER_REFURBISH", refreshMessage);
                }
                getBaseActivity().closeBusActivityStack();
            }
        });

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Shown when upload is pressed with an agreement box unticked. The dialog is not cancelable,
     * so back or outside taps do not close it, and both its cancel icon and confirm button only
     * dismiss it, leaving the boxes for the user to tick.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // With BOTTOM gravity, y lifts the window 200 pixels up from the bottom edge.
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
     * Bus subscriber object, registered on its own in onActivityCreated; it stores the delivered
     * request and, on the modify path, prefills the screen from it.
     */
    public class MyEvent {
        @Subscribe(tags = {@Tag(BUS_KEY_SIGN_SHIFT_POST)})
        public void getModelUser(CarManagerPostPoneChangRequest carManagerPostPoneChangRequest) {
            // A null model is ignored, which leaves the request unset so the upload button stays
            // inert.
            if (carManagerPostPoneChangRequest != null) {
                mCarManagerTemporaryRequest = carManagerPostPoneChangRequest;
                // When modifying, the boxes are pre-ticked and the previously stored signature is
                // fetched by its file number; the 10 given to QueryImageNetTask matches the suffix
                // of the tag GetImage1 listens on.
                if (type.equals("l")) {
                    cb1.setChecked(true);
                    cb2.setChecked(true);
                    String signImg = mCarManagerTemporaryRequest.getSignImgNo();
                    QueryImageNetTask task1 = new QueryImageNetTask(getContext(), 10);
                    task1.setFileNo(signImg);
                    task1.execute();
                }


            }

        }
    }

    /**
     * Turns the queried image URL into the signature bitmap: the URL is decoded, the image is
     * downloaded off the main thread, and the result is applied on the UI thread.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess10")})
    public void GetImage1(QueryImageModel model) {
        final String imgIDZhengUrl = URLDecoder.decode(model.getImgUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                final android.app.Activity activity = getActivity();
                // The fragment may have been detached during the download; without an activity
                // there is no UI thread to post to, so the bitmap is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A signature the user drew while the download was running wins, because
                        // the stored one is applied only if image is still null.
                        if (image != null) {
                            return;
                        }
                        image = bitmap;
                        img_sign.setImageBitmap(image);
                        tv_msg.setVisibility(View.GONE);
                        ;
                        tv_megg.setVisibility(View.GONE);
                        ;

                    }
                });
            }
        }).start();


    }

    /**
     * Lets the user choose isVisaView before the order is created: done sends "1" and cancel sends
     * "0", and each starts the request and then dismisses the dialog. Tapping the message opens
     * ShowFaceActivity without dismissing it, so the non-cancelable dialog is still showing on
     * return.
     */
    private void showDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.face_show_dilog, null, false);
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
                intent.putExtra("type", "12");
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
     * Reached only from showDialog, which is shown only when the request is non-null. The model is
     * saved under KEY_SAVE_MODEL_TEMPORARY before DriverDelayCreateNetTask sends it.
     */
    private void applyOrder(String isVisaView) {
        mCarManagerTemporaryRequest.setIsVisaView(isVisaView);
        MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", mCarManagerTemporaryRequest, null);
        DriverDelayCreateNetTask task = new DriverDelayCreateNetTask(getContext(), 1);
        task.setmCarManagerTemporaryRequest(mCarManagerTemporaryRequest);
        task.execute();
    }

    /**
     * Once the order is created, the returned orderNo is stored on the request and saved back
     * under the postpone key; then the business stack is closed and PayActivity is opened with
     * type "12", orderNo and qian.
     */
    @Subscribe(tags = {@Tag("BUS_KEY_CREAT_SUESESS")})
    public void registerSuccess(DriverDelayCreateModle respons) {
        orderNo = respons.getResponse().getData().getOrderNo();

        Log.e("orderNo", orderNo);
        if (mCarManagerTemporaryRequest != null) {
            mCarManagerTemporaryRequest.setOrderNo(orderNo);
            MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", mCarManagerTemporaryRequest, null);
        }
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("type", "12");
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("qian", qian);
        getBaseActivity().closeBusActivityStack();
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(myEvent);
    }
}
