/*
 * Pays one order through Alipay or WeChat Pay. When payHandler sees an Alipay success, it tells
 * the server which order was paid and opens the PayAttention page. init reads type, orderNo, qian
 * and car from the host intent, and onClick hands them to PayCommon with payHandler. payed picks
 * the notify task from type, and businessPay picks one of seventeen tasks for the vehicle and
 * driver types; close clears payHandler's queue.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.PayAttention;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.DriverBodyPayNetTask;
import com.ems.teamsun.tc.shandong.net.DriverCheckPayNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDamagePayNetTask;
import com.ems.teamsun.tc.shandong.net.DriverDelayPayNetTask;
import com.ems.teamsun.tc.shandong.net.DriverExpirationPayNetTask;
import com.ems.teamsun.tc.shandong.net.DriverInfoPayNetTask;
import com.ems.teamsun.tc.shandong.net.DriverLossPayNetTask;
import com.ems.teamsun.tc.shandong.net.DriverOveragePayNetTask;
import com.ems.teamsun.tc.shandong.net.DriverRollinPayNetTask;
import com.ems.teamsun.tc.shandong.net.DriverSafePayNetTask;
import com.ems.teamsun.tc.shandong.net.OrderYesPayNetTask;
import com.ems.teamsun.tc.shandong.net.PayInspenctionNeTask;
import com.ems.teamsun.tc.shandong.net.PayRenewalNeTask;
import com.ems.teamsun.tc.shandong.net.PayReplaceChangeNetTask;
import com.ems.teamsun.tc.shandong.net.PayReplaceLicenseNetTask;
import com.ems.teamsun.tc.shandong.net.PayReplaceNeTask;
import com.ems.teamsun.tc.shandong.net.PledgeOwnerPayNetTask;
import com.ems.teamsun.tc.shandong.net.SubPayNetTask;
import com.ems.teamsun.tc.shandong.net.TemplicensePayNetTask;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import pay.PayCommon;

/**
 * 支付页面：显示订单号("orderNo")和金额("qian")，通过支付宝或微信支付。
 * 支付成功后按"type"通知后台该业务已支付(不处理返回结果)，再跳到支付后的注意事项页面；
 * "type"为空是6年免检，"01"/"03"是抵押质押(orderNo为支付单号payNo)，"1"~"17"是车驾管业务。
 */
