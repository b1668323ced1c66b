/*
 * Requests the order list for a user and status, and posts a successful result under
 * BUS_KEY_TUI_SUCCESS. setBody sends {"userName":...,"status":...}, parserResult maps the reply
 * into MyOrder only when isSuccess accepts it, and handlerResult skips null results. It calls the
 * same remote method with the same body shape as OrderWaitPayNetTask; the two differ only in their
 * bus keys and error handling.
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

public class OrderTuiNetTask extends BaseNetTask<MyOrder> {
    private String userName;
    /**
     * Sent as given; the caller's value decides which order status the list is filtered by.
     */
    private String status;

    public static final String BUS_KEY_TUI_SUCCESS = "OrderTuiNetTask_GetSuccess";

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public OrderTuiNetTask(Context context) {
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
        MyOrder myOrder = null;
        try {
            // Non-JSON replies and replies rejected by isSuccess both give null, which
            // handlerResult then ignores.
            JSONObject jsonObject = new JSONObject(result);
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
            RxBus.get().post(BUS_KEY_TUI_SUCCESS, myOrder);
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        super.handlerErr(errCode, errMsg);
    }
}
