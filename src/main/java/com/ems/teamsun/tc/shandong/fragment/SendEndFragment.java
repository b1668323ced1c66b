/*
 * Shows one list of express tracking entries in a RecyclerView with a vertical LinearLayoutManager
 * and a SendingAdapter. The list comes from the constructor and is handed to the adapter when the
 * view is built; the no-argument constructor supplies an empty list.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.SendingAdapter;
import com.ems.teamsun.tc.shandong.model.ExpressQueryModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SendEndFragment extends LazyFragment{
    private List<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean> data;
    public SendEndFragment() {
        this.data=new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference, so later changes by the caller are what the adapter
     * sees. A null list is stored as given.
     */
    public SendEndFragment(List<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean> list) {
        this.data=list;
    }

    private RecyclerView rv;
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sending_fragment, container, false);
        rv = (RecyclerView) view.findViewById(R.id.sending_rv);
        // rv has to be assigned before this call, because it sets rv's layout manager and adapter.
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(new SendingAdapter(getContext(),data));
    }

    @Override
    protected void initData() {

    }
}
