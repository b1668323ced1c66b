/*
 * Sends a delete request for an order and posts a successful reply on RxBus under a key chosen by
 * the constructor's type. setOrderNo and setUserName must be called before setBody, which copies
 * both into the JSON body; a null value leaves its key out. parserResult keeps the Gson-parsed
 * OnlySuccessModle only when isSuccess accepts the reply. handlerResult posts it for types 1 to 3.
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
 * @describe ：删除网络请求
 */

public class ChangecarlicenseDeleteNetTask extends BaseNetTask<OnlySuccessModle> {

    /**
     * One key for each type value 1, 2 and 3; any other type posts nothing.
     */
    public static final String BUS_KEY_CHANGECARLICENSE_DELETE_SUCCESS_ONE= "ChangecarlicenseDeleteNetTask_SuccessOne";
    public static final String BUS_KEY_CHANGECARLICENSE_DELETE_SUCCESS_TWO= "ChangecarlicenseDeleteNetTask_SuccessTwo";
    public static final String BUS_KEY_CHANGECARLICENSE_DELETE_SUCCESS_THREE= "ChangecarlicenseDeleteNetTask_SuccessThree";

    private String orderNo;
    private String userName;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Fixed at construction; it picks which success key handlerResult uses.
     */
    private int type;


    /**
     * @param context 上下文对象
     */
    public ChangecarlicenseDeleteNetTask(Context context, int type) {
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
            jsonObject.put("orderNo",orderNo);//orderNo
            jsonObject.put("userName",userName);//userName

            //对象转json串
            bodyStr = jsonObject.toString();
        } catch (JSONException e1) {
            // On failure the exception is logged and null is returned as the body.
            Log.e(TAG, "setBody: " + e1.toString());
        }

        return bodyStr;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        // Remote method name for the delete operation.
        return "sdgv.cgs.changecarlicense.delete";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String response) {

        LogUtils.i("qqq",response);
        OnlySuccessModle onlySuccessModle = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Unparsable or rejected replies leave the result null.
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
        // A null result posts nothing. Otherwise type 1 posts on the SUCCESS_ONE key, 2 on
        // SUCCESS_TWO and 3 on SUCCESS_THREE.
        if(result!=null){
            if (type ==1){
                RxBus.get().post(BUS_KEY_CHANGECARLICENSE_DELETE_SUCCESS_ONE, result);
            }else if (type ==2){
                RxBus.get().post(BUS_KEY_CHANGECARLICENSE_DELETE_SUCCESS_TWO, result);
            }else if (type ==3){
                RxBus.get().post(BUS_KEY_CHANGECARLICENSE_DELETE_SUCCESS_THREE, result);
            }

        }
    }
}
