/*
 * Deletes a driver-info order identified by order number and user name, and reports a successful
 * reply over RxBus. The constructor's type picks which of three success keys handlerResult uses;
 * the body, method name and parsing do not depend on it. A failed or unparseable reply gives a
 * null model, which posts nothing.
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

public class DriverInfoDeleteNetTask extends BaseNetTask<OnlySuccessModle> {
    public static final String BUS_KEY_DRIVER_INFO_DELETE_SUCCESS_ONE = "DriverInfoDeleteNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_INFO_DELETE_SUCCESS_TWO = "DriverInfoDeleteNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_INFO_DELETE_SUCCESS_THREE = "DriverInfoDeleteNetTask_SuccessThree";
    private String orderNo;
    private String userName;
    /**
     * Values 1 to 3 map to the ONE, TWO and THREE keys; any other value means no success post is
     * made.
     */
    private int type;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public DriverInfoDeleteNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        // Null is returned if JSON building throws; the error is logged under TAG.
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
        return "sdgv.cgs.driver.info.delete";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        OnlySuccessModle modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only a reply that passes isSuccess is mapped, with Gson reading the whole response
            // text.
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
    public void handlerResult(@NonNull Context context, OnlySuccessModle model) {
        // For example, type 3 with a parsed model posts to DriverInfoDeleteNetTask_SuccessThree,
        // while types 1 and 2 use the first two keys.
        if (model != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_INFO_DELETE_SUCCESS_ONE, model);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_INFO_DELETE_SUCCESS_TWO, model);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_INFO_DELETE_SUCCESS_THREE, model);
            }
        }
    }
}
