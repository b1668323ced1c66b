/*
 * Records payment for a driver-delay order through sdgv.cgs.driver.delay.pay. The caller sets the
 * order number, user name and fee through the setters. setBody serialises them, and parserResult
 * returns an OnlySuccessModle only for responses that isSuccess accepts. handlerResult has an
 * empty body, so a payment posts no RxBus event and starts no further task.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.google.gson.Gson;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司机延期业务缴费
 */
public class DriverDelayPayNetTask extends BaseNetTask<OnlySuccessModle> {


    private String orderNo;
    private String userName;
    /**
     * Defaults to 0.0 if never set, and that zero is sent as is.
     */
    private double payFee;


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getPayFee() {
        return payFee;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public DriverDelayPayNetTask(Context context) {
        super(context);
    }


    /**
     * 准备请求参数
     *
     * @param context
     * @return
     */
    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String body = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            // JSONObject.put with a double throws JSONException for NaN or infinite values, which
            // leaves body null.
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
        return "sdgv.cgs.driver.delay.pay";
    }

    /**
     * 解析请求结果
     *
     * @param context
     * @return
     */
    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        // Null for invalid JSON or a rejected response.
        OnlySuccessModle driverOveragePay = null;
        Log.e("driverOveragePay", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)
                    ) {
                Gson gson = new Gson();
                driverOveragePay = gson.fromJson(result, OnlySuccessModle.class);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return driverOveragePay;
    }

    /**
     * 处理请求结果
     *
     * @param context
     * @return
     */
    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) throws FileNotFoundException, OutOfMemoryError {

    }
}
