/*
 * A RecyclerView adapter lists unpaid orders, and each row offers three actions: open details,
 * pay, or cancel. Each action compares the row's order type name against fixed Chinese titles and
 * starts the matching network task. The second constructor argument is 1 for details, 4 for pay,
 * and 2 for the six-year type. Results come back to the @Subscribe methods here, but only while
 * this adapter is registered on RxBus. Those methods open the detail screen, query the fee before
 * opening PayActivity, or show a cancel dialog and post a refresh. The orderNo, orderTypeName and
 * payType fields carry the clicked row's values from the click to the later bus callback.
 */
package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.OrderSearchWaitPayActivity;
import com.ems.teamsun.tc.shandong.activity.PayActivity;
import com.ems.teamsun.tc.shandong.model.AllOrderListModel;
import com.ems.teamsun.tc.shandong.model.MyOrder_cancel;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.OrderSearchModel;
import com.ems.teamsun.tc.shandong.model.QueryMoneyModel;
import com.ems.teamsun.tc.shandong.model.SixYearSearchModel;
import com.ems.teamsun.tc.shandong.net.ChangecarlicenseDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.ChangecarlicenseSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ChangelicenseplateDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.ChangelicenseplateSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverBodyDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverBodySearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverCheckDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverCheckSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDamageDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDamageSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDelayDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDelaySearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverExpirationDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverExpirationSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverInfoDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverInfoSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverLossDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverLossSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverOverageDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverOverageSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverRollinDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverRollinSearchNetTask;
import com.ems.teamsun.tc.shandong.net.DriverSafeDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverSafeSearchNetTask;
import com.ems.teamsun.tc.shandong.net.OrderDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.OrderSearchNetTask;
import com.ems.teamsun.tc.shandong.net.QueryMoneyNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacecarlicenseDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacecarlicenseSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacelicenseplateDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacelicenseplateSearchNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacequalifymarkDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacequalifymarkSearchNetTask;
import com.ems.teamsun.tc.shandong.net.SubPayDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.SubPaySearchNetTask;
import com.ems.teamsun.tc.shandong.net.TempLicenseDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.TempLicenseSearchNetTask;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.List;

/**
 * 全部里面的待付款列表
 * QM = 6年免检业务
 * RLP = 补领机动车号牌业务
 * RQM = 补领检验合格标志业务
 * RCL = 补领机动车行驶证业务
 * DLO = 驾驶证业务 - 遗失补证
 * DDA = 驾驶证业务 - 损毁换证
 * DEX = 驾驶证业务 - 期满换证
 * DOV = 驾驶证业务 - 超龄换证
 * DRI = 驾驶证业务 - 转入换证
 * DDE = 驾驶证业务 - 延期换证
 * DDC = 驾驶证业务 - 延期审验
 * DDB = 驾驶证业务 - 延期提交身体条件
 * DIN = 驾驶证业务 - 开具驾驶人个人信息
 * DSA = 驾驶证业务 - 开具驾驶人安全信用
 * CLP = 换领机动车号牌业务
 * CCL = 换领机动车行驶证业务
 */

