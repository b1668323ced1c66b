/*
 * Binds a list of mortgage business records into rows of item_business_mortgage that show the
 * company nature description, the status description and the owner name. Each row has two actions.
 * The result label opens BusinessEasyActivity with a string-array resource chosen from the
 * record's company nature, plus a map of owner and plate fields. Tapping the row itself opens
 * BusinessAllSearchActivity with the record's fields passed as extras. The adapter holds the list
 * by reference, and setData swaps it out.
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
import com.ems.teamsun.tc.shandong.business.BusinessEasyActivity;
import com.ems.teamsun.tc.shandong.model.BusinessAllModel;

import java.util.HashMap;
import java.util.List;

public class Business_MortgageAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and to start the two activities, so it has to be a context that
     * can start activities.
     */
    private Context context;
    private List<BusinessAllModel.ResponseBean.DataBean> data;

    /**
     * Only replaces the reference and does not notify RecyclerView, so the caller must call a
     * notify method before the rows rebind; passing null makes getItemCount report zero rows.
     */
    public void setData(List<BusinessAllModel.ResponseBean.DataBean> data) {
        this.data = data;
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public Business_MortgageAdapter(Context context, List<BusinessAllModel.ResponseBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_business_mortgage, parent, false));
        return holder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        holder.tv_business_type.setText(data.get(position).getCompanyNatureDes());
        // The view named for a licence number is filled with the status description, and the view
        // named for car name gets the owner name.
        holder.tv_business_licenseNo.setText(data.get(position).getStatusDes());
        holder.tv_business_carName.setText(data.get(position).getOwnerName());
        // Visibility and text are set on every bind, so a recycled holder always shows the edit
        // label.
        holder.tv_business_result.setVisibility(View.VISIBLE);
        holder.tv_business_result.setText("修改");
        // position is the index captured at bind time; the listener reads data at that index only
        // when clicked, so the list must not be reordered or shrunk without rebinding.
        holder.tv_business_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessAllModel.ResponseBean.DataBean dataBean = data.get(position);
                // BUS_ID stays 0 when companyNature is neither "1" nor "2". For example, "2"
                // selects enterprise_pledge_apple_edit and "7" sends 0 as bus_id.
                int BUS_ID = 0;
                if ("1".equals(dataBean.getCompanyNature())) { //企业-抵押
                    BUS_ID = R.array.enterprise_mortgage_apple_edit;
                } else if ("2".equals(dataBean.getCompanyNature())) { //企业-质押
                    BUS_ID = R.array.enterprise_pledge_apple_edit;
                }
                Intent intent = new Intent(context, BusinessEasyActivity.class);
                // With SINGLE_TOP, if BusinessEasyActivity is already on top, that instance
                // receives the intent through onNewIntent and no new one is created.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("bus_id", BUS_ID);
                // HashMap is Serializable, so the receiver reads this map back under "bus_data" as
                // a serializable extra; every value is a raw field from the bean, and null values
                // are kept as null.
                HashMap<String, String> requestMap = new HashMap<>();
                requestMap.put("ownerName", dataBean.getOwnerName());
                requestMap.put("ownerPhone", dataBean.getOwnerPhone());
                requestMap.put("ownerCardNo", dataBean.getOwnerCardNo());
                requestMap.put("licensePlateType", dataBean.getLicensePlateType());
                requestMap.put("licensePlateNo", dataBean.getLicensePlateNo());
                requestMap.put("car", dataBean.getCar());
                intent.putExtra("bus_data", requestMap);
                context.startActivity(intent);
            }
        });
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String stateDes = data.get(position).getStatusDes();
                String status = data.get(position).getStatus();
                Intent i = new Intent(context, BusinessAllSearchActivity.class);
                i.putExtra("pay", data.get(position).getCompanyDeliveryTypeDes());
                // The raw company nature code is passed here, while the cancel adapter passes its
                // description under the same key.
                i.putExtra("companyNature", data.get(position).getCompanyNature());
                i.putExtra("pay_status", data.get(position).getIsPayDes());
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
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the row's views once per inflated row, so onBindViewHolder needs no findViewById
     * calls.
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
            // The resource id is lowercase licenseno while the field is licenseNo.
            tv_business_licenseNo = (TextView) itemView.findViewById(R.id.tv_business_licenseno);
            tv_business_result = (TextView) itemView.findViewById(R.id.tv_business_result);
            tv_business_carName = (TextView) itemView.findViewById(R.id.tv_business_car_name);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_business_item);
        }
    }
}
