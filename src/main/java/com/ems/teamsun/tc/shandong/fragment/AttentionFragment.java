/*
 * Shows a notice page whose confirm button, and sometimes the toolbar back arrow, decide where to
 * go next based on the "come" extra of the launching intent. With no "come" value, the button
 * opens CarManagerGridActivity and closes the bus activity stack. With a value, the button and the
 * back arrow both post a refresh event and then close the stack. "车主" posts KEY_CAR_OWNER_ALL,
 * "公司" posts KEY_BUSINESS_ALL and KEY_BUSINESS_DY, "全部" posts KEY_ALL_ORDER_REFURBISH, and any
 * other non-null value posts KEY_PAY_REFURBISH.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarManagerGridActivity;
import com.hwangjr.rxbus.RxBus;

public class AttentionFragment extends BaseFragment implements View.OnClickListener {

    private Button button;
    /**
     * Read once in init. Null means the page was opened without a caller screen that needs
     * refreshing.
     */
    private String come;

    @Override
    public int settingViewById() {
        return R.layout.fragment_attention;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.attention;
    }

    @Override
    public void init() {
        //接收参数，根据参数对title进行点击事件处理
        Intent intent = getActivity().getIntent();
        // Comes from the host activity's intent, not from fragment arguments.
        come = intent.getStringExtra("come");
        if (come != null) {
            Toolbar tbTitleBar = getBaseActivity().getTbTitleBar();
            // The toolbar navigation is replaced only when a caller is known. This makes back send
            // the same refresh events as the confirm button before closing the stack.
            tbTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("车主".equals(come)){
                        RxBus.get().post("KEY_CAR_OWNER_ALL","123");
                        getBaseActivity().closeBusActivityStack();

                    }else if ("公司".equals(come)){
                        //刷新APP 业务办理的全部页面
                        RxBus.get().post("KEY_BUSINESS_ALL","派揽申请成功");
                        // Both business tabs get the same message so that each one reloads.
                        // BusinessAllFragment, for example, clears and re-requests its list when
                        // KEY_BUSINESS_ALL arrives.
                        RxBus.get().post("KEY_BUSINESS_DY","派揽申请成功");
                        getBaseActivity().closeBusActivityStack();

                    }else {
                        //所有订单查询的 关于发送消息
                        if ("全部".equals(come)){
                            RxBus.get().post("KEY_ALL_ORDER_REFURBISH","123");
                        }else{
                            // Reached by any non-null value other than the three named ones, so an
                            // unexpected value still triggers the payment refresh.
                            RxBus.get().post("KEY_PAY_REFURBISH","123");
                        }
                        getBaseActivity().closeBusActivityStack();
                    }
                }
            });
        }


        button = (Button) getMainView().findViewById(R.id.btn_attention);
        button.setOnClickListener(this);
    }

    /**
     * Builds a dialog docked near the bottom of the screen with three controls, each of which only
     * dismisses it.
     */
    private void initDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_dialog_attion, null, false);
        ImageView img_cancle = (ImageView) view.findViewById(R.id.dialog_cancle);
        Button button1 = (Button) view.findViewById(R.id.dialog_disAgree);
        Button button2 = (Button) view.findViewById(R.id.dialog_ok);
        // Because the dialog is not cancelable, back and outside touches leave it open, and only
        // the three controls in the layout close it.
        final AlertDialog mAlerDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).setView(view).create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Because gravity is BOTTOM, y is the distance from the bottom edge, so 200 lifts the
        // dialog 200 pixels above it.
        lp.y = 200;
        window.setAttributes(lp);
        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlerDialog.dismiss();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlerDialog.dismiss();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlerDialog.dismiss();
            }
        });
        //show dialog
        mAlerDialog.show();
    }

    @Override
    public void close() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_attention:
                if (come == null){
                    // With no caller, the confirm button opens the car manager grid. The bus stack
                    // is closed after the new screen is started.
                    Intent intent1 = new Intent(getBaseActivity(), CarManagerGridActivity.class);
                    startActivity(intent1);
                    getBaseActivity().closeBusActivityStack();

                }else {

                    // This repeats the dispatch in the toolbar listener, so a changed value or
                    // event key has to be changed in both places.
                    if ("车主".equals(come)){
                        RxBus.get().post("KEY_CAR_OWNER_ALL","123");
                        getBaseActivity().closeBusActivityStack();

                    }else if ("公司".equals(come)){
                        //刷新APP 业务办理的全部页面
                        RxBus.get().post("KEY_BUSINESS_ALL","派揽申请成功");
                        RxBus.get().post("KEY_BUSINESS_DY","派揽申请成功");
                        getBaseActivity().closeBusActivityStack();

                    }else {
                        //所有订单查询的 关于发送消息
                        if ("全部".equals(come)){
                            RxBus.get().post("KEY_ALL_ORDER_REFURBISH","123");
                        }else{
                            RxBus.get().post("KEY_PAY_REFURBISH","123");
                        }
                        getBaseActivity().closeBusActivityStack();
                    }
                }
                break;
        }
    }
}
