/*
 * Deletes one temporary-licence order identified by order number and user name. On an accepted
 * reply, it posts the parsed OnlySuccessModle on one of three RxBus keys, chosen by the flow type
 * given at construction. Unlike the confirmation task, this class posts no error event of its own.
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
 * 临牌申请——删除信息
 *
 */
public class TempLicenseDeleteNetTask extends BaseNetTask<OnlySuccessModle> {
    public static final String BUS_KEY_TEMPLICENS_DELETE_SUCCESS_ONE = "TempLicenseDelete_SuccessOne";
    public static final String BUS_KEY_TEMPLICENS_DELETE_SUCCESS_TWO = "TempLicenseDelete_SuccessTwo";
    public static final String BUS_KEY_TEMPLICENS_DELETE_SUCCESS_THREE = "TempLicenseDelete_SuccessThree";
    private String userName;
    /**
     * Set only by the constructor. It selects the success key, and values outside 1 to 3 post
     * nothing.
     */
    private int type;
    private String orderNo;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public TempLicenseDeleteNetTask(Context context,int type) {
        super(context);
        this.type=type;
    }
    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        // Null if put throws; the exception is logged rather than rethrown.
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.car.templicense.delete";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq",result);
        OnlySuccessModle modle = null;
        try {
            // Invalid JSON is caught below. Only a reply accepted by isSuccess is mapped by Gson;
            // otherwise null is returned.
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                modle = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        // A null model posts nothing. Type 1 posts on BUS_KEY_TEMPLICENS_DELETE_SUCCESS_ONE, type
        // 2 on the TWO key and type 3 on the THREE key.
        if (modle!=null){
            if(type ==1){
                RxBus.get().post(BUS_KEY_TEMPLICENS_DELETE_SUCCESS_ONE,modle);
            }else if (type == 2){
                RxBus.get().post(BUS_KEY_TEMPLICENS_DELETE_SUCCESS_TWO,modle);
            }else if (type ==3){
                RxBus.get().post(BUS_KEY_TEMPLICENS_DELETE_SUCCESS_THREE,modle);
            }
        }
    }
}
