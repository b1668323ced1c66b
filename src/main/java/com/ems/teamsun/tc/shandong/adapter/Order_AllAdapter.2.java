package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.Order_LookResultActivity;
import com.ems.teamsun.tc.shandong.activity.Order_MakeUpActivity;
import com.ems.teamsun.tc.shandong.model.AllOrderListModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.CarLinkerCancelNetTask;
import com.ems.teamsun.tc.shandong.net.CarLinkerSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ChangecarlicenseConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.ChangecarlicenseDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.ChangecarlicenseSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ChangelicenseplateConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.ChangelicenseplateDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.ChangelicenseplateSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriveLinkerCancel;
import com.ems.teamsun.tc.shandong.net.DriveLinkerSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverBodyConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverBodyDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverBodySearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverCheckConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverCheckDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverCheckSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDamageConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDamageDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDamageSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDelayConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDelayDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDelaySearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverExpirationConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverExpirationDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverExpirationSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverInfoConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverInfoDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverInfoSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverLossConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverLossDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverLossSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverOverageConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverOverageDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverOverageSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverRollinConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverRollinDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverRollinSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverSafeConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.DriverSafeDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverSafeSearchNetTask;
import com.ems.teamsun.tc.shandong.net.OrderConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.OrderDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.OrderSearchNetTask;
import com.ems.teamsun.tc.shandong.net.QueryMoneyNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacecarlicenseConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacecarlicenseDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacecarlicenseSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacelicenseplateConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacelicenseplateDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacelicenseplateSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacequalifymarkConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacequalifymarkDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacequalifymarkSearchNetTask;
import com.ems.teamsun.tc.shandong.net.SubPayConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.SubPayDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.SubPaySearchNetTask;
import com.ems.teamsun.tc.shandong.net.TempLicenseConfirmNetTask;
import com.ems.teamsun.tc.shandong.net.TempLicenseDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.TempLicenseSearchNetTask;
import com.ems.teamsun.tc.shandong.net.VisaviewCancel;
import com.ems.teamsun.tc.shandong.net.VisaviewSearchNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds order rows into four holder layouts. The block that runs is picked by the holder's class,
 * not by the row data. Inside each block the order type name is matched by exact string equality.
 * A name that matches no branch makes the button do nothing, with no toast.
 */
