/*
 * Deletes an order identified by order number and user name. setBody builds the JSON body, and
 * setMethod returns the delete method string. parserResult keeps an OnlySuccessModle only when
 * isSuccess accepts the response. handlerResult posts a non-null model under one of three keys,
 * picked by the type given to the constructor. Both setters should run before the body is built,
 * because unset values are null and their keys are left out of the JSON.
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

public class ChangelicenseplateDeleteNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * One key for each accepted type: ONE for 1, TWO for 2 and THREE for 3.
     */
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_DELETE_SUCCESS_ONE = "ChangelicenseplateDelete_SuccessOne";
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_DELETE_SUCCESS_TWO = "ChangelicenseplateDelete_SuccessTwo";
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_DELETE_SUCCESS_THREE = "ChangelicenseplateDelete_SuccessThree";
    @SuppressWarnings("WeakerAccess")
    private String orderNo;
    private String userName;
    /**
     * Fixed at construction and read only by handlerResult to choose the key.
     */
    private int type;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public ChangelicenseplateDeleteNetTask(Context ctx,int type) {
        super(ctx);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // Returned as null if building the JSON throws.
        String strBody = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            strBody = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return strBody;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.changelicenseplate.delete";
    }

    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq",result);
        // Stays null when the text is not JSON or isSuccess rejects it.
        OnlySuccessModle model = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                model = gson.fromJson(result,OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        // A null model posts nothing, and neither does a type outside 1 to 3, such as 4.
        if (modle!=null){
            if (type == 1) {
                RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_DELETE_SUCCESS_ONE, modle);
            }else if(type == 2){
                RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_DELETE_SUCCESS_TWO, modle);
            }else if(type == 3){
                RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_DELETE_SUCCESS_THREE, modle);
            }
        }
    }

}
