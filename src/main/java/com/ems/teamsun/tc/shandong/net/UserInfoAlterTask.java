/*
 * Sends a user-info update holding the user ID, user type, new phone number and new name, then
 * reports the outcome on RxBus. parserResult reduces the reply to the boolean from isSuccess.
 * handlerResult posts that boolean under the success key whether it is true or false. handlerErr
 * posts the error message under the fail key after the base handling.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改用户信息
 */
public class UserInfoAlterTask extends BaseNetTask<Boolean> {

    public static final String RXBUS_MSG_USERALTER_SUCCESS = "UserInfoAlterTask_ALTER_SUCCESS";
    public static final String RXBUS_MSG_USERALTER_FAIL = "UserInfoAlterTask_ALTER_FAIL";
    /**
     * Fields are capitalised to match the JSON keys that setBody writes.
     */
    private String Userid;
    private String Usertype;
    private String Telephone;
    private String Name;

    /**
     * @param userid 用户名
     */
    public void setUserid(String userid) {
        Userid = userid;
    }

    /**
     * @param usertype 用户类型
     */
    public void setUsertype(String usertype) {
        Usertype = usertype;
    }

    /**
     * @param telephone 新电话
     */
    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    /**
     * @param name 新姓名
     */
    public void setName(String name) {
        Name = name;
    }

    public UserInfoAlterTask(Context context, boolean isShowRefreshLayout) {
        super(context, isShowRefreshLayout);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String data = null;
        JSONObject jsonbody = new JSONObject();
        try {
            // Fields whose setter was never called stay null and are left out of the body, since
            // put with null removes the key.
            jsonbody.put("Userid", Userid);
            jsonbody.put("Usertype", Usertype);
            jsonbody.put("Telephone", Telephone);
            jsonbody.put("Name", Name);
            data = jsonbody.toString();
        } catch (JSONException e) {
            // On JSONException the body returned is null.
            e.printStackTrace();
        }
        return data;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.updateuser";
    }

    @NonNull
    @Override
    public Boolean parserResult(@NonNull Context context, String result) {
        // Defaults to false, so malformed JSON reports failure rather than throwing.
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
    public void handlerResult(@NonNull Context context, Boolean success) {
        // Despite the key name, false is also posted here, so subscribers must check the value,
        // not just the key.
        RxBus.get().post(RXBUS_MSG_USERALTER_SUCCESS, success);
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // Base error handling runs first, then the message is posted under the fail key, apart
        // from the boolean path.
        super.handlerErr(errCode, errMsg);
        RxBus.get().post(RXBUS_MSG_USERALTER_FAIL, errMsg);
    }
}
