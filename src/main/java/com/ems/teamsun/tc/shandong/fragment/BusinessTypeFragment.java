/*
 * Lets the user choose between two order lists: one text view opens the personal car-owner orders
 * screen, the other opens the business-handling orders screen.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.view.View;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.BusinessActivity;
import com.ems.teamsun.tc.shandong.activity.BusinessCarOwnerActivity;

/**
 * 选择订单类型的界面
 */

public class BusinessTypeFragment extends BaseFragment implements View.OnClickListener{
    private TextView tv_business;
    private TextView tv_personal;
    @Override
    public int settingViewById() {
        return R.layout.fragment_business_type;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.my_order_title;
    }

    @Override
    public void init() {
        // Both views are looked up in getMainView, which must already hold the inflated layout
        // here.
        tv_business = (TextView) getMainView().findViewById(R.id.tv_type_business_next);
        tv_personal = (TextView) getMainView().findViewById(R.id.tv_type_personal_next);
        tv_business.setOnClickListener(this);
        tv_personal.setOnClickListener(this);
    }

    @Override
    public void close() {

    }

    @Override
    public void onClick(View v) {
        // A click from any other view id falls through the switch and does nothing.
        switch (v.getId()) {
            //跳转到个人订单
            case R.id.tv_type_personal_next:
                gotoActivity(BusinessCarOwnerActivity.class);
                break;
            //跳转到业务经办订单
            case R.id.tv_type_business_next:
                gotoActivity(BusinessActivity.class);
                break;
        }
    }
}
