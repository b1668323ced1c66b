/*
 * Sends the receipt-confirmation request for a driver-info order and reports the outcome over
 * RxBus, on a success or an error channel chosen by the constructor's type. Success replies are
 * parsed into OnlySuccessModle and posted by handlerResult. Errors go through handlerErr, which
 * first runs the base handling and then posts the error message. Types 1, 2 and 3 each have their
 * own pair of keys, so a screen listens on both keys for the type it used.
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

public class DriverInfoConfirmNetTask extends BaseNetTask<OnlySuccessModle> {
    public static final String BUS_KEY_DRIVER_INFO_CONFIRM_SUCCESS_ONE = "DriverInfoConfirmNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_INFO_CONFIRM_SUCCESS_TWO = "DriverInfoConfirmNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_INFO_CONFIRM_SUCCESS_THREE = "DriverInfoConfirmNetTask_SuccessThree";
    /**
     * The error keys carry the errMsg string rather than a model, so their subscribers receive a
     * String.
     */
    public static final String BUS_KEY_DRIVER_INFO_CONFIRM_ERROR_ONE = "DriverInfoConfirmNetTask_ErroOne";
    public static final String BUS_KEY_DRIVER_INFO_CONFIRM_ERROR_TWO = "DriverInfoConfirmNetTask_ErrorTwo";
    public static final String BUS_KEY_DRIVER_INFO_CONFIRM_ERROR_THREE = "DriverInfoConfirmNetTask_ErrorThree";
    private String userName;
    private String orderNo;
    /**
     * Only 1, 2 or 3 have keys; any other type still runs the request but posts nothing on success
     * or on error.
     */
    private int type;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public DriverInfoConfirmNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    @NonNull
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

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.info.receipt";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        OnlySuccessModle modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The result is null when the reply fails isSuccess or cannot be read as JSON.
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
        // For example, type 2 with a parsed reply posts to DriverInfoConfirmNetTask_SuccessTwo,
        // and a null model posts nothing.
        if (modle != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_INFO_CONFIRM_SUCCESS_ONE, modle);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_INFO_CONFIRM_SUCCESS_TWO, modle);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_INFO_CONFIRM_SUCCESS_THREE, modle);
            }
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The base handling runs before the bus post. Only errMsg is forwarded; errCode goes no
        // further than the base call.
        super.handlerErr(errCode, errMsg);
        if (type == 1) {
            RxBus.get().post(BUS_KEY_DRIVER_INFO_CONFIRM_ERROR_ONE, errMsg);
        } else if (type == 2) {
            RxBus.get().post(BUS_KEY_DRIVER_INFO_CONFIRM_ERROR_TWO, errMsg);
        } else if (type == 3) {
            RxBus.get().post(BUS_KEY_DRIVER_INFO_CONFIRM_ERROR_THREE, errMsg);
        }
    }
}
