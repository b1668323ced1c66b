/*
 * Runs a signing step: it reads extras from the host activity's intent, asks the application for a
 * saved request model that comes back on the event bus, lets the user capture a signature, and on
 * upload either starts a create flow or sends a modify request, depending on the type extra. The
 * signature bitmap comes either from the capture handler or, for type "i", from a stored image URL
 * fetched on a worker thread. Bus subscribers react to the create and modify results by opening
 * payment or by closing the activity stack. Upload does nothing until the request model has
 * arrived, because both upload paths check it for null first.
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
import com.ems.teamsun.tc.shandong.model.CarManagerOverageRequest;
import com.ems.teamsun.tc.shandong.model.DriverOverageCreate;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.net.DriverOverageCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverOverageModifyNetTask;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

public class SignOverFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private CheckBox cb2;
    private CheckBox cb1;
    private CardView cardView;
    /**
     * Signature bitmap shared by the capture handler, the URL loader and the upload button; it
     * stays null until one of the first two sets it, and upload refuses to proceed while it is
     * null.
     */
    private Bitmap image;
    private ImageView img_sign;
    private String orderNo;
    private Button btn_upload;
    private TextView tv_1, tv_2;
    /**
     * Read from the intent in init; upload and model handling branch on it equalling "9" or "i",
     * and any other value makes upload do nothing.
     */
    private String type;
    /**
     * Passed through unchanged to PayActivity and ShowFaceActivity.
     */
    private String qian;
    private double money;
    private String addr;
    /**
     * Set only by MyEvent.getModelUser when the bus delivers a non-null model; it is mutated and
     * re-saved under "KEY_SAVE_MODEL_OVER" at each step.
     */
    private CarManagerOverageRequest mCarManagerOverageRequest;
    public static final String BUS_KEY_OVER_CAR = "BUS_KEY_OVER_CAR";
    private TextView tv_msg, tv_megg;
    /**
     * Separate subscriber object so the model reply can be registered and unregistered on its own,
     * in onActivityCreated and onDestroyView.
     */
    MyEvent myEvent;

    /**
     * Receives the image lookup result whose tag suffix 10 matches the request code given to
     * QueryImageNetTask in getModelUser; the URL is decoded before it is fetched.
     */
    @Subscribe(tags = @Tag("QueryImageNetTask_QuerySuccess10"))
    public void GetImage1(QueryImageModel model) {
        //拿到图片地址
        final String imgIDZhengUrl = URLDecoder.decode(model.getImgUrl());
        //通过子线程获取图片
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Network fetch runs off the main thread; only the view updates below are posted
                // back to the UI thread.
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                Activity activity = getActivity();
                // The fragment may have been detached while the download ran, so the result is
                // dropped instead of touching a missing activity.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A signature that is already present, for example one the user captured
                        // while the download ran, is kept and the downloaded one is discarded.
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
        // Registering before the request below means myEvent is already subscribed when the model
        // is posted back under BUS_KEY_OVER_CAR.
        RxBus.get().register(myEvent);
        MyApplication.getModel("KEY_SAVE_MODEL_OVER", BUS_KEY_OVER_CAR);
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_over;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void init() {
        type = getBaseActivity().getIntent().getStringExtra("type");
        qian = getBaseActivity().getIntent().getStringExtra("qian");
        // Falls back to 0.01 when the intent has no "money" extra.
        money = getBaseActivity().getIntent().getDoubleExtra("money", 0.01);
        Log.e("type", type);
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        cb2 = (CheckBox) getMainView().findViewById(R.id.rb2);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_megg = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_1 = (TextView) getMainView().findViewById(R.id.agreement_btn1);
        tv_2 = (TextView) getMainView().findViewById(R.id.agreement_btn2);
        String s1 = "我已阅读申告的义务和内容，承诺本人不具有所列的不准申请的情形，并确保今后只驾驶证件上载明的准驾车型" + " " + " " + "详情：";
        String s2 = "我已同意并委托德州EMS全权代为办理本人申请的业务" + " " + " " + "详情：";
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), s1);
        tv_1.setText(textViewFormatUtils.format());
        TextViewFormatUtils textViewFormatUtils12 = new TextViewFormatUtils(getContext(), s2);
        tv_2.setText(textViewFormatUtils12.format());
        // Tapping the card starts signature capture; the captured bitmap comes back through
        // handlerSignature.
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
                // Type "9" needs both boxes checked, then a signature, then the model; it saves
                // the signed model and opens showDialog, whose buttons lead to applyOrder. If a
                // box is unchecked, the agreement dialog is shown instead.
                if (type.equals("9")) {
                    if (cb1.isChecked() && cb2.isChecked()) {
                        if (image != null) {
                            if (mCarManagerOverageRequest != null) {
                                mCarManagerOverageRequest.setSignAgreementImg(image);
                                MyApplication.saveModel("KEY_SAVE_MODEL_OVER", mCarManagerOverageRequest, null);
                                showDialog();
                            }
                        } else {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        initDialog();
                    }
                } else if (type.equals("i")) {
                    if (cb1.isChecked()) {
                        if (image == null) {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        } else if (mCarManagerOverageRequest != null) {
                            mCarManagerOverageRequest.setSignAgreementImg(image);
                            MyApplication.saveModel("KEY_SAVE_MODEL_OVER", mCarManagerOverageRequest, null);
                            DriverOverageModifyNetTask task = new DriverOverageModifyNetTask(getContext());
                            task.setCarManagerOverageRequest(mCarManagerOverageRequest);
                            task.execute();
                        }
                    }
                }
                break;
        }
    }


    @Subscribe(tags = @Tag("BUS_KEY_OVERAGE_SUSESS"))
    public void registerSuccess(DriverOverageCreate respons) {
        // The order number is written into the model before it is re-saved, so the stored copy
        // carries it into later steps.
        orderNo = respons.getResponse().getData().getOrderNo();
        Log.e("orderNo", orderNo);
        if (mCarManagerOverageRequest != null) {
            mCarManagerOverageRequest.setOrderNo(orderNo);
            MyApplication.saveModel("KEY_SAVE_MODEL_OVER", mCarManagerOverageRequest, null);
        }
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("type", "9");
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("qian", qian);
        // Closes the bus activity stack before starting PayActivity, which receives type "9", the
        // order number and qian.
        getBaseActivity().closeBusActivityStack();
        startActivity(intent);
    }

    @Subscribe(tags = @Tag("DriverOverageModifyNetTask_ModifySuccess"))
    public void registerSuccessa(OnlySuccessModle orderReceiveResidence) {
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String refreshMessage = "成功咯";
                // A null isAllCome sends the refresh on "KEY_GET_REFURBISH"; any non-null value
                // sends it on "KEY_ALL_ORDER_REFURBISH". Either way the stack is then closed.
                String isAllCome = mCarManagerOverageRequest.getIsAllCome();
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
     * Receives the result of TakePictrueCommon.takePictrues; only what == 1 is handled, with the
     * bitmap in msg.obj. Unlike GetImage1, it always replaces any existing signature.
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

    /**
     * Left empty because upload reads the checkbox states directly when the button is pressed.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    }

    /**
     * Agreement reminder, shown when type "9" upload finds a box unchecked; it cannot be cancelled
     * by back or outside touch, and both the close icon and the confirm button only dismiss it.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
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
     * Choice dialog before creating a type "9" order: confirm calls applyOrder("1"), cancel calls
     * applyOrder("0"), and each dismisses the dialog afterwards.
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
        // Tapping the message opens ShowFaceActivity but leaves this dialog open, so the user can
        // still choose after returning.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ShowFaceActivity.class);
                intent.putExtra("type", "9");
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
     * Only reached from showDialog, which is opened only after mCarManagerOverageRequest was
     * checked as non-null. The flag is stored and saved before the create task is built from the
     * same model, so the saved copy and the request agree.
     */
    private void applyOrder(String isVisaView) {
        mCarManagerOverageRequest.setIsVisaView(isVisaView);
        MyApplication.saveModel("KEY_SAVE_MODEL_OVER", mCarManagerOverageRequest, null);
        DriverOverageCreateNetTask replaceNetTask = new DriverOverageCreateNetTask(getContext(), 1);
        replaceNetTask.setCarManagerOverageRequest(mCarManagerOverageRequest);
        replaceNetTask.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in onActivityCreated, so the model subscriber does not outlive
        // this view.
        RxBus.get().unregister(myEvent);
    }

    /**
     * Subscriber for the saved model requested in onActivityCreated; a null model is ignored,
     * which leaves upload inert.
     */
    public class MyEvent {
        @Subscribe(tags = {@Tag(BUS_KEY_OVER_CAR)})
        public void getModelUser(CarManagerOverageRequest carManagerOverageRequest) {
            if (carManagerOverageRequest != null) {
                mCarManagerOverageRequest = carManagerOverageRequest;
                // For type "i", both boxes are pre-checked and the stored signature is looked up
                // by its file number; request code 10 routes the result to GetImage1.
                if (type.equals("i")) {
                    cb1.setChecked(true);
                    cb2.setChecked(true);
                    String signImg = mCarManagerOverageRequest.getSignImg();
                    QueryImageNetTask task1 = new QueryImageNetTask(getContext(), 10);
                    task1.setFileNo(signImg);
                    task1.execute();
                }
            }
        }
    }
}
