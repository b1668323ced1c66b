/*
 * Submits payment for a driver order. setBody sends orderNo, userName and payFee under the method
 * sdgv.cgs.driver.delay.body.pay. parserResult reads a successful reply into a DriverOveragePay,
 * and handlerResult posts it on one RxBus key. The three setters must be called before the body is
 * built.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.DriverOveragePay;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverBodyPayNetTask extends BaseNetTask<DriverOveragePay> {
    private String orderNo;
    private String userName;
    /**
     * A boxed Double, so it can be null; JSONObject.put removes a key whose value is null, so an
     * unset fee leaves payFee out of the body.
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

    public static final String BUS_KEY_DRIVER_BODY_PAY_SUCSESS = "DriverBodyPayNetTask_Success";

    public DriverBodyPayNetTask(final Context context) {
        super(context);
    }


    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        JSONObject jsonObject;
        String body = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            jsonObject.put("payFee", payFee);
            body = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.delay.body.pay";
    }

    /**
     * Logs the raw reply at error level, then returns the Gson model only if isSuccess accepts it.
     * Otherwise, or on malformed JSON, it returns null.
     */
    @NonNull
    @Override
    public DriverOveragePay parserResult(@NonNull Context context, String result) {
        JSONObject jsonObject = null;
        DriverOveragePay bean = null;
        Log.e("driverOveragePay",result);
        try {
            jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gsonBuilder = new Gson();
                bean = gsonBuilder.fromJson(result, DriverOveragePay.class);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Posts whatever entity it receives, null included, on the single pay key.
     */
    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, DriverOveragePay entity) {
        RxBus.get().post(BUS_KEY_DRIVER_BODY_PAY_SUCSESS, entity);
    }
}
