/*
 * Deletes a replacement licence plate order and tells subscribers over RxBus when the server
 * accepts it. The caller sets orderNo and userName, and setBody sends both as JSON. parserResult
 * returns an OnlySuccessModle only for a reply that isSuccess accepts. handlerResult then posts it
 * under the key chosen by the type passed to the constructor.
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
 * 删除订单
 */

public class ReplacelicenseplateDeleteNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * Chooses among the three success keys; for any other value the result is parsed but never
     * posted.
     */
    private int type;


    /**
     * Keys for types 1 to 3, in that order.
     */
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_DELETE_SUCCESS_ONE="ReplacelicenseplateDelete_SuccessOne";
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_DELETE_SUCCESS_TWO="ReplacelicenseplateDelete_SuccessTwo";
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_DELETE_SUCCESS_THREE="ReplacelicenseplateDelete_SuccessThree";

    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public ReplacelicenseplateDeleteNetTask(Context context,int type) {
        super(context);
        this.type=type;
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        // Returned as null only if building the JSON throws.
        String body=null;
        try {
            JSONObject jsonObject = new JSONObject();
            // Unset fields are dropped from the body, so with neither field set the body is {}.
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            body=jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: "+e.toString());
        }
        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.replacelicenseplate.delete";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq",result);
        OnlySuccessModle modle=null;
        try {

            // Parse errors are caught and printed, so a malformed reply ends as null rather than
            // an exception.
            JSONObject jsonObject=new JSONObject(result);
            if (isSuccess(jsonObject)){
                Gson gson=new Gson();
                modle= gson.fromJson(result,OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        // For example, type 2 with a non-null model posts on the SuccessTwo key.
        if (modle!=null){
            if (type==1){
                RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_DELETE_SUCCESS_ONE,modle);
            }else if (type==2){
                RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_DELETE_SUCCESS_TWO,modle);
            }else  if (type==3){
                RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_DELETE_SUCCESS_THREE,modle);
            }
        }
    }
}
