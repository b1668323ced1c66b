/*
 * Sends a cancel request for a replacement licence plate order and announces success over RxBus.
 * Callers set orderNo and userName before the body is built, and setBody puts both into a JSON
 * object. parserResult accepts the reply only when isSuccess approves it, and handlerResult posts
 * the resulting OnlySuccessModle under a single fixed key.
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
 * 取消订单
 */

public class ReplacelicenseplateCancelNetTask extends BaseNetTask<OnlySuccessModle> {

    /**
     * The only key this task posts to; unlike the search tasks, it has no per-type split.
     */
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_CANCEL_SUCCESS="ReplacelicenseplateCancel_Success";

    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public ReplacelicenseplateCancelNetTask(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String body=null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            // A null userName or orderNo is left out of the body rather than sent as a null value.
            jsonObject.put("userName",userName);
            body=jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: "+e.toString());
        }
        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.replacelicenseplate.cancel";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq",result);
        OnlySuccessModle modle=null;
        try {

            // Malformed reply text throws here and is caught, leaving the result null.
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
        // Nothing is posted when parsing failed or isSuccess rejected the reply, so subscribers
        // hear only of success.
        if (modle!=null){
            RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_CANCEL_SUCCESS,modle);
        }
    }
}
