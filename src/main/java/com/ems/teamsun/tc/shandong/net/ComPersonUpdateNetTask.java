/*
 * Saves edits to an existing address through "com.ems.p.updateUserAddress" and posts whether it
 * succeeded. setComPerson must be called before setBody. setBody sends the ComPerson's sid, its
 * eleven address fields and a createDate stamped at the moment the body is built. parserResult
 * turns the reply into the isSuccess Boolean, or false when it is not JSON, and handlerResult
 * posts it under BUS_TAG_UPDATE_SUCC.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.ComPerson;
import com.hwangjr.rxbus.RxBus;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ComPersonUpdateNetTask extends BaseNetTask<Boolean> {
    /*  RxBus 的 key，方便统一管理
     */
    public static final String BUS_TAG_UPDATE_SUCC = "ComPersonAddNetTask_updateSucc";
    private ComPerson comPerson;

    public ComPersonUpdateNetTask(Context context) {
        super(context);
    }

    public void setComPerson(ComPerson comPerson) {
        this.comPerson = comPerson;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // The pattern puts two spaces between date and time, and the formatter uses the device's
        // default time zone and locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String createDate = formatter.format(curDate);
        String paramsJsonStr = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // sid selects the record to change. It is the same value ComPersonQueryNetTask reads
            // from each "response" element.
            jsonObject.put("sid", comPerson.getSid());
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
            jsonObject.put("createDate",createDate);

            paramsJsonStr = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return paramsJsonStr;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.updateUserAddress";
    }

    @NonNull
    @Override
    public Boolean parserResult(@NonNull Context context, String result) {
        JSONObject jsonObject = null;
        // Starts false, so a reply that fails to parse reports failure rather than throwing.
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
        // Both true and false are posted on this key.
        RxBus.get().post(BUS_TAG_UPDATE_SUCC, success);
    }
}
