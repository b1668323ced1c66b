/*
 * Sends a cancel request for one order. The caller sets the order number and user name, setBody
 * packs them into a JSON object, and setMethod names the remote call. parserResult turns the reply
 * into an OnlySuccessModle only when the inherited isSuccess check passes. handlerResult then
 * publishes any non-null model on the RxBus under one success key. Failures go only through the
 * base class, since handlerErr is not overridden here.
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

public class ReplacequalifymarkCancelNetTask extends BaseNetTask<OnlySuccessModle> {

    /**
     * Subscribers listen on this key to learn that a cancel succeeded; the payload is the parsed
     * OnlySuccessModle.
     */
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_CANCEL_SUCCESS = "ReplacequalifymarkCancel_Success";

    private String orderNo;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userName;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public ReplacequalifymarkCancelNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // Android's JSONObject drops a key whose value is null, so both setters must be called
            // before the body is built or the field is missing from the request.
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
        return "sdgv.cgs.replacequalifymark.cancel";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        OnlySuccessModle modle = null;
        try {
            // A reply that is not a JSON object throws here and the method returns null, which
            // handlerResult then ignores.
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

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        if (modle != null) {
            RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_CANCEL_SUCCESS, modle);
        }

    }
}
