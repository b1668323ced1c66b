/*
 * Runs the signing step of a licence-replacement request: the user ticks agreement boxes and
 * captures a signature image, then either submits a new order or updates an existing one. The
 * request model loads asynchronously: onActivityCreated registers MyEvent on RxBus and asks
 * MyApplication for the saved model, which arrives in getModelUser and is kept in
 * mCarManagerReplaceCarlicenseRequest. The signature Bitmap in image comes from TakePictrueCommon
 * through handlerSignature or, when editing, from a downloaded image. The intent extra type picks
 * the path: "4" asks about face verification and creates an order, then opens PayActivity; "d"
 * sends a modify request and, on success, posts a refresh and closes the activity stack.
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
import com.ems.teamsun.tc.shandong.model.CarManagerReplaceCarlicenseRequest;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.model.ReplaceCarlicense;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.net.ReplaceCarlicenseNeTask;
import com.ems.teamsun.tc.shandong.net.ReplacelicenseplateModifyNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

/**
 * 签署协议 按钮 填写完注册资料 点击签署协议
 */

public class SignRenewaLicenselFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * RxBus tag used twice: as the reply tag passed to MyApplication.getModel and as the
     * subscription tag in MyEvent, so both uses must stay identical.
     */
    public static final String BUS_KEY_RENEWALLICE_CAR = "String BUS_KEY_renSSSewal_CAR";
    private CheckBox cb1, cb2;
    private CardView cardView;
    private ImageView img_sign;
    private Button btn_upload;
    /**
     * Signature bitmap, null until the user signs or a saved signature is downloaded; both submit
     * paths refuse to proceed while it is null.
     */
    private Bitmap image;
    /**
     * Path selector read from the launching intent; onClick acts only on "4" or "d".
     */
    private String type;
    /**
     * Order number of a newly created order, set only in the registerSuccess overload that takes
     * ReplaceCarlicense; null before that.
     */
    private String orderNo;
    private double money;
    private String qian;
    private TextView tv_msg, tv_megg, tv_2;
    MyEvent myEvent;
    /**
     * Request model delivered over the bus after onActivityCreated, so it stays null until
     * getModelUser runs; onClick skips the save and submit steps while it is null.
     */
    private CarManagerReplaceCarlicenseRequest mCarManagerReplaceCarlicenseRequest;
    private String addr;

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_renewa_licensel;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void init() {
        // The extras must be read here rather than in a constructor because the host activity and
        // its intent are only reachable once the fragment is attached.
        type = getBaseActivity().getIntent().getStringExtra("type");
        qian = getBaseActivity().getIntent().getStringExtra("qian");
        money = getBaseActivity().getIntent().getDoubleExtra("money", 0.01);
        Log.e("type", type);
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        cb2 = (CheckBox) getMainView().findViewById(R.id.rb2);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_megg = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_2 = (TextView) getMainView().findViewById(R.id.agreement_btn2);

        // The agreement sentence is passed through TextViewFormatUtils and the formatted result
        // becomes the label beside the second checkbox row.
        String s="我已同意并委托德州EMS全权代为办理本人申请的业务  详情：";
        TextViewFormatUtils textViewFormatUtils=new TextViewFormatUtils(getContext(),s);
        tv_2.setText(textViewFormatUtils.format());

        cardView.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);
    }

    @Override
    public void close() {

    }


    // 获取签名
    Handler handlerSignature = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    image = (Bitmap) msg.obj;
                    img_sign.setImageBitmap(image);
                    // Hides the two prompt texts once a signature is shown; GetImage1 does the
                    // same for a downloaded signature.
                    tv_msg.setVisibility(View.GONE);
                    tv_megg.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreement_view:
                // Opens the signature capture; its result comes back asynchronously through
                // handlerSignature, not as a return value.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload:
                // Type "4" is a new application and needs both boxes, a signature and a loaded
                // model. Type "d" edits an order and needs cb1 (not cb2), a signature and a loaded
                // model. Any other type does nothing here.
                if (type.equals("4")) {
                    if (cb1.isChecked() && cb2.isChecked()) {
                        if (image != null) {
                            if(null!=mCarManagerReplaceCarlicenseRequest){
                                mCarManagerReplaceCarlicenseRequest.setSignAgreementImg(image);
                                // Persists the signed model before the confirmation dialog, so
                                // applyOrder and later screens read a stored copy that already
                                // holds the signature.
                                MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE",mCarManagerReplaceCarlicenseRequest,null);
                                showDialog();
                            }
                        } else {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        initDialog();
                    }

                } else if (type.equals("d")) {
                    if (cb1.isChecked()) {
                        if (image == null) {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        } else if (mCarManagerReplaceCarlicenseRequest != null) {
                            mCarManagerReplaceCarlicenseRequest.setSignAgreementImg(image);
                            // Saved before the modify call so the stored model matches what is
                            // sent; the result is handled by the OnlySuccessModle overload of
                            // registerSuccess.
                            MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE",mCarManagerReplaceCarlicenseRequest,null);
                            //执行修改接口
                            ReplacelicenseplateModifyNetTask task=new ReplacelicenseplateModifyNetTask(getActivity());
                            task.setCarManagerReplaceCarlicenseRequest(mCarManagerReplaceCarlicenseRequest);
                            task.execute();
                        }
                    } else {
                        initDialog();
                    }
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    /**
     * Reminder dialog shown when the required agreement boxes are not ticked; both its close icon
     * and confirm button only dismiss it.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        // setCancelable(false) blocks the back key and outside taps, so the two buttons are the
        // only way to close it.
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view)
                .create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // With BOTTOM gravity, lp.y is measured up from the bottom edge, so the dialog sits 200
        // pixels above the screen bottom.
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        lp.y = 200; // 新位置Y坐标
        window.setAttributes(lp);
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlerDialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();
    }

    /**
     * The tag ends in the same 10 passed to QueryImageNetTask in getModelUser, which pairs this
     * handler with that query.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess10")})
    public void GetImage1(QueryImageModel model) {
        // Single-argument URLDecoder.decode uses the platform default charset.
        String imgIDZhengUrl = URLDecoder.decode(model.getImgUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The bitmap is fetched on a worker thread because a network read is not allowed
                // on the UI thread.
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                Activity activity = getActivity();
                // The fragment may have been detached during the download; without an activity
                // there is no UI thread to post to, so the result is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A signature the user drew while the download ran takes priority; the
                        // downloaded one only fills an empty slot.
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
        // Registration comes before the getModel request so that a reply posted with
        // BUS_KEY_RENEWALLICE_CAR has a subscriber.
        RxBus.get().register(myEvent);
        MyApplication.getModel("KEY_SAVE_MODEL_REPLACELICENSE", BUS_KEY_RENEWALLICE_CAR);
    }

    /**
     * Bus subscriber held in myEvent, registered in onActivityCreated and unregistered in
     * onDestroyView.
     */
    public class MyEvent {
        @Subscribe(tags = {@Tag(BUS_KEY_RENEWALLICE_CAR)})
        public void getModelUser(CarManagerReplaceCarlicenseRequest carManagerRenewalRequest) {
            if (null != carManagerRenewalRequest) {
                mCarManagerReplaceCarlicenseRequest = carManagerRenewalRequest;


                // In edit mode the boxes are ticked up front and the saved signature is requested
                // by its file number; the image then reaches GetImage1.
                if (type.equals("d")) {  //判断是修改操作
                    cb1.setChecked(true);
                    cb2.setChecked(true);
                    // This local orderNo shadows the field, so the field is not set here.
                    String orderNo =mCarManagerReplaceCarlicenseRequest.getOrderNo();
                    Log.e("orderNo",orderNo);
                    String signImg = mCarManagerReplaceCarlicenseRequest.getSignImg();
                    QueryImageNetTask task1 = new QueryImageNetTask(getContext(), 10);
                    task1.setFileNo(signImg);
                    task1.execute();
                }
            }
        }


    }

    /**
     * 展示确认信息的dialog
     */
    private void showDialog() {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.face_show_dilog, null, false);
        TextView textView = (TextView) view.findViewById(R.id.base_dialog_msgshow);
        Button button = (Button) view.findViewById(R.id.face_dialog_done);
        Button button1 = (Button) view.findViewById(R.id.face_dialog_cancle);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view)
                .create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        lp.y = 200; // 新位置Y坐标
        window.setAttributes(lp);


        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ShowFaceActivity with the field orderNo, which is null unless
                // registerSuccess has already stored an order in this fragment.
                Intent intent = new Intent(getActivity(), ShowFaceActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("qian", qian);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyOrder("1");
                mAlerDialog.dismiss();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyOrder("0");
                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();
    }

    /**
     * 执行调用申请订单接口
     */
    private void applyOrder( String isVisaView) { //"1" 存在人脸认证  "0" 不存在人脸认证
        // Stores the face-verification choice on the model and saves it before the network call,
        // so the saved copy and the request agree.
        mCarManagerReplaceCarlicenseRequest.setIsVisaView(isVisaView); //是否要人脸认证
        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE",mCarManagerReplaceCarlicenseRequest,null);

        // The int argument 1 is passed to ReplaceCarlicenseNeTask unchanged; the model is attached
        // through setCarManagerSixYearRequest before execute.
        ReplaceCarlicenseNeTask replaceNetTask = new ReplaceCarlicenseNeTask(getContext(), 1);
        replaceNetTask.setCarManagerSixYearRequest(mCarManagerReplaceCarlicenseRequest);
        replaceNetTask.execute();
    }
    //申请订单成功后的操作
    @Subscribe(tags = {@Tag("BUS_KEY_REPLACE_lice_SUCSESS")})
    public void registerSuccess(ReplaceCarlicense respons) {
       // Reads the new order number from the response; the saved model is updated with it so later
       // screens can find the order.
       orderNo = respons.getResponse().getData().getOrderNo();
        Log.e("orderNo",orderNo);
        if (mCarManagerReplaceCarlicenseRequest != null) {
            mCarManagerReplaceCarlicenseRequest.setOrderNo(orderNo);
            MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE", mCarManagerReplaceCarlicenseRequest, null);
        }

        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("type", "4");
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("qian", qian);
        // Closes the bus activity stack before starting PayActivity with type "4", the order
        // number and qian.
        getBaseActivity().closeBusActivityStack();
        startActivity(intent);
    }
    @Subscribe(tags = {@Tag("ReplacelicenseplateModifyNetTaskk_Success")})
    public void registerSuccess(OnlySuccessModle respons) {
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String refreshMessage="\u6210\u529f\u54af";
                // A null isAllCome selects the KEY_GET_REFURBISH refresh tag; any other value
                // selects KEY_ALL_ORDER_REFURBISH. Either way the activity stack is closed after
                // the post.
                String isAllCome = mCarManagerReplaceCarlicenseRequest.getIsAllCome();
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
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onActivityCreated, so a recreated view registers a fresh
        // MyEvent without leaving the old one subscribed.
        RxBus.get().unregister(myEvent);
    }
}
