/*
 * Runs the agreement-signing step of a vehicle inspection order: the user ticks two agreement
 * boxes, captures a signature image, and uploads. The saved CarManagerInspectionRequest arrives
 * over RxBus after the fragment asks MyApplication for it. The intent extra "type" picks the path:
 * for "c" the boxes are pre-ticked, the stored signature is downloaded and upload resubmits
 * through OrderReceiveInspenctionNeTask; for "3" upload opens a choice dialog whose answer is sent
 * with InspenctionNeTask and, on success, leads to PayActivity. The signature Bitmap in image is
 * shared by the capture handler, the download path and the upload check.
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
import com.ems.teamsun.tc.shandong.model.CarManagerInspectionRequest;
import com.ems.teamsun.tc.shandong.model.Inspenction;
import com.ems.teamsun.tc.shandong.model.OrderReceiveInspenction;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.net.InspenctionNeTask;
import com.ems.teamsun.tc.shandong.net.OrderReceiveInspenctionNeTask;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

public class SignInspectionFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private CheckBox cb1;
    private CardView cardView;
    private CheckBox cb2;
    private Button btn_upload;
    private ImageView img_sign;
    /**
     * RxBus tag on which MyApplication.getModel is asked to deliver the saved inspection request
     * to MyEvent.getModelUser.
     */
    public static final String BUS_KEY_INNEWAL_CAR = "String BUS_KEY_inl_CAR";
    private CarManagerInspectionRequest mCarManagerInspectionRequest;
    private TextView tv_msg, tv_megg, tv_1, tv_2;
    private String type;
    private String orderNo;
    private double money;
    MyEvent myEvent;
    /**
     * Current signature bitmap; null until a capture or a download fills it, and upload is refused
     * while it is null.
     */
    private Bitmap image;
    /**
     * Read from the launching intent and only passed on unchanged to ShowFaceActivity and
     * PayActivity.
     */
    private String qian;

    /**
     * Receives the result of TakePictrueCommon.takePictrues; a message with what == 1 carries the
     * captured Bitmap, which replaces any earlier signature and hides the two hint texts.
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
                    tv_megg.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /***********************************
     * 请求签名图片的监听
     ********************************/

    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess10")})
    public void GetImage1(QueryImageModel model) {
        // The URL is decoded before the bitmap fetch, and the fetch runs on a new thread because
        // it is a network read.
        final String imgIDZhengUrl = URLDecoder.decode(model.getImgUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                android.app.Activity activity = getActivity();
                // The fragment may have been detached while downloading; without an activity there
                // is no UI thread to post to, so the bitmap is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A signature the user captured while the download was running wins; the
                        // downloaded one is only shown when nothing is set yet.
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
        myEvent = new MyEvent();
        // Registration comes before the getModel call so a model posted on BUS_KEY_INNEWAL_CAR
        // during that call can reach getModelUser; onDestroyView undoes it.
        RxBus.get().register(myEvent);
        MyApplication.getModel("KEY_SAVE_MODEL_INSPECTION",
                BUS_KEY_INNEWAL_CAR);
    }

    /**
     * ----------------------------------------------- Rxbus --------------------------------------------------
     */
    public class MyEvent {

        /**
         * Inner subscriber that keeps the request in the fragment; a null payload leaves the
         * previous request in place.
         */
        @Subscribe(
                tags = {@Tag(BUS_KEY_INNEWAL_CAR)}
        )
        public void getModelUser(CarManagerInspectionRequest carManagerInspectionRequest) {
            if (carManagerInspectionRequest != null) {
                mCarManagerInspectionRequest = carManagerInspectionRequest;
                // Only for type "c" are both boxes pre-ticked and the stored signature fetched by
                // its file number; the result is handled by GetImage1.
                if (type.equals("c")) {
                    cb1.setChecked(true);
                    cb2.setChecked(true);
                    String signImg = mCarManagerInspectionRequest.getSignImg();
                    QueryImageNetTask signImageTask = new QueryImageNetTask(getContext(), 10);
                    signImageTask.setFileNo(signImg);
                    signImageTask.execute();
                }
            }
        }
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_inspection;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void init() {
        // type and qian come from the host activity's intent; every branch in getModelUser and
        // onClick compares type, so it is read here first.
        type = getBaseActivity().getIntent().getStringExtra("type");
        qian = getBaseActivity().getIntent().getStringExtra("qian");
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        cb2 = (CheckBox) getMainView().findViewById(R.id.rb2);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_megg = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_2 = (TextView) getMainView().findViewById(R.id.agreement_btn2);

        String sign = "我已同意并委托德州EMS全权代为办理本人申请的业务  详情：";
        TextViewFormatUtils formatUtils = new TextViewFormatUtils(getContext(), sign);
        // TextViewFormatUtils turns the agreement sentence into the displayed text of the second
        // agreement link.
        tv_2.setText(formatUtils.format());

        cardView.setOnClickListener(this);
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
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload:
                // Both boxes must be ticked; otherwise the agreement reminder dialog is shown and
                // nothing is saved or sent.
                if (!cb1.isChecked() || !cb2.isChecked()) {
                    initDialog();
                } else {
                    if (image != null) {
                        // With no request loaded yet, the click does nothing, and a type other
                        // than "3" or "c" also does nothing.
                        if (mCarManagerInspectionRequest != null) {
                            if (type.equals("3")) {
                                // Type "3": the signature is stored on the request and persisted,
                                // then the user picks an answer in showDialog, which triggers the
                                // actual submit.
                                mCarManagerInspectionRequest.setSignAgreementImg(image);
                                MyApplication.saveModel(
                                        "KEY_SAVE_MODEL_INSPECTION",
                                        mCarManagerInspectionRequest, null);
                            showDialog();
                        }else if (type.equals("c")) {
                        // Type "c": the signature is stored, the request persisted, and the order
                        // resubmitted straight away without the choice dialog.
                        mCarManagerInspectionRequest.setSignAgreementImg(image);
                        MyApplication.saveModel(
                                "KEY_SAVE_MODEL_INSPECTION",
                                mCarManagerInspectionRequest, null);
                        OrderReceiveInspenctionNeTask orderReceiveResidenceNeTask = new OrderReceiveInspenctionNeTask(getContext());
                        orderReceiveResidenceNeTask.setCarManagerSixYearRequest(mCarManagerInspectionRequest);
                        orderReceiveResidenceNeTask.execute();
                    }
                        }
                    } else {
                        Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Success handler for the type "c" resubmit; the dialog's click posts a refresh message and
     * then closes the business activity stack.
     */
    @Subscribe(tags = {@Tag("ReorderinspUpData_success")})
    public void registerSuccessa(OrderReceiveInspenction orderReceiveResidence) {
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String refreshMessage = "成功咯";
                String isAllCome = mCarManagerInspectionRequest.getIsAllCome();
                // A null isAllCome sends the refresh to KEY_GET_REFURBISH; any value, even an
                // empty string, sends it to KEY_ALL_ORDER_REFURBISH.
                if (isAllCome == null) {
                    RxBus.get().post("KEY_GET_REFURBISH", refreshMessage);
                } else {
                    RxBus.get().post("KEY_ALL_ORDER_REFURBISH", refreshMessage);
                }
                getBaseActivity().closeBusActivityStack();
            }
        });
    }

    /**
     * Checkbox changes need no handling here; their states are read only when upload is clicked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Reminder dialog shown when a box is unticked; both its cancel icon and confirm button only
     * dismiss it.
     */
    private void initDialog() {
        View viewa = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement,
                null, false);
        ImageView img_cancle = (ImageView) viewa.findViewById(R.id.dialog_cancle);
        Button button = (Button) viewa.findViewById(R.id.dialog_comfirm);
        // Not cancelable, so it closes only through its two controls.
        final android.support.v7.app.AlertDialog mAlerDialog = new android.support.v7.app.AlertDialog.Builder(getActivity()).setCancelable(false)
                .setView(viewa)
                .create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // With bottom gravity, y = 200 lifts the dialog 200 pixels above the bottom edge.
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
     * 显示dialog
     */
    private void showDialog() {

        // Choice dialog for type "3": the message text opens ShowFaceActivity, and each button
        // submits the order with its own isVisaView value.
        View viewa = LayoutInflater.from(getActivity()).inflate(R.layout.face_show_dilog,
                null, false);
        TextView textView = (TextView) viewa.findViewById(R.id.base_dialog_msgshow);
        Button btnOne = (Button) viewa.findViewById(R.id.face_dialog_done);
        Button btnTwo = (Button) viewa.findViewById(R.id.face_dialog_cancle);
        final android.support.v7.app.AlertDialog mAlerDialog = new android.support.v7.app.AlertDialog.Builder(getActivity()).setCancelable(false)
                .setView(viewa)
                .create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200;
        window.setAttributes(lp);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ShowFaceActivity.class);

                intent.putExtra("type", "3");
                intent.putExtra("qian", qian);
                startActivity(intent);
            }
        });
        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The done button sends "1" and the cancel button sends "0"; both submit the
                // order, so neither one backs out.
                applyOrder("1");
                mAlerDialog.dismiss();
            }
        });
        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyOrder("0");
                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();
    }

    /**
     * 上传订单
     */
    private void applyOrder(String str) {
        // The answer is written and persisted before the task copies the request, so the saved
        // model and the sent one agree.
        mCarManagerInspectionRequest.setIsVisaView(str);
        MyApplication.saveModel(
                "KEY_SAVE_MODEL_INSPECTION",
                mCarManagerInspectionRequest, null);
        InspenctionNeTask replaceNetTask = new InspenctionNeTask(getContext(), 1);
        replaceNetTask.setCarManagerSixYearRequest(mCarManagerInspectionRequest);
        replaceNetTask.execute();
    }

    /**
     * 注册成功  跳转页面
     */
    @Subscribe(
            tags = {@Tag("BUS_KEY_INS_SUCSESS")}
    )
    public void registerSuccess(Inspenction response) {
        // Reply for the InspenctionNeTask submit; the new order number is stored on the request
        // and passed to PayActivity.
        orderNo = response.getResponse().getData().getOrderNo();
        Log.e("orderNo", orderNo);
        if (mCarManagerInspectionRequest != null) {
            mCarManagerInspectionRequest.setOrderNo(orderNo);
            // postFee must be a numeric string here, such as "20.00" becoming 20.0, or parseDouble
            // throws.
            money = Double.parseDouble(mCarManagerInspectionRequest.getPostFee());
            MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION",
                    mCarManagerInspectionRequest, null);
        }
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("type", "3");
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("qian", qian);
        // The business activity stack is closed before PayActivity starts, so going back from
        // payment does not return to this flow.
        getBaseActivity().closeBusActivityStack();
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated so a destroyed view no longer gets
        // model posts.
        RxBus.get().unregister(myEvent);
    }
}
