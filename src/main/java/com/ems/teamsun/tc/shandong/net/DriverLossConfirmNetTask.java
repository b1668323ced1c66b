/*
 * Calls the remote method sdgv.cgs.driver.loss.receipt with an order number and user name and
 * reports the outcome on RxBus. The type given to the constructor, 1 to 3, chooses the success tag
 * used by handlerResult. It also chooses the error tag used by handlerErr, so each caller hears
 * success and failure on its own pair of tags. A reply accepted by isSuccess is mapped with Gson
 * onto OnlySuccessModle.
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

public class DriverLossConfirmNetTask extends BaseNetTask<OnlySuccessModle> {

    /**
     * Success tags for types 1, 2 and 3; the matching error tags follow below.
     */
    public static final String BUS_KEY_DRIVER_LOSS_CONFIRM_SUCCESS_ONE = "DriverLossConfirmNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_LOSS_CONFIRM_SUCCESS_TWO = "DriverLossConfirmNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_LOSS_CONFIRM_SUCCESS_THREE = "DriverLossConfirmNetTask_SuccessThree";
    //请求错误

    public static final String BUS_KEY_DRIVER_LOSS_CONFIRM_ERROR_ONE = "DriverLossConfirmNetTask_ErroOne";
    public static final String BUS_KEY_DRIVER_LOSS_CONFIRM_ERROR_TWO = "DriverLossConfirmNetTask_ErrorTwo";
    public static final String BUS_KEY_DRIVER_LOSS_CONFIRM_ERROR_THREE = "DriverLossConfirmNetTask_ErrorThree";

    private String orderNo;

    private String userName;

    /**
     * Fixed at construction. Any value other than 1, 2 or 3 means neither success nor failure is
     * posted.
     */
    private int type;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public DriverLossConfirmNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }


    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        // Stays null if building the JSON throws; the exception is logged and the null is
        // returned.
        String jsonString = null;
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);

            jsonString = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }


        return jsonString;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.loss.receipt";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        // Null when the reply is not valid JSON or isSuccess rejects it.
        OnlySuccessModle modle = null;
        JSONObject json = null;
        try {
            json = new JSONObject(result);
            if (isSuccess(json)) {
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
    public void handlerResult(@NonNull Context context, OnlySuccessModle o) {
        // A null model posts nothing; otherwise the type picks the success tag.
        if (o != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_LOSS_CONFIRM_SUCCESS_ONE, o);
            }else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_LOSS_CONFIRM_SUCCESS_TWO, o);
            }else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_LOSS_CONFIRM_SUCCESS_THREE, o);
            }
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // Runs the base error handling first, then posts only the message string, not the code,
        // under the tag for this type. Example: type 2 posts errMsg under
        // BUS_KEY_DRIVER_LOSS_CONFIRM_ERROR_TWO.
        super.handlerErr(errCode, errMsg);
        if (type == 1) {
            RxBus.get().post(BUS_KEY_DRIVER_LOSS_CONFIRM_ERROR_ONE, errMsg);
        }else if (type == 2) {
            RxBus.get().post(BUS_KEY_DRIVER_LOSS_CONFIRM_ERROR_TWO, errMsg);
        }else if (type == 3) {
            RxBus.get().post(BUS_KEY_DRIVER_LOSS_CONFIRM_ERROR_THREE, errMsg);
        }
    }
}
