/*
 * Reports a paid order to the server, sending the order number, user name and fee, and passes the
 * parsed OrderPay to subscribers on the event bus. The setters must be called before setBody runs.
 * parserResult returns null for malformed or non-success replies, and handlerResult posts whatever
 * it receives, null included.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.OrderPay;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:支付成功回调
 */

public class OrderPayTask extends BaseNetTask<OrderPay> {
    /**
     * Event tag for the payment result; subscribers receive the OrderPay, or null when parsing did
     * not produce one.
     */
    public static final String BUS_KEY_QUERY_PAY = "pay_order_success";

    private String orderNo;
    private String userName;
    /**
     * payFee is a boxed Double: a non-null value is written as a JSON number, and null leaves the
     * key out of the body.
     */
    private Double payFee;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPayFee(Double payFee) {
        this.payFee = payFee;
    }

    /**
     * 构造方法
     *
     * @param context
     */
    public OrderPayTask(Context context) {
        super(context);
    }

    private CarManagerSixYearRequest carManagerSixYearRequest;

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        JSONObject jsonObject = null;
        String s = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            // A fee of 12.5 appears in the body as "payFee":12.5.
            jsonObject.put("payFee", payFee);
            s = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return s;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {

        return "sdgv.cgs.qualifymark.yespay";
    }

    @Override
    @NonNull
    public OrderPay parserResult(@NonNull Context context, String result) {
        OrderPay orderPay = null;
        Log.e("EMS", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Gson maps the reply only after isSuccess accepts it; otherwise, or on a
            // JSONException, orderPay stays null.
            if(isSuccess(jsonObject)){
                Gson gson = new Gson();
                orderPay = gson.fromJson(result, OrderPay.class);
            }
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        return orderPay;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OrderPay orderPay) {
        // This post has no null check, so a failed or unreadable reply still reaches subscribers,
        // carrying null.
        RxBus.get().post(BUS_KEY_QUERY_PAY, orderPay);

    }
}
