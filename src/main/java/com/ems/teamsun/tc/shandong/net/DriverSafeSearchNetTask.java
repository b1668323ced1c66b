/*
 * Fetches the detail of a driver-safety order by order number and user name, and routes the parsed
 * OrderSearchModel to one of seven RxBus tags. The type given to the constructor decides the tag,
 * so several callers can run the same query and each listen only for its own reply. Order number
 * and user name must be set before the task runs. parserResult yields a model only for a
 * successful reply, and handlerResult posts nothing when the model is null.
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

public class DriverSafeSearchNetTask extends BaseNetTask<OrderSearchModel> {
    /**
     * One tag for each constructor type from 1 to 7; handlerResult picks the tag whose position
     * matches type.
     */
    public static final String BUS_KEY_DRIVER_SAFE_SEARCH_SUCCESS_ONE = "DriverSafeSearchNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_SAFE_SEARCH_SUCCESS_TWO = "DriverSafeSearchNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_SAFE_SEARCH_SUCCESS_THREE = "DriverSafeSearchNetTask_SuccessThree";
    public static final String BUS_KEY_DRIVER_SAFE_SEARCH_SUCCESS_FOUR = "DriverSafeSearchNetTask_SuccessFour";
    public static final String BUS_KEY_DRIVER_SAFE_SEARCH_SUCCESS_FIVE = "DriverSafeSearchNetTask_SuccessFive";
    public static final String BUS_KEY_DRIVER_SAFE_SEARCH_SUCCESS_SIX = "DriverSafeSearchNetTask_SuccessSix";
    public static final String BUS_KEY_DRIVER_SAFE_SEARCH_SUCCESS_SEVEN = "DriverSafeSearchNetTask_SuccessSeven";

    private String orderNo;
    private String userName;
    /**
     * Fixed at construction; only values 1 to 7 lead to a post, and any other value makes
     * handlerResult do nothing.
     */
    private int type;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public DriverSafeSearchNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            // A null orderNo or userName is dropped from the body by put.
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
        return "sdgv.cgs.driver.safe.detail";
    }

    @NonNull
    @Override
    public OrderSearchModel parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        // Stays null for an unparseable or unsuccessful reply.
        OrderSearchModel driverSearchModel = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (this.isSuccess(jsonObject)) {
                Gson gson = new Gson();
                driverSearchModel = gson.fromJson(result, com.ems.teamsun.tc.shandong.model.OrderSearchModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return driverSearchModel;

    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OrderSearchModel model) {

        if (model != null) {
            // For example, a task built with type 3 posts under
            // BUS_KEY_DRIVER_SAFE_SEARCH_SUCCESS_THREE, while one built with 0 or 8 posts nothing.
            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_SAFE_SEARCH_SUCCESS_ONE, model);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_SAFE_SEARCH_SUCCESS_TWO, model);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_SAFE_SEARCH_SUCCESS_THREE, model);
            } else if (type == 4) {
                RxBus.get().post(BUS_KEY_DRIVER_SAFE_SEARCH_SUCCESS_FOUR, model);
            } else if (type == 5) {
                RxBus.get().post(BUS_KEY_DRIVER_SAFE_SEARCH_SUCCESS_FIVE, model);
            } else if (type == 6) {
                RxBus.get().post(BUS_KEY_DRIVER_SAFE_SEARCH_SUCCESS_SIX, model);
            } else if (type == 7) {
                RxBus.get().post(BUS_KEY_DRIVER_SAFE_SEARCH_SUCCESS_SEVEN, model);
            }
        }
    }

}
