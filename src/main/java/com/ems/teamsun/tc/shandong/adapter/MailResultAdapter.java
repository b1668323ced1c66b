/*
 * Shows mail tracking traces in item_mail_result rows, splitting each accept time into a date part
 * (the first ten characters) and a time part (the rest), with the remark as the description. When
 * isAll is false, the row at position 0 is drawn in the highlight color #F04600 and every other
 * row in black. When isAll is true, no colors are set, so rows keep the layout's colors.
 */
package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.model.MailModel;

import java.util.ArrayList;
import java.util.List;

public class MailResultAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MailModel.ResponseBean.TracesBean> data;
    /**
     * Unboxed in onBindViewHolder, so passing null throws a NullPointerException on the first
     * bind.
     */
    private Boolean isAll;
    /**
     * Holds position 0 only during its own bind and is cleared right after, so it is empty between
     * binds.
     */
    private List<Integer> list = new ArrayList<>();


    public MailResultAdapter(Context context, List<MailModel.ResponseBean.TracesBean> data, Boolean isAll) {
        this.data = data;
        this.context = context;
        this.isAll = isAll;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mail_result, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        MailModel.ResponseBean.TracesBean tracesBean = data.get(position);
        // Position 0 is added and then found, so that row is highlighted and the list is cleared.
        // Binding position 4, for example, finds the list empty and draws the row in black.
        if (!isAll) {
            if (position == 0) {
                list.add(position);
            }
            if (list.contains(position)) {
                holder.tv_data.setTextColor(Color.parseColor("#F04600"));
                holder.tv_time.setTextColor(Color.parseColor("#F04600"));
                holder.tv_des.setTextColor(Color.parseColor("#F04600"));
                holder.view.setBackgroundColor(Color.parseColor("#F04600"));
                list.clear();
            } else {
                holder.tv_data.setTextColor(Color.parseColor("#000000"));
                holder.tv_time.setTextColor(Color.parseColor("#000000"));
                holder.tv_des.setTextColor(Color.parseColor("#000000"));
                holder.view.setBackgroundColor(Color.parseColor("#000000"));
            }
        }
        // Requires at least ten characters; a shorter string throws
        // StringIndexOutOfBoundsException and null throws NullPointerException.
        String timeStr = tracesBean.getAcceptTime();
        tracesBean.getAcceptAddress();
        String des = tracesBean.getRemark();
        // This local shadows the data field. A 19-character time string yields its first 10
        // characters here and the remaining 9, including any separator, as time.
        String data = timeStr.substring(0, 10);
        String time = timeStr.substring(10);
        holder.tv_data.setText(data);
        holder.tv_time.setText(time);
        holder.tv_des.setText(des);


    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_data;
        private TextView tv_time;
        private TextView tv_des;
        /**
         * A TextView used only for its background color, which follows the text color of the row.
         */
        private TextView view;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_data = (TextView) itemView.findViewById(R.id.tv_data);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            view = (TextView) itemView.findViewById(R.id.view_mail);
            tv_des = (TextView) itemView.findViewById(R.id.tv_desc);
        }
    }
}
