/*
 * Shows the electronic signature step: it builds one agreement checkbox row per protocol item from
 * the "protocol" parameter, captures a signature image through a handler, and moves on only when
 * every box is checked and an image is present. initView inflates the protocol rows and creates
 * the handler before any click can start a capture. The signature Bitmap lives in signImage, which
 * is set by MyHandler or restored by initData and read by next(). next() stores the image under
 * DATA_KEY_SIGN_IMAGE before asking the controller to advance.
 */
package com.ems.teamsun.tc.shandong.business.task.basic;

import android.content.Intent;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.business.BusinessEasyFragment;
import com.ems.teamsun.tc.shandong.business.BusinessEasyHintActivity;
import com.ems.teamsun.tc.shandong.utils.TextViewFormatUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import takepictrue.TakePictrueCommon;

/**
 * 电子签名
 */

public class BusSignTask extends BusinessEasyFragment {
    public static final String DATA_KEY_SIGN_IMAGE = "signImg";
    private TextView signTitleTV;
    private TextView signHintTV;
    private CardView signImageCV;
    private ImageView signImageV;
    private LinearLayout signProtocolLayout;
    /**
     * One checkbox per protocol item, in the order of the items; next() reads these to enforce
     * agreement.
     */
    private ArrayList<CheckBox> signProtocolAgree;
    private Button uploadBut;
    /**
     * Current signature image; null until MyHandler or initData sets it, and next() refuses to
     * advance while it is null.
     */
    private Bitmap signImage;
    private MyHandler myHandler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_basic_sign, container, false);
        initView(view);
        return view;
    }

    /**
     * Items are separated by "|" and each item's parts by "&": display text, hint title, then a
     * string-resource name. For example "A&T1&res1|B&T2&res2" gives two rows. An item with fewer
     * than three parts throws on the index access below.
     */
    private void initProtocol(String protocol) {
        String[] protocolItemArr = protocol.split("\\|");
        if (protocolItemArr != null && protocolItemArr.length > 0) {
            signProtocolAgree = new ArrayList<>();
            for (String protocolItem : protocolItemArr) {
                View item = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_bus_basic_sign_item, null, false);
                final CheckBox checkBox = (CheckBox) item.findViewById(R.id.sign_protocol_cb);
                TextView textView = (TextView) item.findViewById(R.id.sign_protocol_detail_but);
                String[] protocolItemContent = protocolItem.split("&");
                String s = protocolItemContent[0];
                TextViewFormatUtils utils = new TextViewFormatUtils(getContext(), s);
                textView.setText(utils.format());
                // The title and resource id ride on the view's tags so the shared click listener
                // can read them for whichever row was tapped.
                textView.setTag(R.id.business_hint_title, protocolItemContent[1]);
                textView.setTag(R.id.business_hint_content, iControlerWR.getStringByName(protocolItemContent[2]));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getActivity(), BusinessEasyHintActivity.class);
                        intent.putExtra("title_str", (String) v.getTag(R.id.business_hint_title));
                        // The content tag holds the value returned by getStringByName and is
                        // unboxed to Integer here, so it must be an Integer.
                        intent.putExtra("content_id", (Integer) v.getTag(R.id.business_hint_content));
                        getActivity().startActivity(intent);
                    }
                });
                signProtocolLayout.addView(item);
                signProtocolAgree.add(checkBox);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The checkboxes belong to the destroyed view tree; dropping the list lets initView build
        // a fresh one, and next() tolerates the null in between.
        if (signProtocolAgree != null) {
            signProtocolAgree.clear();
            signProtocolAgree = null;
        }
    }

    @Override
    public void initView(View view) {
        signProtocolLayout = (LinearLayout) view.findViewById(R.id.sign_protocal_layout);

        signImageV = (ImageView) view.findViewById(R.id.img_ico);
        signTitleTV = (TextView) view.findViewById(R.id.tv_msg);
        signHintTV = (TextView) view.findViewById(R.id.tv_megg);
        ButOnClick butOnClick = new ButOnClick();

        signImageCV = (CardView) view.findViewById(R.id.agreement_view);
        signImageCV.setOnClickListener(butOnClick);
        uploadBut = (Button) view.findViewById(R.id.btn_upload);
        uploadBut.setOnClickListener(butOnClick);
        String protocol = getParamByKey("protocol");
        initProtocol(protocol);
        myHandler = new MyHandler(this);
    }

    @Override
    public void initData() {
        // A previously saved signature implies the protocols were already agreed, so every box is
        // re-checked and the image is shown again.
        Bitmap bitmap = iControlerWR.getBusDataBitmapByKey(DATA_KEY_SIGN_IMAGE);
        if (bitmap != null) {
            for (CheckBox box : signProtocolAgree) {
                box.setChecked(true);
            }
            signImage = bitmap;
            signImageV.setImageBitmap(signImage);
        }
    }

    @Override
    public void next() {
        // every protocol must be agreed to before continuing
        if (signProtocolAgree != null && signProtocolAgree.size() > 0) {
            for (CheckBox checkBox : signProtocolAgree) {
                // The first unchecked box opens the agreement dialog and stops here, so the
                // signature check below never runs.
                if (!checkBox.isChecked()) {
                    initDialog();
                    return;
                }
            }
        }
        if (signImage == null) {
            Toast.makeText(getActivity(), "请在电子签名处签名", Toast.LENGTH_SHORT).show();
        } else {
            // The image is stored before taskNext so the following steps can read it by this key.
            iControlerWR.putBusDataByKey(DATA_KEY_SIGN_IMAGE, signImage);
            iControlerWR.taskNext();
        }
    }

    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_bus_dialog_agreement, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button = (Button) view.findViewById(R.id.dialog_comfirm);
        // Not cancelable, so only the two buttons below close it; both simply dismiss it.
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(view)
                .create();

        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // With bottom gravity, y lifts the dialog 200 pixels above the bottom edge.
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
     * Holds the fragment weakly so pending messages do not keep a destroyed fragment alive; if it
     * has been collected, the message is dropped.
     */
    static class MyHandler extends Handler {
        private WeakReference<BusSignTask> busSignTaskWR;

        public MyHandler(BusSignTask busSignTask) {
            busSignTaskWR = new WeakReference<BusSignTask>(busSignTask);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 carries the captured Bitmap in obj; the title and hint texts are
                // hidden once an image is shown.
                case 1:
                    BusSignTask busSignTask = busSignTaskWR.get();
                    if (busSignTask == null) {
                        break;
                    }
                    busSignTask.signImage = (Bitmap) msg.obj; // 拿到图片
                    busSignTask.signImageV.setImageBitmap(busSignTask.signImage); // 更新ImageView
                    busSignTask.signTitleTV.setVisibility(View.GONE);
                    busSignTask.signHintTV.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    class ButOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.agreement_view:
                    // myHandler is the handler given for the capture; a message with what 1 and a
                    // Bitmap is what sets the signature.
                    TakePictrueCommon.takePictrues(getActivity(), myHandler);
                    break;
                case R.id.btn_upload:
                    next();
                    break;
                default:
                    break;
            }
        }
    }
}
