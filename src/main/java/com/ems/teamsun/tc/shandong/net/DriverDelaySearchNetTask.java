/*
 * Fetches the detail of one driver-delay order from sdgv.cgs.driver.delay.detail and broadcasts
 * it. The caller sets the order number and user name. setBody serialises them, and parserResult
 * maps an accepted response into an OrderSearchModel. handlerResult posts a non-null model on
 * RxBus under one of seven tags chosen by the constructor's type, so each subscriber receives only
 * results from tasks built with its type.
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

/**
 * 明细查询
 */
public class DriverDelaySearchNetTask extends BaseNetTask<OrderSearchModel> {
    /**
     * Tags one to seven match type values 1 to 7 in handlerResult.
     */
    public static final String BUS_KEY_DRIVER_DELAY_SEARCH_SUCCESS_ONE = "DriverDelaySearchNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_DELAY_SEARCH_SUCCESS_TWO = "DriverDelaySearchNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_DELAY_SEARCH_SUCCESS_THREE = "DriverDelaySearchNetTask_SuccessThree";
    public static final String BUS_KEY_DRIVER_DELAY_SEARCH_SUCCESS_FOUR = "DriverDelaySearchNetTask_SuccessFour";
    public static final String BUS_KEY_DRIVER_DELAY_SEARCH_SUCCESS_FIVE = "DriverDelaySearchNetTask_SuccessFive";
    public static final String BUS_KEY_DRIVER_DELAY_SEARCH_SUCCESS_SIX = "DriverDelaySearchNetTask_SuccessSix";
    public static final String BUS_KEY_DRIVER_DELAY_SEARCH_SUCCESS_SEVEN = "DriverDelaySearchNetTask_SuccessSeven";

    private int type; //selects which bus key is posted on success
    private String orderNo;
    private String userName;  //请求参数

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }


    /**
     * With a type outside 1 to 7, handlerResult posts nothing, even for a successful response.
     */
    public DriverDelaySearchNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * 准备请求参数
     *
     * @param context
     * @return
     */
    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String body = null;
        JSONObject mesData;
        try {
            mesData = new JSONObject();
            // A null orderNo or userName drops that key from the body, since JSONObject.put
            // removes a key mapped to null.
            mesData.put("orderNo", orderNo);
            mesData.put("userName", userName);
            body = mesData.toString();
        } catch (JSONException e) {
            // Only logs; the method then returns null.
            Log.e(TAG, "setBody: " + e.toString());
        }

        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.delay.detail";
    }

    /**
     * 解析请求结果
     *
     * @param context
     * @return
     */
    @Override
    @NonNull
    public OrderSearchModel parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        OrderSearchModel driverOveragePay = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Gson maps the whole raw string, envelope included, not only a data section.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                driverOveragePay = gson.fromJson(result, OrderSearchModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return driverOveragePay;
    }

    /**
     * 处理请求结果
     *
     * @param context
     * @return
     */
    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OrderSearchModel model) {
        // A null model, from invalid or rejected responses, posts nothing.
        if (model != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_DELAY_SEARCH_SUCCESS_ONE, model);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_DELAY_SEARCH_SUCCESS_TWO, model);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_DELAY_SEARCH_SUCCESS_THREE, model);
            } else if (type == 4) {
                RxBus.get().post(BUS_KEY_DRIVER_DELAY_SEARCH_SUCCESS_FOUR, model);
            } else if (type == 5) {
                RxBus.get().post(BUS_KEY_DRIVER_DELAY_SEARCH_SUCCESS_FIVE, model);
            } else if (type == 6) {
                RxBus.get().post(BUS_KEY_DRIVER_DELAY_SEARCH_SUCCESS_SIX, model);
            } else if (type == 7) {
                RxBus.get().post(BUS_KEY_DRIVER_DELAY_SEARCH_SUCCESS_SEVEN, model);
            }

        }
    }
}
