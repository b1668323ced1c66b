/*
 * Sends a cancel request for an expiration order and broadcasts the parsed reply on RxBus. The
 * caller sets the order number, user name and audit remarks through the setters before the task
 * runs. setBody packs those three fields into a JSON string. parserResult turns an accepted reply
 * into an OnlySuccessModle, and handlerResult posts it under a single success key.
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

/**
 * 有效期取消
 */
@SuppressWarnings("ALL")
public class DriverExpirationCancelNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * Subscribers listen on this key; it is posted only when parserResult produced a non-null
     * model.
     */
    public static final String BUS_KEY_DRIVER_EXPIRATION_CANCEL_SUCCESS = "DriverExpirationCancelNetTask_Success";
    private String userName;

    public void setAuditRmks(String auditRmks) {
        this.auditRmks = auditRmks;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    private String auditRmks;
    private String orderNo;

    public DriverExpirationCancelNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // Stays null if building the JSON throws, so a null body is returned; the error is only
        // logged under TAG.
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            jsonObject.put("auditRmks", auditRmks);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.expiration.cancel";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        // Returned as null when isSuccess rejects the reply or the text is not valid JSON, and
        // handlerResult then posts nothing.
        OnlySuccessModle modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                modle = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        if (modle != null) {
            RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_CANCEL_SUCCESS, modle);
        }
    }
}
