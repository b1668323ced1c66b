/*
 * Asks the server to cancel one temporary-licence order, sending the order number, user name and
 * an audit remark. When the reply passes isSuccess, it posts the parsed OnlySuccessModle on a
 * single RxBus key.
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
 * 临牌申请——取消申请
 *
 */
public class TempLicenseCancelNetTask extends BaseNetTask<OnlySuccessModle> {
    public static final String BUS_KEY_TEMPLICENSE_CANCEL_SUCCESS = "TempLicenseCancel_Success";
    private String userName;
    private String orderNo;
    /**
     * Sent under the key auditRmks. All three fields should be set through their setters before
     * the body is built, because put drops any key whose value is null.
     */
    private String auditRmks;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setAuditRmks(String auditRmks) {
        this.auditRmks = auditRmks;
    }

    public TempLicenseCancelNetTask(Context context) {
        super(context);
    }
    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        // Stays null if put throws; the error is only logged.
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            jsonObject.put("auditRmks",auditRmks);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.car.templicense.cancel";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq",result);
        OnlySuccessModle modle = null;
        // Invalid JSON is caught and logged, and a reply rejected by isSuccess is never mapped, so
        // in either case the result is null.
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                modle = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        // A null model, which parserResult returns for a rejected or malformed reply, posts no
        // event.
        if (modle!=null){
            RxBus.get().post(BUS_KEY_TEMPLICENSE_CANCEL_SUCCESS,modle);
        }
    }
}
