/*
 * Collects a handwritten signature and the user's acknowledgment of a notice. Tapping the card
 * opens signature capture, whose handler stores and shows the bitmap; the upload button then
 * checks the notice box first and the signature second. This screen reads no intent extras and
 * exchanges nothing over the bus.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;

import takepictrue.TakePictrueCommon;

public class SignRelieveFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private CheckBox cb1;
    private CardView cardView;
    private TextView tv_1;
    private ImageView img_sign;
    /**
     * Signature bitmap, which stays null until the capture handler delivers one.
     */
    private Bitmap image;
    private Button btn_upload;
    /**
     * Hint texts over the signature card, hidden once a signature is shown.
     */
    private TextView tv_msg,tv_megg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    };

    @Override
    public int settingViewById() {
        return R.layout.fragment_sign_relieve;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.sign_an_agreement;
    }

    @Override
    public void init() {
        cb1 = (CheckBox) getMainView().findViewById(R.id.rb1);
        cardView = (CardView) getMainView().findViewById(R.id.agreement_view);
        img_sign = (ImageView) getMainView().findViewById(R.id.img_ico);
        btn_upload = (Button) getMainView().findViewById(R.id.btn_upload);
        tv_msg = (TextView) getMainView().findViewById(R.id.tv_msg);
        tv_megg = (TextView) getMainView().findViewById(R.id.tv_megg);
        tv_1 = (TextView) getMainView().findViewById(R.id.agreement_btn1);
        String noticeText = "《须知》  详情：";
        TextViewFormatUtils textViewFormatUtils = new TextViewFormatUtils(getContext(),noticeText);
        tv_1.setText(textViewFormatUtils.format());
        cardView.setOnClickListener(this);
        // The checkbox listener is a no-op; the box is only read when upload is pressed.
        cb1.setOnCheckedChangeListener(this);
        btn_upload.setOnClickListener(this);
    }

    @Override
    public void close() {

    }
    /**
     * Receives capture results from TakePictrueCommon: what == 1 carries the Bitmap in msg.obj,
     * and other codes are ignored.
     */
    Handler handlerSignature = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    image = (Bitmap) msg.obj;
                    img_sign.setImageBitmap(image);
                    tv_msg.setVisibility(View.GONE);;
                    tv_megg.setVisibility(View.GONE);;
                    break;
            }
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.agreement_view:
                TakePictrueCommon.takePictrues(getActivity(),handlerSignature);
                break;
            case R.id.btn_upload:
                // The order of checks matters: an unticked box shows the agreement dialog even
                // when there is no signature, and only a ticked box leads on to the signature
                // check, which shows a toast if nothing was drawn.
                if (cb1.isChecked()){
                    if (image!=null){
                    }else {
                        Toast.makeText(getActivity(),"请先完成签名！",Toast.LENGTH_SHORT).show();
                    }


                }else {
                    initDialog();
                }

                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
    /**
     * Non-cancelable dialog anchored at the bottom and lifted 200 pixels by lp.y; its cancel icon
     * and confirm button both only dismiss it, leaving the box for the user to tick.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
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


}
