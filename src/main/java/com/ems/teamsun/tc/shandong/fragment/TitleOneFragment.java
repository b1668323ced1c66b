/*
 * Shows R.string.titleOne with agree and oppose buttons. Agreeing opens ReleasedInforActivity on
 * top of the current activity. Opposing opens CarManagerGridActivity, closes the bus activity
 * stack and finishes the host activity.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarManagerGridActivity;
import com.ems.teamsun.tc.shandong.activity.ReleasedInforActivity;

public class TitleOneFragment extends BaseFragment implements View.OnClickListener {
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
        return R.layout.fragment_title_one;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    @Override
    public void init() {
        // The type extra comes from the hosting activity's intent and is null when absent.
        type = getBaseActivity().getIntent().getStringExtra("type");
        textView= (TextView) getMainView().findViewById(R.id.car_manager_content);
        btn_sure = (Button) getMainView().findViewById(R.id.car_manager_vetify_agree);
        btn_cancle = (Button) getMainView().findViewById(R.id.car_manager_vetify_oppose);
        btn_sure.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
        textView.setText(R.string.titleOne);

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
                // The new activity gets no extras, so type is not passed along.
                Intent intent = new Intent(getActivity(), ReleasedInforActivity.class);
                startActivity(intent);
                break;
            case R.id.car_manager_vetify_oppose:
                // Opens the grid first, then closes the bus activity stack and finishes the host
                // activity, leaving the grid in front.
                gotoActivity(CarManagerGridActivity.class);
                getBaseActivity().closeBusActivityStack();
                getActivity().finish();

                break;
        }
    }
}
