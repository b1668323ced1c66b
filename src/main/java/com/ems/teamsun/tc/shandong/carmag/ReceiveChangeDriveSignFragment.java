/*
 * Signing step of a change-car order, driven by bus events. onActivityCreated asks MyApplication
 * for the saved request under BUS_KEY_GET_MODLE. getModel then stores it, ticks both boxes and
 * queries the saved signature image; GetImage1 downloads that image. Tapping the card opens
 * signature capture, which fills image through handlerSignature. Upload saves the request and
 * sends the owner details; the modify-success event then starts submitImg. submitImg uploads four
 * images and closes the flow from its dialog.
 */
package com.ems.teamsun.tc.shandong.carmag;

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
import com.ems.teamsun.tc.shandong.fragment.BaseFragment;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarRespons;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.ems.teamsun.tc.shandong.net.DriveLinkerModifyNetTask;
import com.ems.teamsun.tc.shandong.net.ImgFIleUploadNetTask;
import com.ems.teamsun.tc.shandong.net.QueryImageNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.ems.teamsun.tc.shandong.utils.UrlGetBitmapUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.net.URLDecoder;

import takepictrue.TakePictrueCommon;

public class ReceiveChangeDriveSignFragment extends BaseFragment implements
        View.OnClickListener, CheckBox.OnCheckedChangeListener {

    /**
     * Bus tag for the saved-model reply; it is passed to MyApplication.getModel and subscribed to
     * by getModel, so both must keep the same value.
     */
    public static final String BUS_KEY_GET_MODLE = "ReceiveChangeDriveSignFragment";
    private TextView tv_1, tv_2, tv_mess, tv_msg;
    private CheckBox cb1, cb2;
    private CardView cardView;
    private ImageView img_sign;
    private Button btn_upload, button1;
    /**
     * Current signature bitmap, from the capture handler or the echoed server image; upload is
     * refused while it is null.
     */
    private Bitmap image;
    /**
     * Set only by getModel; stays null until the saved-model event arrives, and upload then only
     * logs.
     */
    private CarManagerChangeCarRequest carManagerChangeCarRequest;

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_agreement;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Placed here rather than in init so the reply is requested after the base class has set
        // up the view fields getModel writes to.
        MyApplication.getModel("KEY_SAVE_MODEL_CHANGE_CAR", BUS_KEY_GET_MODLE);
    }

    @Override
    public void init() {
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        cb2 = (CheckBox) getMainView().findViewById(R.id.rb2);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_mess = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_1 = (TextView) getMainView().findViewById(R.id.agreement_btn1);
        tv_2 = (TextView) getMainView().findViewById(R.id.agreement_btn2);
        tv_1.setText("我已确认自行填写的联系方式准确无误");
        // Disables only the label text; the checkbox cb1 stays usable.
        tv_1.setEnabled(false);
        String text = "我已同意并委托德州EMS全权代为办理本人申请的业务  " + "详情：";
        TextViewFormatUtils formatUtils = new TextViewFormatUtils(getContext(), text);
        tv_2.setText(formatUtils.format());

        cardView.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);
    }

    /**
     * Bottom-anchored agreement prompt shown when a box is unticked; both its close icon and
     * confirm button only dismiss it, and setCancelable(false) means back cannot close it.
     */
    private void initDialog() {
        View submitView = LayoutInflater.from(getActivity()).inflate(
                R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) submitView
                .findViewById(R.id.dialog_cancle);
        Button button = (Button) submitView.findViewById(R.id.dialog_comfirm);

        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(submitView).create();
        Window win = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        win.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // With BOTTOM gravity, y raises the dialog 200 pixels above the bottom edge.
        lp.y = 200;
        win.setAttributes(lp);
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
     * After the change-car apply succeeds, shows the success dialog; its click closes the whole
     * bus activity stack.
     */
    @Subscribe(tags = {@Tag("OrderChangeCarApplyNetTask_applySucc")})
    public void registerSuccess(CarManagerChangeCarRespons response) {
        ShowDialogUtils.showBusSuccDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBaseActivity().closeBusActivityStack();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreement_view:

                // The captured signature comes back as message what == 1 on handlerSignature.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload:
                // Checks run in order: both boxes ticked, then a signature, then a loaded request;
                // the first that fails decides the outcome (dialog, toast, or log).
                if (cb1.isChecked() && cb2.isChecked()) {
                    if (image != null) {
                        if (carManagerChangeCarRequest != null) {
                            // The signature is written into the request and saved before sending,
                            // so submitImg can read it back later.
                            carManagerChangeCarRequest.setSignAgreementImg(image);
                            MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", carManagerChangeCarRequest, null);
                            DriveLinkerModifyNetTask task = new DriveLinkerModifyNetTask(getContext());
                            task.setOrderNo(carManagerChangeCarRequest.getOrderNo());
                            task.setIdCardNo(carManagerChangeCarRequest.getIdCardNo());
                            task.setIdCardName(carManagerChangeCarRequest.getIdCardName());
                            String sex = carManagerChangeCarRequest.getIdCardSex();
                            Log.e("性别", sex);
                            // Sex is sent as a code: "男" becomes "1", "女" becomes "0"; any other
                            // value, for example an already coded "1", is passed on unchanged.
                            if ("男".equals(sex)) {
                                task.setIdCardSex("1");
                            } else if ("女".equals(sex)) {
                                task.setIdCardSex("0");
                            } else {
                                task.setIdCardSex(sex);
                            }
                            task.setMailBox(carManagerChangeCarRequest.getMailNum());
                            task.setIdCardBirthDate(carManagerChangeCarRequest.getIdCardBirthDate());
                            task.setIdCardRegisterAdrs(carManagerChangeCarRequest.getIdCardRegisterAdrs());
                            task.setIdCardExpiryStart(carManagerChangeCarRequest.getIdCardExpiryStart());
                            task.setIdCardExpiryEnd(carManagerChangeCarRequest.getIdCardExpiryEnd());
                            task.setMobilePhone(carManagerChangeCarRequest.getMobilePhone());
                            task.setReceiveDistCode(carManagerChangeCarRequest.getReceiveDistCode());
                            task.setReceiveAdrs(carManagerChangeCarRequest.getReceiveAdrs());
                            task.execute();
                        } else {
                            Log.e("HHHHH", "carManagerChangeCarRequest==null");
                        }

                    } else {
                        Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    initDialog();
                }
                break;
        }
    }

    /**
     * Runs on the modify-success event; the images are uploaded only after the text data is
     * accepted.
     */
    @Subscribe(tags = {@Tag("DriveLinkerModifyNetTask_ModifySuccess")})
    public void getData(OnlySuccessModle onlySuccessModle) {
        submitImg();
    }

    /**
     * Starts four independent uploads without waiting on them: front and back ID images, signature
     * and the request's other bitmap, each under the file number held in the request. It assumes
     * getModel has already set carManagerChangeCarRequest.
     */
    private void submitImg() {
        ImgFIleUploadNetTask task1 = new ImgFIleUploadNetTask(getBaseActivity());
        task1.setBitmap(carManagerChangeCarRequest.getIdentityImgZheng());
        task1.setFileNo(carManagerChangeCarRequest.getIdCardBefore());
        task1.execute();

        ImgFIleUploadNetTask task2 = new ImgFIleUploadNetTask(getBaseActivity());
        task2.setBitmap(carManagerChangeCarRequest.getIdentityImgFan());
        task2.setFileNo(carManagerChangeCarRequest.getIdCardBack());
        task2.execute();

        ImgFIleUploadNetTask task3 = new ImgFIleUploadNetTask(getBaseActivity());
        task3.setBitmap(carManagerChangeCarRequest.getSignAgreementImg());
        task3.setFileNo(carManagerChangeCarRequest.getClientSignature());
        task3.execute();

        ImgFIleUploadNetTask task4 = new ImgFIleUploadNetTask(getBaseActivity());
        task4.setBitmap(carManagerChangeCarRequest.getBitmap());
        task4.setFileNo(carManagerChangeCarRequest.getDriveLicense());
        task4.execute();
        // The dialog appears as soon as the uploads are started, not when they finish; its click
        // posts the order-list refresh event, then closes the bus stack.
        ShowDialogUtils.showBusReviseDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.get().post("KEY_ALL_ORDER_REFURBISH", "text");
                getBaseActivity().closeBusActivityStack();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    /**
     * Receives the drawn signature from TakePictrueCommon. Only what == 1 is handled, with obj
     * being the Bitmap. It shares the image field with GetImage1, which fills it only while no
     * signature is present.
     */
    Handler handlerSignature = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    image = (Bitmap) msg.obj;
                    tv_msg.setVisibility(View.GONE);
                    tv_mess.setVisibility(View.GONE);
                    img_sign.setImageBitmap(image);
                    break;
            }
        }
    };

    public void protocolClick(View view) {

    }

    /**
     * 签名回显
     */
    @Subscribe(tags = {@Tag("QueryImageNetTask_QuerySuccessFive")})
    public void GetImage1(QueryImageModel model) {
        //得到图片Bitmap
        final String imgSignTrueUrl = URLDecoder.decode(model.getImgUrl());
        // The download runs off the main thread; the result is applied on the UI thread, and only
        // while the fragment is still attached to an activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = UrlGetBitmapUtils.returnBitMap(imgSignTrueUrl);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A failed download is ignored, and so is any result that arrives
                            // after the user already signed, so a fresh signature is never
                            // overwritten.
                            if (bitmap == null || image != null) {
                                return;
                            }
                            image = bitmap;
                            img_sign.setImageBitmap(image);
                            tv_msg.setVisibility(View.GONE);
                            tv_mess.setVisibility(View.GONE);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Receives the saved request, keeps it for upload and echo, then starts the signature query
     * and ticks both boxes. A null model changes nothing.
     */
    @Subscribe(tags = {@Tag(BUS_KEY_GET_MODLE)})
    public void getModel(CarManagerChangeCarRequest model){
        if (model != null) {
            carManagerChangeCarRequest = model;
            String clientSignature = model.getClientSignature();
            //签名回显
            QueryImageNetTask task3 = new QueryImageNetTask(getContext(), 5);
            task3.setFileNo(clientSignature);
            task3.execute();
            cb1.setChecked(true);
            cb2.setChecked(true);

        }
    }
}
