/*
 * Inflates a static layout for the waiting-for-pickup tab of the business order list; it loads no
 * data, since initData is empty.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ems.teamsun.tc.shandong.R;

/**
 * 业务订单列表的待取件界面
 */

public class BusinessWaitGetFragment extends LazyFragment {

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.business_wait_get_fragment,container,false);
        return view;
    }

    @Override
    protected void initData() {

    }
}
