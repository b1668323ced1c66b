/*
 * Requests a user's order list for a given status and posts the parsed MyOrder on
 * BUS_KEY_ORDERLIST_ALL_SUCCESS. The request, method and parsing match OrderGetNetTask. The
 * differences are the event key and that failures post no event here, since handlerErr only passes
 * on to the base class. Set userName and status before setBody runs.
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

public class OrderListNetTask extends BaseNetTask<MyOrder> {
    private String userName;
    private String status;

    public void setUserName(String userName) {
        this.userName = userName;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    public static final String BUS_KEY_ORDERLIST_ALL_SUCCESS = "OrderListNetTask_allSuccess";

    public OrderListNetTask(Context context) {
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
        // Logs under the same tag as OrderGetNetTask, so both tasks' bodies appear together in the
        // log.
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
        // Stays null unless the reply is valid JSON and passes isSuccess; Gson then maps the whole
        // reply.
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
        // Null results are dropped, so a subscriber on this key gets no event for them.
        if (myOrder != null) {
            RxBus.get().post(BUS_KEY_ORDERLIST_ALL_SUCCESS, myOrder);
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // Only delegates to the base class; no error key is defined for this task.
        super.handlerErr(errCode, errMsg);
    }
}
