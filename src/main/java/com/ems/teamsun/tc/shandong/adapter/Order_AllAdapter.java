/*
 * Drives the "all orders" list. Each row is one order, laid out by its status or business name,
 * with buttons that start network tasks to view details, pay, cancel, confirm receipt, revise or
 * make up photos. Results come back as RxBus events to the @Subscribe methods here. These open a
 * detail screen, query a fee and open PayActivity, save a prefilled request through
 * MyApplication.saveModel before opening an edit screen, or show a dialog or toast and post
 * KEY_ALL_ORDER_REFURBISH. A result event carries no record of the click that caused it, so each
 * click first stores orderNo, orderTypeName, payType, state, isCancel, cancelStatus and isDetailed
 * in fields, and the handlers read them back. Only one lookup should be pending at a time, because
 * a second click overwrites what the first stored.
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
import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarLinkerSearchActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingChangeSearchActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingUseActivity;
import com.ems.teamsun.tc.shandong.activity.OrderSearchCancelActivity;
import com.ems.teamsun.tc.shandong.activity.OrderSearchWaitGetActivity;
import com.ems.teamsun.tc.shandong.activity.OrderSearchWaitPayActivity;
import com.ems.teamsun.tc.shandong.activity.Order_LookResultActivity;
import com.ems.teamsun.tc.shandong.activity.Order_MakeUpActivity;
import com.ems.teamsun.tc.shandong.activity.Order_ReviceActivity;
import com.ems.teamsun.tc.shandong.activity.PayActivity;
import com.ems.teamsun.tc.shandong.activity.VisaViewSearchActivity;
import com.ems.teamsun.tc.shandong.carmag.ReceiveResidenceActivity;
import com.ems.teamsun.tc.shandong.carmag.ReviseChangeCarIDActivity;
import com.ems.teamsun.tc.shandong.carmag.ReviseChangeDriveIDActivity;
import com.ems.teamsun.tc.shandong.carmag.ReviseFaseIDActivity;
import com.ems.teamsun.tc.shandong.model.AllOrderListModel;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarliceselRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerDamageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerExpirationRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerFaceRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerInspectionRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerLossRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerOverageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerRenewalRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplaceCarlicenseRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplacePlateRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerTemporaryRequest;
import com.ems.teamsun.tc.shandong.model.CarlinkerSearchModel;
import com.ems.teamsun.tc.shandong.model.DriveLinkerSearchModel;
import com.ems.teamsun.tc.shandong.model.MyOrder_cancel;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.OrderSearchModel;
import com.ems.teamsun.tc.shandong.model.QueryMoneyModel;
import com.ems.teamsun.tc.shandong.model.SixYearSearchModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.VisaviewSearchModle;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverBodyRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverCheckRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverInfoRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverPayReuest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverSafeRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerPostPoneChangRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerShiftToChangeRequest;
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
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单>全部
 */
public class Order_AllAdapter extends RecyclerView.Adapter {

