/*
 * Sends a registration request carrying user name, password and verification code, and posts
 * whether the server accepted it on the RxBus. The setters must run before setBody, which reads
 * the three fields. parserResult reduces the reply to the result of isSuccess, and handlerResult
 * posts that Boolean under BUS_KEY_REGISTER_SUCCESS, so subscribers on that key receive false as
 * well as true.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:用户注册
 */

public class UserRegisterNetTask extends BaseNetTask<Boolean> {

    public static final String BUS_KEY_REGISTER_SUCCESS = "UserRegisterNetTask_RegisterSuccess";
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

    public UserRegisterNetTask(Context context) {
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
            // "Name" is always sent as an empty string rather than left out of the body.
            jsonObject.put("Name", "");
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
        return "com.ems.p.userregedit";
    }


    @NonNull
    @Override
    public Boolean parserResult(@NonNull Context context, String result) {
        // Starts false so that a reply which fails to parse as JSON reports failure instead of
        // throwing.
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
        RxBus.get().post(BUS_KEY_REGISTER_SUCCESS, aBoolean);
    }
}
