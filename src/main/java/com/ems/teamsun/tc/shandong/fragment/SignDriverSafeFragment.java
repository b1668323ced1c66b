/*
 * Runs the signature step of a driver and passenger safety application. It reads type, qian and
 * money from the launching intent and asks MyApplication for the saved request model, which
 * arrives on the RxBus tag BUS_KEY_SIGN_SAFE. The user captures a signature through
 * TakePictrueCommon, and the image comes back through handlerSignature. On upload, type "16" saves
 * the signed request and opens a face-check dialog that leads to DriverSafeCreateNetTask and then
 * PayActivity, while type "p" sends DriverSafeModifyNetTask. Every path shares
 * mCarManagerTemporaryRequest, which stays null until the bus delivers it, and network results
 * come back as tagged RxBus events.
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
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverSafeRequest;
import com.ems.teamsun.tc.shandong.net.DriverSafeCreateNetTask;
import com.ems.teamsun.tc.shandong.net.DriverSafeModifyNetTask;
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
 * 驾乘安全验证
 */

public class SignDriverSafeFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Tag that MyEvent subscribes to and that onActivityCreated passes to MyApplication.getModel.
     * Every save in this class uses the storage key "KEY_SAVE_MODEL_SAFE".
     */
    public static final String BUS_KEY_SIGN_SAFE = "BUS_KEY_SIGN_SAFRT";
    private CardView cardView;
    private ImageView img_sign;
    private Button btn_upload;
    private TextView tv_1;
    private CheckBox cb1;
    private CheckBox cb2;
    /**
     * Read from the intent and passed on unchanged to ShowFaceActivity and PayActivity.
     */
    private String qian;
    private TextView tv_msg;
    private TextView tv_megg;
    /**
     * Null until MyEvent.getModelUser receives a non-null model, and the upload button does
     * nothing while it is null. Each successful step writes it back under "KEY_SAVE_MODEL_SAFE".
     */
    private CarManagerDriverSafeRequest mCarManagerTemporaryRequest;
    /**
     * Read from the intent, and 0.01 is used when the "money" extra is absent.
     */
    private double money;
    /**
     * The current signature bitmap, set either by handlerSignature or by the downloaded image in
     * GetImage1. While it is null, upload shows the "sign first" toast.
     */
    private Bitmap image;
    private String type;
    private String orderNo;
    private String addr;

    MyEvent myEvent;
    /**
     * Handed to TakePictrueCommon.takePictrues. Only what == 1 is handled, with the Bitmap in obj,
     * and any other message is ignored.
     */
    Handler handlerSignature = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //签名成功，显示图片
                    image = (Bitmap) msg.obj;
                    // Both hint texts are hidden once a signature is shown, the same as after a
                    // download in GetImage1.
                    img_sign.setImageBitmap(image);
                    tv_msg.setVisibility(View.GONE);
                    tv_megg.setVisibility(View.GONE);
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_driver_safe;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void init() {
        // type picks the upload flow: "16" creates an order and "p" modifies one. With any other
        // value the upload button does nothing.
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
        tv_1 = (TextView) getMainView().findViewById(R.id.agreement_btn1);

        String s = "我已同意并委托德州EMS全权代为办理本人申请的业务  详情:";
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), s);
        tv_1.setText(textViewFormatUtils.format());

        // Tapping the card starts signature capture. The checkbox listener is empty, so cb1 is
        // only read at upload time.
        cardView.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);

    }


    /**
     * Receives a queried image, URL-decodes its address and downloads the bitmap on a new thread,
     * because network I/O must stay off the main thread. The result is then applied on the UI
     * thread.
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccess10")})
    public void GetImage1(QueryImageModel model) {
        // The one-argument URLDecoder.decode uses the platform default charset.
        final String imgIDZhengUrl = URLDecoder.decode(model.getImgUrl());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgIDZhengUrl);
                // getActivity() is null once the fragment is detached; the UI update and the
                // assignment of image are then skipped.
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the user has already signed by the time the download finishes,
                            // the new signature is kept and the downloaded bitmap is dropped.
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
        // Only myEvent is registered here. getModel runs after registration and is given the tag
        // MyEvent listens on, so a model posted on that tag reaches getModelUser.
        RxBus.get().register(myEvent);
        MyApplication.getModel("KEY_SAVE_MODEL_SAFE", BUS_KEY_SIGN_SAFE);
    }

    @Override
    public void close() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_view:
                //开启拍照，生成签名图片
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            // Checks run in this order: agreement box cb1, then the signature image, then the
            // loaded request. An unchecked box opens initDialog, a missing image shows a toast,
            // and a null request silently does nothing.
            case R.id.btn_upload:
                // Type "16" stores the signature on the request and saves it. Nothing is sent yet,
                // because showDialog's buttons must first decide isVisaView before applyOrder
                // creates the order.
                if (type.equals("16")) {
                    if (cb1.isChecked()) {
                        if (image != null) {
                            if (mCarManagerTemporaryRequest != null) {
                                mCarManagerTemporaryRequest.setSignAgreementImg(image);
                                MyApplication.saveModel("KEY_SAVE_MODEL_SAFE", mCarManagerTemporaryRequest, null);
                                showDialog();
                            }
                        } else {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        initDialog();
                    }
                } else if (type.equals("p")) {
                    if (cb1.isChecked()) {
                        if (image == null) {
                            Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                        } else if (mCarManagerTemporaryRequest != null) {
                            mCarManagerTemporaryRequest.setSignAgreementImg(image);
                            MyApplication.saveModel("KEY_SAVE_MODEL_SAFE", mCarManagerTemporaryRequest, null);
                            DriverSafeModifyNetTask task = new DriverSafeModifyNetTask(getContext());
                            task.setCarManagerOverageRequest(mCarManagerTemporaryRequest);
                            task.execute();
                        }
                    } else {
                        initDialog();
                    }
                }
                break;
        }
    }

    /**
     * Runs after a successful modify and shows a dialog. On its click, a null isAllCome (opened
     * from a single order) posts to "KEY_GET_REFURBISH", otherwise to "KEY_ALL_ORDER_REFURBISH",
     * and then the activity stack is closed.
     */
    @Subscribe(tags = {@Tag("DriverSafeModifyNetTask_ModifySuccess")})
    public void registerSuccessa(OnlySuccessModle orderReceiveResidence) {
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String refreshMessage = "成功咯";
                String isAllCome = mCarManagerTemporaryRequest.getIsAllCome();
                if (isAllCome == null) {//点击单个进来获取
                    RxBus.get().post("KEY_GET_REFURBISH", refreshMessage);
                } else {//从全部进来
                    RxBus.get().post("KEY_ALL_ORDER_REFURBISH", refreshMessage);
                }
                getBaseActivity().closeBusActivityStack();
            }
        });
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Shown when the agreement box is unchecked at upload. The dialog cannot be cancelled by back
     * or outside touches, and both of its controls only dismiss it, so the user must still tick
     * cb1 themselves.
     */
    private void initDialog() {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // With BOTTOM gravity, y offsets the window upward from the bottom edge, here by 200
        // pixels.
        lp.y = 200; // 新位置Y坐标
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
     * Offers three actions. The message text opens ShowFaceActivity and leaves the dialog open.
     * Confirm calls applyOrder("1") and cancel calls applyOrder("0"), and each then dismisses the
     * dialog.
     */
    private void showDialog() {

        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.face_show_dilog, null, false);
        TextView textView = (TextView) view.findViewById(R.id.base_dialog_msgshow);
        Button button = (Button) view.findViewById(R.id.face_dialog_done);
        Button button1 = (Button) view.findViewById(R.id.face_dialog_cancle);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.y = 200; // 新位置Y坐标
        window.setAttributes(lp);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not dismissed here, so it is still showing when the user returns
                // from the face screen.
                Intent intent = new Intent(getActivity(), ShowFaceActivity.class);
                intent.putExtra("type", "16");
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
                //你点了 取消，，，就不需要显示人脸的按钮了传0
                applyOrder("0");
                mAlerDialog.dismiss();
            }
        });
        mAlerDialog.show();
    }

    /**
     * Needs a non-null request. That holds because showDialog is only reached after the null check
     * in onClick. The chosen isVisaView flag is saved with the request before
     * DriverSafeCreateNetTask is run with 1.
     */
    private void applyOrder(String isVisaView) {
        mCarManagerTemporaryRequest.setIsVisaView(isVisaView);
        MyApplication.saveModel("KEY_SAVE_MODEL_SAFE", mCarManagerTemporaryRequest, null);
        DriverSafeCreateNetTask task = new DriverSafeCreateNetTask(getContext(), 1);
        task.setCarManagerOverageRequest(mCarManagerTemporaryRequest);
        task.execute();
    }

    /**
     * Takes the new order number from the create response, stores it on the request when one is
     * loaded, and hands type "16", orderNo and qian to PayActivity.
     */
    @Subscribe(tags = {@Tag("DriverSafeCreateNetTask_Success")})
    public void registerSuccess(DriverAllModel respons) {
        orderNo = respons.getResponse().getData().getOrderNo();
        Log.e("orderNo", orderNo);
        if (mCarManagerTemporaryRequest != null) {
            mCarManagerTemporaryRequest.setOrderNo(orderNo);
            MyApplication.saveModel("KEY_SAVE_MODEL_SAFE", mCarManagerTemporaryRequest, null);
        }
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("type", "16");
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("qian", qian);
        // The activity stack is closed before PayActivity is started with this fragment's activity
        // as the source.
        getBaseActivity().closeBusActivityStack();
        startActivity(intent);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration made in onActivityCreated.
        RxBus.get().unregister(myEvent);
    }

    /**
     * A separate subscriber object that receives the saved request model on BUS_KEY_SIGN_SAFE.
     */
    public class MyEvent {
        @Subscribe(
                tags = {
                        @Tag(BUS_KEY_SIGN_SAFE)
                }
        )

        public void getModelUser(CarManagerDriverSafeRequest carManagerTemporaryRequest) {
            // A null model is ignored, so mCarManagerTemporaryRequest stays null and upload keeps
            // doing nothing.
            if (carManagerTemporaryRequest != null) {
                //至于类型不用处理，直接使用即可，反正大家点击去的就是同样的
                mCarManagerTemporaryRequest = carManagerTemporaryRequest;
                // For a modify ("p"), the agreement box is pre-checked and the stored signature is
                // queried by its file number with QueryImageNetTask code 10. For "16", the model
                // is only stored.
                if (type.equals("p")) {
                    cb1.setChecked(true);
                    //单独类型的请求
                    String signImg = mCarManagerTemporaryRequest.getSignImgNo();
                    QueryImageNetTask task1 = new QueryImageNetTask(SignDriverSafeFragment.this.getContext(), 10);
                    task1.setFileNo(signImg);
                    task1.execute();
                }
            }
        }
    }
}
