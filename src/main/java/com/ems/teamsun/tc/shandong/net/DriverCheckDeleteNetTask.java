/*
 * Deletes a driver check order by sending the order number and user name to
 * sdgv.cgs.driver.delay.check.delete. The setters must fill both fields before the body is built.
 * The type passed at construction chooses which of three RxBus success tags receives the parsed
 * OnlySuccessModle. A reply rejected by isSuccess, or one that cannot be parsed, yields null and
 * nothing is posted. Errors are left to the inherited handlerErr, which this class does not
 * override.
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

public class DriverCheckDeleteNetTask extends BaseNetTask<OnlySuccessModle> {
    private String orderNo;
    private String userName;
    /**
     * Only 1, 2 and 3 map to a tag; any other value posts nothing.
     */
    private int type;
    public static final String BUS_KEY_DRIVER_CHECK_DELETE_SUCCESS_ONE = "DriverCheckDeleteNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_CHECK_DELETE_SUCCESS_TWO = "DriverCheckDeleteNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_CHECK_DELETE_SUCCESS_THREE = "DriverCheckDeleteNetTask_SuccessThree";
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public DriverCheckDeleteNetTask(Context mContext, int type) {
        super(mContext);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context mContext) {
        JSONObject jsonObject;
        String s = null;
        try {
            jsonObject = new JSONObject();
            // put removes a key whose value is null, so an unset order number or user name is
            // simply missing from the body.
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            s = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString() );
        }

        return s;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context mContext) {
        return "sdgv.cgs.driver.delay.check.delete";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context mContext, String result) {
        LogUtils.i("qqq",result);
        OnlySuccessModle onlySuccessModle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Null is returned when the check fails or the text is not JSON.
            if (isSuccess(jsonObject)){
                Gson gson = new Gson();
                onlySuccessModle = gson.fromJson(result,OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return onlySuccessModle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context mContext, OnlySuccessModle response) {
        if (response!=null){
            // Example: type 3 with a successful reply posts on
            // BUS_KEY_DRIVER_CHECK_DELETE_SUCCESS_THREE.
            if (type ==1){
                RxBus.get().post(BUS_KEY_DRIVER_CHECK_DELETE_SUCCESS_ONE,response);
            }else if (type ==2){
                RxBus.get().post(BUS_KEY_DRIVER_CHECK_DELETE_SUCCESS_TWO,response);
            }else if (type ==3){
                RxBus.get().post(BUS_KEY_DRIVER_CHECK_DELETE_SUCCESS_THREE,response);
            }

        }
    }

}
