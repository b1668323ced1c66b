/*
 * Sends a cancel request for a driver safe order. The setters fill the order number, user name and
 * audit remarks, and setBody serialises them as JSON for the method named in setMethod.
 * parserResult maps a successful reply onto OnlySuccessModle, and handlerResult posts it on RxBus
 * under a single success key.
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

public class DriverSafeCancelNetTask extends BaseNetTask<OnlySuccessModle> {


    public static final String BUS_KEY_DRIVER_SAFE_CANCEL_SUCCESS ="DriverSafeCancelNetTask_Success";

    private String orderNo;
    private String userName;

    /**
     * Sent as "auditRmks"; if it is never set, org.json drops the key from the body rather than
     * sending null.
     */
    private String auditRmks;

    public void setAuditRmks(String auditRmks) {
        this.auditRmks = auditRmks;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public DriverSafeCancelNetTask(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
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
        return "sdgv.cgs.driver.safe.cancel";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        // Stays null when the reply is not valid JSON or isSuccess rejects it, and in that case
        // handlerResult posts nothing.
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
        return modle != null ? modle : null;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle model) {

        // Unlike the type-routed tasks, every non-null result goes to the one key regardless of
        // how the task was built.
        if (model != null) {

            RxBus.get().post(BUS_KEY_DRIVER_SAFE_CANCEL_SUCCESS, model);
}

    }


}
