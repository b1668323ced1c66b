package com.ems.teamsun.tc.shandong.fragment;

import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;

/**
 * 支付页面，显示PayActivity传入的订单号("orderNo")和金额("qian")
 */
public class PayWebFragment extends BaseFragment {

    @Override
    public int settingViewById() {
        return R.layout.fragment_pay_web;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    @Override
    public void init() {
        getBaseActivity().setTitleText("支付");
        TextView orderNoTv = (TextView) getMainView().findViewById(R.id.pay_order_no_tv);
        TextView moneyTv = (TextView) getMainView().findViewById(R.id.pay_money_tv);
        orderNoTv.setText(getBaseActivity().getIntent().getStringExtra("orderNo"));
        moneyTv.setText(getBaseActivity().getIntent().getStringExtra("qian"));
    }

    @Override
    public void close() {

    }
}
