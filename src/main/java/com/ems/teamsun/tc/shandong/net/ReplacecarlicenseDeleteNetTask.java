/*
 * Deletes an order through the sdgv.cgs.replacecarlicense.delete method using an order number and
 * a user name. On success, it posts the parsed OnlySuccessModle on one of three bus keys picked by
 * type. The keys are declared at the end of the class and labelled 补领, 换领 and 补增 for types 1, 2
 * and 3. handlerErr is not overridden, so failures go only to the base task's handling, and no
 * error key exists for this request.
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
 * 删除请求
 * <p>
 * 补领
 * 换领
 * 补增  的删除
 */
public class ReplacecarlicenseDeleteNetTask extends BaseNetTask<OnlySuccessModle> {
    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private int type;

    /**
     * type must be 1, 2 or 3 for a success to be posted; any other value leaves handlerResult
     * silent.
     */
    public ReplacecarlicenseDeleteNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String bodyString = null;
        try {
            JSONObject bodyJson = new JSONObject();
            // A null orderNo or userName removes that key under Android's org.json, so calling the
            // setters first keeps both fields in the body.
            bodyJson.put("orderNo", orderNo);
            bodyJson.put("userName", userName);
            bodyString = bodyJson.toString();
        } catch (JSONException e) {
            // On a JSONException the error is logged under TAG and null is returned.
            Log.e(TAG, "setBody: " + e.toString());
        }
        return bodyString;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.replacecarlicense.delete";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        try {
            OnlySuccessModle onlySuccessModle = null;
            JSONObject jsonObject = new JSONObject(result);
            // The model is created only when isSuccess accepts the response. Otherwise, or for
            // text that is not JSON, null is returned.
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
        // A null model is ignored. For a non-null one, type picks the key; for example, type 1
        // posts on BUS_KEY_REPLACECARLICENSE_DELETE_SUCCESS_ONE.
        if (onlySuccessModle != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_REPLACECARLICENSE_DELETE_SUCCESS_ONE, onlySuccessModle);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_REPLACECARLICENSE_DELETE_SUCCESS_TWO, onlySuccessModle);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_REPLACECARLICENSE_DELETE_SUCCESS_THREE, onlySuccessModle);
            }
        }
    }

    //补领
    public static final String BUS_KEY_REPLACECARLICENSE_DELETE_SUCCESS_ONE = "ReplacecarlicenseDeleteNetTask_SuccessOne";
    //换领
    public static final String BUS_KEY_REPLACECARLICENSE_DELETE_SUCCESS_TWO = "ReplacecarlicenseDeleteNetTask_SuccessTwo";
    //补增
    public static final String BUS_KEY_REPLACECARLICENSE_DELETE_SUCCESS_THREE = "ReplacecarlicenseDeleteNetTask_SuccessThree";
}