public class Wait_payAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, build every network task, show toasts and dialogs, and call
     * startActivity, so it must be able to launch activities.
     */
    private Context context;
    /**
     * May be null, in which case getItemCount reports no rows. Each row's getOrderTypeName picks
     * the branch in all three click handlers.
     */
    private List<AllOrderListModel.ResponseBean.DataBean> data;
    /**
     * Holds the order number from the most recent detail or pay click. The bus callbacks read it
     * later to fill the "orderNo" extra. If a second row is clicked before the first reply
     * arrives, the callbacks see the second row's number.
     */
    private String orderNo;
    /**
     * Set only by pay clicks, to "1" through "17" or to null for the six-year type. It is
     * forwarded unchanged as the "type" extra of PayActivity.
     */
    private String payType;
    /**
     * Set only by detail clicks. Pay and cancel clicks leave it unchanged, and both detail
     * callbacks forward it as the "orderTypeName" extra.
     */
    private String orderTypeName;
    /**
     * Payload posted with the "KEY_PAY_REFURBISH" refresh event after a successful cancel.
     */
    private String BusKey = "text";

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * appear here on the next bind.
     */
    public Wait_payAdapter(Context context, List<AllOrderListModel.ResponseBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }
    /**
     * Only swaps the list reference. The caller must still call one of RecyclerView's notify
     * methods before rows redraw.
     */
    public void setData(List<AllOrderListModel.ResponseBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Passing parent with attachToRoot false lets the row use the parent's layout params, while
     * RecyclerView attaches the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Wait_payAdapter.MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_wait_pay, parent, false));
        return holder;
    }

    /**
     * The listeners capture the bound position and call data.get(position) at click time, so they
     * read whatever element sits at that index when the user taps.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder builds only MyViewHolder instances.
        final MyViewHolder holder = (MyViewHolder) viewHolder;
        holder.tv_titie.setText(data.get(position).getOrderTypeName());
        holder.tv_num.setText(data.get(position).getOrderNo());
        holder.tv_time.setText(data.get(position).getCreateDate());
        // Tapping the row body asks the server for the order's details. The matching SuccessOne
        // handler, or getSixData for the six-year type, then opens OrderSearchWaitPayActivity.
        holder.ll_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击不同的种类就去查相对应的详情
                orderTypeName = data.get(position).getOrderTypeName();
                orderNo = data.get(position).getOrderNo();

                // The six-year type uses a different task class and mode 2. Its reply is handled
                // by getSixData rather than gotoPaySearchActivity.
                if ("6年免检业务".equals(orderTypeName)) {
                    OrderSearchNetTask task = new OrderSearchNetTask(context, 2);
                    task.setOrderNo(orderNo);
                    task.execute();
                } else if ("补领机动车号牌业务".equals(orderTypeName)) {
                    // The five vehicle plate, mark and licence types send only the order number.
                    // From the driver's-licence types on, every branch also sets the row's user
                    // name.
                    ReplacelicenseplateSearchNetTask task = new ReplacelicenseplateSearchNetTask(context, 1);
                    task.setOrderNo(orderNo);
                    task.execute();
                } else if ("换领机动车号牌业务".equals(orderTypeName)) {
                    ChangelicenseplateSearchNetTask task = new ChangelicenseplateSearchNetTask(context, 1);
                    task.setOrderNo(orderNo);
                    task.execute();
                } else if ("补领检验合格标志业务".equals(orderTypeName)) {
                    ReplacequalifymarkSearchNetTask task = new ReplacequalifymarkSearchNetTask(context, 1);
                    task.setOrderNo(orderNo);
                    task.execute();
                } else if ("补领机动车行驶证业务".equals(orderTypeName)) {
                    ReplacecarlicenseSearchNetTask task = new ReplacecarlicenseSearchNetTask(context, 1);
                    task.setOrderNo(orderNo);
                    task.execute();
                } else if ("换领机动车行驶证业务".equals(orderTypeName)) {
                    ChangecarlicenseSearchNetTask task = new ChangecarlicenseSearchNetTask(context, 1);
                    task.setOrderNo(orderNo);
                    task.execute();
                } else if ("驾驶证业务-遗失补证".equals(orderTypeName)) {
                    DriverLossSearchNetTask task = new DriverLossSearchNetTask(context, 1);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-损毁换证".equals(orderTypeName)) {
                    DriverDamageSearchNetTask task = new DriverDamageSearchNetTask(context, 1);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-期满换证".equals(orderTypeName)) {
                    DriverExpirationSearchNetTask task = new DriverExpirationSearchNetTask(context, 1);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-超龄换证".equals(orderTypeName)) {
                    DriverOverageSearchNetTask task = new DriverOverageSearchNetTask(context, 1);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("车管所业务-核发新车临时牌照".equals(orderTypeName)) {
                    // Titles outside this chain, including a null title, match no branch, so the
                    // tap does nothing.
                    TempLicenseSearchNetTask task = new TempLicenseSearchNetTask(context, 1);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-转入换证".equals(orderTypeName)) {
                    DriverRollinSearchNetTask task = new DriverRollinSearchNetTask(context, 1);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-延期换证".equals(orderTypeName)) {
                    DriverDelaySearchNetTask task = new DriverDelaySearchNetTask(context, 1);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-延期审验".equals(orderTypeName)) {
                    DriverCheckSearchNetTask task = new DriverCheckSearchNetTask(context, 1);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-延期提交身体条件".equals(orderTypeName)) {
                    DriverBodySearchNetTask task = new DriverBodySearchNetTask(context, 1);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-开具驾驶人个人信息".equals(orderTypeName)) {
                    DriverInfoSearchNetTask task = new DriverInfoSearchNetTask(context, 1);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶证业务-开具驾驶人安全信用".equals(orderTypeName)) {
                    DriverSafeSearchNetTask task = new DriverSafeSearchNetTask(context, 1);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("驾驶人缴纳考试补考费各科目费用".equals(orderTypeName)) {
                    // This type also has a pay branch and a cancel branch below, but queryMoney
                    // has no order-type code for it.
                    SubPaySearchNetTask task = new SubPaySearchNetTask(context, 1);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                }
            }
        });

        // Paying is a two-step flow. A search in mode 4 fetches the order, a SuccessFour handler
        // passes it to queryMoney to fetch the fee, and getPayFree then opens PayActivity.
        holder.tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //先去网络请求金额,再跳到去支付的页面
                if ("6年免检业务".equals(data.get(position).getOrderTypeName())) {
                    // The six-year type skips the search step and queries the fee directly with
                    // only its order type code. No car type or region flag is set, and the reply
                    // lands in getPayFree.
                    orderNo = data.get(position).getOrderNo();
                    // A six-year payment carries no payType: clear the one an earlier row left.
                    payType = null;
                    QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(context, 2);
                    queryMoneyNetTask.setOrderTypeCode("SDCGS-QM");
                    queryMoneyNetTask.execute();
                } else if ("补领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
                    //车辆类型、应用场景、区域属性
                    orderNo = data.get(position).getOrderNo();
                    // Each payType here equals the number that the matching getSearchDataN handler
                    // passes to queryMoney. For example, "1" pairs with getSearchData1 and
                    // queryMoney(modle, 1), which selects "SDCGS-RLP".
                    payType = "1";
                    // Mode 4 rather than 1 marks this as a pay lookup. The handlers for these
                    // replies carry tags ending in Four, not One.
                    ReplacelicenseplateSearchNetTask task = new ReplacelicenseplateSearchNetTask(context, 4);
                    task.setOrderNo(orderNo);
                    task.execute();
                    // The toast appears as soon as execute() returns, before any reply, so it
                    // confirms only that the request was started.
                    ToastUtils.showShort(context, "补领机动车号牌业务付款");
                } else if ("换领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
                    orderNo = data.get(position).getOrderNo();
                    payType = "2";
                    ChangelicenseplateSearchNetTask task = new ChangelicenseplateSearchNetTask(context, 4);
                    task.setOrderNo(orderNo);
                    task.execute();
                    ToastUtils.showShort(context, "换领机动车号牌业务付款");
                } else if ("补领检验合格标志业务".equals(data.get(position).getOrderTypeName())) {
                    orderNo = data.get(position).getOrderNo();
                    payType = "3";
                    ReplacequalifymarkSearchNetTask task = new ReplacequalifymarkSearchNetTask(context, 4);
                    task.setOrderNo(orderNo);
                    task.execute();
                    ToastUtils.showShort(context, "补领检验合格标志业务付款");
                } else if ("补领机动车行驶证业务".equals(data.get(position).getOrderTypeName())) {
                    orderNo = data.get(position).getOrderNo();
                    payType = "4";
                    ReplacecarlicenseSearchNetTask task = new ReplacecarlicenseSearchNetTask(context, 4);
                    task.setOrderNo(orderNo);
                    task.execute();
                    ToastUtils.showShort(context, "补领检验合格标志业务付款");
                } else if ("换领机动车行驶证业务".equals(data.get(position).getOrderTypeName())) {
                    orderNo = data.get(position).getOrderNo();
                    payType = "5";
                    ChangecarlicenseSearchNetTask task = new ChangecarlicenseSearchNetTask(context, 4);
                    task.setOrderNo(orderNo);
                    task.execute();
                    ToastUtils.showShort(context, "换领检验合格标志业务付款");
                } else if ("驾驶证业务-遗失补证".equals(data.get(position).getOrderTypeName())) {
                    orderNo = data.get(position).getOrderNo();
                    payType = "6";
                    DriverLossSearchNetTask task = new DriverLossSearchNetTask(context, 4);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context, "驾驶证业务-遗失补证付款");
                } else if ("驾驶证业务-损毁换证".equals(data.get(position).getOrderTypeName())) {
                    orderNo = data.get(position).getOrderNo();
                    payType = "7";
                    DriverDamageSearchNetTask task = new DriverDamageSearchNetTask(context, 4);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context, "驾驶证业务-损毁换证付款");
                } else if ("驾驶证业务-期满换证".equals(data.get(position).getOrderTypeName())) {
                    orderNo = data.get(position).getOrderNo();
                    payType = "8";
                    DriverExpirationSearchNetTask task = new DriverExpirationSearchNetTask(context, 4);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context, "驾驶证业务-期满换证付款");
                } else if ("驾驶证业务-超龄换证".equals(data.get(position).getOrderTypeName())) {
                    orderNo = data.get(position).getOrderNo();
                    payType = "9";
                    DriverOverageSearchNetTask task = new DriverOverageSearchNetTask(context, 4);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context, "驾驶证业务-超龄换证付款");
                } else if ("车管所业务-核发新车临时牌照".equals(data.get(position).getOrderTypeName())) {
                    orderNo = data.get(position).getOrderNo();
                    // Number 10 maps to "SDCGS-CTL" in queryMoney, a code not listed in the class
                    // comment.
                    payType = "10";
                    TempLicenseSearchNetTask task = new TempLicenseSearchNetTask(context, 4);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context, "车管所业务-核发新车临时牌照付款");
                } else if ("驾驶证业务-转入换证".equals(data.get(position).getOrderTypeName())) {
                    orderNo = data.get(position).getOrderNo();
                    payType = "11";
                    DriverRollinSearchNetTask task = new DriverRollinSearchNetTask(context, 4);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context, "驾驶证业务-转入换证付款");
                } else if ("驾驶证业务-延期换证".equals(data.get(position).getOrderTypeName())) {
                    orderNo = data.get(position).getOrderNo();
                    payType = "12";
                    DriverDelaySearchNetTask task = new DriverDelaySearchNetTask(context, 4);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context, "驾驶证业务-延期换证付款");
                } else if ("驾驶证业务-延期审验".equals(data.get(position).getOrderTypeName())) {
                    orderNo = data.get(position).getOrderNo();
                    payType = "13";
                    DriverCheckSearchNetTask task = new DriverCheckSearchNetTask(context, 4);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context, "驾驶证业务-延期审验付款");
                } else if ("驾驶证业务-延期提交身体条件".equals(data.get(position).getOrderTypeName())) {
                    orderNo = data.get(position).getOrderNo();
                    payType = "14";
                    DriverBodySearchNetTask task = new DriverBodySearchNetTask(context, 4);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context, "驾驶证业务-延期提交身体条件付款");
                } else if ("驾驶证业务-开具驾驶人个人信息".equals(data.get(position).getOrderTypeName())) {
                    orderNo = data.get(position).getOrderNo();
                    payType = "15";
                    DriverInfoSearchNetTask task = new DriverInfoSearchNetTask(context, 4);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context, "驾驶证业务-开具驾驶人个人信息付款");
                } else if ("驾驶证业务-开具驾驶人安全信用".equals(data.get(position).getOrderTypeName())) {
                    orderNo = data.get(position).getOrderNo();
                    payType = "16";
                    DriverSafeSearchNetTask task = new DriverSafeSearchNetTask(context, 4);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context, "驾驶证业务-开具驾驶人安全信用付款");
                } else if ("驾驶人缴纳考试补考费各科目费用".equals(data.get(position).getOrderTypeName())) {
                    orderNo = data.get(position).getOrderNo();
                    // queryMoney has no code for 17 and would send a null order type code.
                    // getSearchData17 instead reads payFee from the search reply and skips the fee
                    // query.
                    payType = "17";
                    SubPaySearchNetTask task = new SubPaySearchNetTask(context, 4);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context, "驾驶人缴纳考试补考费付款");
                }
            }
        });

        // Cancelling starts the type's delete task. Every branch sends both the order number and
        // the user name, but none updates the shared fields, since the delete callbacks only show
        // a dialog and refresh.
        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //6年免检业务
                if ("6年免检业务".equals(data.get(position).getOrderTypeName())) {
                    // The six-year delete uses mode 2 and a different reply model; its success is
                    // handled by deleteSuccess1.
                    OrderDeleteNetTask task = new OrderDeleteNetTask(context, 2);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                } else if ("补领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
                    //补领机动车号牌业务
                    ReplacelicenseplateDeleteNetTask task = new ReplacelicenseplateDeleteNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    // As with payment, this toast is shown right after the request starts, not
                    // after the server confirms the cancel.
                    ToastUtils.showShort(context,"补领机动车号牌业务取消");
                } else if ("换领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
                    //换领机动车号牌业务
                    ChangelicenseplateDeleteNetTask task = new ChangelicenseplateDeleteNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context,"换领机动车号牌业务取消");
                } else if ("补领检验合格标志业务".equals(data.get(position).getOrderTypeName())) {
                    //补领检验合格标志业务
                    ReplacequalifymarkDeleteNetTask task = new ReplacequalifymarkDeleteNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context,"补领检验合格标志业务取消");
                } else if ("补领机动车行驶证业务".equals(data.get(position).getOrderTypeName())) {
                    //补领机动车行驶证业务
                    ReplacecarlicenseDeleteNetTask task = new ReplacecarlicenseDeleteNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context,"补领机动车行驶证业务取消");
                } else if ("换领机动车行驶证业务".equals(data.get(position).getOrderTypeName())) {
                    //换领机动车行驶证业务
                    ChangecarlicenseDeleteNetTask task = new ChangecarlicenseDeleteNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context,"换领机动车行驶证业务取消");
                } else if ("驾驶证业务-遗失补证".equals(data.get(position).getOrderTypeName())) {
                    DriverLossDeleteNetTask task = new DriverLossDeleteNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context,"驾驶证业务-遗失补证取消");
                }else if ("驾驶证业务-损毁换证".equals(data.get(position).getOrderTypeName())) {
                    DriverDamageDeleteNetTask task = new DriverDamageDeleteNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context,"驾驶证业务-损毁换证取消");
                }else if ("驾驶证业务-期满换证".equals(data.get(position).getOrderTypeName())) {
                    DriverExpirationDeleteNetTask task = new DriverExpirationDeleteNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context,"驾驶证业务-期满换证取消");
                }else if ("驾驶证业务-超龄换证".equals(data.get(position).getOrderTypeName())) {
                    DriverOverageDeleteNetTask task = new DriverOverageDeleteNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context,"驾驶证业务-超龄换证取消");
                }else if ("车管所业务-核发新车临时牌照".equals(data.get(position).getOrderTypeName())) {
                    TempLicenseDeleteNetTask task = new TempLicenseDeleteNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context,"车管所业务-核发新车临时牌照取消");
                }else if ("驾驶证业务-转入换证".equals(data.get(position).getOrderTypeName())) {
                    DriverRollinDeleteNetTask task = new DriverRollinDeleteNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context,"驾驶证业务-转入换证取消");
                }else if ("驾驶证业务-延期换证".equals(data.get(position).getOrderTypeName())) {
                    DriverDelayDeleteNetTask task = new DriverDelayDeleteNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context,"驾驶证业务-延期换证取消");
                }else if ("驾驶证业务-延期审验".equals(data.get(position).getOrderTypeName())) {
                    DriverCheckDeleteNetTask task = new DriverCheckDeleteNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context,"驾驶证业务-延期审验取消");
                }else if ("驾驶证业务-延期提交身体条件".equals(data.get(position).getOrderTypeName())) {
                    DriverBodyDeleteNetTask task = new DriverBodyDeleteNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context,"驾驶证业务-延期提交身体条件取消");
                }else if ("驾驶证业务-开具驾驶人个人信息".equals(data.get(position).getOrderTypeName())) {
                    DriverInfoDeleteNetTask task = new DriverInfoDeleteNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context,"驾驶证业务-开具驾驶人个人信息取消");
                }else if ("驾驶证业务-开具驾驶人安全信用".equals(data.get(position).getOrderTypeName())) {
                    DriverSafeDeleteNetTask task = new DriverSafeDeleteNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context,"驾驶证业务-开具驾驶人安全信用取消");
                }else if ("驾驶人缴纳考试补考费各科目费用".equals(data.get(position).getOrderTypeName())) {
                    SubPayDeleteNetTask task = new SubPayDeleteNetTask(context, 1);
                    task.setOrderNo(data.get(position).getOrderNo());
                    task.setUserName(data.get(position).getUserName());
                    task.execute();
                    ToastUtils.showShort(context,"驾驶人缴纳考试补考费取消");
                }
            }
        });
    }
    /*
     * 6年免检业务详情订阅
     */
    @Subscribe(tags = {@Tag("OrderNumberNetTask_paySuccess")})
    public void getSixData(SixYearSearchModel order_list) {
        // Opens the wait-pay detail screen with the six-year reply under the "six" extra. The
        // other detail handlers use "other" instead, so the receiving screen can tell the two
        // reply models apart. orderNo and orderTypeName come from the last detail click.
        LogUtils.i("支付", "详情");
        Intent intent = new Intent(context, OrderSearchWaitPayActivity.class);
        intent.putExtra("six", order_list);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderTypeName", orderTypeName);
        context.startActivity(intent);
    }

    /**
     * 其他业务详情订阅
     *
     * @param order_list
     */
    @Subscribe(tags = {@Tag("ReplacelicenseplateSearch_SuccessOne")})
    public void getReplacelicenseplateData(OrderSearchModel order_list) {
        // Each SuccessOne handler differs only in its tag and hands the reply to
        // gotoPaySearchActivity. Adding a new order type needs a matching tag here as well as a
        // branch in the detail click.
        gotoPaySearchActivity(order_list);
    }

    @Subscribe(tags = {@Tag("ChangelicenseplateSearch_SuccessOne")})
    public void getChangelicenseplateData(OrderSearchModel order_list) {
        gotoPaySearchActivity(order_list);
    }

    @Subscribe(tags = {@Tag("ReplacequalifymarkSearch_SuccessOne")})
    public void getReplacecarlicenseData(OrderSearchModel order_list) {
        gotoPaySearchActivity(order_list);
    }

    @Subscribe(tags = {@Tag("ChangecarlicenseSearchNetTask_SuccessOne")})
    public void getChangecarlicense(OrderSearchModel order_list) {
        gotoPaySearchActivity(order_list);
    }

    @Subscribe(tags = {@Tag("ReplacecarlicenseSearchNetTask_SuccessOne")})
    public void getReplacecarlicense(OrderSearchModel order_list) {
        gotoPaySearchActivity(order_list);
    }

    @Subscribe(tags = {@Tag("DriverLossSearchNetTask_SuccessOne")})
    public void getDriverLoss(OrderSearchModel order_list) {
        gotoPaySearchActivity(order_list);
    }

    @Subscribe(tags = {@Tag("DriverDamageSearchNetTask_SuccessOne")})
    public void getDriverDamage(OrderSearchModel order_list) {
        gotoPaySearchActivity(order_list);
    }

    @Subscribe(tags = {@Tag("DriverExpirationSearchNetTask_SuccessOne")})
    public void getDriverExpiration(OrderSearchModel order_list) {
        gotoPaySearchActivity(order_list);
    }

    @Subscribe(tags = {@Tag("DriverOverageSearchNetTask_SuccessOne")})
    public void getDriverOverage(OrderSearchModel order_list) {
        gotoPaySearchActivity(order_list);
    }

    @Subscribe(tags = {@Tag("TempLicenseSearch_SuccessOne")})
    public void getTempLicense(OrderSearchModel order_list) {
        gotoPaySearchActivity(order_list);
    }

    @Subscribe(tags = {@Tag("DriverRollinSearchNetTask_SuccessOne")})
    public void getDriverRollin(OrderSearchModel order_list) {
        gotoPaySearchActivity(order_list);
    }

    @Subscribe(tags = {@Tag("DriverDelaySearchNetTask_SuccessOne")})
    public void getDriverDelay(OrderSearchModel order_list) {
        gotoPaySearchActivity(order_list);
    }

    @Subscribe(tags = {@Tag("DriverCheckSearchNetTask_SuccessOne")})
    public void getDriverCheck(OrderSearchModel order_list) {
        gotoPaySearchActivity(order_list);
    }

    @Subscribe(tags = {@Tag("DriverBodySearchNetTask_SuccessOne")})
    public void getDriverBody(OrderSearchModel order_list) {
        gotoPaySearchActivity(order_list);
    }

    @Subscribe(tags = {@Tag("DriverInfoSearchNetTask_SuccessOne")})
    public void getDriverInfo(OrderSearchModel order_list) {
        gotoPaySearchActivity(order_list);
    }

    @Subscribe(tags = {@Tag("DriverSafeSearchNetTask_SuccessOne")})
    public void getDriverSafe(OrderSearchModel order_list) {
        gotoPaySearchActivity(order_list);
    }
    /**
     * This tag has no underscore before "SuccessOne", so it is a separate subscription from the
     * one above. An event posted under either spelling reaches only its own handler.
     */
    @Subscribe(tags = {@Tag("DriverSafeSearchNetTaskSuccessOne")})
    public void getPaySafe(OrderSearchModel order_list) {
        gotoPaySearchActivity(order_list);
    }

    private void gotoPaySearchActivity(OrderSearchModel order_list){
        LogUtils.i("付款", "详情");
        // Passes the whole reply as the "other" extra. This requires OrderSearchModel to be
        // Serializable or Parcelable for putExtra to accept it.
        Intent intent = new Intent(context, OrderSearchWaitPayActivity.class);
        intent.putExtra("other", order_list);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderTypeName", orderTypeName);
        context.startActivity(intent);
    }


    /*
     * 点击付款之后，查询订单详情再计算费用
     */
    @Subscribe(tags = {@Tag("ReplacelicenseplateSearch_Success_Four")})
    public void getSearchData1(OrderSearchModel modle) {
        // The pay-search handlers map each tag to a fixed number from 1 to 16. queryMoney turns
        // that number into an order type code, so the number and the payType set on the pay click
        // must stay in step.
        queryMoney(modle, 1);
    }

    @Subscribe(tags = {@Tag("ChangelicenseplateSearch_SuccessFour")})
    public void getSearchData2(OrderSearchModel modle) {
        queryMoney(modle, 2);
    }

    @Subscribe(tags = {@Tag("ReplacequalifymarkSearch_SuccessFour")})
    public void getSearchData3(OrderSearchModel modle) {
        queryMoney(modle, 3);
    }

    @Subscribe(tags = {@Tag("ReplacecarlicenseSearchNetTask_SuccessFour")})
    public void getSearchData4(OrderSearchModel modle) {
        queryMoney(modle, 4);
    }

    @Subscribe(tags = {@Tag("ChangecarlicenseSearchNetTask_SuccessFour")})
    public void getSearchData5(OrderSearchModel modle) {
        queryMoney(modle, 5);
    }

    @Subscribe(tags = {@Tag("DriverLossSearchNetTask_SuccessFour")})
    public void getSearchData6(OrderSearchModel modle) {
        queryMoney(modle, 6);
    }

    @Subscribe(tags = {@Tag("DriverDamageSearchNetTask_SuccessFour")})
    public void getSearchData7(OrderSearchModel modle) {
        queryMoney(modle, 7);
    }

    @Subscribe(tags = {@Tag("DriverExpirationSearchNetTask_SuccessFour")})
    public void getSearchData8(OrderSearchModel modle) {
        queryMoney(modle, 8);
    }

    @Subscribe(tags = {@Tag("DriverOverageSearchNetTask_SuccessFour")})
    public void getSearchData9(OrderSearchModel modle) {
        queryMoney(modle, 9);
    }

    /**
     * Number 10 belongs to the temporary plate type, which sits between the overage and roll-in
     * types in both the click chain and this list.
     */
    @Subscribe(tags = {@Tag("TempLicenseSearch_SuccessFour")})
    public void getSearchData10(OrderSearchModel modle) {
        queryMoney(modle, 10);
    }

    @Subscribe(tags = {@Tag("DriverRollinSearchNetTask_SuccessFour")})
    public void getSearchData11(OrderSearchModel modle) {
        queryMoney(modle, 11);
    }

    @Subscribe(tags = {@Tag("DriverDelaySearchNetTask_SuccessFour")})
    public void getSearchData12(OrderSearchModel modle) {
        queryMoney(modle, 12);
    }

    @Subscribe(tags = {@Tag("DriverCheckSearchNetTask_SuccessFour")})
    public void getSearchData13(OrderSearchModel modle) {
        queryMoney(modle, 13);
    }

    @Subscribe(tags = {@Tag("DriverBodySearchNetTask_SuccessFour")})
    public void getSearchData14(OrderSearchModel modle) {
        queryMoney(modle, 14);
    }

    @Subscribe(tags = {@Tag("DriverInfoSearchNetTask_SuccessFour")})
    public void getSearchData15(OrderSearchModel modle) {
        queryMoney(modle, 15);
    }

    @Subscribe(tags = {@Tag("DriverSafeSearchNetTask_SuccessFour")})
    public void getSearchData16(OrderSearchModel modle) {
        queryMoney(modle, 16);
    }

    @Subscribe(tags = {@Tag("DriverSafeSearchNetTaskSuccessFour")})
    public void getSearchData17(OrderSearchModel modle) {
        // This handler does not call queryMoney. It takes the fee string straight from the reply's
        // payFee and passes it through unparsed, with "come" set to "全部" instead of the "pay" used
        // in getPayFree.
        String qian= modle.getResponse().getData().getPayFee();
        Intent intent=new Intent(context, PayActivity.class);
        intent.putExtra("qian",qian);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("type",payType);
        intent.putExtra("come","全部");
        context.startActivity(intent);
    }

    /**
     * Builds a fee query from the order's plate type, its receiving district code and the order
     * type number. A null model does nothing, but a model whose response or data is null would
     * throw on the chained getters.
     */
    private void queryMoney(OrderSearchModel modle, int no) {
        if (modle != null) {
            String licensePlateType = modle.getResponse().getData().getLicensePlateType();
            // The district code must be non-null and at least two characters long, or substring
            // throws. For example, "310115" starts with "31" and gives "1", while "370102" gives
            // "0".
            String distCode = modle.getResponse().getData().getReceiveDistCode();//查询区域
            String isShangHai;
            if (distCode.substring(0, 2).equals("31")) {
                isShangHai = "1";
            } else {
                isShangHai = "0";
            }
            String type;
            // Only these four plate types count as "CAR". Any other value, including null, becomes
            // "MOTORBIKE"; for example, "CAR_GREEN" gives "CAR".
            if ("CAR_BLUE".equals(licensePlateType) || "CAR_YELLOW".equals(licensePlateType) || "CAR_GREEN".equals(licensePlateType) || "CAR_YELLOW_GREEN".equals(licensePlateType)) {
                type = "CAR";
            } else {
                type = "MOTORBIKE";
            }
            String orderTypeCode;
            // The chain maps 1 through 16 to the order type codes. Any other number, such as 17,
            // leaves the code null, and the query is still sent with it.
            if (no == 1) {
                orderTypeCode = "SDCGS-RLP";
            } else if (no == 2) {
                orderTypeCode = "SDCGS-CLP";
            } else if (no == 3) {
                orderTypeCode = "SDCGS-RQM";
            } else if (no == 4) {
                orderTypeCode = "SDCGS-RCL";
            } else if (no == 5) {
                orderTypeCode = "SDCGS-CCL";
            } else if (no == 6) {
                orderTypeCode = "SDCGS-DLO";
            } else if (no == 7) {
                orderTypeCode = "SDCGS-DDA";
            } else if (no == 8) {
                orderTypeCode = "SDCGS-DEX";
            } else if (no == 9) {
                orderTypeCode = "SDCGS-DOV";
            } else if (no == 10) {
                orderTypeCode = "SDCGS-CTL";
            } else if (no == 11) {
                orderTypeCode = "SDCGS-DRI";
            } else if (no == 12) {
                orderTypeCode = "SDCGS-DDE";
            } else if (no == 13) {
                orderTypeCode = "SDCGS-DDC";
            } else if (no == 14) {
                orderTypeCode = "SDCGS-DDB";
            } else if (no == 15) {
                orderTypeCode = "SDCGS-DIN";
            } else if (no == 16) {
                orderTypeCode = "SDCGS-DSA";
            } else  {
                orderTypeCode = null;
            }
            // Mode 2 makes the reply arrive under "QueryMoneyNetTask_QuerySuccessTwo", the same
            // tag the six-year pay branch relies on, so both flows end in getPayFree.
            QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(context, 2);
            queryMoneyNetTask.setOrderTypeCode(orderTypeCode);
            queryMoneyNetTask.setCarType(type);
            queryMoneyNetTask.setIsShanghai(isShangHai);
            queryMoneyNetTask.execute();
        }
    }

    /*
  费用查询订阅
   */
    @Subscribe(tags = {@Tag("QueryMoneyNetTask_QuerySuccessTwo")})
    public void getPayFree(QueryMoneyModel modle) {
        // The total is the postage fee plus the cost fee. For example, "10" and "15.5" give 25.5.
        // A null field throws NullPointerException and non-numeric text throws
        // NumberFormatException, in either case before any screen opens.
        double money = Double.parseDouble(modle.getResponse().getPostFee())
                + Double.parseDouble(modle.getResponse().getCostFee());
        LogUtils.i("money", money);
        Intent intent = new Intent(context, PayActivity.class);
        // String concatenation of a double always keeps a decimal part, so a total of 30 is sent
        // as "30.0" and 25.5 as "25.5".
        intent.putExtra("qian", money + "");
        intent.putExtra("orderNo", orderNo);
        // payType is whatever the most recent pay click set. For the six-year flow it is null, so
        // PayActivity receives a null "type" extra.
        intent.putExtra("type", payType);
        intent.putExtra("come", "pay");
        context.startActivity(intent);
    }

    /*

     * 取消订单
     */
    @Subscribe(tags = {@Tag("OrderDeleteNetTask_DeleteSuccessTwo")})
    public void deleteSuccess1(MyOrder_cancel modle) {
        // Every delete success handler below does the same thing; only the tag and the reply model
        // differ, and the six-year handler is the only one taking MyOrder_cancel.
        deleteDialog();
    }

    @Subscribe(tags = {@Tag("ReplacelicenseplateDelete_SuccessOne")})
    public void deleteSuccess2(OnlySuccessModle modle) {
        deleteDialog();
    }

    @Subscribe(tags = {@Tag("ChangelicenseplateDelete_SuccessOne")})
    public void deleteSuccess3(OnlySuccessModle modle) {
        deleteDialog();
    }

    @Subscribe(tags = {@Tag("ReplacequalifymarkDelete_SuccessOne")})
    public void deleteSuccess4(OnlySuccessModle modle) {
        deleteDialog();
    }

    @Subscribe(tags = {@Tag("ReplacecarlicenseDeleteNetTask_SuccessOne")})
    public void deleteSuccess5(OnlySuccessModle modle) {
        deleteDialog();
    }

    @Subscribe(tags = {@Tag("ChangecarlicenseDeleteNetTask_SuccessOne")})
    public void deleteSuccess6(OnlySuccessModle modle) {
        deleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverLossDeleteNetTask_SuccessOne")})
    public void deleteSuccess7(OnlySuccessModle modle) {
        deleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverDamageDeleteNetTask_SuccessOne")})
    public void deleteSuccess8(OnlySuccessModle modle) {
        deleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverExpirationDeleteNetTask_SuccessOne")})
    public void deleteSuccess9(OnlySuccessModle modle) {
        deleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverOverageDeleteNetTask_SuccessOne")})
    public void deleteSuccess10(OnlySuccessModle modle) {
        deleteDialog();
    }

    @Subscribe(tags = {@Tag("TempLicenseDelete_SuccessOne")})
    public void deleteSuccess11(OnlySuccessModle modle) {
        deleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverRollinDeleteNetTask_SuccessOne")})
    public void deleteSuccess12(OnlySuccessModle modle) {
        deleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverDelayDeleteNetTask_SuccessOne")})
    public void deleteSuccess13(OnlySuccessModle modle) {
        deleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverCheckDeleteNetTask_SuccessOne")})
    public void deleteSuccess14(OnlySuccessModle modle) {
        deleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverBodyDeleteNetTask_SuccessOne")})
    public void deleteSuccess15(OnlySuccessModle modle) {
        deleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverInfoDeleteNetTask_SuccessOne")})
    public void deleteSuccess16(OnlySuccessModle modle) {
        deleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverSafeDeleteNetTask_SuccessOne")})
    public void deleteSuccess17(OnlySuccessModle modle) {
        deleteDialog();
    }

    /**
     * This tag does not follow the pattern of the delete task tags above. It is the last delete
     * subscription, and its reply is handled the same way.
     */
    @Subscribe(tags = {@Tag("DriverSafeSUBPAYNetTask_SuccessOne")})
    public void deleteSuccess18(OnlySuccessModle modle) {
        deleteDialog();
    }



    /**
     * Shows a centred confirmation dialog with the cancel layout, then posts a refresh event so
     * listeners on "KEY_PAY_REFURBISH" can reload the list.
     */
    private void deleteDialog() {
        AlertDialog buider = new AlertDialog.Builder(context).create();
        // show() must come first. getWindow() is used right after, and AlertDialog installs its
        // own content when first shown, which would replace a layout set earlier.
        buider.show();
        Window dialogWindow = buider.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//设置对话框的位置
        buider.setContentView(R.layout.dialog_cancel);
        // The dialog is shown before the refresh is posted. Neither step waits for the other, and
        // the dialog is not dismissed here.
        RxBus.get().post("KEY_PAY_REFURBISH", BusKey);//刷新当前页面
    }

    /**
     * A null list counts as empty, so RecyclerView shows no rows instead of failing.
     */
    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Caches the six views of one order row so onBindViewHolder can fill text and attach listeners
     * without repeated lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_pay;
        TextView tv_cancel;
        TextView tv_titie;
        TextView tv_num;
        LinearLayout ll_pay;
        TextView tv_time;

        /**
         * The IDs must exist in item_order_wait_pay, or the fields stay null and binding throws on
         * the first setText or setOnClickListener.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_pay = (TextView) itemView.findViewById(R.id.fk_tv_fk);
            tv_cancel = (TextView) itemView.findViewById(R.id.fk_tv_qx);
            tv_titie = (TextView) itemView.findViewById(R.id.tv_wai_pay_title);
            tv_num = (TextView) itemView.findViewById(R.id.tv__pay_num);
            ll_pay = (LinearLayout) itemView.findViewById(R.id.ll_wait_pay);
            tv_time = (TextView) itemView.findViewById(R.id.tv_pay_time);
        }
    }
}
