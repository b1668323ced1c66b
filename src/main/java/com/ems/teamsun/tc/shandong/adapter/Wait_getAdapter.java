/*
 * Lists orders as RecyclerView rows and turns each row's buttons and row tap into network tasks or
 * screen launches, chosen by the order's type name. A row tap or the revise button starts a
 * per-type search task. Results delivered to the tagged RxBus handlers are routed by the shared
 * isDetailed flag, which a row tap sets and revise clears: the result either opens a detail
 * screen, or is copied into a request object saved through MyApplication before an edit screen
 * starts. The confirm button starts a per-type confirm task, and the confirm success handlers show
 * a toast and post a refresh event.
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
import com.ems.teamsun.tc.shandong.activity.DrivingUseActivity;
import com.ems.teamsun.tc.shandong.activity.OrderSearchWaitGetActivity;
import com.ems.teamsun.tc.shandong.activity.Order_LookResultActivity;
import com.ems.teamsun.tc.shandong.activity.Order_MakeUpActivity;
import com.ems.teamsun.tc.shandong.activity.Order_ReviceActivity;
import com.ems.teamsun.tc.shandong.carmag.ReceiveResidenceActivity;
import com.ems.teamsun.tc.shandong.model.AllOrderListModel;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarliceselRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerDamageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerExpirationRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerInspectionRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerLossRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerOverageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerRenewalRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplaceCarlicenseRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplacePlateRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerTemporaryRequest;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.OrderSearchModel;
import com.ems.teamsun.tc.shandong.model.SixYearSearchModel;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverBodyRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverCheckRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverInfoRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverPayReuest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverSafeRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerPostPoneChangRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerShiftToChangeRequest;
import com.ems.teamsun.tc.shandong.net.ChangecarlicenseConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.ChangecarlicenseSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ChangelicenseplateConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.ChangelicenseplateSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverBodyConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverBodySearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverCheckConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverCheckSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDamageConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDamageSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDelayConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDelaySearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverExpirationConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverExpirationSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverInfoConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverInfoSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverLossConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverLossSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverOverageConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverOverageSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverRollinConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverRollinSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverSafeConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverSafeSearchNetTask;
import com.ems.teamsun.tc.shandong.net.OrderConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.OrderSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacecarlicenseConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacecarlicenseSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacelicenseplateConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacelicenseplateSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacequalifymarkConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacequalifymarkSearchNetTask;
import com.ems.teamsun.tc.shandong.net.SubPayConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.SubPaySearchNetTask;
import com.ems.teamsun.tc.shandong.net.TempLicenseConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.TempLicenseSearchNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

public class Wait_getAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied. Click listeners capture an index at bind time and read it
     * against whatever list this field holds at click time. A null value is allowed and
     * getItemCount reports it as zero rows.
     */
    private List<AllOrderListModel.ResponseBean.DataBean> data;
    /**
     * Used to inflate rows, build tasks, show toasts and start activities. None of the Intents
     * built here add FLAG_ACTIVITY_NEW_TASK, so the launches rely on this being an Activity
     * context; from a non-Activity context, Android requires that flag for startActivity.
     */
    private Context context;
    /**
     * Shared by the make-up, look and revise launches. Each path assigns a fresh Intent right
     * before starting it, so no extras from an earlier launch carry over. The detail branches of
     * the bus handlers declare a local Intent that shadows this field and leaves it untouched.
     */
    private Intent intent = null;
    private int TYPE_NO_MAKE_UP = 1;
    private int TYPE_MAKE_UP = 2;
    /**
     * Rebuilt as empty lists at the start of every bind and used only within that bind. listXg
     * receives the row's position when its status allows revising, and listBl when the status asks
     * for a make-up entry. The contains check that follows then picks the matching button
     * background.
     */
    private List<Integer> listXg, listBl;
    /**
     * Carries the six-year search result from getDataSuccess1 into setCarManagerSIxYearData. The
     * helper reads the order number and every non-image field from it, so it has to be assigned
     * before the helper runs; otherwise the helper would read an earlier result or null.
     */
    private SixYearSearchModel mModel;
    /**
     * The first five hold image values from the six-year search result; getDataSuccess1 fills them
     * and setCarManagerSIxYearData reads them. orderNo and orderTypeName record the last clicked
     * row. A row tap sets both, but a revise click sets only orderNo. After a revise click,
     * orderTypeName therefore still names the type from an earlier row tap, or stays null if there
     * was none.
     */
    private String idCardBefore, idCardBack, signature, drivingLicense, insuranceAcs, orderNo, orderTypeName;
    /**
     * True means the next search result opens the read-only detail screen; false means it feeds
     * the revise flow. One flag covers all rows and all eighteen order types. Example: tap row A,
     * then row B, before either result arrives. The first result back finds true, opens details
     * and clears the flag, so the second result finds false and takes the revise path. Both
     * results also see B's orderNo.
     */
    private boolean isDetailed;
    /**
     * Payload sent with KEY_GET_REFURBISH by every confirm success handler. The same string goes
     * out whichever order type was confirmed, so a receiver cannot tell the types apart from it.
     */
    private String text = "确认签收成功";

    /**
     * Stores both references without copying or checking them. A null list is accepted and simply
     * shows as an empty list.
     */
    public Wait_getAdapter(Context context, List<AllOrderListModel.ResponseBean.DataBean> data) {
        this.data = data;
        this.context = context;
    }

    /**
     * Only swaps the reference. Rows already bound keep their texts, backgrounds and listeners,
     * including the captured positions and statuses, until the caller notifies the adapter and
     * RecyclerView binds them again.
     */
    public void setData(List<AllOrderListModel.ResponseBean.DataBean> data) {
        this.data = data;
    }

    /**
     * viewType is ignored, so every row uses item_order_wait_get. Inflating with the parent and
     * attachToRoot false lets the inflater apply the parent's layout params while RecyclerView
     * adds the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder does all view lookups once here, so onBindViewHolder only sets values and
        // listeners on cached views.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_wait_get, parent, false));
        return holder;
    }

    /**
     * Fills the row from the item at position and installs five click listeners. position and
     * auditStatus are captured as finals. The status checks inside the listeners therefore use the
     * bind-time status, while data.get(position) is read at click time; if the list changes
     * without a rebind, the two can disagree.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Creating the lists fresh on each bind means a position recorded for one row never
        // affects another row's colors. The clear calls below empty them again once the row is
        // styled.
        listXg = new ArrayList<Integer>();
        listBl = new ArrayList<Integer>();
        // The cast relies on onCreateViewHolder, which only creates MyViewHolder instances.
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        // Read once per bind and shared by the background choice and by the revise and make-up
        // listeners, which test this captured value rather than re-reading the item.
        final String auditStatus = data.get(position).getAuditStatus();
        //如果是审核退拍，就是可修改状态
        if ("AUDIT_RETREAT".equals(auditStatus) || "CONFIRM_RETREAT".equals(auditStatus)) {
            // Example: a row at position 4 with CONFIRM_RETREAT adds 4, contains(4) below is true,
            // the revise button gets shape_btn_normal and the list is emptied. A row with any
            // other status, null included, leaves the list empty and gets shape_btn_check.
            listXg.add(position);
        }
        if (listXg != null) {
            if (listXg.contains(position)) {
                // The normal shape marks revise as available for this row and the check shape
                // marks it as not. The click handler tests the status again and never looks at the
                // background.
                holder.tv_revise.setBackgroundResource(R.drawable.shape_btn_normal);
                listXg.clear();
            } else {
                holder.tv_revise.setBackgroundResource(R.drawable.shape_btn_check);
            }
        }
        //去修改页面的点击事件
        holder.tv_revise.setOnClickListener(new View.OnClickListener() {
            // Only the two retreat statuses start the revise flow; any other status just shows a
            // toast. Each branch starts the same search task class, with the same constructor
            // argument 5, that a row tap starts for that type. A later result from revising
            // therefore looks the same as one from viewing details, and isDetailed alone tells the
            // handlers apart.
            @Override
            public void onClick(View v) {
                if ("AUDIT_RETREAT".equals(auditStatus) || "CONFIRM_RETREAT".equals(auditStatus)) {
                    // This writes the same shared orderNo that the handlers below put into every
                    // request. isDetailed is cleared on this path, so the result goes to the
                    // revise branch.
                    orderNo = data.get(position).getOrderNo();
                    isDetailed = false;
                    // The six-year branch is the only one here without a toast. It and the next
                    // five branches send only the order number. The driver, temporary-plate and
                    // exam-fee branches after them also pass the row's user name.
                    if ("6年免检业务".equals(data.get(position).getOrderTypeName())) {
                        // The task receives the order number but this listener never reads a
                        // result. Any result later delivered to the tagged handlers below is
                        // routed by isDetailed, which this click has just cleared.
                        OrderSearchNetTask netTask = new OrderSearchNetTask(context, 5);
                        netTask.setOrderNo(orderNo);
                        netTask.execute();
                    } else if ("补领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
                        // The order number is handed to the task now. Because the String reference
                        // is passed by value, a later click that reassigns the orderNo field does
                        // not change what this task sends.
                        ReplacelicenseplateSearchNetTask task = new ReplacelicenseplateSearchNetTask(context, 5);
                        task.setOrderNo(orderNo);
                        task.execute();
                        // The toast appears right after execute and before any reply. It tells the
                        // user which type's revise was started, not that the search succeeded.
                        ToastUtils.showShort(context, "补领机动车号牌业务修改");
                    } else if ("换领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
                        ChangelicenseplateSearchNetTask task = new ChangelicenseplateSearchNetTask(context, 5);
                        task.setOrderNo(orderNo);
                        task.execute();
                        ToastUtils.showShort(context, "换领机动车号牌业务修改");
                    } else if ("补领检验合格标志业务".equals(data.get(position).getOrderTypeName())) {
                        ReplacequalifymarkSearchNetTask task = new ReplacequalifymarkSearchNetTask(context, 5);
                        task.setOrderNo(orderNo);
                        task.execute();
                        ToastUtils.showShort(context, "补领检验合格标志业务修改");
                    } else if ("补领机动车行驶证业务".equals(data.get(position).getOrderTypeName())) {
                        ReplacecarlicenseSearchNetTask task = new ReplacecarlicenseSearchNetTask(context, 5);
                        task.setOrderNo(orderNo);
                        task.execute();
                        ToastUtils.showShort(context, "补领机动车行驶证业务修改");
                    } else if ("换领机动车行驶证业务".equals(data.get(position).getOrderTypeName())) {
                        ChangecarlicenseSearchNetTask task = new ChangecarlicenseSearchNetTask(context, 5);
                        task.setOrderNo(orderNo);
                        task.execute();
                        ToastUtils.showShort(context, "换领机动车行驶证业务修改");
                    } else if ("驾驶证业务-遗失补证".equals(data.get(position).getOrderTypeName())) {
                        // From this branch on, each task also receives the row's user name, read
                        // directly from the list rather than from a shared field.
                        DriverLossSearchNetTask task = new DriverLossSearchNetTask(context, 5);
                        task.setOrderNo(orderNo);
                        // Example: revising a row of type 驾驶证业务-遗失补证 with status AUDIT_RETREAT
                        // sets orderNo, clears isDetailed and starts a DriverLossSearchNetTask
                        // with that number and the row's user name. If getDataSuccess7 then
                        // receives a result, it builds a CarManagerLossRequest and opens
                        // ReceiveResidenceActivity with type f.
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-遗失补证业务修改");
                    } else if ("驾驶证业务-损毁换证".equals(data.get(position).getOrderTypeName())) {
                        DriverDamageSearchNetTask task = new DriverDamageSearchNetTask(context, 5);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-损毁换证业务修改");
                    } else if ("驾驶证业务-期满换证".equals(data.get(position).getOrderTypeName())) {
                        DriverExpirationSearchNetTask task = new DriverExpirationSearchNetTask(context, 5);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-期满换证业务修改");
                    } else if ("驾驶证业务-超龄换证".equals(data.get(position).getOrderTypeName())) {
                        DriverOverageSearchNetTask task = new DriverOverageSearchNetTask(context, 5);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-超龄换证业务修改");
                    } else if ("车管所业务-核发新车临时牌照".equals(data.get(position).getOrderTypeName())) {
                        // The temporary-plate type sits among the driver types and, like them,
                        // sends the user name along with the order number.
                        TempLicenseSearchNetTask task = new TempLicenseSearchNetTask(context, 5);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "车管所业务-核发新车临时牌照业务修改");
                    } else if ("驾驶证业务-转入换证".equals(data.get(position).getOrderTypeName())) {
                        DriverRollinSearchNetTask task = new DriverRollinSearchNetTask(context, 5);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-转入换证业务修改");
                    } else if ("驾驶证业务-延期换证".equals(data.get(position).getOrderTypeName())) {
                        DriverDelaySearchNetTask task = new DriverDelaySearchNetTask(context, 5);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-延期换证业务修改");
                    } else if ("驾驶证业务-延期审验".equals(data.get(position).getOrderTypeName())) {
                        DriverCheckSearchNetTask task = new DriverCheckSearchNetTask(context, 5);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-延期审验业务修改");
                    } else if ("驾驶证业务-延期提交身体条件".equals(data.get(position).getOrderTypeName())) {
                        DriverBodySearchNetTask task = new DriverBodySearchNetTask(context, 5);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-延期提交身体条件业务修改");
                    } else if ("驾驶证业务-开具驾驶人个人信息".equals(data.get(position).getOrderTypeName())) {
                        DriverInfoSearchNetTask task = new DriverInfoSearchNetTask(context, 5);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-开具驾驶人个人信息业务修改");
                    } else if ("驾驶证业务-开具驾驶人安全信用".equals(data.get(position).getOrderTypeName())) {
                        DriverSafeSearchNetTask task = new DriverSafeSearchNetTask(context, 5);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-开具驾驶人安全信用业务修改");
                    } else if ("驾驶人缴纳考试补考费各科目费用".equals(data.get(position).getOrderTypeName())) {
                        // Last branch, and there is no final else. An order whose type name
                        // matches none of these literals, or is null, starts no task and shows no
                        // toast, even though orderNo and isDetailed were already changed above.
                        SubPaySearchNetTask task = new SubPaySearchNetTask(context, 5);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶人缴纳考试补考费各科目费用修改");
                    }
                } else {
                    // Reached for every status other than the two retreat values. Because equals
                    // is called on the literal, a null status also lands here without throwing.
                    ToastUtils.showShort(context, "该订单不需要修改");
                }
            }
        });
        //只有6年免检业务才显示补录按钮
        if ("6年免检业务".equals(data.get(position).getOrderTypeName())) {
            // Visible only for the six-year type. The background chosen below is set whether or
            // not the button is shown, so a hidden button still gets one.
            holder.tv_make_up.setVisibility(View.VISIBLE);
        } else {//其他情况下不显示，需要隐藏
            // GONE rather than INVISIBLE, so the hidden button takes no space in the row.
            holder.tv_make_up.setVisibility(View.GONE);
        }

        if ("CONFIRM_REPLENISH".equals(auditStatus)) {
            // Example: a six-year row at position 2 with CONFIRM_REPLENISH adds 2, so the make-up
            // button is shown with shape_btn_normal and the list is cleared. The same status on
            // another type also sets the normal background, but that button stays gone.
            listBl.add(position);
        }

        //根据是否需要补录设置补录按钮背景
        if (listBl != null) {
            // As with listXg, a fresh list per bind makes this test true exactly when this row's
            // status was CONFIRM_REPLENISH.
            if (listBl.contains(position)) {
                holder.tv_make_up.setBackgroundResource(R.drawable.shape_btn_normal);
                listBl.clear();
            } else {
                holder.tv_make_up.setBackgroundResource(R.drawable.shape_btn_check);
            }
        }

        // The click re-checks the bind-time status, and only CONFIRM_REPLENISH opens the make-up
        // screen. It does not touch isDetailed or the shared orderNo, so it cannot change how a
        // pending search result is routed.
        holder.tv_make_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("CONFIRM_REPLENISH".equals(auditStatus)) {
                    intent = new Intent(context, Order_MakeUpActivity.class);
                    // The order number is read from the row at click time and is the only extra
                    // the make-up screen receives.
                    intent.putExtra("orderNo", data.get(position).getOrderNo());
                    context.startActivity(intent);
                } else {
                    // Any other status, null included, only gets a toast; no task or screen is
                    // started.
                    ToastUtils.showShort(context, "该订单不需要补录");
                }

            }
        });
        // Set on every bind so that a recycled holder never shows the previous row's title, number
        // or date.
        holder.tv_get_title.setText(data.get(position).getOrderTypeName());
        holder.tv_get_num.setText(data.get(position).getOrderNo());
        holder.tv_time.setText(data.get(position).getCreateDate());
        // Records the clicked type and number in the shared fields, sets isDetailed and starts the
        // matching search task. A result arriving while isDetailed is still true opens
        // OrderSearchWaitGetActivity with these two fields as extras. They are therefore assigned
        // before the task starts, so they are in place by the time any result arrives.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the revise listener, this one stores the type name in a field so the
                // result handlers can pass it on. The comparisons below use the field, which at
                // this moment equals the row's value.
                orderTypeName = data.get(position).getOrderTypeName();
                orderNo = data.get(position).getOrderNo();
                // The flag is set before the order type is checked. For a type name that matches
                // no branch, no task starts, and the flag stays true until some later search
                // result arrives or a revise click clears it.
                isDetailed = true;
                // The same eighteen type names as the revise listener, with the same task classes,
                // constructor argument and user-name rule, but no toasts.
                if ("6年免检业务".equals(orderTypeName)) {
                    // The six-year search is the only branch whose result handler receives a
                    // SixYearSearchModel; every other type's handler below takes an
                    // OrderSearchModel.
                    OrderSearchNetTask netTask = new OrderSearchNetTask(context, 5);
                    netTask.setOrderNo(orderNo);
                    netTask.execute();
                } else if ("补领机动车号牌业务".equals(orderTypeName)) {
                    ReplacelicenseplateSearchNetTask task = new ReplacelicenseplateSearchNetTask(context, 5);
                    task.setOrderNo(orderNo);
                    task.execute();
                } else if ("换领机动车号牌业务".equals(orderTypeName)) {
                    ChangelicenseplateSearchNetTask task = new ChangelicenseplateSearchNetTask(context, 5);
                    task.setOrderNo(orderNo);
                    task.execute();
                } else if ("补领检验合格标志业务".equals(orderTypeName)) {
                    ReplacequalifymarkSearchNetTask task = new ReplacequalifymarkSearchNetTask(context, 5);
                    task.setOrderNo(orderNo);
                    task.execute();
                } else if ("补领机动车行驶证业务".equals(orderTypeName)) {
                    ReplacecarlicenseSearchNetTask task = new ReplacecarlicenseSearchNetTask(context, 5);
                    task.setOrderNo(orderNo);
                    task.execute();
                } else if ("换领机动车行驶证业务".equals(orderTypeName)) {
                    ChangecarlicenseSearchNetTask task = new ChangecarlicenseSearchNetTask(context, 5);
                    task.setOrderNo(orderNo);
                    task.execute();
                } else if ("驾驶证业务-遗失补证".equals(orderTypeName)) {
                    DriverLossSearchNetTask task = new DriverLossSearchNetTask(context, 5);
                    task.setOrderNo(orderNo);
                    // Example: tapping a row of type 驾驶证业务-遗失补证 stores its number and type, sets
                    // isDetailed and starts a DriverLossSearchNetTask with the number and user
                    // name. If getDataSuccess7 then receives a result, it clears the flag and
                    // opens the detail screen instead of building a request.
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-损毁换证".equals(orderTypeName)) {
                    DriverDamageSearchNetTask task = new DriverDamageSearchNetTask(context, 5);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-期满换证".equals(orderTypeName)) {
                    DriverExpirationSearchNetTask task = new DriverExpirationSearchNetTask(context, 5);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-超龄换证".equals(orderTypeName)) {
                    DriverOverageSearchNetTask task = new DriverOverageSearchNetTask(context, 5);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("车管所业务-核发新车临时牌照".equals(orderTypeName)) {
                    TempLicenseSearchNetTask task = new TempLicenseSearchNetTask(context, 5);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-转入换证".equals(orderTypeName)) {
                    DriverRollinSearchNetTask task = new DriverRollinSearchNetTask(context, 5);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-延期换证".equals(orderTypeName)) {
                    DriverDelaySearchNetTask task = new DriverDelaySearchNetTask(context, 5);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-延期审验".equals(orderTypeName)) {
                    DriverCheckSearchNetTask task = new DriverCheckSearchNetTask(context, 5);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-延期提交身体条件".equals(orderTypeName)) {
                    DriverBodySearchNetTask task = new DriverBodySearchNetTask(context, 5);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-开具驾驶人个人信息".equals(orderTypeName)) {
                    DriverInfoSearchNetTask task = new DriverInfoSearchNetTask(context, 5);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-开具驾驶人安全信用".equals(orderTypeName)) {
                    DriverSafeSearchNetTask task = new DriverSafeSearchNetTask(context, 5);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶人缴纳考试补考费各科目费用".equals(orderTypeName)) {
                    SubPaySearchNetTask task = new SubPaySearchNetTask(context, 5);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                }
            }
        });

        //确认签收
        holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
            // Reads the order number and user name straight from the row at click time and uses no
            // shared field. Confirming therefore never changes isDetailed, orderNo or
            // orderTypeName, and cannot reroute a pending search result. Unlike revise and
            // make-up, it does not check auditStatus, so a confirm task is started for any status.
            @Override
            public void onClick(View v) {
                // A type name matching none of the branches, or null, falls through every test.
                // Nothing is started and no toast is shown.
                if ("6年免检业务".equals(data.get(position).getOrderTypeName())) {
                    // The six-year confirm task receives 2 as its second constructor argument;
                    // every other type's confirm task below receives 1.
                    OrderConfirmNetTask netTask = new OrderConfirmNetTask(context, 2);
                    netTask.setOrderNo(data.get(position).getOrderNo());
                    netTask.setUserName(data.get(position).getUserName());
                    netTask.execute();
                } else if ("补领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
                    // Every confirm branch, including the plate, mark and vehicle-license types,
                    // sends the user name along with the order number. Their search tasks, by
                    // contrast, get only the order number for the first six types.
                    ReplacelicenseplateConfirmNetTask task = new ReplacelicenseplateConfirmNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("换领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
                    ChangelicenseplateConfirmNetTask task = new ChangelicenseplateConfirmNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("补领检验合格标志业务".equals(data.get(position).getOrderTypeName())) {
                    ReplacequalifymarkConfirmNetTask task = new ReplacequalifymarkConfirmNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("补领机动车行驶证业务".equals(data.get(position).getOrderTypeName())) {
                    ReplacecarlicenseConfirmNetTask task = new ReplacecarlicenseConfirmNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("换领机动车行驶证业务".equals(data.get(position).getOrderTypeName())) {
                    ChangecarlicenseConfirmNetTask task = new ChangecarlicenseConfirmNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-遗失补证".equals(data.get(position).getOrderTypeName())) {
                    DriverLossConfirmNetTask task = new DriverLossConfirmNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-损毁换证".equals(data.get(position).getOrderTypeName())) {
                    DriverDamageConfirmNetTask task = new DriverDamageConfirmNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-期满换证".equals(data.get(position).getOrderTypeName())) {
                    DriverExpirationConfirmNetTask task = new DriverExpirationConfirmNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-超龄换证".equals(data.get(position).getOrderTypeName())) {
                    DriverOverageConfirmNetTask task = new DriverOverageConfirmNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("车管所业务-核发新车临时牌照".equals(data.get(position).getOrderTypeName())) {
                    TempLicenseConfirmNetTask task = new TempLicenseConfirmNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-转入换证".equals(data.get(position).getOrderTypeName())) {
                    DriverRollinConfirmNetTask task = new DriverRollinConfirmNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-延期换证".equals(data.get(position).getOrderTypeName())) {
                    DriverDelayConfirmNetTask task = new DriverDelayConfirmNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-延期审验".equals(data.get(position).getOrderTypeName())) {
                    DriverCheckConfirmNetTask task = new DriverCheckConfirmNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-延期提交身体条件".equals(data.get(position).getOrderTypeName())) {
                    DriverBodyConfirmNetTask task = new DriverBodyConfirmNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-开具驾驶人个人信息".equals(data.get(position).getOrderTypeName())) {
                    DriverInfoConfirmNetTask task = new DriverInfoConfirmNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-开具驾驶人安全信用".equals(data.get(position).getOrderTypeName())) {
                    DriverSafeConfirmNetTask task = new DriverSafeConfirmNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶人缴纳考试补考费各科目费用".equals(data.get(position).getOrderTypeName())) {
                    SubPayConfirmNetTask task = new SubPayConfirmNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                }
            }
        });

        //查看结果
        holder.tv_look.setOnClickListener(new View.OnClickListener() {
            // Opens the result screen for any row, regardless of status or type, passing only the
            // row's order number read at click time.
            @Override
            public void onClick(View v) {
                intent = new Intent(context, Order_LookResultActivity.class);
                intent.putExtra("orderNo", data.get(position).getOrderNo());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Takes six-year search results arriving on this tag. After a row tap, the model goes to
     * OrderSearchWaitGetActivity under the six extra together with orderNo and orderTypeName.
     * After a revise click, its image values are copied into the five string fields and
     * setCarManagerSIxYearData builds and saves the edit request.
     */
    @Subscribe(tags = {@Tag("OrderNumberNetTask_modifySuccess")})
    public void getDataSuccess1(SixYearSearchModel model) {
        // The flag is cleared before the launch. The next result, for whatever row, then takes the
        // revise path unless another row tap sets the flag again.
        if (isDetailed) {
            isDetailed = false;
            // Passing the model through putExtra compiles only because SixYearSearchModel is one
            // of the types Intent extras accept, such as Serializable or Parcelable. The same
            // holds for OrderSearchModel in the handlers below.
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("six", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            // Stored first because the helper reads every non-image field from mModel. This branch
            // calls getResponse().getData() five times and requires both to be non-null.
            mModel = model;
            idCardBefore = model.getResponse().getData().getIdCardBefore();
            idCardBack = model.getResponse().getData().getIdCardBack();
            signature = model.getResponse().getData().getClientSignature();
            drivingLicense = model.getResponse().getData().getDrivingLicense();
            insuranceAcs = model.getResponse().getData().getInsuranceAcs();

            // Must run after the assignments above. The helper reads the five fields and mModel,
            // and called earlier it would send values left over from a previous result.
            setCarManagerSIxYearData();
        }
    }

    /**
     * Copies the image values from the five fields and the rest from mModel into a new
     * CarManagerSixYearRequest. It saves the request through MyApplication.saveModel under
     * KEY_SAVE_MODEL_SIXYEAR, then starts Order_ReviceActivity with no extras. Unlike the other
     * types' revise paths, it opens Order_ReviceActivity rather than ReceiveResidenceActivity and
     * sets no type letter.
     */
    private void setCarManagerSIxYearData() {
        CarManagerSixYearRequest carManagerSixYearRequest = new CarManagerSixYearRequest();
        carManagerSixYearRequest.setIdCardBeforeNo(idCardBefore);
        carManagerSixYearRequest.setIdCardBackNo(idCardBack);
        carManagerSixYearRequest.setSignatureNo(signature);
        carManagerSixYearRequest.setDrivingLicenseNo(drivingLicense);
        carManagerSixYearRequest.setInsuranceAcsNo(insuranceAcs);
        // The order number here comes from the search result, not from the shared orderNo field.
        // Even if another click changed orderNo while the search was running, the request keeps
        // the number the response carried.
        carManagerSixYearRequest.setOrderNo(mModel.getResponse().getData().getOrderNo());
        carManagerSixYearRequest.setUserName(mModel.getResponse().getData().getUserName());
        carManagerSixYearRequest.setIdCardNo(mModel.getResponse().getData().getIdCardNo());
        carManagerSixYearRequest.setIdCardName(mModel.getResponse().getData().getIdCardName());
        carManagerSixYearRequest.setIdCardSex(mModel.getResponse().getData().getIdCardSex());
        carManagerSixYearRequest.setIdCardBirthDate(mModel.getResponse().getData().getIdCardBirthDate());
        carManagerSixYearRequest.setIdCardRegisterAdrs(mModel.getResponse().getData().getIdCardRegisterAdrs());
        carManagerSixYearRequest.setIdCardExpiryStart(mModel.getResponse().getData().getIdCardExpiryStart());
        carManagerSixYearRequest.setIdCardExpiryEnd(mModel.getResponse().getData().getIdCardExpiryEnd());
        carManagerSixYearRequest.setMobilePhone(mModel.getResponse().getData().getMobilePhone());
        carManagerSixYearRequest.setFixPhone(mModel.getResponse().getData().getFixPhone());
        carManagerSixYearRequest.setMailBox(mModel.getResponse().getData().getMailBox());
        carManagerSixYearRequest.setLicensePlateType(mModel.getResponse().getData().getLicensePlateType());
        carManagerSixYearRequest.setLicensePlateNo(mModel.getResponse().getData().getLicensePlateNo());
        carManagerSixYearRequest.setSendLinker(mModel.getResponse().getData().getSendLinker());
        carManagerSixYearRequest.setSendLinkMobile(mModel.getResponse().getData().getSendLinkMobile());
        // Response and request names differ here: getSendAddr feeds setSendtAddr and
        // getReceiveAddr feeds setReceivetAddr, so a rename on either side has to be matched in
        // this mapping.
        carManagerSixYearRequest.setSendtAddr(mModel.getResponse().getData().getSendAddr());
        carManagerSixYearRequest.setReceiveLinker(mModel.getResponse().getData().getReceiveLinker());
        carManagerSixYearRequest.setReceiveLinkMobile(mModel.getResponse().getData().getReceiveLinkMobile());
        carManagerSixYearRequest.setReceivetAddr(mModel.getResponse().getData().getReceiveAddr());
        carManagerSixYearRequest.setAgentName(mModel.getResponse().getData().getAgentName());
        carManagerSixYearRequest.setAgentMobilePhone(mModel.getResponse().getData().getAgentMobilePhone());
        carManagerSixYearRequest.setReceivetAddr(mModel.getResponse().getData().getReceiveAddr());
        carManagerSixYearRequest.setSendtAddr(mModel.getResponse().getData().getSendAddr());
        carManagerSixYearRequest.setReceiveDistCode(mModel.getResponse().getData().getReceiveDistCode());
        carManagerSixYearRequest.setSendDistCode(mModel.getResponse().getData().getSendDistCode());
        // Saved before the activity starts, with null as the third argument like every saveModel
        // call in this adapter. The screen started next receives no extras from this method.
        MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR", carManagerSixYearRequest, null);
        intent = new Intent(context, Order_ReviceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Handles replace-plate search results on this tag, routed the same way as getDataSuccess1,
     * except that the detail screen receives the model under the other extra. On the revise path,
     * the response is copied into a CarManagerReplacePlateRequest, saved under
     * KEY_SAVE_MODEL_REPLACE, and ReceiveResidenceActivity starts with type a. Each later handler
     * follows this shape with its own request class, save key and type letter, b through q.
     */
    @Subscribe(tags = {@Tag("ReplacelicenseplateSearch_Success_5")})
    public void getDataSuccess2(OrderSearchModel model) {
        if (isDetailed) {
            isDetailed = false;
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("other", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            // The local variable is named carManagerSixYearRequest in every handler, whatever
            // request class it actually holds.
            CarManagerReplacePlateRequest carManagerSixYearRequest = new CarManagerReplacePlateRequest();
            carManagerSixYearRequest.setIdCardBefore(model.getResponse().getData().getIdCardBefore());
            carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());
            carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());
            // Names differ between response and request: the resident images go to the permit
            // setters, getClientSignature to setSignImg, getReceiveMobilePhone to
            // setReceiveLinkMobile and getReceiveAdrs to setReceivetAddr. Renaming a model field
            // means updating each handler that copies it.
            carManagerSixYearRequest.setPermitBefore(model.getResponse().getData().getResidentBefore());
            carManagerSixYearRequest.setGetPermitBack(model.getResponse().getData().getResidentBack());
            // Taken from the shared field, that is, the last clicked row, not from the response.
            // If the user taps another row between starting the search and this result arriving,
            // that row's number goes on the request. The same holds for every handler below.
            carManagerSixYearRequest.setOrderNo(orderNo);
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setLicensePlateType(model.getResponse().getData().getLicensePlateType());
            carManagerSixYearRequest.setLicensePlateNo(model.getResponse().getData().getLicensePlateNo());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveLinkMobile(model.getResponse().getData().getReceiveMobilePhone());
            carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAdrs());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
            carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
            carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
            // Each order type uses its own save key, and the type extra on the launch below marks
            // which flow is being edited.
            MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE", carManagerSixYearRequest, null);
            intent = new Intent(context, ReceiveResidenceActivity.class);
            intent.putExtra("type", "a");
            context.startActivity(intent);
        }
    }

    /**
     * Handles change-plate search results with the same routing. The revise request also carries
     * the old plate image from getOldLicensePlate, is saved under KEY_SAVE_MODEL_RENEWAL, and the
     * edit screen gets type b.
     */
    @Subscribe(tags = {@Tag("ChangelicenseplateSearch_SuccessFive")})
    public void getDataSuccess3(OrderSearchModel model) {
        if (isDetailed) {
            isDetailed = false;
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("other", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            CarManagerRenewalRequest carManagerSixYearRequest = new CarManagerRenewalRequest();
            // This request class spells its front-ID setter setIdCardBefroe, as do several classes
            // below. The setter name has to be matched exactly when the mapping changes.
            carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());
            carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());
            carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());
            carManagerSixYearRequest.setPermitBefore(model.getResponse().getData().getResidentBefore());
            carManagerSixYearRequest.setPermitBack(model.getResponse().getData().getResidentBack());
            carManagerSixYearRequest.setOldLicence(model.getResponse().getData().getOldLicensePlate());
            carManagerSixYearRequest.setOrderNo(orderNo);
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setLicensePlateType(model.getResponse().getData().getLicensePlateType());
            carManagerSixYearRequest.setLicensePlateNo(model.getResponse().getData().getLicensePlateNo());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveLinkMobile(model.getResponse().getData().getReceiveMobilePhone());
            carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAdrs());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
            carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
            carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
            MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL", carManagerSixYearRequest, null);
            intent = new Intent(context, ReceiveResidenceActivity.class);
            intent.putExtra("type", "b");
            context.startActivity(intent);
        }
    }

    /**
     * Handles qualification-mark search results. Besides the ID, signature and permit images, the
     * revise request takes the driving-license and insurance images. It is saved under
     * KEY_SAVE_MODEL_INSPECTION and opens the edit screen with type c.
     */
    @Subscribe(tags = {@Tag("ReplacequalifymarkSearch_SuccessFive")})
    public void getDataSuccess4(OrderSearchModel model) {
        if (isDetailed) {
            isDetailed = false;
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("other", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            CarManagerInspectionRequest carManagerSixYearRequest = new CarManagerInspectionRequest();
            carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());
            carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());
            carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());
            carManagerSixYearRequest.setPermitBefore(model.getResponse().getData().getResidentBefore());
            carManagerSixYearRequest.setPermitBack(model.getResponse().getData().getResidentBack());
            // getDrivingLicense and getInsuranceAcs feed setDringImg and setInsureImg. This is the
            // only OrderSearchModel handler that copies the insurance image.
            carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingLicense());
            carManagerSixYearRequest.setInsureImg(model.getResponse().getData().getInsuranceAcs());
            carManagerSixYearRequest.setOrderNo(orderNo);
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setLicensePlateType(model.getResponse().getData().getLicensePlateType());
            carManagerSixYearRequest.setLicensePlateNo(model.getResponse().getData().getLicensePlateNo());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveLinkMobile(model.getResponse().getData().getReceiveMobilePhone());
            carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAdrs());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
            carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
            carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
            MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION", carManagerSixYearRequest, null);
            intent = new Intent(context, ReceiveResidenceActivity.class);
            intent.putExtra("type", "c");
            context.startActivity(intent);
        }
    }

    /**
     * Handles replace-vehicle-license search results. The driving-license image is included but no
     * insurance image. Saved under KEY_SAVE_MODEL_REPLACELICENSE and opened with type d.
     */
    @Subscribe(tags = {@Tag("ReplacecarlicenseSearchNetTask_SuccessFive")})
    public void getDataSuccess5(OrderSearchModel model) {
        if (isDetailed) {
            isDetailed = false;
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("other", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            CarManagerReplaceCarlicenseRequest carManagerSixYearRequest = new CarManagerReplaceCarlicenseRequest();
            carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());
            carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());
            carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());
            carManagerSixYearRequest.setPermitBefore(model.getResponse().getData().getResidentBefore());
            carManagerSixYearRequest.setPermitBack(model.getResponse().getData().getResidentBack());
            carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingLicense());
            carManagerSixYearRequest.setOrderNo(orderNo);
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setLicensePlateType(model.getResponse().getData().getLicensePlateType());
            carManagerSixYearRequest.setLicensePlateNo(model.getResponse().getData().getLicensePlateNo());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveLinkMobile(model.getResponse().getData().getReceiveMobilePhone());
            carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAdrs());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
            carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
            carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
            MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE", carManagerSixYearRequest, null);
            intent = new Intent(context, ReceiveResidenceActivity.class);
            intent.putExtra("type", "d");
            context.startActivity(intent);
        }
    }

    /**
     * Handles change-vehicle-license search results. The old driving-license image is added
     * through setOldDrivingLicenseImg. Saved under KEY_SAVE_MODEL_RENEWALLICENSE and opened with
     * type e.
     */
    @Subscribe(tags = {@Tag("ChangecarlicenseSearchNetTask_SuccessFive")})
    public void getDataSuccess6(OrderSearchModel model) {
        if (isDetailed) {
            isDetailed = false;
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("other", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            CarManagerChangeCarliceselRequest carManagerSixYearRequest = new CarManagerChangeCarliceselRequest();
            carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());
            carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());
            carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());
            carManagerSixYearRequest.setPermitBefore(model.getResponse().getData().getResidentBefore());
            carManagerSixYearRequest.setPermitBack(model.getResponse().getData().getResidentBack());
            carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingLicense());
            carManagerSixYearRequest.setOldDrivingLicenseImg(model.getResponse().getData().getOldDrivingLicense());
            carManagerSixYearRequest.setOrderNo(orderNo);
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setLicensePlateType(model.getResponse().getData().getLicensePlateType());
            carManagerSixYearRequest.setLicensePlateNo(model.getResponse().getData().getLicensePlateNo());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveLinkMobile(model.getResponse().getData().getReceiveMobilePhone());
            carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAdrs());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
            carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
            carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
            MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE", carManagerSixYearRequest, null);
            intent = new Intent(context, ReceiveResidenceActivity.class);
            intent.putExtra("type", "e");
            context.startActivity(intent);
        }
    }

    /**
     * Handles lost driver-license search results. Driver-type requests use setReceiveMobilePhone
     * and setReceiveAdrs, matching the response names, and carry no plate or permit fields. Saved
     * under KEY_SAVE_MODEL_LOSTLICENSE and opened with type f.
     */
    @Subscribe(tags = {@Tag("DriverLossSearchNetTask_SuccessFive")})
    public void getDataSuccess7(OrderSearchModel model) {
        if (isDetailed) {
            isDetailed = false;
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("other", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            CarManagerLossRequest carManagerSixYearRequest = new CarManagerLossRequest();
            carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());
            carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());
            carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());
            // setDringImg receives the face-recognition image from getDrivingFaceRecogn here. The
            // vehicle types above pass getDrivingLicense to a setter of the same name instead.
            carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingFaceRecogn());
            carManagerSixYearRequest.setOrderNo(orderNo);
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
            carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
            carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
            carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
            MyApplication.saveModel("KEY_SAVE_MODEL_LOSTLICENSE", carManagerSixYearRequest, null);
            intent = new Intent(context, ReceiveResidenceActivity.class);
            intent.putExtra("type", "f");
            context.startActivity(intent);
        }
    }

    /**
     * Handles damaged driver-license search results. Same as getDataSuccess7 plus the old license
     * image via setOldDrivingImg. Saved under KEY_SAVE_MODEL_DAMAGED and opened with type g.
     */
    @Subscribe(tags = {@Tag("DriverDamageSearchNetTask_SuccessFive")})
    public void getDataSuccess8(OrderSearchModel model) {
        if (isDetailed) {
            isDetailed = false;
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("other", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            CarManagerDamageRequest carManagerSixYearRequest = new CarManagerDamageRequest();
            carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());
            carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());
            carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());
            carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingFaceRecogn());
            carManagerSixYearRequest.setOldDrivingImg(model.getResponse().getData().getOldDrivingLicense());
            carManagerSixYearRequest.setOrderNo(orderNo);
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
            carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
            carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
            carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
            MyApplication.saveModel("KEY_SAVE_MODEL_DAMAGED", carManagerSixYearRequest, null);
            intent = new Intent(context, ReceiveResidenceActivity.class);
            intent.putExtra("type", "g");
            context.startActivity(intent);
        }
    }

    /**
     * Handles expired driver-license search results. Same as getDataSuccess8 plus the body
     * certificate via setBodyImg. Saved under KEY_SAVE_MODEL_EXPIRE and opened with type h.
     */
    @Subscribe(tags = {@Tag("DriverExpirationSearchNetTask_SuccessFive")})
    public void getDataSuccess9(OrderSearchModel model) {
        if (isDetailed) {
            isDetailed = false;
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("other", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            CarManagerExpirationRequest carManagerSixYearRequest = new CarManagerExpirationRequest();
            carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());
            carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());
            carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());
            carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingFaceRecogn());
            carManagerSixYearRequest.setOldDrivingImg(model.getResponse().getData().getOldDrivingLicense());
            carManagerSixYearRequest.setBodyImg(model.getResponse().getData().getDrivingBodyCertificate());
            carManagerSixYearRequest.setOrderNo(orderNo);
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
            carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
            carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
            carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
            MyApplication.saveModel("KEY_SAVE_MODEL_EXPIRE", carManagerSixYearRequest, null);
            intent = new Intent(context, ReceiveResidenceActivity.class);
            intent.putExtra("type", "h");
            context.startActivity(intent);
        }
    }

    /**
     * Handles over-age search results. Copies the same fields as getDataSuccess9, so the two types
     * differ only in request class, the save key KEY_SAVE_MODEL_OVER and type letter i.
     */
    @Subscribe(tags = {@Tag("DriverOverageSearchNetTask_SuccessFive")})
    public void getDataSuccess10(OrderSearchModel model) {
        if (isDetailed) {
            isDetailed = false;
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("other", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            CarManagerOverageRequest carManagerSixYearRequest = new CarManagerOverageRequest();
            carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());
            carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());
            carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());
            carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingFaceRecogn());
            carManagerSixYearRequest.setOldDrivingImg(model.getResponse().getData().getOldDrivingLicense());
            carManagerSixYearRequest.setBodyImg(model.getResponse().getData().getDrivingBodyCertificate());
            carManagerSixYearRequest.setOrderNo(orderNo);
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
            carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
            carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
            carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
            MyApplication.saveModel("KEY_SAVE_MODEL_OVER", carManagerSixYearRequest, null);
            intent = new Intent(context, ReceiveResidenceActivity.class);
            intent.putExtra("type", "i");
            context.startActivity(intent);
        }
    }

    /**
     * Handles temporary-plate search results. The ID, signature and body-certificate images go to
     * setters ending in No or Img, followed by five type-specific fields. Saved under
     * KEY_SAVE_MODEL_TEMPORARY and opened with type j.
     */
    @Subscribe(tags = {@Tag("TempLicenseSearch_SuccessFive")})
    public void getDataSuccess11(OrderSearchModel model) {
        if (isDetailed) {
            isDetailed = false;
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("other", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            CarManagerTemporaryRequest carManagerSixYearRequest = new CarManagerTemporaryRequest();
            carManagerSixYearRequest.setIdCardBefroeNo(model.getResponse().getData().getIdCardBefore());
            carManagerSixYearRequest.setIdCardBackNo(model.getResponse().getData().getIdCardBack());
            carManagerSixYearRequest.setSignImgNo(model.getResponse().getData().getClientSignature());
            carManagerSixYearRequest.setBodyImg(model.getResponse().getData().getDrivingBodyCertificate());
            carManagerSixYearRequest.setOrderNo(orderNo);
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
            carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
            carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
            carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
            // Names change in this mapping: getCarBill feeds the purchase invoice,
            // getCarCertificate the factory certificate and getCompulsoryAcs the insurance number.
            carManagerSixYearRequest.setPurchaseInvoiceNo(model.getResponse().getData().getCarBill());
            carManagerSixYearRequest.setFactoryCertificateNo(model.getResponse().getData().getCarCertificate());
            carManagerSixYearRequest.setInsuranceNo(model.getResponse().getData().getCompulsoryAcs());
            carManagerSixYearRequest.setTempLicenseType(model.getResponse().getData().getTempLicenseType());
            carManagerSixYearRequest.setReturnMailNo(model.getResponse().getData().getReturnMailNo());
            MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", carManagerSixYearRequest, null);
            intent = new Intent(context, ReceiveResidenceActivity.class);
            intent.putExtra("type", "j");
            context.startActivity(intent);
        }
    }

    /**
     * Handles roll-in search results. The request gets the old license, body certificate and face
     * images, plus nationality and the overdue flag. Saved under KEY_SAVE_MODEL_SHIFT and opened
     * with type k.
     */
    @Subscribe(tags = {@Tag("DriverRollinSearchNetTask_SuccessFive")})
    public void getDataSuccess12(OrderSearchModel model) {
        if (isDetailed) {
            isDetailed = false;
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("other", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            CarManagerShiftToChangeRequest carManagerSixYearRequest = new CarManagerShiftToChangeRequest();
            carManagerSixYearRequest.setIdCardBefroeNo(model.getResponse().getData().getIdCardBefore());
            carManagerSixYearRequest.setIdCardBackNo(model.getResponse().getData().getIdCardBack());
            carManagerSixYearRequest.setSignImgNo(model.getResponse().getData().getClientSignature());
            // Here the old license goes to setOldDriveNo and the face image to setDriveFaceNo,
            // unlike the lost and damaged handlers, which use setOldDrivingImg and setDringImg.
            carManagerSixYearRequest.setOldDriveNo(model.getResponse().getData().getOldDrivingLicense());
            carManagerSixYearRequest.setBodyImg(model.getResponse().getData().getDrivingBodyCertificate());
            carManagerSixYearRequest.setDriveFaceNo(model.getResponse().getData().getDrivingFaceRecogn());
            carManagerSixYearRequest.setOrderNo(orderNo);
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
            carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
            carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
            carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
            // Both values are copied as the response returns them; nothing here interprets the
            // overdue flag.
            carManagerSixYearRequest.setNationality(model.getResponse().getData().getNationality());
            carManagerSixYearRequest.setIsOverdue(model.getResponse().getData().getIsOverdue());
            MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT", carManagerSixYearRequest, null);
            intent = new Intent(context, ReceiveResidenceActivity.class);
            intent.putExtra("type", "k");
            context.startActivity(intent);
        }
    }

    /**
     * Handles delay-renewal search results. The driving-license image goes through setDriveNo, and
     * the delay fields use differently named setters: getDelayType to setReason, getEnlistProof to
     * setArmyProveNo, and the passport photos to the visa and message setters. Saved under
     * KEY_SAVE_MODEL_POST_PONE_CHANAGE and opened with type l.
     */
    @Subscribe(tags = {@Tag("DriverDelaySearchNetTask_SuccessFive")})
    public void getDataSuccess13(OrderSearchModel model) {
        if (isDetailed) {
            isDetailed = false;
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("other", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            CarManagerPostPoneChangRequest carManagerSixYearRequest = new CarManagerPostPoneChangRequest();
            carManagerSixYearRequest.setIdCardBefroeNo(model.getResponse().getData().getIdCardBefore());
            carManagerSixYearRequest.setIdCardBackNo(model.getResponse().getData().getIdCardBack());
            carManagerSixYearRequest.setSignImgNo(model.getResponse().getData().getClientSignature());
            carManagerSixYearRequest.setDriveNo(model.getResponse().getData().getDrivingLicense());
            carManagerSixYearRequest.setOrderNo(orderNo);
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
            carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
            carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
            carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
            // The delay type is copied as-is; this handler does not check it against which proof
            // images are present.
            carManagerSixYearRequest.setReason(model.getResponse().getData().getDelayType());
            carManagerSixYearRequest.setArmyProveNo(model.getResponse().getData().getEnlistProof());
            carManagerSixYearRequest.setPassportVisaNo(model.getResponse().getData().getPassportSignPhoto());
            carManagerSixYearRequest.setPassportMessageNo(model.getResponse().getData().getPassportInfoPhoto());
            MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", carManagerSixYearRequest, null);
            intent = new Intent(context, ReceiveResidenceActivity.class);
            intent.putExtra("type", "l");
            context.startActivity(intent);
        }
    }

    /**
     * Handles delay-inspection search results. Copies the same delay fields as getDataSuccess13,
     * but to setters named like the response getters. Saved under KEY_SAVE_MODLE_POST_PONE_EXAMINE
     * and opened with type m. Keys are plain strings matched exactly, including the MODLE spelling
     * shared with the next handler.
     */
    @Subscribe(tags = {@Tag("DriverCheckSearchNetTask_SuccessFive")})
    public void getDataSuccess14(OrderSearchModel model) {
        if (isDetailed) {
            isDetailed = false;
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("other", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            CarManagerDriverCheckRequest carManagerSixYearRequest = new CarManagerDriverCheckRequest();
            carManagerSixYearRequest.setIdCardBefroeNo(model.getResponse().getData().getIdCardBefore());
            carManagerSixYearRequest.setIdCardBackNo(model.getResponse().getData().getIdCardBack());
            carManagerSixYearRequest.setSignImgNo(model.getResponse().getData().getClientSignature());
            // Delay inspection, body condition, driver info and driver safety all pass
            // getDrivingLicense to setDrivingLicenseNo, so these four requests carry the same
            // image field.
            carManagerSixYearRequest.setDrivingLicenseNo(model.getResponse().getData().getDrivingLicense());
            carManagerSixYearRequest.setOrderNo(orderNo);
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
            carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
            carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
            carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
            carManagerSixYearRequest.setDelayType(model.getResponse().getData().getDelayType());
            carManagerSixYearRequest.setEnlistProofNo(model.getResponse().getData().getEnlistProof());
            carManagerSixYearRequest.setPassportSignPhotoNo(model.getResponse().getData().getPassportSignPhoto());
            carManagerSixYearRequest.setPassportInfoPhotoNo(model.getResponse().getData().getPassportInfoPhoto());
            MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE", carManagerSixYearRequest, null);
            intent = new Intent(context, ReceiveResidenceActivity.class);
            intent.putExtra("type", "m");
            context.startActivity(intent);
        }
    }

    /**
     * Handles body-condition search results. Same fields as getDataSuccess14 with
     * CarManagerDriverBodyRequest, saved under KEY_SAVE_MODLE_POST_PONE_SUBMIT and opened with
     * type n.
     */
    @Subscribe(tags = {@Tag("DriverBodySearchNetTask_SuccessFive")})
    public void getDataSuccess15(OrderSearchModel model) {
        if (isDetailed) {
            isDetailed = false;
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("other", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            CarManagerDriverBodyRequest carManagerSixYearRequest = new CarManagerDriverBodyRequest();
            carManagerSixYearRequest.setIdCardBefroeNo(model.getResponse().getData().getIdCardBefore());
            carManagerSixYearRequest.setIdCardBackNo(model.getResponse().getData().getIdCardBack());
            carManagerSixYearRequest.setSignImgNo(model.getResponse().getData().getClientSignature());
            carManagerSixYearRequest.setDrivingLicenseNo(model.getResponse().getData().getDrivingLicense());
            carManagerSixYearRequest.setOrderNo(orderNo);
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
            carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
            carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
            carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
            carManagerSixYearRequest.setDelayType(model.getResponse().getData().getDelayType());
            carManagerSixYearRequest.setEnlistProofNo(model.getResponse().getData().getEnlistProof());
            carManagerSixYearRequest.setPassportSignPhotoNo(model.getResponse().getData().getPassportSignPhoto());
            carManagerSixYearRequest.setPassportInfoPhotoNo(model.getResponse().getData().getPassportInfoPhoto());
            MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT", carManagerSixYearRequest, null);
            intent = new Intent(context, ReceiveResidenceActivity.class);
            intent.putExtra("type", "n");
            context.startActivity(intent);
        }
    }

    /**
     * Handles driver-info search results. Copies the same fields as the delay handlers into
     * CarManagerDriverInfoRequest and saves it under KEY_SAVE_MODEl, with a lowercase l, _INFO. It
     * is the first handler whose edit screen depends on a response value.
     */
    @Subscribe(tags = {@Tag("DriverInfoSearchNetTask_SuccessFive")})
    public void getDataSuccess16(OrderSearchModel model) {
        if (isDetailed) {
            isDetailed = false;
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("other", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            CarManagerDriverInfoRequest carManagerSixYearRequest = new CarManagerDriverInfoRequest();
            carManagerSixYearRequest.setIdCardBefroeNo(model.getResponse().getData().getIdCardBefore());
            carManagerSixYearRequest.setIdCardBackNo(model.getResponse().getData().getIdCardBack());
            carManagerSixYearRequest.setSignImgNo(model.getResponse().getData().getClientSignature());
            carManagerSixYearRequest.setDrivingLicenseNo(model.getResponse().getData().getDrivingLicense());
            carManagerSixYearRequest.setOrderNo(orderNo);
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
            carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
            carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
            carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
            carManagerSixYearRequest.setDelayType(model.getResponse().getData().getDelayType());
            carManagerSixYearRequest.setEnlistProofNo(model.getResponse().getData().getEnlistProof());
            carManagerSixYearRequest.setPassportSignPhotoNo(model.getResponse().getData().getPassportSignPhoto());
            carManagerSixYearRequest.setPassportInfoPhotoNo(model.getResponse().getData().getPassportInfoPhoto());
            MyApplication.saveModel("KEY_SAVE_MODEl_INFO", carManagerSixYearRequest, null);
            // Example: getIsCredit returning "1" starts DrivingUseActivity; "0", null or any other
            // value starts ReceiveResidenceActivity. Both launches carry type o, so the letter
            // does not tell the two screens apart.
            if ("1".equals(model.getResponse().getData().getIsCredit())) {
                intent = new Intent(context, DrivingUseActivity.class);
            } else {
                intent = new Intent(context, ReceiveResidenceActivity.class);
            }
            intent.putExtra("type", "o");
            context.startActivity(intent);
        }
    }

    /**
     * Handles driver-safety search results. Same as getDataSuccess16 but with
     * CarManagerDriverSafeRequest, KEY_SAVE_MODEL_SAFE and type p. The same isCredit test picks
     * between the two screens.
     */
    @Subscribe(tags = {@Tag("DriverSafeSearchNetTask_SuccessFive")})
    public void getDataSuccess17(OrderSearchModel model) {
        if (isDetailed) {
            isDetailed = false;
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("other", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            CarManagerDriverSafeRequest carManagerSixYearRequest = new CarManagerDriverSafeRequest();
            carManagerSixYearRequest.setIdCardBefroeNo(model.getResponse().getData().getIdCardBefore());
            carManagerSixYearRequest.setIdCardBackNo(model.getResponse().getData().getIdCardBack());
            carManagerSixYearRequest.setSignImgNo(model.getResponse().getData().getClientSignature());
            carManagerSixYearRequest.setDrivingLicenseNo(model.getResponse().getData().getDrivingLicense());
            carManagerSixYearRequest.setOrderNo(orderNo);
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
            carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
            carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
            carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
            carManagerSixYearRequest.setDelayType(model.getResponse().getData().getDelayType());
            carManagerSixYearRequest.setEnlistProofNo(model.getResponse().getData().getEnlistProof());
            carManagerSixYearRequest.setPassportSignPhotoNo(model.getResponse().getData().getPassportSignPhoto());
            carManagerSixYearRequest.setPassportInfoPhotoNo(model.getResponse().getData().getPassportInfoPhoto());
            MyApplication.saveModel("KEY_SAVE_MODEL_SAFE", carManagerSixYearRequest, null);
            // Only the exact string "1" selects DrivingUseActivity; equals on the literal also
            // handles a null value without throwing.
            if ("1".equals(model.getResponse().getData().getIsCredit())) {
                intent = new Intent(context, DrivingUseActivity.class);
            } else {
                intent = new Intent(context, ReceiveResidenceActivity.class);
            }
            intent.putExtra("type", "p");
            context.startActivity(intent);
        }
    }

    /**
     * Takes OrderSearchModel posts on this tag. The revise path builds a CarManagerDriverPayReuest
     * with only the ID and signature images plus the exam-fee fields: pay fee, school, payment
     * type and four subject fees. It is saved under KEY_SAVE_MODEL_TESTPAY and opens
     * ReceiveResidenceActivity with type q.
     */
    @Subscribe(tags = {@Tag("DriverSafeSearchNetTaskSuccessFive")})
    public void getDataSuccess18(OrderSearchModel model) {
        if (isDetailed) {
            isDetailed = false;
            Intent intent = new Intent(context, OrderSearchWaitGetActivity.class);
            intent.putExtra("other", model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName);
            context.startActivity(intent);
        } else {
            CarManagerDriverPayReuest carManagerSixYearRequest = new CarManagerDriverPayReuest();
            carManagerSixYearRequest.setIdCardBefroeNo(model.getResponse().getData().getIdCardBefore());
            carManagerSixYearRequest.setIdCardBackNo(model.getResponse().getData().getIdCardBack());
            carManagerSixYearRequest.setSignImgNo(model.getResponse().getData().getClientSignature());
            carManagerSixYearRequest.setOrderNo(orderNo);
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
            carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
            carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
            // Each fee is copied exactly as its getter returns it. Nothing here adds the subject
            // fees or compares them with the pay fee.
            carManagerSixYearRequest.setPayFee(model.getResponse().getData().getPayFee());
            carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
            carManagerSixYearRequest.setSchoolName(model.getResponse().getData().getSchoolName());
            carManagerSixYearRequest.setPaymentType(model.getResponse().getData().getPaymentType());
            carManagerSixYearRequest.setSub1Fee(model.getResponse().getData().getSub1Fee());
            carManagerSixYearRequest.setSub2Fee(model.getResponse().getData().getSub2Fee());
            carManagerSixYearRequest.setSub3Fee(model.getResponse().getData().getSub3Fee());
            carManagerSixYearRequest.setSub4Fee(model.getResponse().getData().getSub4Fee());
            MyApplication.saveModel("KEY_SAVE_MODEL_TESTPAY", carManagerSixYearRequest, null);
            intent = new Intent(context, ReceiveResidenceActivity.class);
            intent.putExtra("type", "q");
            context.startActivity(intent);
        }
    }

    /**
     * Takes six-year confirm successes on this tag. It shows a toast and posts the fixed text
     * under KEY_GET_REFURBISH. It reads nothing from the model and does not touch data, so this
     * adapter's rows stay as they are until setData and a notify call supply a new list.
     */
    @Subscribe(tags = {@Tag("OrderConfirmNetTask_ConfirmSuccessTwo")})
    public void confirmSuccess1(OnlySuccessModle model) {
        ToastUtils.showShort(context, "6年免检业务确认签收成功");
        // Sent after the toast in the same call. A subscriber to KEY_GET_REFURBISH receives only
        // this string, not which order was confirmed.
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    /**
     * Same as confirmSuccess1 for the replace-plate type. Handlers 2 through 18 differ only in tag
     * and toast text, and none reads its OnlySuccessModle argument.
     */
    @Subscribe(tags = {@Tag("ReplacelicenseplateConfirm_SuccessOne")})
    public void confirmSuccess2(OnlySuccessModle model) {
        ToastUtils.showShort(context, "补领机动车号牌业务取确认签收成功");
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    @Subscribe(tags = {@Tag("ChangelicenseplateConfirm_SuccessOne")})
    public void confirmSuccess3(OnlySuccessModle model) {
        ToastUtils.showShort(context, "换领机动车号牌业务确认签收成功");
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    @Subscribe(tags = {@Tag("ReplacequalifymarkConfirm_SuccessOne")})
    public void confirmSuccess4(OnlySuccessModle model) {
        ToastUtils.showShort(context, "补领检验合格标志业务确认签收成功");
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    @Subscribe(tags = {@Tag("ReplacecarlicenseConfirmNetTask_SuccessOne")})
    public void confirmSuccess5(OnlySuccessModle model) {
        ToastUtils.showShort(context, "补领机动车行驶证业务确认签收成功");
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    @Subscribe(tags = {@Tag("ChangecarlicenseConfirmNetTask_SuccessOne")})
    public void confirmSuccess6(OnlySuccessModle model) {
        ToastUtils.showShort(context, "换领机动车行驶证业务确认签收成功");
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    @Subscribe(tags = {@Tag("DriverLossConfirmNetTask_SuccessOne")})
    public void confirmSuccess7(OnlySuccessModle model) {
        ToastUtils.showShort(context, "驾驶证业务-遗失补证确认签收成功");
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    @Subscribe(tags = {@Tag("DriverDamageConfirmNetTask_SuccessOne")})
    public void confirmSuccess8(OnlySuccessModle model) {
        ToastUtils.showShort(context, "驾驶证业务-损毁换证确认签收成功");
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    @Subscribe(tags = {@Tag("DriverExpirationConfirmNetTask_SuccessOne")})
    public void confirmSuccess9(OnlySuccessModle model) {
        ToastUtils.showShort(context, "驾驶证业务-期满换证确认签收成功");
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    @Subscribe(tags = {@Tag("DriverOverageConfirmNetTask_SuccessOne")})
    public void confirmSuccess10(OnlySuccessModle model) {
        ToastUtils.showShort(context, "驾驶证业务-超龄换证确认签收成功");
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    @Subscribe(tags = {@Tag("TempLicenseConfirm_SuccessOne")})
    public void confirmSuccess11(OnlySuccessModle model) {
        ToastUtils.showShort(context, "车管所业务-核发新车临时牌照确认签收成功");
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    @Subscribe(tags = {@Tag("DriverRollinConfirmNetTask_SuccessOne")})
    public void confirmSuccess12(OnlySuccessModle model) {
        ToastUtils.showShort(context, "驾驶证业务-转入换证确认签收成功");
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    /**
     * Tags are matched as exact strings, so a post must use this spelling, with a lowercase d in
     * Driverdelay, to reach this handler.
     */
    @Subscribe(tags = {@Tag("DriverdelayConfirmNetTask_SuccessOne")})
    public void confirmSuccess13(OnlySuccessModle model) {
        ToastUtils.showShort(context, "驾驶证业务-延期换证确认签收成功");
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    @Subscribe(tags = {@Tag("DriverCheckConfirmNetTask_SuccessOne")})
    public void confirmSuccess14(OnlySuccessModle model) {
        ToastUtils.showShort(context, "驾驶证业务-延期审验确认签收成功");
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    @Subscribe(tags = {@Tag("DriverBodyConfirmNetTask_SuccessOne")})
    public void confirmSuccess15(OnlySuccessModle model) {
        ToastUtils.showShort(context, "驾驶证业务-延期提交身体条件确认签收成功");
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    @Subscribe(tags = {@Tag("DriverInfoConfirmNetTask_SuccessOne")})
    public void confirmSuccess16(OnlySuccessModle model) {
        ToastUtils.showShort(context, "驾驶证业务-开具驾驶人个人信息确认签收成功");
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    @Subscribe(tags = {@Tag("DriverSafeConfirmNetTask_SuccessOne")})
    public void confirmSuccess17(OnlySuccessModle model) {
        ToastUtils.showShort(context, "驾驶证业务-开具驾驶人安全信用确认签收成功");
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    /**
     * Last confirm handler, for the exam-fee type, on tag SUBPAYConfirmNetTask_SuccessOne.
     */
    @Subscribe(tags = {@Tag("SUBPAYConfirmNetTask_SuccessOne")})
    public void confirmSuccess18(OnlySuccessModle model) {
        ToastUtils.showShort(context, "驾驶人缴纳考试补考费各科目费用确认签收成功");
        RxBus.get().post("KEY_GET_REFURBISH", text);
    }

    /**
     * RecyclerView sizes the list from this value. A null list reports 0, so no bind is requested
     * against a missing list.
     */
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    /**
     * Caches the row's views once per inflated row so binding does not repeat the lookups. Each ID
     * must exist in item_order_wait_get; a missing one leaves its field null, and binding then
     * fails when it calls a method on it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_confirm;
        TextView tv_look;
        TextView tv_revise;
        TextView tv_make_up;
        LinearLayout ll_item;
        TextView tv_get_num, tv_time, tv_get_title;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The casts require each found view to be a TextView, or a LinearLayout for
            // item_wait_get; any other widget type throws ClassCastException when the row is
            // created.
            tv_confirm = (TextView) itemView.findViewById(R.id.item_get_confirm);
            tv_look = (TextView) itemView.findViewById(R.id.item_get_look);
            tv_revise = (TextView) itemView.findViewById(R.id.item_get_revise);
            tv_make_up = (TextView) itemView.findViewById(R.id.item_get_make_up);
            ll_item = (LinearLayout) itemView.findViewById(R.id.item_wait_get);
            tv_get_num = (TextView) itemView.findViewById(R.id.item_tv_get_num);
            tv_time = (TextView) itemView.findViewById(R.id.item_tv_get_time);
            // Looked up inside ll_item rather than itemView, so item_tv_get_title must be a
            // descendant of item_wait_get for this field to be non-null.
            tv_get_title = (TextView) ll_item.findViewById(R.id.item_tv_get_title);
        }
    }
}
