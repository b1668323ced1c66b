/*
 * Shows the order number and amount from the intent and, on a button press, starts an Alipay
 * payment through PayCommon. The reply comes back as a message to PayHandler, which calls
 * payResult to set the activity result and finish. Leaving with back instead gives the platform
 * default, RESULT_CANCELED with no data.
 */
package com.ems.teamsun.tc.shandong.business;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;

import java.lang.ref.WeakReference;
import java.util.Map;

import pay.PayCommon;

/**
 * 业务支付：显示订单号和金额，通过支付宝客户端支付。
 * 传入 "money"、"orderId"；支付成功时以 RESULT_OK 和 "result"=true 返回，否则 "result"=false。
 */
public class BusinessEasyPayActivity extends AppCompatActivity {

    private static final String BUNDLE_MONEY = "money";
    private static final String BUNDLE_ORDER_ID = "orderId";
    private static final String RESULT_KEY = "result";

    private static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";
    private static final String ALIPAY_RSA2_PRIVATE = "YOUR_ALIPAY_RSA2_PRIVATE_KEY";
    private static final String ALIPAY_NOTIFY_URL = "YOUR_ALIPAY_NOTIFY_URL";
    private static final String PAY_SUBJECT = "车管业务缴费";

    private String money;
    private String orderId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_easy_pay);
        money = getIntent().getStringExtra(BUNDLE_MONEY);
        orderId = getIntent().getStringExtra(BUNDLE_ORDER_ID);
        ((TextView) findViewById(R.id.business_pay_order)).setText("订单号：" + orderId);
        ((TextView) findViewById(R.id.business_pay_money)).setText("支付金额：" + money + "元");
        findViewById(R.id.business_pay_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new PayHandler bound to this activity. money and orderId are
                // passed on as read from the intent and are null if the caller left them out.
                PayCommon.alipay(ALIPAY_APP_ID, ALIPAY_RSA2_PRIVATE, ALIPAY_NOTIFY_URL, PAY_SUBJECT, money, orderId,
                        BusinessEasyPayActivity.this, new PayHandler(BusinessEasyPayActivity.this));
            }
        });
    }

    /**
     * 支付宝返回 resultStatus 9000 为支付成功
     */
    private void payResult(Map<String, String> result) {
        // A missing resultStatus, or any code other than 9000, counts as not paid and returns
        // RESULT_CANCELED with result=false.
        boolean isPaid = "9000".equals(result.get("resultStatus"));
        Intent data = new Intent();
        data.putExtra(RESULT_KEY, isPaid);
        setResult(isPaid ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }

    /**
     * 接收支付结果，弱引用界面，界面已回收时不处理
     */
    private static class PayHandler extends Handler {

        private WeakReference<BusinessEasyPayActivity> activity;

        PayHandler(BusinessEasyPayActivity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with another what are ignored. The weak reference lets the activity be
            // collected while a payment is still pending, and in that case the result is dropped.
            if (msg.what == PayCommon.AILPAY_FLAG && activity.get() != null) {
                activity.get().payResult((Map<String, String>) msg.obj);
            }
        }
    }
}
