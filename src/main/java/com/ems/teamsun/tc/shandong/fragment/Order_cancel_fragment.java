/*
 * Lazily built tab that lists the current user's orders fetched with status "3", with filtering by
 * order number. initView sets up the RecyclerView and adapter and registers that adapter on RxBus,
 * and onDestroyView unregisters it. initData does nothing, so the list fills only after a refresh
 * event calls initNetTask. The success handler stores the full list in data, searches show
 * filtered copies, and errors reset it to null.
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
import com.ems.teamsun.tc.shandong.adapter.Order_cancelAdapter;
import com.ems.teamsun.tc.shandong.model.AllOrderListModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.AllOrderListNetTask;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

public class Order_cancel_fragment extends LazyFragment{
    private RecyclerView rv_cancel;
    /**
     * Unfiltered orders from the last successful fetch; the search handler reads it but never
     * replaces it.
     */
    private List<AllOrderListModel.ResponseBean.DataBean> data;
    private Order_cancelAdapter adapter;
    private String[] split1;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_cancel_fragment, container, false);
        rv_cancel = (RecyclerView) view.findViewById(R.id.rv_cancel);
        initRecyclerView();
        RxBus.get().register(adapter);
        LogUtils.i("撤销","注册");
        return view;
    }

    @Override
    protected void initData() {
    }

    public void initNetTask(Context context){
        User user = User.getUser();
        String name = user.getUserName();
        // Adds status "3" to the user name, unlike the all-orders tab, so this list holds only
        // orders the server returns for that status.
        AllOrderListNetTask allOrderListNetTask = new AllOrderListNetTask(context,4);
        allOrderListNetTask.setUserName(name);
        allOrderListNetTask.setStatus("3");
        allOrderListNetTask.execute();
    }
    @Subscribe(tags = { @Tag("KEY_CANCEL_SEARCH") })
    public void getData(String s) {
        // An empty query shows data again. Otherwise only orders whose number contains the query,
        // case-sensitively, are kept in their original order: with "C300" and "D301", the query
        // "30" keeps both and "D" keeps only the second. A null data yields an empty list.
        if(s.length()==0){
            adapter.setData(data);
            rv_cancel.getAdapter().notifyDataSetChanged();
        }else{
            List<AllOrderListModel.ResponseBean.DataBean> searchArray =new ArrayList<>();
            for (int i = 0; data != null && i < data.size(); i++) {
                if( data.get(i).getOrderNo().contains(s)){
                    searchArray.add(data.get(i));
                }
            }
            adapter.setData(searchArray);
            rv_cancel.getAdapter().notifyDataSetChanged();
        }
    }

    //刷新
    @Subscribe(tags = { @Tag("AllOrderListNetTask_SuccessFour")})
    public void getData(AllOrderListModel data) {
        this.data =data.getResponse().getData();
        adapter.setData(this.data);
        rv_cancel.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(tags = { @Tag("AllOrderListNetTask_ErrorFour")})
    public void getDataError(String data) {
        // With data null, later searches show nothing until the next successful fetch.
        this.data =null;
        adapter.setData(this.data);
        rv_cancel.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(tags = { @Tag("KEY_CANCEL_REFURBISH") })
    public void RefurbishData(String data) {
        initNetTask(getContext());
    }
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_cancel.setLayoutManager(manager);
        adapter = new Order_cancelAdapter(getContext(), data);
        rv_cancel.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the adapter registered in initView, so each view creation and destruction
        // forms one register/unregister pair.
        RxBus.get().unregister(adapter);
        LogUtils.i("撤销","注销");
    }
}
