/*
 * Cancels a driver roll-in order. It sends orderNo, userName and the audit remark auditRmks under
 * sdgv.cgs.driver.rollin.cancel, parses an accepted reply into an OnlySuccessModle and posts it on
 * the single key BUS_KEY_DRIVER_ROLLIN_CANCEL_SUCCESS. All three setters should be called before
 * the body is built, because setBody reads the fields then.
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
 *清单：
 *表现：暴露返回的BUS_KEY
 */
public class DriverRollinCancelNetTask extends BaseNetTask<OnlySuccessModle>{
    private String auditRmks;
    private String orderNo;
    private String userName;

    /**审核备注
     * */
    public void setAuditRmks(String auditRmks) {
        this.auditRmks = auditRmks;
    }

    /**用户名称
     * */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 单号编号
     * */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public static final String BUS_KEY_DRIVER_ROLLIN_CANCEL_SUCCESS = "DriverRollinCancelNetTask_Success";


    public DriverRollinCancelNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            // A null auditRmks, like any null value here, leaves its key out of the JSON body
            // instead of sending null.
            jsonObject.put("auditRmks",auditRmks);
            body = jsonObject.toString();
        }catch(JSONException e){
            // If building the JSON fails, the error is logged and null is returned as the body.
            Log.e(TAG, "setBody: "+e.toString() );}
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.rollin.cancel";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context,String result) {
        OnlySuccessModle modle = null;
        LogUtils.i("qqq",result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only a reply that passes isSuccess becomes a model. A rejected or malformed reply
            // yields null.
            if(isSuccess(jsonObject)){
                Gson gson = new Gson();
                modle = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return modle;
    }

    @Override
    public void handlerResult(@NonNull Context context,OnlySuccessModle modle) {
        // There is no type here, so every subscriber to this one key sees every cancellation.
        if (modle != null) {
            RxBus.get().post(BUS_KEY_DRIVER_ROLLIN_CANCEL_SUCCESS, modle);
        }
    }
}
