/*
 * Lists orders in item_visa rows, each showing its order number with actions to view details,
 * cancel, and revise a returned order. The constructor registers the adapter with RxBus so that
 * network task results reach its @Subscribe methods. A search result tagged
 * DriveLinkerSearchNetTask_SearchSuccessOne is copied into a CarManagerChangeCarRequest and saved
 * under KEY_SAVE_MODEL_CHANGE_CAR, and then ReviseChangeDriveIDActivity is started. A cancel
 * success shows a toast and posts KEY_DRIVING_REFURBISH so another subscriber can reload. The list
 * field records positions whose status allows revision and is updated as rows bind.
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
import com.ems.teamsun.tc.shandong.activity.DrivingChangeSearchActivity;
import com.ems.teamsun.tc.shandong.carmag.ReviseChangeDriveIDActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarRequest;
import com.ems.teamsun.tc.shandong.model.DriveLinkerListModel;
import com.ems.teamsun.tc.shandong.model.DriveLinkerSearchModel;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.net.DriveLinkerCancel;
import com.ems.teamsun.tc.shandong.net.DriveLinkerSearchNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

public class DrivingAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Read by index in both binding and click listeners; a null list makes getItemCount report
     * zero rows.
     */
    private List<DriveLinkerListModel.DataBean> data;
    /*记录被退回订单的位置*/
    private List<Integer> list = new ArrayList<>();


    public DrivingAdapter(Context context, List<DriveLinkerListModel.DataBean> data) {
        this.context = context;
        this.data = data;
        // Registering here lets getSearchData and getData receive posts on their tags; RxBus
        // delivers each tagged post to every registered subscriber of that tag.
        RxBus.get().register(this);
    }

    /**
     * Replaces only the order list; the positions held in list are updated only as each row is
     * rebound.
     */
    public void setData(List<DriveLinkerListModel.DataBean> data) {
        this.data = data;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_visa, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        // Declared final so the revise listener checks the status seen at bind time, not a later
        // one.
        final String status = data.get(position).getAuditStatus();
        // AUDIT_RETREAT and CONFIRM_RETREAT mark an order as revisable. Positions bound to any
        // other status are removed from list.
        if ("AUDIT_RETREAT".equals(status) || "CONFIRM_RETREAT".equals(status)) {
            holder.tv_revise.setBackgroundResource(R.drawable.shape_btn_normal);
            // The contains check keeps each position at most once; binding position 3 twice with
            // AUDIT_RETREAT leaves a single 3.
            if (!list.contains(position)) {
                list.add(position);
            }
        } else {
            // Boxing selects remove(Object) rather than remove(int index); with list [5],
            // remove(5) as an int would throw IndexOutOfBoundsException, while this call removes
            // the value 5.
            list.remove(Integer.valueOf(position));
        }
        // After the block above, list contains position exactly when the status is a retreat
        // status, so those rows get shape_btn_normal and all others get shape_btn_check.
        if (list != null) {
            if (list.contains(position)) {
                holder.tv_revise.setBackgroundResource(R.drawable.shape_btn_normal);

            } else {
                holder.tv_revise.setBackgroundResource(R.drawable.shape_btn_check);
            }
        }
        holder.tv_num.setText(data.get(position).getOrderNo());

        //查看订单详情
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives only the order number.
                Intent intent = new Intent(context, DrivingChangeSearchActivity.class);
                intent.putExtra("orderNo", data.get(position).getOrderNo());
                context.startActivity(intent);
            }
        });

        //取消申请
        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new task is made per click; its success arrives later through the
                // DriveLinkerCancel_CancelSuccess tag handled by getData.
                DriveLinkerCancel driveLinkerCancel = new DriveLinkerCancel(context);
                driveLinkerCancel.setOrderNo(data.get(position).getOrderNo());
                driveLinkerCancel.execute();
            }
        });


        //修改被退回的订单
        holder.tv_revise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("AUDIT_RETREAT".equals(status) || "CONFIRM_RETREAT".equals(status)) {
                    // The search result comes back through the
                    // DriveLinkerSearchNetTask_SearchSuccessOne tag, and getSearchData turns it
                    // into the revision screen.
                    DriveLinkerSearchNetTask task = new DriveLinkerSearchNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.execute();
                } else {
                    // Rows with any other status only show a toast and send no request.
                    ToastUtils.showShort(context, "该订单不需要修改");
                }
            }
        });
    }

    @Subscribe(tags = {@Tag("DriveLinkerSearchNetTask_SearchSuccessOne")})
    public void getSearchData(DriveLinkerSearchModel bean) {
        CarManagerChangeCarRequest carManagerChangeCarRequest = new CarManagerChangeCarRequest();
        // If the result has no data bean, the first getter call throws a NullPointerException.
        DriveLinkerSearchModel.DataBean requestBean = bean.getData();
        carManagerChangeCarRequest.setIdCardBefore(requestBean.getIdCardBefore());
        carManagerChangeCarRequest.setIdCardBack(requestBean.getIdCardBack());
        carManagerChangeCarRequest.setClientSignature(requestBean.getClientSignature());
        carManagerChangeCarRequest.setOrderNo(requestBean.getOrderNo());
        carManagerChangeCarRequest.setIdCardNo(requestBean.getIdCardNo());
        carManagerChangeCarRequest.setIdCardName(requestBean.getIdCardName());
        carManagerChangeCarRequest.setIdCardSex(requestBean.getIdCardSex());
        carManagerChangeCarRequest.setMailBox(requestBean.getMailBox());
        carManagerChangeCarRequest.setIdCardBirthDate(requestBean.getIdCardBirthDate());
        carManagerChangeCarRequest.setIdCardRegisterAdrs(requestBean.getIdCardRegisterAdrs());
        carManagerChangeCarRequest.setIdCardExpiryStart(requestBean.getIdCardExpiryStart());
        carManagerChangeCarRequest.setIdCardExpiryEnd(requestBean.getIdCardExpiryEnd());
        carManagerChangeCarRequest.setMobilePhone(requestBean.getMobilePhone());
        carManagerChangeCarRequest.setFixPhone(requestBean.getFixPhone());
        carManagerChangeCarRequest.setReceiveDistCode(requestBean.getReceiveDistCode());
        carManagerChangeCarRequest.setReceiveAdrs(requestBean.getReceiveAdrs());
        carManagerChangeCarRequest.setDriveLicense(requestBean.getDriveLicense());

        MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", carManagerChangeCarRequest, null);
        Intent intent = new Intent(context, ReviseChangeDriveIDActivity.class);
        context.startActivity(intent);
    }

    //刷新
    @Subscribe(tags = {@Tag("DriveLinkerCancel_CancelSuccess")})
    public void getData(OnlySuccessModle success) {
        // The same toast text is posted as the refresh payload, and the OnlySuccessModle argument
        // is not read.
        String msg = "行驶证业务撤销申请成功";
        ToastUtils.showShort(context, msg);
        // Subscribers to KEY_DRIVING_REFURBISH receive the message string and can reload the list.
        RxBus.get().post("KEY_DRIVING_REFURBISH", msg);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Fields are package-visible and looked up once per inflated item_visa row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cancel;
        TextView tv_revise;
        TextView tv_num;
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
