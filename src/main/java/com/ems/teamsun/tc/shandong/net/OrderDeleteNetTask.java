/*
 * Sends an order deletion request built from orderNo and userName. On success it posts the parsed
 * MyOrder_cancel over RxBus, under a key chosen by the type given to the constructor. Both setters
 * must be called before setBody runs, since the body reads the fields then. Only success keys are
 * defined, so failures go through the base class handling alone and post no event from this class.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.MyOrder_cancel;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desction: 取消订单模块网络请求数据
 */

public class OrderDeleteNetTask extends BaseNetTask<MyOrder_cancel> {
    private String orderNo;
    private String userName;
    private int type;//区分调用方，决定发送哪一个事件：1、2、其它
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    /**
     * One key per caller type: ONE for 1, TWO for 2, and THREE for any other value.
     */
    public static final String BUS_KEY_DELETE_SUCCESS_ONE = "OrderDeleteNetTask_DeleteSuccessOne";
    public static final String BUS_KEY_DELETE_SUCCESS_TWO = "OrderDeleteNetTask_DeleteSuccessTwo";
    public static final String BUS_KEY_DELETE_SUCCESS_THREE = "OrderDeleteNetTask_DeleteSuccessThree";

    public OrderDeleteNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context ctx) {
        // Left null if building the JSON throws; the exception is logged.
        String body = null;

        try {
            JSONObject json = new JSONObject();
            json.put("orderNo",orderNo);
            json.put("userName",userName);

            body = json.toString();

        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context ctx) {
        return "sdgv.cgs.qualifymark.delete.nopay";
    }

    @NonNull
    @Override
    public MyOrder_cancel parserResult(@NonNull Context ctx, String result) {
        // Logs the raw reply before it is parsed.
        LogUtils.i("取消订单",result);
        MyOrder_cancel  order_cancel = null;
        try {
            JSONObject jsonObject=new JSONObject(result);
            // A reply that fails isSuccess yields null. A JSONException is printed and also yields
            // null.
            if(isSuccess(jsonObject)){
                Gson gson=new Gson();
                // Gson maps the full reply text onto MyOrder_cancel.
                order_cancel=gson.fromJson(result, MyOrder_cancel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return order_cancel;
    }

    @Override
    public void handlerResult(@NonNull Context ctx, MyOrder_cancel order_cancel) {
        // The value is posted as received, with no null check. For example, type 0 sends it to
        // BUS_KEY_DELETE_SUCCESS_THREE.
        if (type == 1){
            RxBus.get().post(BUS_KEY_DELETE_SUCCESS_ONE, order_cancel);
        } else if(type == 2){
            RxBus.get().post(BUS_KEY_DELETE_SUCCESS_TWO, order_cancel);
        } else {
            RxBus.get().post(BUS_KEY_DELETE_SUCCESS_THREE, order_cancel);
        }
    }
}
