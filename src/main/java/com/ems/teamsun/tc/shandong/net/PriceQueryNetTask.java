/*
 * Queries postage charges. The sending city, receiving city, weight and query flag are sent as
 * JSON, the reply is mapped by Gson into a PriceQuery, and the outcome is published on RxBus.
 * Unlike the pledge tasks, success is judged by the model's own success field rather than by
 * isSuccess.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.PriceQuery;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资费查询
 */

public class PriceQueryNetTask extends BaseNetTask<PriceQuery> {
    /**
     * Success key, whose payload is the PriceQuery; the failure key below carries errMsg instead.
     */
    public static final String PRICE_QUERY_BACK_SUCCESS = "PriceQueryNetTask_PriceQuery";
    public static final String PRICE_QUERY_BACK_FAIL = "PriceQueryNetTask_PriceQuery_fail";

    /**
     * One Gson instance per task, reused by parserResult.
     */
    private Gson gson = new Gson();

    private String recvCity;
    private String sendCity;
    private String weight;
    private String queryFlag;

    /**
     * isShowRefreshLayout is passed straight to the base constructor.
     */
    public PriceQueryNetTask(Context context, boolean isShowRefreshLayout) {
        super(context, isShowRefreshLayout);
    }

    public void setRecvCity(String recvCity) {
        this.recvCity = recvCity;
    }

    public void setSendCity(String sendCity) {
        this.sendCity = sendCity;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setQueryFlag(String queryFlag) {
        this.queryFlag = queryFlag;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // On JSONException the error is logged under TAG and null is returned.
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("recvCity", recvCity);
            jsonObject.put("sendCity", sendCity);
            jsonObject.put("weight", weight);
            jsonObject.put("queryFlag", queryFlag);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.querycost";
    }

    @NonNull
    @Override
    public PriceQuery parserResult(@NonNull Context context, String result) {
        Type type = new TypeToken<PriceQuery>() {
        }.getType();
        PriceQuery priceQuery = gson.fromJson(result, type);
        // Only a success value of exactly "1" keeps the model; for example "0" yields null, which
        // handlerResult then ignores.
        if (!priceQuery.getSuccess().equals("1")) {
            priceQuery = null;
        }
        return priceQuery;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, PriceQuery priceQuery) {
        // A null result, from a success value other than "1", posts nothing; the failure key is
        // posted only from handlerErr.
        if (priceQuery != null) {
            RxBus.get().post(PRICE_QUERY_BACK_SUCCESS, priceQuery);
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        super.handlerErr(errCode, errMsg);
        RxBus.get().post(PRICE_QUERY_BACK_FAIL, errMsg);
    }
}
