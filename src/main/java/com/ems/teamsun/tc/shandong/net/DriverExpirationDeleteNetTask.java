/*
 * Sends a delete request for an expiration order identified by order number and user name, then
 * posts the parsed reply on RxBus. parserResult keeps the reply only when isSuccess accepts it.
 * handlerResult picks one of three success keys from the type given at construction. No error
 * events are posted from this class.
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
 * 有效期删除接口
 */

public class DriverExpirationDeleteNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * There is one success key for each type value 1, 2 and 3; a subscriber must listen on the key
     * matching the type the task was built with.
     */
    public static final String BUS_KEY_DRIVER_EXPIRATION_DELETE_SUCCESS_ONE = "DriverExpirationDeleteNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_EXPIRATION_DELETE_SUCCESS_TWO = "DriverExpirationDeleteNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_EXPIRATION_DELETE_SUCCESS_THREE = "DriverExpirationDeleteNetTask_SuccessThree";
    private String orderNo;
    private String userName;
    /**
     * Only 1, 2 and 3 are routed; any other value makes a successful delete post nothing.
     */
    private int type;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public DriverExpirationDeleteNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // Null if building the JSON throws; the error is logged under TAG.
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
        return "sdgv.cgs.driver.expiration.delete";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        // Null when isSuccess rejects the reply or the text is not valid JSON, in which case
        // handlerResult posts nothing.
        OnlySuccessModle modle = null;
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
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        if (modle != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_DELETE_SUCCESS_ONE, modle);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_DELETE_SUCCESS_TWO, modle);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_DELETE_SUCCESS_THREE, modle);
            }
        }
    }
}
