/*
 * Confirms receipt of a damage-compensation item for one order and reports both success and
 * failure on RxBus. The constructor's type, 1 to 3, picks the success key that handlerResult uses
 * and the error key that handlerErr uses, so a caller subscribes to the matching pair. The body
 * carries only orderNo and userName from the setters. parserResult keeps a reply only when
 * isSuccess accepts it.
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
 * 损坏赔偿确认领取
 */

public class DriverDamageConfirmNetTask extends BaseNetTask<OnlySuccessModle> {
    private String orderNo;
    private String userName;
    /**
     * Shared by handlerResult and handlerErr. With any value other than 1, 2 or 3, neither method
     * posts to this task's keys.
     */
    private int type;

    /**
     * The success keys receive the OnlySuccessModle, while the error keys below receive only the
     * error message string.
     */
    public static final String BUS_KEY_DRIVER_DAMAGE_CONFIRM_SUCCESS_ONE="DriverDamageConfirmNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_DAMAGE_CONFIRM_SUCCESS_TWO="DriverDamageConfirmNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_DAMAGE_CONFIRM_SUCCESS_THREE="DriverDamageConfirmNetTask_SuccessThree";

    public static final String BUS_KEY_DRIVER_DAMAGE_CONFIRM_ERROR_ONE="DriverDamageConfirmNetTask_ErroOne";
    public static final String BUS_KEY_DRIVER_DAMAGE_CONFIRM_ERROR_TWO="DriverDamageConfirmNetTask_ErrorTwo";
    public static final String BUS_KEY_DRIVER_DAMAGE_CONFIRM_ERROR_THREE="DriverDamageConfirmNetTask_ErrorThree";


    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public DriverDamageConfirmNetTask(Context context,int type) {
        super(context);
        this.type=type;
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        // Left null if building the JSON throws; null fields are omitted rather than written.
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
        return "sdgv.cgs.driver.damage.receipt";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {

        LogUtils.i("qqq",result);

        // Null when the reply is not JSON or fails isSuccess; handlerResult then skips posting.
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

            if(type==1){
                RxBus.get().post(BUS_KEY_DRIVER_DAMAGE_CONFIRM_SUCCESS_ONE,modle);
            }else if(type==2){
                RxBus.get().post(BUS_KEY_DRIVER_DAMAGE_CONFIRM_SUCCESS_TWO,modle);
            }else if (type==3){
                RxBus.get().post(BUS_KEY_DRIVER_DAMAGE_CONFIRM_SUCCESS_THREE,modle);
            }


        }
    }
    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The inherited handling runs first, and then errMsg alone is posted. For example, type 2
        // sends it on the ERROR_TWO key. errCode is not forwarded.
        super.handlerErr(errCode, errMsg);
        if(type==1){
            RxBus.get().post(BUS_KEY_DRIVER_DAMAGE_CONFIRM_ERROR_ONE,errMsg);
        }else if(type==2){
            RxBus.get().post(BUS_KEY_DRIVER_DAMAGE_CONFIRM_ERROR_TWO,errMsg);
        }else if (type==3){
            RxBus.get().post(BUS_KEY_DRIVER_DAMAGE_CONFIRM_ERROR_THREE,errMsg);
        }
    }
}
