/*
 * Sends a login request and turns the reply into a User that is posted on the RxBus. Callers must
 * set the user name and password first, because setBody reads those fields when it builds the JSON
 * body. setMethod names the remote call, parserResult builds the User from the reply, and
 * handlerResult posts it under BUS_KEY_LOGIN_SUCCESS.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.User;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:用户登录
 */

public class UserLoginNetTask extends BaseNetTask<User> {

    /**
     * Key that subscribers listen on for the User that handlerResult posts.
     */
    public static final String BUS_KEY_LOGIN_SUCCESS = "UserLoginNetTask_LoginSuccess";
    private String userName;
    private String passwrod;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPasswrod(String passwrod) {
        this.passwrod = passwrod;
    }


    public UserLoginNetTask(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // Both values come from the setters; a field left null is removed by JSONObject.put,
            // so a body built before the setters run has no "Userid" or "Password" key.
            jsonObject.put("Userid", userName);
            jsonObject.put("Password", passwrod);
            // "Usertype" is the fixed value "SD" here, the same value the register and reset tasks
            // send.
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
        return "com.ems.p.userlogin";
    }


    @NonNull
    @Override
    public User parserResult(@NonNull Context context, String result) {
        // Stays null when the reply is not a JSON object or isSuccess rejects it; otherwise
        // optString gives "" for any key the reply lacks.
        User user = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                user = new User();
                user.setSid(jsonObject.optString("Sid"));
                // Copied from the request field, since the reply is not read for the user name.
                user.setUserName(userName);

                user.setAddress(jsonObject.optString("address"));
                user.setPhone_num(jsonObject.optString("phone_num"));
                user.setName(jsonObject.optString("name"));
                user.setImage(jsonObject.optString("image"));
                user.setTelephone(jsonObject.optString("telephone"));
                user.setChannel_id(jsonObject.optString("channel_id"));
            }
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        return user;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, User user) {
        RxBus.get().post(BUS_KEY_LOGIN_SUCCESS, user);
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // Only delegates to the base class; unlike the list task, nothing is posted on the bus
        // when login fails.
        super.handlerErr(errCode, errMsg);
    }


}
