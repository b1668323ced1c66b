/*
 * Drives the agreement-signing step: the user ticks two agreement boxes, supplies a signature
 * image, and the step either creates a new order or modifies an existing one, depending on the
 * "type" intent extra. The request built in the earlier step arrives through RxBus on
 * BUS_KEY_SIGN_SUBMIT into the inner MyEvent subscriber and is kept in
 * mCarManagerTemporaryRequest. The signature comes from the capture handler or, when modifying,
 * from a background download. Network results return on RxBus tags. Creation then leads to
 * PayActivity, and modification leads to a refresh broadcast. The submit handlers do nothing until
 * that request has been delivered.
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
import com.ems.teamsun.tc.shandong.model.DriverAllModel;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverBodyRequest;
import com.ems.teamsun.tc.shandong.net.DriverBodyCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverBodyModifyNetTask;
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
 * 签订协议
 */
public class SignSubmitFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Compared only against "14" (create path with face dialog) and "n" (modify path); any other
     * value makes the upload button do nothing.
     */
    private String type;
    private String orderNo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_submit;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    //签名提示文本
    private TextView tv_megg;
    //签名提示文本
    private TextView tv_msg;
    //签字展现
    private ImageView img_sign;
    private CardView cardView;
    //第一条协议
    private CheckBox cb1;
    //第二条协议
    private CheckBox cb2;

    //延期三年
    private TextView tv_1;
    //第二条协议文本
    private TextView tv_2;


    /**
     * Current signature bitmap, set either by the capture handler or by the downloaded image;
     * submission is refused while it is null.
     */
    private Bitmap image;

    /**
     * Inner subscriber registered in onActivityCreated and unregistered in onDestroyView, so it
     * receives the saved request only while the view exists.
     */
    MyEvent myEvent;

    @Override
    public void init() {
        type = getBaseActivity().getIntent().getStringExtra("type");
        // Defaults to 111 when "sendType" is absent; only the value 1 changes the first agreement
        // text.
        delayType = getBaseActivity().getIntent().getIntExtra("sendType", 111);
        qian = getBaseActivity().getIntent().getStringExtra("qian");

        money = getBaseActivity().getIntent().getDoubleExtra("money", 0.01);

        Log.e("+type+", type);
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        tv_1 = (TextView) getMainView().findViewById(R.id.agreement_btn1);
        // With delayType 1 the first checkbox text becomes the military-service deferral
        // statement; otherwise the layout's own text stays.
        if (delayType == 1) {
            tv_1.setText("本人因服兵役导致无法按期提交身体条件证明，故申请将提交日期延后三年，并保证自申请之日起不再使用本驾驶证驾驶机动车");
        }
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
        // The checkbox listener is empty, so the submit checks read cb1 and cb2 directly instead
        // of tracking state.
        cardView.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);

    }

    /**
     * Receives the stored signature's URL after the modify path queries it, decodes it, and loads
     * the bitmap off the main thread because the fetch is a network call.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess10")})
    public void GetImage1(QueryImageModel model) {
        final String imgIDZhengUrl = URLDecoder.decode(model.getImgUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                android.app.Activity activity = getActivity();
                // The fragment may be detached by the time the download finishes; in that case the
                // bitmap is dropped rather than touching views.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the user already captured a new signature while the download ran, the
                        // downloaded one is ignored so it cannot overwrite the fresh signature.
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
        // The subscriber is registered before the model is requested, so it is already listening
        // when the request is delivered on BUS_KEY_SIGN_SUBMIT.
        myEvent = new MyEvent();
        RxBus.get().register(myEvent);
        //第一步申领的数据
        MyApplication.getModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT", BUS_KEY_SIGN_SUBMIT);

    }

    // 第一步零时存储的数据
    private CarManagerDriverBodyRequest mCarManagerTemporaryRequest;
    /**
     * Passed to the signature capture helper; it runs on the main thread, so it can update
     * img_sign directly.
     */
    Handler handlerSignature = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 carries the captured bitmap in obj; it always replaces the current
                // image and hides both hint texts.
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
    public void close() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_view:
                // Tapping the card starts signature capture; the result comes back through
                // handlerSignature.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload:
                // Create path: needs both boxes, a signature and the delivered request, then
                // stores the request under KEY_SAVE_MODEL_SHIFT and asks about face verification
                // before submitting.
                if (type.equals("14")) {
                    if (cb1.isChecked() && cb2.isChecked()) {
                        if (image != null) {
                            // If the request has not arrived yet, the tap is silently ignored with
                            // no message.
                            if (mCarManagerTemporaryRequest != null) {
                                mCarManagerTemporaryRequest.setSignAgreementImg(image);
                                MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT", mCarManagerTemporaryRequest, null);
                                showDialog();
                            }
                        } else {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        initDialog();
                    }
                } else if (type.equals("n")) {
                    // Modify path: the same checks, but the request is sent straight to
                    // DriverBodyModifyNetTask, with no face dialog and no payment.
                    if (cb1.isChecked() && cb2.isChecked()) {
                        if (image == null) {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        if (mCarManagerTemporaryRequest == null) {
                            break;
                        }
                        mCarManagerTemporaryRequest.setSignAgreementImg(image);

                        MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT", mCarManagerTemporaryRequest, null);

                        DriverBodyModifyNetTask mDriverBodyModifyNetTask = new DriverBodyModifyNetTask(getContext());
                        mDriverBodyModifyNetTask.setCarManagerOverageRequest(mCarManagerTemporaryRequest);
                        mDriverBodyModifyNetTask.execute();

                    } else {
                        initDialog();
                    }
                }

                break;
        }
    }


    /**
     * Success of the modify task shows a confirmation dialog; nothing is refreshed until the user
     * taps it.
     */
    @Subscribe(tags = {@Tag("DriverBodyModifyNetTask_ModifySuccess")})
    public void registerSuccessa(OnlySuccessModle orderReceiveResidence) {
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String refreshMessage = "成功咯";
                String isAllCome = mCarManagerTemporaryRequest.getIsAllCome();
                // A null isAllCome refreshes one list through KEY_GET_REFURBISH; any non-null
                // value refreshes the full order list through KEY_ALL_ORDER_REFURBISH instead.
                if (isAllCome == null) {
                    RxBus.get().post("KEY_GET_REFURBISH", refreshMessage);
                } else {
                    RxBus.get().post("KEY_ALL_ORDER_REFURBISH", refreshMessage);
                }
                // Closes the business activity stack after the refresh is posted, so the user
                // returns past this flow.
                getBaseActivity().closeBusActivityStack();
            }
        });

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * 未勾选协议时的提示弹框
     */
    private void initDialog() {
        // Non-cancelable reminder shown when either agreement is unticked; both its controls only
        // dismiss it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view)
                .create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Lifts the bottom-anchored dialog 200 pixels above the bottom edge.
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

    private String qian;

    //人脸识别弹框
    private void showDialog() {
        // Both buttons submit the order; the only difference is the isVisaView flag, "1" for done
        // and "0" for cancel.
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
        lp.y = 200;
        window.setAttributes(lp);

        // Tapping the message opens ShowFaceActivity without dismissing this dialog, so the user
        // can still pick a button on return.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ShowFaceActivity.class);
                intent.putExtra("type", "14");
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

    // 提交业务
    private Button btn_upload;

    /**
     * Called only from the face dialog, after the create path has checked that
     * mCarManagerTemporaryRequest is non-null.
     */
    private void applyOrder(String isVisaView) {
        mCarManagerTemporaryRequest.setIsVisaView(isVisaView);
        // Saved under the same key that onActivityCreated loads from, so re-entering this step
        // sees the isVisaView choice.
        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT", mCarManagerTemporaryRequest, null);

        // The result arrives on the "DriverBodyCreateNetTask_Success" tag and is handled by
        // registerSuccess.
        DriverBodyCreateNetTask mNetTask = new DriverBodyCreateNetTask(getContext(), 1);
        mNetTask.setCarManagerOverageRequest(mCarManagerTemporaryRequest);
        mNetTask.execute();
    }

    private double money;

    //延期类型，1 时显示服兵役延期协议
    private int delayType;

    /**
     * Takes the new order number from the create response and hands it to PayActivity along with
     * "qian".
     */
    @Subscribe(tags = {@Tag("DriverBodyCreateNetTask_Success")})
    public void registerSuccess(DriverAllModel respons) {
        orderNo = respons.getResponse().getData().getOrderNo();
        Log.e("orderNo", orderNo);
        // The order number is also written back into the saved request, so later loads of that key
        // carry it.
        if (mCarManagerTemporaryRequest != null) {
            mCarManagerTemporaryRequest.setOrderNo(orderNo);
            MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT", mCarManagerTemporaryRequest, null);
        }
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("type", "14");
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("qian", qian);
        // The stack is closed before PayActivity starts, so back navigation from payment does not
        // return to this step.
        getBaseActivity().closeBusActivityStack();
        startActivity(intent);

    }


    //注销 RxBus 订阅
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(myEvent);
    }

    public static final String BUS_KEY_SIGN_SUBMIT = "BUS_KEY_SIGN_SUBMIT";

    public class MyEvent {


        /**
         * Ignores a null model; otherwise it keeps the request that both submit paths and
         * applyOrder need.
         */
        @Subscribe(tags = {@Tag(BUS_KEY_SIGN_SUBMIT)})
        public void getModelUser(CarManagerDriverBodyRequest carManagerTemporaryRequest) {
            if (carManagerTemporaryRequest != null) {
                mCarManagerTemporaryRequest = carManagerTemporaryRequest;

                // When modifying, both agreements count as accepted earlier, so the boxes are
                // pre-ticked and the stored signature is fetched.
                if (type.equals("n")) {
                    cb1.setChecked(true);
                    cb2.setChecked(true);
                    String signImg = mCarManagerTemporaryRequest.getSignImgNo();
                    // Built with 10, the same number that ends the tag GetImage1 listens on, and
                    // looked up by the request's saved signature image number.
                    QueryImageNetTask mQueryImageNetTask1 = new QueryImageNetTask(getContext(), 10);
                    mQueryImageNetTask1.setFileNo(signImg);
                    mQueryImageNetTask1.execute();
                }

            }
        }
    }
}
