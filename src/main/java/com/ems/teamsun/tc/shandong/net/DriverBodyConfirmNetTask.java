/*
 * Submits the receipt confirmation for a delayed body-check order and reports both success and
 * failure on the event bus. The type passed to the constructor selects one of three success tags
 * and one of three error tags, so the screen that started the request can listen only for its own
 * replies. setOrderNo and setUserName must be called before the body is built.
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

/***
 * 延时体检回执确认提交:
 *
 */

public class DriverBodyConfirmNetTask extends BaseNetTask<OnlySuccessModle> {

    public static final String BUS_KEY_DRIVER_BODY_CONFIRM_SUCCESS_ONE = "DriverBodyConfirmNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_BODY_CONFIRM_SUCCESS_TWO = "DriverBodyConfirmNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_BODY_CONFIRM_SUCCESS_THREE = "DriverBodyConfirmNetTask_SuccessThree";
    public static final String BUS_KEY_DRIVER_BODY_CONFIRM_ERROR_ONE = "DriverBodyConfirmNetTask_ErroOne";
    public static final String BUS_KEY_DRIVER_BODY_CONFIRM_ERROR_TWO = "DriverBodyConfirmNetTask_ErrorTwo";
    public static final String BUS_KEY_DRIVER_BODY_CONFIRM_ERROR_THREE = "DriverBodyConfirmNetTask_ErrorThree";

    private String orderNo;
    private String userName;
    /**
     * Valid values are 1, 2 and 3; with any other value, both handlerResult and handlerErr post
     * nothing.
     */
    private int type;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * @param type    网络标识：1代表初始化   2代表二次更改      3代表三次更改
     */
    public DriverBodyConfirmNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String str = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // The body carries just these two keys, and a null value drops its key.
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            str = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return str;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.delay.body.receipt";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String s) {
        LogUtils.i("qqq", s);
        // Null unless the response parses and isSuccess accepts it; a null model makes
        // handlerResult post nothing.
        OnlySuccessModle onlySuccessModle = null;
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                onlySuccessModle = gson.fromJson(s, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return onlySuccessModle;
    }

    /**
     * 根据网络标识类型  分发BUS
     */
    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        if (onlySuccessModle != null) {
            // For example, a task built with type 2 posts its model under
            // BUS_KEY_DRIVER_BODY_CONFIRM_SUCCESS_TWO and nowhere else.
            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_BODY_CONFIRM_SUCCESS_ONE, onlySuccessModle);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_BODY_CONFIRM_SUCCESS_TWO, onlySuccessModle);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_BODY_CONFIRM_SUCCESS_THREE, onlySuccessModle);
            }
        }
    }

    /***
     * 网络请求错误返回:
     */
    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The base error handling runs first. Then the error message text, not a model, is posted,
        // so error subscribers must accept a String.
        super.handlerErr(errCode, errMsg);
        // Same type mapping as handlerResult, so type 3 posts under
        // BUS_KEY_DRIVER_BODY_CONFIRM_ERROR_THREE.
        if (type == 1) {
            RxBus.get().post(BUS_KEY_DRIVER_BODY_CONFIRM_ERROR_ONE, errMsg);
        } else if (type == 2) {
            RxBus.get().post(BUS_KEY_DRIVER_BODY_CONFIRM_ERROR_TWO, errMsg);
        } else if (type == 3) {
            RxBus.get().post(BUS_KEY_DRIVER_BODY_CONFIRM_ERROR_THREE, errMsg);
        }
    }
}
