/*
 * Tool screen with four entries: price query, send-and-receive range, time query and orders.
 * ButterKnife binds the entry layouts once super has inflated the view and clears them when the
 * view is destroyed. One shared listener routes each click by view id. The first three open their
 * activities directly, and orders require a logged-in user.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.OrderTypeActivity;
import com.ems.teamsun.tc.shandong.activity.PriceQueryActivity;
import com.ems.teamsun.tc.shandong.activity.SendReceiveRangeActivity;
import com.ems.teamsun.tc.shandong.activity.TimeQueryActivity;
import com.ems.teamsun.tc.shandong.activity.UserLoginActivity;
import com.ems.teamsun.tc.shandong.databinding.FragmentMineBinding;
import com.ems.teamsun.tc.shandong.model.User;

/**
 * 工具Fragment
 */

public class ToolFragment extends BaseFragment {
    @InjectView(R.id.pricequery_ll)
    LinearLayout pricequeryLl;
    @InjectView(R.id.rangequery_ll)
    LinearLayout rangequeryLl;
    @InjectView(R.id.timequery_ll)
    LinearLayout timequeryLl;
    @InjectView(R.id.Order_ll)
    LinearLayout OrderLl;

    private User user;
    private FragmentMineBinding fragmentMineBinding;

    @Override
    public int settingViewById() {
        return R.layout.fragment_tool;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.tool;
    }

    @Override
    public void init() {
        pricequeryLl.setOnClickListener(ocl);
        rangequeryLl.setOnClickListener(ocl);
        timequeryLl.setOnClickListener(ocl);
        OrderLl.setOnClickListener(ocl);
    }

    @Override
    public void close() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the view is destroyed; using them after this point would
        // hit null.
        ButterKnife.reset(this);
    }
    /**
     * Shared by all four entries and routed by the clicked view's id; an id not listed falls
     * through without doing anything.
     */
    private View.OnClickListener ocl=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.pricequery_ll:
                    intent = new Intent(getActivity(), PriceQueryActivity.class);
                    startActivity(intent);
                    break;
                case R.id.rangequery_ll:
                    intent = new Intent(getActivity(), SendReceiveRangeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.timequery_ll:
                    intent = new Intent(getActivity(), TimeQueryActivity.class);
                    startActivity(intent);
                    break;
                case R.id.Order_ll:
                    // Counts as logged in only when a user exists and its sid is non-empty.
                    User user = User.getUser();
                    if (user != null && !TextUtils.isEmpty(user.getSid())) {
                        //如果属于登录状态
                        gotoActivity(OrderTypeActivity.class);
                    } else {
                        // Without a login it shows a toast, opens the login screen and finishes
                        // the host activity.
                        Toast.makeText(getContext(), "您还没有登陆，请先登陆后再试", Toast.LENGTH_SHORT).show();
                        gotoActivity(UserLoginActivity.class);
                        getActivity().finish();
                    }

                    break;
            }
        }
    };

}
