/*
 * Queries mail tracking for an order by sending orderNo and orderType, then posts the Gson-parsed
 * OrderMailTrackModel over RxBus. The type passed to the constructor picks one of three success
 * keys, so listeners on different keys receive only results from tasks built with their type. Set
 * orderNo and orderType before setBody runs. Failures go only through the base class handling,
 * because no error key is defined.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.OrderMailTrackModel;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询运单信息
 */

public class OrderMailTrackNetTask extends BaseNetTask<OrderMailTrackModel> {

    private String orderNo;
    private String orderType;
    /**
     * Selects the success key: 1, 2, or anything else. It has no setter, so it is fixed at
     * construction.
     */
    private int type;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public static final String BUS_KEY_MAIL_TRACK_SUCCESS_ONE = "OrderMailTrackNetTask_SuccessOne";
    public static final String BUS_KEY_MAIL_TRACK_SUCCESS_TWO = "OrderMailTrackNetTask_SuccessTwo";
    public static final String BUS_KEY_MAIL_TRACK_SUCCESS_THREE = "OrderMailTrackNetTask_SuccessThree";

    public OrderMailTrackNetTask(Context context, int type) {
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
            json.put("orderType",orderType);

            body = json.toString();

        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context ctx) {
        return "sdgv.cgs.mail.track";
    }

    @NonNull
    @Override
    public OrderMailTrackModel parserResult(@NonNull Context ctx, String result) {
        // Logs the raw reply before parsing.
        LogUtils.i("zz",result);
        OrderMailTrackModel  myOrder_userfuldetails= null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only a reply that passes isSuccess is mapped. Otherwise, or on a JSONException, null
            // is returned.
            if(isSuccess(jsonObject)){
                Gson gson=new Gson();
                myOrder_userfuldetails= gson.fromJson(result, OrderMailTrackModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myOrder_userfuldetails;
    }

    @Override
    public void handlerResult(@NonNull Context ctx, OrderMailTrackModel orderMailTrackModel) {
        // A null model posts nothing under any key.
        if (orderMailTrackModel != null){
            // For example, type 2 posts to BUS_KEY_MAIL_TRACK_SUCCESS_TWO, while 0 and 3 both post
            // to the THREE key.
            if (type == 1){
                RxBus.get().post(BUS_KEY_MAIL_TRACK_SUCCESS_ONE, orderMailTrackModel);
            } else if(type == 2) {
                RxBus.get().post(BUS_KEY_MAIL_TRACK_SUCCESS_TWO, orderMailTrackModel);
            } else {
                RxBus.get().post(BUS_KEY_MAIL_TRACK_SUCCESS_THREE, orderMailTrackModel);
            }
        }
    }
}
