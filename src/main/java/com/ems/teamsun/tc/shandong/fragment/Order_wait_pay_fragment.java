/*
 * Shows the orders awaiting payment, requested with status "1", in a RecyclerView that can be
 * filtered by order number. The adapter is created in initView and registered on RxBus there, then
 * unregistered in onDestroyView. initNetTask sends the request with code 2, and results arrive on
 * the "...Two" tags: success replaces data and the displayed list, and an error sets both to null.
 * KEY_PAY_SEARCH shows a filtered copy of data, or all of it for an empty string, and
 * KEY_PAY_REFURBISH reloads from the network.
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
import com.ems.teamsun.tc.shandong.adapter.Wait_payAdapter;
import com.ems.teamsun.tc.shandong.model.AllOrderListModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.AllOrderListNetTask;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

public class Order_wait_pay_fragment extends LazyFragment {

    private RecyclerView rv_wait_pay;
    private Wait_payAdapter adapter;
    private List<AllOrderListModel.ResponseBean.DataBean> data;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_wait_pay_fragment, container, false);
        rv_wait_pay = (RecyclerView) view.findViewById(R.id.rv_wait_pay);
        initRecyclerView();
        // Registers the adapter, not this fragment, on the bus; onDestroyView undoes this, so each
        // view creation adds exactly one registration.
        RxBus.get().register(adapter);
        LogUtils.i("待付款","注册");
        return view;

    }


    @Override
    protected void initData() {
    }

    public void initNetTask(Context context) {
//获取用户信息
        User user = User.getUser();
        String username = user.getUserName();
        // Code 2 matches the "...Two" subscriptions in this class, while status "1" selects the
        // awaiting-payment orders.
        AllOrderListNetTask task = new AllOrderListNetTask(context, 2);
        task.setUserName(username);
        task.setStatus("1");
        task.execute();

    }

    //    搜索待付款（search）
    @Subscribe(
            tags = {
                    @Tag("KEY_PAY_SEARCH")
            }
    )
    public void getData(String s) {
        // Empty text puts back the unfiltered list; a null query would throw here.
        if (s.length() == 0) {
            adapter.setData(data);
            rv_wait_pay.getAdapter().notifyDataSetChanged();
        } else {
            List<AllOrderListModel.ResponseBean.DataBean> wait_list = new ArrayList<>();
            // Keeps the orders whose number contains s, in their original order. For example "07"
            // keeps "S0701" but not "S7001"; null data gives an empty list.
            for (int i = 0; data != null && i < data.size(); i++) {
                if (data.get(i).getOrderNo().contains(s)) {
                    wait_list.add(data.get(i));
                }
            }
            adapter.setData(wait_list);
            rv_wait_pay.getAdapter().notifyDataSetChanged();
        }

    }

    @Subscribe(
            tags = {
                    @Tag("AllOrderListNetTask_SuccessTwo")
            }
    )
    public void getData(AllOrderListModel allOrderListModel) {
        // Stored as the master copy that searches filter; the adapter shows it unfiltered until
        // the next search.
        data = allOrderListModel.getResponse().getData();
        adapter.setData(data);
        rv_wait_pay.getAdapter().notifyDataSetChanged();

    }

    @Subscribe(
            tags = {
                    @Tag("AllOrderListNetTask_ErrorTwo")
            }
    )
    public void getDataError(String msg) {
        // Clears both the master copy and the screen, so searches return nothing until the next
        // success.
        data = null;
        adapter.setData(data);
        rv_wait_pay.getAdapter().notifyDataSetChanged();
    }

    @Subscribe(
            tags = {
                    @Tag("KEY_PAY_REFURBISH")
            }
    )
    public void refurbishData(String msg) {
//        执行获取网络数据
        initNetTask(getContext());
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_wait_pay.setLayoutManager(layoutManager);
        // Starts with the null data; content comes later through setData.
        adapter = new Wait_payAdapter(getContext(), data);
        rv_wait_pay.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(adapter);
        LogUtils.i("待付款","注销");
    }
}
