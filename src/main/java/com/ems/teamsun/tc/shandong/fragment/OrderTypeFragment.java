/*
 * Menu screen with two text entries: personal opens MyOrderActivity and business opens
 * BusinessTypeActivity, both through the shared click handler below.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.view.View;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.BusinessTypeActivity;
import com.ems.teamsun.tc.shandong.activity.MyOrderActivity;

public class OrderTypeFragment extends BaseFragment implements View.OnClickListener{
    private TextView tv_business;
    private TextView personal;

    @Override
    public int settingViewById() {
        return R.layout.fragment_ordertype;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.my_order_title;
    }
    @Override
    public void init() {
        tv_business = (TextView) getMainView().findViewById(R.id.tv_type_business);
        personal = (TextView) getMainView().findViewById(R.id.tv_type_personal);
        tv_business.setOnClickListener(this);
        personal.setOnClickListener(this);
    }

    @Override
    public void close() {

    }

    /**
     * Dispatches on the clicked view's id; any other id falls through with no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_type_personal:
                gotoActivity(MyOrderActivity.class);
                break;
            case R.id.tv_type_business:
                gotoActivity(BusinessTypeActivity.class);
                break;
        }
    }
}
