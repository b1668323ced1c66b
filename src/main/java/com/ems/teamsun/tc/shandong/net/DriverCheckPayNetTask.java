/*
 * Sends a fee payment request for one driver order and broadcasts the parsed reply on RxBus.
 * Callers fill the order number, user name and fee through the setters. setBody turns those fields
 * into the JSON body, which is sent under the method name from setMethod. parserResult maps a
 * successful reply onto DriverOveragePay, and handlerResult posts it under a single bus key.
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
 * 司机超期费用支付
 */

public class DriverCheckPayNetTask extends BaseNetTask<DriverOveragePay> {
    private String orderNo ;
    private String userName ;
    private Double payFee;

    /**
     * Subscribers listen on this key to receive the DriverOveragePay result.
     */
    public static final String BUS_KEY_DRIVER_CHECK_PAY_SUCSESS="DriverCheckPayNetTask_Success";

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPayFee(Double payFee) {
        this.payFee = payFee;
    }

    public DriverCheckPayNetTask(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {

        // Stays null if a put throws, for example when payFee is NaN or infinite, which JSONObject
        // rejects with JSONException. A null field is removed from the object rather than written
        // as a JSON null.
        String body =null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            jsonObject.put("payFee",payFee);
            body= jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.delay.check.pay";
    }

    @Override
    @NonNull
    public DriverOveragePay parserResult(@NonNull Context context, String result) {
        // Returned as null when the reply is not valid JSON or isSuccess rejects it.
        DriverOveragePay driverOveragePay = null;
        Log.e("driverOveragePay",result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if(isSuccess(jsonObject)){
                Gson gson= new Gson() ;
                driverOveragePay= gson.fromJson(result, DriverOveragePay.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }



        return driverOveragePay;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, DriverOveragePay driverOveragePay) {
        // Posts the value exactly as received; unlike the other tasks, there is no null check
        // here.
        RxBus.get().post(BUS_KEY_DRIVER_CHECK_PAY_SUCSESS,driverOveragePay);

    }
}
