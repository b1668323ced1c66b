/*
 * Lists the current user's face-to-face signing records (面签列表) in a RecyclerView backed by
 * VisaAdapter. init() attaches the adapter and then starts VisaviewListNetTask with the stored
 * user name. The result returns as an RxBus event that replaces the adapter's data. An error event
 * sets the data to null, and a KEY_VISA_REFURBISH event sends the request again.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.VisaAdapter;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.VisaviewListModel;
import com.ems.teamsun.tc.shandong.net.VisaviewListNetTask;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.List;

/**
 * 面签列表
 */

public class VisaInterviewFragment extends BaseFragment {
    private RecyclerView rv;
    private VisaAdapter adapter;
    /**
     * Null until the first success event, so the adapter is created with a null list.
     */
    private List<VisaviewListModel.ResponseBean.DataBean> data;
    @Override
    public int settingViewById() {
        return R.layout.fragment_visa_interview;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.visa_interview;
    }

    @Override
    public void init() {
        rv = (RecyclerView) getMainView().findViewById(R.id.rv_mianqian);
        initRecyclerView();
        // The adapter must exist before the request starts, because both result handlers call
        // adapter.setData.
        initNetTask();
    }

    private void initNetTask() {
        User user = User.getUser();
        VisaviewListNetTask task = new VisaviewListNetTask(getContext());
        task.setUserName(user.getUserName());
        task.execute();
    }

    @Override
    public void close() {
        // Only the adapter is unregistered from RxBus here.
        RxBus.get().unregister(adapter);
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VisaAdapter(getContext(),data);
        rv.setAdapter(adapter);
    }

    @Subscribe(tags = {
            @Tag("VisaviewListNetTask_ListSuccess"),
    })
    public void getData(VisaviewListModel modle) {
        data = modle.getResponse().getData();
        adapter.setData(data);
        // rv.getAdapter() returns the same VisaAdapter, so this redraws the list just set on it.
        rv.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(tags = {
            @Tag("VisaviewListNetTask_ListError")
    })
    public void getDataError(String errMsg) {
        // On failure the message is ignored, and the list becomes null instead of keeping the
        // previous records.
        data = null;
        adapter.setData(data);
        rv.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(tags = {
            @Tag("KEY_VISA_REFURBISH")
    })
    public void refurbishData(String str){
        // The string payload is ignored; each post under this tag sends a new request with the
        // user name stored at that moment.
        initNetTask();
    }
}
