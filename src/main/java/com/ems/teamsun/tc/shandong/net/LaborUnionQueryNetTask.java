/*
 * Sends the current user's name as appCode to the findUserAll method and posts the parsed
 * LaborUnionQuery on RxBus under its own key. parserResult keeps the Gson model only when
 * isSuccess accepts the reply, and handlerResult forwards it unchanged.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.LaborUnionQuery;
import com.ems.teamsun.tc.shandong.model.User;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class LaborUnionQueryNetTask extends BaseNetTask<LaborUnionQuery> {
    /**
     * Unlike the shared key of the other two labor union tasks, this key is distinct, so these
     * results are not mixed with theirs.
     */
    public static final String BUS_KEY_LABOR_UNION_QUERY = "LaborUnionQueryNetTask_QuerySuccess";
    public LaborUnionQueryNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        JSONObject jsonObject = new JSONObject();
        String json = null;
        try {
            jsonObject.put("appCode", User.getUser().getUserName());
            json = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return json;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.findUserAll";
    }

    @NonNull
    @Override
    public LaborUnionQuery parserResult(@NonNull Context context, String request) {
        // Logs the raw reply at error level before any parsing.
        Log.e("biubiubiu", request);
        JSONObject response;
        // Null unless the reply is valid JSON and passes isSuccess.
        LaborUnionQuery bean = null;
        try {
            response = new JSONObject(request);
            boolean b = isSuccess(response);
            if (b) {
                Gson gson = new Gson();

                bean = gson.fromJson(request, LaborUnionQuery.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, LaborUnionQuery laborUnionQuery) {
        RxBus.get().post(BUS_KEY_LABOR_UNION_QUERY, laborUnionQuery);
    }
}
