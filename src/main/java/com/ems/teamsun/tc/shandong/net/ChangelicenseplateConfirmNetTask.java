/*
 * Sends the receipt request for an order, using order number and user name, and reports the
 * outcome on RxBus. The constructor's type, 1 to 3, picks both the success key used by
 * handlerResult and the error key used by handlerErr. parserResult keeps an OnlySuccessModle only
 * when isSuccess accepts the response, and only a non-null model is posted. setOrderNo and
 * setUserName must run before the body is built, since null values are dropped from the JSON.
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

public class ChangelicenseplateConfirmNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * Success keys carry an OnlySuccessModle, while the error keys below carry the String errMsg,
     * so each subscriber must expect the payload type of its key.
     */
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_CONFIRM_SUCCESS_ONE = "ChangelicenseplateConfirm_SuccessOne";
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_CONFIRM_SUCCESS_TWO = "ChangelicenseplateConfirm_SuccessTwo";
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_CONFIRM_SUCCESS_THREE = "ChangelicenseplateConfirm_SuccessThree";
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_CONFIRM_ERROR_ONE = "ChangelicenseplateConfirm_ErroOne";
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_CONFIRM_ERROR_TWO = "ChangelicenseplateConfirm_ErrorTwo";
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_CONFIRM_ERROR_THREE = "ChangelicenseplateConfirm_ErrorThree";
    @SuppressWarnings("WeakerAccess")
    private String orderNo;
    /**
     * Fixed at construction. Values 1, 2 and 3 select matching success and error keys; any other
     * value leaves both paths silent.
     */
    private int type;
    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public ChangelicenseplateConfirmNetTask(Context ctx,int type) {
        super(ctx);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // Returned as null if building the JSON throws.
        String strBOdy = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            strBOdy = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return strBOdy;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.changelicenseplate.receipt";
    }

    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq",result);
        // Stays null when the text is not JSON or isSuccess rejects it.
        OnlySuccessModle model = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                model = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        // A null model posts nothing, so a rejected response reaches subscribers only through
        // handlerErr.
        if (modle != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_CONFIRM_SUCCESS_ONE, modle);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_CONFIRM_SUCCESS_TWO, modle);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_CONFIRM_SUCCESS_THREE, modle);
            }
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The inherited error handling runs first, and the bus event follows.
        super.handlerErr(errCode, errMsg);
        // For example, a task built with type 2 posts errMsg under
        // BUS_KEY_CHANGE_LICENSEPLATE_CONFIRM_ERROR_TWO. This event is posted whether or not
        // errMsg is null.
        if (type == 1) {
            RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_CONFIRM_ERROR_ONE, errMsg);
        } else if (type == 2) {
            RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_CONFIRM_ERROR_TWO, errMsg);
        } else if (type == 3) {
            RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_CONFIRM_ERROR_THREE, errMsg);
        }
    }
}
