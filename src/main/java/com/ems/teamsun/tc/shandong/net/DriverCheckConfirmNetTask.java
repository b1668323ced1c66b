/*
 * Confirms receipt of a driver check order by sending the order number and user name to
 * sdgv.cgs.driver.delay.check.receipt. The type given at construction picks which of three success
 * tags and three error tags on RxBus is used, so separate subscribers can tell their calls apart.
 * A reply that passes isSuccess becomes an OnlySuccessModle posted on the matching success tag.
 * Errors reach handlerErr, which posts the message on the matching error tag.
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

public class DriverCheckConfirmNetTask extends BaseNetTask<OnlySuccessModle> {
    private String orderNo;
    private String userName;
    /**
     * Only 1, 2 and 3 are handled; with any other value handlerResult and handlerErr post nothing.
     */
    private int type;
    /**
     * The success tags carry an OnlySuccessModle, while the three error tags below carry the error
     * message String.
     */
    public static final String BUS_KEY_DRIVER_CHECK_CONFIRM_SUCCESS_ONE = "DriverCheckConfirmNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_CHECK_CONFIRM_SUCCESS_TWO = "DriverCheckConfirmNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_CHECK_CONFIRM_SUCCESS_THREE = "DriverCheckConfirmNetTask_SuccessThree";
    public static final String BUS_KEY_DRIVER_CHECK_CONFIRM_ERROR_ONE ="DriverCheckConfirmNetTask_ErroOne";
    public static final String BUS_KEY_DRIVER_CHECK_CONFIRM_ERROR_TWO ="DriverCheckConfirmNetTask_ErrorTwo";
    public static final String BUS_KEY_DRIVER_CHECK_CONFIRM_ERROR_THREE ="DriverCheckConfirmNetTask_ErrorThree";

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * The type stays fixed for the life of the task; setOrderNo and setUserName must be called
     * before the body is built.
     */
    public DriverCheckConfirmNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        JSONObject jsonObject;
        String s = null;
        try {
            jsonObject = new JSONObject();
            // Unset fields are null, and put drops them from the JSON instead of sending them.
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            s = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString() );
        }

        return s;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.delay.check.receipt";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq",result);
        OnlySuccessModle onlySuccessModle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Returns null when isSuccess rejects the reply or when the text cannot be parsed as
            // JSON.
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
    public void handlerResult(@NonNull Context context, OnlySuccessModle response) {
        // Example: a task built with type 2 that gets a successful reply posts on
        // BUS_KEY_DRIVER_CHECK_CONFIRM_SUCCESS_TWO.
        if (response!=null){
            if (type ==1){
                RxBus.get().post(BUS_KEY_DRIVER_CHECK_CONFIRM_SUCCESS_ONE,response);
            }else if (type ==2){
                RxBus.get().post(BUS_KEY_DRIVER_CHECK_CONFIRM_SUCCESS_TWO,response);
            }else if (type ==3){
                RxBus.get().post(BUS_KEY_DRIVER_CHECK_CONFIRM_SUCCESS_THREE,response);
            }

        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // Base error handling runs first, and only then is the message posted on the error tag
        // that matches type.
        super.handlerErr(errCode, errMsg);
        if (type ==1 ){
            RxBus.get().post(BUS_KEY_DRIVER_CHECK_CONFIRM_ERROR_ONE,errMsg);
        }else if (type ==2 ){
            RxBus.get().post(BUS_KEY_DRIVER_CHECK_CONFIRM_ERROR_TWO,errMsg);
        }else if (type ==3 ){
            RxBus.get().post(BUS_KEY_DRIVER_CHECK_CONFIRM_ERROR_THREE,errMsg);
        }
    }
}
