/*
 * Submits a payment for a lost driving licence order and posts the parsed reply on RxBus. The
 * setters for order number, user name and fee should be called before the body is built.
 * parserResult maps a reply to DriverLossPay only when isSuccess accepts it, and handlerResult
 * posts the result under one key.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.DriverLossPay;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 遗失驾驶证缴费接口
 */
public class DriverLossPayNetTask extends BaseNetTask<DriverLossPay> {

    private String orderNo;
    private String userName;
    /**
     * A boxed Double: if it is left unset, put receives null and "payFee" is dropped from the
     * body; once set, it is written as a JSON number.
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
     * The RxBus key for the payment result, shared by every instance.
     */
    public static final String BUS_KEY_LOSS_SUCSESS = "pay_loss_success";

    public DriverLossPayNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String str = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            jsonObject.put("payFee", payFee);
            str = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.loss.pay";
    }

    @NonNull
    @Override
    public DriverLossPay parserResult(@NonNull Context context, String result) {
        DriverLossPay payReplace = null;
        // Logs the raw reply before parsing, so it is logged even when the reply is rejected.
        Log.e("PayReplace",result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A rejected reply or invalid JSON returns null.
            if(isSuccess(jsonObject)){
                Gson gson = new Gson();
                payReplace = gson.fromJson(result,DriverLossPay.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payReplace;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, DriverLossPay driverLossPay) {

        // Posts the result without checking it for null.
        RxBus.get().post(BUS_KEY_LOSS_SUCSESS,driverLossPay);
    }
}
