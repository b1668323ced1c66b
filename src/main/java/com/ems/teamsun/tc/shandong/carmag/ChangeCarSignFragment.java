/*
 * Signing step of the change-car order. It loads the model that ChangeCarInfoFragment saved under
 * KEY_SAVE_MODEL_CHANGE_CAR, captures a handwritten signature and submits the order. Tapping the
 * agreement card starts signature capture, and the signature bitmap returns through
 * handlerSignature. The upload button needs both checkboxes ticked and a signature before it asks
 * the visa-view question. applyOrder stores the answer and the signature in the model, saves it
 * and runs OrderChangeCarApplyNetTask. registerSuccess listens on that task's success tag.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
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
import com.ems.teamsun.tc.shandong.net.OrderChangeCarApplyNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import takepictrue.TakePictrueCommon;

/**
 * 签字页面
 */
public class ChangeCarSignFragment extends BaseFragment implements View.OnClickListener
        , CompoundButton.OnCheckedChangeListener {
    /**
     * This tag is handed to MyApplication.getModel and subscribed to by getModel. The two must
     * stay equal.
     */
    public static final String BUS_KEY_GET_MODLE = "ChangeCarSignFragment_getModel";

    private CardView cardView;
    private ImageView img_sign;
    private Button btn_upload;
    private CheckBox cb1;
    private CheckBox cb2;
    private TextView tv_msg;
    private TextView tv_2;
    /**
     * Signature bitmap from handlerSignature. It is null until a signature is captured, and upload
     * is blocked until then.
     */
    private Bitmap image;
    /**
     * Order model from getModel. Tapping upload does nothing while it is null.
     */
    private CarManagerChangeCarRequest carManagerChangeCarRequest;
    private TextView tv_mess;

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_car_change;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the same key ChangeCarInfoFragment saved under, so this screen gets the photo,
        // phone and address entered there.
        MyApplication.getModel("KEY_SAVE_MODEL_CHANGE_CAR", BUS_KEY_GET_MODLE);
    }

    @Override
    public void init() {
        //填充View
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        cb2 = (CheckBox) getMainView().findViewById(R.id.rb2);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_mess = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_2 = (TextView) getMainView().findViewById(R.id.agreement_btn2);


        //TextView格式化
        String s = "我已同意并委托德州EMS全权代为办理本人申请的业务  " +
                "详情：";
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), s);
        tv_2.setText(textViewFormatUtils.format());

        //添加监听
        cardView.setOnClickListener(this);
        // Checkbox changes are not acted on. The upload handler reads isChecked directly.
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);
    }

    /**
     * Non-cancelable agreement prompt, shown when either checkbox is unticked. Both its close icon
     * and its confirm button only dismiss it and leave the boxes as they were.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(ChangeCarSignFragment.this.getActivity())
                .setCancelable(false)
                .setView(view)
                .create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Bottom gravity makes y an offset up from the bottom edge, here 200 pixels.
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

    @Override
    public void close() {

    }

    /**
     * Subscribes to the submit task's success tag. Clicking in the success dialog calls
     * closeBusActivityStack on the base activity.
     */
    @Subscribe(tags = {@Tag("OrderChangeCarApplyNetTask_applySucc")})
    public void registerSuccess(CarManagerChangeCarRespons response) {
        ShowDialogUtils.showBusSuccDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().closeBusActivityStack();
            }
        });
    }

    /**
     * 监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_view:
                // The signature result comes back as a message to handlerSignature.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload:
                // Both agreement boxes are required. If either is unticked, the agreement dialog
                // is shown instead of continuing.
                if (!cb1.isChecked() || !cb2.isChecked()) {
                    initDialog();
                } else {
                    if (image == null) {
                        Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                    } else {
                        // Without a loaded model, the tap does nothing and shows no message.
                        if (carManagerChangeCarRequest != null) {
                            // The first listener submits with isVisaView "1" and the second with
                            // "0".
                            ShowDialogUtils.showIsVisaViewDialog(getBaseActivity(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //正式提交
                                    applyOrder("1");
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //正式提交
                                    applyOrder("0");
                                }
                            });
                        }
                    }
                }
                break;
        }
    }

    /**
     * isVisaView is "1" or "0" depending on the dialog choice. The model is saved again before
     * sending, so the stored copy also holds the signature and the choice.
     */
    private void applyOrder(String isVisaView) {
        carManagerChangeCarRequest.setIsVisaView(isVisaView);
        carManagerChangeCarRequest.setSignAgreementImg(image);
        //这里本地保存工作是否必须进行?
        MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", carManagerChangeCarRequest, null);
        OrderChangeCarApplyNetTask task = new OrderChangeCarApplyNetTask(getContext());
        task.setCarManagerChangeCarRequest(carManagerChangeCarRequest);
        // The task sends the request. registerSuccess subscribes to this task's success tag.
        task.execute();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    Handler handlerSignature = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 is handled. msg.obj is taken as the signature bitmap, the hint texts
            // are hidden and the image replaces them.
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
     * A null payload keeps the model already held.
     */
    @Subscribe(tags = {@Tag(BUS_KEY_GET_MODLE)})
    public void getModel(CarManagerChangeCarRequest carManagerChangeCarRequest) {
        if (carManagerChangeCarRequest != null) {
            this.carManagerChangeCarRequest = carManagerChangeCarRequest;
        }
    }
}
