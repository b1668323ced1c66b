/*
 * Calls the remote method sdgv.cgs.driver.loss.cancel with the order number, user name and the
 * remarks set through setAuditRmks. A reply accepted by isSuccess becomes an OnlySuccessModle.
 * handlerResult posts it on RxBus under BUS_KEY_DRIVER_LOSS_CANCEL_SUCCESS only when it is not
 * null.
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

public class DriverLossCancelNetTask extends BaseNetTask<OnlySuccessModle> {

    public static final String BUS_KEY_DRIVER_LOSS_CANCEL_SUCCESS = "DriverLossCancelNetTask_Success";

    private String orderNo;

    private String userName;

    /**
     * Sent as the auditRmks field; if setAuditRmks is never called, it stays null.
     */
    private String auditRmks;

    public void setAuditRmks(String auditRmks) {
        this.auditRmks = auditRmks;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public DriverLossCancelNetTask(Context context) {
        super(context);
    }


    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        // Stays null if any put throws; that case is logged and the null is returned as the body.
        String jsonString = null;
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            jsonObject.put("auditRmks", auditRmks);

            jsonString = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }


        return jsonString;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.loss.cancel";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        // Logs every raw reply under the tag "qqq" before parsing.
        LogUtils.i("qqq", result);
        // Null when the reply is not valid JSON or isSuccess rejects it; such a null reaches no
        // subscriber, because handlerResult checks for it.
        OnlySuccessModle modle = null;
        JSONObject json = null;
        try {
            json = new JSONObject(result);
            if (isSuccess(json)) {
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
    public void handlerResult(@NonNull Context context, OnlySuccessModle o) {
        if (o != null) {
            RxBus.get().post(BUS_KEY_DRIVER_LOSS_CANCEL_SUCCESS, o);
        }
    }

}
