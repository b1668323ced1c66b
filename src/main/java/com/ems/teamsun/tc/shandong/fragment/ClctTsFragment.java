/*
 * Shows a mail-tracking list: the caller sets an OrderMailTrackModel, and init puts it into a
 * RecyclerView with a LinearLayoutManager through MailTrackAdapter, passing 1 as the third
 * argument.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.MailTrackAdapter;
import com.ems.teamsun.tc.shandong.model.OrderMailTrackModel;

public class ClctTsFragment extends BaseFragment{
    private OrderMailTrackModel model;

    /**
     * Must be called before init runs, because the adapter receives the model only at that point.
     */
    public void setModel(OrderMailTrackModel model) {
        this.model = model;
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_clctts;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    @Override
    public void init() {
        RecyclerView rv = (RecyclerView) getMainView().findViewById(R.id.rv_clct);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        MailTrackAdapter adapter = new MailTrackAdapter(getContext(),model,1);
        rv.setAdapter(adapter);


    }

    @Override
    public void close() {

    }
}
