/*
 * Shows audit states and mail-tracking events together in one list of OrderAuditAndMailModer
 * entries. getItemViewType decides for each entry: a non-null code marks a mail event, otherwise
 * the entry is an audit state. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder tells the two apart by the holder's class. Audit rows put a label before each
 * field and show null values as empty text. Mail rows show a date, a time and a remark taken from
 * the accept time.
 */
package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.model.OrderAuditAndMailModer;

import java.util.List;

//审核状态与邮件轨迹混合列表的适配器
public class ResultAdapter extends RecyclerView.Adapter {
    private Context content;
    private List<OrderAuditAndMailModer> allData;
    /**
     * View-type ids. They must stay distinct, because onCreateViewHolder compares against
     * TYPE_AUDIT and treats any other value as mail.
     */
    private int TYPE_AUDIT = 1;
    private int TYPE_MAIL = 2;

    public ResultAdapter(Context context, List<OrderAuditAndMailModer> orderAuditAndMailModers) {
        content = context;
        allData = orderAuditAndMailModers;
    }

    /**
     * Only swaps the reference. The caller must call a notify method afterwards, or the list is
     * not redrawn.
     */
    public void setAllData(List<OrderAuditAndMailModer> allData) {
        this.allData = allData;
    }

    @Override

    public int getItemViewType(int position) {

        // The code field alone decides the layout, so any non-null code, even an empty one,
        // produces a mail row.
        return allData.get(position).getCode() != null ? TYPE_MAIL : TYPE_AUDIT;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder myViewHolder = null;

        if (viewType == TYPE_AUDIT) {
            myViewHolder = new MyViewHolder(LayoutInflater.from(content).inflate(R.layout.item_audit_state, parent, false));
        } else {
            myViewHolder = new MyViewHolder2(LayoutInflater.from(content).inflate(R.layout.item_mail_track, parent, false));

        }
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Branching on the holder's class follows whichever holder onCreateViewHolder made for
        // this position's view type.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            String createTime = allData.get(position).getCreateTime();
            String now_state = allData.get(position).getAfterStatus();
            String statusDes = allData.get(position).getStatusDes();
            String auditRmks = allData.get(position).getAuditRmks();
            String _createBy = allData.get(position).getCreateBy();
            // createTime must be non-null and have at least 10 characters, unlike the other audit
            // fields, which are null-guarded below. The first 10 characters are the date and the
            // rest, from index 10, are the time.
            String data = createTime.substring(0, 10);
            String time = createTime.substring(10);

            myViewHolder.tv_date.setText(data);
            myViewHolder.tv_time.setText(time);
            // Only the create, audit, confirm, update and replenish codes are mapped. Any other
            // code, including the CANCEL_ ones, is displayed unchanged.
            if ("APP_CREATE".equals(now_state)) {
                now_state = "订单创建";
            } else if ("AUDIT_SUCCESS".equals(now_state)) {
                now_state = "初审通过";
            } else if ("AUDIT_RETREAT".equals(now_state)) {
                now_state = "初审打回修改";
            } else if ("CONFIRM_SUCCESS".equals(now_state)) {
                now_state = "客服通过";
            } else if ("CONFIRM_FAIL".equals(now_state)) {
                now_state = "客服不通过";
            } else if ("CONFIRM_RETREAT".equals(now_state)) {
                now_state = "客服打回修改";
            } else if ("APP_UPDATE".equals(now_state)) {
                now_state = "APP提交修改";
            } else if ("APP_REPLENISH".equals(now_state)) {
                now_state = "APP提交补录";
            } else if ("CONFIRM_REPLENISH".equals(now_state)) {
                now_state = "客服要求补录";
            }
            // Each field keeps its label even when the value is null, so a missing value shows as
            // the bare label.
            myViewHolder.tv_now_state.setText("当前状态 :" + (now_state == null ? "" : now_state));
            myViewHolder.tv_auditRmks.setText("审核意见 :" + (auditRmks == null ? "" : auditRmks));
            myViewHolder.tv_statusDes.setText("描述 :" + (statusDes == null ? "" : statusDes));
            myViewHolder.tv__createBy.setText("审核人 :" + (_createBy == null ? "" : _createBy));
        } else if (holder instanceof MyViewHolder2) {
            MyViewHolder2 myViewHolder2 = (MyViewHolder2) holder;
            String acceptTime = allData.get(position).getAcceptTime();
            allData.get(position).getAcceptAddress();
            String dec = allData.get(position).getRemark();
            // acceptTime has the same precondition as createTime: non-null and at least 10
            // characters, split at index 10.
            String mailData = acceptTime.substring(0, 10);
            String mailTime = acceptTime.substring(10);
            myViewHolder2.tv_data.setText(mailData);
            myViewHolder2.tv_time.setText(mailTime);
            myViewHolder2.tv_dec.setText(dec);
        }


    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows, so no other method is called against it.
        return allData == null ? 0 : allData.size();
    }

    /**
     * Holds the date, time and remark views of item_mail_track for mail rows.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder {

        TextView tv_data;
        TextView tv_time;
        TextView tv_dec;

        public MyViewHolder2(View itemView) {
            super(itemView);
            tv_data = (TextView) itemView.findViewById(R.id.rv_date);
            tv_time = (TextView) itemView.findViewById(R.id.rv_time);
            tv_dec = (TextView) itemView.findViewById(R.id.rv_desc);
        }

    }

    /**
     * Holds the six text views of item_audit_state for audit rows.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_date;
        TextView tv_time;
        TextView tv_now_state;
        TextView tv_auditRmks;
        TextView tv_statusDes;
        TextView tv__createBy;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.rv_date);
            tv_time = (TextView) itemView.findViewById(R.id.rv_time);
            tv_now_state = (TextView) itemView.findViewById(R.id.look_tv_now_state);

            tv_auditRmks = (TextView) itemView.findViewById(R.id.look_tv_auditRmks);
            tv_statusDes = (TextView) itemView.findViewById(R.id.look_tv_statusDes);
            tv__createBy = (TextView) itemView.findViewById(R.id.look_tv__createBy);
        }

    }

}
