/*
 * Binds QuerySendFragment's mail number field, query button and result list to views found by id
 * in an inflated layout, and clears them in reset. The fragment calls inject from init and reset
 * from onDestroyView, so the fields are usable only between the two calls.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ems.teamsun.tc.shandong.R;

/**
 * 类名称：QuerySendFragment$$ViewInjector.java
 * 类描述：QuerySendFragment绑定控件类
 */
public class QuerySendFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final QuerySendFragment target, Object source) {
        View view;
        // Each lookup fails if the id is absent, quoting the given field text in the error.
        target.etSend = ((EditText) finder.findRequiredView(source, R.id.et_send, "field 'etSend'"));
        view = finder.findRequiredView(source, R.id.bt_query, "field 'btQuery' and method 'onViewClicked'");
        target.btQuery = ((Button) view);
        // This listener only reaches the empty onViewClicked; init later replaces it with the
        // fragment itself.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onViewClicked();
                    }
                });
        target.rvQuerySend = ((RecyclerView) finder.findRequiredView(source, R.id.rv_query_send, "field 'rvQuerySend'"));
    }

    public static void reset(QuerySendFragment target) {
        target.etSend = null;
        target.btQuery = null;
        target.rvQuerySend = null;
    }
}
