/*
 * Deletes a damage-compensation application by order number and user name and announces success on
 * RxBus. The type given to the constructor, 1 to 3, chooses the bus key, so each subscriber
 * receives only results from tasks built with its type. setBody reads the fields set through the
 * setters. parserResult returns a model only for replies that isSuccess accepts.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 损坏赔偿申请删除
 */

public class DriverDamageDeleteNetTask extends BaseNetTask<OnlySuccessModle> {
    public static final String BUS_KEY_DRIVER_DAMAGE_DELETE_SUCCESS_ONE="DriverDamageDeleteNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_DAMAGE_DELETE_SUCCESS_TWO="DriverDamageDeleteNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_DAMAGE_DELETE_SUCCESS_THREE="DriverDamageDeleteNetTask_SuccessThree";

    private String orderNo;
    private String userName;
    /**
     * Fixed at construction; any value other than 1, 2 or 3 makes handlerResult post nothing.
     */
    private int type;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public DriverDamageDeleteNetTask(Context context,int type) {
        super(context);
        this.type=type;
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        // Stays null if building the JSON throws; unset fields are left out of the object.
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
        return "sdgv.cgs.driver.damage.delete";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {

        LogUtils.i("qqq",result);

        // Null when the reply is not JSON or isSuccess fails; handlerResult then posts nothing.
        OnlySuccessModle modle = null;


        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();

                modle= gson.fromJson(result, OnlySuccessModle.class);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return modle;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {

        if (modle != null){

            // For example, a task built with type 2 posts on DriverDamageDeleteNetTask_SuccessTwo.
            // There is no fallback key.
            if(type==1){
                RxBus.get().post(BUS_KEY_DRIVER_DAMAGE_DELETE_SUCCESS_ONE,modle);
            }else if(type==2){
                RxBus.get().post(BUS_KEY_DRIVER_DAMAGE_DELETE_SUCCESS_TWO,modle);
            }else if(type==3){
                RxBus.get().post(BUS_KEY_DRIVER_DAMAGE_DELETE_SUCCESS_THREE,modle);
            }

        }
    }
}
