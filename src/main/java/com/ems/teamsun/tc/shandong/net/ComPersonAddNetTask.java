/*
 * Saves a new address entry through "com.ems.p.saveUserAddress" and broadcasts whether it
 * succeeded. setComPerson must be called first, because setBody copies eleven of the ComPerson's
 * values into the JSON body. On a null comPerson it would throw NullPointerException, which the
 * JSONException catch does not cover. parserResult reduces the reply to a Boolean from isSuccess,
 * and handlerResult posts it under BUS_TAG_ADD_SUCC.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.ComPerson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ComPersonAddNetTask extends BaseNetTask<Boolean> {
    /*  RxBus 的 key，方便统一管理
     */
    public static final String BUS_TAG_ADD_SUCC = "ComPersonAddNetTask_addSucc";
    private ComPerson comPerson;

    public ComPersonAddNetTask(Context context) {
        super(context);
    }

    public void setComPerson(ComPerson comPerson) {
        this.comPerson = comPerson;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String paramsJsonStr = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // No sid is sent here. ComPersonUpdateNetTask sends these same fields plus sid and
            // createDate.
            jsonObject.put("prov", comPerson.getProv());
            jsonObject.put("city", comPerson.getCity());
            jsonObject.put("county", comPerson.getCounty());
            jsonObject.put("provCode", comPerson.getProvCode());
            jsonObject.put("cityCode", comPerson.getCityCode());
            jsonObject.put("countyCode", comPerson.getCountyCode());
            jsonObject.put("userType", comPerson.getUserType());
            jsonObject.put("address", comPerson.getAddress());
            jsonObject.put("userTel", comPerson.getUserTel());
            jsonObject.put("userName", comPerson.getUserName());
            jsonObject.put("mobile", comPerson.getMobile());

            paramsJsonStr = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return paramsJsonStr;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.saveUserAddress";
    }

    @NonNull
    @Override
    public Boolean parserResult(@NonNull Context context, String result) {
        JSONObject jsonObject = null;
        // Defaults to false, so a reply that is not JSON yields false instead of an exception.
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
        // Posts both outcomes, so subscribers must check the value rather than treat any event as
        // success.
        RxBus.get().post(BUS_TAG_ADD_SUCC, success);
    }
}
