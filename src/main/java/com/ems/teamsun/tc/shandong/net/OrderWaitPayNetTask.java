/*
 * Fetches a user's order list filtered by status and reports both outcomes on RxBus. A parsed
 * MyOrder goes out under BUS_KEY_WAIT_PAY_SUCCESS, and an error message under
 * BUS_KEY_WAIT_PAY_ERROR. setBody builds {"userName":...,"status":...}, parserResult yields a
 * MyOrder only when isSuccess accepts the reply, and handlerResult posts only non-null results.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.MyOrder;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功   能  :  订单列表查询接口
 */

public class OrderWaitPayNetTask extends BaseNetTask<MyOrder> {
    private String userName;
    private String status;

    // posted when the order list is loaded
    public static final String BUS_KEY_WAIT_PAY_SUCCESS = "OrderPayNetTask_GetSuccess";
    // posted with the error message when the request fails
    public static final String BUS_KEY_WAIT_PAY_ERROR = "OrderPayNetTask_GetError";

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public OrderWaitPayNetTask(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userName", userName);
            jsonObject.put("status", status);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        // When setBody hit a JSONException, this logs the null body that is about to be returned.
        LogUtils.i("11111", body);
        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.qualifymark.order.list";
    }

    @Override
    @NonNull
    public MyOrder parserResult(@NonNull Context context, String result) {
        LogUtils.i("zzz", result);
        MyOrder myOrder = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A reply that parses as JSON but fails isSuccess returns null here, and handlerResult
            // then posts nothing.
            if (isSuccess(jsonObject)){
                Gson gson = new Gson();
                myOrder = gson.fromJson(result, MyOrder.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myOrder;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, MyOrder myOrder) {
        if (null != myOrder){
            RxBus.get().post(BUS_KEY_WAIT_PAY_SUCCESS, myOrder);
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The base error handling runs first. The message is then posted as a plain string, so
        // subscribers to the error key learn that the request failed.
        super.handlerErr(errCode, errMsg);
        RxBus.get().post(BUS_KEY_WAIT_PAY_ERROR, errMsg);
    }
}
