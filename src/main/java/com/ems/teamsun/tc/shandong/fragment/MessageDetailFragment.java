/*
 * Shows one message's details and reports it as read. onCreateView binds the views to the root the
 * base class returns. init fills them from the message held by the host MessageDetailActivity,
 * then calls msgBack, which sends that message's sid and unique id through MsgBackNetTask. The
 * outcome arrives as a Boolean on the MsgBackNetTask_MsgBackSuccess tag.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.MessageDetailActivity;
import com.ems.teamsun.tc.shandong.net.MsgBackNetTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class MessageDetailFragment extends BaseFragment{
    private MessageDetailActivity detailActivity;
    @InjectView(R.id.orderNo) TextView orderNo;
    @InjectView(R.id.auditTime) TextView auditTime;
    @InjectView(R.id.uniqueId) TextView uniqueId;
    @InjectView(R.id.status) TextView status;
    @InjectView(R.id.statusDes) TextView statusDes;
    @InjectView(R.id.pushDesc) TextView pushDesc;
    @Override
    public int settingViewById() {
        return R.layout.fragment_message_detail;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.details;
    }

    @Override
    public void init() {
        // The cast requires the host to be a MessageDetailActivity; any other host throws
        // ClassCastException here. Its message field must already be set, because every line below
        // reads it.
        detailActivity= (MessageDetailActivity) getActivity();
        orderNo.setText(detailActivity.message.getOrderNo());
        auditTime.setText(detailActivity.message.getAuditTime());
        uniqueId.setText(detailActivity.message.getUniqueId());
        status.setText(detailActivity.message.getStatus());
        statusDes.setText(detailActivity.message.getStatusDes());
        // The push description is hidden and never filled, so only five fields show.
        pushDesc.setVisibility(View.GONE);
        msgBack();
    }

    //消息回写（已读）
    private  void msgBack(){
        MsgBackNetTask msgBackNetTask=new MsgBackNetTask(getContext());
        // Both values come from the message displayed above, so the read flag is written back for
        // that exact message.
        msgBackNetTask.setSid(detailActivity.message.getSid());
        msgBackNetTask.setUniquId(detailActivity.message.getUniqueId());
        msgBackNetTask.execute();
    }
    //返回消息回写（已读）是否成功
    @Subscribe(tags = @Tag("MsgBackNetTask_MsgBackSuccess"))
    public void msgBackSuccess(Boolean isSuccess){

    }
    @Override
    public void close() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound here on the root the base class created. init reads these fields, so it
        // depends on this binding having run.
        ButterKnife.inject(this, rootView);
        return rootView;
    }
    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
