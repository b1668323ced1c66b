/*
 * Shows vehicle-business orders as rows built from the item_visa layout and wires three actions on
 * each row. Tapping the row opens CarLinkerSearchActivity for that order number, the cancel button
 * runs CarLinkerCancelNetTask, and the revise button runs CarLinkerSearchNetTask, but only for
 * AUDIT_RETREAT or CONFIRM_RETREAT orders. The adapter registers with RxBus when it is built, and
 * its two @Subscribe methods take the tagged results. A search result becomes a saved
 * CarManagerChangeCarRequest followed by ReviseChangeCarIDActivity, and a cancel success gives a
 * toast and a KEY_VEHICLE_REFURBISH post.
 */
package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarLinkerSearchActivity;
import com.ems.teamsun.tc.shandong.carmag.ReviseChangeCarIDActivity;
import com.ems.teamsun.tc.shandong.model.CarLinkerListModel;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarRequest;
import com.ems.teamsun.tc.shandong.model.CarlinkerSearchModel;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.net.CarLinkerCancelNetTask;
import com.ems.teamsun.tc.shandong.net.CarLinkerSearchNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The adapter is untyped, so onBindViewHolder casts to MyViewHolder, the only holder this adapter
 * creates.
 */
public class VehicleAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CarLinkerListModel.ResponseBean.DataBean> data;
    // positions of orders that were sent back and can be revised
    private List<Integer> list=new ArrayList<Integer>();
    public VehicleAdapter(Context context, List<CarLinkerListModel.ResponseBean.DataBean> data) {
        this.context = context;
        this.data = data;
        RxBus.get().register(this);
    }

    /**
     * Only the reference is swapped and list is kept, because the else branch in onBindViewHolder
     * drops stale positions as rows are rebound. The caller must still call a notify method.
     */
    public void setData(List<CarLinkerListModel.ResponseBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_visa, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        holder.tv_num.setText(data.get(position).getOrderNo());
        // The status is read once per bind and reused by the revise click, so the click tests the
        // status seen when the row was bound.
        final String status=data.get(position).getAuditStatus();
        // Only these two statuses mark an order as revisable. Any other value, including null,
        // gets the check background.
        if("AUDIT_RETREAT".equals(status)||"CONFIRM_RETREAT".equals(status)){
            holder.tv_revise.setBackgroundResource(R.drawable.shape_btn_normal);
            // Every bind of a revisable row appends position again, so the same value can appear
            // several times.
            list.add(position);
        }else{
            // A singleton collection makes the removal compare Integer values and drop every copy.
            // list.remove(position) would call remove(int) and remove by index instead. Example:
            // binding position 3 twice as AUDIT_RETREAT gives [3, 3], and rebinding it with
            // another status leaves [].
            list.removeAll(Collections.singleton(position));
        }
        // A position stays in list only while the order bound there is revisable.
        if(list!=null){
            if(list.contains(position)){
                holder.tv_revise.setBackgroundResource(R.drawable.shape_btn_normal);
            }else{
                holder.tv_revise.setBackgroundResource(R.drawable.shape_btn_check);
            }
        }
        // Each listener calls data.get(position) when clicked, so it reads whatever list setData
        // last installed.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CarLinkerSearchActivity.class);
                intent.putExtra("orderNo", data.get(position).getOrderNo());
                context.startActivity(intent);
            }
        });
        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new task is made for each click, and its result comes back through getData
                // below.
                CarLinkerCancelNetTask carLinkerCancelNetTask = new CarLinkerCancelNetTask(context);
                carLinkerCancelNetTask.setOrderNo(data.get(position).getOrderNo());
                carLinkerCancelNetTask.execute();
            }
        });
        holder.tv_revise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same test used for the background; any other status only shows a
                // toast saying the order needs no change.
                if("AUDIT_RETREAT".equals(status)||"CONFIRM_RETREAT".equals(status)){
                    // The search result does not come back to this listener; it arrives in
                    // getSearchData through the CarLinkerSearchNetTask_searchSuccessOne tag.
                    CarLinkerSearchNetTask carLinkerSearchNetTask=new CarLinkerSearchNetTask(context,1);
                    carLinkerSearchNetTask.setOrderNo(data.get(position).getOrderNo());
                    carLinkerSearchNetTask.execute();
                }else{
                    ToastUtils.showShort(context,"该订单不需要修改");
                }
            }
        });
    }

    /**
     * Copies the order's ID card, signature, contact, delivery and car licence fields from the
     * search result into a CarManagerChangeCarRequest. It stores that request with
     * MyApplication.saveModel under KEY_SAVE_MODEL_CHANGE_CAR and only then starts
     * ReviseChangeCarIDActivity.
     */
    @Subscribe(tags = {@Tag("CarLinkerSearchNetTask_searchSuccessOne")})
    public void getSearchData(CarlinkerSearchModel s) {
        CarManagerChangeCarRequest carManagerChangeCarRequest = new CarManagerChangeCarRequest();
        CarlinkerSearchModel.ResponseBean.DataBean dataBean=s.getResponse().getData();
        carManagerChangeCarRequest.setIdCardBefore(dataBean.getIdCardBefore());
        carManagerChangeCarRequest.setIdCardBack(dataBean.getIdCardBack());
        carManagerChangeCarRequest.setClientSignature(dataBean.getClientSignature());
        carManagerChangeCarRequest.setOrderNo(dataBean.getOrderNo());
        carManagerChangeCarRequest.setIdCardNo(dataBean.getIdCardNo());
        carManagerChangeCarRequest.setIdCardName(dataBean.getIdCardName());
        carManagerChangeCarRequest.setIdCardSex(dataBean.getIdCardSex());
        carManagerChangeCarRequest.setMailBox(dataBean.getMailBox());
        carManagerChangeCarRequest.setIdCardBirthDate(dataBean.getIdCardBirthDate());
        carManagerChangeCarRequest.setIdCardRegisterAdrs(dataBean.getIdCardRegisterAdrs());
        carManagerChangeCarRequest.setIdCardExpiryStart(dataBean.getIdCardExpiryStart());
        carManagerChangeCarRequest.setIdCardExpiryEnd(dataBean.getIdCardExpiryEnd());
        carManagerChangeCarRequest.setMobilePhone(dataBean.getMobilePhone());
        carManagerChangeCarRequest.setFixPhone(dataBean.getFixPhone());
        carManagerChangeCarRequest.setReceiveDistCode(dataBean.getReceiveDistCode());
        carManagerChangeCarRequest.setReceiveAdrs(dataBean.getReceiveAdrs());
        carManagerChangeCarRequest.setCarLicense(dataBean.getCarLicense());
        MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", carManagerChangeCarRequest, null);
        Intent intent=new Intent(context, ReviseChangeCarIDActivity.class);
        context.startActivity(intent);
    }


    /**
     * Shows the vehicle cancellation success text and reposts the same text under
     * KEY_VEHICLE_REFURBISH, so subscribers to that tag can react.
     */
    @Subscribe(tags = {@Tag("CarLinkerCancelNetTask_CancelSuccess")})
    public void getData(OnlySuccessModle s) {
        String s1="机动车业务撤销申请成功";
        ToastUtils.showShort(context,s1);
        RxBus.get().post("KEY_VEHICLE_REFURBISH",s1);
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero rows, so the adapter can be built before the list loads.
        return data == null ? 0 : data.size();
    }

    /**
     * The four views are looked up once per inflated row, so binding only sets text, backgrounds
     * and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_revise, tv_cancel, tv_num;
        LinearLayout ll_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.item);
            tv_cancel = (TextView) itemView.findViewById(R.id.tv_visa_cancel);
            tv_revise = (TextView) itemView.findViewById(R.id.tv_visa_revise);
            tv_num = (TextView) itemView.findViewById(R.id.tv_visa_num);
        }
    }
}
