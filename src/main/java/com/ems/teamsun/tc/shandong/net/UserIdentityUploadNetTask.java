/*
 * Uploads a UserIdentity as an Alipay grant record and reports the outcome on a single RxBus key.
 * setBody writes the same thirteen fields that UserIdentityGetNetTask reads back. parserResult
 * reduces the reply to a boolean. handlerResult posts the original identity on success or a
 * freshly constructed UserIdentity on failure. Subscribers must therefore tell the outcomes apart
 * by content, not by key.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.UserIdentity;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class UserIdentityUploadNetTask extends BaseNetTask<Boolean> {
    public static final String BUS_TAG_USERIDEN_AUTH_RESUT = "UserIdentityUploadNetTask_userIdenUpload";
    /**
     * Must be set before setBody; a null value throws a NullPointerException on its first getter,
     * and null fields inside it are left out of the JSON.
     */
    private UserIdentity userIdentity;

    public UserIdentityUploadNetTask(Context context) {
        super(context);
    }

    public void setUserIdentity(UserIdentity userIdentity) {
        this.userIdentity = userIdentity;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String data = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userName", userIdentity.getUserName());
            jsonObject.put("certName", userIdentity.getCertName());
            jsonObject.put("certNo", userIdentity.getCertNo());
            jsonObject.put("alipayUserId", userIdentity.getAlipayUserId());
            jsonObject.put("province", userIdentity.getProvince());
            jsonObject.put("city", userIdentity.getCity());
            jsonObject.put("gender", userIdentity.getGender());
            jsonObject.put("isStudentCertified", userIdentity.getIsStudentCertified());
            jsonObject.put("userType", userIdentity.getUserType());
            jsonObject.put("userStatus", userIdentity.getUserStatus());
            jsonObject.put("avatar", userIdentity.getAvatar());
            jsonObject.put("nickName", userIdentity.getNickName());
            jsonObject.put("isCertified", userIdentity.getIsCertified());

            data = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return data;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.alipay.grant.create";
    }

    @NonNull
    @Override
    public Boolean parserResult(@NonNull Context context, String result) {
        // Stays false for malformed JSON as well as for a rejected reply.
        boolean isSuccess = false;
        try {
            JSONObject resultJson = new JSONObject(result);
            isSuccess = isSuccess(resultJson);
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        return isSuccess;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, Boolean aBoolean) {
        // parserResult boxes a primitive boolean, so the value reaching here is never null.
        if (aBoolean) {
            RxBus.get().post(BUS_TAG_USERIDEN_AUTH_RESUT, userIdentity);
        } else {
            // A new, unpopulated UserIdentity stands for failure on the same key used for success.
            RxBus.get().post(BUS_TAG_USERIDEN_AUTH_RESUT, new UserIdentity());
        }

    }
}
