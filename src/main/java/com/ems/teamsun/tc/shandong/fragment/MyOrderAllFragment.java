/*
 * Shows the order entry menu. init binds the four rows through ButterKnife.inject, and
 * onDestroyView calls ButterKnife.reset to release them. Every row click goes through
 * onViewClicked, which first requires a logged-in User and then opens the activity that matches
 * the clicked row's id.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.DrivingChangeActivity;
import com.ems.teamsun.tc.shandong.activity.MyOrderActivity;
import com.ems.teamsun.tc.shandong.activity.UserLoginActivity;
import com.ems.teamsun.tc.shandong.activity.VehicleChangeActivity;
import com.ems.teamsun.tc.shandong.activity.VisaInterviewActivity;
import com.ems.teamsun.tc.shandong.model.User;

/**
 * 我的订单界面
 */
public class MyOrderAllFragment extends BaseFragment {

    @InjectView(R.id.ll_mianqian)
    LinearLayout llMianqian;
    @InjectView(R.id.ll_jdc)
    LinearLayout llJdc;
    @InjectView(R.id.ll_xsz)
    LinearLayout llXsz;
    @InjectView(R.id.ll_my_order)
    LinearLayout llMyOrder;


    @Override
    public int settingViewById() {
        return R.layout.fragment_my_order_all;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.my_order_title;
    }

    @Override
    public void init() {
        // Must run after getMainView() is available, because the rows are looked up inside that
        // view.
        ButterKnife.inject(this, getMainView());
    }

    @Override
    public void close() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four view fields once the view is gone, so the fragment does not keep stale
        // views alive.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.ll_mianqian, R.id.ll_jdc, R.id.ll_xsz, R.id.ll_my_order})
    public void onViewClicked(View view) {
        // A null user or an empty session id shows the toast, opens UserLoginActivity and finishes
        // the host activity, then returns before the switch, so none of the four targets opens.
        User user = User.getUser();
        if (null == user || TextUtils.isEmpty(user.getSid())) {
            Toast.makeText(getContext(), "您还没有登陆，请先登陆后再试", Toast.LENGTH_SHORT).show();
            gotoActivity(UserLoginActivity.class);
            getActivity().finish();
            return;
        }
        // Each of the four ids maps to one activity; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.ll_mianqian:
                gotoActivity(VisaInterviewActivity.class);
                break;
            case R.id.ll_jdc:
                gotoActivity(VehicleChangeActivity.class);
                break;
            case R.id.ll_xsz:
                gotoActivity(DrivingChangeActivity.class);
                break;
            case R.id.ll_my_order:
                gotoActivity(MyOrderActivity.class);
                break;
        }
    }
}
