/*
 * Lets the user choose between two submission modes for a delay case and opens DrivingUseActivity
 * in that mode. init reads the case type from the host activity's intent and wires both buttons to
 * onClick. onClick sets delayType and, for type 12, 13 or 14, starts the activity with type and
 * delayType extras.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.DrivingUseActivity;

/**
 * 类名称：ReasonPostFragment.java
 * 类描述：延误待审理详情 页面
 */
public class ReasonPostFragment extends BaseFragment implements View.OnClickListener {

    private Button btn_outStep;//分步递交
    private Button btn_inStep;//一步递交
    /**
     * Read in init from the host activity's intent extra "type"; onClick acts only on 12, 13 and
     * 14.
     */
    private String type; //类型 12 、13、14
    /**
     * Set on every click: 1 by the step-by-step button, 2 by the one-step button.
     */
    private String delayType; //延误处理类型  1 、2
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_reason_post;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_manager_item_reason_postpone;
    }

    @Override
    public void init() {
        // The listeners are attached only below, so type has already been read when onClick
        // switches on it.
        type = getBaseActivity().getIntent().getStringExtra("type");
        Log.e("type",type);
        btn_outStep = (Button)getMainView().findViewById(R.id.btn_outStep);
        btn_inStep = (Button)getMainView().findViewById(R.id.btn_inStep);
        btn_outStep.setOnClickListener(this);
        btn_inStep.setOnClickListener(this);
    }




    /** 释放页面操作
     */
    @Override
    public void close() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_outStep: //分步递交
                delayType = "1";
                // The step-by-step mode passes the type on unchanged. For example, 13 opens the
                // activity with type 13 and delayType 1. Any other type starts nothing.
                switch (type){
                    case "12":
                        Intent intent12 = new Intent(getContext(),DrivingUseActivity.class);
                        intent12.putExtra("type","12");
                        intent12.putExtra("delayType",delayType);
                        startActivity(intent12);
                        break;
                    case "13":
                        Intent intent13 = new Intent(getContext(), DrivingUseActivity.class);
                        intent13.putExtra("type","13");
                        intent13.putExtra("delayType",delayType);
                        startActivity(intent13);
                        break;
                    case "14":
                        Intent intent14 = new Intent(getContext(),DrivingUseActivity.class);
                        intent14.putExtra("type","14");
                        intent14.putExtra("delayType",delayType);
                        startActivity(intent14);
                        break;
                }
                break;
            case R.id.btn_inStep: //一步递交
                delayType = "2";
                // The one-step mode repeats the last digit instead. For example, 12 becomes type
                // 122 with delayType 2, so each of the six type and mode pairs reaches the
                // activity as a distinct type.
                switch (type){
                    case "12":
                        Intent intent12 = new Intent(getContext(),DrivingUseActivity.class);
                        intent12.putExtra("type","122");
                        intent12.putExtra("delayType",delayType);
                        startActivity(intent12);
                        break;
                    case "13":
                        Intent intent13 = new Intent(getContext(), DrivingUseActivity.class);
                        intent13.putExtra("type","133");
                        intent13.putExtra("delayType",delayType);
                        startActivity(intent13);
                        break;
                    case "14":
                        Intent intent14 = new Intent(getContext(),DrivingUseActivity.class);
                        intent14.putExtra("type","144");
                        intent14.putExtra("delayType",delayType);
                        startActivity(intent14);
                        break;
                }
                break;
        }
    }
}
