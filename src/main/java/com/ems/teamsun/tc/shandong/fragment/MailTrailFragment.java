/*
 * Shows the tracking traces for one parcel. init binds the views, reads the number from the host
 * activity's "expressNo" intent extra, displays it and starts a PostroadallNetTask for it.
 * getModelUser receives the MailModel on the PostroadallNetTask_Success tag and builds the list
 * from its traces. ButterKnife.reset in onDestroyView clears the bound views.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.MailResultAdapter;
import com.ems.teamsun.tc.shandong.model.MailModel;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.List;

/**
 * 快递跟踪
 */

public class MailTrailFragment extends BaseFragment {

    @InjectView(R.id.tv_mail_num)
    TextView tvMailNum;
    @InjectView(R.id.rv_mail_result)
    RecyclerView rvMailResult;
    private List<MailModel.ResponseBean.TracesBean> data;
    private String expressNo;

    @Override
    public int settingViewById() {
        return R.layout.fragment_query_result;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.query_result;
    }

    @Override
    public void init() {
        ButterKnife.inject(this, getMainView());
        // A missing extra yields null. It is then displayed as "单号: null" and still passed to the
        // task as the express number.
        expressNo = getActivity().getIntent().getStringExtra("expressNo");
        tvMailNum.setText("单号: " + expressNo);
        initData();
    }

    private void initData() {
        PostroadallNetTask task = new PostroadallNetTask(getContext());
        task.setExpressNo(expressNo);
        task.execute();
    }

    @Subscribe(tags = @Tag("PostroadallNetTask_Success"))
    public void getModelUser(MailModel model) {
        data = model.getResponse().getTraces();
        // Each delivery creates a new layout manager and adapter, replacing any list shown before.
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvMailResult.setLayoutManager(layoutManager);

        MailResultAdapter adapter = new MailResultAdapter(getContext(), data, false);
        rvMailResult.setAdapter(adapter);
    }

    @Override
    public void close() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