    /**
     * This context is used for toasts and for the cancel dialog. Every handler below relies on it
     * being set before any event arrives.
     *
     * Used to build each Intent and to start the activity. It must be set before any bus event
     * arrives. No FLAG_ACTIVITY_NEW_TASK is added, so it must be an Activity context.
     *
     * Used to start the activity in every handler, so it must be non-null before any event
     * arrives. No FLAG_ACTIVITY_NEW_TASK is added, so Android needs it to be an Activity context.
     *
     * Each handler launches its next screen from this context. When it is not an Activity,
     * startActivity needs FLAG_ACTIVITY_NEW_TASK, and none of these intents set it.
     */
    private Context context;
    /**
     * Rows shown by the list. Every bind and every click reads this list by adapter position. The
     * list is kept by reference and never copied or changed here, so a change made by the owner
     * shows through on the next read. A null list reports zero rows in getItemCount, so nothing is
     * bound while it is null.
     */
    private List<AllOrderListModel.ResponseBean.DataBean> data;
    /**
     * Replaces the backing list without notifying the RecyclerView. The caller must call
     * notifyDataSetChanged or a similar method before the new rows are drawn. Until then, rows
     * already bound keep their listeners, and those listeners read the new list at their bind-time
     * position.
     */
    public void setData(List<AllOrderListModel.ResponseBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Copied from getCancelStatus() of the tapped other-business row in its row-area click. It is
     * then sent as the "cancelStatus" extra by the detail branches of getVisaSearchData,
     * getVehicleSearchData and getSearchData(DriveLinkerSearchModel). The value passes through
     * unread, so whatever the server gave, null included, reaches the detail screen.
     */
    private String cancelStatus;
    //跳转到详情页面
    /**
     * Shared by all six handlers; each one builds a new Intent here before starting the screen, so
     * nothing carries over between events.
     *
     * Overwritten by each handler; only the latest intent is kept.
     *
     * Each handler overwrites this, so it only holds the intent launched last.
     */
    private Intent intent;
    //是否是申办异常订单
    private boolean isCancel;
    //判断是否进入到详情页面
    private boolean isDetailed;//点击类型 查看详情和去缴费 //判断是否是详情订单
    /**
     * Copied into every request as it stands; no handler reads an order number from the search
     * data.
     *
     * Copied into every request in place of any order number in the response. It must hold the
     * selected order before the matching event is posted, or the saved request carries the old
     * value or null.
     *
     * Every handler below copies this as the order number of the saved request. It is never taken
     * from the event.
     */
    private String orderNo; //订单号
    /**
     * Set only in getSearchData, from the row whose row area was tapped. It is sent as the
     * "orderTypeName" extra when gotoSearchActivity or GetDataSuccess opens a detail screen. Until
     * the next row tap it keeps naming the last row opened, not the row of the latest pay or
     * revise click.
     */
    private String orderTypeName; //订单业务名称
    /**
     * Set by the pay button to a string from "1" to "17", one per business, or to null for the
     * six-year business. PayActivity receives it as the "type" extra from getPayMoney and
     * getSearchDatas. For businesses 1 to 16 the number matches the one their Six-tagged handler
     * passes to queryMoney. Example: driver loss stores "6", and getSearchData6 calls
     * queryMoney(modle, 6).
     */
    private String payType;
    /**
     * Written by a row-area click just before getSearchData runs: the wait-pay row writes "1",
     * wait-get writes "2" and cancelled writes "3". It is read by gotoSearchActivity and
     * GetDataSuccess to choose the detail activity, and both set it back to null once they use it.
     * A detail result that arrives with state still null therefore shows an error toast and opens
     * nothing.
     */
    private String state; //订单状态：1待支付，2待收取，3已取消
    /**
     * Sent unchanged as the "BusKey" extra when Order_MakeUpActivity is started from the make-up
     * button.
     *
     * This is the same payload for all three cancel refresh posts, so a listener on
     * "KEY_ALL_ORDER_REFURBISH" cannot tell which business was cancelled.
     *
     * This is the payload of every refresh post. Subscribers are matched by the tag
     * KEY_ALL_ORDER_REFURBISH, not by this value.
     */
    private String BusKey = "text";
    /**
     * Scratch list for the wait-get revise button's background. A position is added only while its
     * row is bound with audit status AUDIT_RETREAT or CONFIRM_RETREAT, and the same bind finds it
     * and clears the list. The list is therefore empty between binds.
     */
    private List<Integer> listAllXg = new ArrayList<>();
    /**
     * Scratch list for the make-up button's background. A position is added when its audit status
     * is CONFIRM_REPLENISH and cleared again in the same bind.
     */
    private List<Integer> listAllBl = new ArrayList<>();
    /**
     * Scratch list for the other-business revise button. It follows the same add-then-clear
     * pattern as listAllXg, keyed on the two retreat audit statuses.
     */
    private List<Integer> listOther = new ArrayList<>();

    /**
     * Keeps both references as given. context is used for inflating rows, toasts, dialogs and
     * every startActivity. data may be null until setData is called, in which case the list shows
     * no rows.
     */
    public Order_AllAdapter(Context context, List<AllOrderListModel.ResponseBean.DataBean> data) {
        this.context = context;
        this.data = data;

    }

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder. Each code
     * picks one row layout and one holder class, and the holder's ids must exist in that layout.
     */
    private int TYPE_WAIT_PAY =1;
    private int TYPE_WAIT_GET = 2;
    private int TYPE_CANCEL = 3;
    /**
     * Chosen by business name alone, whatever the order's status. Any code other than the first
     * three also falls to the layout used for this one.
     */
    private int TYPE_OTHER = 4;


    /**
     * Business name is tested before status, so a 面签业务, 变更机动车联系方式业务 or 变更驾驶证联系方式业务 order with
     * status "1" still gets TYPE_OTHER. For any other business, status "1" gives TYPE_WAIT_PAY and
     * "2" gives TYPE_WAIT_GET. Every other value, including null, "3", "4" or "5", gives
     * TYPE_CANCEL. Example: a 换领机动车号牌业务 row with status "5" lands in the cancelled layout and
     * shows 退款成功.
     */
    @Override
    public int getItemViewType(int position) {
            if (("面签业务".equals(data.get(position).getOrderTypeName())) || ("变更机动车联系方式业务".equals(data.get(position).getOrderTypeName())) || ("变更驾驶证联系方式业务".equals(data.get(position).getOrderTypeName()))) {
                return TYPE_OTHER;
            } else if ("1".equals(data.get(position).getStatus())) {//待支付
                return TYPE_WAIT_PAY;
            } else if ("2".equals(data.get(position).getStatus())) {//待领取
                return TYPE_WAIT_GET;
            } else {//已取消
                return TYPE_CANCEL;
            }

    }

    /**
     * Inflates with attachToRoot false so the RecyclerView attaches the view itself. Each layout
     * is paired with the holder whose findViewById calls expect its ids. Changing a layout's ids
     * means changing the matching holder constructor too, or its fields end up null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v = null;
        if (viewType == TYPE_WAIT_PAY) {
            v = LayoutInflater.from(context).inflate(R.layout.item_order_wait_pay, parent, false);
            holder = new MyViewHolder1(v);
        } else if (viewType == TYPE_WAIT_GET) {
            v = LayoutInflater.from(context).inflate(R.layout.item_order_wait_get, parent, false);
            holder = new MyViewHolder2(v);
        } else if (viewType == TYPE_CANCEL) {
            v = LayoutInflater.from(context).inflate(R.layout.item_order_cancel, parent, false);
            holder = new MyViewHolder3(v);
        }else {
            // TYPE_OTHER and any unexpected code land here, so the method never returns a null
            // holder.
            v = LayoutInflater.from(context).inflate(R.layout.item_all_other, parent, false);
            holder = new MyViewHolder4(v);
        }

        return holder;
    }

    /**
     * Dispatches on the holder class that onCreateViewHolder made for this view type. Every
     * listener captures the bind-time position and reads data at that index only when tapped, so
     * the rows must be rebound before the list's order changes. Listeners are set again on every
     * bind, which replaces those left over from the row that last used a recycled holder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder1) {
            final MyViewHolder1 myHolder = (MyViewHolder1) holder;
            // Title, number and date are rewritten on every bind because holders are reused across
            // rows.
            myHolder.tv_pay_title.setText(data.get(position).getOrderTypeName());
            myHolder.tv_pay_num.setText(data.get(position).getOrderNo());
            myHolder.tv_pay_time.setText(data.get(position).getCreateDate());

            // A tap on the row area opens the wait-pay detail. state must be "1" before
            // getSearchData starts the lookup, because the result handler reads it later to choose
            // OrderSearchWaitPayActivity.
            myHolder.ll_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    state = "1";
                    getSearchData(position);
                }
            });
            // Pay button. No branch sets isDetailed, so the result handler takes its fee path only
            // while isDetailed is false. Detail handlers clear it after use, but a row-area tap
            // whose result never arrived leaves it true, and the next pay tap would then open a
            // detail screen instead.
            myHolder.tv_pay_fk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // equals is called on the literal, so a null type name matches no branch and
                    // throws nothing. Every branch stores orderNo and payType before the task
                    // executes.
                    String orderType = data.get(position).getOrderTypeName();
                    // Six-year rows start a QueryMoneyNetTask with the order type code instead of
                    // a per-type search task. A six-year payment carries no payType, so the one
                    // an earlier row left is cleared. This branch shows no toast.
                    if ("6年免检业务".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        payType = null;
                        QueryMoneyNetTask queryMoneyNetTask = new QueryMoneyNetTask(context, 1);
                        queryMoneyNetTask.setOrderTypeCode("SDCGS-QM");
                        // Unlike queryMoney, no car type or isShanghai value is set on this task
                        // before it runs.
                        queryMoneyNetTask.execute();
                    } else if ("补领机动车号牌业务".equals(orderType)) {
                        // payType and orderNo are stored before the lookup because the handlers
                        // that finish payment read these fields, not the row, when the result
                        // arrives. getSearchData1 answers this business's Six tag and passes 1 to
                        // queryMoney, matching this payType.
                        payType = "1";
                        orderNo = data.get(position).getOrderNo();
                        ReplacelicenseplateSearchNetTask task = new ReplacelicenseplateSearchNetTask(context, 6);
                        // Passes the row's number straight from data while the later branches pass
                        // the orderNo field. Both hold the same value at this point.
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.execute();
                        // The toast appears as soon as the lookup starts, before any result or fee
                        // is known.
                        ToastUtils.showShort(context, "补领机动车号牌业务付款");
                    } else if ("换领机动车号牌业务".equals(orderType)) {
                        // getSearchData2 answers the ChangelicenseplateSearch Six tag and passes 2
                        // to queryMoney, the same number stored here.
                        payType = "2";
                        orderNo = data.get(position).getOrderNo();
                        ChangelicenseplateSearchNetTask task = new ChangelicenseplateSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.execute();
                        ToastUtils.showShort(context, "换领机动车号牌业务付款");
                    } else if ("补领检验合格标志业务".equals(orderType)) {
                        // getSearchData3 answers the Replacequalifymark Six tag and queries the
                        // fee with 3.
                        payType = "3";
                        orderNo = data.get(position).getOrderNo();
                        ReplacequalifymarkSearchNetTask task = new ReplacequalifymarkSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.execute();
                        ToastUtils.showShort(context, "补领检验合格标志业务付款");
                    } else if ("补领机动车行驶证业务".equals(orderType)) {
                        // getSearchData4 answers the Replacecarlicense Six tag and queries the fee
                        // with 4.
                        payType = "4";
                        orderNo = data.get(position).getOrderNo();
                        ReplacecarlicenseSearchNetTask task = new ReplacecarlicenseSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.execute();
                        ToastUtils.showShort(context, "补领机动车行驶证业务付款");
                    } else if ("换领机动车行驶证业务".equals(orderType)) {
                        // getSearchData5 answers the Changecarlicense Six tag and queries the fee
                        // with 5.
                        payType = "5";
                        orderNo = data.get(position).getOrderNo();
                        ChangecarlicenseSearchNetTask task = new ChangecarlicenseSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.execute();
                        ToastUtils.showShort(context, "换领机动车行驶证业务付款");
                    } else if ("驾驶证业务-遗失补证".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        // From here on, each branch is a driver-licence or temporary-plate
                        // business and also sends the row's userName with the lookup. The vehicle
                        // plate and licence branches above do not send it.
                        payType = "6";
                        DriverLossSearchNetTask task = new DriverLossSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-遗失补证付款");
                    } else if ("驾驶证业务-损毁换证".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        // getSearchData7 answers the DriverDamageSearchNetTask Six tag and queries
                        // the fee with 7.
                        payType = "7";
                        DriverDamageSearchNetTask task = new DriverDamageSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-损毁换证付款");
                    } else if ("驾驶证业务-期满换证".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        // getSearchData8 answers the DriverExpirationSearchNetTask Six tag and
                        // queries the fee with 8.
                        payType = "8";
                        DriverExpirationSearchNetTask task = new DriverExpirationSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-期满换证付款");
                    } else if ("驾驶证业务-超龄换证".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        // getSearchData9 answers the DriverOverageSearchNetTask Six tag and
                        // queries the fee with 9.
                        payType = "9";
                        DriverOverageSearchNetTask task = new DriverOverageSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-超龄换证付款");
                    } else if ("车管所业务-核发新车临时牌照".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        // getSearchData10 answers TempLicenseSearch_SuccessSix and queries the fee
                        // with 10.
                        payType = "10";
                        TempLicenseSearchNetTask task = new TempLicenseSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "车管所业务-核发新车临时牌照付款");
                    } else if ("驾驶证业务-转入换证".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        // getSearchData11 answers the DriverRollinSearchNetTask Six tag and
                        // queries the fee with 11.
                        payType = "11";
                        DriverRollinSearchNetTask task = new DriverRollinSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-转入换证付款");
                    } else if ("驾驶证业务-延期换证".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        // getSearchData12 answers the DriverDelaySearchNetTask Six tag and queries
                        // the fee with 12.
                        payType = "12";
                        DriverDelaySearchNetTask task = new DriverDelaySearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-延期换证付款");
                    } else if ("驾驶证业务-延期审验".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        // getSearchData13 answers the DriverCheckSearchNetTask Six tag and queries
                        // the fee with 13.
                        payType = "13";
                        DriverCheckSearchNetTask task = new DriverCheckSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-延期审验付款");
                    } else if ("驾驶证业务-延期提交身体条件".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        // getSearchData14 answers the DriverBodySearchNetTask Six tag and queries
                        // the fee with 14.
                        payType = "14";
                        DriverBodySearchNetTask task = new DriverBodySearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-延期提交身体条件付款");
                    } else if ("驾驶证业务-开具驾驶人个人信息".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        // getSearchData15 answers the DriverInfoSearchNetTask Six tag and queries
                        // the fee with 15.
                        payType = "15";
                        DriverInfoSearchNetTask task = new DriverInfoSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-开具驾驶人个人信息付款");
                    } else if ("驾驶证业务-开具驾驶人安全信用".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        // getSearchData16 answers DriverSafeSearchNetTask_SuccessSix and queries
                        // the fee with 16.
                        payType = "16";
                        DriverSafeSearchNetTask task = new DriverSafeSearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        ToastUtils.showShort(context, "驾驶证业务-开具驾驶人安全信用付款");
                    } else if ("驾驶人缴纳考试补考费各科目费用".equals(orderType)) {
                        orderNo = data.get(position).getOrderNo();
                        // No handler here passes 17 to queryMoney. getSearchDatas is the only
                        // Six-tagged handler that opens PayActivity without a fee query, using the
                        // payFee from the search response.
                        payType = "17";
                        SubPaySearchNetTask task = new SubPaySearchNetTask(context, 6);
                        task.setOrderNo(orderNo);
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        // This is the last branch. A business name that matches none of these
                        // strings does nothing on tap and shows no toast.
                        ToastUtils.showShort(context, "驾驶人缴纳考试补考费各科目费用付款");
                    }
                }//付款
            });

            // Cancel button. Each branch deletes the order through the delete task for its
            // business, sending the row's number and user name. The deleteSuccess handlers further
            // down are subscribed to tags named after these tasks, and each shows the cancel
            // dialog and posts a list refresh.
            myHolder.tv_pay_qx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String orderType = data.get(position).getOrderTypeName();
                    if ("6年免检业务".equals(orderType)) {
                        // The six-year delete passes 1 where every other delete here passes 2, and
                        // it shows no toast. Its handler is getData, which takes a MyOrder_cancel
                        // rather than an OnlySuccessModle.
                        OrderDeleteNetTask task = new OrderDeleteNetTask(context, 1);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                    } else if ("补领机动车号牌业务".equals(orderType)) {
                        ReplacelicenseplateDeleteNetTask task = new ReplacelicenseplateDeleteNetTask(context, 2);
                        task.setOrderNo(data.get(position).getOrderNo());
                        task.setUserName(data.get(position).getUserName());
                        task.execute();
                        // The toast shows when the request starts, not when the delete succeeds. A
                        // failed delete still leaves this message on screen.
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
            // Wait-get rows. The make-up button appears only for the six-year business. Both the
            // revise and make-up buttons get their background again on every bind, from the row's
            // audit status.
            final MyViewHolder2 myHolder = (MyViewHolder2) holder;
            // Visibility is set in both branches so a recycled holder never keeps the previous
            // row's make-up button.
            if ("6年免检业务".equals(data.get(position).getOrderTypeName())) {
                myHolder.tv_get_make_up.setVisibility(View.VISIBLE);
            } else {
                myHolder.tv_get_make_up.setVisibility(View.GONE);
            }
            // A revisable row has audit status AUDIT_RETREAT or CONFIRM_RETREAT. The revise click
            // tests the same two values.
            if ("AUDIT_RETREAT".equals(data.get(position).getAuditStatus()) ||
                    "CONFIRM_RETREAT".equals(data.get(position).getAuditStatus())) {
                listAllXg.add(position);
            }
            if ("CONFIRM_REPLENISH".equals(data.get(position).getAuditStatus())) {
                listAllBl.add(position);
            }
            // The position added just above is found and cleared at once, so the background
            // depends only on this row. Retreat statuses get shape_btn_normal and every other
            // status gets shape_btn_check. Example: a row with CONFIRM_RETREAT is added, matched,
            // styled normal and removed, leaving the list empty for the next bind.
            if (listAllXg != null) {
                if (listAllXg.contains(position)) {
                    myHolder.tv_get_revise.setBackgroundResource(R.drawable.shape_btn_normal);
                    listAllXg.clear();
                } else {
                    myHolder.tv_get_revise.setBackgroundResource(R.drawable.shape_btn_check);
                }
            }
            // Same add-then-clear pattern for the make-up button, keyed on CONFIRM_REPLENISH.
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

            // A tap on the row area opens the wait-get detail, with state "2" selecting
            // OrderSearchWaitGetActivity when the result arrives.
            myHolder.ll_get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    state = "2";
                    getSearchData(position);
                }
            });

            // Confirm receipt sends the row's number and user name to the confirm task for its
            // business. The confirm handlers below show a toast naming the business and post a
            // list refresh. A business name that matches no branch does nothing.
            myHolder.tv_get_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("6年免检业务".equals(data.get(position).getOrderTypeName())) {
                        // The six-year confirm passes 3 where every other confirm here passes 2.
                        // Its handler is confirmGet, subscribed to
                        // OrderConfirmNetTask_ConfirmSuccessThree.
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
            // Opens the result screen with only the order number as an extra. It assigns the
            // shared intent field, unlike the cancelled row's look button, which uses a local
            // Intent.
            myHolder.tv_get_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(context, Order_LookResultActivity.class);
                    intent.putExtra("orderNo", data.get(position).getOrderNo());
                    context.startActivity(intent);
                }
            });//查看结果
            // Revise is allowed only for the two retreat audit statuses; any other row gets the
            // "no change needed" toast. orderNo is stored first because the Seven-tagged handlers
            // copy that field, not the response, into the saved request.
            myHolder.tv_get_revise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("AUDIT_RETREAT".equals(data.get(position).getAuditStatus()) ||
                            "CONFIRM_RETREAT".equals(data.get(position).getAuditStatus())) {
                        orderNo = data.get(position).getOrderNo();
                        User.getUser().getUserName();
                        // The six-year lookup passes 6, the same as its detail lookup, while every
                        // other branch here passes 7. isDetailed is not set, so any handler that
                        // checks it takes its non-detail path.
                        if ("6年免检业务".equals(data.get(position).getOrderTypeName())) {
                            OrderSearchNetTask task = new OrderSearchNetTask(context, 6);
                            task.setOrderNo(data.get(position).getOrderNo());
                            task.execute();
                        } else if ("补领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
                            // Passes 7 where the pay and detail lookups pass 6.
                            // getSearchDataModify1, subscribed to
                            // ReplacelicenseplateSearch_Success_Seven, saves a plate-replacement
                            // request and opens ReceiveResidenceActivity with type "a".
                            ReplacelicenseplateSearchNetTask task = new ReplacelicenseplateSearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.execute();
                            ToastUtils.showShort(context, "补领机动车号牌业务修改");
                        } else if ("换领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
                            // getSearchDataModify2 answers the Changelicenseplate Seven tag and
                            // saves under KEY_SAVE_MODEL_RENEWAL with type "b".
                            ChangelicenseplateSearchNetTask task = new ChangelicenseplateSearchNetTask(context, 7);
                            task.setOrderNo(orderNo);
                            task.execute();
                            ToastUtils.showShort(context, "换领机动车号牌业务修改");
                        } else if ("补领检验合格标志业务".equals(data.get(position).getOrderTypeName())) {
                            // getSearchModify3 answers the Replacequalifymark Seven tag and saves
                            // under KEY_SAVE_MODEL_INSPECTION with type "c".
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
                            // The driver-licence lookups in this block also send the row's
                            // userName, as the pay branches do.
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
                            // getSearchModify10 answers TempLicenseSearch_SuccessSeven and saves a
                            // temporary-plate request with type "j".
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
                            // No Seven-tagged handler here is named after SubPaySearchNetTask.
                            // getSearchModify17, subscribed to
                            // DriverSafeSearchNetTaskSuccessSeven, is the one that builds a
                            // request with the subject fees.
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
            // Opens Order_MakeUpActivity only when the audit status is CONFIRM_REPLENISH. The
            // button is visible only on six-year rows, so no other business can reach this click.
            // The shared BusKey goes along unchanged.
            myHolder.tv_get_make_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            // Cancelled rows label only status "3", "4" and "5". Any other value leaves status
            // null, and TextView shows null text as empty, so the label appears blank.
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
            // A tap on the row area opens the cancelled-order detail, with state "3" selecting
            // OrderSearchCancelActivity.
            myHolder.ll_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    state = "3";
                    getSearchData(position);
                }
            });
            // Builds a local Intent, so the shared intent field is left as it was.
            myHolder.tv_cancel_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, Order_LookResultActivity.class);
                    intent.putExtra("orderNo", data.get(position).getOrderNo());
                    context.startActivity(intent);
                }
            });
        } else {
            // Other-business rows. The revise button gets its background from the audit status
            // through listOther, just as wait-get rows use listAllXg, and the result again depends
            // only on this row.
            MyViewHolder4 myHolder = (MyViewHolder4) holder;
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
            // The title is set in every branch. The cancel label is shown only for "3" and "4" and
            // hidden otherwise, so a recycled holder never shows a stale label.
            if ("3".equals(data.get(position).getStatus())) {
                String status = "撤销申请";
                myHolder.tv_other_title.setText(data.get(position).getOrderTypeName());
                myHolder.tv_other_cancel_type.setText(status);
                myHolder.tv_other_cancel_type.setVisibility(View.VISIBLE);
            } else if ("4".equals(data.get(position).getStatus())) {
                String status = "撤销成功";
                myHolder.tv_other_title.setText(data.get(position).getOrderTypeName());
                myHolder.tv_other_cancel_type.setText(status);
                myHolder.tv_other_cancel_type.setVisibility(View.VISIBLE);
            } else {
                myHolder.tv_other_title.setText(data.get(position).getOrderTypeName());
                myHolder.tv_other_cancel_type.setVisibility(View.GONE);
            }
            myHolder.tv_other_num.setText(data.get(position).getOrderNo());
            myHolder.tv_other_time.setText(data.get(position).getCreateDate());
            // A tap on the row area marks the coming result as a detail view and stores
            // cancelStatus and isCancel for the detail extras. isCancel is true for status "3",
            // "4" and "6", while the label above covers only "3" and "4". A name that matches none
            // of the three businesses starts no lookup and leaves isDetailed true.
            myHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    // The handlers below that take VisaviewSearchModle, CarlinkerSearchModel and
                    // DriveLinkerSearchModel read isDetailed to choose between the detail screen
                    // and the revise screen.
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
            // Revise runs the same three lookups as the row-area tap but leaves isDetailed
            // untouched. It relies on isDetailed being false so the result handler builds a revise
            // request. Only a detail handler resets it, so a row-area tap whose result never came
            // would send this revise to the detail screen.
            myHolder.tv_other_revise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            // Cancel goes straight to the withdraw task with the remark "撤销申请", with no
            // confirmation step. The drivingCancel, vehicCancel and visaCancel handlers below show
            // a toast and post a refresh.
            myHolder.tv_other_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
     * Starts the detail lookup for one row. isDetailed, orderNo and orderTypeName are stored
     * before any task runs because the result handlers read these fields, not the event, to pick
     * the screen and fill its extras. The caller must set state first. A name that matches no
     * branch starts nothing but still leaves isDetailed true.
     */
    private void getSearchData(int position) {
        isDetailed = true;
        orderNo = data.get(position).getOrderNo();
        orderTypeName = data.get(position).getOrderTypeName();

        // Six-year orders use OrderSearchNetTask. Every other business uses its own search task,
        // and every branch here passes 6.
        if ("6年免检业务".equals(data.get(position).getOrderTypeName())) {
            OrderSearchNetTask netNet = new OrderSearchNetTask(context, 6);
            netNet.setOrderNo(orderNo);
            netNet.execute();
        } else if ("补领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
            ReplacelicenseplateSearchNetTask rlpSNT = new ReplacelicenseplateSearchNetTask(context, 6);
            rlpSNT.setOrderNo(orderNo);
            rlpSNT.execute();
        } else if ("换领机动车号牌业务".equals(data.get(position).getOrderTypeName())) {
            ChangelicenseplateSearchNetTask clpSNT = new ChangelicenseplateSearchNetTask(context, 6);
            clpSNT.setOrderNo(orderNo);
            clpSNT.execute();
        } else if ("补领检验合格标志业务".equals(data.get(position).getOrderTypeName())) {
            ReplacequalifymarkSearchNetTask rqmSNT = new ReplacequalifymarkSearchNetTask(context, 6);
            rqmSNT.setOrderNo(orderNo);
            rqmSNT.execute();
        } else if ("补领机动车行驶证业务".equals(data.get(position).getOrderTypeName())) {
            ReplacecarlicenseSearchNetTask rclSNT = new ReplacecarlicenseSearchNetTask(context, 6);
            rclSNT.setOrderNo(orderNo);
            rclSNT.execute();
        } else if ("换领机动车行驶证业务".equals(data.get(position).getOrderTypeName())) {
            ChangecarlicenseSearchNetTask cclSNT = new ChangecarlicenseSearchNetTask(context, 6);
            cclSNT.setOrderNo(orderNo);
            cclSNT.execute();
        } else if ("驾驶证业务-遗失补证".equals(data.get(position).getOrderTypeName())) {
            DriverLossSearchNetTask dlSNT = new DriverLossSearchNetTask(context, 6);
            dlSNT.setOrderNo(orderNo);
            dlSNT.setUserName(data.get(position).getUserName());
            dlSNT.execute();
        } else if ("驾驶证业务-损毁换证".equals(data.get(position).getOrderTypeName())) {
            DriverDamageSearchNetTask ddSNT = new DriverDamageSearchNetTask(context, 6);
            ddSNT.setOrderNo(orderNo);
            ddSNT.setUserName(data.get(position).getUserName());
            ddSNT.execute();
        } else if ("驾驶证业务-期满换证".equals(data.get(position).getOrderTypeName())) {
            DriverExpirationSearchNetTask desNT = new DriverExpirationSearchNetTask(context, 6);
            desNT.setOrderNo(orderNo);
            desNT.setUserName(data.get(position).getUserName());
            desNT.execute();
        } else if ("驾驶证业务-超龄换证".equals(data.get(position).getOrderTypeName())) {
            DriverOverageSearchNetTask dosSNT = new DriverOverageSearchNetTask(context, 6);
            dosSNT.setOrderNo(orderNo);
            dosSNT.setUserName(data.get(position).getUserName());
            dosSNT.execute();
        } else if ("车管所业务-核发新车临时牌照".equals(orderTypeName)) {
            TempLicenseSearchNetTask tlSNT = new TempLicenseSearchNetTask(context, 6);
            tlSNT.setOrderNo(orderNo);
            tlSNT.setUserName(data.get(position).getUserName());
            tlSNT.execute();
        } else if ("驾驶证业务-转入换证".equals(data.get(position).getOrderTypeName())) {
            DriverRollinSearchNetTask driSNT = new DriverRollinSearchNetTask(context, 6);
            driSNT.setOrderNo(orderNo);
            driSNT.setUserName(data.get(position).getUserName());
            driSNT.execute();
        } else if ("驾驶证业务-延期换证".equals(orderTypeName)) {
            DriverDelaySearchNetTask ddeSNT = new DriverDelaySearchNetTask(context, 6);
            ddeSNT.setOrderNo(orderNo);
            ddeSNT.setUserName(data.get(position).getUserName());
            ddeSNT.execute();
        } else if ("驾驶证业务-延期审验".equals(data.get(position).getOrderTypeName())) {
            DriverCheckSearchNetTask dcSNT = new DriverCheckSearchNetTask(context, 6);
            dcSNT.setOrderNo(orderNo);
            dcSNT.setUserName(data.get(position).getUserName());
            dcSNT.execute();
        } else if ("驾驶证业务-延期提交身体条件".equals(orderTypeName)) {
            DriverBodySearchNetTask dcSNT = new DriverBodySearchNetTask(context, 6);
            dcSNT.setOrderNo(orderNo);
            dcSNT.setUserName(data.get(position).getUserName());
            dcSNT.execute();
        } else if ("驾驶证业务-开具驾驶人个人信息".equals(data.get(position).getOrderTypeName())) {
            DriverInfoSearchNetTask dinSNT = new DriverInfoSearchNetTask(context, 6);
            dinSNT.setOrderNo(orderNo);
            dinSNT.setUserName(data.get(position).getUserName());
            dinSNT.execute();
        } else if ("驾驶证业务-开具驾驶人安全信用".equals(orderTypeName)) {
            DriverSafeSearchNetTask dssNT = new DriverSafeSearchNetTask(context, 6);
            dssNT.setOrderNo(orderNo);
            dssNT.setUserName(data.get(position).getUserName());
            dssNT.execute();
        } else if ("驾驶人缴纳考试补考费各科目费用".equals(orderTypeName)) {
            SubPaySearchNetTask spsNT = new SubPaySearchNetTask(context, 6);
            spsNT.setOrderNo(orderNo);
            spsNT.setUserName(data.get(position).getUserName());
            spsNT.execute();
        }
    }

    /**
     * Empties the three scratch lists. Each bind clears whatever it adds, so they are normally
     * empty already.
     */
    public void close() {
        listAllBl.clear();
        listOther.clear();
        listAllXg.clear();
    }

    /**
     * Every Six-tagged handler that takes an OrderSearchModel follows one rule. After a row-area
     * tap isDetailed is true, and it opens the detail screen through gotoSearchActivity. Otherwise
     * the lookup came from the pay button, and queryMoney starts a fee query with the handler's
     * own number, 6 here for driver loss.
     */
    @Subscribe(tags = {@Tag("DriverLossSearchNetTask_SuccessSix")})
    public void getSearchData6(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 6);
        }
    }

    /**
     * Driver damage replacement: detail screen after a row-area tap, otherwise a fee query with
     * index 7.
     */
    @Subscribe(tags = {@Tag("DriverDamageSearchNetTask_SuccessSix")})
    public void getSearchData7(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 7);
        }
    }

    /**
     * Driver expiry replacement: detail screen or a fee query with index 8.
     */
    @Subscribe(tags = {@Tag("DriverExpirationSearchNetTask_SuccessSix")})
    public void getSearchData8(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 8);
        }
    }

    /**
     * Over-age replacement: detail screen or a fee query with index 9.
     */
    @Subscribe(tags = {@Tag("DriverOverageSearchNetTask_SuccessSix")})
    public void getSearchData9(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 9);
        }
    }

    /**
     * Temporary plate: detail screen or a fee query with index 10.
     */
    @Subscribe(tags = {@Tag("TempLicenseSearch_SuccessSix")})
    public void getSearchData10(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 10);
        }
    }

    /**
     * Transfer-in replacement: detail screen or a fee query with index 11.
     */
    @Subscribe(tags = {@Tag("DriverRollinSearchNetTask_SuccessSix")})
    public void getSearchData11(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 11);
        }
    }

    /**
     * Delayed replacement: detail screen or a fee query with index 12.
     */
    @Subscribe(tags = {@Tag("DriverDelaySearchNetTask_SuccessSix")})
    public void getSearchData12(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 12);
        }
    }

    /**
     * Delayed inspection: detail screen or a fee query with index 13.
     */
    @Subscribe(tags = {@Tag("DriverCheckSearchNetTask_SuccessSix")})
    public void getSearchData13(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 13);
        }
    }

    /**
     * Delayed body-condition submission: detail screen or a fee query with index 14.
     */
    @Subscribe(tags = {@Tag("DriverBodySearchNetTask_SuccessSix")})
    public void getSearchData14(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 14);
        }
    }

    /**
     * Driver personal information: detail screen or a fee query with index 15.
     */
    @Subscribe(tags = {@Tag("DriverInfoSearchNetTask_SuccessSix")})
    public void getSearchData15(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 15);
        }
    }

    @Subscribe(tags = {@Tag("DriverSafeSearchNetTasksuccessSix")})
    public void getSearchDatas(OrderSearchModel modle) {//查询详情
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            // Requires getResponse() and getData() to be non-null. Only the detail branch avoids
            // reading them.
            String qian = modle.getResponse().getData().getPayFee();
            Intent intent = new Intent(context, PayActivity.class);
            intent.putExtra("qian", qian);//缴纳费用
            // orderNo and payType come from the fields the pay button stored, not from the
            // response.
            intent.putExtra("orderNo", orderNo);//订单号
            intent.putExtra("type", payType);
            intent.putExtra("come", "全部");
            context.startActivity(intent);
        }
    }

    /**
     * Driver safety record: detail screen or a fee query with index 16.
     */
    @Subscribe(tags = {@Tag("DriverSafeSearchNetTask_SuccessSix")})
    public void getSearchData16(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);

        } else {
            queryMoney(modle, 16);
        }
    }

    /**
     * Plate replacement: detail screen or a fee query with index 1. The matching pay branch stored
     * payType "1".
     */
    @Subscribe(tags = {@Tag("ReplacelicenseplateSearch_Success_Six")})
    public void getSearchData1(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);
        } else {
            queryMoney(modle, 1);
        }
    }

    /**
     * isDetailed is cleared before state is checked, so even the error path leaves detail mode.
     * Example: after a wait-get row-area tap, state is "2", so OrderSearchWaitGetActivity opens
     * with the result under "other" and state goes back to null. A null or unknown state shows the
     * error toast and opens nothing.
     */
    private void gotoSearchActivity(OrderSearchModel modle) {
        isDetailed = false;
        Intent intent;
        if (state != null && "1".equals(state)) {
            intent = new Intent(context, OrderSearchWaitPayActivity.class);
        } else if (state != null && "2".equals(state)) {
            intent = new Intent(context, OrderSearchWaitGetActivity.class);
        } else if (state != null && "3".equals(state)) {
            intent = new Intent(context, OrderSearchCancelActivity.class);
        } else {
            ToastUtils.showShort(context, "代码错误,请联系开发人员");
            return;
        }
        state = null;
        // The model goes in as an extra, which compiles only because OrderSearchModel is
        // Serializable or Parcelable. The "all" extra is a fixed marker, the same on every detail
        // launch from this adapter.
        intent.putExtra("other", modle);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderTypeName", orderTypeName);
        intent.putExtra("all", "全部");
        context.startActivity(intent);
    }

    /**
     * Plate exchange: detail screen or a fee query with index 2.
     */
    @Subscribe(tags = {@Tag("ChangelicenseplateSearch_SuccessSix")})
    public void getSearchData2(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);
        } else {
            queryMoney(modle, 2);
        }
    }

    /**
     * Inspection mark replacement: detail screen or a fee query with index 3.
     */
    @Subscribe(tags = {@Tag("ReplacequalifymarkSearch_SuccessSix")})
    public void getSearchData3(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);
        } else {
            queryMoney(modle, 3);
        }
    }

    /**
     * Vehicle licence replacement: detail screen or a fee query with index 4.
     */
    @Subscribe(tags = {@Tag("ReplacecarlicenseSearchNetTask_SuccessSix")})
    public void getSearchData4(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);
        } else {
            queryMoney(modle, 4);
        }
    }

    /**
     * Vehicle licence exchange: detail screen or a fee query with index 5.
     */
    @Subscribe(tags = {@Tag("ChangecarlicenseSearchNetTask_SuccessSix")})
    public void getSearchData5(OrderSearchModel modle) {
        if (isDetailed) {
            gotoSearchActivity(modle);
        } else {
            queryMoney(modle, 5);
        }
    }

    /**
     * Builds the fee query from three values: a car type taken from the plate type, a flag taken
     * from the district code, and a type code chosen by i. A null model does nothing, so no fee
     * query runs and PayActivity never opens. An i outside 1 to 16 leaves the type code null.
     */
    private void queryMoney(OrderSearchModel modle, int i) {
        if (modle != null) {
            // Past the null check, getResponse() and getData() must also be non-null. Only the
            // model itself is checked.
            String licensePlateType = modle.getResponse().getData().getLicensePlateType();
            String distCode = modle.getResponse().getData().getReceiveDistCode();
            String isShangHai;
            // distCode must be non-null and at least two characters long, or the call throws.
            // Example: a code beginning with "31" gives isShangHai "1", and "120000" gives "0".
            if (distCode.substring(0, 2).equals("31")) {
                isShangHai = "1";
            } else {
                isShangHai = "0";
            }
            String type = "";
            // Only the four listed plate types count as CAR. Any other value, null included, is
            // sent as MOTORBIKE.
            if ("CAR_BLUE".equals(licensePlateType) || "CAR_YELLOW".equals(licensePlateType)
                    || "CAR_GREEN".equals(licensePlateType) || "CAR_YELLOW_GREEN".equals(licensePlateType)) {
                type = "CAR";
            } else {
                type = "MOTORBIKE";
            }
            String orderTypeCode = null;
            // i is the number the calling Six handler passes, equal to the payType the pay button
            // stored for the same business. Example: getSearchData6 passes 6 for driver loss, and
            // the pay branch stored payType "6".
            if (i == 1) {
                orderTypeCode = "SDCGS-RLP";
            } else if (i == 2) {
                orderTypeCode = "SDCGS-CLP";
            } else if (i == 3) {
                orderTypeCode = "SDCGS-RQM";
            } else if (i == 4) {
                orderTypeCode = "SDCGS-RCL";
            } else if (i == 5) {
                orderTypeCode = "SDCGS-CCL";
            } else if (i == 6) {
                orderTypeCode = "SDCGS-DLO";
            } else if (i == 7) {
                orderTypeCode = "SDCGS-DDA";
            } else if (i == 8) {
                orderTypeCode = "SDCGS-DEX";
            } else if (i == 9) {
                orderTypeCode = "SDCGS-DOV";
            } else if (i == 10) {
                orderTypeCode = "SDCGS-CTL";
            } else if (i == 11) {
                orderTypeCode = "SDCGS-DRI";
            } else if (i == 12) {
                orderTypeCode = "SDCGS-DDE";
            } else if (i == 13) {
                orderTypeCode = "SDCGS-DDC";
            } else if (i == 14) {
                orderTypeCode = "SDCGS-DDB";
            } else if (i == 15) {
                orderTypeCode = "SDCGS-DIN";
            } else if (i == 16) {
                orderTypeCode = "SDCGS-DSA";
            }
            // Nothing is returned here; the fee arrives later as an event. getPayMoney is the
            // handler in this class that opens PayActivity from a QueryMoneyModel, using the
            // orderNo and payType fields.
            QueryMoneyNetTask money = new QueryMoneyNetTask(context, 1);
            money.setOrderTypeCode(orderTypeCode);
            money.setCarType(type);
            money.setIsShanghai(isShangHai);
            money.execute();
        }
    }

    // RxBus subscribers that take a search result, copy its data into a request
    // object, save that object and open the receive-residence screen.
    @Subscribe(tags = {
            @Tag("ReplacelicenseplateSearch_Success_Seven")
    })
    public void getSearchDataModify1(OrderSearchModel model){

        // Builds a plate-replacement request from the search data. The order number is the orderNo
        // field stored by the revise click, so that field must still hold this order when the
        // event arrives.
        CarManagerReplacePlateRequest carManagerSixYearRequest = new CarManagerReplacePlateRequest();
        carManagerSixYearRequest.setIdCardBefore(model.getResponse().getData().getIdCardBefore());//身份证正面
        carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());//身份证反面
        carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());//用户签字
        carManagerSixYearRequest.setPermitBefore(model.getResponse().getData().getResidentBefore());//居住证正面
        carManagerSixYearRequest.setGetPermitBack(model.getResponse().getData().getResidentBack());//居住证反面
        carManagerSixYearRequest.setOrderNo(orderNo);//订单编号
        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());//历史姓名
        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());//身份证编号
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());//身份证姓名
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());//'身份证'.'性别';
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());//'身份证'.'出生日期';
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());//'身份证'.'户籍地址';
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());// '身份证'.'生效日期';
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());//'身份证'.'失效日期';
        carManagerSixYearRequest.setLicensePlateType(model.getResponse().getData().getLicensePlateType());//车牌类型
        carManagerSixYearRequest.setLicensePlateNo(model.getResponse().getData().getLicensePlateNo());//车牌号码
        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());//收件人姓名
        carManagerSixYearRequest.setReceiveLinkMobile(model.getResponse().getData().getReceiveMobilePhone());// 收件人电话
        carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAdrs());//收件人地址
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());//收件区域
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());//快递费用
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setIsAllCome("全部");//邮寄材料包
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());//收件区域名称
        // The intent below carries only a type letter, so the saved request is the one place the
        // copied data goes. It has to be saved before startActivity runs.
        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE",carManagerSixYearRequest,null);


        // Reuses the shared intent field. Each Seven handler sends its own letter, from "a" here
        // to "q" in getSearchModify17.
        intent=new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type","a");
        //跳转
        context.startActivity(intent);
    }

    @Subscribe(tags = {

            @Tag("ChangelicenseplateSearch_SuccessSeven")
    })
    public void getSearchDataModify2(OrderSearchModel model){
        // Plate-exchange request. It uses setIdCardBefroe and setPermitBack where the
        // plate-replacement request uses setIdCardBefore and setGetPermitBack, so the setter names
        // must follow each request class.
        CarManagerRenewalRequest carManagerSixYearRequest = new CarManagerRenewalRequest();

        carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());//身份证正面
        carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());//身份证反面
        carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());//用户签字
        carManagerSixYearRequest.setPermitBefore(model.getResponse().getData().getResidentBefore());//居住证正面
        carManagerSixYearRequest.setPermitBack(model.getResponse().getData().getResidentBack());//居住证反面
        // Adds the old plate image, which the plate-replacement request does not carry.
        carManagerSixYearRequest.setOldLicence(model.getResponse().getData().getOldLicensePlate());//原车牌
        carManagerSixYearRequest.setOrderNo(orderNo);//订单编号
        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());//历史姓名
        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());//身份证编号
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());//身份证姓名
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());//'身份证'.'性别';
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());//'身份证'.'出生日期';
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());//'身份证'.'户籍地址';
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());// '身份证'.'生效日期';
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());//'身份证'.'失效日期';
        carManagerSixYearRequest.setLicensePlateType(model.getResponse().getData().getLicensePlateType());//车牌类型
        carManagerSixYearRequest.setLicensePlateNo(model.getResponse().getData().getLicensePlateNo());//车牌号码
        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());//收件人姓名
        carManagerSixYearRequest.setReceiveLinkMobile(model.getResponse().getData().getReceiveMobilePhone());// 收件人电话
        carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAdrs());//收件人地址
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());//收件区域
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());//快递费用
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setIsAllCome("全部");//邮寄材料包
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());//收件区域名称
        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL",carManagerSixYearRequest,null);



        intent=new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type","b");
        //跳转
        context.startActivity(intent);

    }

    @Subscribe(tags = {
            @Tag("ReplacequalifymarkSearch_SuccessSeven")
    })
    public void getSearchModify3(OrderSearchModel model){
        // Inspection-mark request. Besides the ID, signature and residence images, it carries the
        // driving licence and insurance images.
        CarManagerInspectionRequest carManagerSixYearRequest = new CarManagerInspectionRequest();
        carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());//身份证正面
        carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());//身份证反面
        carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());//用户签字
        carManagerSixYearRequest.setPermitBefore(model.getResponse().getData().getResidentBefore());//居住证正面
        carManagerSixYearRequest.setPermitBack(model.getResponse().getData().getResidentBack());//居住证反面
        carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingLicense());//行驶证
        carManagerSixYearRequest.setInsureImg(model.getResponse().getData().getInsuranceAcs());//交强险
        carManagerSixYearRequest.setOrderNo(orderNo);//订单编号
        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());//历史姓名
        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());//身份证编号
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());//身份证姓名
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());//'身份证'.'性别';
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());//'身份证'.'出生日期';
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());//'身份证'.'户籍地址';
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());// '身份证'.'生效日期';
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());//'身份证'.'失效日期';
        carManagerSixYearRequest.setLicensePlateType(model.getResponse().getData().getLicensePlateType());//车牌类型
        carManagerSixYearRequest.setLicensePlateNo(model.getResponse().getData().getLicensePlateNo());//车牌号码
        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());//收件人姓名
        carManagerSixYearRequest.setReceiveLinkMobile(model.getResponse().getData().getReceiveMobilePhone());// 收件人电话
        carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAdrs());//收件人地址
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());//收件区域
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());//快递费用
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setIsAllCome("全部");//邮寄材料包
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());//收件区域名称
        MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION",carManagerSixYearRequest,null);
        intent=new Intent(context,ReceiveResidenceActivity.class);
        intent.putExtra("type","c");
        //跳转
        context.startActivity(intent);
    }

    @Subscribe(tags = {

            @Tag("ReplacecarlicenseSearchNetTask_SuccessSeven")
    })
    public void  getSearchModify4(OrderSearchModel model){
        // Licence-replacement request. It carries the driving licence image but no insurance
        // image, and is saved under KEY_SAVE_MODEL_REPLACELICENSE with type "d".
        CarManagerReplaceCarlicenseRequest carManagerSixYearRequest = new CarManagerReplaceCarlicenseRequest();
        carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());//身份证正面
        carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());//身份证反面
        carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());//用户签字
        carManagerSixYearRequest.setPermitBefore(model.getResponse().getData().getResidentBefore());//居住证正面
        carManagerSixYearRequest.setPermitBack(model.getResponse().getData().getResidentBack());//居住证反面
        carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingLicense());//行驶证
        carManagerSixYearRequest.setOrderNo(orderNo);//订单编号
        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());//历史姓名
        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());//身份证编号
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());//身份证姓名
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());//'身份证'.'性别';
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());//'身份证'.'出生日期';
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());//'身份证'.'户籍地址';
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());// '身份证'.'生效日期';
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());//'身份证'.'失效日期';
        carManagerSixYearRequest.setLicensePlateType(model.getResponse().getData().getLicensePlateType());//车牌类型
        carManagerSixYearRequest.setLicensePlateNo(model.getResponse().getData().getLicensePlateNo());//车牌号码
        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());//收件人姓名
        carManagerSixYearRequest.setReceiveLinkMobile(model.getResponse().getData().getReceiveMobilePhone());// 收件人电话
        carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAdrs());//收件人地址
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());//收件区域
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());//快递费用
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setIsAllCome("全部");//邮寄材料包
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());//收件区域名称
        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE",carManagerSixYearRequest,null);


        intent=new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type","d");
        //跳转
        context.startActivity(intent);

    }



    @Subscribe(tags = {

            @Tag("ChangecarlicenseSearchNetTask_SuccessSeven")
    })
    public void  getSearchModify5(OrderSearchModel model){

        // Licence-exchange request. It adds the old driving licence image to the fields of the
        // replacement request and uses type "e".
        CarManagerChangeCarliceselRequest carManagerSixYearRequest = new CarManagerChangeCarliceselRequest();
        carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());//身份证正面
        carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());//身份证反面
        carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());//用户签字
        carManagerSixYearRequest.setPermitBefore(model.getResponse().getData().getResidentBefore());//居住证正面
        carManagerSixYearRequest.setPermitBack(model.getResponse().getData().getResidentBack());//居住证反面
        carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingLicense());//行驶证
        carManagerSixYearRequest.setOldDrivingLicenseImg(model.getResponse().getData().getOldDrivingLicense());//原行驶证
        carManagerSixYearRequest.setOrderNo(orderNo);//订单编号
        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());//历史姓名
        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());//身份证编号
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());//身份证姓名
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());//'身份证'.'性别';
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());//'身份证'.'出生日期';
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());//'身份证'.'户籍地址';
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());// '身份证'.'生效日期';
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());//'身份证'.'失效日期';
        carManagerSixYearRequest.setLicensePlateType(model.getResponse().getData().getLicensePlateType());//车牌类型
        carManagerSixYearRequest.setLicensePlateNo(model.getResponse().getData().getLicensePlateNo());//车牌号码
        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());//收件人姓名
        carManagerSixYearRequest.setReceiveLinkMobile(model.getResponse().getData().getReceiveMobilePhone());// 收件人电话
        carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAdrs());//收件人地址
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());//收件区域
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());//快递费用
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setIsAllCome("全部");//邮寄材料包
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());//收件区域名称

        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE",carManagerSixYearRequest,null);

        intent=new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type","e");
        //跳转
        context.startActivity(intent);
    }


    @Subscribe(tags = {
            @Tag("DriverLossSearchNetTask_SuccessSeven")

    })
    public void getSearchModify6(OrderSearchModel model){
        // Driver-loss request. It has no plate or residence fields, and the receive setters are
        // named setReceiveMobilePhone and setReceiveAdrs rather than the Link and Addr forms used
        // by the vehicle requests.
        CarManagerLossRequest carManagerSixYearRequest = new CarManagerLossRequest();
        carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());//身份证正面
        carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());//身份证反面
        carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());//用户签字
        // The face-recognition photo goes into the setter named setDringImg on this request.
        carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingFaceRecogn());//驾驶证人脸识别照片
        carManagerSixYearRequest.setOrderNo(orderNo);//订单编号
        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());//历史姓名
        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());//身份证编号
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());//身份证姓名
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());//'身份证'.'性别';
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());//'身份证'.'出生日期';
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());//'身份证'.'户籍地址';
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());// '身份证'.'生效日期';
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());//'身份证'.'失效日期';
        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());//收件人姓名
        carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());// 收件人电话
        carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());//收件人地址
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());//收件区域
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());//快递费用
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());//收件区域名称
        carManagerSixYearRequest.setIsAllCome("全部");//邮寄材料包
        MyApplication.saveModel("KEY_SAVE_MODEL_LOSTLICENSE",carManagerSixYearRequest,null);
        intent=new Intent(context,ReceiveResidenceActivity.class);
        intent.putExtra("type","f");
        //跳转
        context.startActivity(intent);
    }

    @Subscribe(tags = {@Tag("DriverDamageSearchNetTask_SuccessSeven")})
    public void getSearchModify7(OrderSearchModel model) {
        // Damage-replacement request. It adds the old driving licence image and is saved under
        // KEY_SAVE_MODEL_DAMAGED with type "g".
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
        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODEL_DAMAGED", carManagerSixYearRequest, null);
        intent = new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type", "g");
        context.startActivity(intent);


    }


    @Subscribe(tags = {@Tag("DriverExpirationSearchNetTask_SuccessSeven")})
    public void getSearchModify8(OrderSearchModel model) {
        // Expiry-replacement request. It adds the body-condition certificate to the damage fields
        // and is saved under KEY_SAVE_MODEL_EXPIRE with type "h".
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


    @Subscribe(tags = {@Tag("DriverOverageSearchNetTask_SuccessSeven")})
    public void getSearchModify9(OrderSearchModel model) {
        // Over-age request. It copies the same images as the expiry request and is saved under
        // KEY_SAVE_MODEL_OVER with type "i".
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
        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODEL_OVER",carManagerSixYearRequest,null);
        intent = new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type","i");
        context.startActivity(intent);

    }


    @Subscribe(tags = {@Tag("TempLicenseSearch_SuccessSeven")})
    public void getSearchModify10(OrderSearchModel model) {
        // Temporary-plate request. The image setters use the No-suffixed names, and the request
        // also takes the purchase bill, factory certificate, compulsory insurance, plate type and
        // return mail number.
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
        // Server fields map to differently named setters here: carBill to purchase invoice,
        // carCertificate to factory certificate, compulsoryAcs to insurance.
        carManagerSixYearRequest.setPurchaseInvoiceNo(model.getResponse().getData().getCarBill());
        carManagerSixYearRequest.setFactoryCertificateNo(model.getResponse().getData().getCarCertificate());
        carManagerSixYearRequest.setInsuranceNo(model.getResponse().getData().getCompulsoryAcs());

        carManagerSixYearRequest.setTempLicenseType(model.getResponse().getData().getTempLicenseType());

        carManagerSixYearRequest.setReturnMailNo(model.getResponse().getData().getReturnMailNo());
        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", carManagerSixYearRequest, null);
        intent = new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type", "j");
        context.startActivity(intent);

    }


    @Subscribe(tags = {@Tag("DriverRollinSearchNetTask_SuccessSeven")})
    public void getSearchModify11(OrderSearchModel model) {
        // Transfer-in request. It carries the old licence, body certificate and face photo, plus
        // nationality and isOverdue, and is saved under KEY_SAVE_MODEL_SHIFT with type "k".
        CarManagerShiftToChangeRequest carManagerSixYearRequest = new CarManagerShiftToChangeRequest();
        carManagerSixYearRequest.setIdCardBefroeNo(model.getResponse().getData().getIdCardBefore());
        carManagerSixYearRequest.setIdCardBackNo(model.getResponse().getData().getIdCardBack());
        carManagerSixYearRequest.setSignImgNo(model.getResponse().getData().getClientSignature());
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
        carManagerSixYearRequest.setNationality(model.getResponse().getData().getNationality());

        carManagerSixYearRequest.setIsOverdue(model.getResponse().getData().getIsOverdue());

        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT", carManagerSixYearRequest, null);
        intent = new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type", "k");
        context.startActivity(intent);

    }

    @Subscribe(tags = {@Tag("DriverDelaySearchNetTask_SuccessSeven")})
    public void getSearchModify12(OrderSearchModel model) {
        // Delayed-replacement request. The delay type goes into setReason, and the enlistment
        // proof and passport sign and info photos go into the ArmyProve and PassportVisa or
        // PassportMessage setters.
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
        carManagerSixYearRequest.setReason(model.getResponse().getData().getDelayType());
        carManagerSixYearRequest.setArmyProveNo(model.getResponse().getData().getEnlistProof());
        carManagerSixYearRequest.setPassportVisaNo(model.getResponse().getData().getPassportSignPhoto());
        carManagerSixYearRequest.setPassportMessageNo(model.getResponse().getData().getPassportInfoPhoto());

        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", carManagerSixYearRequest, null);
        intent = new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type", "l");
        context.startActivity(intent);

    }

    /**
     * Besides being a RecyclerView adapter, this class receives order search results over RxBus. It
     * turns each result into a saved request and a screen launch.
     */
    // Event handlers that copy order search data into the matching driver request objects
    // and then open the next screen.
    @Subscribe(
            tags = {
                    @Tag("DriverCheckSearchNetTask_SuccessSeven")
            }
    )
    public void getSearchModify13(OrderSearchModel orderSearchModel) {
        // Delayed-inspection request. The same delay fields are copied under their server names
        // (setDelayType, setEnlistProofNo and so on), then the request is saved and type "m" is
        // sent.
        CarManagerDriverCheckRequest carManagerSixYearRequest=new CarManagerDriverCheckRequest();
        carManagerSixYearRequest.setIdCardBefroeNo(orderSearchModel.getResponse().getData().getIdCardBefore());
        carManagerSixYearRequest.setIdCardBackNo(orderSearchModel.getResponse().getData().getIdCardBack());
        carManagerSixYearRequest.setSignImgNo(orderSearchModel.getResponse().getData().getClientSignature());
        carManagerSixYearRequest.setDrivingLicenseNo(orderSearchModel.getResponse().getData().getDrivingLicense());
        carManagerSixYearRequest.setOrderNo(orderNo);
        carManagerSixYearRequest.setUserName(orderSearchModel.getResponse().getData().getUserName());
        carManagerSixYearRequest.setIdCardNo(orderSearchModel.getResponse().getData().getIdCardNo());
        carManagerSixYearRequest.setIdCardName(orderSearchModel.getResponse().getData().getIdCardName());
        carManagerSixYearRequest.setIdCardSex(orderSearchModel.getResponse().getData().getIdCardSex());
        carManagerSixYearRequest.setIdCardBirthDate(orderSearchModel.getResponse().getData().getIdCardBirthDate());
        carManagerSixYearRequest.setIdCardRegisterAdrs(orderSearchModel.getResponse().getData().getIdCardRegisterAdrs());
        carManagerSixYearRequest.setIdCardExpiryStart(orderSearchModel.getResponse().getData().getIdCardExpiryStart());
        carManagerSixYearRequest.setIdCardExpiryEnd(orderSearchModel.getResponse().getData().getIdCardExpiryEnd());
        carManagerSixYearRequest.setReceiveLinker(orderSearchModel.getResponse().getData().getReceiveLinker());
        carManagerSixYearRequest.setReceiveMobilePhone(orderSearchModel.getResponse().getData().getReceiveMobilePhone());
        carManagerSixYearRequest.setReceiveAdrs(orderSearchModel.getResponse().getData().getReceiveAdrs());
        carManagerSixYearRequest.setReceiveDistCode(orderSearchModel.getResponse().getData().getReceiveDistCode());
        carManagerSixYearRequest.setPostFee(orderSearchModel.getResponse().getData().getPostFee());
        carManagerSixYearRequest.setCostFee(orderSearchModel.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setReceiveDistName(orderSearchModel.getResponse().getData().getReceiveDistName());
        carManagerSixYearRequest.setDelayType(orderSearchModel.getResponse().getData().getDelayType());
        carManagerSixYearRequest.setEnlistProofNo(orderSearchModel.getResponse().getData().getEnlistProof());
        carManagerSixYearRequest.setPassportSignPhotoNo(orderSearchModel.getResponse().getData().getPassportSignPhoto());
        carManagerSixYearRequest.setPassportInfoPhotoNo(orderSearchModel.getResponse().getData().getPassportInfoPhoto());
        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE",carManagerSixYearRequest,null);
        intent=new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type","m");
        context.startActivity(intent);
    }
    @Subscribe(
            tags = {
                    @Tag("DriverBodySearchNetTask_SuccessSeven")
            }
    )
    public void getSearchModify14(OrderSearchModel orderSearchModel) {
        // Body-condition request. It copies the same fields as the delayed-inspection request and
        // differs only in class, save key and type "n".
        CarManagerDriverBodyRequest carManagerSixYearRequest=new CarManagerDriverBodyRequest();
        carManagerSixYearRequest.setIdCardBefroeNo(orderSearchModel.getResponse().getData().getIdCardBefore());
        carManagerSixYearRequest.setIdCardBackNo(orderSearchModel.getResponse().getData().getIdCardBack());
        carManagerSixYearRequest.setSignImgNo(orderSearchModel.getResponse().getData().getClientSignature());
        carManagerSixYearRequest.setDrivingLicenseNo(orderSearchModel.getResponse().getData().getDrivingLicense());
        carManagerSixYearRequest.setOrderNo(orderNo);
        carManagerSixYearRequest.setUserName(orderSearchModel.getResponse().getData().getUserName());
        carManagerSixYearRequest.setIdCardNo(orderSearchModel.getResponse().getData().getIdCardNo());
        carManagerSixYearRequest.setIdCardName(orderSearchModel.getResponse().getData().getIdCardName());
        carManagerSixYearRequest.setIdCardSex(orderSearchModel.getResponse().getData().getIdCardSex());
        carManagerSixYearRequest.setIdCardBirthDate(orderSearchModel.getResponse().getData().getIdCardBirthDate());
        carManagerSixYearRequest.setIdCardRegisterAdrs(orderSearchModel.getResponse().getData().getIdCardRegisterAdrs());
        carManagerSixYearRequest.setIdCardExpiryStart(orderSearchModel.getResponse().getData().getIdCardExpiryStart());
        carManagerSixYearRequest.setIdCardExpiryEnd(orderSearchModel.getResponse().getData().getIdCardExpiryEnd());
        carManagerSixYearRequest.setReceiveLinker(orderSearchModel.getResponse().getData().getReceiveLinker());
        carManagerSixYearRequest.setReceiveMobilePhone(orderSearchModel.getResponse().getData().getReceiveMobilePhone());
        carManagerSixYearRequest.setReceiveAdrs(orderSearchModel.getResponse().getData().getReceiveAdrs());
        carManagerSixYearRequest.setReceiveDistCode(orderSearchModel.getResponse().getData().getReceiveDistCode());
        carManagerSixYearRequest.setPostFee(orderSearchModel.getResponse().getData().getPostFee());
        carManagerSixYearRequest.setCostFee(orderSearchModel.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setReceiveDistName(orderSearchModel.getResponse().getData().getReceiveDistName());
        carManagerSixYearRequest.setDelayType(orderSearchModel.getResponse().getData().getDelayType());
        carManagerSixYearRequest.setEnlistProofNo(orderSearchModel.getResponse().getData().getEnlistProof());
        carManagerSixYearRequest.setPassportSignPhotoNo(orderSearchModel.getResponse().getData().getPassportSignPhoto());
        carManagerSixYearRequest.setPassportInfoPhotoNo(orderSearchModel.getResponse().getData().getPassportInfoPhoto());
        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT",carManagerSixYearRequest,null);
        intent=new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type","n");
        context.startActivity(intent);
    }
    @Subscribe(
            tags = {
                    @Tag("DriverInfoSearchNetTask_SuccessSeven")
            }
    )
    public void getSearchModify15(OrderSearchModel orderSearchModel) {
        // Personal-information request, built like the delayed-inspection one but saved under
        // KEY_SAVE_MODEl_INFO, whose spelling must match wherever it is read back.
        CarManagerDriverInfoRequest carManagerSixYearRequest=new CarManagerDriverInfoRequest();
        carManagerSixYearRequest.setIdCardBefroeNo(orderSearchModel.getResponse().getData().getIdCardBefore());
        carManagerSixYearRequest.setIdCardBackNo(orderSearchModel.getResponse().getData().getIdCardBack());
        carManagerSixYearRequest.setSignImgNo(orderSearchModel.getResponse().getData().getClientSignature());
        carManagerSixYearRequest.setDrivingLicenseNo(orderSearchModel.getResponse().getData().getDrivingLicense());
        carManagerSixYearRequest.setOrderNo(orderNo);
        carManagerSixYearRequest.setUserName(orderSearchModel.getResponse().getData().getUserName());
        carManagerSixYearRequest.setIdCardNo(orderSearchModel.getResponse().getData().getIdCardNo());
        carManagerSixYearRequest.setIdCardName(orderSearchModel.getResponse().getData().getIdCardName());
        carManagerSixYearRequest.setIdCardSex(orderSearchModel.getResponse().getData().getIdCardSex());
        carManagerSixYearRequest.setIdCardBirthDate(orderSearchModel.getResponse().getData().getIdCardBirthDate());
        carManagerSixYearRequest.setIdCardRegisterAdrs(orderSearchModel.getResponse().getData().getIdCardRegisterAdrs());
        carManagerSixYearRequest.setIdCardExpiryStart(orderSearchModel.getResponse().getData().getIdCardExpiryStart());
        carManagerSixYearRequest.setIdCardExpiryEnd(orderSearchModel.getResponse().getData().getIdCardExpiryEnd());
        carManagerSixYearRequest.setReceiveLinker(orderSearchModel.getResponse().getData().getReceiveLinker());
        carManagerSixYearRequest.setReceiveMobilePhone(orderSearchModel.getResponse().getData().getReceiveMobilePhone());
        carManagerSixYearRequest.setReceiveAdrs(orderSearchModel.getResponse().getData().getReceiveAdrs());
        carManagerSixYearRequest.setReceiveDistCode(orderSearchModel.getResponse().getData().getReceiveDistCode());
        carManagerSixYearRequest.setPostFee(orderSearchModel.getResponse().getData().getPostFee());
        carManagerSixYearRequest.setCostFee(orderSearchModel.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setReceiveDistName(orderSearchModel.getResponse().getData().getReceiveDistName());
        carManagerSixYearRequest.setDelayType(orderSearchModel.getResponse().getData().getDelayType());
        carManagerSixYearRequest.setEnlistProofNo(orderSearchModel.getResponse().getData().getEnlistProof());
        carManagerSixYearRequest.setPassportSignPhotoNo(orderSearchModel.getResponse().getData().getPassportSignPhoto());
        carManagerSixYearRequest.setPassportInfoPhotoNo(orderSearchModel.getResponse().getData().getPassportInfoPhoto());
        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODEl_INFO",carManagerSixYearRequest,null);
        // isCredit picks the next screen: "1" opens DrivingUseActivity, and any other value, null
        // included, opens ReceiveResidenceActivity. Type "o" is sent either way.
        if ("1".equals(orderSearchModel.getResponse().getData().getIsCredit())){
            intent=new Intent(context, DrivingUseActivity.class);
        }else {
            intent=new Intent(context, ReceiveResidenceActivity.class);
        }
        intent.putExtra("type","o");
        context.startActivity(intent);
    }
    @Subscribe(
            tags = {
                    @Tag("DriverSafeSearchNetTask_SuccessSeven")
            }
    )
    public void getSearchModify16(OrderSearchModel orderSearchModel) {
        // Safety-record request, built like the personal-information one and saved under
        // KEY_SAVE_MODEL_SAFE.
        CarManagerDriverSafeRequest carManagerSixYearRequest=new CarManagerDriverSafeRequest();
        carManagerSixYearRequest.setIdCardBefroeNo(orderSearchModel.getResponse().getData().getIdCardBefore());
        carManagerSixYearRequest.setIdCardBackNo(orderSearchModel.getResponse().getData().getIdCardBack());
        carManagerSixYearRequest.setSignImgNo(orderSearchModel.getResponse().getData().getClientSignature());
        carManagerSixYearRequest.setDrivingLicenseNo(orderSearchModel.getResponse().getData().getDrivingLicense());
        carManagerSixYearRequest.setOrderNo(orderNo);
        carManagerSixYearRequest.setUserName(orderSearchModel.getResponse().getData().getUserName());
        carManagerSixYearRequest.setIdCardNo(orderSearchModel.getResponse().getData().getIdCardNo());
        carManagerSixYearRequest.setIdCardName(orderSearchModel.getResponse().getData().getIdCardName());
        carManagerSixYearRequest.setIdCardSex(orderSearchModel.getResponse().getData().getIdCardSex());
        carManagerSixYearRequest.setIdCardBirthDate(orderSearchModel.getResponse().getData().getIdCardBirthDate());
        carManagerSixYearRequest.setIdCardRegisterAdrs(orderSearchModel.getResponse().getData().getIdCardRegisterAdrs());
        carManagerSixYearRequest.setIdCardExpiryStart(orderSearchModel.getResponse().getData().getIdCardExpiryStart());
        carManagerSixYearRequest.setIdCardExpiryEnd(orderSearchModel.getResponse().getData().getIdCardExpiryEnd());
        carManagerSixYearRequest.setReceiveLinker(orderSearchModel.getResponse().getData().getReceiveLinker());
        carManagerSixYearRequest.setReceiveMobilePhone(orderSearchModel.getResponse().getData().getReceiveMobilePhone());
        carManagerSixYearRequest.setReceiveAdrs(orderSearchModel.getResponse().getData().getReceiveAdrs());
        carManagerSixYearRequest.setReceiveDistCode(orderSearchModel.getResponse().getData().getReceiveDistCode());
        carManagerSixYearRequest.setPostFee(orderSearchModel.getResponse().getData().getPostFee());
        carManagerSixYearRequest.setCostFee(orderSearchModel.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setReceiveDistName(orderSearchModel.getResponse().getData().getReceiveDistName());
        carManagerSixYearRequest.setDelayType(orderSearchModel.getResponse().getData().getDelayType());
        carManagerSixYearRequest.setEnlistProofNo(orderSearchModel.getResponse().getData().getEnlistProof());
        carManagerSixYearRequest.setPassportSignPhotoNo(orderSearchModel.getResponse().getData().getPassportSignPhoto());
        carManagerSixYearRequest.setPassportInfoPhotoNo(orderSearchModel.getResponse().getData().getPassportInfoPhoto());
        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODEL_SAFE",carManagerSixYearRequest,null);
        // Here isCredit "2" opens DrivingUseActivity, whereas the personal-information handler
        // tests for "1". Type "p" is sent either way.
        if ("2".equals(orderSearchModel.getResponse().getData().getIsCredit())){
            intent=new Intent(context, DrivingUseActivity.class);
        }else {
            intent=new Intent(context, ReceiveResidenceActivity.class);
        }
        intent.putExtra("type","p");
        context.startActivity(intent);
    }
    @Subscribe(
            tags = {
                    @Tag("DriverSafeSearchNetTaskSuccessSeven")
            }
    )
    public void getSearchModify17(OrderSearchModel orderSearchModel) {
        // Subject-fee request. It has no licence or delay images, but adds payFee, school name,
        // payment type and the four per-subject fees, then is saved under KEY_SAVE_MODEL_TESTPAY
        // with type "q".
        CarManagerDriverPayReuest carManagerSixYearRequest=new CarManagerDriverPayReuest();
        carManagerSixYearRequest.setIdCardBefroeNo(orderSearchModel.getResponse().getData().getIdCardBefore());
        carManagerSixYearRequest.setIdCardBackNo(orderSearchModel.getResponse().getData().getIdCardBack());
        carManagerSixYearRequest.setSignImgNo(orderSearchModel.getResponse().getData().getClientSignature());
        carManagerSixYearRequest.setOrderNo(orderNo);
        carManagerSixYearRequest.setUserName(orderSearchModel.getResponse().getData().getUserName());
        carManagerSixYearRequest.setIdCardNo(orderSearchModel.getResponse().getData().getIdCardNo());
        carManagerSixYearRequest.setIdCardName(orderSearchModel.getResponse().getData().getIdCardName());
        carManagerSixYearRequest.setIdCardSex(orderSearchModel.getResponse().getData().getIdCardSex());
        carManagerSixYearRequest.setIdCardBirthDate(orderSearchModel.getResponse().getData().getIdCardBirthDate());
        carManagerSixYearRequest.setIdCardRegisterAdrs(orderSearchModel.getResponse().getData().getIdCardRegisterAdrs());
        carManagerSixYearRequest.setIdCardExpiryStart(orderSearchModel.getResponse().getData().getIdCardExpiryStart());
        carManagerSixYearRequest.setIdCardExpiryEnd(orderSearchModel.getResponse().getData().getIdCardExpiryEnd());
        carManagerSixYearRequest.setReceiveLinker(orderSearchModel.getResponse().getData().getReceiveLinker());
        carManagerSixYearRequest.setReceiveMobilePhone(orderSearchModel.getResponse().getData().getReceiveMobilePhone());
        carManagerSixYearRequest.setReceiveAdrs(orderSearchModel.getResponse().getData().getReceiveAdrs());
        carManagerSixYearRequest.setReceiveDistCode(orderSearchModel.getResponse().getData().getReceiveDistCode());
        carManagerSixYearRequest.setPostFee(orderSearchModel.getResponse().getData().getPostFee());
        carManagerSixYearRequest.setCostFee(orderSearchModel.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setPayFee(orderSearchModel.getResponse().getData().getPayFee());
        carManagerSixYearRequest.setReceiveDistName(orderSearchModel.getResponse().getData().getReceiveDistName());
        carManagerSixYearRequest.setSchoolName(orderSearchModel.getResponse().getData().getSchoolName());
        carManagerSixYearRequest.setPaymentType(orderSearchModel.getResponse().getData().getPaymentType());
        carManagerSixYearRequest.setSub1Fee(orderSearchModel.getResponse().getData().getSub1Fee());
        carManagerSixYearRequest.setSub2Fee(orderSearchModel.getResponse().getData().getSub2Fee());
        carManagerSixYearRequest.setSub3Fee(orderSearchModel.getResponse().getData().getSub3Fee());
        carManagerSixYearRequest.setSub4Fee(orderSearchModel.getResponse().getData().getSub4Fee());
        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODEL_TESTPAY",carManagerSixYearRequest,null);
        intent=new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type","q");
        context.startActivity(intent);
    }

    //驾驶证业务全部跳转
    @Subscribe(tags = {@Tag("DriveLinkerSearchNetTask_SearchSuccessOne")})
    public void getSearchData(DriveLinkerSearchModel model){
        // In detail mode it clears isDetailed, then opens DrivingChangeSearchActivity with the
        // model and the isCancel and cancelStatus values stored by the row-area tap. Otherwise the
        // lookup came from the revise button, and the result becomes a request for
        // ReviseChangeDriveIDActivity.
        if (isDetailed){
            isDetailed = false;
            Intent intent = new Intent(context, DrivingChangeSearchActivity.class);
            intent.putExtra("search", model);
            intent.putExtra("isCancel",isCancel);
            intent.putExtra("cancelStatus",cancelStatus);
            context.startActivity(intent);
        }else {
            //修改驾驶证业务
            CarManagerChangeCarRequest carManagerChangeCarRequest = new CarManagerChangeCarRequest();
            // The data comes from model.getData() here, one level shallower than the car-linker
            // and visa-view models, which go through getResponse().
            DriveLinkerSearchModel.DataBean dataBean = model.getData();
            carManagerChangeCarRequest.setIdCardBefore(dataBean.getIdCardBefore());
            carManagerChangeCarRequest.setIdCardBack(dataBean.getIdCardBack());
            carManagerChangeCarRequest.setClientSignature(dataBean.getClientSignature());
            // Unlike the OrderSearchModel handlers, this one takes the order number from the
            // response, not from the orderNo field.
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
            carManagerChangeCarRequest.setDriveLicense(dataBean.getDriveLicense());
            // Saved under the same key as the car-linker revise path. It differs by
            // setDriveLicense in place of setCarLicense and by setting no isAllCome value.
            MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", carManagerChangeCarRequest, null);
            Intent intent = new Intent(context, ReviseChangeDriveIDActivity.class);
            context.startActivity(intent);
        }
    }
    //驾驶证业务撤销
    @Subscribe(tags = {@Tag("DriveLinkerCancel_CancelSuccess")})
    public void drivingCancel(OnlySuccessModle modle) {
        // The event payload is not read. The toast names the business, and the refresh post tells
        // subscribers to KEY_ALL_ORDER_REFURBISH to reload.
        ToastUtils.showShort(context,"驾驶证业务撤销申请成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH",BusKey);
    }
    //机动车业务撤销
    @Subscribe(tags = {@Tag("CarLinkerCancelNetTask_CancelSuccess")})
    public void vehicCancel(OnlySuccessModle modle) {
        // Same as drivingCancel, with the vehicle business's message.
        ToastUtils.showShort(context,"机动车业务撤销申请成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH",BusKey);
    }
    //面签业务撤销
    @Subscribe(tags = {@Tag("VisaviewCancel_CancelSuccess")})
    public void visaCancel(OnlySuccessModle modle) {
        // Same as drivingCancel, with the face-sign business's message.
        ToastUtils.showShort(context,"面签业务撤销申请成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH",BusKey);
    }
    //机动车全部跳转
    @Subscribe(tags = {@Tag("CarLinkerSearchNetTask_searchSuccessOne")})
    public void getVehicleSearchData(CarlinkerSearchModel model){
        // Car-linker result. Detail mode opens CarLinkerSearchActivity with the stored cancel
        // extras. Otherwise it builds a change request that also takes its order number from the
        // response, and opens ReviseChangeCarIDActivity.
        if (isDetailed){
            isDetailed = false;
            Intent intent = new Intent(context, CarLinkerSearchActivity.class);
            intent.putExtra("search", model);
            intent.putExtra("isCancel",isCancel);
            intent.putExtra("cancelStatus",cancelStatus);
            context.startActivity(intent);
        }else {
            //修改机动车业务
            CarManagerChangeCarRequest carManagerChangeCarRequest = new CarManagerChangeCarRequest();
            CarlinkerSearchModel.ResponseBean.DataBean dataBean = model.getResponse().getData();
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
            // Marks the request with isAllCome "全部", as the Seven handlers do, before it is saved
            // under KEY_SAVE_MODEL_CHANGE_CAR.
            carManagerChangeCarRequest.setIsAllCome("全部");
            MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", carManagerChangeCarRequest, null);
            Intent intent = new Intent(context, ReviseChangeCarIDActivity.class);
            context.startActivity(intent);
        }
    }
    //面签业务全部跳转
    @Subscribe(tags = {@Tag("VisaviewSearchNetTask_searchSuccessOne")})
    public void getVisaSearchData(VisaviewSearchModle model){
        // Visa-view result. Detail mode opens VisaViewSearchActivity with the stored cancel
        // extras. Otherwise it saves a face request under KEY_SAVE_MODEL_FACE and opens
        // ReviseFaseIDActivity.
        if (isDetailed){
            isDetailed = false;
            Intent intent = new Intent(context, VisaViewSearchActivity.class);
            intent.putExtra("search", model);
            intent.putExtra("isCancel",isCancel);
            intent.putExtra("cancelStatus",cancelStatus);
            context.startActivity(intent);
        }else {
            //修改面签业务
            CarManagerFaceRequest request = new CarManagerFaceRequest();
            VisaviewSearchModle.ResponseBean.DataBean dataBean = model.getResponse().getData();
            request.setIdCardBefore(dataBean.getIdCardBefore());//身份证正面
            request.setIdCardBack(dataBean.getIdCardBack());//身份证反面
            request.setClientSignature(dataBean.getClientSignature());//签名
            request.setOrderNo(dataBean.getOrderNo()); //订单号
            request.setIdCardNo(dataBean.getIdCardNo());//证件号码
            request.setIdCardName(dataBean.getIdCardName());//证件姓名
            request.setIdCardSex(dataBean.getIdCardSex());//证件性别
            request.setMailBox(dataBean.getMailBox());//邮箱
            request.setIdCardBirthDate(dataBean.getIdCardBirthDate());//证件生日日期
            request.setIdCardRegisterAdrs(dataBean.getIdCardRegisterAdrs()); //证件地址
            request.setIdCardExpiryStart(dataBean.getIdCardExpiryStart()); //有效期起始日期
            request.setIdCardExpiryEnd(dataBean.getIdCardExpiryEnd());//有效期截至日期
            request.setMobilePhone(dataBean.getMobilePhone());//手机号码
            request.setFixPhone(dataBean.getFixPhone()); //固定电话
            request.setReceiveDistCode(dataBean.getReceiveDistCode());//收件行政区划码
            request.setReceiveAdrs(dataBean.getReceiveAdrs());//收件地址
            request.setIsAllCome("全部");
            MyApplication.saveModel("KEY_SAVE_MODEL_FACE", request, null);
            Intent intent = new Intent(context, ReviseFaseIDActivity.class);
            context.startActivity(intent);
        }
    }
    //查询费用后跳转支付界面
    @Subscribe(tags = {@Tag("QueryMoneyNetTask_QuerySuccessOne")})
    public void getPayMoney(QueryMoneyModel modle) {
        // The amount is postFee plus costFee, both parsed from strings. Example: "12.00" and "8.5"
        // give 20.5, sent as "20.5"; a whole sum such as 20 is sent as "20.0". A null or
        // non-numeric fee throws before any screen opens.
        Double qian = (Double.parseDouble(modle.getResponse().getPostFee()) + Double.parseDouble(modle.getResponse().getCostFee()));
        LogUtils.i("money",qian);
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("qian", qian + "");
        // orderNo and payType are whatever the last pay tap stored. If a second row's pay tap
        // comes before this result arrives, PayActivity gets the second row's values.
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("type", payType);
        intent.putExtra("come","全部");
        context.startActivity(intent);
    }
    /**
     * Six-year result. In detail mode it chooses the screen by state exactly as gotoSearchActivity
     * does, but puts the model under "six". Otherwise it builds a six-year request from the
     * response, its order number included, for Order_ReviceActivity.
     */
    @Subscribe(tags = {@Tag("OrderNumberNetTask_allDataSuccess")})
    public void GetDataSuccess(SixYearSearchModel model){
        LogUtils.i("全部详情", "6年免检");
        if (isDetailed) {
            isDetailed = false;
            Intent intent;
            if (state != null && "1".equals(state)) {
                intent = new Intent(context, OrderSearchWaitPayActivity.class);
            } else if (state != null && "2".equals(state)) {
                intent = new Intent(context, OrderSearchWaitGetActivity.class);
            } else if (state != null && "3".equals(state)) {
                intent = new Intent(context, OrderSearchCancelActivity.class);
            } else {
                ToastUtils.showShort(context, "代码出错了,联系开发人员");
                return;
            }
            state = null;
            intent.putExtra("six",model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName); //传递业务名称
            intent.putExtra("all","全部");
            context.startActivity(intent);
        }else {
            //修改6年业务
            String imgs1 = model.getResponse().getData().getIdCardBefore();
            String imgs2 = model.getResponse().getData().getIdCardBack();
            String imgs3 = model.getResponse().getData().getClientSignature();
            String imgs4 = model.getResponse().getData().getDrivingLicense();
            String imgs5 = model.getResponse().getData().getInsuranceAcs();
            CarManagerSixYearRequest carManagerSixYearRequest = new CarManagerSixYearRequest();
            carManagerSixYearRequest.setIdCardBeforeNo(imgs1);
            carManagerSixYearRequest.setIdCardBackNo(imgs2);
            carManagerSixYearRequest.setSignatureNo(imgs3);
            carManagerSixYearRequest.setDrivingLicenseNo(imgs4);
            carManagerSixYearRequest.setInsuranceAcsNo(imgs5);
            carManagerSixYearRequest.setOrderNo(model.getResponse().getData().getOrderNo());
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setMobilePhone(model.getResponse().getData().getMobilePhone());
            carManagerSixYearRequest.setFixPhone(model.getResponse().getData().getFixPhone());
            carManagerSixYearRequest.setMailBox(model.getResponse().getData().getMailBox());
            carManagerSixYearRequest.setLicensePlateType(model.getResponse().getData().getLicensePlateType());
            carManagerSixYearRequest.setLicensePlateNo(model.getResponse().getData().getLicensePlateNo());
            // This request also carries the sender's contact, address and district code alongside
            // the receiver's, unlike the Seven-tagged requests.
            carManagerSixYearRequest.setSendLinker(model.getResponse().getData().getSendLinker());
            carManagerSixYearRequest.setSendLinkMobile(model.getResponse().getData().getSendLinkMobile());
            carManagerSixYearRequest.setSendtAddr(model.getResponse().getData().getSendAddr());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveLinkMobile(model.getResponse().getData().getReceiveLinkMobile());
            carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAddr());
            carManagerSixYearRequest.setAgentName(model.getResponse().getData().getAgentName());
            carManagerSixYearRequest.setAgentMobilePhone(model.getResponse().getData().getAgentMobilePhone());
            carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAddr());
            carManagerSixYearRequest.setSendtAddr(model.getResponse().getData().getSendAddr());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setSendDistCode(model.getResponse().getData().getSendDistCode());
            carManagerSixYearRequest.setIsAllCome("全部");
            // The request is saved with isAllCome "全部" before Order_ReviceActivity opens. The
            // shared intent field is used, and it carries no extras.
            MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR", carManagerSixYearRequest, null);
            intent = new Intent(context, Order_ReviceActivity.class);
            context.startActivity(intent);
        }
    }

    //删除订单成功
    @Subscribe(tags = {@Tag("OrderDeleteNetTask_DeleteSuccessOne")})
    public void getData(MyOrder_cancel modle) {
        // Every delete-success handler here does the same thing and ignores its payload: it shows
        // the cancel dialog and posts a list refresh.
        showDeleteDialog();
    }
    //补领车牌号删除订单
    @Subscribe(tags = {@Tag("ReplacelicenseplateDelete_SuccessTwo")})
    public void deleteSuccess2(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //换领车牌号删除订单
    @Subscribe(tags = {@Tag("ChangelicenseplateDelete_SuccessTwo")})
    public void deleteSuccess3(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //补领合格标志删除订单
    @Subscribe(tags = {@Tag("ReplacequalifymarkDelete_SuccessTwo")})
    public void deleteSuccess4(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //补领行驶证删除订单
    @Subscribe(tags = {@Tag("ReplacecarlicenseDeleteNetTask_SuccessTwo")})
    public void deleteSuccess5(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //换领行驶证删除订单
    @Subscribe(tags = {@Tag("ChangecarlicenseDeleteNetTask_SuccessTwo")})
    public void deleteSuccess6(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //遗失驾驶证删除订单
    @Subscribe(tags = {@Tag("DriverLossDeleteNetTask_SuccessTwo")})
    public void deleteSuccess7(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //损毁驾驶证删除订单
    @Subscribe(tags = {@Tag("DriverDamageDeleteNetTask_SuccessTwo")})
    public void deleteSuccess8(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //过期驾驶证删除订单
    @Subscribe(tags = {@Tag("DriverExpirationDeleteNetTask_SuccessTwo")})
    public void deleteSuccess9(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //超龄驾驶证删除订单
    @Subscribe(tags = {@Tag("DriverOverageDeleteNetTask_SuccessTwo")})
    public void deleteSuccess10(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //临时驾驶证删除订单
    @Subscribe(tags = {@Tag("TempLicenseDelete_SuccessTwo")})
    public void deleteSuccess11(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    // Event-bus handlers here show success messages and ask the order list to refresh.
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return data == null ? 0 : data.size();
    }


    /**
     * Transfer-in delete: same dialog and refresh as the handlers above.
     */
    @Subscribe(tags = {@Tag("DriverRollinDeleteNetTask_SuccessTwo")})
    public void deleteSuccess12(OnlySuccessModle modle){
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverDelayDeleteNetTask_SuccessTwo")})
    public void deleteSuccess13(OnlySuccessModle modle){
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverCheckDeleteNetTask_SuccessTwo")})
    public void deleteSuccess14(OnlySuccessModle modle){
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverBodyDeleteNetTask_SuccessTwo")})
    public void deleteSuccess15(OnlySuccessModle modle){
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverInfoDeleteNetTask_SuccessTwo")})
    public void deleteSuccess16(OnlySuccessModle modle){
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverSafeDeleteNetTask_SuccessTwo")})
    public void deleteSuccess17(OnlySuccessModle modle){
        showDeleteDialog();
    }

    /**
     * Subject-fee delete: same dialog and refresh.
     */
    @Subscribe(tags = {@Tag("DriverSafeSUBPAYNetTask_SuccessTwo")})
    public void deleteSuccess18(OnlySuccessModle modle){
        showDeleteDialog();
    }


    /**
     * Six-year receipt confirmed. Like the other confirm handlers it shows a toast and posts a
     * refresh; it alone also writes a log entry.
     */
    @Subscribe(tags = {@Tag("OrderConfirmNetTask_ConfirmSuccessThree")})
    public void confirmGet(OnlySuccessModle model){
        ToastUtils.showShort(context,"确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
        LogUtils.i("2",2);
    }

    /**
     * Each confirm handler from here on differs only by tag and by the business named in its
     * toast. The refresh post is identical in all of them.
     */
    @Subscribe(tags = {@Tag("ReplacelicenseplateConfirm_SuccessTwo")})
    public void confirmSuccess2(OnlySuccessModle model){
        ToastUtils.showShort(context,"补领机动车号牌业务取确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("ChangelicenseplateConfirm_SuccessTwo")})
    public void confirmSuccess3(OnlySuccessModle model){
        ToastUtils.showShort(context,"换领机动车号牌业务确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("ReplacequalifymarkConfirm_SuccessTwo")})
    public void confirmSuccess4(OnlySuccessModle model){
        ToastUtils.showShort(context,"补领检验合格标志业务确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("ReplacecarlicenseConfirmNetTask_SuccessTwo")})
    public void confirmSuccess5(OnlySuccessModle model){
        ToastUtils.showShort(context,"补领机动车行驶证业务确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("ChangecarlicenseConfirmNetTask_SuccessTwo")})
    public void confirmSuccess6(OnlySuccessModle model){
        ToastUtils.showShort(context,"换领机动车行驶证业务确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverLossConfirmNetTask_SuccessTwo")})
    public void confirmSuccess7(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-遗失补证确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverDamageConfirmNetTask_SuccessTwo")})
    public void confirmSuccess8(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-损毁换证确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverExpirationConfirmNetTask_SuccessTwo")})
    public void confirmSuccess9(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-期满换证确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverOverageConfirmNetTask_SuccessTwo")})
    public void confirmSuccess10(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-超龄换证确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("TempLicenseConfirm_SuccessTwo")})
    public void confirmSuccess11(OnlySuccessModle model){
        ToastUtils.showShort(context,"车管所业务-核发新车临时牌照确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverRollinConfirmNetTask_SuccessTwo")})
    public void confirmSuccess12(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-转入换证确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    /**
     * The tag spelling here must match the one the delay confirm task posts; RxBus tags are
     * matched as exact strings.
     */
    @Subscribe(tags = {@Tag("DriverdelayConfirmNetTask_SuccessTwo")})
    public void confirmSuccess13(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-延期换证确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverCheckConfirmNetTask_SuccessTwo")})
    public void confirmSuccess14(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-延期审验确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverBodyConfirmNetTask_SuccessTwo")})
    public void confirmSuccess15(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-延期提交身体条件确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverInfoConfirmNetTask_SuccessTwo")})
    public void confirmSuccess16(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-开具驾驶人个人信息确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    @Subscribe(tags = {@Tag("DriverSafeConfirmNetTask_SuccessTwo")})
    public void confirmSuccess17(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶证业务-开具驾驶人安全信用确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    /**
     * Subject-fee receipt confirmed: toast and refresh, like the rest.
     */
    @Subscribe(tags = {@Tag("SUBPAYConfirmNetTask_SuccessTwo")})
    public void confirmSuccess18(OnlySuccessModle model){
        ToastUtils.showShort(context,"驾驶人缴纳考试补考费各科目费用确认签收成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    // Shows the centered cancel dialog and asks the order list to refresh.
    private void showDeleteDialog(){
        // context must be an Activity for the dialog to get a window. The custom layout is set
        // after show() because AlertDialog installs its own content when first shown, and that
        // would replace an earlier setContentView. The refresh is posted as soon as the dialog
        // appears, not when it is closed.
        AlertDialog buider = new AlertDialog.Builder(context).create();
        buider.show();
        Window dialogWindow = buider.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        buider.setContentView(R.layout.dialog_cancel);
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH", BusKey);
    }

    /**
     * Views of a wait-pay row, looked up once per inflated view. Assigning findViewById without a
     * cast relies on the generic findViewById of API 26 and later.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder{
        //待付款
        private TextView tv_pay_title,tv_pay_num,tv_pay_time,tv_pay_fk,tv_pay_qx;
        private LinearLayout ll_pay;

        public MyViewHolder1(View itemView) {
            super(itemView);
            tv_pay_title =  itemView.findViewById(R.id.tv_wai_pay_title);
            tv_pay_num =  itemView.findViewById(R.id.tv__pay_num);
            tv_pay_time =  itemView.findViewById(R.id.tv_pay_time);
            tv_pay_fk =  itemView.findViewById(R.id.fk_tv_fk);
            tv_pay_qx =  itemView.findViewById(R.id.fk_tv_qx);
            ll_pay =  itemView.findViewById(R.id.ll_wait_pay);
        }
    }

    /**
     * Views of a wait-get row from item_order_wait_get. Final fields, since each holder stays
     * bound to the one view it was built with.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder{

        private final TextView tv_get_title;
        private final TextView tv_get_num;
        private final TextView tv_get_time;
        private final TextView tv_get_confirm;
        private final TextView tv_get_look;
        private final TextView tv_get_revise;
        private final TextView tv_get_make_up;
        private final LinearLayout ll_get;

        public MyViewHolder2(View itemView) {
            super(itemView);
            tv_get_title=itemView.findViewById(R.id.item_tv_get_title);
            tv_get_num=itemView.findViewById(R.id.item_tv_get_num);
            tv_get_time=itemView.findViewById(R.id.item_tv_get_time);
            tv_get_confirm=itemView.findViewById(R.id.item_get_confirm);
            tv_get_look=itemView.findViewById(R.id.item_get_look);
            tv_get_revise=itemView.findViewById(R.id.item_get_revise);
            tv_get_make_up=itemView.findViewById(R.id.item_get_make_up);
            ll_get=itemView.findViewById(R.id.item_wait_get);

        }
    }

    /**
     * Views of a cancelled row from item_order_cancel, including the status label filled by
     * onBindViewHolder.
     */
    class MyViewHolder3 extends RecyclerView.ViewHolder{
        //已撤销
        private TextView tv_cancel_title,tv_cancel_num,tv_cancel_time,tv_cancel_look;
        private LinearLayout ll_cancel;
        private TextView tv_cancel_type;

        public MyViewHolder3(View itemView) {
            super(itemView);
            tv_cancel_title =  itemView.findViewById(R.id.tv_cancel_title);
            tv_cancel_num =  itemView.findViewById(R.id.tv_cancel_num);
            tv_cancel_time =  itemView.findViewById(R.id.tv_cancel_time);
            tv_cancel_look =  itemView.findViewById(R.id.tv_cancel_look);
            ll_cancel =  itemView.findViewById(R.id.ll_cancel);
            tv_cancel_type = itemView.findViewById(R.id.tv_cancel_type);
        }
    }

    /**
     * Views of a face-sign or contact-change row from item_all_other, including the cancel label
     * that onBindViewHolder shows or hides.
     */
    class MyViewHolder4 extends RecyclerView.ViewHolder {
        private final TextView tv_other_title;
        private final TextView tv_other_num;
        private final TextView tv_other_time;
        private final TextView tv_other_revise;
        private final TextView tv_other_cancel;
        private final LinearLayout ll_item;
        private final TextView tv_other_cancel_type;

        public MyViewHolder4(View itemView) {
            super(itemView);
            tv_other_title=itemView.findViewById(R.id.all_other_title);
            tv_other_num=itemView.findViewById(R.id.all_other_num);
            tv_other_time=itemView.findViewById(R.id.all_other_time);
            tv_other_revise=itemView.findViewById(R.id.all_other_revise);
            tv_other_cancel=itemView.findViewById(R.id.all_other_cancel);
            ll_item=itemView.findViewById(R.id.ll_item_other);
            tv_other_cancel_type=itemView.findViewById(R.id.tv_all_cancel_type);

        }
    }

    /**
     * Unregisters this adapter from RxBus when the RecyclerView drops it. Events posted later no
     * longer reach these handlers, so none of them can start an activity from this context
     * afterwards.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        RxBus.get().unregister(this);
    }
}
