/*
 * Sends a cancel request for an order number with audit remarks and posts the parsed reply on
 * RxBus. setOrderNo and setAuditRmks must be called before setBody reads the fields; an unset
 * field is left out of the JSON body because JSONObject.put drops null values. The reply becomes
 * an OnlySuccessModle only when the text is valid JSON and isSuccess accepts it.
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

public class CarLinkerCancelNetTask extends BaseNetTask<OnlySuccessModle> {

    public static final String BUS_KEY_VEHICLE_CANCEL_SUCCESS = "CarLinkerCancelNetTask_CancelSuccess";


    private String orderNo;
    private String auditRmks;


    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setAuditRmks(String auditRmks) {
        this.auditRmks = auditRmks;
    }

    public CarLinkerCancelNetTask(@NonNull Context context) {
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
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.change.carlinker.cancel";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        // The raw reply is logged before parsing, so it appears even when parsing fails.
        LogUtils.i("qqq", result);
        OnlySuccessModle OnlySuccessModle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                OnlySuccessModle = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return OnlySuccessModle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // There is no null check here: the model is posted as parserResult returned it, null
        // included. This class has no handlerErr override that posts an error key.
        RxBus.get().post(BUS_KEY_VEHICLE_CANCEL_SUCCESS, onlySuccessModle);
    }
}
