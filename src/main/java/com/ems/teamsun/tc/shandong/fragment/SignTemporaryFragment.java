/*
 * Collects a handwritten signature and two agreement checkboxes for a temporary licence request,
 * then either creates a new order or modifies an existing one, depending on the "type" intent
 * extra. init reads the intent extras and wires the views. onActivityCreated registers MyEvent and
 * asks MyApplication for the saved request under the same tag MyEvent listens on, so
 * mCarManagerTemporaryRequest is filled asynchronously. For type "10", uploading saves the request
 * and opens a dialog whose buttons start order creation; registerSuccess then opens payment. For
 * type "j", the stored signature is downloaded and a modify task is sent.
 * mCarManagerTemporaryRequest and image are the state shared by all these paths, and upload does
 * nothing past validation while either one is missing.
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
import com.ems.teamsun.tc.shandong.model.CarManagerTemporaryRequest;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.model.TemplicenseCreateModle;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.net.TempLicenseModifyNetTask;
import com.ems.teamsun.tc.shandong.net.TemplicenseCreateNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

public class SignTemporaryFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Button btn_upload;
    private String type;
    /**
     * qian is passed unchanged into the face and payment activities; orderNo is filled only by
     * registerSuccess.
     */
    private String qian, orderNo;
    private CheckBox cb1, cb2;
    /**
     * 签名图片
     */
    private ImageView img_sign;
    /**
     * 签名区域的提示文字，有签名后隐藏
     */
    private TextView tv_msg, tv_megg;
    /**
     * 协议内容附文
     */
    private TextView tv_2;
    private String addr;
    private CardView cardView;
    private CarManagerTemporaryRequest mCarManagerTemporaryRequest;
    /**
     * The current signature bitmap, set either by handlerSignature after drawing or by GetImage1
     * after downloading; upload refuses to proceed while it is null.
     */
    private Bitmap image;
    /**
     * Created and registered in onActivityCreated and unregistered in onDestroyView, so the
     * request model is only received while the view exists.
     */
    MyEvent myEvent;
    public static final String BUS_KEY_TEMPOR_CAR = "BUS_KEY_TEMPOR_CAR";
    /**
     * Read from the intent with a default of 0.01 when the extra is absent.
     */
    private double money;

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_temporary;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void init() {
        // type drives every branch of onClick and MyEvent; it is dereferenced with equals there,
        // so the fragment depends on the launching intent supplying it.
        type = getBaseActivity().getIntent().getStringExtra("type");
        qian = getBaseActivity().getIntent().getStringExtra("qian");
        money = getBaseActivity().getIntent().getDoubleExtra("money", 0.01);
        Log.e("+type+", type);
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        cb2 = (CheckBox) getMainView().findViewById(R.id.rb2);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_megg = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_2 = (TextView) getMainView().findViewById(R.id.agreement_btn2);
        // Agreement caption; TextViewFormatUtils turns it into the formatted text shown next to
        // the second checkbox.
        String s2 = "我已同意并委托德州EMS全权代为办理本人申请的业务  详情：";
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), s2);
        tv_2.setText(textViewFormatUtils.format());

        cardView.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);
    }

    @Override
    public void close() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreement_view:
                // Tapping the signature card opens the signature capture; the result comes back
                // through handlerSignature.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload:
                // Type "10" creates a new order: both boxes ticked and a signature present lead to
                // saving the request and asking whether to view the face check.
                if (type.equals("10")) {
                    if (cb1.isChecked() && cb2.isChecked()) {
                        if (image != null) {
                            // If the request model has not arrived yet the tap is silently
                            // ignored, with no toast.
                            if (mCarManagerTemporaryRequest != null) {
                                mCarManagerTemporaryRequest.setSignAgreementImg(image);
                                MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", mCarManagerTemporaryRequest, null);
                                showDialog();
                            }
                        } else {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Any unticked checkbox shows the agreement reminder dialog instead of
                        // submitting.
                        initDialog();
                    }
                } else if (type.equals("j")) {
                    if (cb1.isChecked() && cb2.isChecked()) {
                        if (image == null) {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                            break;
                        }
                        if (mCarManagerTemporaryRequest == null) {
                            break;
                        }
                        mCarManagerTemporaryRequest.setSignAgreementImg(image);
                        MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", mCarManagerTemporaryRequest, null);
                        String sex = mCarManagerTemporaryRequest.getIdCardSex();

                        // 性别统一转换为 "1"（男）/ "0"（女）
                        if ("男".equals(sex) || "1".equals(sex)) {
                            sex = "1";
                        } else if ("女".equals(sex) || "0".equals(sex)) {
                            sex = "0";
                        }
                        TempLicenseModifyNetTask task = new TempLicenseModifyNetTask(getContext());
                        task.setCarManagerTemporaryRequest(mCarManagerTemporaryRequest);
                        task.setIdCardSex(sex);
                        task.execute();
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
     * Runs when a modify succeeds. The confirm dialog's click posts a refresh to one of two list
     * tags, chosen by whether the request's isAllCome is null, and then closes the business
     * activity stack.
     */
    @Subscribe(tags = {@Tag("TempLicenseModify_ModifySuccess")})
    public void registerSuccessa(OnlySuccessModle orderReceiveResidence) {
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String refreshMessage = "成功咯";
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

    /**
     * Receives the stored signature lookup started in MyEvent (the task is constructed with 10,
     * matching the "10" suffix of this tag). It URL-decodes the image address and fetches the
     * bitmap on a background thread, because the download must not block the UI thread.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess10")})
    public void GetImage1(QueryImageModel model) {
        String decode = model.getImgUrl();
        final String imgIDZhengUrl = URLDecoder.decode(decode);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                Activity activity = getActivity();
                // The fragment may have been detached while downloading; then there is no activity
                // to post to, and the result is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A signature the user drew while the download was running wins; the
                        // downloaded bitmap never overwrites an existing one.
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

    /**
     * Holds the subscription for the saved request model; it is registered on its own in
     * onActivityCreated.
     */
    public class MyEvent {
        @Subscribe(tags = {@Tag(BUS_KEY_TEMPOR_CAR)})
        public void getModelUser(CarManagerTemporaryRequest carManagerTemporaryRequest) {
            // A null model is ignored and leaves any earlier request in place.
            if (carManagerTemporaryRequest != null) {
                mCarManagerTemporaryRequest = carManagerTemporaryRequest;
                // In "j" mode the order was already agreed, so both boxes are pre-ticked and the
                // previously stored signature image is fetched by its file number.
                if (type.equals("j")) {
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


    Handler handlerSignature = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // A message with what 1 carries the new signature bitmap; other codes are ignored.
            switch (msg.what) {
                case 1:
                    image = (Bitmap) msg.obj;
                    img_sign.setImageBitmap(image);
                    // Both hint texts in the signature area are hidden once a signature exists.
                    tv_msg.setVisibility(View.GONE);
                    tv_megg.setVisibility(View.GONE);
                    break;
            }
        }
    };


    /**
     * Reminder dialog shown when either checkbox is unticked. It is not cancelable, so only its
     * close icon or confirm button dismisses it, and both only dismiss.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // With bottom gravity, y is the offset from the bottom edge, so the dialog sits 200 pixels
        // above the bottom of the screen.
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
     * 人像查询
     */
    private void showDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.face_show_dilog, null, false);
        TextView textView = (TextView) view.findViewById(R.id.base_dialog_msgshow);
        final Button button = (Button) view.findViewById(R.id.face_dialog_done);
        Button button1 = (Button) view.findViewById(R.id.face_dialog_cancle);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200;
        window.setAttributes(lp);
        // Tapping the message opens the face display screen for type "10" but leaves this dialog
        // open, so the user still has to pick one of the buttons afterwards.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ShowFaceActivity.class);
                intent.putExtra("type", "10");
                intent.putExtra("qian", qian);
                startActivity(intent);
            }
        });

        // Both buttons submit the order; they differ only in the isVisaView flag, "1" for the done
        // button and "0" for the cancel button.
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
     * Requires mCarManagerTemporaryRequest to be non-null, which onClick checks before showing the
     * dialog. The flag is saved with the model before the create task runs, so the stored copy
     * matches what was sent.
     */
    private void applyOrder(String isVisaView) {
        mCarManagerTemporaryRequest.setIsVisaView(isVisaView);
        MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", mCarManagerTemporaryRequest, null);
        TemplicenseCreateNetTask task = new TemplicenseCreateNetTask(getContext(), 1);
        task.setCarManagerTemporaryRequest(mCarManagerTemporaryRequest);
        task.execute();
    }

    @Subscribe(tags = {@Tag("BUS_KEY_SIGN_CHENGGONG")})
    public void registerSuccess(TemplicenseCreateModle respons) {
        // Takes the order number from the nested response data; a response without data would fail
        // here before anything is saved.
        orderNo = respons.getResponse().getData().getOrderNo();
        Log.e("orderNo", orderNo);
        if (mCarManagerTemporaryRequest != null) {
            mCarManagerTemporaryRequest.setOrderNo(orderNo);
            MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", mCarManagerTemporaryRequest, null);
        }
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("type", "10");
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("qian", qian);
        // The intent is built before the business stack is closed, and the payment screen is
        // started last, with type "10", the new order number and qian.
        getBaseActivity().closeBusActivityStack();
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        myEvent = new MyEvent();
        RxBus.get().register(myEvent);
        // Asks MyApplication to load the model saved under the key every submit path writes to,
        // passing the tag that MyEvent.getModelUser subscribes to.
        MyApplication.getModel("KEY_SAVE_MODEL_TEMPORARY", "BUS_KEY_TEMPOR_CAR");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only myEvent, mirroring the registration in onActivityCreated.
        RxBus.get().unregister(myEvent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
