/*
 * Fetches a user's orders filtered by status and posts the Gson-parsed MyOrder over RxBus. It
 * sends the same request and parses it the same way as OrderListNetTask, but posts under its own
 * keys. It also posts an error event carrying errMsg when the request fails. userName and status
 * must be set before setBody runs.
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

public class OrderGetNetTask extends BaseNetTask<MyOrder> {
    private String userName;
    private String status;

    public void setUserName(String userName) {
        this.userName = userName;
    }
    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * The success event carries a MyOrder; the error event carries the error message string.
     */
    public static final String BUS_KEY_GET_SUCCESS = "OrderGetNetTask_GetSuccess";
    public static final String BUS_KEY_GET_ERROR = "OrderGetNetTask_GetError";

    public OrderGetNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context ctx) {
        // Null if building the JSON throws; the exception is logged.
        String body = null;

        try {
            JSONObject json = new JSONObject();
            json.put("userName",userName);
            json.put("status",status);
            body = json.toString();

        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        // Logs the body, which is null if building failed.
        LogUtils.i("11111",body);
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context ctx) {
        return "sdgv.cgs.qualifymark.order.list";
    }

    @NonNull
    @Override
    public MyOrder parserResult(@NonNull Context ctx, String result) {
        // Null when isSuccess fails or the reply is not valid JSON.
        MyOrder  myOrder = null;
        try {
            JSONObject jsonObject=new JSONObject(result);
            if(isSuccess(jsonObject)){
                Gson gson=new Gson();
                myOrder=gson.fromJson(result, MyOrder.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return myOrder;
    }

    @Override
    public void handlerResult(@NonNull Context ctx, MyOrder myOrder) {
        // A null result posts nothing, so subscribers see neither a success nor an error event for
        // it.
        if (myOrder != null) {
            RxBus.get().post(BUS_KEY_GET_SUCCESS, myOrder);
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        super.handlerErr(errCode, errMsg);
        // Posted after the base handling, with errMsg as the payload.
        RxBus.get().post(BUS_KEY_GET_ERROR, errMsg);
    }
}
