/*
 * Fetches the detail of a driver roll-in order by order number and user name. setBody packs those
 * two fields as JSON for the method named in setMethod. parserResult maps a successful reply onto
 * OrderSearchModel with Gson, and handlerResult posts that model on RxBus under one of seven keys
 * chosen by the type given to the constructor. The setters must run before setBody reads the
 * fields.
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

public class DriverRollinSearchNetTask extends BaseNetTask<OrderSearchModel> {


    /**
     * handlerResult pairs these keys with type by suffix, ONE for type 1 through SEVEN for type 7,
     * so a subscriber must listen on the key that matches the type its task was built with.
     */
    public static final String BUS_KEY_DRIVER_ROLLIN_SEARCH_SUCCESS_ONE = "DriverRollinSearchNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_ROLLIN_SEARCH_SUCCESS_TWO = "DriverRollinSearchNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_ROLLIN_SEARCH_SUCCESS_THREE = "DriverRollinSearchNetTask_SuccessThree";
    public static final String BUS_KEY_DRIVER_ROLLIN_SEARCH_SUCCESS_FOUR = "DriverRollinSearchNetTask_SuccessFour";
    public static final String BUS_KEY_DRIVER_ROLLIN_SEARCH_SUCCESS_FIVE = "DriverRollinSearchNetTask_SuccessFive";
    public static final String BUS_KEY_DRIVER_ROLLIN_SEARCH_SUCCESS_SIX = "DriverRollinSearchNetTask_SuccessSix";
    public static final String BUS_KEY_DRIVER_ROLLIN_SEARCH_SUCCESS_SEVEN = "DriverRollinSearchNetTask_SuccessSeven";

    private String orderNo;
    private String userName;


    /**
     * Fixed at construction; a value outside 1 to 7 means a parsed result is dropped without any
     * post.
     */
    private int type;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public DriverRollinSearchNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        // An unset field is left out of the body, because org.json removes a key put with a null
        // value; a JSONException is logged and the method returns null.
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
        return "sdgv.cgs.driver.rollin.detail";
    }

    @NonNull
    @Override
    public OrderSearchModel parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        // Remains null when the reply is not valid JSON or isSuccess rejects it; otherwise Gson
        // maps the whole reply text, not a nested part, onto the model.
        OrderSearchModel modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                modle = gson.fromJson(result, OrderSearchModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle != null ? modle : null;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OrderSearchModel model) {

        if (model != null) {

            // For example, a non-null model on a task built with type 3 is posted only under
            // BUS_KEY_DRIVER_ROLLIN_SEARCH_SUCCESS_THREE.
            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_ROLLIN_SEARCH_SUCCESS_ONE, model);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_ROLLIN_SEARCH_SUCCESS_TWO, model);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_ROLLIN_SEARCH_SUCCESS_THREE, model);
            } else if (type == 4) {
                RxBus.get().post(BUS_KEY_DRIVER_ROLLIN_SEARCH_SUCCESS_FOUR, model);
            } else if (type == 5) {
                RxBus.get().post(BUS_KEY_DRIVER_ROLLIN_SEARCH_SUCCESS_FIVE, model);
            } else if (type == 6) {
                RxBus.get().post(BUS_KEY_DRIVER_ROLLIN_SEARCH_SUCCESS_SIX, model);
            } else if (type == 7) {
                RxBus.get().post(BUS_KEY_DRIVER_ROLLIN_SEARCH_SUCCESS_SEVEN, model);
            }
        }

    }


}
