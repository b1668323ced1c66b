/*
 * Collects a handwritten signature and two ticked confirmations, then submits the stored request
 * model and moves to payment once the submit succeeds. When the host activity exists, a MyEvent
 * subscriber is registered and MyApplication.getModel is asked to publish the model saved under
 * KEY_SAVE_MODEL_SIXYEAR on BUS_KEY_GET_SIX_YEAR, where MyEvent keeps it. Tapping the card starts
 * signature capture, and the Bitmap comes back through handlerSignature. Upload stores that Bitmap
 * in the model, asks through a dialog for "1" or "0" and sends the model with MsgUpData. Events
 * tagged MsgUpData_success or MsgUpData_Errer then open PayActivity or show an error dialog.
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
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.MesData;
import com.ems.teamsun.tc.shandong.net.MsgUpData;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import takepictrue.TakePictrueCommon;

/**
 * 签署协议并提交订单
 */

public class SignAgreementFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    private ImageView img_sign;
    private Button btn_upload;
    private CheckBox cb1, cb2;
    private CardView cardView;
    private TextView tv_msg, tv_meeg;
    /**
     * Last signature delivered to handlerSignature; it stays null until one is captured, and
     * upload refuses to continue while it is null.
     */
    private Bitmap image;
    private TextView tv_1, tv_2;
    /**
     * qian comes from the launching Intent and is passed on unchanged to ShowFaceActivity and
     * PayActivity; orderNo is filled only by a successful submit.
     */
    private String qian, orderNo;
    /**
     * Request model shared through MyApplication under KEY_SAVE_MODEL_SIXYEAR; it stays null until
     * MyEvent receives a non-null model, and each change made here is saved back under the same
     * key.
     */
    private CarManagerSixYearRequest mCarManagerSixYearRequest;
    /**
     * Tag on which MyApplication.getModel publishes the stored model back to MyEvent.
     */
    public static final String BUS_KEY_GET_SIX_YEAR = "SignAgreementFragment_getSixYear";
    private MyEvent myEvent;

    @Override
    public int settingViewById() {
        // Layout and title resource ids handed to BaseFragment.
        return R.layout.fragment_sign_agreement;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The subscriber is registered before getModel is called, so the model published on
        // BUS_KEY_GET_SIX_YEAR already has a receiver.
        myEvent = new MyEvent();
        RxBus.get().register(myEvent);
        MyApplication.getModel("KEY_SAVE_MODEL_SIXYEAR", BUS_KEY_GET_SIX_YEAR);
    }

    @Override
    public void init() {
        // Read from the host activity's Intent, so it is null when the launcher put no "qian"
        // extra.
        qian = getBaseActivity().getIntent().getStringExtra("qian");
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        cb2 = (CheckBox) getMainView().findViewById(R.id.rb2);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_meeg = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_1 = (TextView) getMainView().findViewById(R.id.agreement_btn1);
        tv_2 = (TextView) getMainView().findViewById(R.id.agreement_btn2);
        String s1 = "我已阅知公安交管部门相关提示，并对所需要承诺的事项进行了确认  详情：";
        String s2 = "我已同意并委托德州EMS全权代为办理本人申请的业务  详情：";
        // Each agreement line is built by TextViewFormatUtils from its plain string rather than
        // set directly as text.
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), s1);
        tv_1.setText(textViewFormatUtils.format());
        TextViewFormatUtils textViewFormatUtils2 = new TextViewFormatUtils(getContext(), s2);
        tv_2.setText(textViewFormatUtils2.format());
        cardView.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);
    }


    public void protocolClick(View view) {

    }

    /**
     * Shown when either checkbox is unticked at upload; its close icon and its confirm button both
     * only dismiss it, so the user stays on this screen.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);

        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view)
                .create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // With bottom gravity, lp.y = 200 lifts the dialog 200 pixels above the bottom edge of the
        // window.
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

    @Override
    public void close() {

    }


    /**
     * Receives the capture result from TakePictrueCommon: what == 1 carries the Bitmap in obj,
     * which is kept in image and shown in img_sign while both hint texts are hidden; other codes
     * change nothing.
     */
    Handler handlerSignature = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    image = (Bitmap) msg.obj;
                    img_sign.setImageBitmap(image);
                    tv_msg.setVisibility(View.GONE);
                    tv_meeg.setVisibility(View.GONE);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Runs on a successful MsgUpData submit: the order number from the response is written into
     * the model and saved, then PayActivity gets orderNo and qian. The bus activity stack is
     * closed before PayActivity starts, and this activity finishes afterwards.
     */
    @Subscribe(
            tags = {@Tag("MsgUpData_success")}
    )
    public void registerSuccess(MesData mesData) {

        orderNo = mesData.getResponse().getData().getOrderNo();
        Log.e("orderNo", orderNo);
        // When no model was delivered the save is skipped, but PayActivity is still opened with
        // the order number.
        if (mCarManagerSixYearRequest != null) {
            mCarManagerSixYearRequest.setOrderNo(orderNo);
            MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR", mCarManagerSixYearRequest, null);
        }
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("qian", qian);
        getBaseActivity().closeBusActivityStack();
        startActivity(intent);
        getBaseActivity().finish();


    }

    /**
     * Shows a bottom-anchored dialog that cannot be cancelled by back or outside touch; its single
     * button only dismisses it.
     */
    @Subscribe(
            tags = {@Tag("MsgUpData_Errer")}
    )
    //提交错误
    public void registerErrer(String s) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_tosat_diog, null, false);
        Button button = (Button) view.findViewById(R.id.sl_btn_sure);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view)
                .create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200;
        window.setAttributes(lp);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.agreement_view:
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;

            case R.id.btn_upload:
                // Checks run in order: both boxes ticked, then a signature present, then a
                // delivered model; with no model the tap does nothing.
                if (cb1.isChecked() && cb2.isChecked()) {
                    if (image != null) {
                        if (mCarManagerSixYearRequest != null) {
                            mCarManagerSixYearRequest.setSignAgreementImg(image);
                            MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR", mCarManagerSixYearRequest, null);

                            showDialog();
                        }
                    } else {
                        Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    initDialog();
                }
                break;
        }
    }

    /**
     * Final question before submit: done submits with "1", cancel submits with "0", and both then
     * dismiss. Tapping the message text opens ShowFaceActivity with qian and leaves the dialog
     * open.
     */
    private void showDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.face_show_dilog, null, false);
        TextView textView = (TextView) view.findViewById(R.id.base_dialog_msgshow);

        Button btn_done = (Button) view.findViewById(R.id.face_dialog_done);
        Button btn_cancle = (Button) view.findViewById(R.id.face_dialog_cancle);

        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view)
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
                intent.putExtra("qian", qian);
                startActivity(intent);
            }
        });
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyOrder("1");
                mAlerDialog.dismiss();
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyOrder("0");
                mAlerDialog.dismiss();

            }
        });
        mAlerDialog.show();
    }

    /**
     * Only reached from showDialog, which runs only when mCarManagerSixYearRequest is non-null.
     * The flag is saved into the model before MsgUpData, created with mode 1, sends it.
     */
    private void applyOrder(String s) {
        mCarManagerSixYearRequest.setIsVisaView(s);
        MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR", mCarManagerSixYearRequest, null);
        MsgUpData msgUpDate = new MsgUpData(getContext(), 1);
        msgUpDate.setCarManagerSixYearRequest(mCarManagerSixYearRequest);
        msgUpDate.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onActivityCreated so the subscriber no longer receives
        // the model tag.
        RxBus.get().unregister(myEvent);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Separate subscriber for the model tag; a null payload leaves any earlier model in place.
     */
    public class MyEvent {

        @Subscribe(tags = {
                @Tag(BUS_KEY_GET_SIX_YEAR)
        })
        public void getModelUser(CarManagerSixYearRequest carManagerSixYearRequest) {
            if (carManagerSixYearRequest != null) {

                mCarManagerSixYearRequest = carManagerSixYearRequest;
            }
        }
    }
}
