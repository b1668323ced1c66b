/*
 * Binds the views of SendQueryFragment from a layout source through ButterKnife's Finder, and
 * clears them again. inject looks up four required views by id, casts each one to its field type,
 * and wires the query button's clicks to onViewClicked. reset nulls those same four fields once
 * the view is gone.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ems.teamsun.tc.shandong.R;
import com.flyco.tablayout.SegmentTabLayout;

public class SendQueryFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.ems.teamsun.tc.shandong.fragment.SendQueryFragment target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when the id is missing from the
        // source, so every id used here must exist in the layout.
        view = finder.findRequiredView(source, R.id.send_query_tab, "field 'sendQueryTab'");
        target.sendQueryTab = (SegmentTabLayout) view;
        view = finder.findRequiredView(source, R.id.et_send, "field 'etSend'");
        target.etSend = (EditText) view;
        view = finder.findRequiredView(source, R.id.bt_query, "field 'btSendQuery' and method 'onViewClicked'");
        target.btSendQuery = (Button) view;
        // The listener holds target, so clicks go to that fragment instance for as long as this
        // view lives.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.send_vp, "field 'sendVp'");
        target.sendVp = (ViewPager) view;
    }

    public static void reset(com.ems.teamsun.tc.shandong.fragment.SendQueryFragment target) {
        target.sendQueryTab = null;
        target.etSend = null;
        target.btSendQuery = null;
        target.sendVp = null;
    }
}
