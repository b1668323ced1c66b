/*
 * Confirms receipt for a driver delay order and reports both success and error on RxBus, using one
 * of three tag pairs chosen by the type given to the constructor. setBody sends orderNo and
 * userName as JSON. parserResult keeps an OnlySuccessModle only when isSuccess accepts the reply,
 * and handlerResult posts it on the success tag for type. handlerErr first runs the base handling
 * and then posts the error message on the matching error tag.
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

public class DriverDelayConfirmNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * Success tags for types 1, 2 and 3; handlerResult posts the model under the one matching
     * type.
     */
    public static final String BUS_KEY_DRIVER_DELAY_CONFIRM_SUCCESS_ONE ="DriverdelayConfirmNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_DELAY_CONFIRM_SUCCESS_TWO ="DriverdelayConfirmNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_DELAY_CONFIRM_SUCCESS_THREE="DriverdelayConfirmNetTask_SuccessThree";

    /**
     * Error tags for types 3, 2 and 1; handlerErr posts errMsg, a String, under the one matching
     * type. Subscribers on these keys therefore receive text rather than a model.
     */
    public static final String BUS_KEY_DRIVER_DELAY_CONFIRM_ERROR_THREE="DriverdelayConfirmNetTask_ErrorThree";
    public static final String BUS_KEY_DRIVER_DELAY_CONFIRM_ERROR_TWO="DriverdelayConfirmNetTask_ErrorTwo";
    public static final String BUS_KEY_DRIVER_DELAY_CONFIRM_ERROR_ONE="DriverdelayConfirmNetTask_ErroOne";

    /**
     * Set once in the constructor and read by both handlerResult and handlerErr. Any value other
     * than 1, 2 or 3 means neither a success nor an error event is posted.
     */
    private int type;
    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userName;
    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public DriverDelayConfirmNetTask(Context context, int type) {
        super(context);
        this.type=type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String jsonstring=null;
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            jsonstring=jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: "+e.toString());
        }
        return jsonstring;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.delay.receipt";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String s) {
        JSONObject jsonObject;
        OnlySuccessModle query_admin_model=null;
        // Logs the raw reply. The result stays null unless isSuccess accepts it and Gson reads it.
        LogUtils.i("qqq",s);
        try {
            jsonObject=new JSONObject(s);
            boolean success=isSuccess(jsonObject);
            if (success){
                Gson gson=new Gson();
                query_admin_model = gson.fromJson(s,OnlySuccessModle.class);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return query_admin_model;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context,OnlySuccessModle query_admin_model){
        // A null result posts nothing. For example, with type 2 a rejected reply yields no
        // SuccessTwo event.
        if (query_admin_model!=null){
            if (type==1){
                RxBus.get().post(BUS_KEY_DRIVER_DELAY_CONFIRM_SUCCESS_ONE,query_admin_model);
            }else if (type==2){
                RxBus.get().post(BUS_KEY_DRIVER_DELAY_CONFIRM_SUCCESS_TWO,query_admin_model);
            }else if (type==3){
                RxBus.get().post(BUS_KEY_DRIVER_DELAY_CONFIRM_SUCCESS_THREE,query_admin_model);
            }
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The base error handling runs first and the type-specific RxBus event follows it. For
        // example, type 1 posts errMsg under BUS_KEY_DRIVER_DELAY_CONFIRM_ERROR_ONE.
        super.handlerErr(errCode, errMsg);
        if (type==1){
            RxBus.get().post(BUS_KEY_DRIVER_DELAY_CONFIRM_ERROR_ONE,errMsg);
        }else if (type==2){
            RxBus.get().post(BUS_KEY_DRIVER_DELAY_CONFIRM_ERROR_TWO,errMsg);
        }else if (type==3){
            RxBus.get().post(BUS_KEY_DRIVER_DELAY_CONFIRM_ERROR_THREE,errMsg);
        }
    }
}
