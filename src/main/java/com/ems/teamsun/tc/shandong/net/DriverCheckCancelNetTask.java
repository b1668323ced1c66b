/*
 * Sends a cancel request for a driver check order to the service method
 * sdgv.cgs.driver.delay.check.cancel, identified by order number and user name and carrying audit
 * remarks. Callers fill the three fields through the setters before the task runs, since setBody
 * reads them. A reply that passes the inherited isSuccess check is parsed into OnlySuccessModle
 * and posted on RxBus under BUS_KEY_DRIVER_CHECK_CANCEL_SUCCESS; any other reply gives null, and
 * this class then posts nothing.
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

public class DriverCheckCancelNetTask extends BaseNetTask<OnlySuccessModle> {
    private String orderNo;
    private String userName;
    private String auditRmks;
    /**
     * Subscribers listen on this tag to learn that the cancel succeeded; the posted object is the
     * parsed OnlySuccessModle.
     */
    public static final String BUS_KEY_DRIVER_CHECK_CANCEL_SUCCESS = "DriverCheckCancelNetTask_Success";
    public void setAuditRmks(String auditRmks) {
        this.auditRmks = auditRmks;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }


    public DriverCheckCancelNetTask(Context mContext) {
        super(mContext);
    }
    @NonNull
    @Override
    public String setBody(@NonNull Context mContext) {
        JSONObject jsonObject;
        String s = null;
        try {
            jsonObject = new JSONObject();
            // A field left unset is null, and org.json's put with a null value removes the key, so
            // that field is absent from the body rather than sent as null.
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            jsonObject.put("auditRmks",auditRmks);
            s = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString() );
        }

        // Stays null only if building the JSON threw.
        return s;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context mContext) {
        return "sdgv.cgs.driver.delay.check.cancel";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context mContext, String result) {
        LogUtils.i("qqq",result);
        OnlySuccessModle onlySuccessModle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // When isSuccess rejects the reply, or the text is not valid JSON, the method returns
            // null.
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
    public void handlerResult(@NonNull Context mContext, OnlySuccessModle response) {
        // A null response means parserResult rejected the reply, so nothing is posted.
        if (response!=null){
            RxBus.get().post(BUS_KEY_DRIVER_CHECK_CANCEL_SUCCESS,response);
        }
    }
}
