/*
 * Requests payment for an order through the remote method sdgv.cgs.driver.info.pay. It sends the
 * order number, user name and fee given beforehand through the setters. A reply accepted by
 * isSuccess is mapped with Gson onto DriverOveragePay and posted on RxBus under
 * BUS_KEY_DRIVER_INFO_PAY_SUCSESS.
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

public class DriverInfoPayNetTask extends BaseNetTask<DriverOveragePay> {

    public static final String BUS_KEY_DRIVER_INFO_PAY_SUCSESS = "DriverInfoPayNetTask_Success";

    private String orderNo;

    /**
     * Boxed Double, so it can be left unset; it is put into the body exactly as given.
     */
    private Double payFee;

    private String userName;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPayFee(Double payFee) {
        this.payFee = payFee;
    }

    public DriverInfoPayNetTask(Context context) {
        super(context);
    }


    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String jsonString = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            jsonObject.put("payFee", payFee);

            // A JSONException skips this line and only prints the stack trace, so setBody then
            // returns null.
            jsonString = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonString;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.info.pay";
    }

    @Override
    @NonNull
    public DriverOveragePay parserResult(@NonNull Context context, String result) {
        // Stays null when the reply is not valid JSON or isSuccess rejects it.
        DriverOveragePay driverOveragePay = null;
        JSONObject json = null;
        // Logs the raw reply at error level on every call, before any parsing.
        Log.e("driverOveragePay", result);
        try {
            json = new JSONObject(result);
            if (isSuccess(json)) {
                Gson gson = new Gson();
                driverOveragePay = gson.fromJson(result, DriverOveragePay.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return driverOveragePay;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, DriverOveragePay driverOveragePay) {
        // Posts the model even when it is null; nothing here checks it.
        RxBus.get().post(BUS_KEY_DRIVER_INFO_PAY_SUCSESS, driverOveragePay);
    }

}
