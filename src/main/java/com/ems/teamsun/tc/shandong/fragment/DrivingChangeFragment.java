/*
 * Shows a list of driving linker entries for the logged-in user. init attaches a DrivingAdapter
 * with no data yet, then starts DriveLinkerListNetTask with the user's name. Results arrive on an
 * RxBus tag and replace the adapter's data. A KEY_DRIVING_REFURBISH event runs the query again,
 * and close unregisters the adapter from RxBus.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.DrivingAdapter;
import com.ems.teamsun.tc.shandong.model.DriveLinkerListModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.DriveLinkerListNetTask;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.List;

public class DrivingChangeFragment extends BaseFragment {

    private RecyclerView rv;
    /**
     * Null until the first result; the adapter is built with this null value.
     */
    private List<DriveLinkerListModel.DataBean> data;
    private DrivingAdapter adapter;

    @Override
    public int settingViewById() {
        return R.layout.fragment_driving_change;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.driving_change;
    }

    @Override
    public void init() {
        rv = (RecyclerView) getMainView().findViewById(R.id.rv_driving);
        initRecyclerView();
        initNetTask();
    }

    private void initNetTask() {
        // User.getUser() is used without a check, so a logged-in user is required.
        User user =User.getUser();
        DriveLinkerListNetTask task = new DriveLinkerListNetTask(getContext());
        task.setUserName(user.getUserName());
        task.execute();
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DrivingAdapter(getContext(),data);
        rv.setAdapter(adapter);
    }

    @Override
    public void close() {
        RxBus.get().unregister(adapter);
    }

    @Subscribe(tags = { @Tag("DriveLinkerListNetTask_ListSuccess") })
    public void getData(DriveLinkerListModel modle){
        // The received model's data replaces the adapter's list, and the whole list is redrawn.
        data = modle.getData();
        adapter.setData(data);
        rv.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(tags = { @Tag("DriveLinkerListNetTask_ListSuccess") })
    public void getDataError(String errMsg){
        // A String event on the list tag sets the data to null and redraws the list.
        data = null;
        adapter.setData(data);
        rv.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(tags = { @Tag("KEY_DRIVING_REFURBISH") })
    public void refurbishData(String text){
        //刷新数据
        initNetTask();
    }
}
