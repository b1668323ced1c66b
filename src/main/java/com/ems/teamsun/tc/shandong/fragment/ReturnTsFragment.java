/*
 * Fragment that lists the mail-tracking entries of an OrderMailTrackModel in a vertical
 * RecyclerView. setModel must be called before init, because init reads the model once when it
 * builds the MailTrackAdapter; later setModel calls do not change a list that is already shown.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.MailTrackAdapter;
import com.ems.teamsun.tc.shandong.model.OrderMailTrackModel;

public class ReturnTsFragment extends BaseFragment {
    private OrderMailTrackModel model;

    public ReturnTsFragment() {
    }


    public void setModel(OrderMailTrackModel model) {
        this.model = model;
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_return;
    }

    @Override
    public int settingTitleTextById() {
        // Returns 0 as the title resource id, so no title string is supplied.
        return 0;
    }

    @Override
    public void init() {
        RecyclerView rv = (RecyclerView) getMainView().findViewById(R.id.rv_return);
        LinearLayoutManager  layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        MailTrackAdapter  mailTrackAdapter = new MailTrackAdapter(getContext(), model,3);
        rv.setAdapter(mailTrackAdapter);
    }

    @Override
    public void close() {

    }
}
