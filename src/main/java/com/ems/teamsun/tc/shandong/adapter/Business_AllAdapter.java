/*
 * Binds a list of business records into rows that show the company kind, a status description and
 * the owner name, plus one action label whose text and visibility depend on the record's status.
 * Tapping the row opens BusinessAllSearchActivity with the record's fields as intent extras.
 * Tapping the label either opens BusinessEasyActivity to edit a status "1" record, or, for status
 * "2" or "4", runs a BusinessStaffLaunchNetTask request under the current user's name. Two RxBus
 * subscribers report that request's outcome with a toast, and the success handler also posts
 * refresh messages under two list keys.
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
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.BusinessStaffLaunchNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Business_AllAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Backing list for the rows; it may be null, in which case getItemCount reports zero rows and
     * nothing is bound.
     */
    private List<BusinessAllModel.ResponseBean.DataBean> data;
    /**
     * Scratch lists of positions that qualify for the collect or edit label; onBindViewHolder
     * replaces both with new empty lists on every call, so each holds at most the position being
     * bound.
     */
    private List<Integer> list_PL;
    private List<Integer> list_XG;
    private String company;
    private String car;
    private String authType;

    public Business_AllAdapter(Context context, List<BusinessAllModel.ResponseBean
            .DataBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the list without notifying RecyclerView, so callers need a notify call afterwards;
     * listeners already bound read this new list at their captured position.
     */
    public void setData(List<BusinessAllModel.ResponseBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Every row inflates the same item layout whatever the view type argument is.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(
                R.layout.item_business_mortgage, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        list_XG = new ArrayList<>();
        list_PL = new ArrayList<>();
        // Company nature "1" shows the mortgage-company label; any other value, including null,
        // shows the pledge-bank label.
        holder.tv_business_type.setText("1".equals(data.get(position).getCompanyNature()) ?
                "抵押公司" : "质押银行");
        holder.tv_business_licenseNo.setText(data.get(position).getStatusDes());
        holder.tv_business_carName.setText(data.get(position).getOwnerName());
        // Label outcome traced: status "1" shows "修改"; status "2" or "4" with a collect status
        // other than "0" shows "派揽"; status "2" or "4" with collect status "0", and every other
        // status, hide the label.
        final String status = data.get(position).getStatus();
        //状态为1时可修改
        if ("1".equals(status)) {
            list_XG.add(position);
            //状态为2或4时显示派揽按键
        } else if ("2".equals(status) || "4".equals(status)) {
            //判断揽收状态
            if ("0".equals(data.get(position).getClctStatus())) {
                // The later else branch hides the label again here, since list_PL stays empty for
                // this row.
                holder.tv_business_result.setVisibility(View.GONE);
            } else {
                list_PL.add(position);
            }
        }
        // status 为1时显示修改
        if ("1".equals(status)) {
            if (list_XG.size() > 0) {
                if (list_XG.contains(position)) {
                    // Visibility is set on every path because a recycled view keeps the previous
                    // row's state.
                    holder.tv_business_result.setVisibility(View.VISIBLE);
                    holder.tv_business_result.setText("修改");
                    // Leaves the list empty after use; it is rebuilt anyway at the start of the
                    // next bind.
                    list_XG.clear();
                } else {
                    holder.tv_business_result.setVisibility(View.GONE);
                }
            } else {
                holder.tv_business_result.setVisibility(View.GONE);
            }
        } else {
            if (list_PL.size() > 0) {
                if (list_PL.contains(position)) {
                    holder.tv_business_result.setVisibility(View.VISIBLE);
                    holder.tv_business_result.setText("派揽");
                    list_PL.clear();
                } else {
                    holder.tv_business_result.setVisibility(View.GONE);
                }
            } else {
                holder.tv_business_result.setVisibility(View.GONE);
            }

        }
        // Both listeners capture the bind-time position and read data only when clicked.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String pay_state = null;
                String stateDes = data.get(position).getStatusDes();
                String branch = data.get(position).getClctStatus();
                //进入查询页面传递不同的类型 显示不同的东西
                Intent intent = new Intent(context, BusinessAllSearchActivity.class);
                String status = data.get(position).getStatus();
                intent.putExtra("pay", data.get(position).getCompanyDeliveryTypeDes());
                intent.putExtra("pay_des", data.get(position).getCompanyDeliveryType());
                // For status "1" or "2" the value sent as pay_state is getIsPay(); for "3" or "4"
                // it is getIsRemovePay(); any other status sends null.
                if ("1".equals(status) || "2".equals(status)) {
                    pay_state = data.get(position).getIsPayDes();
                    pay_state = data.get(position).getIsPay();
                } else {
                    if ("3".equals(status) || "4".equals(status)) {
                        pay_state = data.get(position).getIsRemovePayDes();
                        pay_state = data.get(position).getIsRemovePay();
                    }
                }
                intent.putExtra("companyNature", data.get(position).getCompanyNature());
                intent.putExtra("pay_state", pay_state);
                intent.putExtra("stateDes", stateDes);
                intent.putExtra("status", status);
                intent.putExtra("result", branch);
                intent.putExtra("type", "all");
                intent.putExtra("company", data.get(position).getCompany());
                intent.putExtra("car", data.get(position).getCar());
                intent.putExtra("licensePlateType", data.get(position).getLicensePlateTypeDes());
                intent.putExtra("licensePlateNo", data.get(position).getLicensePlateNo());
                intent.putExtra("time", data.get(position).getApplyDate());
                intent.putExtra("sureDate", data.get(position).getSureDate());
                intent.putExtra("removeApplyDate", data.get(position).getRemoveApplyDate());
                intent.putExtra("removeSureDate", data.get(position).getRemoveSureDate());
                intent.putExtra("companyName", data.get(position).getCompanyName());
                intent.putExtra("companyRecodeNo", data.get(position).getCompanyRecodeNo());

                context.startActivity(intent);
            }
        });
        holder.tv_business_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A visible label reads "修改" only for status "1", so this branch opens the edit
                // form; the other branch is reached from the "派揽" label.
                if ("1".equals(data.get(position).getStatus())) {
                    //修改界面根据类型 1是抵押 2是质押
                    BusinessAllModel.ResponseBean.DataBean dataBean = data.get(position);
                    // Stays 0 when company nature is neither "1" nor "2", so the edit screen then
                    // receives 0 as bus_id.
                    int BUS_ID = 0;
                    if ("1".equals(dataBean.getCompanyNature())) {
                        BUS_ID = R.array.enterprise_mortgage_apple_edit;
                    } else if ("2".equals(dataBean.getCompanyNature())) {
                        BUS_ID = R.array.enterprise_pledge_apple_edit;
                    }
                    Intent intent = new Intent(context, BusinessEasyActivity.class);
                    // SINGLE_TOP reuses an edit screen already at the top of the task instead of
                    // stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("bus_id", BUS_ID);
                    // Prefilled values go out under these exact key spellings, so any change here
                    // must match whatever reads bus_data.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("ownerName", dataBean.getOwnerName());
                    map.put("ownerPhone", dataBean.getOwnerPhone());
                    map.put("ownerCardNo", dataBean.getOwnerCardNo());
                    map.put("licensePlateType", dataBean.getLicensePlateType());
                    map.put("licensePlateNo", dataBean.getLicensePlateNo());
                    map.put("companyNmae", dataBean.getCompanyName());
                    map.put("companyNo", dataBean.getCompanyRecodeNo());
                    map.put("car", dataBean.getCar());
                    intent.putExtra("bus_data", map);
                    context.startActivity(intent);
                } else {
                    // Status "2" maps to authType "1" and status "4" to "2"; any other status
                    // would send null.
                    String authType = null;
                    if ("2".equals(data.get(position).getStatus())) {
                        authType = "1";
                    } else if ("4".equals(data.get(position).getStatus())) {
                        authType = "2";
                    }
                    // The request takes a list of cars; only this row's car is sent.
                    List<String> strlist = new ArrayList<>();
                    strlist.add(data.get(position).getCar());
                    // 派揽接口
                    BusinessStaffLaunchNetTask getMsg = new BusinessStaffLaunchNetTask(context, 1);
                    // The logged-in user's name is sent as the staff phone.
                    User user = User.getUser();
                    String userName = user.getUserName();
                    getMsg.setStaffPhone(userName);
                    getMsg.setCompany(data.get(position).getCompany());
                    getMsg.setCars(strlist);
                    getMsg.setAuthType(authType);
                    getMsg.execute();
                }
            }
        });
    }

    /**
     * Handles the success event for this tag; the model's content is not read, only its arrival
     * matters.
     */
    @Subscribe(
            tags = {
                    @Tag(value = "BusinessStaffLaunchNetTask_SuccessOne")
            }
    )
    public void getData(OnlySuccessModle model) {
        ToastUtils.showShort(context, "派揽申请成功");
        //通知列表刷新
        RxBus.get().post("KEY_BUSINESS_ALL", "派揽申请成功");
        // The same message under the second list key, so that list refreshes as well.
        RxBus.get().post("KEY_BUSINESS_DY", "派揽申请成功");
    }


    /**
     * Shows the error message carried by the failure event as a short toast.
     */
    @Subscribe(
            tags = {
                    @Tag(value = "BusinessStaffLaunchNetTask_ErrorOne")
            }
    )
    public void getDataError(String errMsg) {
        ToastUtils.showShort(context, errMsg);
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
}
