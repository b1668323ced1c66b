/*
 * Confirms an order through the sdgv.cgs.replacecarlicense.receipt method, sending only the order
 * number and user name, and reports the outcome on RxBus. The type passed to the constructor
 * chooses one of three success keys and one of three error keys, labelled 补领, 换领 and 补增 for types
 * 1, 2 and 3. On success the parsed OnlySuccessModle is posted. On error, handlerErr posts the
 * error message string instead.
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
 * 确认
 * <p>
 * 补领
 * 换领
 * 补增  的确认
 */
public class ReplacecarlicenseConfirmNetTask extends BaseNetTask<OnlySuccessModle> {
    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Only 1, 2 and 3 are mapped. Any other value, for example 0, makes both handlerResult and
     * handlerErr post nothing.
     */
    private int type;

    //补领
    public static final String BUS_KEY_REPLACECAR_LICENSE_CONFIRM_SUCCESS_ONE = "ReplacecarlicenseConfirmNetTask_SuccessOne";
    public static final String BUS_KEY_REPLACECAR_LICENSE_CONFIRM_ERROR_ONE = "ReplacecarlicenseConfirmNetTask_ErroOne";
    //换领
    public static final String BUS_KEY_REPLACECAR_LICENSE_CONFIRM_SUCCESS_TWO = "ReplacecarlicenseConfirmNetTask_SuccessTwo";
    public static final String BUS_KEY_REPLACECAR_LICENSE_CONFIRM_ERROR_TWO = "ReplacecarlicenseConfirmNetTask_ErrorTwo";
    //补增
    public static final String BUS_KEY_REPLACECAR_LICENSE_CONFIRM_SUCCESS_THREE = "ReplacecarlicenseConfirmNetTask_SuccessThree";
    public static final String BUS_KEY_REPLACECAR_LICENSE_CONFIRM_ERROR_THREE = "ReplacecarlicenseConfirmNetTask_ErrorThree";

    public ReplacecarlicenseConfirmNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String bodyString = null;
        try {
            JSONObject bodyJson = new JSONObject();
            // An unset orderNo or userName is null, and Android's org.json drops a key whose value
            // is null, so it is left out of the body.
            bodyJson.put("orderNo", orderNo);
            bodyJson.put("userName", userName);
            bodyString = bodyJson.toString();
        } catch (JSONException e) {
            // If building the JSON fails, the error is logged and the method returns null.
            Log.e(TAG, "setBody: " + e.toString());
        }
        return bodyString;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.replacecarlicense.receipt";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        try {
            OnlySuccessModle onlySuccessModle = null;
            JSONObject jsonObject = new JSONObject(result);
            // The model is created only when isSuccess accepts the parsed object. A rejected or
            // non-JSON response yields null.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                onlySuccessModle = gson.fromJson(result, OnlySuccessModle.class);

            }
            return onlySuccessModle;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // A null model posts nothing. For a non-null one, the chain below picks exactly one
        // success key; for example, type 2 posts on
        // BUS_KEY_REPLACECAR_LICENSE_CONFIRM_SUCCESS_TWO.
        if (onlySuccessModle != null) {

            if (type == 1) {
                RxBus.get().post(BUS_KEY_REPLACECAR_LICENSE_CONFIRM_SUCCESS_ONE, onlySuccessModle);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_REPLACECAR_LICENSE_CONFIRM_SUCCESS_TWO, onlySuccessModle);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_REPLACECAR_LICENSE_CONFIRM_SUCCESS_THREE, onlySuccessModle);
            }
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The base error handling runs first. Then errMsg, not the code, is posted on the error
        // key for this type; with type 3 it goes to
        // BUS_KEY_REPLACECAR_LICENSE_CONFIRM_ERROR_THREE.
        super.handlerErr(errCode, errMsg);

        if (type == 1) {
            RxBus.get().post(BUS_KEY_REPLACECAR_LICENSE_CONFIRM_ERROR_ONE, errMsg);
        } else if (type == 2) {
            RxBus.get().post(BUS_KEY_REPLACECAR_LICENSE_CONFIRM_ERROR_TWO, errMsg);
        } else if (type == 3) {
            RxBus.get().post(BUS_KEY_REPLACECAR_LICENSE_CONFIRM_ERROR_THREE, errMsg);
        }

    }
}
