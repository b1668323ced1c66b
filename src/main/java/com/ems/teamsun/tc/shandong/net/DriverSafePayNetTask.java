/*
 * Sends a payment request for a driver-safety order and broadcasts the parsed DriverOveragePay on
 * RxBus. The three setters must be called before the task runs because setBody reads the fields
 * directly. parserResult turns a successful reply into the model, and handlerResult posts it
 * unchanged.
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

public class DriverSafePayNetTask extends BaseNetTask<DriverOveragePay> {
    public static final String BUS_KEY_DRIVER_SAFE_PAY_SUCSESS = "DriverSafePayNetTask_Success";
    /**
     * Body fields; any left null are dropped from the JSON by put rather than sent as null.
     */
    private String orderNo;
    private String userName;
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

    public DriverSafePayNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            // payFee is boxed, so an unset fee omits the key, while a set one is written as a JSON
            // number.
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
        return "sdgv.cgs.driver.safe.pay";
    }

    @NonNull
    @Override
    public DriverOveragePay parserResult(@NonNull Context context, String result) {
        // Null is returned when the reply is not JSON or isSuccess rejects it.
        DriverOveragePay driverOveragePay = null;
        Log.e("driverOveragePay", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (this.isSuccess(jsonObject)) {
                Gson gson = new Gson();
                driverOveragePay = gson.fromJson(result, DriverOveragePay.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return driverOveragePay;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, DriverOveragePay driverOveragePay) {
        // There is no null check here: whatever model this method receives is posted as it is.
        RxBus.get().post(BUS_KEY_DRIVER_SAFE_PAY_SUCSESS, driverOveragePay);
    }
}
