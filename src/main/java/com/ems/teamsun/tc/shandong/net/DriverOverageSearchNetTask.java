/*
 * Looks up the detail of one overage order for a driver. It sends orderNo and userName under the
 * method name sdgv.cgs.driver.overage.detail and turns an accepted reply into an OrderSearchModel
 * with Gson. That model is then posted on RxBus. The type passed to the constructor picks which of
 * the seven success keys is used, so several screens can run the same lookup and each listen only
 * to its own key. Both setters must be called before the body is built, since setBody reads the
 * fields at that moment.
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
 * 订单详情查询
 * <p/>
 * 暴露返回的BUS_KEY
 */
public class DriverOverageSearchNetTask extends BaseNetTask<OrderSearchModel> {
    private String orderNo;
    private String userName;
    /**
     * Chooses the RxBus key in handlerResult: 1 to 7 map to ONE to SEVEN. Any other value, such as
     * 0 or 8, posts nothing.
     */
    private int type = 0;


    /**
     * 用户编号
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 单号
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public static final String BUS_KEY_DRIVER_OVERAGE_SEARCH_SUCCESS_ONE = "DriverOverageSearchNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_OVERAGE_SEARCH_SUCCESS_TWO = "DriverOverageSearchNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_OVERAGE_SEARCH_SUCCESS_THREE = "DriverOverageSearchNetTask_SuccessThree";
    public static final String BUS_KEY_DRIVER_OVERAGE_SEARCH_SUCCESS_FOUR = "DriverOverageSearchNetTask_SuccessFour";
    public static final String BUS_KEY_DRIVER_OVERAGE_SEARCH_SUCCESS_FIVE = "DriverOverageSearchNetTask_SuccessFive";
    public static final String BUS_KEY_DRIVER_OVERAGE_SEARCH_SUCCESS_SIX = "DriverOverageSearchNetTask_SuccessSix";
    public static final String BUS_KEY_DRIVER_OVERAGE_SEARCH_SUCCESS_SEVEN = "DriverOverageSearchNetTask_SuccessSeven";

    /**
     * @param type 决定返回的BUS_KEY
     */
    public DriverOverageSearchNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;

        try {
            JSONObject jsonObject = new JSONObject();
            // With the Android JSONObject, putting a null value removes the key. An unset orderNo
            // or userName is therefore left out of the body rather than sent as null.
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            body = jsonObject.toString();
        } catch (JSONException e) {
            // On a JSONException the error is logged and null is returned as the body.
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.overage.detail";
    }

    @NonNull
    @Override
    public OrderSearchModel parserResult(@NonNull Context context, String result) {
        OrderSearchModel modle = null;
        LogUtils.i("qqq", result);
        try {
            JSONObject jsonObject = new JSONObject(result);

            // Gson only runs when isSuccess accepts the reply. Otherwise, or when the text is not
            // valid JSON, null is returned.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                modle = gson.fromJson(result, OrderSearchModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return modle;
    }

    @Override
    public void handlerResult(@NonNull Context context, OrderSearchModel model) {
        // A null model posts nothing on any key. With type 3, for example, a non-null model goes
        // only to the SuccessThree key.
        if (model != null) {

            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_SEARCH_SUCCESS_ONE, model);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_SEARCH_SUCCESS_TWO, model);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_SEARCH_SUCCESS_THREE, model);
            } else if (type == 4) {
                RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_SEARCH_SUCCESS_FOUR, model);
            } else if (type == 5) {
                RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_SEARCH_SUCCESS_FIVE, model);
            } else if (type == 6) {
                RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_SEARCH_SUCCESS_SIX, model);
            } else if (type == 7) {
                RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_SEARCH_SUCCESS_SEVEN, model);
            }
        }
    }

}
