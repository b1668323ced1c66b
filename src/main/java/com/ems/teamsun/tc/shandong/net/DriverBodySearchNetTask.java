/*
 * Fetches the details of one driver order by order number and user name through the method
 * sdgv.cgs.driver.delay.body.detail. A successful reply is read into an OrderSearchModel with
 * Gson. The constructor's type, from 1 to 7, picks which of seven RxBus keys handlerResult posts
 * to, so each caller can listen on its own key.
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

public class DriverBodySearchNetTask extends BaseNetTask<OrderSearchModel> {
    /**
     * Keys ONE to SEVEN correspond to type values 1 to 7 in handlerResult.
     */
    public static final String BUS_KEY_DRIVER_BODY_SEARCH_SUCCESS_ONE = "DriverBodySearchNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_BODY_SEARCH_SUCCESS_TWO = "DriverBodySearchNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_BODY_SEARCH_SUCCESS_THREE = "DriverBodySearchNetTask_SuccessThree";
    public static final String BUS_KEY_DRIVER_BODY_SEARCH_SUCCESS_FOUR = "DriverBodySearchNetTask_SuccessFour";
    public static final String BUS_KEY_DRIVER_BODY_SEARCH_SUCCESS_FIVE = "DriverBodySearchNetTask_SuccessFive";
    public static final String BUS_KEY_DRIVER_BODY_SEARCH_SUCCESS_SIX = "DriverBodySearchNetTask_SuccessSix";
    public static final String BUS_KEY_DRIVER_BODY_SEARCH_SUCCESS_SEVEN = "DriverBodySearchNetTask_SuccessSeven";
    private String orderNo;
    private String userName;
    /**
     * Any value outside 1 to 7 means no event is posted.
     */
    private int type;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public DriverBodySearchNetTask(final Context context, int type) {
        super(context);
        this.type = type;
    }


    /**
     * The body is just orderNo and userName; on a JSONException the error is logged and null is
     * returned.
     */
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
        return "sdgv.cgs.driver.delay.body.detail";
    }

    /**
     * Logs the raw reply, then returns the Gson model only when the reply is valid JSON and
     * isSuccess accepts it, and null otherwise.
     */
    @NonNull
    @Override
    public OrderSearchModel parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        OrderSearchModel bean = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gsonBuilder = new Gson();
                bean = gsonBuilder.fromJson(result, OrderSearchModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OrderSearchModel entity) {

        // Nothing is posted for a null entity. With a non-null model, e.g. type 4 posts to
        // BUS_KEY_DRIVER_BODY_SEARCH_SUCCESS_FOUR and type 7 to
        // BUS_KEY_DRIVER_BODY_SEARCH_SUCCESS_SEVEN.
        if (entity != null) {
            if (type == 1)
                RxBus.get().post(BUS_KEY_DRIVER_BODY_SEARCH_SUCCESS_ONE, entity);
            else if (type == 2)
                RxBus.get().post(BUS_KEY_DRIVER_BODY_SEARCH_SUCCESS_TWO, entity);
            else if (type == 3)
                RxBus.get().post(BUS_KEY_DRIVER_BODY_SEARCH_SUCCESS_THREE, entity);
            else if (type == 4)
                RxBus.get().post(BUS_KEY_DRIVER_BODY_SEARCH_SUCCESS_FOUR, entity);
            else if (type == 5)
                RxBus.get().post(BUS_KEY_DRIVER_BODY_SEARCH_SUCCESS_FIVE, entity);
            else if (type == 6)
                RxBus.get().post(BUS_KEY_DRIVER_BODY_SEARCH_SUCCESS_SIX, entity);
            else if (type == 7)
                RxBus.get().post(BUS_KEY_DRIVER_BODY_SEARCH_SUCCESS_SEVEN, entity);

        }
    }


}
