/*
 * Binds QueryReceiveFragment's three view fields to views found by id in the given source, and
 * clears them again in reset.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ems.teamsun.tc.shandong.R;

public class QueryReceiveFragment$$ViewInjector {
    /**
     * findRequiredView fails when an id is absent; the description string names the field in that
     * error.
     */
    public static void inject(ButterKnife.Finder finder, final QueryReceiveFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_send, "field 'etSend'");
        target.etSend = (EditText) view;
        view = finder.findRequiredView(source, R.id.bt_query, "field 'btQuery'");
        target.btQuery = (Button) view;
        view = finder.findRequiredView(source, R.id.rv_query_send, "field 'rvQuerySend'");
        target.rvQuerySend = (RecyclerView) view;
    }

    /**
     * Clears the view references so the fragment no longer holds views after they are torn down.
     */
    public static void reset(QueryReceiveFragment target) {
        target.etSend = null;
        target.btQuery = null;
        target.rvQuerySend = null;
    }
}
