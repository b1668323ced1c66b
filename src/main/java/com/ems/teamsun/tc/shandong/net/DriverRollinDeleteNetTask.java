/*
 * Deletes a driver roll-in order. It sends orderNo and userName under
 * sdgv.cgs.driver.rollin.delete, parses an accepted reply into an OnlySuccessModle and posts it on
 * one of three success keys picked by the constructor's type. This class adds no error keys, so a
 * failed delete produces no event on any of these keys.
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
 * 自驾车入库删除
 * 清单
 *      按type暴露返回的BUS_KEY
 */
public class DriverRollinDeleteNetTask extends BaseNetTask<OnlySuccessModle> {
    private String orderNo;
    private String userName;
    /**
     * 1, 2 or 3 pick SuccessOne, SuccessTwo or SuccessThree. Any other value makes handlerResult
     * post nothing.
     */
    private int type = 0;

    /**
     * 单号
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * 用戶名称
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public static final String BUS_KEY_DRIVER_ROLLIN_DELETE_SUCCESS_ONE = "DriverRollinDeleteNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_ROLLIN_DELETE_SUCCESS_TWO = "DriverRollinDeleteNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_ROLLIN_DELETE_SUCCESS_THREE = "DriverRollinDeleteNetTask_SuccessThree";

    /**
     * @param type 暴露返回的BUS_KEY
     */
    public DriverRollinDeleteNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;

        try {
            JSONObject jsonObject = new JSONObject();
            // An unset orderNo or userName is null, and the Android JSONObject drops null values
            // instead of writing them.
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            body = jsonObject.toString();
        } catch (JSONException e) {
            // The error is logged and null is returned as the body.
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.rollin.delete";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        OnlySuccessModle modle = null;
        LogUtils.i("qqq", result);
        try {
            JSONObject jsonObject = new JSONObject(result);

            // The reply is only mapped to a model when isSuccess accepts it. Otherwise, or when
            // the text is not JSON, null is returned.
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
        // A null model means no key is posted for any type.
        if (modle != null) {

            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_ROLLIN_DELETE_SUCCESS_ONE, modle);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_ROLLIN_DELETE_SUCCESS_TWO, modle);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_ROLLIN_DELETE_SUCCESS_THREE, modle);
            }
        }
    }

}
