/*
 * Sends a cancel request for a driver-info order, carrying the order number, user name and audit
 * remarks, and announces a successful reply over RxBus. The base task drives the calls: setBody
 * and setMethod shape the request, and parserResult maps an accepted reply into OnlySuccessModle.
 * handlerResult then posts it under BUS_KEY_DRIVER_INFO_CANCEL_SUCCESS.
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

public class DriverInfoCancelNetTask extends BaseNetTask<OnlySuccessModle> {
    public static final String BUS_KEY_DRIVER_INFO_CANCEL_SUCCESS = "DriverInfoCancelNetTask_Success";
    private String userName;
    private String orderNo;
    /**
     * Sent as-is under the key auditRmks; if it is never set, it is null and org.json leaves the
     * key out.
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

    public DriverInfoCancelNetTask(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        // Null is returned if any put throws; the exception is only logged under TAG.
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

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.info.cancel";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        OnlySuccessModle modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Any reply that fails isSuccess, or is not valid JSON, gives null.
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
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        // Only a non-null model is posted, so a null from parserResult produces no event on this
        // key.
        if (modle != null) {
            RxBus.get().post(BUS_KEY_DRIVER_INFO_CANCEL_SUCCESS, modle);
        }
    }
}
