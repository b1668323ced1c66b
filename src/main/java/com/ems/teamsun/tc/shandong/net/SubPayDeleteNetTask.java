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
 * Deletes an order. The constructor's type (1, 2 or 3) picks the success key, and any other value
 * posts nothing. handlerErr is not overridden here, so failures get only the base handling and no
 * bus event.
 */
public class SubPayDeleteNetTask extends BaseNetTask<OnlySuccessModle> {
    private String orderNo;
    private String userName;
    private int type;
    public static final String BUS_KEY_SUBPAY_SAFE_DELETE_SUCCESS_ONE = "DriverSafeSUBPAYNetTask_SuccessOne";
    public static final String BUS_KEY_SUBPAY_SAFE_DELETE_SUCCESS_TWO = "DriverSafeSUBPAYNetTask_SuccessTwo";
    public static final String BUS_KEY_SUBPAY_SAFE_DELETE_SUCCESS_THREE = "DriverSafeSUBPAYNetTask_SuccessThree";

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public SubPayDeleteNetTask(Context context, int type) {
        super(context);
        this.type=type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        JSONObject jsonObject;
        String body = null;
        try {
            jsonObject = new JSONObject();
            // Unset fields are null, and put drops a key whose value is null.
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
        return "sdgv.cgs.driver.licensefee.delete";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        OnlySuccessModle modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Null is returned when the response fails isSuccess or is not JSON, and handlerResult
            // then stays silent.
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
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        // Only a parsed success reaches subscribers.
        if (modle != null) {
            if (type==1){
                RxBus.get().post(BUS_KEY_SUBPAY_SAFE_DELETE_SUCCESS_ONE, modle);
            }else if (type==2){
                RxBus.get().post(BUS_KEY_SUBPAY_SAFE_DELETE_SUCCESS_TWO, modle);
            }else if (type==3){
                RxBus.get().post(BUS_KEY_SUBPAY_SAFE_DELETE_SUCCESS_THREE, modle);
            }
        }
    }
}
