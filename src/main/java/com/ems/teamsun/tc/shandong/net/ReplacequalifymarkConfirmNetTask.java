/*
 * Sends a receipt confirmation for an order and reports the outcome to one of three listeners,
 * chosen by the type passed to the constructor. The order number and user name set beforehand
 * become the JSON body, and parserResult keeps the reply only when the inherited isSuccess check
 * passes. handlerResult and handlerErr each post to the key that matches type. With type 1, for
 * example, a success goes to the SuccessOne key and a failure message to the ErrorOne key; a type
 * other than 1, 2 or 3 posts nothing on either path.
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

public class ReplacequalifymarkConfirmNetTask extends BaseNetTask<OnlySuccessModle> {

    /**
     * Success keys paired with type values 1, 2 and 3; each carries the parsed OnlySuccessModle.
     */
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_CONFIRM_SUCCESS_ONE = "ReplacequalifymarkConfirm_SuccessOne";
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_CONFIRM_SUCCESS_TWO = "ReplacequalifymarkConfirm_SuccessTwo";
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_CONFIRM_SUCCESS_THREE = "ReplacequalifymarkConfirm_SuccessThree";

    /**
     * Error keys for the same three type values; each carries the error message string rather than
     * a model.
     */
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_CONFIRM_ERROR_ONE = "ReplacequalifymarkConfirm_ErrorOne";
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_CONFIRM_ERROR_TWO = "ReplacequalifymarkConfirm_ErrorTwo";
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_CONFIRM_ERROR_THREE = "ReplacequalifymarkConfirm_ErrorThree";

    private String orderNo;

    private String userName;

    /**
     * Fixed at construction; selects which success or error key receives the outcome.
     */
    private int type;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public ReplacequalifymarkConfirmNetTask(Context context, int type) {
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
        return "sdgv.cgs.replacequalifymark.receipt";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        OnlySuccessModle modle = null;
        try {
            // Parsing first as a JSONObject lets isSuccess inspect the reply; malformed JSON lands
            // in the catch and yields null.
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

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        // A null model means the reply failed the success check or did not parse, so no success
        // event is sent.
        if (modle != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_CONFIRM_SUCCESS_ONE, modle);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_CONFIRM_SUCCESS_TWO, modle);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_CONFIRM_SUCCESS_THREE, modle);
            }
        }

    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The base handling runs first, then the message is forwarded to the listener for this
        // type.
        super.handlerErr(errCode, errMsg);

        if (type == 1) {
            RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_CONFIRM_ERROR_ONE, errMsg);
        } else if (type == 2) {
            RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_CONFIRM_ERROR_TWO, errMsg);
        } else if (type == 3) {
            RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_CONFIRM_ERROR_THREE, errMsg);
        }
    }
}
