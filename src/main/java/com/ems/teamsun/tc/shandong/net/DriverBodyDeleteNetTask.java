/*
 * Deletes a driver record on the server, identified by order number and user name, using the
 * method sdgv.cgs.driver.delay.body.delete. A successful reply is read into an OnlySuccessModle.
 * handlerResult posts that model on RxBus under one of three keys, chosen by the constructor's
 * type. Callers set orderNo and userName before the body is built.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverBodyDeleteNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * One RxBus key for each caller type: ONE for 1, TWO for 2 and THREE for 3.
     */
    public static final String BUS_KEY_DRIVER_BODY_DELETE_SUCCESS_ONE = "DriverBodyDeleteNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_BODY_DELETE_SUCCESS_TWO = "DriverBodyDeleteNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_BODY_DELETE_SUCCESS_THREE = "DriverBodyDeleteNetTask_SuccessThree";
    private String orderNo;
    private String userName;
    /**
     * Routes the success event; values other than 1, 2 or 3 post nothing.
     */
    private int type;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public DriverBodyDeleteNetTask(final Context context, int type) {
        super(context);
        this.type = type;
    }




    /**
     * Builds a body holding only orderNo and userName. A JSONException is logged and yields a null
     * body.
     */
    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.delay.body.delete";
    }

    /**
     * Logs the raw reply, then returns the Gson model only when isSuccess accepts the JSON;
     * otherwise, or on malformed text, it returns null.
     */
    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        OnlySuccessModle bean = null;

        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gsonBuilder = new Gson();
                bean = gsonBuilder.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle entity) {
        // A null entity posts no event at all, whatever the type.
        if (entity != null) {
            if (type == 1)
                RxBus.get().post(BUS_KEY_DRIVER_BODY_DELETE_SUCCESS_ONE, entity);
            else if (type == 2)
                RxBus.get().post(BUS_KEY_DRIVER_BODY_DELETE_SUCCESS_TWO, entity);
            else if (type == 3)
                RxBus.get().post(BUS_KEY_DRIVER_BODY_DELETE_SUCCESS_THREE, entity);
        }
    }
}
