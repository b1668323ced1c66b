/*
 * Cancels an order by sending its order number and a remark to "sdgv.cgs.qualifymark.cancel". A
 * response that isSuccess accepts is mapped with Gson into OnlySuccessModle. That model is then
 * posted on BUS_KEY_CANCEL_SUCCESS.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 撤销订单
 */

public class OrderCancelNetTask extends BaseNetTask<OnlySuccessModle> {
    public static final String BUS_KEY_CANCEL_SUCCESS = "OrderCancelNetTask_CancelSuccess";
    private String orderNo;
    private String auditRmks;

    /**
     * Both setters must run before the body is built. A null value is left out of the JSON,
     * because put with null removes the name.
     */
    public void setAuditRmks(String auditRmks) {
        this.auditRmks = auditRmks;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public OrderCancelNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("auditRmks", auditRmks);
            body = jsonObject.toString();
            LogUtils.i("撤销",body);
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.qualifymark.cancel";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("hehe",result);
        // Stays null on a rejected response or on a JSONException, which is logged rather than
        // rethrown.
        OnlySuccessModle cancel = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                cancel = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        return cancel;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle cancel) {
        // Listeners hear only about successful cancellations. Nothing is posted for a null model.
        if (cancel != null) {
            RxBus.get().post(BUS_KEY_CANCEL_SUCCESS, cancel);
        }
    }
}
