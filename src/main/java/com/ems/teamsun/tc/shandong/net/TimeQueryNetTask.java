/*
 * Queries the delivery time between a sending and a receiving area code for a send date and query
 * flag. The result goes out on RxBus. setBody writes the four setter values as JSON. parserResult
 * maps the reply with Gson and keeps it only when its success field is "1". handlerResult posts
 * only non-null results. handlerErr forwards the error message under a separate key after the base
 * handling.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.TimeQuery;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeQueryNetTask extends BaseNetTask<TimeQuery> {
    public static final String TIME_QUERY_BACK_SUCCESS = "TimeQueryNetTask_TimeQuery";
    public static final String TIME_QUERY_BACK_FAIL = "TimeQueryNetTask_TimeQuery_fail";
    private String sendCity;
    private String recvCity;
    private String sendDate;
    private String queryFlag;
    /**
     * One Gson instance is reused for every parse done by this task.
     */
    private Gson gson = new Gson();

    public TimeQueryNetTask(Context context, boolean isShowRefreshLayout) {
        super(context, isShowRefreshLayout);
    }

    /**
     * @param sendCity 寄件地区码
     */
    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    /**
     * @param recvCity 收件地区码
     */
    public void setRecvCity(String recvCity) {
        this.recvCity = recvCity;
    }

    /**
     * @param queryFlag 查询标志
     */
    public void setQueryFlag(String queryFlag) {
        this.queryFlag = queryFlag;
    }

    /**
     * @param sendDate 寄件时间
     */
    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String data = null;
        try {
            JSONObject jsonbody = new JSONObject();
            jsonbody.put("sendCity", sendCity);
            jsonbody.put("recvCity", recvCity);
            jsonbody.put("queryFlag", queryFlag);
            jsonbody.put("sendDate", sendDate);
            data = jsonbody.toString();
        } catch (JSONException e) {
            // On JSONException the error is logged and null is returned as the body.
            Log.e(TAG, "setBody: " + e.toString());
        }
        return data;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.timequery";
    }

    @NonNull
    @Override
    public TimeQuery parserResult(@NonNull Context context, String result) {
        // The TypeToken resolves to plain TimeQuery, the same as passing TimeQuery.class.
        Type type = new TypeToken<TimeQuery>() {
        }.getType();
        TimeQuery timeQuery = gson.fromJson(result, type);
        // Needs a non-null parse with a non-null success field; only the exact string "1" keeps
        // the object, so "0", "01" or " 1" all yield null.
        if (!timeQuery.getSuccess().equals("1")) {
            timeQuery = null;
        }
        return timeQuery;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, TimeQuery timeQuery) {
        // A null result posts nothing, not even to TIME_QUERY_BACK_FAIL, so subscribers hear
        // nothing when success is not "1".
        if (timeQuery != null) {
            RxBus.get().post(TIME_QUERY_BACK_SUCCESS, timeQuery);
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // Base error handling runs first, then the message is posted for subscribers waiting on
        // the failure key.
        super.handlerErr(errCode, errMsg);
        RxBus.get().post(TIME_QUERY_BACK_FAIL, errMsg);
    }
}
