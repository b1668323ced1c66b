/*
 * Lists the car records for the logged-in user as owner, fetched by a BusinessCarListNetTask that
 * sends the user name as the owner phone. It loads itself in initData and reloads on a
 * KEY_CAR_OWNER_ALL bus event. A BusinessCarListNetTask_Success event replaces the adapter's list.
 * BusinessAllNetTask_ErrorOne, or a refresh, sets the list to null.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.Business_CarOwnerAdapter;
import com.ems.teamsun.tc.shandong.model.BusinessAllModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.BusinessCarListNetTask;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.List;

public class BusinessCarOwnerAllFragment extends LazyFragment {
    private RecyclerView rv_all;
    private Business_CarOwnerAdapter adapter;
    /**
     * Null until the first success event, and null again after an error or refresh.
     */
    private List<BusinessAllModel.ResponseBean.DataBean> data;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.business_car_owner_all, container, false);
        rv_all = (RecyclerView) view.findViewById(R.id.rv_business_car_all);
        initRecyclerView();
        // Registered here and unregistered in onDestroyView, so the two calls pair with the view's
        // lifetime.
        RxBus.get().register(adapter);
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_all.setLayoutManager(layoutManager);
        // Starts with data as it is, normally null. Rows are supplied later through
        // adapter.setData.
        adapter = new Business_CarOwnerAdapter(getContext(), data);
        rv_all.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Unlike the mortgage tabs, this page starts its own request as soon as its data is
        // initialised.
        initNetTask();
    }

    public void initNetTask() {
        User user = User.getUser();
        String userName = user.getUserName();
        BusinessCarListNetTask task = new BusinessCarListNetTask(getContext());
        task.setOwnerPhone(userName);
        task.execute();
    }
    @Subscribe(
            tags = {
                    @Tag("BusinessCarListNetTask_Success")
            }
    )
    public void getData(BusinessAllModel model) {
        // The adapter gets the same list reference, and the whole RecyclerView is redrawn.
        data = model.getResponse().getData();
        adapter.setData(data);
        rv_all.getAdapter().notifyDataSetChanged();
    }
    @Subscribe(
            tags = {
                    @Tag("BusinessAllNetTask_ErrorOne")
            }
    )
    public void getDataError(String errMsg) {
        // Clears the rows so a failed request does not leave earlier results visible.
        data=null;
        adapter.setData(data);
        rv_all.getAdapter().notifyDataSetChanged();
    }
    @Subscribe(
            tags = {
                    @Tag("KEY_CAR_OWNER_ALL")
            }
    )
    public void RefurbishData(String errMsg){
        // Empties the list before requesting again. The string argument is not used.
        data=null;
        adapter.setData(data);
        rv_all.getAdapter().notifyDataSetChanged();
        initNetTask();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(adapter);
    }
}
