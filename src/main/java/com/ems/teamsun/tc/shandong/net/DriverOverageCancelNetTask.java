/*
 * Cancels an overage driving licence order, sending the order number, user name and an audit
 * remark, and posts a successful result on RxBus. The setters should run before setBody.
 * parserResult returns an OnlySuccessModle only for replies that isSuccess accepts. handlerResult
 * posts only non-null results, under a single key.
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
 * 超龄驾驶证订单取消接口
 */
public class DriverOverageCancelNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * Sent as auditRmks; if it is left unset, the null value drops the key from the body.
     */
    private String auditRmks;
    private String orderNo;
    private String userName;

    public void setAuditRmks(String auditRmks) {
        this.auditRmks = auditRmks;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * The single RxBus key for a successful cancel.
     */
    public static final String BUS_KEY_DRIVER_OVERAGE_CANCEL_SUCCESS = "DriverOverageCancelNetTask_Success";

    public DriverOverageCancelNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String str = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            jsonObject.put("auditRmks",auditRmks);
            str = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return str;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.overage.cancel";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq",result);
        OnlySuccessModle onlySuccessModle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Invalid JSON or a reply that isSuccess rejects returns null.
            if (isSuccess(jsonObject)){
                Gson gson = new Gson();
                onlySuccessModle = gson.fromJson(result,OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return onlySuccessModle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // A null result posts nothing, so subscribers hear only about accepted cancels.
        if(onlySuccessModle != null){
            RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_CANCEL_SUCCESS, onlySuccessModle);
        }
    }
}
