/*
 * Shows the orders awaiting receipt, requested with status "2", in a RecyclerView and filters them
 * by order number. initView builds the list and registers its adapter on RxBus until onDestroyView
 * unregisters it. initNetTask sends the request with code 3, and the results come back on the tags
 * ending in "Three". Success stores the full list in data and shows it, and an error clears it. A
 * search builds a filtered copy without touching data, so an empty query restores everything.
 * KEY_GET_REFURBISH repeats the request.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.Wait_getAdapter;
import com.ems.teamsun.tc.shandong.model.AllOrderListModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.AllOrderListNetTask;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

public class Order_wait_get_fragment extends LazyFragment {

    private RecyclerView rv_wait_get;
    private List<AllOrderListModel.ResponseBean.DataBean> data;
    private Wait_getAdapter adapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_wait_get_fragment, container, false);
        rv_wait_get = (RecyclerView) view.findViewById(R.id.rv_wait_get);
        initRecyclerView();
        // The adapter, not the fragment, is registered here. The matching unregister in
        // onDestroyView keeps registrations paired with view creation.
        RxBus.get().register(adapter);
        LogUtils.i("待收货","注册");
        return view;
    }

    @Override
    protected void initData() {

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_wait_get.setLayoutManager(layoutManager);

        // data is still null at this point; rows only appear once a result arrives through
        // setData.
        adapter = new Wait_getAdapter(getContext(), data);
        rv_wait_get.setAdapter(adapter);

    }

    //    搜索待收货
    @Subscribe(
            tags = {
                    @Tag("KEY_GET_SEARCH")
            }
    )
    public void getData(String s) {
        // An empty query shows the full stored list again; s itself must not be null.
        if (s.length() == 0) {
            adapter.setData(data);
            rv_wait_get.getAdapter().notifyDataSetChanged();
        } else {
            List<AllOrderListModel.ResponseBean.DataBean> wait_list = new ArrayList<>();
            // Substring match on the order number, so "12" keeps "A1234" and "B0120". When data is
            // null the result is an empty list.
            for (int i = 0; data != null && i < data.size(); i++) {
                if (data.get(i).getOrderNo().contains(s)) {
                    wait_list.add(data.get(i));
                }
            }
            adapter.setData(wait_list);
            rv_wait_get.getAdapter().notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(adapter);
        LogUtils.i("待收货","注销");
    }


    public void initNetTask(Context context) {
//获取用户信息
        User user = User.getUser();
        String username = user.getUserName();
        // Code 3 here lines up with the "...Three" success and error subscriptions below.
        AllOrderListNetTask task = new AllOrderListNetTask(context, 3);
        task.setUserName(username);
        task.setStatus("2");
        task.execute();

    }

    @Subscribe(
            tags = {
                    @Tag("AllOrderListNetTask_SuccessThree")
            }
    )
    public void getData(AllOrderListModel allOrderListModel) {
        // data keeps the whole unfiltered result so that later searches filter from it.
        data = allOrderListModel.getResponse().getData();
        adapter.setData(data);
        rv_wait_get.getAdapter().notifyDataSetChanged();

    }

    @Subscribe(
            tags = {
                    @Tag("AllOrderListNetTask_ErrorThree")
            }
    )
    public void getDataError(String msg) {
        // After an error the list is empty, and any search then shows nothing until a successful
        // reload.
        data = null;
        adapter.setData(data);
        rv_wait_get.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(
            tags = {
                    @Tag("KEY_GET_REFURBISH")
            }
    )
    public void RefurbishData(String msg) {
//        执行获取待收货数据的网络请求
        initNetTask(getContext());
    }

}
