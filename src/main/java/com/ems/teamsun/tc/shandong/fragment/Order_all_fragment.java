/*
 * Lazily built tab that lists the current user's orders in a RecyclerView and filters them by
 * order number. initView creates the list with a null-data adapter and registers that adapter on
 * RxBus, and onDestroyView unregisters it. Fetching happens only in initNetTask, which the refresh
 * handler calls, so the list stays empty until a refresh event. The success handler keeps the full
 * list in data, the search handler shows filtered copies of it, and the error handler clears it.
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
import com.ems.teamsun.tc.shandong.adapter.Order_AllAdapter;
import com.ems.teamsun.tc.shandong.model.AllOrderListModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.AllOrderListNetTask;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

public class Order_all_fragment extends LazyFragment{
    private RecyclerView rv_all;
    private Order_AllAdapter order_allAdapter;
    /**
     * The unfiltered result of the last fetch. Searches build new lists and never overwrite it, so
     * an empty search can restore everything.
     */
    private List<AllOrderListModel.ResponseBean.DataBean> data;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_all_fragment, container, false);
        rv_all = (RecyclerView) view.findViewById(R.id.rv_all);
        initRecyclerView();
        RxBus.get().register(order_allAdapter);
        LogUtils.i("全部","注册");
        return view;
    }

    @Override
    protected void initData() {
    }

    public void initNetTask(Context context){
        User user =User.getUser();
        String userName = user.getUserName();
        // Unlike the cancel tab, no status is set, so only the user name narrows the query.
        AllOrderListNetTask task = new AllOrderListNetTask(context,1);
        task.setUserName(userName);
        task.execute();
    }
    @Subscribe(tags = { @Tag("KEY_ALL_SEARCH") })
    public void getData(String s) {
        LogUtils.i("sss",s);
        // An empty string restores the full list. Otherwise a case-sensitive substring match keeps
        // the order of data: with orders "A100", "B200" and "A105", the search "A10" shows the
        // first and third. When data is null, the loop is skipped and an empty list is shown.
        if(s.length()==0){
            order_allAdapter.setData(data);
            rv_all.getAdapter().notifyDataSetChanged();
        }else{
            List<AllOrderListModel.ResponseBean.DataBean> searchArray =new ArrayList<>();
            for (int i = 0; data != null && i < data.size(); i++) {
                if( data.get(i).getOrderNo().contains(s)){
                    searchArray.add(data.get(i));
                }
            }
            order_allAdapter.setData(searchArray);
            rv_all.getAdapter().notifyDataSetChanged();
        }
    }

    //刷新订单
    @Subscribe(tags = { @Tag("AllOrderListNetTask_SuccessOne")})
    public void getData(AllOrderListModel data) {
        this.data =data.getResponse().getData();
        order_allAdapter.setData(this.data);
        rv_all.getAdapter().notifyDataSetChanged();
    }
    @Subscribe(tags = { @Tag("AllOrderListNetTask_ErrorOne")})
    public void getDataError(String data) {
        // Clearing data here also makes later searches produce an empty list until a successful
        // fetch.
        this.data =null;
        order_allAdapter.setData(this.data);
        rv_all.getAdapter().notifyDataSetChanged();
    }
    @Subscribe(tags = { @Tag("KEY_ALL_ORDER_REFURBISH") })
    public void refurbishData(String data) {
        initNetTask(getContext());
    }
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_all.setLayoutManager(manager);
        order_allAdapter = new Order_AllAdapter(getContext(), data);
        rv_all.setAdapter(order_allAdapter);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the same adapter instance registered in initView, keeping the registration
        // tied to the view's lifetime.
        RxBus.get().unregister(order_allAdapter);
        LogUtils.i("全部","注销");
    }
}
