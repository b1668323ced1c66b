/*
 * Sends a pay confirmation for one order and broadcasts the parsed reply. Callers fill the five
 * request values through the setters before the task runs. setBody packs them into a JSON object
 * and setMethod names the remote call. parserResult turns a successful reply into a MyOrder_cancel
 * with Gson, and handlerResult posts a non-null model on the RxBus under BUS_KEY_YES_PAY_SUCCESS.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.MyOrder_cancel;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderYesPayNetTask extends BaseNetTask<MyOrder_cancel> {

    /**
     * Tag for the success post. Because it is private, a subscriber has to repeat the literal text
     * instead of referring to the constant.
     */
    private static final String BUS_KEY_YES_PAY_SUCCESS = "OrderYesPayNetTask_YesPaySuccess";

    private String orderNo;
    private String userName;
    private String payFee;

    public void setPayType(String payType) {
        this.payType = payType;
    }

    private String payType;
    private String payTime;

    public OrderYesPayNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // A field that was never set stays null, and JSONObject.put with a null value removes the
        // key, so the body simply leaves it out. If building fails, the error is logged and null
        // is returned.
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            jsonObject.put("payFee", payFee);
            jsonObject.put("payType", payType);
            jsonObject.put("payTime", payTime);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }
    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.qualifymark.yespay";
    }

    @NonNull
    @Override
    public MyOrder_cancel parserResult(@NonNull Context context, String result) {
        // Stays null when the reply is not valid JSON (the constructor throws) or when isSuccess
        // rejects it (Gson is skipped).
        MyOrder_cancel yesPay = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean isSuccess = isSuccess(jsonObject);
            if (isSuccess) {
                Gson gson = new Gson();
                yesPay = gson.fromJson(result, MyOrder_cancel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return yesPay;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, MyOrder_cancel yesPay) {

        // A null model, which is what parserResult returns on failure, posts nothing. Subscribers
        // therefore get no event for it.
        if (yesPay != null) {
            RxBus.get().post(BUS_KEY_YES_PAY_SUCCESS, yesPay);
        }

    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
