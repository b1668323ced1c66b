/*
 * Turns a list of Message objects into rows that name the order's business type and its order
 * number. The business label is chosen from the order number's prefix. Each bind also maps the
 * message status into the shared status field. setData swaps the list and redraws every row, and a
 * null list shows as empty.
 */
package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.model.Message;

import java.util.List;

/**
 * 消息的adapter
 */

public class MessageRecyclerAdapter extends RecyclerView.Adapter<MessageRecyclerAdapter.MessageHolder> {
    private Context context;
    private List<Message> messages;

    /**
     * Overwritten on every bind, so these fields hold only the last bound row's values and carry
     * no state for each row.
     */
    private String orderNo;
    private String status;

    public MessageRecyclerAdapter(Context context, List<Message> message) {
        this.context = context;
        this.messages = message;
    }

    /**
     * Keeps the reference it is given rather than a copy, then redraws all rows.
     */
    public void setData(List<Message> message) {
        this.messages = message;
        notifyDataSetChanged();
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageHolder holder = new MessageHolder(LayoutInflater.from(context).inflate(R.layout.message_item, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        String pushDescr = "";
        orderNo = messages.get(position).getOrderNo();
        // The order number must be non-null and have at least 2 characters, or at least 3 when it
        // starts with DL.
        String orderNo2 = messages.get(position).getOrderNo().substring(0, 2);
        // For example, DLO... gets the first DL label and any other DL... gets the second.
        if (orderNo2.equals("DL")) {
            if (orderNo.substring(0, 3).equals("DLO")) {
                pushDescr = "遗失补驾驶证";
            } else {
                pushDescr = "变更驾驶证联系方式";
            }
        } else if (orderNo2.equals("VV")) {
            pushDescr = "面签业务";
        } else if (orderNo2.equals("RC")) {
            pushDescr = "补领机动车行驶证";
        } else if (orderNo2.equals("RL")) {
            pushDescr = "补领机动车号牌";
        } else if (orderNo2.equals("QM")) {
            pushDescr = "六年免检业务";
        } else if (orderNo2.equals("DO")) {
            pushDescr = "超龄换证";
        } else if (orderNo2.equals("CL")) {
            pushDescr = "换领机动车号牌";
        } else if (orderNo2.equals("CC")) {
            pushDescr = "换领机动车行驶证";
        } else if (orderNo2.equals("RQ")) {
            pushDescr = "补领检验合格标志";
        } else if (orderNo2.equals("DD")) {
            pushDescr = "损毁换证业务";
        } else if (orderNo2.equals("DE")) {
            pushDescr = "期满换证业务";
        } else {
            pushDescr = "变更机动车联系方式";
        }

        //订单状态
        if (messages.get(position).getStatus().equals("AUDIT_SUCCESS")) {
            status = "审核已通过";
            Log.e("status", status);
        } else if (messages.get(position).getStatus().equals("AUDIT_PETREAT")) {
            status = "打回修改";
            Log.e("status", status);
        } else if (messages.get(position).getStatus().equals("CONFIRM_SUCCESS")) {
            status = "确认通过";
            Log.e("status", status);
        } else if (messages.get(position).getStatus().equals("CONFIRM_RETREAT")) {
            status = "确认打回";
            Log.e("status", status);
        }
        // The row text is built from the business label and the order number only.
        holder.statusTv.setText(pushDescr+"(状态变更)");
        holder.pushDesc.setText("订单号：" + orderNo);
    }

    @Override
    public int getItemCount() {

        return messages != null ? messages.size() : 0;
    }

    static class MessageHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.status_tv)
        TextView statusTv;  //消息状态
        @InjectView(R.id.pushDesc)
        TextView pushDesc;  //消息内容

        MessageHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
