/*
 * Binds a car owner's business records into rows that show the company kind, a status description
 * and, only for unpaid records with delivery type "2", a "支付" button. Tapping the button builds a
 * one-car SaveMeseegeModle carrying the authType that matches the status, then runs
 * PublicApplyPayNetTask for the record's company with role type "2". An RxBus subscriber then
 * opens PayActivity with the returned pay number and fee. Tapping the row instead opens
 * BusinessOwnerSearchActivity with the status-dependent payment state, audit result, order number
 * and authType, plus the record's other fields.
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
import com.ems.teamsun.tc.shandong.activity.BusinessOwnerSearchActivity;
import com.ems.teamsun.tc.shandong.activity.PayActivity;
import com.ems.teamsun.tc.shandong.model.BusinessAllModel;
import com.ems.teamsun.tc.shandong.model.PublicApplyPayModle;
import com.ems.teamsun.tc.shandong.model.SaveMeseegeModle;
import com.ems.teamsun.tc.shandong.net.PublicApplyPayNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

public class Business_CarOwnerAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<BusinessAllModel.ResponseBean.DataBean> data;
    /**
     * Positions waiting for the pay button; each bind that adds a position clears the list
     * straight away, so it is empty between binds.
     */
    private List<Integer> list_pay = new ArrayList<>();
    /**
     * Set on each button click and read while building the request; a status other than "2" or "4"
     * keeps the value from the previous click, but the button is visible only for those two
     * statuses.
     */
    private String authType;

    public Business_CarOwnerAdapter(Context context, List<BusinessAllModel
            .ResponseBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the list without notifying RecyclerView; callers need a notify call afterwards for
     * rows to refresh.
     */
    public void setData(List<BusinessAllModel.ResponseBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_business_mortgage, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MyViewHolder holder = (MyViewHolder) viewHolder;

        holder.tv_business_type.setText("1".equals(data.get(position).getCompanyNature()) ?
                "抵押公司" : "质押银行");
        holder.tv_business_licenseNo.setText(data.get(position).getStatusDes());
        // The text is fixed; only visibility varies from row to row.
        holder.tv_business_result.setText("支付");
        // The owner name view is always hidden in this list.
        holder.tv_business_carName.setVisibility(View.GONE);
        String status = data.get(position).getStatus();

        //未支付时显示支付按键
        if ("2".equals(status)) {
            if ("2".equals(data.get(position).getCompanyDeliveryType()) && "0".equals(data.get
                    (position).getIsPay())) {
                list_pay.add(position);
            }
        } else if ("4".equals(status)) {
            if ("2".equals(data.get(position).getCompanyDeliveryType()) && "0".equals(data.get
                    (position).getIsRemovePay())) {
                list_pay.add(position);
            }
        } else {
            // Other statuses hide the button here, and the empty list below hides it again.
            holder.tv_business_result.setVisibility(View.GONE);
        }
        // Visibility is set on every path because recycled views keep the previous row's state.
        if (list_pay.size() > 0) {
            if (list_pay.contains(position)) {
                holder.tv_business_result.setVisibility(View.VISIBLE);
                list_pay.clear();
            }
        } else {
            holder.tv_business_result.setVisibility(View.GONE);
        }
        holder.tv_business_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast appears as soon as the button is clicked, before the request runs.
                ToastUtils.showShort(context, "支付");
                //status的值为2支付是抵押流程否则是注销流程
                if ("2".equals(data.get(position).getStatus())) {
                    authType = "1";
                } else if ("4".equals(data.get(position).getStatus())) {
                    authType = "2";
                }
                //支付接口
                List<SaveMeseegeModle.DataBean> info = new ArrayList<>();
                // The request body holds a single car entry with its authType.
                SaveMeseegeModle.DataBean bean = new SaveMeseegeModle.DataBean();
                SaveMeseegeModle modle = new SaveMeseegeModle();
                bean.setCar(data.get(position).getCar());
                bean.setAuthType(authType);
                info.add(bean);
                modle.setCars(info);
                PublicApplyPayNetTask getPay = new PublicApplyPayNetTask(context, 2);
                getPay.setModle(modle);
                getPay.setCompany(data.get(position).getCompany());
                getPay.setRoleType("2");
                getPay.execute();
            }
        });
        holder.rl_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BusinessOwnerSearchActivity.class);
                String pay_status = null;
                String result = null;
                String orderNo = null;
                String rowAuthType = null;
                // Status "1" or "2" selects isPay, the DY audit result and payNo with authType
                // "1"; status "3" or "4" selects isRemovePay, the JC audit result and removePayNo
                // with authType "2"; any other status leaves all four null.
                String status = data.get(position).getStatus();
                String statusDes = data.get(position).getStatusDes();
                if ("1".equals(data.get(position).getStatus()) || "2".equals(data.get(position)
                        .getStatus())) {
                    pay_status = data.get(position).getIsPay();
                    rowAuthType = "1";
                    result = data.get(position).getDyAuditResult();
                    orderNo = data.get(position).getPayNo();
                } else {
                    if ("3".equals(data.get(position).getStatus()) || "4".equals(data.get
                            (position).getStatus())) {
                        pay_status = data.get(position).getIsRemovePay();
                        rowAuthType = "2";
                        result = data.get(position).getJcAuditResult();
                        orderNo = data.get(position).getRemovePayNo();
                    }
                }
                //支付 支付状态
                intent.putExtra("pay", data.get(position).getCompanyDeliveryType());
                intent.putExtra("pay_status", pay_status);
                intent.putExtra("statusDes", statusDes);
                intent.putExtra("status", status);
                intent.putExtra("result", result);
                intent.putExtra("licensePlateType", data.get(position).getLicensePlateTypeDes());
                intent.putExtra("licensePlateNo", data.get(position).getLicensePlateNo());
                intent.putExtra("car", data.get(position).getCar());
                // This is the authType matching this row's status: "1" for status 1 or 2, "2" for
                // status 3 or 4, and null otherwise.
                intent.putExtra("authType", rowAuthType);
                intent.putExtra("orderNo", orderNo);
                intent.putExtra("companyNature", data.get(position).getCompanyNature());
                intent.putExtra("time", data.get(position).getApplyDate());
                intent.putExtra("company", data.get(position).getCompany());
                intent.putExtra("sureDate", data.get(position).getSureDate());
                intent.putExtra("removeApplyDate", data.get(position).getRemoveApplyDate());
                intent.putExtra("removeSureDate", data.get(position).getRemoveSureDate());
                intent.putExtra("companyName", data.get(position).getCompanyName());
                intent.putExtra("companyRecodeNo", data.get(position).getCompanyRecodeNo());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound until a list is set.
        return null == data ? 0 : data.size();
    }

    /**
     * Looks up the row's views once per inflated item so that each bind skips the findViewById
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
            tv_business_licenseNo = (TextView) itemView.findViewById(R.id.tv_business_licenseno);
            tv_business_result = (TextView) itemView.findViewById(R.id.tv_business_result);
            tv_business_carName = (TextView) itemView.findViewById(R.id.tv_business_car_name);

            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_business_item);

        }
    }

    /**
     * Receives the pay-request success event and opens the payment screen, passing the returned
     * payNo as orderNo and payFee as qian; the "type" and "come" extras are fixed literals.
     */
    @Subscribe(
            tags = {
                    @Tag(value = "PublicApplyPayNetTaskTwo——sucuess")
            }
    )
    public void getDataError(PublicApplyPayModle model) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("orderNo", model.getResponse().getData().getPayNo());
        intent.putExtra("qian", model.getResponse().getData().getPayFee());
        intent.putExtra("type", "03");
        intent.putExtra("come", "车主");
        context.startActivity(intent);
    }


}
