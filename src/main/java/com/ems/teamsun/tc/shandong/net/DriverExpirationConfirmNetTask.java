/*
 * Sends a receipt-confirmation request for an expiration order and reports the outcome on RxBus,
 * with keys chosen by the type given at construction. setBody sends only the order number and user
 * name, both set through setters before the task runs. parserResult keeps the reply only when
 * isSuccess accepts it. handlerResult and handlerErr then post success or error events whose key
 * suffix matches type 1, 2 or 3, so each caller subscribes only to the pair for the type it
 * passed.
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
 * 有效期确认领取
 */

public class DriverExpirationConfirmNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * Keys come in success/error pairs per type; a subscriber must use the pair that matches the
     * type passed to the constructor.
     */
    public static final String BUS_KEY_DRIVER_EXPIRATION_CONFIRM_SUCCESS_ONE = "DriverExpirationConfirmNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_EXPIRATION_CONFIRM_ERROR_ONE = "DriverExpirationConfirmNetTask_ErroOne";
    public static final String BUS_KEY_DRIVER_EXPIRATION_CONFIRM_SUCCESS_TWO = "DriverExpirationConfirmNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_EXPIRATION_CONFIRM_ERROR_TWO = "DriverExpirationConfirmNetTask_ErrorTwo";
    public static final String BUS_KEY_DRIVER_EXPIRATION_CONFIRM_SUCCESS_THREE = "DriverExpirationConfirmNetTask_SuccessThree";
    public static final String BUS_KEY_DRIVER_EXPIRATION_CONFIRM_ERROR_THREE = "DriverExpirationConfirmNetTask_ErrorThree";
    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    private String orderNo;
    /**
     * Routing selector for the events: only 1, 2 and 3 are mapped, and any other value makes the
     * task post nothing on success or on error.
     */
    private int type;

    public DriverExpirationConfirmNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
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
        return "sdgv.cgs.driver.expiration.receipt";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        // Null when isSuccess fails or the reply is not valid JSON; handlerResult then posts no
        // success event.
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
            // Example: a task built with type 2 posts on the SuccessTwo key here, and the same
            // task's failure posts on the ErrorTwo key in handlerErr.
            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_CONFIRM_SUCCESS_ONE, modle);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_CONFIRM_SUCCESS_TWO, modle);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_CONFIRM_SUCCESS_THREE, modle);
            }
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The inherited handling runs before the type-specific error event is posted; subscribers
        // receive only errMsg, not errCode.
        super.handlerErr(errCode, errMsg);
        if (type == 1) {
            RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_CONFIRM_ERROR_ONE, errMsg);
        } else if (type == 2) {
            RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_CONFIRM_ERROR_TWO, errMsg);
        } else if (type == 3) {
            RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_CONFIRM_ERROR_THREE, errMsg);
        }
    }
}
