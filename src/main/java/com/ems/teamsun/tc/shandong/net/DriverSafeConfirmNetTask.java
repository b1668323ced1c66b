/*
 * Sends a receipt confirmation for a driver safe order and reports both outcomes over RxBus. The
 * type given at construction, 1 to 3, selects a pair of keys. handlerResult posts a successful
 * OnlySuccessModle from parserResult under the matching success key. handlerErr, after the base
 * class handling, posts the error message under the matching error key. setOrderNo and setUserName
 * must run before setBody builds the JSON body.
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

public class DriverSafeConfirmNetTask extends BaseNetTask<OnlySuccessModle> {

    /**
     * The error keys carry the errMsg string rather than a model, so subscribers to them receive a
     * String.
     */
    public static final String BUS_KEY_DRIVER_SAFECONFIRM_ERROR_THREE = "DriverSafeConfirmNetTask_ErrorThree";
    public static final String BUS_KEY_DRIVER_SAFE_CONFIRM_ERROR_TWO = "DriverSafeConfirmNetTask_ErrorTwo";
    public static final String BUS_KEY_DRIVER_SAFE_CONFIRM_ERROR_ONE = "DriverSafeConfirmNetTask_ErroOne";
    public static final String BUS_KEY_DRIVER_SAFE_CONFIRM_SUCCESS_ONE = "DriverSafeConfirmNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_SAFE_CONFIRM_SUCCESS_TWO = "DriverSafeConfirmNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_SAFE_CONFIRM_SUCCESS_THREE = "DriverSafeConfirmNetTask_SuccessThree";



    private String orderNo;
    private String userName;
    /**
     * Selects both the success key and the error key; values other than 1, 2 or 3 post nothing on
     * either path.
     */
    private int type;
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public DriverSafeConfirmNetTask(Context context, int type) {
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

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.safe.receipt";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        // Null when the reply is not JSON or isSuccess rejects it, which leaves handlerResult with
        // nothing to post.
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
        return modle != null ? modle : null;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle model) {

        if (model != null) {

            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_SAFE_CONFIRM_SUCCESS_ONE, model);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_SAFE_CONFIRM_SUCCESS_TWO, model);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_SAFE_CONFIRM_SUCCESS_THREE, model);
            }
        }

    }
    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The base handling runs first and the message is forwarded afterwards; for example, a
        // failed call on a type 2 task posts errMsg under BUS_KEY_DRIVER_SAFE_CONFIRM_ERROR_TWO.
        super.handlerErr(errCode, errMsg);
        if (type == 1) {
            RxBus.get().post(BUS_KEY_DRIVER_SAFE_CONFIRM_ERROR_ONE, errMsg);
        } else if (type == 2) {
            RxBus.get().post(BUS_KEY_DRIVER_SAFE_CONFIRM_ERROR_TWO, errMsg);
        } else if (type == 3) {
            RxBus.get().post(BUS_KEY_DRIVER_SAFECONFIRM_ERROR_THREE, errMsg);
        }
    }

}
