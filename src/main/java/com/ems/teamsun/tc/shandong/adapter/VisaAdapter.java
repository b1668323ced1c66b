/*
 * Shows face-sign orders as rows from the item_visa layout, with the same three row actions as the
 * vehicle list. Tapping a row opens VisaViewSearchActivity, the cancel button runs VisaviewCancel,
 * and the revise button runs VisaviewSearchNetTask for AUDIT_RETREAT or CONFIRM_RETREAT orders.
 * The adapter registers with RxBus when it is built. A search result is turned into a saved
 * CarManagerFaceRequest before ReviseFaseIDActivity opens, and a cancel success gives a toast and
 * a KEY_VISA_REFURBISH post. The list field holds revisable positions until setData clears it.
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
import com.ems.teamsun.tc.shandong.activity.VisaViewSearchActivity;
import com.ems.teamsun.tc.shandong.carmag.ReviseFaseIDActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerFaceRequest;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.VisaviewListModel;
import com.ems.teamsun.tc.shandong.model.VisaviewSearchModle;
import com.ems.teamsun.tc.shandong.net.VisaviewCancel;
import com.ems.teamsun.tc.shandong.net.VisaviewSearchNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is untyped, so onBindViewHolder casts to MyViewHolder, the only holder created here.
 */
public class VisaAdapter extends RecyclerView.Adapter {
    private Context context;
    // positions of orders that were sent back and can be revised
    private List<Integer> list=new ArrayList<Integer>();
    private List<VisaviewListModel.ResponseBean.DataBean> data;

    /**
     * Registering here makes getSearchData and getData receive their tagged events as soon as the
     * adapter exists. Data may be null; it then shows zero rows.
     */
    public VisaAdapter(Context context, List<VisaviewListModel.ResponseBean.DataBean> data) {
        this.context = context;
        this.data = data;
        RxBus.get().register(this);
    }

    /**
     * Swaps the reference and forgets the revisable positions of the old rows. RecyclerView shows
     * the new rows after the caller calls one of the notify methods.
     */
    public void setData(List<VisaviewListModel.ResponseBean.DataBean> data) {
        this.data = data;
        list.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_visa, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        holder.tv_orderNo.setText(data.get(position).getOrderNo());
        // The status is captured once per bind and reused by the revise click below.
        final String status=data.get(position).getAuditStatus();
        if("AUDIT_RETREAT".equals(status)||"CONFIRM_RETREAT".equals(status)){
            holder.tv_revise.setBackgroundResource(R.drawable.shape_btn_normal);
            // The position is appended on each revisable bind. Only contains is ever asked, so
            // repeated copies give the same result.
            list.add(position);
        }
        // A position stays in list until setData replaces the rows, so every later bind of that
        // position keeps the normal background.
        if(list!=null){
            if(list.contains(position)){
                holder.tv_revise.setBackgroundResource(R.drawable.shape_btn_normal);
            }else{
                holder.tv_revise.setBackgroundResource(R.drawable.shape_btn_check);
            }
        }
        // The listeners call data.get(position) at click time, so they read the list most recently
        // set.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VisaViewSearchActivity.class);
                intent.putExtra("orderNo", data.get(position).getOrderNo());
                context.startActivity(intent);
            }
        });
        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new task is made per click, and its success arrives through getData below.
                VisaviewCancel visaviewCancel = new VisaviewCancel(context);
                visaviewCancel.setOrderNo(data.get(position).getOrderNo());
                visaviewCancel.execute();
            }
        });
        holder.tv_revise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The background and this test use the same two statuses; any other status shows a
                // toast that the order needs no change.
                if("AUDIT_RETREAT".equals(status)||"CONFIRM_RETREAT".equals(status)){
                    // The result does not return here; it arrives in getSearchData through the
                    // VisaviewSearchNetTask_searchSuccessOne tag.
                    VisaviewSearchNetTask visaviewSearchNetTask=new VisaviewSearchNetTask(context,1);
                    visaviewSearchNetTask.setOrderNo(data.get(position).getOrderNo());
                    visaviewSearchNetTask.execute();
                }else{
                    ToastUtils.showShort(context,"该订单不需要修改");
                }
            }
        });
    }

    /**
     * Copies ID card, signature, contact and delivery fields from the search result into a
     * CarManagerFaceRequest. Unlike the vehicle adapter, it copies no car licence. It saves the
     * request under KEY_SAVE_MODEL_FACE before starting ReviseFaseIDActivity.
     */
    @Subscribe(tags = {@Tag("VisaviewSearchNetTask_searchSuccessOne")})
    public void getSearchData(VisaviewSearchModle s) {
        CarManagerFaceRequest carManagerFaceRequest = new CarManagerFaceRequest();
        VisaviewSearchModle.ResponseBean.DataBean dataBean = s.getResponse().getData();
        carManagerFaceRequest.setIdCardBefore(dataBean.getIdCardBefore());
        carManagerFaceRequest.setIdCardBack(dataBean.getIdCardBack());
        carManagerFaceRequest.setClientSignature(dataBean.getClientSignature());
        carManagerFaceRequest.setOrderNo(dataBean.getOrderNo());
        carManagerFaceRequest.setIdCardNo(dataBean.getIdCardNo());
        carManagerFaceRequest.setIdCardName(dataBean.getIdCardName());
        carManagerFaceRequest.setIdCardSex(dataBean.getIdCardSex());
        carManagerFaceRequest.setMailBox(dataBean.getMailBox());
        carManagerFaceRequest.setIdCardBirthDate(dataBean.getIdCardBirthDate());
        carManagerFaceRequest.setIdCardRegisterAdrs(dataBean.getIdCardRegisterAdrs());
        carManagerFaceRequest.setIdCardExpiryStart(dataBean.getIdCardExpiryStart());
        carManagerFaceRequest.setIdCardExpiryEnd(dataBean.getIdCardExpiryEnd());
        carManagerFaceRequest.setMobilePhone(dataBean.getMobilePhone());
        carManagerFaceRequest.setFixPhone(dataBean.getFixPhone());
        carManagerFaceRequest.setReceiveDistCode(dataBean.getReceiveDistCode());
        carManagerFaceRequest.setReceiveAdrs(dataBean.getReceiveAdrs());
        MyApplication.saveModel("KEY_SAVE_MODEL_FACE", carManagerFaceRequest, null);
        Intent intent=new Intent(context, ReviseFaseIDActivity.class);
        context.startActivity(intent);
    }
    /**
     * Shows the face-sign cancellation success text and reposts it under KEY_VISA_REFURBISH for
     * subscribers to that tag.
     */
    @Subscribe(tags = {@Tag("VisaviewCancel_CancelSuccess")})
    public void getData(OnlySuccessModle s) {
        String s1="面签业务撤销申请成功";
        ToastUtils.showShort(context,s1);
        RxBus.get().post("KEY_VISA_REFURBISH",s1);
    }

    @Override
    public int getItemCount() {
        // Null data means zero rows, so the adapter can be created before the list loads.
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the four row views once per inflated row for reuse on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orderNo,tv_revise,tv_cancel;
        LinearLayout ll_item;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_orderNo = (TextView) itemView.findViewById(R.id.tv_visa_num);
            ll_item = (LinearLayout) itemView.findViewById(R.id.item);
            tv_cancel = (TextView) itemView.findViewById(R.id.tv_visa_cancel);
            tv_revise = (TextView) itemView.findViewById(R.id.tv_visa_revise);
        }
    }
}
