/*
 * Sends a receipt request for an order and reports the outcome on RxBus under keys chosen by the
 * constructor's type. setBody packs orderNo and userName, which must be set beforehand, into a
 * JSON body. parserResult keeps a Gson-parsed OnlySuccessModle only when isSuccess accepts the
 * reply. handlerResult posts successes and handlerErr posts error messages, each under the key
 * matching type 1, 2 or 3, so each caller subscribes to its own pair of keys.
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
 * @describe ：确认收件网络请求
 */

public class ChangecarlicenseConfirmNetTask extends BaseNetTask<OnlySuccessModle> {

    /**
     * Success keys for types 1, 2 and 3; a type outside that range posts nothing.
     */
    public static final String BUS_KEY_CHANGE_LICENSE_CONFIRM_SUCCESS_ONE= "ChangecarlicenseConfirmNetTask_SuccessOne";
    public static final String BUS_KEY_CHANGE_LICENSE_CONFIRM_SUCCESS_TWO= "ChangecarlicenseConfirmNetTask_SuccessTwo";
    public static final String BUS_KEY_CHANGE_LICENSE_CONFIRM_SUCCESS_THREE= "ChangecarlicenseConfirmNetTask_SuccessThree";

    /**
     * Error keys use the same numbering and carry the error message string instead of a result.
     */
    public static final String BUS_KEY_CHANGE_LICENSE_CONFIRM_ERROR_ONE = "ChangecarlicenseConfirmNetTask_ErroOne";
    public static final String BUS_KEY_CHANGE_LICENSE_CONFIRM_ERROR_TWO = "ChangecarlicenseConfirmNetTask_ErrorTwo";
    public static final String BUS_KEY_CHANGE_LICENSE_CONFIRM_ERROR_THREE = "ChangecarlicenseConfirmNetTask_ErrorThree";

    private String userName;
    private String orderNo;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Set once in the constructor; it selects both the success key and the error key.
     */
    private int type;

    /**
     * @param context 上下文对象
     */
    public ChangecarlicenseConfirmNetTask(Context context,int type) {
        super(context);
        this.type = type;
    }


    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        //请求json串
        String bodyStr = null;
        try {
            //写请求bodyStr内容
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);//orderNo
            jsonObject.put("userName", userName);//userName

            //对象转json串
            bodyStr = jsonObject.toString();
        } catch (JSONException e1) {
            // A JSONException is logged and a null body is returned.
            Log.e(TAG, "setBody: " + e1.toString());
        }

        return bodyStr;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        // Remote method name for the receipt operation.
        return "sdgv.cgs.changecarlicense.receipt";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String response) {

        LogUtils.i("qqq", response);
        OnlySuccessModle onlySuccessModle = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Null is returned if the reply is not JSON or isSuccess rejects it.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                onlySuccessModle = gson.fromJson(response, OnlySuccessModle.class);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return onlySuccessModle;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle result) {
        // Null results are ignored, so a success key never carries null.
        if(result!=null){
            if (type ==1){
                RxBus.get().post(BUS_KEY_CHANGE_LICENSE_CONFIRM_SUCCESS_ONE, result);
            }else if (type ==2){
                RxBus.get().post(BUS_KEY_CHANGE_LICENSE_CONFIRM_SUCCESS_TWO, result);
            }else if (type ==3){
                RxBus.get().post(BUS_KEY_CHANGE_LICENSE_CONFIRM_SUCCESS_THREE, result);
            }

        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The base handling runs first, and then the message is forwarded. For example, type 2
        // with message "x" posts "x" on the ERROR_TWO key.
        super.handlerErr(errCode, errMsg);
        if (type ==1){
            RxBus.get().post(BUS_KEY_CHANGE_LICENSE_CONFIRM_ERROR_ONE, errMsg);
        }else if (type ==2){
            RxBus.get().post(BUS_KEY_CHANGE_LICENSE_CONFIRM_ERROR_TWO, errMsg);
        }else if (type ==3){
            RxBus.get().post(BUS_KEY_CHANGE_LICENSE_CONFIRM_ERROR_THREE, errMsg);
        }

    }
}
