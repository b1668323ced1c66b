/*
 * Fetches the detail of one lost driving licence order by order number and user name, and delivers
 * the parsed OrderSearchModel over RxBus. setOrderNo and setUserName should be called before the
 * body is built. parserResult returns null unless isSuccess accepts the reply. The type given to
 * the constructor then routes a non-null result to one of seven keys.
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
 * 遗失驾驶证查询
 */
public class DriverLossSearchNetTask extends BaseNetTask<OrderSearchModel> {

    /**
     * There are seven keys, one for each type value from 1 to 7.
     */
    public static final String BUS_KEY_DRIVER_LOSS_SEARCH_SUCCESS_ONE = "DriverLossSearchNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_LOSS_SEARCH_SUCCESS_TWO = "DriverLossSearchNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_LOSS_SEARCH_SUCCESS_THREE = "DriverLossSearchNetTask_SuccessThree";
    public static final String BUS_KEY_DRIVER_LOSS_SEARCH_SUCCESS_FOUR = "DriverLossSearchNetTask_SuccessFour";
    public static final String BUS_KEY_DRIVER_LOSS_SEARCH_SUCCESS_FIVE = "DriverLossSearchNetTask_SuccessFive";
    public static final String BUS_KEY_DRIVER_LOSS_SEARCH_SUCCESS_SIX = "DriverLossSearchNetTask_SuccessSix";
    public static final String BUS_KEY_DRIVER_LOSS_SEARCH_SUCCESS_SEVEN = "DriverLossSearchNetTask_SuccessSeven";

    private String orderNo;

    private String userName;

    /**
     * Routes the result in handlerResult. For example, type 4 posts on
     * BUS_KEY_DRIVER_LOSS_SEARCH_SUCCESS_FOUR, while 0 or 8 posts nothing.
     */
    private int type;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public DriverLossSearchNetTask(Context context,int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String str = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // A null orderNo or userName removes that key from the body.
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
        return "sdgv.cgs.driver.loss.detail";
    }

    @NonNull
    @Override
    public OrderSearchModel parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq",result);
        OrderSearchModel orderSearchModel = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Invalid JSON or a rejected reply leaves the model null.
            if (isSuccess(jsonObject)){
                Gson gson = new Gson();
                orderSearchModel = gson.fromJson(result,OrderSearchModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderSearchModel;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OrderSearchModel orderSearchModel) {
        // A null model, from a failed or rejected reply, is never posted.
        if(orderSearchModel != null){
            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_LOSS_SEARCH_SUCCESS_ONE, orderSearchModel);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_LOSS_SEARCH_SUCCESS_TWO, orderSearchModel);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_LOSS_SEARCH_SUCCESS_THREE, orderSearchModel);
            } else if (type == 4) {
                RxBus.get().post(BUS_KEY_DRIVER_LOSS_SEARCH_SUCCESS_FOUR, orderSearchModel);
            } else if (type == 5) {
                RxBus.get().post(BUS_KEY_DRIVER_LOSS_SEARCH_SUCCESS_FIVE, orderSearchModel);
            } else if (type == 6) {
                RxBus.get().post(BUS_KEY_DRIVER_LOSS_SEARCH_SUCCESS_SIX, orderSearchModel);
            } else if (type == 7) {
                RxBus.get().post(BUS_KEY_DRIVER_LOSS_SEARCH_SUCCESS_SEVEN, orderSearchModel);
            }
        }

    }
}
