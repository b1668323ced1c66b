/*
 * Shows the mail track entries of an OrderMailTrackModel as a vertical list through
 * MailTrackAdapter, which is also given the argument 2. setModel must be called before init,
 * because init hands the model to the adapter only once. The fragment sets no title.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.MailTrackAdapter;
import com.ems.teamsun.tc.shandong.model.OrderMailTrackModel;

public class SendTsFragment extends BaseFragment {

private OrderMailTrackModel model;

public void setModel(OrderMailTrackModel model) {
        this.model = model;
    }

@Override
public int settingViewById() {
        return R.layout.fragment_sendts;
        }

@Override
public int settingTitleTextById() {
        return 0;
        }

@Override
public void init() {
        // The RecyclerView is found in the base class's main view, not through view injection.
        RecyclerView rv = (RecyclerView) getMainView().findViewById(R.id.rv_send);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        MailTrackAdapter adapter = new MailTrackAdapter(getContext(),model,2);
        rv.setAdapter(adapter);
        }

@Override
public void close() {

        }
        }
