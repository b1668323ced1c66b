/*
 * Shows one unpaid order, taken from the hosting activity's intent, and lets the user either pay
 * for it or cancel it. init fills the labels from one of two serialized models and wires two
 * buttons whose branches are chosen by exact matches on the order type name. Paying usually sets
 * payType and calls payFee, which fires a fee query; the reply comes back through an RxBus
 * subscriber that sums the fees and opens PayActivity. Cancelling fires a delete task for that
 * order type; its success event reaches a tagged subscriber that calls showDeleteDialog, which
 * posts a refresh event and finishes the activity when dismissed. The fields orderNo,
 * orderTypeName, isAllCome, data and payType are set in init or the pay click and read later by
 * these callbacks.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.PayActivity;
import com.ems.teamsun.tc.shandong.model.MyOrder_cancel;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.OrderSearchModel;
import com.ems.teamsun.tc.shandong.model.QueryMoneyModel;
import com.ems.teamsun.tc.shandong.model.SixYearSearchModel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.ChangecarlicenseDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.ChangelicenseplateDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverBodyDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverCheckDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDamageDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDelayDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverExpirationDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverInfoDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverLossDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverOverageDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverRollinDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.DriverSafeDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.OrderDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.QueryMoneyNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacecarlicenseDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacelicenseplateDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.ReplacequalifymarkDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.SubPayDeleteNetTask;
import com.ems.teamsun.tc.shandong.net.TempLicenseDeleteNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public class OrderSearchWaitPayFragment extends BaseFragment {

    /**
     * Sender section container; only initSixData makes it visible, so on the other data path it
     * keeps whatever visibility the layout gives it.
     */
    private LinearLayout ll_send;

    /**
     * Order number label, filled from the orderNo extra rather than from either model.
     */
    private TextView search_orderno;
    /**
     * Sender name and phone labels; only initSixData writes to them.
     */
    private TextView search_sendLinker;
    private TextView search_sendLinkerMobile;
    /**
     * Receiver address label; its source getter differs between the two models.
     */
    private TextView search_receivetAddr;

    private TextView search_receiveLinker;
    private TextView search_receiveLinkMobile;
    /**
     * Creation-time label, filled from getCreateDate of whichever model was loaded.
     */
    private TextView tv_time;

    /**
     * Shows the display text that the loaders map from auditStatus.
     */
    private TextView search_state;
    /**
     * The two action buttons; their listeners are attached at the end of init.
     */
    private TextView search_pay;
    private TextView search_cancel;

    /**
     * Order number from the "orderNo" extra; it is shown, sent to every delete task, put into the
     * PayActivity intent and posted with the refresh event.
     */
    private String orderNo;
    /**
     * Selects the branch in both click listeners by exact string equality, so a name that matches
     * no branch makes the pay button do nothing and the cancel button only show its toast.
     */
    private String orderTypeName;
    /**
     * Only whether the "all" extra is null matters; showDeleteDialog uses it to choose which
     * refresh tag to post.
     */
    private String isAllCome;
    /**
     * Order details kept by initData for later use by payFee and by the cancel branches, which
     * read the user name from it; initSixData does not assign it.
     */
    private OrderSearchModel.ResponseBean.DataBean data;
    /**
     * Numeric string set by the pay click just before payFee; getPayFree copies it into the "type"
     * extra, so it must be set before the fee reply arrives.
     */
    private String payType;

    /**
     * Public no-argument constructor, which Android needs to re-create the fragment.
     */
    public OrderSearchWaitPayFragment() {
    }


    @Override
    public int settingViewById() {
        return R.layout.fragment_order_search_wait_pay;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.my_order_title;
    }

    /**
     * Nothing is held that needs releasing when the fragment closes.
     */
    @Override
    public void close() {

    }

    @Override
    public void init() {
        // All views are looked up before the models are read, because initData and initSixData
        // write into them.
        search_state = getMainView().findViewById(R.id.tv_pay_state);
        search_receiveLinker = getMainView().findViewById(R.id.search_pay_receiveLinker);
        search_receiveLinkMobile = getMainView().findViewById(R.id.search_pay_receiveLinkMobile);
        search_receivetAddr = getMainView().findViewById(R.id.search_pay_receivetAddr);
        search_orderno = getMainView().findViewById(R.id.search_pay_orderno);
        search_sendLinker = getMainView().findViewById(R.id.search_pay_sendLinker);
        search_sendLinkerMobile = getMainView().findViewById(R.id.search_pay_sendLinkMobile);
        tv_time = getMainView().findViewById(R.id.search_pay_new_time);

        search_pay = getMainView().findViewById(R.id.search_pay);
        search_cancel = getMainView().findViewById(R.id.search_pay_cancel);
        ll_send = getMainView().findViewById(R.id.wait_pay_search_send);

        // The data comes from the hosting activity's intent, not from fragment arguments.
        Intent intent = getActivity().getIntent();
        OrderSearchModel other = (OrderSearchModel) intent.getSerializableExtra("other");
        SixYearSearchModel six = (SixYearSearchModel) intent.getSerializableExtra("six");
        orderNo = intent.getStringExtra("orderNo");
        orderTypeName = intent.getStringExtra("orderTypeName");
        isAllCome = intent.getStringExtra("all");

        // Exactly one model is expected; if both or neither are present, no loader runs and the
        // labels keep their layout text.
        if (six == null && other != null) {//  加载其他
            initData(other);
        } else if (other == null && six != null) {//加载6年免检
            initSixData(six);
        }

        // Maps the order type name to a fee request; the result is handled asynchronously in
        // getPayFree except for the final branch.
        search_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This branch queries the fee with a fixed order type code and sets neither a car
                // type nor the isShanghai flag, and it does not touch payType.
                if ("6年免检业务".equals(orderTypeName)) {
                    QueryMoneyNetTask task = new QueryMoneyNetTask(getContext(), 4);
                    task.setOrderTypeCode("SDCGS-QM");
                    task.execute();
                } else if ("补领机动车号牌业务".equals(orderTypeName)) {
                    // Each branch pairs a payType string with the same number passed to payFee;
                    // for example, the second branch sets "2" and calls payFee(2), which chooses
                    // "SDCGS-CLP".
                    payType = "1";
                    payFee(1);
                    ToastUtils.showShort(getContext(), "补领机动车号牌业务付款");
                } else if ("换领机动车号牌业务".equals(orderTypeName)) {
                    payType = "2";
                    payFee(2);
                    ToastUtils.showShort(getContext(), "换领机动车号牌业务付款");
                } else if ("补领检验合格标志业务".equals(orderTypeName)) {
                    payType = "3";
                    payFee(3);
                    ToastUtils.showShort(getContext(), "补领检验合格标志业务付款");
                } else if ("补领机动车行驶证业务".equals(orderTypeName)) {
                    payType = "4";
                    payFee(4);
                    ToastUtils.showShort(getContext(), "补领机动车行驶证业务付款");
                } else if ("换领机动车行驶证业务".equals(orderTypeName)) {
                    payType = "5";
                    payFee(5);
                    ToastUtils.showShort(getContext(), "换领机动车行驶证业务付款");
                } else if ("驾驶证业务-遗失补证".equals(orderTypeName)) {
                    payType = "6";
                    payFee(6);
                    ToastUtils.showShort(getContext(), "驾驶证业务-遗失补证付款");
                } else if ("驾驶证业务-损毁换证".equals(orderTypeName)) {
                    payType = "7";
                    payFee(7);
                    ToastUtils.showShort(getContext(), "驾驶证业务-损毁换证付款");
                } else if ("驾驶证业务-期满换证".equals(orderTypeName)) {
                    payType = "8";
                    payFee(8);
                    ToastUtils.showShort(getContext(), "驾驶证业务-期满换证付款");
                } else if ("驾驶证业务-超龄换证".equals(orderTypeName)) {
                    payType = "9";
                    payFee(9);
                    ToastUtils.showShort(getContext(), "驾驶证业务-超龄换证付款");
                } else if ("车管所业务-核发新车临时牌照".equals(orderTypeName)) {
                    payType = "10";
                    payFee(10);
                    ToastUtils.showShort(getContext(), "车管所业务-核发新车临时牌照付款");
                } else if ("驾驶证业务-转入换证".equals(orderTypeName)) {
                    payType = "11";
                    payFee(11);
                    ToastUtils.showShort(getContext(), "驾驶证业务-转入换证付款");
                } else if ("驾驶证业务-延期换证".equals(orderTypeName)) {
                    payType = "12";
                    payFee(12);
                    ToastUtils.showShort(getContext(), "车驾驶证业务-延期换证付款");
                } else if ("驾驶证业务-延期审验".equals(orderTypeName)) {
                    payType = "13";
                    payFee(13);
                    ToastUtils.showShort(getContext(), "驾驶证业务-延期审验付款");
                } else if ("驾驶证业务-延期提交身体条件".equals(orderTypeName)) {
                    payType = "14";
                    payFee(14);
                    ToastUtils.showShort(getContext(), "驾驶证业务-延期提交身体条件付款");
                } else if ("驾驶证业务-开具驾驶人个人信息".equals(orderTypeName)) {
                    payType = "15";
                    payFee(15);
                    ToastUtils.showShort(getContext(), "驾驶证业务-开具驾驶人个人信息付款");
                } else if ("驾驶证业务-开具驾驶人安全信用".equals(orderTypeName)) {
                    payType = "16";
                    payFee(16);
                    ToastUtils.showShort(getContext(), "驾驶证业务-开具驾驶人安全信用付款");
                } else if ("驾驶人缴纳考试补考费各科目费用".equals(orderTypeName)) {
                    // This branch skips the fee query: the amount is read directly from the other
                    // model's payFee, and PayActivity is started with the same extras that
                    // getPayFree uses.
                    String qian = other.getResponse().getData().getPayFee();
                    Intent intent = new Intent(getContext(), PayActivity.class);
                    intent.putExtra("qian", qian + "");
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("type", payType);
                    intent.putExtra("come", "pay");
                    getContext().startActivity(intent);
                    // Finishing the host activity removes this order screen from the back stack
                    // once payment starts.
                    getActivity().finish();
                }
            }
        });

        // Each branch starts a type-specific delete task built with the code 3; its success event
        // arrives at one of the handlers ending in "SuccessThree" below.
        search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This toast appears on every click, before the branch check.
                ToastUtils.showShort(getContext(), "取消");
                if ("6年免检业务".equals(orderTypeName)) {
                    OrderDeleteNetTask orderDeleteNetTask = new OrderDeleteNetTask(getContext(), 3);
                    // The six-year path takes the user name from User.getUser(), since data is
                    // only filled on the other path.
                    User user = User.getUser();
                    orderDeleteNetTask.setOrderNo(orderNo);
                    orderDeleteNetTask.setUserName(user.getUserName());
                    orderDeleteNetTask.execute();
                } else if ("补领机动车号牌业务".equals(orderTypeName)) {
                    ReplacelicenseplateDeleteNetTask task = new ReplacelicenseplateDeleteNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    // The remaining branches send the user name stored in the loaded order data.
                    task.setUserName(data.getUserName());
                    task.execute();
                    ToastUtils.showShort(getContext(), "补领机动车号牌业务取消");
                } else if ("换领机动车号牌业务".equals(orderTypeName)) {
                    ChangelicenseplateDeleteNetTask task = new ChangelicenseplateDeleteNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                    ToastUtils.showShort(getContext(), "换领机动车号牌业务取消");
                } else if ("补领检验合格标志业务".equals(orderTypeName)) {
                    ReplacequalifymarkDeleteNetTask task = new ReplacequalifymarkDeleteNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                    ToastUtils.showShort(getContext(), "补领检验合格标志业务取消");
                } else if ("补领机动车行驶证业务".equals(orderTypeName)) {
                    ReplacecarlicenseDeleteNetTask task = new ReplacecarlicenseDeleteNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                    ToastUtils.showShort(getContext(), "补领机动车行驶证业务取消");
                } else if ("换领机动车行驶证业务".equals(orderTypeName)) {
                    ChangecarlicenseDeleteNetTask task = new ChangecarlicenseDeleteNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                    ToastUtils.showShort(getContext(), "换领机动车行驶证业务取消");
                } else if ("驾驶证业务-遗失补证".equals(orderTypeName)) {
                    DriverLossDeleteNetTask task = new DriverLossDeleteNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                    ToastUtils.showShort(getContext(), "驾驶证业务-遗失补证取消");
                } else if ("驾驶证业务-损毁换证".equals(orderTypeName)) {
                    DriverDamageDeleteNetTask task = new DriverDamageDeleteNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                    ToastUtils.showShort(getContext(), "驾驶证业务-损毁换证取消");
                } else if ("驾驶证业务-期满换证".equals(orderTypeName)) {
                    DriverExpirationDeleteNetTask task = new DriverExpirationDeleteNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                    ToastUtils.showShort(getContext(), "驾驶证业务-期满换证取消");
                } else if ("驾驶证业务-超龄换证".equals(orderTypeName)) {
                    DriverOverageDeleteNetTask task = new DriverOverageDeleteNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                    ToastUtils.showShort(getContext(), "驾驶证业务-超龄换证取消");
                } else if ("车管所业务-核发新车临时牌照".equals(orderTypeName)) {
                    TempLicenseDeleteNetTask task = new TempLicenseDeleteNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                    ToastUtils.showShort(getContext(), "车管所业务-核发新车临时牌照取消");
                } else if ("驾驶证业务-转入换证".equals(orderTypeName)) {
                    DriverRollinDeleteNetTask task = new DriverRollinDeleteNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                    ToastUtils.showShort(getContext(), "驾驶证业务-转入换证取消");
                } else if ("驾驶证业务-延期换证".equals(orderTypeName)) {
                    DriverDelayDeleteNetTask task = new DriverDelayDeleteNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                    ToastUtils.showShort(getContext(), "驾驶证业务-延期换证取消");
                } else if ("驾驶证业务-延期审验".equals(orderTypeName)) {
                    DriverCheckDeleteNetTask task = new DriverCheckDeleteNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                    ToastUtils.showShort(getContext(), "驾驶证业务-延期审验取消");
                } else if ("驾驶证业务-延期提交身体条件".equals(orderTypeName)) {
                    DriverBodyDeleteNetTask task = new DriverBodyDeleteNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                    ToastUtils.showShort(getContext(), "驾驾驶证业务-延期提交身体条件取消");
                } else if ("驾驶证业务-开具驾驶人个人信息".equals(orderTypeName)) {
                    DriverInfoDeleteNetTask task = new DriverInfoDeleteNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                    ToastUtils.showShort(getContext(), "驾驶证业务-开具驾驶人个人信息取消");
                } else if ("驾驶证业务-开具驾驶人安全信用".equals(orderTypeName)) {
                    DriverSafeDeleteNetTask task = new DriverSafeDeleteNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                    ToastUtils.showShort(getContext(), "驾驶证业务-开具驾驶人安全信用取消");
                } else if ("驾驶人缴纳考试补考费各科目费用".equals(orderTypeName)) {
                    SubPayDeleteNetTask task = new SubPayDeleteNetTask(getContext(), 3);
                    task.setOrderNo(orderNo);
                    task.setUserName(data.getUserName());
                    task.execute();
                    ToastUtils.showShort(getContext(), "驾驶人缴纳考试补考费各科目费用取消");
                }
            }
        });
    }

    /**
     * Reveals the sender section, maps the status code to a label, and fills both the receiver and
     * sender fields from the six-year model.
     */
    private void initSixData(SixYearSearchModel six) {
        ll_send.setVisibility(View.VISIBLE);
        SixYearSearchModel.ResponseBean.DataBean data = six.getResponse().getData();
        String auditStatus = data.getAuditStatus();
        String state = "";
        // This chain has two replenish codes that initData lacks; for example "AUDIT_RETREAT"
        // gives the third label, while an unknown code or null falls to the final else and shows
        // the paid text.
        if ("APP_CREATE".equals(auditStatus)) {
            state = "订单创建";
        } else if ("AUDIT_SUCCESS".equals(auditStatus)) {
            state = "初审通过";
        } else if ("AUDIT_RETREAT".equals(auditStatus)) {
            state = "初审打回修改";
        } else if ("CONFIRM_SUCCESS".equals(auditStatus)) {
            state = "客服通过";
        } else if ("CONFIRM_FAIL".equals(auditStatus)) {
            state = "客服不通过";
        } else if ("CONFIRM_RETREAT".equals(auditStatus)) {
            state = "客服打回修改";
        } else if ("APP_UPDATE".equals(auditStatus)) {
            state = "APP提交修改";
        } else if ("APP_REPLENISH".equals(auditStatus)) {
            state = "APP提交补录";
        } else if ("CONFIRM_REPLENISH".equals(auditStatus)) {
            state = "客服要求补录";
        } else {
            state = "用户已付款";
        }
        search_state.setText(state);
        search_receiveLinker.setText(data.getReceiveLinker());
        search_receiveLinkMobile.setText(data.getReceiveLinkMobile());
        // The number shown comes from the intent extra, not from the model.
        search_orderno.setText(orderNo);
        search_receivetAddr.setText(data.getReceiveAddr());
        tv_time.setText(data.getCreateDate());
        search_sendLinker.setText(data.getSendLinker());
        search_sendLinkerMobile.setText(data.getSendLinkMobile());
    }

    /**
     * Stores the details in the data field for payFee and the cancel branches; sender labels are
     * left untouched on this path.
     */
    private void initData(OrderSearchModel other) {
        data = other.getResponse().getData();
        String auditStatus = data.getAuditStatus();
        String state = "";
        // Same mapping as initSixData without the two replenish codes, so those codes show the
        // paid text here.
        if ("APP_CREATE".equals(auditStatus)) {
            state = "订单创建";
        } else if ("AUDIT_SUCCESS".equals(auditStatus)) {
            state = "初审通过";
        } else if ("AUDIT_RETREAT".equals(auditStatus)) {
            state = "初审打回修改";
        } else if ("CONFIRM_SUCCESS".equals(auditStatus)) {
            state = "客服通过";
        } else if ("CONFIRM_FAIL".equals(auditStatus)) {
            state = "客服不通过";
        } else if ("CONFIRM_RETREAT".equals(auditStatus)) {
            state = "客服打回修改";
        } else if ("APP_UPDATE".equals(auditStatus)) {
            state = "APP提交修改";
        } else {
            state = "用户已付款";
        }
        search_state.setText(state);
        search_receiveLinker.setText(data.getReceiveLinker());
        // This model names its phone and address getters getReceiveMobilePhone and getReceiveAdrs,
        // unlike the six-year model.
        search_receiveLinkMobile.setText(data.getReceiveMobilePhone());
        search_orderno.setText(orderNo);
        search_receivetAddr.setText(data.getReceiveAdrs());
        tv_time.setText(data.getCreateDate());
    }

    /**
     * Builds the three fee query parameters (region flag, vehicle class and order type code) and
     * starts the query; the reply goes to getPayFree.
     */
    private void payFee(int i) {
        String receiveDistCode = data.getReceiveDistCode();
        // Needs a receive district code of at least two characters; for example "310115" gives
        // "31" and the flag "1", while "370102" gives "37" and the flag "0".
        String substring = receiveDistCode.substring(0, 2);
        String isShanghai = "";
        if (substring.equals("31")) {
            isShanghai = "1";
        } else {
            isShanghai = "0";
        }
        String carType = data.getLicensePlateType();
        String type = "";
        // Only these four plate types count as CAR; any other value, including null, becomes
        // MOTORBIKE.
        if ("CAR_BLUE".equals(carType) || "CAR_YELLOW".equals(carType) || "CAR_GREEN".equals(carType) || "CAR_YELLOW_GREEN".equals(carType)) {
            type = "CAR";
        } else {
            type = "MOTORBIKE";
        }

        // An i outside 1 to 16 leaves orderTypeCode null, and that null is passed to the task as
        // is.
        String orderTypeCode = null;
        if (i == 1) {//补领机动车号牌业务
            orderTypeCode = "SDCGS-RLP";
        } else if (i == 2) {//换领机动车号牌业务
            orderTypeCode = "SDCGS-CLP";
        } else if (i == 3) {//补领检验合格标志业务
            orderTypeCode = "SDCGS-RQM";
        } else if (i == 4) {//补领机动车行驶证业务
            orderTypeCode = "SDCGS-RCL";
        } else if (i == 5) {//换领机动车行驶证业务
            orderTypeCode = "SDCGS-CCL";
        } else if (i == 6) {//驾驶证业务-遗失补证
            orderTypeCode = "SDCGS-DLO";
        } else if (i == 7) {//          驾驶证业务-损毁换证
            orderTypeCode = "SDCGS-DDA";
        } else if (i == 8) {//     驾驶证业务-期满换证
            orderTypeCode = "SDCGS-DEX";
        } else if (i == 9) {//           驾驶证业务-超龄换证
            orderTypeCode = "SDCGS-DOV";
        } else if (i == 10) {//          车管所业务-核发新车临时牌照
            orderTypeCode = "SDCGS-CTL";
        } else if (i == 11) {//           驾驶证业务-转入换证
            orderTypeCode = "SDCGS-DRI";
        } else if (i == 12) {//            驾驶证业务-延期换证
            orderTypeCode = "SDCGS-DDE";
        } else if (i == 13) {//             驾驶证业务-延期审验
            orderTypeCode = "SDCGS-DDC";
        } else if (i == 14) {//             驾驶证业务-延期提交身体条件
            orderTypeCode = "SDCGS-DDB";
        } else if (i == 15) {//           驾驶证业务-开具驾驶人个人信息
            orderTypeCode = "SDCGS-DIN";
        } else if (i == 16) {//            驾驶证业务-开具驾驶人安全信用
            orderTypeCode = "SDCGS-DSA";
        }
        // Built with the same code 4 as the six-year pay branch; getPayFree listens on the tag
        // ending in "Four".
        QueryMoneyNetTask task = new QueryMoneyNetTask(getContext(), 4);
        task.setOrderTypeCode(orderTypeCode);
        task.setCarType(type);
        task.setIsShanghai(isShanghai);
        task.execute();
    }

    @Subscribe(tags = {@Tag("QueryMoneyNetTask_QuerySuccessFour")})
    public void getPayFree(QueryMoneyModel modle) {
        String postFee = modle.getResponse().getPostFee();
        String costFee = modle.getResponse().getCostFee();
        double i = Double.parseDouble(postFee) + Double.parseDouble(costFee);
        Intent intent = new Intent(getContext(), PayActivity.class);
        // These extra keys (qian, orderNo, type, come) match those in the direct-pay branch of the
        // pay click.
        intent.putExtra("qian", i + "");
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("type", payType);
        intent.putExtra("come", "pay");
        getContext().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Each delete success handler below ignores its payload and calls showDeleteDialog; each
     * differs from the others only in the tag it listens on.
     */
    @Subscribe(tags = {@Tag("OrderDeleteNetTask_DeleteSuccessThree")})
    public void getData(MyOrder_cancel modle) {
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("ReplacelicenseplateDelete_SuccessThree")})
    public void deleteSuccess2(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("ChangelicenseplateDelete_SuccessThree")})
    public void deleteSuccess3(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("ReplacequalifymarkDelete_SuccessThree")})
    public void deleteSuccess4(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("ReplacecarlicenseDeleteNetTask_SuccessThree")})
    public void deleteSuccess5(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("ChangecarlicenseDeleteNetTask_SuccessThree")})
    public void deleteSuccess6(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverLossDeleteNetTask_SuccessThree")})
    public void deleteSuccess7(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverDamageDeleteNetTask_SuccessThree")})
    public void deleteSuccess8(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverExpirationDeleteNetTask_SuccessThree")})
    public void deleteSuccess9(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverOverageDeleteNetTask_SuccessThree")})
    public void deleteSuccess10(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("TempLicenseDelete_SuccessThree")})
    public void deleteSuccess11(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverRollinDeleteNetTask_SuccessThree")})
    public void deleteSuccess12(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverDelayDeleteNetTask_SuccessThree")})
    public void deleteSuccess13(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverCheckDeleteNetTask_SuccessThree")})
    public void deleteSuccess14(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverBodyDeleteNetTask_SuccessThree")})
    public void deleteSuccess15(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverInfoDeleteNetTask_SuccessThree")})
    public void deleteSuccess16(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    @Subscribe(tags = {@Tag("DriverSafeDeleteNetTask_SuccessThree")})
    public void deleteSuccess17(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    /**
     * Listens on the tag containing SUBPAY and behaves like the other handlers.
     */
    @Subscribe(tags = {@Tag("DriverSafeSUBPAYNetTask_SuccessThree")})
    public void deleteSuccess18(OnlySuccessModle modle) {
        showDeleteDialog();
    }

    /**
     * Shows a confirmation for a cancelled order, tells listeners to refresh, and closes the
     * screen when the dialog is dismissed.
     */
    private void showDeleteDialog() {
        AlertDialog buider = new AlertDialog.Builder(getContext()).create();
        // The dialog is shown before the gravity and content view are set, so its window exists
        // when they are applied; the custom layout replaces the default alert content.
        buider.show();
        buider.getWindow().setGravity(Gravity.CENTER);
        buider.setContentView(R.layout.dialog_cancel);

        // Posts orderNo on KEY_PAY_REFURBISH when no "all" extra was given, and on
        // KEY_ALL_ORDER_REFURBISH otherwise, so subscribers to that tag can update their lists.
        if (isAllCome == null) {
            RxBus.get().post("KEY_PAY_REFURBISH", orderNo);

        } else {
            RxBus.get().post("KEY_ALL_ORDER_REFURBISH", orderNo);

        }
        // The activity finishes only on dismissal, so the confirmation stays on screen until the
        // user closes it.
        buider.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getActivity().finish();
            }
        });
    }

}
