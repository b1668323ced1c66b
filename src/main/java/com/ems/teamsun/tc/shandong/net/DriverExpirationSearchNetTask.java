/*
 * Requests the detail of a driver-expiration order by order number and user name, parses the reply
 * into an OrderSearchModel and routes it to one of seven RxBus keys. The type passed to the
 * constructor is kept for the life of the task and is read only in handlerResult, where it decides
 * which key is used. Several screens can each listen on their own key while sharing one request
 * method. The body, method name and parsing are the same for every type.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.OrderSearchModel;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverExpirationSearchNetTask extends BaseNetTask<OrderSearchModel> {
    /**
     * There is one key for each type value from 1 to 7; a subscriber must register with the
     * constant that matches the type it created the task with.
     */
    public static final String BUS_KEY_DRIVER_EXPIRATION_SEARCH_SUCCESS_TWO = "DriverExpirationSearchNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_EXPIRATION_SEARCH_SUCCESS_ONE = "DriverExpirationSearchNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_EXPIRATION_SEARCH_SUCCESS_THREE = "DriverExpirationSearchNetTask_SuccessThree";
    public static final String BUS_KEY_DRIVER_EXPIRATION_SEARCH_SUCCESS_FOUR= "DriverExpirationSearchNetTask_SuccessFour";
    public static final String BUS_KEY_DRIVER_EXPIRATION_SEARCH_SUCCESS_FIVE = "DriverExpirationSearchNetTask_SuccessFive";
    public static final String BUS_KEY_DRIVER_EXPIRATION_SEARCH_SUCCESS_SIX= "DriverExpirationSearchNetTask_SuccessSix";
    public static final String BUS_KEY_DRIVER_EXPIRATION_SEARCH_SUCCESS_SEVEN= "DriverExpirationSearchNetTask_SuccessSeven";
    private String userName;
    private String orderNo;
    /**
     * Fixed at construction. Values 1 to 7 select a bus key; any other value means the reply is
     * parsed but never posted.
     */
    private int type;
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public DriverExpirationSearchNetTask(Context context, int type) {
        super(context);
        this.type=type;
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        // Null is returned if building the JSON throws; the error is only logged under TAG.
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

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.expiration.detail";
    }

    @Override
    @NonNull
    public OrderSearchModel parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        OrderSearchModel modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A reply that fails isSuccess, or text that is not JSON, yields null instead of a
            // model.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                // Gson maps the whole reply text, not a nested part of it, onto OrderSearchModel.
                modle = gson.fromJson(result, OrderSearchModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OrderSearchModel model) {
        // A null model is dropped here, so nothing is posted for failed or unparseable replies.
        // For example, type 4 with a parsed model posts to
        // DriverExpirationSearchNetTask_SuccessFour, while type 0 or 8 posts nothing.
        if (model != null) {
            if(type==1){
                RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_SEARCH_SUCCESS_ONE, model);
            }else if(type==2){
                RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_SEARCH_SUCCESS_TWO, model);
            }else if(type==3){
                RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_SEARCH_SUCCESS_THREE, model);
            }else if(type==4){
                RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_SEARCH_SUCCESS_FOUR, model);
            }else if(type==5){
                RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_SEARCH_SUCCESS_FIVE, model);
            }else if(type==6){
                RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_SEARCH_SUCCESS_SIX, model);
            }else if(type==7){
                RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_SEARCH_SUCCESS_SEVEN, model);
            }
        }
    }
}
