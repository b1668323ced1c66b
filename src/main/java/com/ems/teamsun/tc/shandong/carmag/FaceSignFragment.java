/*
 * Final step of the application: the user ticks two agreements, draws a signature and submits.
 * onActivityCreated requests the CarManagerFaceRequest that FaceFragment saved, and it arrives in
 * getModel. Tapping the card starts signature capture, whose result comes back on handlerSignature
 * and is kept in image. Upload attaches the image, saves the request again and runs
 * OrderFaceApplyNetTask. A bus event tagged "OrderFaceApplyNetTask_applySucc" then shows a success
 * dialog.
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
import com.ems.teamsun.tc.shandong.model.CarManagerFaceRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerFaceRespons;
import com.ems.teamsun.tc.shandong.net.OrderFaceApplyNetTask;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import takepictrue.TakePictrueCommon;

/**
 * 签名
 */
public class FaceSignFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private CardView cardView;
    private CheckBox cb1;
    private CheckBox cb2;
    private ImageView img_sign;
    private Button btn_upload;
    private TextView tv_msg;
    private TextView tv_megg;
    private TextView tv_1;
    private TextView tv_2;
    /**
     * Null until the reply to the request made in onActivityCreated reaches getModel.
     */
    private CarManagerFaceRequest carManagerFaceRequest;
    /**
     * Signature bitmap, set only by handlerSignature on message code 1; upload is refused while it
     * is null.
     */
    private Bitmap image;

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_face;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取请求对象
        MyApplication.getModel("KEY_SAVE_MODEL_FACE", BUS_KEY_GET_MODLE);
    }

    @Override
    public void init() {
        cb1 = getMainView().findViewById(R.id.rb1);
        cb2 = getMainView().findViewById(R.id.rb2);
        cardView = getMainView().findViewById(R.id.agreement_view);
        img_sign = getMainView().findViewById(R.id.img_ico);
        btn_upload = getMainView().findViewById(R.id.btn_upload);
        tv_msg = getMainView().findViewById(R.id.tv_msg);
        tv_megg = getMainView().findViewById(R.id.tv_megg);

        tv_1 = getMainView().findViewById(R.id.agreement_btn1);
        tv_2 = getMainView().findViewById(R.id.agreement_btn2);
        // Both labels end with two spaces and "详情:" before TextViewFormatUtils formats them;
        // FaceSignActivity.protocolClick handles these same two ids.
        String text1 = "我已阅读并同意《德州市公安局交通警察支队交通安全综合服务管理平台服务协议》" + " " + " " + "详情:";
        String text2 = "我已同意并委托德州EMS全权代为办理本人申请的业务" + " " + " " + "详情:";
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(), text1);
        tv_1.setText(textViewFormatUtils.format());
        TextViewFormatUtils textViewFormatUtils12 = new TextViewFormatUtils(getContext(), text2);
        tv_2.setText(textViewFormatUtils12.format());

        // The checkbox listener does nothing, so the ticks only matter when upload reads
        // isChecked.
        cardView.setOnClickListener(this);
        cb1.setOnCheckedChangeListener(this);
        cb2.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);
    }

    /**
     * Shown when upload is pressed without both boxes ticked. It is not cancelable, so it closes
     * only through its cancel icon or its confirm button, and both of these just dismiss it.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = view.findViewById(R.id.dialog_cancle);
        Button button = view.findViewById(R.id.dialog_comfirm);

        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view)
                .create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // With bottom gravity, lp.y is an offset up from the bottom edge, so the dialog sits 200
        // pixels above the bottom of the screen.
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

    @Override
    public void close() {

    }


    //申请成功回调
    @Subscribe(tags = {@Tag("OrderFaceApplyNetTask_applySucc")})
    public void registerSuccess(CarManagerFaceRespons respons) {
        // The listener given to the success dialog closes the whole bus activity stack, which ends
        // this flow.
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
            case R.id.agreement_view:    //调用手写签名获取签名数据
                TakePictrueCommon.takePictrues(getActivity(), handlerSignature);
                break;
            case R.id.btn_upload: //上传
                // Checks in order that both agreements are ticked, otherwise it opens the
                // agreement dialog; that a signature exists, otherwise it shows a toast; and that
                // a request was received, otherwise nothing happens at all.
                if (cb1.isChecked() && cb2.isChecked()) {
                    if (image != null) {
                        if (carManagerFaceRequest != null) {
                            carManagerFaceRequest.setSignAgreementImg(image);//签字图片
                            // The request is saved again before the network task runs, so the
                            // stored model also carries the signature image.
                            MyApplication.saveModel("KEY_SAVE_MODEL_FACE", carManagerFaceRequest, null);
                            OrderFaceApplyNetTask orderFaceApplyNetTask = new OrderFaceApplyNetTask(getContext());
                            orderFaceApplyNetTask.setCarManagerFaceRequest(carManagerFaceRequest);
                            orderFaceApplyNetTask.execute();
                        }
                    } else {
                        Toast.makeText(getActivity(), "请先完成签名！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    initDialog();
                }
                break;
        }
    }

    Handler handlerSignature = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Only code 1 is handled; its obj must be the signature Bitmap. The bitmap is
                // shown in img_sign and both prompt texts are hidden, while other codes are
                // ignored.
                case 1:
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

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Empty; FaceSignActivity has its own protocolClick that maps the agreement ids.
     */
    public void protocolClick(View view) {
    }


    //前一界面返回的carManagerFaceRequest
    public static final String BUS_KEY_GET_MODLE = "SignAgreementFragment_getModel";

    /**
     * Same null guard as in FaceFragment: a null payload leaves the current request unchanged.
     */
    @Subscribe(tags = {@Tag(BUS_KEY_GET_MODLE)})
    public void getModel(CarManagerFaceRequest carManagerFaceRequest) {
        if (carManagerFaceRequest != null) {
            this.carManagerFaceRequest = carManagerFaceRequest;
        }
    }


}
