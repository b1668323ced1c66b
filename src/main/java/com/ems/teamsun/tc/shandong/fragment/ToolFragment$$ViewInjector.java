/*
 * Binds ToolFragment's four LinearLayout fields to views found by id in a source object, and reset
 * sets them back to null. findRequiredView fails with the given field description when an id is
 * missing, so every layout used must contain all four ids.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ems.teamsun.tc.shandong.R;

public class ToolFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ToolFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pricequery_ll, "field 'pricequeryLl'");
        target.pricequeryLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.rangequery_ll, "field 'rangequeryLl'");
        target.rangequeryLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.timequery_ll, "field 'timequeryLl'");
        target.timequeryLl = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.Order_ll, "field 'OrderLl'");
        target.OrderLl = (LinearLayout) view;
    }

    /**
     * Called from ToolFragment.onDestroyView so the fragment holds no references to destroyed
     * views.
     */
    public static void reset(ToolFragment target) {
        target.pricequeryLl = null;
        target.rangequeryLl = null;
        target.timequeryLl = null;
        target.OrderLl = null;
    }
}
