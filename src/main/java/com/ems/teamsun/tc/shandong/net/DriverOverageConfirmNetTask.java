/*
 * Sends the driver-overage receipt request for one order and user, then reports the outcome on the
 * RxBus under event keys picked by the type given at construction. The caller sets orderNo and
 * userName before the task runs, because setBody reads them when the body is built. parserResult
 * turns the reply into a model only when isSuccess accepts it. handlerResult posts that model
 * under the success key for the type, and handlerErr posts the error message under the matching
 * error key.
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
 * 司机候补确认接口
 * <p>
 * 入参: orderNo, userName
 */

public class DriverOverageConfirmNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * The type passed to the constructor picks the event key: 1, 2 or 3 selects the ONE, TWO or
     * THREE pair.
     */
    public static final String BUS_KEY_DRIVER_OVERAGE_CONFIRM_SUCCESS_ONE = "DriverOverageConfirmNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_OVERAGE_CONFIRM_ERROR_ONE = "DriverDamageConfirmNetTask_ErroOne";
    public static final String BUS_KEY_DRIVER_OVERAGE_CONFIRM_SUCCESS_TWO = "DriverOverageConfirmNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_OVERAGE_CONFIRM_ERROR_TWO = "DriverDamageConfirmNetTask_ErrorTwo";
    public static final String BUS_KEY_DRIVER_OVERAGE_CONFIRM_SUCCESS_THREE = "DriverOverageConfirmNetTask_SuccessThree";
    public static final String BUS_KEY_DRIVER_OVERAGE_CONFIRM_ERROR_THREE = "DriverDamageConfirmNetTask_ErrorThree";
    private String orderNo;
    private String userName;
    /**
     * Selects the event pair; any value other than 1, 2 or 3 makes both handlers post nothing.
     */
    private int type;


    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public DriverOverageConfirmNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // Stays null if building the object fails; a null orderNo or userName is left out of the
        // JSON, since put removes a key whose value is null.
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
        return "sdgv.cgs.driver.overage.receipt";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        OnlySuccessModle modle = null;
        try {
            // A reply that is not valid JSON is caught below and yields null, the same as a reply
            // that isSuccess rejects.
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {//只判断isSuccess
                Gson gson = new Gson();
                // Gson reads the full reply text, not the parsed JSONObject, into the model.
                modle = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        // A null model, from a failed or rejected reply, posts nothing here.
        if (modle != null) {
            if (type == 1) RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_CONFIRM_SUCCESS_ONE, modle);
            else if (type == 2) RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_CONFIRM_SUCCESS_TWO, modle);
            else if (type == 3)
                RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_CONFIRM_SUCCESS_THREE, modle);
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The base handling runs first, then the message alone, without the code, goes out under
        // the error key for this type.
        super.handlerErr(errCode, errMsg);
        if (type == 1) RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_CONFIRM_ERROR_ONE, errMsg);
        else if (type == 2) RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_CONFIRM_ERROR_TWO, errMsg);
        else if (type == 3) RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_CONFIRM_ERROR_THREE, errMsg);
    }
}
