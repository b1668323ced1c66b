/*
 * Submits a payment for one driver-overage order, then posts the parsed reply on the RxBus under a
 * single key. The caller sets orderNo, userName and payFee before the task runs, because setBody
 * reads all three when it builds the body.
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

/**
 * 司机候补缴费
 * 入参: orderNo, userName, payFee
 */
public class DriverOveragePayNetTask extends BaseNetTask<DriverOveragePay> {
    public static final String BUS_KEY_OVERAGE_SUCSESS = "BUS_KEY_OVERAGE_SUCSESS";
    private String orderNo;
    private String userName;
    /**
     * This is a boxed Double, so it may be null, and a null fee is left out of the body.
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

    public DriverOveragePayNetTask(Context context) {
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
            // A NaN or infinite fee makes put throw, and body then stays null.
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
        return "sdgv.cgs.driver.overage.pay";
    }

    @NonNull
    @Override
    public DriverOveragePay parserResult(@NonNull Context context, String result) {
        DriverOveragePay driverOveragePay = null;
        // The raw reply is logged at error level under the tag driverOveragePay.
        Log.e("driverOveragePay", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                driverOveragePay = gson.fromJson(result, DriverOveragePay.class);

            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return driverOveragePay;
    }

    @Override
    public void handlerResult(@NonNull Context context, DriverOveragePay driverOveragePay) {
            // The reply is posted with no null check, unlike in the confirm and delete tasks.
            RxBus.get().post(BUS_KEY_OVERAGE_SUCSESS, driverOveragePay);

    }
}