public class Order_AllAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AllOrderListModel.ResponseBean.DataBean> data;

    /**
     * These fields are shared by every row and written by the click handlers, so the most recent
     * click on any row overwrites them.
     */
    private String cancelStatus;
    private boolean isDetailed;
    private boolean isCancel;
    private String state;
    private String payType;
    private String orderNo;
    private Intent intent;
    private String orderTypeName;

    /**
     * Sent unchanged as the "BusKey" extra when Order_MakeUpActivity is started from the make-up
     * button.
     */
    private String BusKey = "text";
    /**
     * Scratch lists for choosing button backgrounds. Each bind adds a position and then clears it
     * in the same pass, so they hold no entries between binds.
     */
    private List<Integer> listAllXg = new ArrayList<>();
    private List<Integer> listAllBl = new ArrayList<>();
    private List<Integer> listOther = new ArrayList<>();

    /**
     * Every handler captures this bind's position and calls data.get(position) only when clicked.
     * Until the row is bound again, that index must still point at the same order, and it must
     * still be within the list size.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder1) {
            final MyViewHolder1 myHolder = (MyViewHolder1) holder;
            // Text is set on every bind because holders are recycled and would otherwise keep the
            // previous row's values.
            myHolder.tv_pay_title.setText(data.get(position).getOrderTypeName());
            myHolder.tv_pay_num.setText(data.get(position).getOrderNo());
            myHolder.tv_pay_time.setText(data.get(position).getCreateDate());

            // setOnClickListener replaces the earlier listener, so a recycled holder drops the
            // handler bound to its old position.
            myHolder.ll_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // state is assigned before getSearchData runs. Each holder type uses its own
                    // value: "1" here, "2" for the receive rows and "3" for the cancelled rows.
                    state = "1";
                    getSearchData(position);
                }
            });
            myHolder.tv_pay_fk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // equals is called on the literal, so a null type name matches no branch and
                    // throws nothing. Every branch stores orderNo, and all but the first store
                    // payType, before the task executes.
                    String orderType = data.get(position).getOrderTypeName();
                    // Six-year rows start a QueryMoneyNetTask with the order type code instead of
                    // a per-type search task. This branch does not set payType and shows no toast.
                    if ("6年免检业务".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(context, 1);
                        queryMoneyNetTask.setOrderTypeCode("SDCGS-QM");
                        queryMoneyNetTask.execute();
                    } else if ("补领机动车号牌业务".equals(orderType)) {
                        // Each order type has a fixed payType string: "1" through "17" in the
                        // order of these branches. For example, "换领机动车行驶证业务" gives "5" and
                        // "驾驶人缴纳考试补考费各科目费用" gives "17". Keep the pairs in step if branches are
                        // added or reordered.
                        payType = "1";
                        orderNo = data.get(position).getOrderNo();
                        // The pay button builds each search task with 6 as the second constructor
                        // argument. The revise handler builds the same task classes with 7.
                        ReplacelicenseplateSearchNetTask task = new ReplacelicenseplateSearchNetTask(context, 6);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.execute();
                        ToastUtils.showShort(context, "补领机动车号牌业务付款");
                    } else if ("换领机动车号牌业务".equals(orderType)) {
                        payType = "2";
                        orderNo = data.get(position).getOrderNo();
                        ChangelicenseplateSearchNetTask task = new ChangelicenseplateSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.execute();
                        ToastUtils.showShort(context, "换领机动车号牌业务付款");
                    } else if ("补领检验合格标志业务".equals(orderType)) {
                        payType = "3";
                        orderNo = data.get(position).getOrderNo();
                        ReplacequalifymarkSearchNetTask task = new ReplacequalifymarkSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.execute();
                        ToastUtils.showShort(context, "补领检验合格标志业务付款");
                    } else if ("补领机动车行驶证业务".equals(orderType)) {
                        payType = "4";
                        orderNo = data.get(position).getOrderNo();
                        ReplacecarlicenseSearchNetTask task = new ReplacecarlicenseSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.execute();
                        ToastUtils.showShort(context, "补领机动车行驶证业务付款");
                    } else if ("换领机动车行驶证业务".equals(orderType)) {
                        payType = "5";
                        orderNo = data.get(position).getOrderNo();
                        ChangecarlicenseSearchNetTask task = new ChangecarlicenseSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.execute();
                        ToastUtils.showShort(context, "换领机动车行驶证业务付款");
                    } else if ("驾驶证业务-遗失补证".equals(orderType)) {
                        // From this branch on, the driver and temporary-plate tasks also receive
                        // the row's userName. The first five vehicle branches send only orderNo.
                        orderNo = data.get(position).getOrderNo();
                        payType = "6";
                        DriverLossSearchNetTask task = new DriverLossSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-遗失补证付款");
                    } else if ("驾驶证业务-损毁换证".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        payType = "7";
                        DriverDamageSearchNetTask task = new DriverDamageSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-损毁换证付款");
                    } else if ("驾驶证业务-期满换证".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        payType = "8";
                        DriverExpirationSearchNetTask task = new DriverExpirationSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-期满换证付款");
                    } else if ("驾驶证业务-超龄换证".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        payType = "9";
                        DriverOverageSearchNetTask task = new DriverOverageSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-超龄换证付款");
                    } else if ("车管所业务-核发新车临时牌照".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        payType = "10";
                        TempLicenseSearchNetTask task = new TempLicenseSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "车管所业务-核发新车临时牌照付款");
                    } else if ("驾驶证业务-转入换证".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        payType = "11";
                        DriverRollinSearchNetTask task = new DriverRollinSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-转入换证付款");
                    } else if ("驾驶证业务-延期换证".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        payType = "12";
                        DriverDelaySearchNetTask task = new DriverDelaySearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-延期换证付款");
                    } else if ("驾驶证业务-延期审验".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        payType = "13";
                        DriverCheckSearchNetTask task = new DriverCheckSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-延期审验付款");
                    } else if ("驾驶证业务-延期提交身体条件".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        payType = "14";
                        DriverBodySearchNetTask task = new DriverBodySearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-延期提交身体条件付款");
                    } else if ("驾驶证业务-开具驾驶人个人信息".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        payType = "15";
                        DriverInfoSearchNetTask task = new DriverInfoSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-开具驾驶人个人信息付款");
                    } else if ("驾驶证业务-开具驾驶人安全信用".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        payType = "16";
                        DriverSafeSearchNetTask task = new DriverSafeSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-开具驾驶人安全信用付款");
                    } else if ("驾驶人缴纳考试补考费各科目费用".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        payType = "17";
                        SubPaySearchNetTask task = new SubPaySearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶人缴纳考试补考费各科目费用付款");
                    }
                }//付款
            });

            myHolder.tv_pay_qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel button sends orderNo and userName for every type. Six-year rows
                    // use OrderDeleteNetTask with 1 and no toast; every other type uses its own
                    // delete task with 2 and a toast.
                    String orderType = data.get(position).getOrderTypeName();
                    if ("6年免检业务".equals(orderType)) {
                        OrderDeleteNetTask task = new OrderDeleteNetTask(context, 1);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("补领机动车号牌业务".equals(orderType)) {
                        ReplacelicenseplateDeleteNetTask task = new ReplacelicenseplateDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "补领机动车号牌业务取消");
                    } else if ("换领机动车号牌业务".equals(orderType)) {
                        ChangelicenseplateDeleteNetTask task = new ChangelicenseplateDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "换领机动车号牌业务取消");
                    } else if ("补领检验合格标志业务".equals(orderType)) {
                        ReplacequalifymarkDeleteNetTask task = new ReplacequalifymarkDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "补领检验合格标志业务取消");
                    } else if ("补领机动车行驶证业务".equals(orderType)) {
                        ReplacecarlicenseDeleteNetTask task = new ReplacecarlicenseDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "补领机动车行驶证业务取消");
                    } else if ("换领机动车行驶证业务".equals(orderType)) {
                        ChangecarlicenseDeleteNetTask task = new ChangecarlicenseDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "换领机动车行驶证业务取消");
                    } else if ("驾驶证业务-遗失补证".equals(orderType)) {
                        DriverLossDeleteNetTask task = new DriverLossDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-遗失补证取消");
                    } else if ("驾驶证业务-损毁换证".equals(orderType)) {
                        DriverDamageDeleteNetTask task = new DriverDamageDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-损毁换证取消");
                    } else if ("驾驶证业务-期满换证".equals(orderType)) {
                        DriverExpirationDeleteNetTask task = new DriverExpirationDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-期满换证取消");
                    } else if ("驾驶证业务-超龄换证".equals(orderType)) {
                        DriverOverageDeleteNetTask task = new DriverOverageDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-超龄换证取消");
                    } else if ("车管所业务-核发新车临时牌照".equals(orderType)) {
                        TempLicenseDeleteNetTask task = new TempLicenseDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "车管所业务-核发新车临时牌照取消");
                    } else if ("驾驶证业务-转入换证".equals(orderType)) {
                        DriverRollinDeleteNetTask task = new DriverRollinDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-转入换证取消");
                    } else if ("驾驶证业务-延期换证".equals(orderType)) {
                        DriverDelayDeleteNetTask task = new DriverDelayDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-延期换证取消");
                    } else if ("驾驶证业务-延期审验".equals(orderType)) {
                        DriverCheckDeleteNetTask task = new DriverCheckDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-延期审验取消");
                    } else if ("驾驶证业务-延期提交身体条件".equals(orderType)) {
                        DriverBodyDeleteNetTask task = new DriverBodyDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-延期提交身体条件取消");
                    } else if ("驾驶证业务-开具驾驶人个人信息".equals(orderType)) {
                        DriverInfoDeleteNetTask task = new DriverInfoDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-开具驾驶人个人信息取消");
                    } else if ("驾驶证业务-开具驾驶人安全信用".equals(orderType)) {
                        DriverSafeDeleteNetTask task = new DriverSafeDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-开具驾驶人安全信用取消");
                    } else if ("驾驶人缴纳考试补考费各科目费用".equals(orderType)) {
                        SubPayDeleteNetTask task = new SubPayDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶人缴纳考试补考费各科目费用取消");
                    }
                }//取消
            });
        } else if (holder instanceof MyViewHolder2) {
            final MyViewHolder2 myHolder = (MyViewHolder2) holder;
            // Only six-year rows show the make-up button. Its click handler checks the audit
            // status separately.
            if ("6年免检业务".equals(data.get(position).getOrderTypeName())) {
                myHolder.tv_get_make_up.setVisibility(View.VISIBLE);
            } else {
                myHolder.tv_get_make_up.setVisibility(View.GONE);
            }
            // The two retreat statuses mark the revise button as active. The revise click handler
            // tests the same two statuses, so the active background and the button's behavior stay
            // in agreement.
            if ("AUDIT_RETREAT".equals(data.get(position).getAuditStatus()) ||
                    "CONFIRM_RETREAT".equals(data.get(position).getAuditStatus())) {
                // The add is followed by contains and clear in the same bind. Net effect: the
                // revise button gets shape_btn_normal exactly when this row's status matched, and
                // shape_btn_check otherwise. Example: a row at position 3 with AUDIT_RETREAT gives
                // [3], contains is true, the background is normal, and the list is emptied.
                listAllXg.add(position);
            }
            // This uses the same add-then-clear pattern for the make-up button, keyed on
            // CONFIRM_REPLENISH, the status its click handler requires.
            if ("CONFIRM_REPLENISH".equals(data.get(position).getAuditStatus())) {
                listAllBl.add(position);
            }
            if (listAllXg != null) {
                if (listAllXg.contains(position)) {
                    myHolder.tv_get_revise.setBackgroundResource(R.drawable.shape_btn_normal);
                    listAllXg.clear();
                } else {
                    myHolder.tv_get_revise.setBackgroundResource(R.drawable.shape_btn_check);
                }
            }
            if (listAllBl != null) {
                if (listAllBl.contains(position)) {
                    myHolder.tv_get_make_up.setBackgroundResource(R.drawable.shape_btn_normal);
                    listAllBl.clear();
                } else {
                    myHolder.tv_get_make_up.setBackgroundResource(R.drawable.shape_btn_check);
                }
            }

            myHolder.tv_get_title.setText(data.get(position).getOrderTypeName());
            myHolder.tv_get_num.setText(data.get(position).getOrderNo());
            myHolder.tv_get_time.setText(data.get(position).getCreateDate());

            myHolder.ll_get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Receive rows use "2" for state.
                    state = "2";
                    getSearchData(position);
                }
            });

            myHolder.tv_get_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm passes orderNo and userName. Six-year rows use OrderConfirmNetTask
                    // with 3; all other types use their confirm task with 2. No branch shows a
                    // toast.
                    if ("6年免检业务".equals(data.get(position).getOrderTypeName())) {
                        OrderConfirmNetTask netTask = new OrderConfirmNetTask(context, 3);
                        netTask.setOrderNo(data.get(position).getOrderNo());
                        netTask.setUserName(data.get(position).getUserName());
                        netTask.execute();
                    } else if ("补领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
                        ReplacelicenseplateConfirmNetTask task = new ReplacelicenseplateConfirmNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("换领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
                        ChangelicenseplateConfirmNetTask task = new ChangelicenseplateConfirmNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("补领检验合格标志业务".equals(data.get(position).getOrderTypeName())) {
                        ReplacequalifymarkConfirmNetTask task = new ReplacequalifymarkConfirmNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("补领机动车行驶证业务".equals(data.get(position).getOrderTypeName())) {
                        ReplacecarlicenseConfirmNetTask task = new ReplacecarlicenseConfirmNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("换领机动车行驶证业务".equals(data.get(position).getOrderTypeName())) {
                        ChangecarlicenseConfirmNetTask task = new ChangecarlicenseConfirmNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("驾驶证业务-遗失补证".equals(data.get(position).getOrderTypeName())) {
                        DriverLossConfirmNetTask task = new DriverLossConfirmNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("驾驶证业务-损毁换证".equals(data.get(position).getOrderTypeName())) {
                        DriverDamageConfirmNetTask task = new DriverDamageConfirmNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("驾驶证业务-期满换证".equals(data.get(position).getOrderTypeName())) {
                        DriverExpirationConfirmNetTask task = new DriverExpirationConfirmNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("驾驶证业务-超龄换证".equals(data.get(position).getOrderTypeName())) {
                        DriverOverageConfirmNetTask task = new DriverOverageConfirmNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("车管所业务-核发新车临时牌照".equals(data.get(position).getOrderTypeName())) {
                        TempLicenseConfirmNetTask task = new TempLicenseConfirmNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("驾驶证业务-转入换证".equals(data.get(position).getOrderTypeName())) {
                        DriverRollinConfirmNetTask task = new DriverRollinConfirmNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("驾驶证业务-延期换证".equals(data.get(position).getOrderTypeName())) {
                        DriverDelayConfirmNetTask task = new DriverDelayConfirmNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("驾驶证业务-延期审验".equals(data.get(position).getOrderTypeName())) {
                        DriverCheckConfirmNetTask task = new DriverCheckConfirmNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("驾驶证业务-延期提交身体条件".equals(data.get(position).getOrderTypeName())) {
                        DriverBodyConfirmNetTask task = new DriverBodyConfirmNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("驾驶证业务-开具驾驶人个人信息".equals(data.get(position).getOrderTypeName())) {
                        DriverInfoConfirmNetTask task = new DriverInfoConfirmNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("驾驶证业务-开具驾驶人安全信用".equals(data.get(position).getOrderTypeName())) {
                        DriverSafeConfirmNetTask task = new DriverSafeConfirmNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("驾驶人缴纳考试补考费各科目费用".equals(data.get(position).getOrderTypeName())) {
                        SubPayConfirmNetTask task = new SubPayConfirmNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    }
                }
            });//确定领取
            myHolder.tv_get_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent field is reused by each click and carries only the "orderNo"
                    // extra.
                    intent = new Intent(context, Order_LookResultActivity.class);
                    intent.putExtra("orderNo", data.get(position).getOrderNo());
                    context.startActivity(intent);
                }
            });//查看结果
            myHolder.tv_get_revise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Revising is allowed only for AUDIT_RETREAT or CONFIRM_RETREAT. Any other
                    // status, including null, shows the no-modification toast.
                    if ("AUDIT_RETREAT".equals(data.get(position).getAuditStatus()) ||
                            "CONFIRM_RETREAT".equals(data.get(position).getAuditStatus())) {
                        orderNo = data.get(position).getOrderNo();
                        User.getUser().getUserName();
                        // Six-year rows use OrderSearchNetTask with 6 and no toast. All other
                        // types use their search task with 7.
                        if ("6年免检业务".equals(data.get(position).getOrderTypeName())) {
                            OrderSearchNetTask task = new OrderSearchNetTask(context, 6);
                            task.setOrderNo(data.get(position).getOrderNo());
                            task.execute();
                        } else if ("补领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
                            ReplacelicenseplateSearchNetTask task = new ReplacelicenseplateSearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.execute();
                            ToastUtils.showShort(context, "补领机动车号牌业务修改");
                        } else if ("换领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
                            ChangelicenseplateSearchNetTask task = new ChangelicenseplateSearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.execute();
                            ToastUtils.showShort(context, "换领机动车号牌业务修改");
                        } else if ("补领检验合格标志业务".equals(data.get(position).getOrderTypeName())) {
                            ReplacequalifymarkSearchNetTask task = new ReplacequalifymarkSearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.execute();
                            ToastUtils.showShort(context, "补领检验合格标志业务修改");
                        } else if ("补领机动车行驶证业务".equals(data.get(position).getOrderTypeName())) {
                            ReplacecarlicenseSearchNetTask task = new ReplacecarlicenseSearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.execute();
                            ToastUtils.showShort(context, "补领机动车行驶证业务修改");
                        } else if ("换领机动车行驶证业务".equals(data.get(position).getOrderTypeName())) {
                            ChangecarlicenseSearchNetTask task = new ChangecarlicenseSearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.execute();
                            ToastUtils.showShort(context, "换领机动车行驶证业务修改");
                        } else if ("驾驶证业务-遗失补证".equals(data.get(position).getOrderTypeName())) {
                            // Driver-type revise tasks also get the row's userName, matching the
                            // pay handler.
                            DriverLossSearchNetTask task = new DriverLossSearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.setUserName(data.get(position).getUserName());
                            task.execute();
                            ToastUtils.showShort(context, "驾驶证业务-遗失补证业务修改");
                        } else if ("驾驶证业务-损毁换证".equals(data.get(position).getOrderTypeName())) {
                            DriverDamageSearchNetTask task = new DriverDamageSearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.setUserName(data.get(position).getUserName());
                            task.execute();
                            ToastUtils.showShort(context, "驾驶证业务-损毁换证业务修改");
                        } else if ("驾驶证业务-期满换证".equals(data.get(position).getOrderTypeName())) {
                            DriverExpirationSearchNetTask task = new DriverExpirationSearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.setUserName(data.get(position).getUserName());
                            task.execute();
                            ToastUtils.showShort(context, "驾驶证业务-期满换证业务修改");
                        } else if ("驾驶证业务-超龄换证".equals(data.get(position).getOrderTypeName())) {
                            DriverOverageSearchNetTask task = new DriverOverageSearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.setUserName(data.get(position).getUserName());
                            task.execute();
                            ToastUtils.showShort(context, "驾驶证业务-超龄换证业务修改");
                        } else if ("车管所业务-核发新车临时牌照".equals(data.get(position).getOrderTypeName())) {
                            TempLicenseSearchNetTask task = new TempLicenseSearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.setUserName(data.get(position).getUserName());
                            task.execute();
                            ToastUtils.showShort(context, "车管所业务-核发新车临时牌照业务修改");
                        } else if ("驾驶证业务-转入换证".equals(data.get(position).getOrderTypeName())) {
                            DriverRollinSearchNetTask task = new DriverRollinSearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.setUserName(data.get(position).getUserName());
                            task.execute();
                            ToastUtils.showShort(context, "驾驶证业务-转入换证业务修改");
                        } else if ("驾驶证业务-延期换证".equals(data.get(position).getOrderTypeName())) {
                            DriverDelaySearchNetTask task = new DriverDelaySearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.setUserName(data.get(position).getUserName());
                            task.execute();
                            ToastUtils.showShort(context, "驾驶证业务-延期换证业务修改");
                        } else if ("驾驶证业务-延期审验".equals(data.get(position).getOrderTypeName())) {
                            DriverCheckSearchNetTask task = new DriverCheckSearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.setUserName(data.get(position).getUserName());
                            task.execute();
                            ToastUtils.showShort(context, "驾驶证业务-延期审验业务修改");
                        } else if ("驾驶证业务-延期提交身体条件".equals(data.get(position).getOrderTypeName())) {
                            DriverBodySearchNetTask task = new DriverBodySearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.setUserName(data.get(position).getUserName());
                            task.execute();
                            ToastUtils.showShort(context, "驾驶证业务-延期提交身体条件业务修改");
                        } else if ("驾驶证业务-开具驾驶人个人信息".equals(data.get(position).getOrderTypeName())) {
                            DriverInfoSearchNetTask task = new DriverInfoSearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.setUserName(data.get(position).getUserName());
                            task.execute();
                            ToastUtils.showShort(context, "驾驶证业务-开具驾驶人个人信息修改");
                        } else if ("驾驶证业务-开具驾驶人安全信用".equals(data.get(position).getOrderTypeName())) {
                            DriverSafeSearchNetTask task = new DriverSafeSearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.setUserName(data.get(position).getUserName());
                            task.execute();
                            ToastUtils.showShort(context, "驾驶证业务-开具驾驶人安全信用修改");
                        } else if ("驾驶人缴纳考试补考费各科目费用".equals(data.get(position).getOrderTypeName())) {
                            SubPaySearchNetTask task = new SubPaySearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.setUserName(data.get(position).getUserName());
                            task.execute();
                            ToastUtils.showShort(context, "驾驶人缴纳考试补考费各科目费用修改");
                        }
                    } else {
                        ToastUtils.showShort(context, "该订单不需要修改");
                    }
                }
            });//申请修改
            myHolder.tv_get_make_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Make-up opens only for CONFIRM_REPLENISH and passes orderNo together with
                    // BusKey. Any other status shows a toast instead.
                    if ("CONFIRM_REPLENISH".equals(data.get(position).getAuditStatus())) {
                        intent = new Intent(context, Order_MakeUpActivity.class);
                        intent.putExtra("orderNo", data.get(position).getOrderNo());
                        intent.putExtra("BusKey", BusKey);
                        context.startActivity(intent);
                    } else {
                        ToastUtils.showShort(context, "该订单不需要补录证件照");
                    }
                }
            });//补录
        } else if (holder instanceof MyViewHolder3) {
            // Status codes "3", "4" and "5" map to the three labels. Any other code leaves status
            // null, and TextView shows setText(null) as empty text.
            MyViewHolder3 myHolder = (MyViewHolder3) holder;
            String status = null;
            if ("3".equals(data.get(position).getStatus())) {
                status = "撤销申请";
            } else if ("4".equals(data.get(position).getStatus())) {
                status = "撤销成功";
            } else if ("5".equals(data.get(position).getStatus())) {
                status = "退款成功";
            }
            myHolder.tv_cancel_title.setText(data.get(position).getOrderTypeName());
            myHolder.tv_cancel_num.setText(data.get(position).getOrderNo());
            myHolder.tv_cancel_time.setText(data.get(position).getCreateDate());
            myHolder.tv_cancel_type.setText(status);
            myHolder.ll_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelled rows use "3" for state.
                    state = "3";
                    getSearchData(position);
                }
            });
            myHolder.tv_cancel_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This uses a local Intent, so the shared intent field is not touched here.
                    Intent intent = new Intent(context, Order_LookResultActivity.class);
                    intent.putExtra("orderNo", data.get(position).getOrderNo());
                    context.startActivity(intent);
                }
            });
        } else {
            // Every holder that is not type 1, 2 or 3 is cast here. A holder of any other class
            // would throw ClassCastException.
            MyViewHolder4 myHolder = (MyViewHolder4) holder;
            // The revise button uses the same retreat-status rule as the receive rows, tracked
            // through listOther with the same add-then-clear pattern.
            if ("AUDIT_RETREAT".equals(data.get(position).getAuditStatus()) ||
                    "CONFIRM_RETREAT".equals(data.get(position).getAuditStatus())) {
                listOther.add(position);
            }
            if (listOther != null) {
                if (listOther.contains(position)) {
                    myHolder.tv_other_revise.setBackgroundResource(R.drawable.shape_btn_normal);
                    listOther.clear();
                } else {
                    myHolder.tv_other_revise.setBackgroundResource(R.drawable.shape_btn_check);
                }
            }
            // Only status "3" and "4" show a cancel label; every other status hides it with GONE.
            // The title and number are set in all three branches.
            if ("3".equals(data.get(position).getStatus())) {
                String status = "撤销申请";
                myHolder.tv_other_title.setText(data.get(position).getOrderTypeName());
                myHolder.tv_other_cancel_type.setText(status);
            } else if ("4".equals(data.get(position).getStatus())) {
                String status = "撤销成功";
                myHolder.tv_other_title.setText(data.get(position).getOrderTypeName());
                myHolder.tv_other_cancel_type.setText(status);
            } else {
                myHolder.tv_other_title.setText(data.get(position).getOrderTypeName());
                myHolder.tv_other_cancel_type.setVisibility(View.GONE);
            }
            myHolder.tv_other_num.setText(data.get(position).getOrderNo());
            myHolder.tv_other_time.setText(data.get(position).getCreateDate());
            myHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row click always sets isDetailed to true and copies cancelStatus from the
                    // row. isCancel is true for status "3", "4" and "6", and false otherwise.
                    isDetailed = true;
                    cancelStatus = data.get(position).getCancelStatus();
                    if ("3".equals(data.get(position).getStatus())) {
                        isCancel = true;
                    } else if ("4".equals(data.get(position).getStatus())) {
                        isCancel = true;
                    } else if ("6".equals(data.get(position).getStatus())) {
                        isCancel = true;
                    } else {
                        isCancel = false;
                    }
                    // These rows handle only three type names. Each one starts its search task
                    // with 1 and the order number, and nothing else.
                    if ("面签业务".equals(data.get(position).getOrderTypeName())) {
                        VisaviewSearchNetTask task = new VisaviewSearchNetTask(context, 1);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.execute();
                    } else if ("变更机动车联系方式业务".equals(data.get(position).getOrderTypeName())) {
                        CarLinkerSearchNetTask task = new CarLinkerSearchNetTask(context, 1);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.execute();
                    } else if ("变更驾驶证联系方式业务".equals(data.get(position).getOrderTypeName())) {
                        DriveLinkerSearchNetTask task = new DriveLinkerSearchNetTask(context, 1);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.execute();
                    }
                }
            });
            myHolder.tv_other_revise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This starts the same search tasks as the row click, but only after the
                    // retreat-status check. It does not touch isDetailed, isCancel or
                    // cancelStatus.
                    if ("AUDIT_RETREAT".equals(data.get(position).getAuditStatus()) ||
                            "CONFIRM_RETREAT".equals(data.get(position).getAuditStatus())) {
                        if ("面签业务".equals(data.get(position).getOrderTypeName())) {
                            VisaviewSearchNetTask task = new VisaviewSearchNetTask(context, 1);
                            task.setOrderNo(data.get(position).getOrderNo());
                            task.execute();
                        } else if ("变更机动车联系方式业务".equals(data.get(position).getOrderTypeName())) {
                            CarLinkerSearchNetTask task = new CarLinkerSearchNetTask(context, 1);
                            task.setOrderNo(data.get(position).getOrderNo());
                            task.execute();
                        } else if ("变更驾驶证联系方式业务".equals(data.get(position).getOrderTypeName())) {
                            DriveLinkerSearchNetTask task = new DriveLinkerSearchNetTask(context, 1);
                            task.setOrderNo(data.get(position).getOrderNo());
                            task.execute();
                        }
                    } else {
                        ToastUtils.showShort(context, "该订单不需要修改");
                    }
                }
            });//申请修改
            myHolder.tv_other_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel runs without any status check. It sends the fixed remark "撤销申请", the
                    // same text the status "3" label shows.
                    if ("面签业务".equals(data.get(position).getOrderTypeName())) {
                        VisaviewCancel visaviewCancel = new VisaviewCancel(context);
                        visaviewCancel.setOrderNo(data.get(position).getOrderNo());
                        visaviewCancel.setAuditRmks("撤销申请");
                        visaviewCancel.execute();
                    } else if ("变更机动车联系方式业务".equals(data.get(position).getOrderTypeName())) {
                        CarLinkerCancelNetTask task = new CarLinkerCancelNetTask(context);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setAuditRmks("撤销申请");
                        task.execute();
                    } else if ("变更驾驶证联系方式业务".equals(data.get(position).getOrderTypeName())) {
                        DriveLinkerCancel cancel = new DriveLinkerCancel(context);
                        cancel.setOrderNo(data.get(position).getOrderNo());
                        cancel.setAuditRmks("撤销申请");
                        cancel.execute();
                    }
                }
            });
        }
    }

    /**
     * Views are looked up once per holder. Every listed id must exist in the inflated layout, or
     * the field is null and binding throws.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {
        //待付款
        private TextView tv_pay_title, tv_pay_num, tv_pay_time, tv_pay_fk, tv_pay_qx;
        private LinearLayout ll_pay;

        public MyViewHolder1(View itemView) {
            super(itemView);
            tv_pay_title = (TextView) itemView.findViewById(R.id.tv_wai_pay_title);
            tv_pay_num = (TextView) itemView.findViewById(R.id.tv__pay_num);
            tv_pay_time = (TextView) itemView.findViewById(R.id.tv_pay_time);
            tv_pay_fk = (TextView) itemView.findViewById(R.id.fk_tv_fk);
            tv_pay_qx = (TextView) itemView.findViewById(R.id.fk_tv_qx);
            ll_pay = (LinearLayout) itemView.findViewById(R.id.ll_wait_pay);
        }
    }

    /**
     * Holder for cancelled rows. tv_cancel_type shows the status label mapped from codes "3", "4"
     * and "5".
     */
    class MyViewHolder3 extends RecyclerView.ViewHolder {
        //已撤销
        private TextView tv_cancel_title, tv_cancel_num, tv_cancel_time, tv_cancel_look, tv_cancel_type;
        private LinearLayout ll_cancel;

        public MyViewHolder3(View itemView) {
            super(itemView);
            tv_cancel_title = (TextView) itemView.findViewById(R.id.tv_cancel_title);
            tv_cancel_num = (TextView) itemView.findViewById(R.id.tv_cancel_num);
            tv_cancel_time = (TextView) itemView.findViewById(R.id.tv_cancel_time);
            tv_cancel_look = (TextView) itemView.findViewById(R.id.tv_cancel_look);
            ll_cancel = (LinearLayout) itemView.findViewById(R.id.ll_cancel);
            tv_cancel_type = (TextView) itemView.findViewById(R.id.tv_cancel_type);
        }
    }
}
