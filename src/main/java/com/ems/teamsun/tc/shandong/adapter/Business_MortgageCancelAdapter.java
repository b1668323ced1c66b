/*
 * Shows cancelled-mortgage records read-only in the same item_business_mortgage row layout:
 * company nature description, status description and owner name, with the result label hidden.
 * Tapping a row opens BusinessAllSearchActivity with the record's fields as extras. It differs
 * from the editable mortgage list in three ways: the companyNature extra carries the description
 * instead of the code, pay_status comes from getIsRemovePayDes, and there is no edit action.
 */
package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.BusinessAllSearchActivity;
import com.ems.teamsun.tc.shandong.model.BusinessAllModel;

import java.util.List;

public class Business_MortgageCancelAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating rows and for starting the detail activity.
     */
    private Context context;
    private List<BusinessAllModel.ResponseBean.DataBean> data;

    /**
     * Swaps the list reference without notifying RecyclerView; the caller triggers the refresh,
     * and null yields zero rows.
     */
    public void setData(List<BusinessAllModel.ResponseBean.DataBean> data) {
        this.data = data;
    }

    public Business_MortgageCancelAdapter(Context context, List<BusinessAllModel.ResponseBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Reuses the mortgage row layout, so the same view ids are looked up in MyViewHolder.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_business_mortgage, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        // Hiding the label on each bind keeps the edit action out of this list even for recycled
        // holders.
        holder.tv_business_result.setVisibility(View.GONE);
        holder.tv_business_type.setText(data.get(position).getCompanyNatureDes());
        // The status description fills the view whose id names a licence number.
        holder.tv_business_licenseNo.setText(data.get(position).getStatusDes());
        holder.tv_business_carName.setText(data.get(position).getOwnerName());
        // The listener captures the bind-time position and reads data at that index on click, so
        // the list must match what was last bound.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String stateDes = data.get(position).getStatusDes();
                // As in Business_MortgageAdapter, "status" carries the raw status and "stateDes"
                // carries its description.
                String status = data.get(position).getStatus();
                Intent i = new Intent(context, BusinessAllSearchActivity.class);
                i.putExtra("pay", data.get(position).getCompanyDeliveryTypeDes());
                // Unlike the mortgage adapter, the description is sent under companyNature, so the
                // receiver gets display text rather than "1" or "2".
                i.putExtra("companyNature", data.get(position).getCompanyNatureDes());
                // pay_status here comes from the removal payment description rather than
                // getIsPayDes.
                i.putExtra("pay_status", data.get(position).getIsRemovePayDes());
                i.putExtra("stateDes", stateDes);
                i.putExtra("status", status);
                i.putExtra("result", data.get(position).getClctStatus());
                i.putExtra("company", data.get(position).getCompany());
                i.putExtra("car", data.get(position).getCar());
                i.putExtra("licensePlateType", data.get(position).getLicensePlateTypeDes());
                i.putExtra("licensePlateNo", data.get(position).getLicensePlateNo());
                i.putExtra("time", data.get(position).getApplyDate());
                i.putExtra("sureDate", data.get(position).getSureDate());
                i.putExtra("removeApplyDate", data.get(position).getRemoveApplyDate());
                i.putExtra("removeSureDate", data.get(position).getRemoveSureDate());
                i.putExtra("companyName", data.get(position).getCompanyName());
                i.putExtra("companyRecodeNo", data.get(position).getCompanyRecodeNo());
                context.startActivity(i);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as an empty list.
        return data == null ? 0 : data.size();
    }

    /**
     * Caches the five row views once per inflated row; tv_business_result is looked up only so it
     * can be hidden.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_business_type;
        private TextView tv_business_licenseNo;
        private TextView tv_business_result;
        private TextView tv_business_carName;
        private RelativeLayout rl_item;


        public MyViewHolder(View itemView) {
            super(itemView);
            tv_business_type = (TextView) itemView.findViewById(R.id.tv_business_type);
            tv_business_licenseNo = (TextView) itemView.findViewById(R.id.tv_business_licenseno);
            tv_business_result = (TextView) itemView.findViewById(R.id.tv_business_result);
            tv_business_carName = (TextView) itemView.findViewById(R.id.tv_business_car_name);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_business_item);
        }
    }
}
