/*
 * Lists the audit history of an order, with one row for each trace in the model's response. Each
 * row splits the trace's creation time into a date and a time. It turns the status code after that
 * step into a readable Chinese label and shows the audit remark, the status description and the
 * creator. The model is fixed at construction and there is no setter, so showing a new history
 * needs a new adapter.
 */
package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.model.OrderAuditStateModel;

//材料审核状态的适配器
public class MaterialAuditAdapter extends RecyclerView.Adapter {
    /**
     * May be null, and getItemCount then reports an empty list. When it is non-null, getResponse()
     * and its traces must also be non-null.
     */
    private OrderAuditStateModel model;
    private Context context;

    public MaterialAuditAdapter(Context context, OrderAuditStateModel model) {
        this.model = model;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_audit_state,parent,false));

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MyViewHolder myViewHolder = (MyViewHolder)holder;
        // Each line fetches the same trace again, so all five values come from the entry at this
        // position.
        String createTime = model.getResponse().getTraces().get(position).getCreateTime();
        String now_state = model.getResponse().getTraces().get(position).getAfterStatus();
        String statusDes = model.getResponse().getTraces().get(position).getStatusDes();
        String auditRmks = model.getResponse().getTraces().get(position).getAuditRmks();
        String _createBy = model.getResponse().getTraces().get(position).getCreateBy();
        // createTime needs at least 10 characters. The first 10 become the date, and everything
        // from index 10 on becomes the time.
        String data = createTime.substring(0, 10);
        String time = createTime.substring(10);

        myViewHolder.tv_date.setText(data);
        myViewHolder.tv_time.setText(time);
        // Putting the constant first means a null code does not throw. Codes that match nothing,
        // and null, pass through unchanged and are shown as they arrived. CONFIRM_FAIL and
        // CANCEL_FAIL map to the same label, and so do CONFIRM_SUCCESS and CANCEL_SUCCESS.
        if ("APP_CREATE".equals(now_state)){
            now_state = "订单创建";
        }else if ("AUDIT_SUCCESS".equals(now_state)){
            now_state = "初审通过";
        }else if ("AUDIT_RETREAT".equals(now_state)){
            now_state = "初审打回修改";
        }else if ("CONFIRM_SUCCESS".equals(now_state)){
            now_state = "客服通过";
        }else if ("CONFIRM_FAIL".equals(now_state)){
            now_state = "客服不通过";
        }else if ("CONFIRM_RETREAT".equals(now_state)){
            now_state = "客服打回修改";
        }else if ("APP_UPDATE".equals(now_state)){
            now_state = "APP提交修改";
        }else if ("APP_REPLENISH".equals(now_state)){
            now_state = "APP提交补录";
        }else if ("CONFIRM_REPLENISH".equals(now_state)){
            now_state = "客服要求补录";
        }else if("CANCEL_CAIWU_FAIL".equals(now_state)){
            now_state = "财务不通过";
        }else if("CANCEL_FAIL".equals(now_state)){
            now_state = "客服不通过";
        }else if ("CANCEL_SUCCESS".equals(now_state)){
            now_state = "客服通过";
        }else if("CANCEL_APPLY".equals(now_state)){
            now_state = "撤销申请";
        }else if("CANCEL_CAIWU_SUCCESS".equals(now_state)){
            now_state = "财务通过";
        }else if("CANCEL_KF_CLOSE".equals(now_state)){
            now_state = "客服关闭订单";
        }
        myViewHolder.tv_now_state.setText(now_state);
        myViewHolder.tv_auditRmks.setText(auditRmks);
        myViewHolder.tv_statusDes.setText(statusDes);
        myViewHolder.tv__createBy.setText(_createBy);

    }

    @Override
    public int getItemCount() {
        // The null check covers only the model itself. A non-null model with a null response or
        // null trace list still throws here.
        return model == null?0:model.getResponse().getTraces().size();
    }

    /**
     * Holds the six text views of item_audit_state, found once for each inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView  tv_date;
        TextView  tv_time;
        TextView  tv_now_state;
        TextView  tv_auditRmks;
        TextView  tv_statusDes;
        TextView  tv__createBy;
        public MyViewHolder( View itemView ) {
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
