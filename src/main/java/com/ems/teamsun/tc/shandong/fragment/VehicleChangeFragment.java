/*
 * Shows the current user's vehicle records in a RecyclerView. init() attaches a VehicleAdapter and
 * then asks CarLinkerListNetTask for the list under the stored user name. The list arrives as an
 * RxBus event and replaces the adapter's data. An error event sets the data to null, and a
 * KEY_VEHICLE_REFURBISH event sends the request again.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.VehicleAdapter;
import com.ems.teamsun.tc.shandong.model.CarLinkerListModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.CarLinkerListNetTask;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.List;

/**
 *记录车辆变更
 */
public class VehicleChangeFragment extends BaseFragment {
    private RecyclerView rv;
    private VehicleAdapter adapter;
    /**
     * Still null when initRecyclerView builds the adapter, so the adapter is created with null and
     * only gets a list through getData.
     */
    private List<CarLinkerListModel.ResponseBean.DataBean> data;
    @Override
    public int settingViewById() {
        return R.layout.fragment_vehicle_change;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.vehicl_change;
    }

    @Override
    public void init() {
        rv = (RecyclerView) getMainView().findViewById(R.id.rv_vehicle);
        // The adapter must exist before the request starts, because both result handlers call
        // adapter.setData.
        initRecyclerView();
        initNetTask();
    }

    private void initNetTask() {
        User user = User.getUser();
        CarLinkerListNetTask task = new CarLinkerListNetTask(getContext());
        task.setUserName(user.getUserName());
        task.execute();
    }

    private void initRecyclerView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VehicleAdapter(getContext(),data);
        rv.setAdapter(adapter);
    }
    @Override
    public void close() {
        // Only the adapter is unregistered from RxBus here.
        RxBus.get().unregister(adapter);
    }

    @Subscribe(tags = {
            @Tag("CarLinkerListNetTask_ListSuccess"),
    })
    public void getData(CarLinkerListModel modle) {
        data = modle.getResponse().getData();
        adapter.setData(data);
        // rv.getAdapter() returns the same adapter set in initRecyclerView, so this redraws the
        // list just passed to it.
        rv.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(tags = {
            @Tag("CarLinkerListNetTask_ListError")
    })
    public void getDataError(String errMsg) {
        // On failure the message is ignored, and the list becomes null instead of keeping the
        // previous records.
        data = null;
        adapter.setData(data);
        rv.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(tags = {
            @Tag("KEY_VEHICLE_REFURBISH")
    })
    public void refurbishData(String str){
        // The string payload is ignored; each post under this tag sends a new request with the
        // user name stored at that moment.
        initNetTask();
    }

}
