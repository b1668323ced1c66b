/*
 * Fetches driver-information details for an order from the remote method
 * sdgv.cgs.driver.info.detail. The body carries only the order number and user name. A reply
 * accepted by isSuccess is mapped with Gson onto OrderSearchModel. The type passed to the
 * constructor chooses which of seven RxBus tags handlerResult posts to, so subscribers on
 * different tags receive only results from tasks built with their type.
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

public class DriverInfoSearchNetTask extends BaseNetTask<OrderSearchModel> {

    /**
     * One tag for each type value from 1 to 7; handlerResult picks the tag whose suffix matches
     * the type.
     */
    public static final String BUS_KEY_DRIVER_INFO_SEARCH_SUCCESS_ONE = "DriverInfoSearchNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_INFO_SEARCH_SUCCESS_TWO = "DriverInfoSearchNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_INFO_SEARCH_SUCCESS_THREE = "DriverInfoSearchNetTask_SuccessThree";
    public static final String BUS_KEY_DRIVER_INFO_SEARCH_SUCCESS_FOUR = "DriverInfoSearchNetTask_SuccessFour";
    public static final String BUS_KEY_DRIVER_INFO_SEARCH_SUCCESS_FIVE = "DriverInfoSearchNetTask_SuccessFive";
    public static final String BUS_KEY_DRIVER_INFO_SEARCH_SUCCESS_SIX = "DriverInfoSearchNetTask_SuccessSix";
    public static final String BUS_KEY_DRIVER_INFO_SEARCH_SUCCESS_SEVEN = "DriverInfoSearchNetTask_SuccessSeven";

    private String orderNo;

    private String userName;

    /**
     * Fixed at construction. Values 1 to 7 select a tag; any other value means a result is never
     * posted.
     */
    private  int type;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public DriverInfoSearchNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }


    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        // Stays null if building the JSON throws, and setBody then returns that null.
        String jsonString = null;
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);

            jsonString = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }


        return jsonString;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.info.detail";
    }

    @Override
    @NonNull
    public OrderSearchModel parserResult(@NonNull Context context, String result) {
        // Logs every raw reply under the tag "qqq" before parsing.
        LogUtils.i("qqq", result);
        // Null when the reply is not valid JSON or isSuccess rejects it.
        OrderSearchModel modle = null;
        JSONObject json = null;
        try {
            json = new JSONObject(result);
            if (isSuccess(json)) {
                Gson gson = new Gson();
                modle = gson.fromJson(result, OrderSearchModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OrderSearchModel o) {
        // A null model posts nothing. Example: a task built with type 3 that gets an accepted
        // reply posts it under BUS_KEY_DRIVER_INFO_SEARCH_SUCCESS_THREE; with type 8 nothing is
        // posted.
        if (o != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_INFO_SEARCH_SUCCESS_ONE, o);
            }else  if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_INFO_SEARCH_SUCCESS_TWO, o);
            }else  if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_INFO_SEARCH_SUCCESS_THREE, o);
            }else  if (type == 4) {
                RxBus.get().post(BUS_KEY_DRIVER_INFO_SEARCH_SUCCESS_FOUR, o);
            }else  if (type == 5) {
                RxBus.get().post(BUS_KEY_DRIVER_INFO_SEARCH_SUCCESS_FIVE, o);
            }else  if (type == 6) {
                RxBus.get().post(BUS_KEY_DRIVER_INFO_SEARCH_SUCCESS_SIX, o);
            }else  if (type == 7) {
                RxBus.get().post(BUS_KEY_DRIVER_INFO_SEARCH_SUCCESS_SEVEN, o);
            }
        }
    }

}
