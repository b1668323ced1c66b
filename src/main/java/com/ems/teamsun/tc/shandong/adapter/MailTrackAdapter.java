/*
 * Shows one of three mail-tracking lists held by an OrderMailTrackModel as rows of date, time and
 * remark. The type passed to the constructor picks the list once: 1 uses getClctTs, 2 uses
 * getSendTs, and any other value uses getReturnTs. getItemCount and onBindViewHolder branch on the
 * same type, so the row count and the bound entries come from the same list.
 */
package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.model.OrderMailTrackModel;

//邮件跟踪的适配器，type: 1 收件，2 寄件，其他 返件
public class MailTrackAdapter extends RecyclerView.Adapter {
    /**
     * Must be non-null, because neither getItemCount nor onBindViewHolder checks it before reading
     * a list.
     */
    private OrderMailTrackModel model;
    private Context context;
    private int type ;
    public MailTrackAdapter(Context context, OrderMailTrackModel model,int type) {
        this.model = model;
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mail_track,parent,false));

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder)holder;
        String acceptTime = null;
        String mailTitle = null;
        // This branching must match getItemCount; if only one is changed, positions could index a
        // different list from the one that was counted.
        if (type == 1){
            acceptTime = model.getClctTs().get(position).getAcceptTime();
            mailTitle = model.getClctTs().get(position).getRemark();
        }else if (type == 2){
            acceptTime = model.getSendTs().get(position).getAcceptTime();
            mailTitle = model.getSendTs().get(position).getRemark();
        }else {
            acceptTime = model.getReturnTs().get(position).getAcceptTime();
            mailTitle = model.getReturnTs().get(position).getRemark();
        }
        // acceptTime needs at least 10 characters or substring throws. A 19-character value gives
        // its first 10 characters as the date and its last 9 as the time, and the time keeps the
        // character at index 10 (such as a separating space).
        String mailData = acceptTime.substring(0, 10);
        String mailTime = acceptTime.substring(10);
        myViewHolder.tv_data.setText(mailData);
        myViewHolder.tv_time.setText(mailTime);
        myViewHolder.tv_dec.setText(mailTitle);

    }

    @Override
    public int getItemCount() {

        if (type == 1){
            return model.getClctTs().size();
        }else if (type == 2){
            return model.getSendTs().size();
        }else {
            return model.getReturnTs().size();
        }

    }

    /**
     * Caches the three text views of item_mail_track so that binding does not look them up again
     * for each row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView  tv_data;
        TextView  tv_time;
        TextView  tv_dec;
        public MyViewHolder( View itemView ) {
            super(itemView);
            tv_data = (TextView) itemView.findViewById(R.id.rv_date);
            tv_time = (TextView) itemView.findViewById(R.id.rv_time);
            tv_dec = (TextView) itemView.findViewById(R.id.rv_desc);
        }

    }

}
