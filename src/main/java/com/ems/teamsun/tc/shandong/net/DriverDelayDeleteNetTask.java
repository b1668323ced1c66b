/*
 * Deletes a driver-delay order by sending its order number and a user name to
 * sdgv.cgs.driver.delay.delete. The caller sets both values through the setters. setBody
 * serialises them, and parserResult yields an OnlySuccessModle only for responses that isSuccess
 * accepts. handlerResult posts a non-null result to RxBus under one of three tags, picked by the
 * constructor's type.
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
 * 司机延期业务删除
 */
public class DriverDelayDeleteNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * The three tags match type values 1, 2 and 3 in handlerResult.
     */
    public static final String BUS_KEY_DRIVER_DELAY_DELETE_SUCCESS_ONE = "DriverDelayDeleteNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_DELAY_DELETE_SUCCESS_TWO = "DriverDelayDeleteNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_DELAY_DELETE_SUCCESS_THREE = "DriverDelayDeleteNetTask_SuccessThree";
    private int type; //selects which bus key is posted on success
    private String orderNo;
    private String userName;  //请求参数


    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * A type outside 1 to 3 is accepted here, but then handlerResult posts nothing.
     */
    public DriverDelayDeleteNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * 传递参数
     *
     * @param context
     * @return
     */
    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String body = null;
        JSONObject mesData;
        try {
            mesData = new JSONObject();
            // An unset orderNo or userName is null, and JSONObject.put with a null value removes
            // the key, so the body then leaves that field out.
            mesData.put("orderNo", orderNo);
            mesData.put("userName", userName);
            body = mesData.toString();
        } catch (JSONException e) {
            // On failure only the exception is logged, and body stays null.
            Log.e(TAG, "setBody: " + e.toString());
        }

        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.delay.delete";
    }


    /**
     * 判断是否成功
     *
     * @param context
     * @return
     */
    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        // Null when the text is not JSON or isSuccess rejects it.
        OnlySuccessModle checkCarNum = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                checkCarNum = gson.fromJson(result, OnlySuccessModle.class);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return checkCarNum;
    }

    /**
     * 处理结果
     *
     * @param context
     */
    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {

        // A null result, from a rejected or unparsable response, posts nothing, so subscribers
        // only hear about accepted deletes.
        if (onlySuccessModle != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_DELAY_DELETE_SUCCESS_ONE, onlySuccessModle);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_DELAY_DELETE_SUCCESS_TWO, onlySuccessModle);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_DELAY_DELETE_SUCCESS_THREE, onlySuccessModle);
            }

        }


    }
}
