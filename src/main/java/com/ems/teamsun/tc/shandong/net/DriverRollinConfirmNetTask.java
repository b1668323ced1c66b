/*
 * Confirms receipt of a driver roll-in order. It sends orderNo and userName under
 * sdgv.cgs.driver.rollin.receipt and parses an accepted reply into an OnlySuccessModle. The
 * constructor's type, 1 to 3, selects one success key and one error key. A caller created with
 * type 2, for example, hears SuccessTwo and ErrorTwo events and nothing on the other keys. The
 * success path posts the model, while the error path posts only the error message text.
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
 * 自驾车入库确认
 * <p/>
 * 清单：
 * 表现：输参    按type暴露返回的BUS_KEY（成功与失败各自区分）
 */
public class DriverRollinConfirmNetTask extends BaseNetTask<OnlySuccessModle> {
    private String orderNo;
    private String userName;
    /**
     * Outside 1 to 3, neither handlerResult nor handlerErr posts anything, so the caller gets no
     * event either way.
     */
    private int type = 0;

    /**
     * 用户编号
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 单号
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public static final String BUS_KEY_DRIVER_ROLLIN_CONFIRM_SUCCESS_ONE = "DriverRollinConfirmNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_ROLLIN_CONFIRM_SUCCESS_TWO = "DriverRollinConfirmNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_ROLLIN_CONFIRM_SUCCESS_THREE = "DriverRollinConfirmNetTask_SuccessThree";
    /**
     * Subscribe through these constants rather than retyped strings: the ONE error value is
     * spelled ErroOne.
     */
    public static final String BUS_KEY_DRIVER_ROLLIN_CONFIRM_ERROR_ONE = "DriverRollinConfirmNetTask_ErroOne";
    public static final String BUS_KEY_DRIVER_ROLLIN_CONFIRM_ERROR_TWO = "DriverRollinConfirmNetTask_ErrorTwo";
    public static final String BUS_KEY_DRIVER_ROLLIN_CONFIRM_ERROR_THREE = "DriverRollinConfirmNetTask_ErrorThree";

    /**
     * @param type 决定返回的BUS_KEY
     */
    public DriverRollinConfirmNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;

        try {
            JSONObject jsonObject = new JSONObject();
            // Null values drop their keys from the body, so both setters need to be called first.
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
        return "sdgv.cgs.driver.rollin.receipt";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        OnlySuccessModle modle = null;
        LogUtils.i("qqq", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Gson parses the reply only if isSuccess accepts it. A rejected or unparsable reply
            // returns null.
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
        // A null model posts nothing on any key.
        if (modle != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_ROLLIN_CONFIRM_SUCCESS_ONE, modle);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_ROLLIN_CONFIRM_SUCCESS_TWO, modle);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_ROLLIN_CONFIRM_SUCCESS_THREE, modle);
            }
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The base handling runs first, and then the message, not the code, is posted. With type 1
        // and errMsg "x", subscribers of the ErroOne key receive the string "x".
        super.handlerErr(errCode, errMsg);
        if (type == 1) {
            RxBus.get().post(BUS_KEY_DRIVER_ROLLIN_CONFIRM_ERROR_ONE, errMsg);
        } else if (type == 2) {
            RxBus.get().post(BUS_KEY_DRIVER_ROLLIN_CONFIRM_ERROR_TWO, errMsg);
        } else if (type == 3) {
            RxBus.get().post(BUS_KEY_DRIVER_ROLLIN_CONFIRM_ERROR_THREE, errMsg);
        }
    }
}
