/*
 * Runs the agreement-and-signature step of a driving-licence review deferral order, either
 * creating a new order (type "13") or modifying a saved one (type "m"). onActivityCreated
 * registers MyEvent and asks MyApplication for the saved request model, and MyEvent's handler
 * stores it in mCarManagerOverageRequest; in modify mode it also ticks the boxes and starts a
 * query for the stored signature, which GetImage1 downloads off the main thread. Tapping the card
 * starts signature capture, whose bitmap comes back through handlerSignature. On Next, the
 * new-order path shows a dialog whose buttons call applyOrder, and registerSuccess then opens
 * PayActivity; the modify path sends the request directly, and registerSuccessa posts a list
 * refresh.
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
import com.ems.teamsun.tc.shandong.model.DriverAllModel;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverCheckRequest;
import com.ems.teamsun.tc.shandong.net.DriverCheckCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverCheckModifyNetTask;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

/**
 * <p>Description:签订协议</p>
 */
public class SignExamineFragment extends BaseFragment implements View.OnClickListener, CheckBox.OnCheckedChangeListener {
    /**
     * Both boxes must be ticked for a new order, but the modify path checks only cb1.
     */
    private CheckBox cb1;
    private CheckBox cb2;
    private CardView cardView;
    private ImageView img_sign;
    private Button btn_upload;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_msg;
    private TextView tv_megg;
    /**
     * Signature bitmap, set either by handlerSignature or by the download in GetImage1; while it
     * is null, Next only shows a toast asking for a signature.
     */
    private Bitmap image;
    /**
     * type picks the flow ("13" new, "m" modify); qian is only passed on unchanged to PayActivity
     * and ShowFaceActivity.
     */
    private String type, qian;
    private double money;
    /**
     * Tag that MyEvent subscribes on, also passed to MyApplication.getModel when the saved model
     * is requested.
     */
    public static final String BUS_KEY_OVER_CAR_EXAMINE = "BUS_KEY_OVER_CAR_EXAMINER";
    private String orderNo;
    /**
     * Read from the "sendType" extra with default 111; only the value 1 picks the military-service
     * agreement text, and every other value, including the default, gets the going-abroad text.
     */
    private int delayType;
    /**
     * Null until MyEvent delivers the saved model; while null, both Next branches do nothing and
     * show no message. It is saved back under the same key after each change.
     */
    private CarManagerDriverCheckRequest mCarManagerOverageRequest;
    private String addr;
    /**
     * Registered in onActivityCreated and unregistered in onDestroyView.
     */
    MyEvent myEvent;

    /**
     * The suffix 10 matches the id 10 given to the QueryImageNetTask that MyEvent builds in modify
     * mode.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess10")})
    public void GetImage1(final QueryImageModel model) {
        String fileNo = model.getImgUrl();
        // The stored image URL is URL-decoded before it is used for the download.
        String imgIDZhengUrl = ((String) URLDecoder.decode(fileNo));
        // The download runs on a plain thread because Android rejects network access on the main
        // thread; the result is handed back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                Activity activity = getActivity();
                // The fragment may be detached by the time the download ends; getActivity then
                // returns null and the bitmap is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the user already signed again before the download finished, the new
                        // signature is kept and the downloaded one is discarded.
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
        RxBus.get().register(myEvent);
        // MyEvent is registered just above, so it is already subscribed to this tag when this call
        // runs.
        MyApplication.getModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", BUS_KEY_OVER_CAR_EXAMINE);//得到上次未完成订单

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_examine;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void init() {
        // Reads the intent extras that pick the flow; "money" defaults to 0.01 and "sendType" to
        // 111 when absent.
        type = getBaseActivity().getIntent().getStringExtra("type");
        delayType = getBaseActivity().getIntent().getIntExtra("sendType", 111);
        qian = getBaseActivity().getIntent().getStringExtra("qian");
        money = getBaseActivity().getIntent().getDoubleExtra("money", 0.01);
        Log.e("type13", type);
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        tv_1 = (TextView) getMainView().findViewById(R.id.agreement_btn1);
        //判断是否延期换证
        if (delayType == 1) {
            tv_1.setText("本人因服兵役导致无法按期审验，故申请将审验日期延后三年，并保证自申请之日起不再使用本驾驶证驾驶机动车");
        } else {
            tv_1.setText("本人因出国导致无法按期审验，故申请将审验日期延后三年，并保证自申请之日起不再使用本驾驶证驾驶机动车");
        }
        cb2 = (CheckBox) getMainView().findViewById(R.id.rb2);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_megg = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_2 = (TextView) getMainView().findViewById(R.id.agreement_btn2);
        String agreementText = "我已同意并委托德州EMS全权代为办理本人申请的业务  详情:";
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), agreementText);
        tv_2.setText(textViewFormatUtils.format());
        //设置监听
        cardView.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_view://签名的CardView的点击
                // Starts signature capture; the captured bitmap comes back to handlerSignature as
                // a message with what 1.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload://点击下一步
                // New-order path: needs both boxes, a signature and a loaded request before the
                // dialog appears.
                if (type.equals("13")) {
                    if (cb1.isChecked() && cb2.isChecked()) {//判断用户是否勾选了checkBox
                        if (image != null) {//判断是否有签名图片
                            if (mCarManagerOverageRequest != null) {//判断加签名之前有没有请求对象
                                mCarManagerOverageRequest.setSignAgreementImg(image);
                                // The model is saved with the signature before the dialog, so any
                                // later create request works from the signed model.
                                MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", mCarManagerOverageRequest, null);
                                showDialog();
                            }
                        } else {//没有签名，先去签名
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        }
                    } else {//没有勾选checkBox
                        // If either box is unticked, the agreement dialog is shown instead.
                        initDialog();
                    }
                } else if (type.equals("m")) {//修改信息
                    if (cb1.isChecked()) {//判断用户是否勾选了checkBox
                        if (image == null) {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        } else if (mCarManagerOverageRequest != null) {
                            mCarManagerOverageRequest.setSignAgreementImg(image);
                            MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", mCarManagerOverageRequest, null);
                            // Sends the modified request; on success the result arrives at
                            // registerSuccessa.
                            DriverCheckModifyNetTask task = new DriverCheckModifyNetTask(getContext());
                            task.setCarManagerOverageRequest(mCarManagerOverageRequest);
                            task.execute();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Handles the create result from applyOrder: the order number is stored in the saved model,
     * the business activity stack is closed, and PayActivity is started with type "13", the order
     * number and qian.
     */
    @Subscribe(tags = {@Tag("DriverCheckCreateNetTask_Success")})
    public void registerSuccess(DriverAllModel bean) {
        orderNo = bean.getResponse().getData().getOrderNo();
        Log.e("orderNo", orderNo);
        if (mCarManagerOverageRequest != null) {
            mCarManagerOverageRequest.setOrderNo(orderNo);
            MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", mCarManagerOverageRequest, null);
        }
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("type", "13");
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("qian", qian);
        getBaseActivity().closeBusActivityStack();
        startActivity(intent);
    }

