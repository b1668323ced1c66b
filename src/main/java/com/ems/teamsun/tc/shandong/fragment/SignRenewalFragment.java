/*
 * Runs the signing step of a renewal order. A saved CarManagerRenewalRequest arrives over RxBus,
 * and a signature bitmap is either captured with the camera helper or downloaded. The upload
 * button then stores the signature in the request and submits it. For type "2" a dialog first sets
 * isVisaView and RenewalNeTask is sent; the order-number event then opens PayActivity. For type
 * "b" OrderRenewalResidenceNeTask is sent directly, and its success event shows a dialog that
 * posts a refresh event and closes the activity stack. The request, the bitmap and the intent
 * extras are shared fields, so upload does nothing until the request has arrived.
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
import com.ems.teamsun.tc.shandong.model.CarManagerRenewalRequest;
import com.ems.teamsun.tc.shandong.model.OrderRenewalResidence;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.model.Renewal;
import com.ems.teamsun.tc.shandong.net.OrderRenewalResidenceNeTask;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.net.RenewalNeTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

/**
 * 展期业务：签约
 */
public class SignRenewalFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Bus tag on which MyEvent.getModelUser receives the saved request; the same tag is passed to
     * MyApplication.getModel.
     */
    public final static String BUS_KEY_RENEWAL_CAR = "String" + " " + "BUS_KEY_renewal_CAR";
    private Button btn_upload;
    /**
     * Signature bitmap; null means not yet signed, and both upload branches check it before
     * submitting.
     */
    private Bitmap image;
    private ImageView img_sign;
    private CardView cardView;
    private TextView tv_msg, tv_megg;
    MyEvent myEvent;
    private CheckBox cb1;
    /**
     * Intent extra that picks the flow in onClick and MyEvent: "2" or "b"; any other value makes
     * upload do nothing.
     */
    private String type;
    private TextView tv_1;
    private String qian;
    private String addr;
    private double money;
    private CarManagerRenewalRequest mCarManagerRenewalRequest;
    private String orderNo;

    @Subscribe(tags = @Tag("QueryImageNetTask_QuerySuccess10"))
    public void GetImage1(QueryImageModel imgUrl2) {
        final String imgIDZhengUrl = URLDecoder.decode(imgUrl2.getImgUrl());
        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                Activity activity = getActivity();
                // The fragment may have been detached while downloading; without an activity there
                // is no UI thread to post to, so the result is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A signature already set, for example one just captured with the camera,
                        // wins over the downloaded one.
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
        });
        mThread.start();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // myEvent is registered before the model is requested so the reply on BUS_KEY_RENEWAL_CAR
        // has a subscriber.
        myEvent = new MyEvent();
        RxBus.get().register(myEvent);
        MyApplication.getModel("KEY_SAVE_MODEL_RENEWAL", SignRenewalFragment.BUS_KEY_RENEWAL_CAR);
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_renewal;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void init() {
        type = getBaseActivity().getIntent().getStringExtra("type");
        addr = getBaseActivity().getIntent().getStringExtra("addr");
        // Defaults to 0.01 when the intent has no "money" extra.
        money = getBaseActivity().getIntent().getDoubleExtra("money", 0.01);
        qian = getBaseActivity().getIntent().getStringExtra("qian");
        Log.e("type", type);
        cb1 = getMainView().findViewById(R.id.rb1);
        cardView = getMainView().findViewById(R.id.agreement_view);
        img_sign = getMainView().findViewById(R.id.img_ico);
        btn_upload = getMainView().findViewById(R.id.btn_upload);
        tv_msg = getMainView().findViewById(R.id.tv_msg);
        tv_megg = getMainView().findViewById(R.id.tv_megg);
        tv_1 = getMainView().findViewById(R.id.agreement_btn1);
        String agreementText = "我已同意并委托德州EMS全权代为办理本人申请的业务  详情：";
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), agreementText);
        tv_1.setText(textViewFormatUtils.format());
        cardView.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);
    }

    @Override
    public void close() {

    }

    /**
     * Receives the captured signature: what 1 carries the Bitmap in obj, and other codes are
     * ignored. Unlike GetImage1, it replaces any existing image, so a new capture overrides a
     * downloaded one.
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
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_view:
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload:
                // Type "2" needs the agreement ticked, then a signature, then a loaded request;
                // with no request the click silently does nothing. The request is saved before
                // showDialog so the stored model already holds the signature.
                if (type.equals("2")) {
                    if (cb1.isChecked()) {
                        if (image != null) {
                            if (mCarManagerRenewalRequest != null) {
                                mCarManagerRenewalRequest.setSignAgreementImg(image);
                                MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", mCarManagerRenewalRequest, null);
                                showDialog();
                            }
                        } else {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // The agreement box is unticked, so the agreement dialog is shown instead
                        // of submitting.
                        initDialog();
                    }
                } else if (type.equals("b")) {
                    if (cb1.isChecked()) {
                        if (image == null) {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        } else if (mCarManagerRenewalRequest != null) {
                            mCarManagerRenewalRequest.setSignAgreementImg(image);
                            MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", mCarManagerRenewalRequest, null);
                            OrderRenewalResidenceNeTask orderRenewalResidenceNeTask = new OrderRenewalResidenceNeTask(getContext());
                            orderRenewalResidenceNeTask.setCarManagerSixYearRequest(mCarManagerRenewalRequest);
                            orderRenewalResidenceNeTask.setReceiveDistCode(addr);
                            orderRenewalResidenceNeTask.execute();
                        }
                    }
                }


                break;
        }
    }

    @Subscribe(tags = @Tag("BUS_KEY_RENEWAL_SUCSESS"))
    public void registerSuccess(Renewal respons) {
        // Stores the returned order number in the request and saves it. The bus stack is closed
        // before PayActivity starts, so payment opens with "type" "2", the order number and the
        // "qian" extra.
        orderNo = respons.getResponse().getData().getOrderNo();
        Log.e("orderNo", orderNo);
        if (mCarManagerRenewalRequest != null) {
            mCarManagerRenewalRequest.setOrderNo(orderNo);
            MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", mCarManagerRenewalRequest, null);
        }
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("qian", qian);
        getBaseActivity().closeBusActivityStack();
        startActivity(intent);
    }
    @Subscribe(tags = @Tag("ReorderUpData_success"))
    public void registerSuccessa(OrderRenewalResidence orderReceiveResidence) {
        // On the dialog's click, the refresh event depends on isAllCome: null posts
        // KEY_GET_REFURBISH, and any value posts KEY_ALL_ORDER_REFURBISH. The bus stack is closed
        // afterwards.
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String refreshMessage = "成功咯";
                String isAllCome = mCarManagerRenewalRequest.getIsAllCome();
                if (isAllCome==null){
                    RxBus.get().post("KEY_GET_REFURBISH", refreshMessage);
                }else {
                    RxBus.get().post("KEY_ALL_ORDER_REFURBISH", refreshMessage);
                }
                getBaseActivity().closeBusActivityStack();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    }

    /**
     * Shows the agreement at the bottom of the screen, raised by lp.y = 200 pixels. Both the
     * cancel icon and the confirm button only dismiss it and never tick the checkbox, so the user
     * must still tick it.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        final ImageView img_cancle = view.findViewById(R.id.dialog_cancle);
        Button button = view.findViewById(R.id.dialog_comfirm);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view).create();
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
     * Asks how isVisaView is set before the type "2" order is sent: confirm sends "1" and cancel
     * sends "0". Both dismiss the dialog after starting the request.
     */
    private void showDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.face_show_dilog, null, false);
        final TextView textView = view.findViewById(R.id.base_dialog_msgshow);
        Button button = view.findViewById(R.id.face_dialog_done);
        Button button1 = view.findViewById(R.id.face_dialog_cancle);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200;
        window.setAttributes(lp);
        // The message text opens ShowFaceActivity with this flow's type, addr and qian but leaves
        // the dialog open and submits nothing.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ShowFaceActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("addr", addr);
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
     * 保存 isVisaView 并提交展期订单
     */
    private void applyOrder(String isVisaView) {
        // Sets the flag and saves the request first, so the stored model matches what
        // RenewalNeTask sends along with the receiving address addr.
        mCarManagerRenewalRequest.setIsVisaView(isVisaView);
        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", mCarManagerRenewalRequest, null);
        RenewalNeTask replaceNetTask = new RenewalNeTask(getContext(), 1);
        replaceNetTask.setCarManagerSixYearRequest(mCarManagerRenewalRequest);
        replaceNetTask.setReceiveAdrs(addr);
        replaceNetTask.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only myEvent, mirroring the single register call in onActivityCreated.
        RxBus.get().unregister(myEvent);
    }

    /**
     * Separate subscriber object registered in onActivityCreated; it writes the received request
     * into the fragment's field.
     */
    public class MyEvent {
        @Subscribe(tags = {@Tag(SignRenewalFragment.BUS_KEY_RENEWAL_CAR)})
        public void getModelUser(CarManagerRenewalRequest carManagerRenewalRequest) {
            // A null model is ignored, which leaves mCarManagerRenewalRequest null and makes
            // upload inert.
            if (carManagerRenewalRequest != null) {
                mCarManagerRenewalRequest = carManagerRenewalRequest;
                // For type "b" the agreement is pre-ticked and the stored signature is looked up
                // by its file number. Request code 10 matches the
                // "QueryImageNetTask_QuerySuccess10" tag that GetImage1 subscribes to.
                if (type.equals("b")) {
                    cb1.setChecked(true);
                    String signImg = mCarManagerRenewalRequest.getSignImg();
                    QueryImageNetTask task1 = new QueryImageNetTask(getContext(), 10);
                    task1.setFileNo(signImg);
                    task1.execute();
                }
            }
        }
    }
}
