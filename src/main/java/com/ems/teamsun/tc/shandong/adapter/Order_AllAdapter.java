package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.model.AllOrderListModel;

import java.util.ArrayList;
import java.util.List;

public class Order_AllAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AllOrderListModel.ResponseBean.DataBean> data;
    /**
     * This only swaps the list reference and does not notify the adapter, so the caller must
     * refresh the view afterwards.
     */
    public void setData(List<AllOrderListModel.ResponseBean.DataBean> data) {
        this.data = data;
    }

    private String cancelStatus;
    //跳转到详情页面
    private Intent intent;
    private boolean isCancel;
    //判断是否进入到详情页面
    private boolean isDetailed;
    private String orderNo;
    private String orderTypeName;
    private String payType;
    private String state;
    private String BusKey = "text";
    private List<Integer> listAllXg = new ArrayList<>();
    private List<Integer> listAllBl = new ArrayList<>();
    private List<Integer> listOther = new ArrayList<>();

    public Order_AllAdapter(Context context, List<AllOrderListModel.ResponseBean.DataBean> data) {
        this.context = context;
        // The list is kept as given, so changes the caller makes to it show up here.
        this.data = data;

    }

    /**
     * These values are returned by getItemViewType and compared in onCreateViewHolder, so they
     * must stay distinct.
     */
    private int TYPE_WAIT_PAY =1;
    private int TYPE_WAIT_GET = 2;
    private int TYPE_CANCEL = 3;
    private int TYPE_OTHER = 4;


    @Override
    public int getItemViewType(int position) {
            // The business-type check runs before the status check, so these three order types
            // always use the other layout whatever their status. Calling equals on the literal
            // means a null type name or status is not an error.
            if (("面签业务".equals(data.get(position).getOrderTypeName())) || ("变更机动车联系方式业务".equals(data.get(position).getOrderTypeName())) || ("变更驾驶证联系方式业务".equals(data.get(position).getOrderTypeName()))) {
                return TYPE_OTHER;
            } else if ("1".equals(data.get(position).getStatus())) {//待支付
                return TYPE_WAIT_PAY;
            } else if ("2".equals(data.get(position).getStatus())) {//待领取
                return TYPE_WAIT_GET;
            } else {//已取消
                // Any status other than "1" or "2", including null, is shown with the cancelled
                // layout.
                return TYPE_CANCEL;
            }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v = null;
        // Each branch must match a value returned by getItemViewType. Any view type not listed
        // here falls through to the other-order layout.
        if (viewType == TYPE_WAIT_PAY) {
            v = LayoutInflater.from(context).inflate(R.layout.item_order_wait_pay, parent, false);
            holder = new MyViewHolder1(v);
        } else if (viewType == TYPE_WAIT_GET) {
            v = LayoutInflater.from(context).inflate(R.layout.item_order_wait_get, parent, false);
            holder = new MyViewHolder2(v);
        } else if (viewType == TYPE_CANCEL) {
            v = LayoutInflater.from(context).inflate(R.layout.item_order_cancel, parent, false);
            holder = new MyViewHolder3(v);
        }else {
            v = LayoutInflater.from(context).inflate(R.layout.item_all_other, parent, false);
            holder = new MyViewHolder4(v);
        }

        return holder;
    }

    class MyViewHolder1 extends RecyclerView.ViewHolder{
        private TextView tv_pay_title,tv_pay_num,tv_pay_time,tv_pay_fk,tv_pay_qx;
        private LinearLayout ll_pay;

        public MyViewHolder1(View itemView) {
            super(itemView);
            tv_pay_title =  itemView.findViewById(R.id.tv_wai_pay_title);
            tv_pay_num =  itemView.findViewById(R.id.tv__pay_num);
            tv_pay_time =  itemView.findViewById(R.id.tv_pay_time);
            tv_pay_fk =  itemView.findViewById(R.id.fk_tv_fk);
            tv_pay_qx =  itemView.findViewById(R.id.fk_tv_qx);
            ll_pay =  itemView.findViewById(R.id.ll_wait_pay);
        }
    }

    class MyViewHolder3 extends RecyclerView.ViewHolder{
        private TextView tv_cancel_title,tv_cancel_num,tv_cancel_time,tv_cancel_look;
        private LinearLayout ll_cancel;
        private TextView tv_cancel_type;

        public MyViewHolder3(View itemView) {
            super(itemView);
            tv_cancel_title =  itemView.findViewById(R.id.tv_cancel_title);
            tv_cancel_num =  itemView.findViewById(R.id.tv_cancel_num);
            tv_cancel_time =  itemView.findViewById(R.id.tv_cancel_time);
            tv_cancel_look =  itemView.findViewById(R.id.tv_cancel_look);
            ll_cancel =  itemView.findViewById(R.id.ll_cancel);
            tv_cancel_type = itemView.findViewById(R.id.tv_cancel_type);
        }
    }

}
