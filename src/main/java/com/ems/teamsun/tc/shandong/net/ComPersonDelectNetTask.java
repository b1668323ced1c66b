/*
 * Deletes a saved address identified by sid through "com.ems.p.deleteUserAddress" and posts the
 * outcome as a Boolean under BUS_TAG_DEL_SUCC. setSid must run before setBody, which sends sid as
 * the only body field. parserResult returns the isSuccess result, or false when the reply is not
 * JSON.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ComPersonDelectNetTask extends BaseNetTask<Boolean> {
    /*  RxBus 的 key，方便统一管理
     */
    public static final String BUS_TAG_DEL_SUCC = "ComPersonDelectNetTask_delSucc";
    private String sid;

    public ComPersonDelectNetTask(Context context) {
        super(context);
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String paramsJsonStr = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // A null sid leaves the key out, so the request then carries an empty object.
            jsonObject.put("sid", sid);

            paramsJsonStr = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return paramsJsonStr;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.deleteUserAddress";
    }

    @NonNull
    @Override
    public Boolean parserResult(@NonNull Context context, String result) {
        JSONObject jsonObject = null;
        boolean isSucc = false;
        try {
            jsonObject = new JSONObject(result);
            isSucc = isSuccess(jsonObject);
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }


        return isSucc;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, Boolean success) {
        // Subscribers receive false as well as true on this key and must test the value.
        RxBus.get().post(BUS_TAG_DEL_SUCC, success);
    }
}