public class PayWebFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Credentials and notify address passed to PayCommon on every payment: the Alipay pair for
     * Alipay, the WeChat pair for WeChat Pay, and one notify URL for both.
     */
    private static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";
    private static final String ALIPAY_RSA2_PRIVATE = "YOUR_ALIPAY_RSA2_PRIVATE_KEY";
    private static final String WXPAY_APP_ID = "YOUR_WXPAY_APP_ID";
    private static final String WXPAY_PARTNER_ID = "YOUR_WXPAY_PARTNER_ID";
    private static final String PAY_NOTIFY_URL = "YOUR_PAY_NOTIFY_URL";
    private static final String PAY_SUBJECT = "车管业务缴费";

    /**
     * Set once in init from the host intent and read again when the payment result arrives; type
     * chooses the notify task, and car is only sent for types 01 and 03.
     */
    private String type;
    private String orderNo;
    /**
     * qian is the amount as text. It is shown, passed to PayCommon and, for business types, parsed
     * with Double.parseDouble, which throws on null or non-numeric text.
     */
    private String qian;
    private String car;

    /**
     * 接收支付结果：支付宝 resultStatus 9000 为支付成功，微信返回"cancel"为未支付
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A result arriving after the fragment lost its activity is dropped, since both payed
            // and the toast need it.
            if (getBaseActivity() == null) {
                return;
            }
            // The cast runs only when what equals AILPAY_FLAG, because && stops early, so messages
            // carrying other objects do not throw. Every message that is not an Alipay 9000,
            // including any WeChat Pay reply, shows the not-paid toast.
            if (msg.what == PayCommon.AILPAY_FLAG && "9000".equals(((Map<String, String>) msg.obj).get("resultStatus"))) {
                // The pay type sent to the server is the message code itself, turned into text.
                payed(String.valueOf(msg.what));
            } else {
                ToastUtils.showShort(getContext(), "未支付");
            }
        }
    };

    @Override
    public int settingViewById() {
        return R.layout.fragment_pay_web;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.my_order_pay;
    }

    @Override
    public void init() {
        // Any of the four extras may be absent; a null type selects the six-year inspection path
        // in payed.
        Intent intent = getBaseActivity().getIntent();
        type = intent.getStringExtra("type");
        orderNo = intent.getStringExtra("orderNo");
        qian = intent.getStringExtra("qian");
        car = intent.getStringExtra("car");
        ((TextView) getMainView().findViewById(R.id.pay_order_no_tv)).setText(orderNo);
        ((TextView) getMainView().findViewById(R.id.pay_money_tv)).setText(qian);
        getMainView().findViewById(R.id.pay_alipay_btn).setOnClickListener(this);
        getMainView().findViewById(R.id.pay_wechat_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_alipay_btn:
                // Both buttons pass the same amount, order number and subject, and each tap starts
                // a new payment reported to the shared payHandler.
                PayCommon.alipay(ALIPAY_APP_ID, ALIPAY_RSA2_PRIVATE, PAY_NOTIFY_URL, PAY_SUBJECT, qian, orderNo,
                        getBaseActivity(), payHandler);
                break;
            case R.id.pay_wechat_btn:
                PayCommon.wxpay(WXPAY_APP_ID, WXPAY_PARTNER_ID, PAY_NOTIFY_URL, PAY_SUBJECT, qian, orderNo,
                        getBaseActivity(), payHandler);
                break;
        }
    }

    /**
     * 支付成功：通知后台该业务订单已支付，跳转到注意事项页面
     */
    private void payed(String payType) {
        String userName = User.getUser().getUserName();
        // Only null selects this branch. An empty type falls through to businessPay, which has no
        // matching case and sends nothing.
        if (type == null) {
            //6年免检
            OrderYesPayNetTask task = new OrderYesPayNetTask(getBaseActivity());
            task.setOrderNo(orderNo);
            task.setUserName(userName);
            task.setPayFee(qian);
            task.setPayType(payType);
            // The pay time is the device clock when the result is handled, in its default time
            // zone, formatted as year-month-day and 24-hour time.
            task.setPayTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            task.execute();
        } else if ("01".equals(type) || "03".equals(type)) {
            //抵押质押，orderNo为支付单号
            PledgeOwnerPayNetTask task = new PledgeOwnerPayNetTask(getBaseActivity(), Integer.parseInt(type));
            task.setPayNo(orderNo);
            task.setCar(car);
            task.execute();
        } else {
            businessPay(userName, Double.parseDouble(qian));
        }
        // The attention page starts right after the notify task is started, without waiting for
        // its reply. The come extra is forwarded as received and is null if the caller did not set
        // it.
        Intent intent = new Intent(getBaseActivity(), PayAttention.class);
        intent.putExtra("come", getBaseActivity().getIntent().getStringExtra("come"));
        startActivity(intent);
    }

    /**
     * 车驾管业务支付，type与订单列表的payType一致
     */
    private void businessPay(String userName, double payFee) {
        // Each case builds its task with the host activity, sets orderNo, the user name and the
        // fee, and executes it. The fee is the parsed qian, so "12.50" arrives as 12.5. A type
        // outside "1" to "17" matches no case, and nothing is sent.
        switch (type) {
            case "1": {//补领机动车号牌
                PayReplaceNeTask task = new PayReplaceNeTask(getBaseActivity());
                task.setOrderNo(orderNo);
                task.setUserName(userName);
                task.setPayFee(payFee);
                task.execute();
                break;
            }
            case "2": {//换领机动车号牌
                PayRenewalNeTask task = new PayRenewalNeTask(getBaseActivity());
                task.setOrderNo(orderNo);
                task.setUserName(userName);
                task.setPayFee(payFee);
                task.execute();
                break;
            }
            case "3": {//补领检验合格标志
                PayInspenctionNeTask task = new PayInspenctionNeTask(getBaseActivity());
                task.setOrderNo(orderNo);
                task.setUserName(userName);
                task.setPayFee(payFee);
                task.execute();
                break;
            }
            case "4": {//补领机动车行驶证
                PayReplaceLicenseNetTask task = new PayReplaceLicenseNetTask(getBaseActivity());
                task.setOrderNo(orderNo);
                task.setUserName(userName);
                task.setPayFee(payFee);
                task.execute();
                break;
            }
            case "5": {//换领机动车行驶证
                PayReplaceChangeNetTask task = new PayReplaceChangeNetTask(getBaseActivity());
                task.setOrderNo(orderNo);
                task.setUserName(userName);
                task.setPayFee(payFee);
                task.execute();
                break;
            }
            case "6": {//遗失补证
                DriverLossPayNetTask task = new DriverLossPayNetTask(getBaseActivity());
                task.setOrderNo(orderNo);
                task.setUserName(userName);
                task.setPayFee(payFee);
                task.execute();
                break;
            }
            case "7": {//损毁换证
                DriverDamagePayNetTask task = new DriverDamagePayNetTask(getBaseActivity());
                task.setOrderNo(orderNo);
                task.setUserName(userName);
                task.setPayFee(payFee);
                task.execute();
                break;
            }
            case "8": {//期满换证
                DriverExpirationPayNetTask task = new DriverExpirationPayNetTask(getBaseActivity());
                task.setOrderNo(orderNo);
                task.setUserName(userName);
                task.setPayFee(payFee);
                task.execute();
                break;
            }
            case "9": {//超龄换证
                DriverOveragePayNetTask task = new DriverOveragePayNetTask(getBaseActivity());
                task.setOrderNo(orderNo);
                task.setUserName(userName);
                task.setPayFee(payFee);
                task.execute();
                break;
            }
            // Case labels are compared as exact strings, so "10" to "17" need both digits, and a
            // padded "05" would match no case.
            case "10": {//核发新车临时牌照
                TemplicensePayNetTask task = new TemplicensePayNetTask(getBaseActivity());
                task.setOrderNo(orderNo);
                task.setUserName(userName);
                task.setPayFee(payFee);
                task.execute();
                break;
            }
            case "11": {//转入换证
                DriverRollinPayNetTask task = new DriverRollinPayNetTask(getBaseActivity());
                task.setOrderNo(orderNo);
                task.setUserName(userName);
                task.setPayFee(payFee);
                task.execute();
                break;
            }
            case "12": {//延期换证
                DriverDelayPayNetTask task = new DriverDelayPayNetTask(getBaseActivity());
                task.setOrderNo(orderNo);
                task.setUserName(userName);
                task.setPayFee(payFee);
                task.execute();
                break;
            }
            case "13": {//延期审验
                DriverCheckPayNetTask task = new DriverCheckPayNetTask(getBaseActivity());
                task.setOrderNo(orderNo);
                task.setUserName(userName);
                task.setPayFee(payFee);
                task.execute();
                break;
            }
            case "14": {//延期提交身体条件
                DriverBodyPayNetTask task = new DriverBodyPayNetTask(getBaseActivity());
                task.setOrderNo(orderNo);
                task.setUserName(userName);
                task.setPayFee(payFee);
                task.execute();
                break;
            }
            case "15": {//开具驾驶人个人信息
                DriverInfoPayNetTask task = new DriverInfoPayNetTask(getBaseActivity());
                task.setOrderNo(orderNo);
                task.setUserName(userName);
                task.setPayFee(payFee);
                task.execute();
                break;
            }
            case "16": {//开具驾驶人安全信用
                DriverSafePayNetTask task = new DriverSafePayNetTask(getBaseActivity());
                task.setOrderNo(orderNo);
                task.setUserName(userName);
                task.setPayFee(payFee);
                task.execute();
                break;
            }
            case "17": {//考试补考费
                SubPayNetTask task = new SubPayNetTask(getBaseActivity());
                task.setOrderNo(orderNo);
                task.setUserName(userName);
                task.setPayFee(payFee);
                task.execute();
                break;
            }
        }
    }

    @Override
    public void close() {
        // Passing null removes every pending callback and message, so a payment result still
        // queued when the page closes is not handled.
        payHandler.removeCallbacksAndMessages(null);
    }
}
