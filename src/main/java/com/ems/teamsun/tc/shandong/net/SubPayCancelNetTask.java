/*
 * Sends a cancel request for an order to the "sdgv.cgs.driver.licensefee.cancel" service method
 * and announces success on RxBus. Callers set the order number, user name and audit remarks before
 * the body is built, since setBody reads those fields. parserResult turns the reply into an
 * OnlySuccessModle only when isSuccess accepts it, and handlerResult posts that model under
 * BUS_KEY_SUBPAY_CANCEL_SUCCESS.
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

public class SubPayCancelNetTask extends BaseNetTask<OnlySuccessModle> {
    private String orderNo;
    private String userName;
    private String auditRmks;
    /**
     * Subscribers listen on this key to learn that a cancel succeeded.
     */
    public static final String BUS_KEY_SUBPAY_CANCEL_SUCCESS="SubPayCancel_Success";

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setAuditRmks(String auditRmks) {
        this.auditRmks = auditRmks;
    }

    public SubPayCancelNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        JSONObject jsonObject;
        String body=null;
        try {
            jsonObject=new JSONObject();
            // JSONObject.put drops the key when its value is null, so an unset field is left out
            // of the body rather than sent as null.
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            jsonObject.put("auditRmks",auditRmks);
            body=jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.licensefee.cancel";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq",result);
        OnlySuccessModle modle=null;
        try {
            JSONObject jsonObject=new JSONObject(result);
            // A reply that parses but fails isSuccess, or text that is not JSON, leaves the result
            // null.
            if (isSuccess(jsonObject)){
                Gson gson=new Gson();
                modle=gson.fromJson(result,OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return modle;

    }

    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        // Null means the reply was rejected or could not be parsed, so nothing is posted.
        if (modle!=null){
            RxBus.get().post(BUS_KEY_SUBPAY_CANCEL_SUCCESS, modle);
        }
    }
}
