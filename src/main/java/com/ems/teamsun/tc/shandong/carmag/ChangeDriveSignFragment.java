/*
 * Final step of the vehicle change request: the user signs, ticks two agreements and submits. The
 * request model is loaded from saved state through the bus in onActivityCreated. Tapping the card
 * starts signature capture, and the signature comes back to handlerSignature. The upload button
 * checks both boxes and the signature, asks a yes or no question, then stores the choice and
 * signature in the model, saves it and runs OrderChangeCarApplyNetTask. A response posted under
 * the success tag shows a dialog that closes the bus activity stack.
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
 * 修改车辆的签字
 */

public class ChangeDriveSignFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Bus tag under which MyApplication.getModel delivers the saved request to getModel.
     */
    public static final String BUS_KEY_GET_MODLE = "ChangeCarSignFragment_getModel";

    private CheckBox cb1, cb2;
    private CardView cardView;
    private ImageView img_sign;
    private Button btn_upload;
    private CarManagerChangeCarRequest carManagerChangeCarRequest;

    private TextView tv_msg;
    private TextView tv_mess;
    private TextView tv_1;
    private TextView tv_2;

    private Bitmap image;

    /**
     * Receives the signature from TakePictrueCommon; only what == 1 is handled, carrying the
     * bitmap in obj, and other codes are ignored.
     */
    Handler handlerSignature = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:

                    image = (Bitmap) msg.obj;
                    // Hides the two placeholder texts once a signature exists, so the image
                    // replaces them.
                    tv_msg.setVisibility(View.GONE);
                    tv_mess.setVisibility(View.GONE);
                    img_sign.setImageBitmap(image);
                    break;
            }
        }
    };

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

        // Requests the saved model; it arrives asynchronously in getModel through
        // BUS_KEY_GET_MODLE.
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
        tv_1.setEnabled(false);
        String msg = "我已同意并委托德州EMS全权代为办理本人申请的业务"
                + "  详情：";
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(this.getContext(), msg);
        tv_2.setText(textViewFormatUtils.format());
        cardView.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);
    }

    public void protocolClick(View view) {
    }

    /**
     * Shown when either agreement box is unticked; both the cancel icon and the confirm button
     * only dismiss it, and nothing is submitted.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();

        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // With bottom gravity, this lifts the dialog 200 pixels above the bottom edge.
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
    @Override
    public void close() {

    }
    /**
     * Does nothing; the box states are read directly in onClick when uploading.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Runs when a response is posted under this tag; the dialog's button closes the whole stack of
     * bus activities, ending the flow.
     */
    @Subscribe(tags = {@Tag("OrderChangeCarApplyNetTask_applySucc")})
    public void registerSuccess(CarManagerChangeCarRespons modle) {

        ShowDialogUtils.showBusSuccDialog(getBaseActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().closeBusActivityStack();
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_view:
                // Starts signature capture; the result reaches handlerSignature rather than coming
                // back from this call.
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;

            case R.id.btn_upload:
                // Checks run in order: both boxes, then the signature, then the model; if the
                // model has not arrived yet, the press silently does nothing.
                if (!cb1.isChecked() || !cb2.isChecked()) {
                    initDialog();
                } else {
                    if (image != null) {
                        if (carManagerChangeCarRequest != null) {

                            // The first listener submits with "1" and the second with "0" as the
                            // isVisaView value.
                            ShowDialogUtils.showIsVisaViewDialog(getBaseActivity(),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            applyOrder("1");
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            applyOrder("0");
                                        }
                                    });
                        }
                    } else {
                        Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Puts the choice and the signature into the model and saves it before sending, so the saved
     * state matches what is submitted; the result arrives later through the success bus tag.
     */
    private void applyOrder(String isVisaView) {
        carManagerChangeCarRequest.setIsVisaView(isVisaView);
        carManagerChangeCarRequest.setSignAgreementImg(image);

        MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", carManagerChangeCarRequest, null);

        OrderChangeCarApplyNetTask orderChangeCarApplyNetTask = new OrderChangeCarApplyNetTask(getContext());
        orderChangeCarApplyNetTask.setCarManagerChangeCarRequest(carManagerChangeCarRequest);
        orderChangeCarApplyNetTask.execute();
    }


    /**
     * Bus callback for the saved model; a null model is ignored and the current one is kept.
     */
    @Subscribe(tags = {@Tag(BUS_KEY_GET_MODLE)})
    public void getModel(CarManagerChangeCarRequest modle) {
        if (modle != null) {
            carManagerChangeCarRequest = modle;
        }
    }
}
