/*
 * Sends an order receipt-confirmation request carrying an order number and user name, and reports
 * the outcome over RxBus. setOrderNo and setUserName must be called before setBody runs, because
 * setBody reads both fields at that moment. parserResult turns a successful reply into an
 * OnlySuccessModle with Gson. handlerResult and handlerErr then pick a success or error event key
 * from the type given to the constructor.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认收货的订单模块 网络任务
 */

public class OrderConfirmNetTask extends BaseNetTask<OnlySuccessModle> {

    private String orderNo;
    private String userName;
    private int type;//区分调用方，决定发送哪一组事件：1、2、其它

    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    public void setUserName(String userName) { this.userName = userName; }

    /**
     * Keys come in success/error pairs, one pair per type value. Subscribers must listen on the
     * pair that matches the type the task was built with.
     */
    public static final String BUS_KEY_CONFIRM_SUCCESS_ONE = "OrderConfirmNetTask_ConfirmSuccessOne";
    public static final String BUS_KEY_CONFIRM_ERROR_ONE = "OrderConfirmNetTask_ConfirmError1";

    public static final String BUS_KEY_CONFIRM_SUCCESS_TWO = "OrderConfirmNetTask_ConfirmSuccessTwo";
    public static final String BUS_KEY_CONFIRM_ERROR_TWO = "OrderConfirmNetTask_ConfirmError2";

    public static final String BUS_KEY_CONFIRM_SUCCESS_THREE = "OrderConfirmNetTask_ConfirmSuccessThree";
    public static final String BUS_KEY_CONFIRM_ERROR_THREE = "OrderConfirmNetTask_ConfirmError3";

    /**
     * type has no setter, so it is fixed here and every event from this instance goes to the same
     * key pair.
     */
    public OrderConfirmNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context ctx) {
        // Stays null if building the JSON throws; the exception is logged and null is returned.
        String body = null;

        try {
            JSONObject json = new JSONObject();
            json.put("orderNo", orderNo);
            json.put("userName", userName);

            body = json.toString();

        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context ctx) {
        return "sdgv.cgs.qualifymark.confirm.receipt";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context ctx, String result) {

        // Returned as null when the reply fails isSuccess or is not valid JSON.
        OnlySuccessModle confirm = null;
        try {
            JSONObject json = new JSONObject(result);
            if(isSuccess(json)){

                Gson gson = new Gson();
                // Gson maps the whole reply text onto the model, not a nested node.
                confirm= gson.fromJson(result,OnlySuccessModle.class);

            }
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        return confirm;
    }

    @Override
    public void handlerResult(@NonNull Context ctx, OnlySuccessModle confirm) {

        // Types 1 and 2 get their own keys. Any other value, such as 0 or 5, falls to the THREE
        // key.
        if (type == 1) {
            RxBus.get().post(BUS_KEY_CONFIRM_SUCCESS_ONE, confirm);
        } else if(type == 2){
            RxBus.get().post(BUS_KEY_CONFIRM_SUCCESS_TWO, confirm);
        } else {
            RxBus.get().post(BUS_KEY_CONFIRM_SUCCESS_THREE, confirm);
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The base error handling runs before any event is posted.
        super.handlerErr(errCode, errMsg);
        // Unlike handlerResult, only type 3 reaches the THREE key here. Any other value, such as
        // 5, posts no error event.
        if (type == 1) {
            RxBus.get().post(BUS_KEY_CONFIRM_ERROR_ONE, errMsg);
        } else if(type == 2){
            RxBus.get().post(BUS_KEY_CONFIRM_ERROR_TWO, errMsg);
        } else if(type == 3){
            RxBus.get().post(BUS_KEY_CONFIRM_ERROR_THREE, errMsg);
        }
    }
}
