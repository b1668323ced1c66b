/*
 * Collects the user's ticks on three agreement boxes and a captured signature bitmap, stores them
 * on a CarManagerLossRequest, and submits it either as a new order (type "6") or as a change to an
 * existing one (type "f"). onActivityCreated registers MyEvent and asks MyApplication for the
 * saved request under BUS_KEY_LOSS_CAR. MyEvent stores it and, in "f" mode, reloads the saved
 * signature through QueryImageNetTask and GetImage1. A new signature comes back through
 * handlerSignature, and btn_upload writes it into the request and persists it under
 * "KEY_SAVE_MODEL_LOSTLICENSE". The bus results then lead to PayActivity (creation) or to refresh
 * posts (modification).
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ems.teamsun.tc.shandong.model.CarManagerLossRequest;
import com.ems.teamsun.tc.shandong.model.DriverLossCreate;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.net.DriverLossCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverLossModifyNetTask;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

public class SignLossFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * RxBus tag passed to MyApplication.getModel and listened on by MyEvent, so the saved request
     * reaches this fragment.
     */
    public static final String BUS_KEY_LOSS_CAR = "String BUS_KEY_LOSS_CAR";
    private ImageView img_sign;
    private TextView tv_1, tv_2, tv_3, tv_msg, tv_megg;
    private CheckBox cb1, cb2, cb3;
    private Button btn_upload;
    /**
     * Signature shown in img_sign; null means no signature yet, which blocks upload and lets a
     * downloaded signature fill it.
     */
    private Bitmap image;
    private CardView cardView;
    /**
     * Request received from the bus; upload, applyOrder and the success handlers all read or
     * modify this one instance.
     */
    private CarManagerLossRequest mCarManagerRenewalRequest;
    private String addr;
    private String qian;
    private String type;
    private String orderNo;
    private double money;
    MyEvent myEvent;
    /**
     * Receives the result of TakePictrueCommon.takePictrues; only what == 1 carries a Bitmap in
     * obj, which replaces image and hides both hint texts.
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
     * The tag suffix 10 matches the number passed to QueryImageNetTask in MyEvent, so this
     * receives the stored signature's URL in "f" mode.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess10")})
    public void GetImage1(QueryImageModel model) {
        String imgIDZhengUrl = URLDecoder.decode(model.getImgUrl());
        // The download runs off the main thread; the bitmap is applied back on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                android.app.Activity activity = getActivity();
                // The fragment may have been detached during the download, in which case the
                // result is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A signature already captured through handlerSignature wins over the
                        // downloaded one, so a late download never overwrites a fresh signature.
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
        // Registration must come before getModel so a request posted on BUS_KEY_LOSS_CAR has a
        // subscriber to reach.
        myEvent = new MyEvent();
        RxBus.get().register(myEvent);
        MyApplication.getModel("KEY_SAVE_MODEL_LOSTLICENSE", BUS_KEY_LOSS_CAR);
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_loss;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void init() {
        type = getBaseActivity().getIntent().getStringExtra("type");
        qian = getBaseActivity().getIntent().getStringExtra("qian");
        // 0.01 is used when the intent carries no "money" extra.
        money = getBaseActivity().getIntent().getDoubleExtra("money", 0.01);
        Log.e("type", type);
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        cb2 = (CheckBox) getMainView().findViewById(R.id.rb2);
        cb3 = (CheckBox) getMainView().findViewById(R.id.rb3);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_megg = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_1 = (TextView) getMainView().findViewById(R.id.tv_1);
        tv_3 = (TextView) getMainView().findViewById(R.id.tv_3);

        // TextViewFormatUtils builds the styled text; LinkMovementMethod lets clickable spans in
        // it react to taps.
        String s1 = "我已阅读申告的义务和内容，并承诺本人不具有所列的不准申请的情形  详情:";
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), s1);
        tv_1.setText(textViewFormatUtils.format());
        tv_1.setMovementMethod(LinkMovementMethod.getInstance());

        // In this 29-character text, indices 26 to 28 are the two characters before the final
        // colon, coloured red, and index 28 (the colon) is replaced by the xq drawable.
        SpannableString ss = new SpannableString("我已同意并委托德州EMS全权代为办理本人申请的业务 详情:");
        ss.setSpan(new ForegroundColorSpan(Color.RED), 26, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Drawable d = getResources().getDrawable(R.drawable.xq);
        // The drawable keeps its full width but only half its height, so it sits closer to the
        // text line's size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight() / 2);
        ss.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), 28, 29, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_3.setText(ss);
        tv_3.setMovementMethod(LinkMovementMethod.getInstance());

        cardView.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        cb3.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);
    }

    @Override
    public void close() {

    }

    // 按名称查找图片资源 id，失败时返回 0
    public int gerResouceIdByName(String name) {
        int id = 0;
        try {
            id = Integer.parseInt(R.drawable.class.getField(name).get(null).toString());
        } catch (Exception e) {
            System.out.println("parse fialed  return 0 is here");
            return 0;
        }
        return id;
    }

    public class MyEvent {
        /**
         * Delivered after onActivityCreated's getModel call; a null request is ignored and leaves
         * mCarManagerRenewalRequest unchanged.
         */
        @Subscribe(tags = {@Tag(BUS_KEY_LOSS_CAR)})
        public void getModelUser(CarManagerLossRequest carManagerRenewalRequest) {
            if (carManagerRenewalRequest != null) {
                mCarManagerRenewalRequest = carManagerRenewalRequest;
                // In "f" mode the request was already signed, so all boxes are pre-ticked and the
                // saved sign image is fetched by its file number, which ends in GetImage1.
                if (type.equals("f")) {
                    cb1.setChecked(true);
                    cb2.setChecked(true);
                    cb3.setChecked(true);
                    String signImg = mCarManagerRenewalRequest.getSignImg();
                    QueryImageNetTask task = new QueryImageNetTask(getContext(), 10);
                    task.setFileNo(signImg);
                    task.execute();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_view:
                // Starts signature capture; the bitmap returns through handlerSignature.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload:
                // Type "6" needs all three boxes ticked and a signature; unticked boxes show the
                // agreement reminder, a missing signature shows a toast, and a missing request
                // does nothing.
                if (type.equals("6")) {
                    if (cb1.isChecked() && cb2.isChecked() && cb3.isChecked()) {
                        if (image != null) {
                            if (mCarManagerRenewalRequest != null) {
                                mCarManagerRenewalRequest.setSignAgreementImg(image);
                                MyApplication.saveModel("KEY_SAVE_MODEL_LOSTLICENSE", mCarManagerRenewalRequest, null);
                                // The order is not sent here; showDialog's buttons call
                                // applyOrder.
                                showDialog();
                            }
                        } else {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        initDialog();
                    }
                } else if (type.equals("f")) {
                    // Type "f" checks only cb1, which MyEvent already ticked; when cb1 is unticked
                    // the tap does nothing, with no message.
                    if (cb1.isChecked()) {
                        if (image == null) {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        } else if (mCarManagerRenewalRequest != null) {
                            mCarManagerRenewalRequest.setSignAgreementImg(image);
                            MyApplication.saveModel("KEY_SAVE_MODEL_LOSTLICENSE", mCarManagerRenewalRequest, null);

                            // Sends the updated request at once; success arrives on the tag
                            // handled by registerSuccessa.
                            DriverLossModifyNetTask task = new DriverLossModifyNetTask(getActivity());
                            task.setCarManagerLossRequest(mCarManagerRenewalRequest);
                            task.execute();
                        }
                    }

                }

                break;
        }
    }

    @Subscribe(tags = {@Tag("BUS_KEY_LOSS_SUCSESS")})
    public void registerSuccess(DriverLossCreate respons) {
        // Records the new order number on the request and persists it before moving on, so the
        // stored model holds the order number.
        orderNo = respons.getResponse().getData().getOrderNo();
        Log.e("orderNo", orderNo);
        if (mCarManagerRenewalRequest != null) {
            mCarManagerRenewalRequest.setOrderNo(orderNo);
            MyApplication.saveModel("KEY_SAVE_MODEL_LOSTLICENSE", mCarManagerRenewalRequest, null);
        }
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("type", "6");
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("qian", qian);
        // The bus activity stack is closed before PayActivity starts, so back navigation from
        // payment does not return to this flow.
        getBaseActivity().closeBusActivityStack();
        startActivity(intent);

    }

    /**
     * Shows a confirmation dialog; only its click posts the refresh and closes the flow.
     */
    @Subscribe(tags = {@Tag("DriverLossModifyNetTask_ModifySuccess")})
    public void registerSuccessa(OnlySuccessModle orderReceiveResidence) {
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String refreshMessage = "成功咯";
                // A null isAllCome posts on "KEY_GET_REFURBISH", any other value on
                // "KEY_ALL_ORDER_REFURBISH", so only one list gets the refresh message.
                String isAllCome = mCarManagerRenewalRequest.getIsAllCome();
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
     * Left empty: box states are read only when btn_upload is tapped.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Shows a non-cancelable reminder placed at the bottom centre, raised 200 pixels; both its
     * close icon and its button just dismiss it.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);

        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        android.view.Window window = mAlerDialog.getWindow();
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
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
     * Same placement as initDialog; the two buttons decide the isVisaView flag passed to
     * applyOrder.
     */
    private void showDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.face_show_dilog, null, false);
        TextView textView = (TextView) view.findViewById(R.id.base_dialog_msgshow);
        Button button = (Button) view.findViewById(R.id.face_dialog_done);
        Button button1 = (Button) view.findViewById(R.id.face_dialog_cancle);

        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        android.view.Window window = mAlerDialog.getWindow();
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200;
        window.setAttributes(lp);
        // Tapping the message opens ShowFaceActivity with type "6" and qian but leaves the dialog
        // open, so the user can still choose afterwards.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ShowFaceActivity.class);
                intent.putExtra("type", "6");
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
     * Called only from showDialog, after onClick has checked mCarManagerRenewalRequest for null;
     * stores the flag ("1" or "0"), persists the request, then sends the creation request.
     */
    private void applyOrder(String isVisaView) {
        mCarManagerRenewalRequest.setIsVisaView(isVisaView);
        MyApplication.saveModel("KEY_SAVE_MODEL_LOSTLICENSE", mCarManagerRenewalRequest, null);
        DriverLossCreateNetTask replaceNetTask = new DriverLossCreateNetTask(getContext(), 1);
        replaceNetTask.setCarManagerLossRequest(mCarManagerRenewalRequest);
        replaceNetTask.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onActivityCreated so MyEvent does not outlive the view.
        RxBus.get().unregister(myEvent);
    }

}
