/*
 * Binds a list of mail tracks into a RecyclerView, showing each mail number with a completed or
 * in-delivery label. Tapping a row opens MailTrailActivity with that mail number.
 */
package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.MailTrailActivity;
import com.ems.teamsun.tc.shandong.model.ExpressQueryModel;

import java.util.List;

/**
 * 邮件列表的适配器（派送中/已完成），点击条目查看该邮件的跟踪信息
 */
public class SendingAdapter extends RecyclerView.Adapter<SendingAdapter.MyViewHolder> {

    private Context context;
    /**
     * 可以为null，此时列表为空
     */
    private List<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean> data;

    public SendingAdapter(Context context, List<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Only swaps the list reference; no notify call is made here.
     */
    public void setData(List<ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean> data) {
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself, while passing
        // parent still gives the item its layout params.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sending, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // track is final so the click listener opens the track of the row it was bound for.
        final ExpressQueryModel.ResponseBean.BodyBean.SuccessBean.TracksBean track = data.get(position);
        holder.tv_mail_num.setText(track.getMail_num());
        // mail_property为"1"的是已完成，其他为派送中
        holder.tv_state.setText("1".equals(track.getMail_property()) ? "已完成" : "派送中");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MailTrailActivity.class);
                // MailTrailActivity receives the mail number under the "expressNo" key.
                intent.putExtra("expressNo", track.getMail_num());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_mail_num;
        TextView tv_state;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The holder looks up both text views once, so binding only sets text.
            tv_mail_num = (TextView) itemView.findViewById(R.id.sending_mail_num_tv);
            tv_state = (TextView) itemView.findViewById(R.id.sending_state_tv);
        }
    }
}
