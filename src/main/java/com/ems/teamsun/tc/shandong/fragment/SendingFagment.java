/*
 * Shows a list of express tracking entries in a RecyclerView as a LazyFragment. The list given to
 * the constructor goes to SendingAdapter when initView inflates the layout, and initData adds
 * nothing.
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

/**
 * 已寄出
 */
@SuppressLint("ValidFragment")
public class SendingFagment extends LazyFragment {

    /**
     * Set at construction. The no-argument constructor supplies an empty list, so a fragment
     * created without data shows no rows.
     */
    private List<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean> data;
    private RecyclerView rv;

    /**
     * Because of this constructor, the ValidFragment lint check is suppressed. An instance that
     * the system recreates goes through the no-argument constructor and loses this list.
     */
    public SendingFagment(List<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean> data) {
        this.data = data;
    }

    public SendingFagment() {
        this(new ArrayList<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean>());
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.sending_fragment, container, false);
        rv = (RecyclerView) view.findViewById(R.id.sending_rv);
        initRecyclerView();
        return view;
    }

    @Override
    protected void initData() {

    }

    private void initRecyclerView() {
        // A vertical layout manager and a new adapter are set up each time the view is created.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        SendingAdapter adapter = new SendingAdapter(getContext(), data);
        rv.setAdapter(adapter);
    }
}
