/*
 * Requests an SMS verification code for a user and posts the returned code on RxBus. The body
 * carries the user ID and the fixed type "SD". parserResult extracts validateCode only when
 * isSuccess accepts the reply.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取短信验证码
 */

public class UserGetVetifyCodeNetTask extends BaseNetTask<String> {

    public static final String BUS_KEY_GET_VETIFY = "UserGetVetifyCodeNetTask_getVetifyCode";

    private String userName;

    /**
     * The user name is fixed at construction and is the only input to the body.
     */
    public UserGetVetifyCodeNetTask(Context context, String userName) {
        super(context);
        this.userName = userName;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String data = null;
        try {
            JSONObject jsonbody = new JSONObject();
            jsonbody.put("Userid", userName);
            jsonbody.put("Usertype", "SD");
            data = jsonbody.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return data;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.phonemessage";
    }

    @NonNull
    @Override
    public String parserResult(@NonNull Context context, String result) {
        // Starts as the empty string, so a rejected reply, a missing validateCode or malformed
        // JSON all give "" rather than null.
        String verifyCode = "";
        try {
            JSONObject jsonSo = new JSONObject(result);
            if (isSuccess(jsonSo)) {
                verifyCode = jsonSo.optString("validateCode", "");
            }
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        return verifyCode;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, String s) {
        // Posts on every call, so subscribers must treat an empty string as no code received.
        RxBus.get().post(BUS_KEY_GET_VETIFY, s);
    }
}
