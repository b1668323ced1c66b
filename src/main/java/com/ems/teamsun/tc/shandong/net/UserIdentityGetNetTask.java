/*
 * Looks up the stored Alipay grant identity for a user name and posts either a UserIdentity or an
 * error marker on RxBus. setUsername must be called before setBody, since the body holds only that
 * name. parserResult copies thirteen fields from response.data into a new UserIdentity.
 * handlerResult picks one of two bus keys depending on whether that object exists.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.UserIdentity;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class UserIdentityGetNetTask extends BaseNetTask<UserIdentity> {
    public static final String BUS_TAG_GET_USERIDENT = "UserIdentityGetNetTask_getUserIdent";
    public static final String BUS_TAG_GET_USERIDENT_ERR = "UserIdentityGetNetTask_getUserIdentErr";
    private String username;

    public UserIdentityGetNetTask(Context context) {
        super(context, true, false);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // If put throws, the error is logged and a null body is returned.
        String data = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userName", username);
            data = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return data;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.alipay.grant.search";
    }

    @NonNull
    @Override
    public UserIdentity parserResult(@NonNull Context context, String result) {
        UserIdentity userIdentity = null;
        try {
            JSONObject resultJson = new JSONObject(result);
            if (isSuccess(resultJson)) {
                // getJSONObject throws when response or data is missing; the catch below then
                // leaves userIdentity null, because the object is created only after both lookups
                // succeed.
                JSONObject jsonObject = resultJson.getJSONObject("response").getJSONObject("data");
                userIdentity = new UserIdentity();
                // optString returns "" for a missing key, so absent fields become empty strings
                // rather than null.
                userIdentity.setUserName(jsonObject.optString("userName"));
                userIdentity.setCertName(jsonObject.optString("certName"));
                userIdentity.setCertNo(jsonObject.optString("certNo"));
                userIdentity.setAlipayUserId(jsonObject.optString("alipayUserId"));
                userIdentity.setProvince(jsonObject.optString("province"));
                userIdentity.setCity(jsonObject.optString("city"));
                userIdentity.setGender(jsonObject.optString("gender"));
                userIdentity.setIsStudentCertified(jsonObject.optString("isStudentCertified"));
                userIdentity.setUserType(jsonObject.optString("userType"));
                userIdentity.setUserStatus(jsonObject.optString("userStatus"));
                userIdentity.setAvatar(jsonObject.optString("avatar"));
                userIdentity.setNickName(jsonObject.optString("nickName"));
                userIdentity.setIsCertified(jsonObject.optString("isCertified"));
            }
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        return userIdentity;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, UserIdentity userIdentity) {
        // Null covers a rejected reply, missing response.data and malformed JSON alike; all of
        // them lead to the error key.
        if (userIdentity != null) {
            RxBus.get().post(BUS_TAG_GET_USERIDENT, userIdentity);
        } else {
            // The error key always carries the fixed string "1", whatever the cause, so
            // subscribers learn only that the lookup failed.
            RxBus.get().post(BUS_TAG_GET_USERIDENT_ERR,"1");
        }
    }
}
