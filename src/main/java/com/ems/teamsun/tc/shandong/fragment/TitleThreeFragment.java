/*
 * Shows R.string.titleThree with agree and oppose buttons. Agreeing opens
 * ReleasedDiyaInforActivity without finishing the current activity. Opposing returns to
 * CarManagerGridActivity, closes the bus activity stack and finishes the host activity.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarManagerGridActivity;
import com.ems.teamsun.tc.shandong.activity.ReleasedDiyaInforActivity;

public class TitleThreeFragment extends BaseFragment implements View.OnClickListener {
    Button btn_sure;
    Button btn_cancle;
    private String type;
    private TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_title_three;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    @Override
    public void init() {
        // The type extra is read from the hosting activity's intent and is null when absent.
        type = getBaseActivity().getIntent().getStringExtra("type");
        textView= (TextView) getMainView().findViewById(R.id.car_manager_content);
        btn_sure = (Button) getMainView().findViewById(R.id.car_manager_vetify_agree);
        btn_cancle = (Button) getMainView().findViewById(R.id.car_manager_vetify_oppose);
        btn_sure.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
        textView.setText(R.string.titleThree);
    }

    @Override
    public void close() {

    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_manager_vetify_agree:
                // The launched activity receives no extras.
                Intent intent = new Intent(getActivity(), ReleasedDiyaInforActivity.class);
                startActivity(intent);
                break;
            case R.id.car_manager_vetify_oppose:
                // Opens the grid first, then clears the bus activity stack and finishes the host
                // activity.
                gotoActivity(CarManagerGridActivity.class);
                getBaseActivity().closeBusActivityStack();
                getActivity().finish();
                break;
        }
    }
}
