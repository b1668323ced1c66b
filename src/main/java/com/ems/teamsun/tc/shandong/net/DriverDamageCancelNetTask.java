/*
 * Cancels a damage-compensation application identified by order number and user name, sending
 * audit remarks along, and announces success on RxBus. The setters fill the fields that setBody
 * reads. parserResult keeps a reply only when isSuccess accepts it, and handlerResult posts that
 * reply on one bus key.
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
 * 损坏赔偿申请取消
 */

public class DriverDamageCancelNetTask extends BaseNetTask<OnlySuccessModle> {
    private String orderNo;
    private String userName;
    private String auditRmks;

    public static final String BUS_KEY_DRIVER_DANAGE_CANCEL_SUCCESS="DriverDamageCancelNetTask_Success";

    public void setAuditRmks(String auditRmks) {
        this.auditRmks = auditRmks;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public DriverDamageCancelNetTask(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        // Remains null if a put throws; the exception is logged and null is returned. Any field
        // still null when this runs is left out of the JSON.
        String body = null;
        try {
            JSONObject jsonObject= new JSONObject();
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            jsonObject.put("auditRmks",auditRmks);
            body=jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: "+e.toString() );
        }


        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.damage.cancel";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq",result);
        // Null when the reply is not JSON or isSuccess fails, which handlerResult treats as
        // nothing to announce.
        OnlySuccessModle modle = null;


        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();

                modle= gson.fromJson(result, OnlySuccessModle.class);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return modle;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {

        // Only a parsed, successful reply is posted, so subscribers on the cancel key never
        // receive null from this method.
        if (modle != null){

            RxBus.get().post(BUS_KEY_DRIVER_DANAGE_CANCEL_SUCCESS,modle);

        }
    }
}
