/*
 * Cancels a driver delay order by sending its order number, user name and audit remarks, then
 * announces the server's acceptance on RxBus. setBody builds the JSON from the three setter-filled
 * fields. parserResult yields an OnlySuccessModle only when isSuccess accepts the reply, and
 * handlerResult posts that model under BUS_KEY_DRIVER_DELAY_CANCEL_SUCCESS.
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

public class DriverDelayCancelNetTask extends BaseNetTask<OnlySuccessModle> {
    public static final String BUS_KEY_DRIVER_DELAY_CANCEL_SUCCESS = "DriverDelayCancelNetTask_Success";
    public void setAuditRmks(String auditRmks) {
        this.auditRmks = auditRmks;
    }

    /**
     * Sent as auditRmks. If it is never set it stays null and org.json omits the key.
     */
    private String auditRmks;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userName;
    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public DriverDelayCancelNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String jsonstring=null;
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            jsonObject.put("auditRmks",auditRmks);
            jsonstring=jsonObject.toString();
        } catch (JSONException e) {
            // On a JSONException jsonstring stays null, and null is returned as the body.
            Log.e(TAG, "setBody: "+e.toString());
        }
        return jsonstring;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.delay.cancel";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String s) {
        JSONObject jsonObject;
        OnlySuccessModle query_admin_model=null;
        // The raw reply is logged first. A rejected or unparsable reply gives null.
        LogUtils.i("qqq",s);
        try {
            jsonObject=new JSONObject(s);
            boolean success=isSuccess(jsonObject);
            if (success){
                Gson gson=new Gson();
                query_admin_model = gson.fromJson(s,OnlySuccessModle.class);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return query_admin_model;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // Because of this null check, a failed parse produces no event at all rather than a posted
        // null.
        if (onlySuccessModle != null) {
            RxBus.get().post(BUS_KEY_DRIVER_DELAY_CANCEL_SUCCESS, onlySuccessModle);
        }
    }
}
