/*
 * Cancels a delayed body-check order and posts the outcome on the event bus. The three setters
 * feed setBody, so they must be called first. parserResult yields a model only on success, and
 * handlerResult posts it.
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
 * 延时体检取消
 */
public class DriverBodyCancelNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * Tag under which a successful cancellation is posted; only non-null results are sent.
     */
    public static final String BUS_KEY_DRIVER_BODY_CANCEL_SUCCESS= "DriverBodyCancelNetTask_Success";


    private String orderNo;
    private String userName;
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

    public DriverBodyCancelNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String s = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // Order number, user name and audit remarks make up the whole body; any of them left
            // null is dropped from the JSON by org.json.
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            jsonObject.put("auditRmks", auditRmks);
            s=jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: "+e.toString() );
        }
        return s;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.delay.body.cancel";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String s) {
        LogUtils.i("qqq", s);
        // Null unless the response is valid JSON and isSuccess accepts it, which lets
        // handlerResult skip the post.
        OnlySuccessModle onlySuccessModle = null;
        try {
            JSONObject jsonObject = new JSONObject(s);
            // isSuccess decides from the parsed object, and Gson then reads the raw string into
            // the model.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                onlySuccessModle = gson.fromJson(s, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return onlySuccessModle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        if (onlySuccessModle != null) {
            RxBus.get().post(BUS_KEY_DRIVER_BODY_CANCEL_SUCCESS, onlySuccessModle);
        }
    }
}
