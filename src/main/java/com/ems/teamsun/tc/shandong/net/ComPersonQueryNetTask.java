/*
 * Loads the saved address list for a user type and mobile number from "com.ems.p.queryUserAddress"
 * and posts it under BUS_TAG_GET_SUCCESS. setUserType and setMobile feed setBody, which sends both
 * values as a two-key JSON object. When isSuccess passes, parserResult walks the "response" array
 * and builds one ComPerson per element. Each ComPerson gets twelve string fields, including the
 * same sid that the delete and update tasks send.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.ComPerson;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComPersonQueryNetTask extends BaseNetTask<ArrayList<ComPerson>> {
    /*  RxBus 的 key，方便统一管理
     */
    public static final String BUS_TAG_GET_SUCCESS = "ComPersonQueryNetTask_getSuccess";
    private String userType;
    private String mobile;

    public ComPersonQueryNetTask(Context context) {
        super(context);
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String paramsJsonStr = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userType", userType);
            jsonObject.put("mobile", mobile);

            paramsJsonStr = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return paramsJsonStr;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.queryUserAddress";
    }

    @NonNull
    @Override
    public ArrayList<ComPerson> parserResult(@NonNull Context context, String result) {
        JSONObject jsonObject = null;
        // There are three outcomes. The result is null when the reply is not JSON or isSuccess
        // fails. It is an empty list when the reply succeeds but has no usable "response" array.
        // Otherwise it is the list built from the elements.
        ArrayList<ComPerson> comPersons = null;
        try {
            jsonObject = new JSONObject(result);
            boolean isSucc = isSuccess(jsonObject);
            if (isSucc) {
                //从jsonObject中获取网络请求成功的结果数据,再解析 result也搞成jsonobject
                comPersons = new ArrayList<ComPerson>();
                // getJSONArray throws when "response" is absent or not an array. Because the list
                // was created just above, that case returns an empty list rather than null.
                JSONArray jsonArray = jsonObject.getJSONArray("response");

                for (int i = 0; i < jsonArray.length(); i++) {
                    // If an element is not an object, getJSONObject throws and the loop stops,
                    // returning the entries built so far.
                    JSONObject beanJson = jsonArray.getJSONObject(i);
                    ComPerson comPerson = new ComPerson();
                    // optString returns an empty string for a missing key, so absent fields become
                    // "" instead of null.
                    comPerson.setSid(beanJson.optString("sid"));
                    comPerson.setProv(beanJson.optString("prov"));
                    comPerson.setCity(beanJson.optString("city"));
                    comPerson.setCounty(beanJson.optString("county"));
                    comPerson.setProvCode(beanJson.optString("provCode"));
                    comPerson.setCityCode(beanJson.optString("cityCode"));
                    comPerson.setCountyCode(beanJson.optString("countyCode"));
                    comPerson.setUserType(beanJson.optString("userType"));
                    comPerson.setAddress(beanJson.optString("address"));
                    comPerson.setUserTel(beanJson.optString("userTel"));
                    comPerson.setUserName(beanJson.optString("userName"));
                    comPerson.setMobile(beanJson.optString("mobile"));
                    comPersons.add(comPerson);
                }

            }
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }


        return comPersons;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, ArrayList<ComPerson> comPersons) {
        // Posts without a null check, so subscribers must handle null as well as empty lists.
        RxBus.get().post(BUS_TAG_GET_SUCCESS, comPersons);
    }
}
