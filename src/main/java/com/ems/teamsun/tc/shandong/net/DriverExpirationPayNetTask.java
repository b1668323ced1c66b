/*
 * Builds the request for the driver-expiration payment call and relays its reply over RxBus.
 * Callers set the order number, user name and fee before the task runs. The base task then uses
 * setBody and setMethod to form the request, and parserResult to turn the reply text into a
 * DriverExpirationPay. handlerResult posts that value under BUS_KEY_EXPRI_SUCSESS.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.DriverExpirationPay;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverExpirationPayNetTask extends BaseNetTask<DriverExpirationPay> {
    public static final String BUS_KEY_EXPRI_SUCSESS = "BUS_KEY_EXPRI_SUCSESS";

    private String orderNo;
    private String userName;
    /**
     * Boxed so it can be left unset; org.json removes a key whose value is null, so an unset fee
     * is absent from the body.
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

    public DriverExpirationPayNetTask(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        // Stays null if any put throws, for example when payFee is NaN or infinite, which org.json
        // rejects.
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            jsonObject.put("payFee", payFee);
            body = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.expiration.pay";
    }

    @Override
    @NonNull
    public DriverExpirationPay parserResult(@NonNull Context context, String result) {
        Log.e("driverExpirationPay", result);
        DriverExpirationPay driverExpirationPay = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only a reply that passes isSuccess is mapped by Gson; otherwise, or if the text is
            // not valid JSON, null is returned.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                driverExpirationPay = gson.fromJson(result, DriverExpirationPay.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return driverExpirationPay;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, DriverExpirationPay driverExpirationPay) {
        // Posts the received value without inspecting it, so subscribers to this key get whatever
        // parserResult produced.
        RxBus.get().post(BUS_KEY_EXPRI_SUCSESS, driverExpirationPay);
    }
}
