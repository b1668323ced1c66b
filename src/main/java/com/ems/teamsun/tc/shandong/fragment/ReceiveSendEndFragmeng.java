/*
 * Shows a given list of completed received-mail tracks in a vertical RecyclerView. The constructor
 * stores the caller's list reference. initView inflates the sending_fragment layout, finds the
 * RecyclerView and attaches a SendingAdapter over that list.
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

import java.util.List;

/** 
 * 类名称：ReceiveSendEndFragmeng.java
 * 类描述：收件查询已完成的fragment
 */

@SuppressLint("ValidFragment")
public class ReceiveSendEndFragmeng extends LazyFragment {
    private RecyclerView rv;
    private List<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean> data;

    public ReceiveSendEndFragmeng(List<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean> data) {
        this.data = data;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sending_fragment, container, false);
        rv = (RecyclerView) view.findViewById(R.id.sending_rv);
        // rv must be assigned first, because initRecyclerView reads it.
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(new SendingAdapter(getContext(), data));
    }
}
