/*
 * Sends a cancel request for an order, identified by order number and user name, and broadcasts
 * the parsed reply on RxBus. Both setters must be called before setBody runs, because the body is
 * built from those fields. An unset field is passed to org.json as null, which leaves its key out
 * of the body.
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
 * @describe ：取消网络请求
 */

public class ChangecarlicenseCancelNetTask extends BaseNetTask<OnlySuccessModle> {

    /**
     * Posted only when a parsed result exists, so subscribers never receive null.
     */
    public static final String BUS_KEY_CHANGE_LICENSE_CANCEL_SUCCESS = "ChangecarlicenseCancelNetTask_Success";
    private String userName;
    private String orderNo;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * @param context 上下文对象
     */
    public ChangecarlicenseCancelNetTask(Context context) {
        super(context);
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
            // On failure the error is logged and null is returned as the body.
            Log.e(TAG, "setBody: " + e1.toString());
        }

        return bodyStr;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        // Remote method name for the cancel operation.
        return "sdgv.cgs.changecarlicense.cancel";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String response) {

        LogUtils.i("qqq", response);
        OnlySuccessModle onlySuccessModle = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Null is returned when the reply is not valid JSON or isSuccess rejects it, and
            // handlerResult then posts nothing.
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
        // A null result, coming from a failed or unparsable reply, is dropped here.
        if(result!=null){
            RxBus.get().post(BUS_KEY_CHANGE_LICENSE_CANCEL_SUCCESS, result);
        }
    }
}
