/*
 * Deletes a driver safe order. The caller sets the order number and user name, and setBody sends
 * them as JSON to the delete method. parserResult maps a successful reply onto OnlySuccessModle,
 * and handlerResult posts it on RxBus under the success key that matches the constructor's type.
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

public class DriverSafeDeleteNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * There is one key for each type value from 1 to 3; a subscriber must listen on the key that
     * matches the type its task was built with.
     */
    public static final String BUS_KEY_DRIVER_SAFE_DELETE_SUCCESS_ONE = "DriverSafeDeleteNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_SAFE_DELETE_SUCCESS_TWO = "DriverSafeDeleteNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_SAFE_DELETE_SUCCESS_THREE = "DriverSafeDeleteNetTask_SuccessThree";

    /**
     * Values outside 1 to 3 leave handlerResult posting nothing, even when the delete succeeded.
     */
    private  int type;

    private String orderNo;
    private String userName;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public DriverSafeDeleteNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        // Unset fields are left out of the JSON rather than sent as null, because org.json removes
        // a key put with a null value; a JSONException is logged and yields a null body.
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
        return "sdgv.cgs.driver.safe.delete";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        OnlySuccessModle modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                modle = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle != null ? modle : null;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle model) {

        // A null model, from an invalid or rejected reply, ends here without a post.
        if (model != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_SAFE_DELETE_SUCCESS_ONE, model);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_SAFE_DELETE_SUCCESS_TWO, model);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_SAFE_DELETE_SUCCESS_THREE, model);
            }
        }

    }


}
