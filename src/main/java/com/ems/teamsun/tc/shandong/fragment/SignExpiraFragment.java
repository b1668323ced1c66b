/*
 * Collects agreement consent and a handwritten signature for a vehicle or driver expiration
 * request, then submits that request. onActivityCreated registers a MyEvent subscriber and asks
 * MyApplication for the saved model, which arrives under BUS_KEY_EXPRI_CAR. The intent extra
 * "type" picks the flow: "8" confirms in a dialog, creates an order and then opens payment, while
 * "h" pre-fills an earlier signature and submits a modification. The drawing handler and a
 * background download both write the same image field. Methods annotated with @Subscribe handle
 * the network results posted on their tags.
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
import com.ems.teamsun.tc.shandong.model.CarManagerExpirationRequest;
import com.ems.teamsun.tc.shandong.model.DriverExpirationCreate;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.net.DriverExpirationCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverExpirationModifyNetTask;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

public class SignExpiraFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Used as the MyEvent subscription tag and as the target tag passed to MyApplication.getModel,
     * so the saved model is routed back to MyEvent.
     */
    public static final String BUS_KEY_EXPRI_CAR = "BUS_KEY_EXPRI_CAR";

    private String addr;
    private CheckBox cb1, cb2;
    private TextView tv_1, tv_2;
    private CardView cardView;
    private ImageView img_sign;
    private Button btn_upload;
    /**
     * Signature bitmap, null until the user draws one or a stored one is downloaded. The upload
     * branches refuse to submit while it is null.
     */
    private Bitmap image;
    private TextView tv_msg, tv_megg;
    /**
     * Set only by MyEvent. While it stays null, upload with a signature does nothing in either
     * flow.
     */
    private CarManagerExpirationRequest mCarManagerExpirationRequest;
    /**
     * Read from the intent in init. Only "8" and "h" are handled; any other value makes the upload
     * button do nothing.
     */
    private String type;


    /**
     * Separate subscriber object, so it can be registered in onActivityCreated and unregistered in
     * onDestroyView independently of the fragment.
     */
    public class MyEvent {

        @Subscribe(tags = {@Tag(BUS_KEY_EXPRI_CAR)})
        public void getModelUser(CarManagerExpirationRequest carManagerExpirationRequest) {
            if (carManagerExpirationRequest != null) {
                mCarManagerExpirationRequest = carManagerExpirationRequest;
                // In the modify flow the request already carries a signature. Both boxes are
                // pre-ticked and the stored image is fetched by its file number. GetImage1 handles
                // the tag QueryImageNetTask_QuerySuccess10, whose suffix matches the 10 given
                // here.
                if (type.equals("h")) {
                    cb1.setChecked(true);
                    cb2.setChecked(true);

                    String signImg = mCarManagerExpirationRequest.getSignImg();
                    QueryImageNetTask task1 = new QueryImageNetTask(getContext(), 10);
                    task1.setFileNo(signImg);
                    task1.execute();

                }
            }
        }


    }

    MyEvent myEvent;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myEvent = new MyEvent();
        // Registration comes before the getModel request so that a model delivered on
        // BUS_KEY_EXPRI_CAR has a subscriber to reach.
        RxBus.get().register(myEvent);
        MyApplication.getModel("KEY_SAVE_MODEL_EXPIRE", BUS_KEY_EXPRI_CAR);

    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_expira;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    private String qian;

    @Override
    public void init() {
        type = getBaseActivity().getIntent().getStringExtra("type");
        qian = getBaseActivity().getIntent().getStringExtra("qian");
        // Defaults to 0.01 when the extra is absent. qian is not used here and is only forwarded
        // to the payment and face screens.
        money = getBaseActivity().getIntent().getDoubleExtra("money", 0.01);
        Log.e("type", type);
        cb1 = getMainView().findViewById(R.id.rb1);
        cb2 = getMainView().findViewById(R.id.rb2);
        cardView = getMainView().findViewById(R.id.agreement_view);
        img_sign = getMainView().findViewById(R.id.img_ico);
        btn_upload = getMainView().findViewById(R.id.btn_upload);
        tv_msg = getMainView().findViewById(R.id.tv_msg);
        tv_megg = getMainView().findViewById(R.id.tv_megg);
        tv_1 = getMainView().findViewById(R.id.agreement_btn1);
        tv_2 = getMainView().findViewById(R.id.agreement_btn2);

        String agreementText1 = "我已阅读申告的义务和内容，并承诺本人不具有所列的不准申请的情形  详情：";
        String agreementText2 = "我已同意并委托德州EMS全权代为办理本人申请的业务  详情：";

        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), agreementText1);
        tv_1.setText(textViewFormatUtils.format());

        TextViewFormatUtils textViewFormatUtils2 = new TextViewFormatUtils(getContext(), agreementText2);
        tv_2.setText(textViewFormatUtils2.format());

        // Tapping the card starts signature drawing. The checkbox listener is empty, so the box
        // states are read only when upload is pressed.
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
                // The drawing screen reports back through handlerSignature as message what 1
                // carrying the Bitmap.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload:
                // Create flow: both boxes and a signature are required. The signature is attached
                // and the model is saved before the confirmation dialog, so the persisted copy
                // already holds it. With unticked boxes, initDialog explains the requirement
                // instead.
                if (type.equals("8")) {
                    if (cb1.isChecked() && cb2.isChecked()) {
                        if (image != null) {
                            if (mCarManagerExpirationRequest != null) {
                                mCarManagerExpirationRequest.setSignAgreementImg(image);
                                MyApplication.saveModel("KEY_SAVE_MODEL_EXPIRE", mCarManagerExpirationRequest, null);
                                showDialog();
                            }
                        } else {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        initDialog();
                    }
                } else if (type.equals("h")) {
                    if (cb1.isChecked() && cb2.isChecked()) {
                        if (image == null) {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        } else if (mCarManagerExpirationRequest != null) {
                            mCarManagerExpirationRequest.setSignAgreementImg(image);
                            MyApplication.saveModel("KEY_SAVE_MODEL_EXPIRE", mCarManagerExpirationRequest, null);
                            DriverExpirationModifyNetTask task = new DriverExpirationModifyNetTask(getContext());
                            task.setCarManagerExpirationRequest(mCarManagerExpirationRequest);
                            task.execute();
                        }
                    }
                }

                break;
        }
    }

    private String orderNo;

    @Subscribe(tags = {@Tag("BUS_KEY_EXPRI_CAR_SUCSEE")})
    public void registerSuccess(DriverExpirationCreate respons) {
        // The returned order number is written onto the request and saved before payment starts,
        // so the stored model carries it. The bus activity stack is closed before PayActivity
        // launches with type "8".
        orderNo = respons.getResponse().getData().getOrderNo();
        Log.e("orderNo", orderNo);
        if (mCarManagerExpirationRequest != null) {
            mCarManagerExpirationRequest.setOrderNo(orderNo);
            MyApplication.saveModel("KEY_SAVE_MODEL_EXPIRE", mCarManagerExpirationRequest, null);
        }

        //支付
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("type", "8");
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("qian", qian);
        getBaseActivity().closeBusActivityStack();
        startActivity(intent);

    }

    @Subscribe(tags = {@Tag("DriverExpirationModifyNetTask_ModifySuccess")})
    public void registerSuccessa(OnlySuccessModle orderReceiveResidence) {

        // The dialog's click chooses the refresh tag: a null isAllCome posts KEY_GET_REFURBISH,
        // any other value posts KEY_ALL_ORDER_REFURBISH. The bus activity stack closes afterwards.
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String refreshMessage = "成功咯";
                String isAllCome = mCarManagerExpirationRequest.getIsAllCome();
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
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {


    }

    //绘签
    Handler handlerSignature = new Handler() {

        // 重写消息处理函数
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 拿到传进来的消息  在imageview 上显示出来
                case 1:
                    // A what of 1 carries the drawn signature. It replaces any earlier image and
                    // hides both hint texts. Other message codes are ignored.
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

    //未勾选协议时的提示
    private void initDialog() {
        // Non-cancelable prompt whose two controls only dismiss it. The window is anchored
        // bottom-centre, and lp.y = 200 lifts it 200 pixels above the bottom edge.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        final ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        final Button button = (Button) view.findViewById(R.id.dialog_comfirm);

        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200;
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

    //提交前的确认对话框
    private void showDialog() {
        // Tapping the message opens ShowFaceActivity without dismissing the dialog. Both buttons
        // submit the order and differ only in the flag: done sends "1", cancel sends "0".
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.face_show_dilog, null, false);
        final TextView textView = (TextView) view.findViewById(R.id.base_dialog_msgshow);
        final Button btn_done = (Button) view.findViewById(R.id.face_dialog_done);
        final Button btn_candle = (Button) view.findViewById(R.id.face_dialog_cancle);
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
                intent.putExtra("type", "8");
                intent.putExtra("qian", qian);
                startActivity(intent);
            }
        });

        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyOrder("1");
                mAlerDialog.dismiss();
            }
        });

        btn_candle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyOrder("0");
                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();
    }

    private double money;

    /**
     * Reached only from showDialog, which is shown only when mCarManagerExpirationRequest is
     * non-null. The flag is saved into the stored model before the creation task sends the
     * request.
     */
    private void applyOrder(String isVisaView) {
        mCarManagerExpirationRequest.setIsVisaView(isVisaView);
        MyApplication.saveModel("KEY_SAVE_MODEL_EXPIRE", mCarManagerExpirationRequest, null);
        DriverExpirationCreateNetTask replaceNetTask = new DriverExpirationCreateNetTask(getContext(), 1);
        replaceNetTask.setCarManagerExpirationRequest(mCarManagerExpirationRequest);
        replaceNetTask.execute();

    }

    //加载已有的签名图片
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess10")})
    public void GetImage1(QueryImageModel model) {
        // The image URL arrives encoded and is decoded first. The download runs on a new thread
        // because it is network I/O. The result is applied on the UI thread only if the fragment
        // still has an activity.
        final String imgIDZhengUrl = URLDecoder.decode(model.getImgUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the user drew a signature while the download was running, the
                        // downloaded one is discarded so it does not overwrite the newer drawing.
                        if (image != null) return;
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
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onActivityCreated so that MyEvent stops receiving models
        // once the view is gone.
        RxBus.get().unregister(myEvent);
    }
}
