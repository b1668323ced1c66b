/*
 * Cancels an order through the sdgv.cgs.replacecarlicense.cancel method, sending just an order
 * number and a user name. When the parsed OnlySuccessModle is non-null, it is posted on a single
 * RxBus key. setUserName and setOrderNo are expected before the body is built; a value never set
 * stays null and its key is dropped from the JSON.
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
 * 取消 功能
 */
public class ReplacecarlicenseCancelNetTask extends BaseNetTask<OnlySuccessModle> {

    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public static final String BUS_KEY_REPLACECAR_LICENSE_CANCEL_SUCCESS = "ReplacecarlicenseCancelNetTask";

    public ReplacecarlicenseCancelNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String bodyString = null;
        try {
            JSONObject bodyJson = new JSONObject();
            // With Android's org.json, putting a null value removes the key, so an unset orderNo
            // or userName is simply absent from the body.
            bodyJson.put("orderNo", orderNo);
            bodyJson.put("userName", userName);
            bodyString = bodyJson.toString();
        } catch (JSONException e) {
            // On failure the error is logged under the inherited TAG and null is returned.
            Log.e(TAG, "setBody: " + e.toString());
        }
        return bodyString;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.replacecarlicense.cancel";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        try {
            OnlySuccessModle onlySuccessModle = null;
            JSONObject jsonObject = new JSONObject(result);
            // The model is built only when the inherited isSuccess check passes. Otherwise, or
            // when the text is not valid JSON, the method returns null.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                onlySuccessModle = gson.fromJson(result, OnlySuccessModle.class);
            }
            return onlySuccessModle;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // A null model posts nothing, so subscribers to this key only ever receive a parsed
        // success result.
        if (onlySuccessModle != null) {
            RxBus.get().post(BUS_KEY_REPLACECAR_LICENSE_CANCEL_SUCCESS, onlySuccessModle);
        }
    }
}
