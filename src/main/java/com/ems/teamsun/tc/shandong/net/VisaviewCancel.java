/*
 * Cancels an order by sending its number and a remark, and posts the parsed reply on the RxBus.
 * The order number and remark must be set before setBody runs, since it reads them. parserResult
 * first checks the reply with isSuccess and only then maps the full reply text with Gson.
 * handlerResult posts whatever it receives under BUS_KEY_VISAVIEW_CANCEL_SUCCESS.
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

public class VisaviewCancel extends BaseNetTask<OnlySuccessModle> {
    private String orderNo;
    private String auditRmks;
    public static final String BUS_KEY_VISAVIEW_CANCEL_SUCCESS = "VisaviewCancel_CancelSuccess";

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public void setAuditRmks(String auditRmks) {
        this.auditRmks = auditRmks;
    }
    public VisaviewCancel(Context context) {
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
        return "sdgv.cgs.visaview.cancel";
    }


    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        // The raw reply is logged under tag "qqq" before any parsing, so a reply that later fails
        // to parse still leaves a trace.
        LogUtils.i("qqq",result);
        // Stays null when the reply is not JSON or isSuccess rejects it; handlerResult posts its
        // argument without a null check.
        OnlySuccessModle modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson=new Gson();
                modle=gson.fromJson(result,OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle){
        RxBus.get().post(BUS_KEY_VISAVIEW_CANCEL_SUCCESS, onlySuccessModle);
    }
}
