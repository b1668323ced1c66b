/*
 * Sends a password reset carrying user name, new password and verification code, and posts the
 * outcome as a Boolean on the RxBus. It keeps the same order as the register task: setters first,
 * then setBody reading the fields, then parserResult reducing the reply to isSuccess, then
 * handlerResult posting under BUS_KEY_RESET_SUCCESS. The body matches the register body except
 * that it has no "Name" key.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:用户重置密码
 */

public class UserResetPasswordNetTask extends BaseNetTask<Boolean> {

    /**
     * Differs from the register task's key by its prefix, so the two posts reach separate
     * subscribers.
     */
    public static final String BUS_KEY_RESET_SUCCESS = "UserResetPasswordNetTask_RegisterSuccess";
    private String userName;
    private String vetifyCode;
    private String password;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVetifyCode(String vetifyCode) {
        this.vetifyCode = vetifyCode;
    }

    public UserResetPasswordNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Userid", userName);
            jsonObject.put("Password", password);
            jsonObject.put("Verifycode", vetifyCode);
            jsonObject.put("Usertype", "SD");
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.resetpwd";
    }


    @NonNull
    @Override
    public Boolean parserResult(@NonNull Context context, String result) {
        // False is kept when the reply is not a JSON object, so a malformed reply reads as a
        // failed reset.
        boolean isSuccess = false;
        try {
            JSONObject jsonObject = new JSONObject(result);
            isSuccess = isSuccess(jsonObject);
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        return isSuccess;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, Boolean aBoolean) {
        // false is posted on this key too, so subscribers must check the value rather than treat
        // the event itself as success.
        RxBus.get().post(BUS_KEY_RESET_SUCCESS, aBoolean);
    }
}
