/*
 * Binds ReceiveQueryFragment's tab bar, mail number field, query button and view pager to views
 * found by id in the inflated layout. reset nulls them again and is called by the fragment from
 * onDestroyView. Each lookup fails when its id is missing, quoting the field text given here.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ems.teamsun.tc.shandong.R;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * 类名称：ReceiveQueryFragment$$ViewInjector.java
 * 类描述：ReceiveQueryFragment绑定控件类
 */
public class ReceiveQueryFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ReceiveQueryFragment target, Object source) {
        View view;
        target.sendQueryTab = ((SegmentTabLayout) finder.findRequiredView(source, R.id.send_query_tab, "field 'sendQueryTab'"));
        target.etSend = ((EditText) finder.findRequiredView(source, R.id.et_send, "field 'etSend'"));
        view = finder.findRequiredView(source, R.id.bt_query, "field 'btSendQuery' and method 'onViewClicked'");
        target.btSendQuery = ((Button) view);
        // The listener hands the clicked view to onViewClicked, which picks its branch by the
        // view's id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        target.sendVp = ((ViewPager) finder.findRequiredView(source, R.id.send_vp, "field 'sendVp'"));
    }

    /**
     * After reset, the four view fields must not be used until the next inject.
     */
    public static void reset(ReceiveQueryFragment target) {
        target.sendQueryTab = null;
        target.etSend = null;
        target.btSendQuery = null;
        target.sendVp = null;
    }
}
