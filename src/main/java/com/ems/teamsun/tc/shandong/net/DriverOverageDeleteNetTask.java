/*
 * Asks the server to delete one driver-overage entry given orderNo and userName. The caller sets
 * both before the task runs, because setBody reads them. The reply becomes a model only when
 * isSuccess accepts it, and handlerResult then posts that model under the success key for the
 * constructor's type. No error key is posted here; failures reach only the base task's handlerErr.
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
 * 司机候补录入  删除    interface_id: sdgv.cgs.driver.overage.delete
 * 入参: orderNo, userName
 */

public class DriverOverageDeleteNetTask extends BaseNetTask<OnlySuccessModle> {

    public static final String BUS_KEY_DRIVER_OVERAGE_DELETE_SUCCESS_ONE = "DriverOverageDeleteNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_OVERAGE_DELETE_SUCCESS_TWO = "DriverOverageDeleteNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_OVERAGE_DELETE_SUCCESS_THREE = "DriverOverageDeleteNetTask_SuccessThree";


    private String orderNo;
    private String userName;
    /**
     * A value of 1, 2 or 3 picks the success key; any other value posts nothing.
     */
    private int type;


    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public DriverOverageDeleteNetTask(Context context,int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // Stays null on a JSON failure; a null orderNo or userName is dropped from the object
        // rather than sent.
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.overage.delete";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        OnlySuccessModle modle = null;
        try {
            // Malformed JSON is caught and, like a rejected reply, leaves the model null.
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {//判断isSuccess
                Gson gson = new Gson();
                modle = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        // Nothing is posted for a null model.
        if (modle != null ) {
            if(type==1) RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_DELETE_SUCCESS_ONE, modle);
            else if (type==2)RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_DELETE_SUCCESS_TWO, modle);
            else if (type==3)RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_DELETE_SUCCESS_THREE, modle);
        }
    }
}