    @Subscribe(tags = {@Tag("DriverCheckModifyNetTask_ModifySuccess")})
    public void registerSuccessa(OnlySuccessModle respons) {
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String refreshMessage = "成功咯";
                // Picks which list to refresh: with isAllCome null, "KEY_GET_REFURBISH" is posted;
                // with any value, for example "1", "KEY_ALL_ORDER_REFURBISH" is posted. The stack
                // is closed in either case.
                String isAllCome = mCarManagerOverageRequest.getIsAllCome();
                if (isAllCome == null) {
                    RxBus.get().post("KEY_GET_REFURBISH", refreshMessage);//跟新list
                } else {
                    RxBus.get().post("KEY_ALL_ORDER_REFURBISH", refreshMessage);//所有订单更新数据
                }
                getBaseActivity().closeBusActivityStack();
            }
        });
    }


    @Override
    public void close() {
    }

    /**
     * Shown when a box is unticked on the new-order path; it can't be cancelled by touching
     * outside or pressing back, and both the cancel icon and the confirm button only dismiss it.
     */
    private void initDialog() {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        final ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        final Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        // With bottom gravity, y shifts the dialog 200 pixels up from the bottom edge.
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
     * Left empty; onClick reads the checkbox states directly with isChecked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }


    /**
     * Created with no looper argument, so it is bound to the looper of the thread that constructs
     * the fragment. Only what 1 is handled, and unlike GetImage1 it replaces any existing
     * signature.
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
     * Asks about a face-to-face video step before creating the order; neither button can be
     * skipped, since the dialog is not cancelable.
     */
    private void showDialog() {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.face_show_dilog, null, false);
        final TextView textView = (TextView) view.findViewById(R.id.base_dialog_msgshow);
        final Button button_done = (Button) view.findViewById(R.id.face_dialog_done);
        final Button button_cancle = (Button) view.findViewById(R.id.face_dialog_cancle);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        lp.y = 200;
        window.setAttributes(lp);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ShowFaceActivity without dismissing the dialog, so the user can still
                // choose a button on return.
                Intent intent = new Intent(getActivity(), ShowFaceActivity.class);
                intent.putExtra("type", "13");
                intent.putExtra("qian", qian);
                startActivity(intent);
            }
        });
        button_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button sends "1" and the cancel button sends "0"; both create the
                // order, differing only in this flag.
                applyOrder("1");
                mAlerDialog.dismiss();
            }
        });
        button_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyOrder("0");
                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();
    }

    /**
     * 申请
     *
     * @param type
     */
    private void applyOrder(String type) {
        // The parameter type hides the field of the same name; it is stored as the isVisaView
        // flag, the model is saved, and a create task with mode 1 is sent, whose success arrives
        // at registerSuccess.
        mCarManagerOverageRequest.setIsVisaView(type);
        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", mCarManagerOverageRequest, null);

        DriverCheckCreateNetTask task = new DriverCheckCreateNetTask(getContext(), 1);
        task.setCarManagerOverageRequest(mCarManagerOverageRequest);
        task.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration in onActivityCreated so MyEvent no longer receives posts after
        // the view is gone.
        RxBus.get().unregister(myEvent);
    }

    public class MyEvent {
        @Subscribe(tags = {@Tag(SignExamineFragment.BUS_KEY_OVER_CAR_EXAMINE)})
        public void getModelUser(CarManagerDriverCheckRequest model) {//获取上次未完成订单
            if (model != null) {
                mCarManagerOverageRequest = model;
                // In modify mode both boxes are pre-ticked and the saved signature is fetched by
                // its file number; query id 10 routes the result to GetImage1.
                if (type.equals("m")) {//修改信息进入的
                    cb1.setChecked(true);
                    cb2.setChecked(true);
                    String signImg = mCarManagerOverageRequest.getSignImgNo();
                    QueryImageNetTask queryTask = new QueryImageNetTask(getContext(), 10);
                    queryTask.setFileNo(signImg);
                    queryTask.execute();
                }
            }
        }
    }
}
