/*
 * Fetches the detail of one order by order number and user name and delivers the parsed
 * OrderSearchModel on RxBus. The type passed to the constructor selects which of seven bus keys
 * receives the result, so each subscriber gets only results from tasks built with its matching
 * type. setBody builds the request from the fields set through the setters, and parserResult keeps
 * only replies that isSuccess accepts. handlerResult routes a non-null model by type.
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
 * 根据工单识别码来查看工单详情的查询操作
 */

public class DriverCheckSearchNetTask extends BaseNetTask<OrderSearchModel> {
    private String orderNo;
    private String userName;
    /**
     * Fixed at construction; only the values 1 to 7 lead to a post in handlerResult.
     */
    private int type;

    /**
     * Key N receives results from tasks built with type N; for example, type 3 posts on the
     * SUCCESS_THREE key.
     */
    public static final String BUS_KEY_DRIVER_CHECK_SEARCH_SUCCESS_ONE="DriverCheckSearchNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_CHECK_SEARCH_SUCCESS_TWO="DriverCheckSearchNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_CHECK_SEARCH_SUCCESS_THREE="DriverCheckSearchNetTask_SuccessThree";
    public static final String BUS_KEY_DRIVER_CHECK_SEARCH_SUCCESS_FOUR="DriverCheckSearchNetTask_SuccessFour";
    public static final String BUS_KEY_DRIVER_CHECK_SEARCH_SUCCESS_FIVE="DriverCheckSearchNetTask_SuccessFive";
    public static final String BUS_KEY_DRIVER_CHECK_SEARCH_SUCCESS_SIX="DriverCheckSearchNetTask_SuccessSix";
    public static final String BUS_KEY_DRIVER_CHECK_SEARCH_SUCCESS_SEVEN="DriverCheckSearchNetTask_SuccessSeven";

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public DriverCheckSearchNetTask(Context context,int type) {
        super(context);
        this.type = type;
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        // Left null if building the JSON throws, and the error is only logged. A null orderNo or
        // userName is omitted from the object rather than sent as a JSON null.
        String body = null;
        try {
            JSONObject jsonObject= new JSONObject();
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            body=jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: "+e.toString() );
        }


        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.delay.check.detail";
    }

    @Override
    @NonNull
    public OrderSearchModel parserResult(@NonNull Context context, String result) {

        LogUtils.i("qqq",result);
        // Stays null when the reply cannot be parsed as JSON or isSuccess rejects it;
        // handlerResult then posts nothing.
        OrderSearchModel modle = null;


        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();

                modle= gson.fromJson(result, OrderSearchModel.class);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return modle;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OrderSearchModel model) {

        // A type outside 1 to 7 matches no branch, so the model is dropped without any post.
        if (model != null){
            if (type==1){
                RxBus.get().post(BUS_KEY_DRIVER_CHECK_SEARCH_SUCCESS_ONE,model);
            }else if(type==2){
                RxBus.get().post(BUS_KEY_DRIVER_CHECK_SEARCH_SUCCESS_TWO,model);
            }else if(type==3){
                RxBus.get().post(BUS_KEY_DRIVER_CHECK_SEARCH_SUCCESS_THREE,model);
            }else if(type==4){
                RxBus.get().post(BUS_KEY_DRIVER_CHECK_SEARCH_SUCCESS_FOUR,model);
            }else if(type==5){
                RxBus.get().post(BUS_KEY_DRIVER_CHECK_SEARCH_SUCCESS_FIVE,model);
            }else if(type==6){
                RxBus.get().post(BUS_KEY_DRIVER_CHECK_SEARCH_SUCCESS_SIX,model);
            }else if(type==7){
                RxBus.get().post(BUS_KEY_DRIVER_CHECK_SEARCH_SUCCESS_SEVEN,model);
            }
        }
    }
}
