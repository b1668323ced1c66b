/*
 * Sends a delete request for a lost driving licence order, identified by order number and user
 * name, and announces success over RxBus. setOrderNo and setUserName should be called before the
 * body is built. parserResult yields an OnlySuccessModle only for replies that isSuccess accepts.
 * handlerResult posts that model under the key matching the type given to the constructor.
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
 * 遗失驾驶证
 */
public class DriverLossDeleteNetTask extends BaseNetTask<OnlySuccessModle> {

    /**
     * There is one key for each handled type value, 1, 2 and 3.
     */
    public static final String BUS_KEY_DRIVER_LOSS_DELETE_SUCCESS_ONE = "DriverLossDeleteNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_LOSS_DELETE_SUCCESS_TWO = "DriverLossDeleteNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_LOSS_DELETE_SUCCESS_THREE = "DriverLossDeleteNetTask_SuccessThree";

    private String orderNo;

    private String userName;

    /**
     * Chooses which of the three keys handlerResult posts to; a value outside 1 to 3 posts
     * nothing.
     */
    private int type;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public DriverLossDeleteNetTask(Context context,int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String str = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // A field left unset is null, and JSONObject.put with a null value removes the key, so
            // it is left out of the body.
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            str = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return str;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.loss.delete";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq",result);
        OnlySuccessModle onlySuccessModle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A reply that isSuccess rejects, or text that is not valid JSON, leaves the result
            // null.
            if (isSuccess(jsonObject)){
                Gson gson = new Gson();
                onlySuccessModle = gson.fromJson(result,OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return onlySuccessModle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // A null result posts nothing, so subscribers see only accepted replies.
        if(onlySuccessModle != null){
            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_LOSS_DELETE_SUCCESS_ONE, onlySuccessModle);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_LOSS_DELETE_SUCCESS_TWO, onlySuccessModle);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_LOSS_DELETE_SUCCESS_THREE, onlySuccessModle);
            }
        }
    }
}
