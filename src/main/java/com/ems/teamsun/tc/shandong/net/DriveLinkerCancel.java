/*
 * Cancels an order through "sdgv.cgs.change.drivelinker.cancel", sending the order number and a
 * remark, and broadcasts the parsed reply. setOrderNo and setAuditRmks must run before setBody
 * reads them. parserResult returns an OnlySuccessModle only when isSuccess passes, and null
 * otherwise. handlerResult posts that value under BUS_KEY_DRIVELINKER_CANCEL_SUCCESS.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriveLinkerCancel extends BaseNetTask<OnlySuccessModle> {
    /*  RxBus 的 key，方便统一管理
     */
    public static final String BUS_KEY_DRIVELINKER_CANCEL_SUCCESS = "DriveLinkerCancel_CancelSuccess";

    private String orderNo;
    /**
     * Remark text sent as "auditRmks". If it is left null, it is dropped from the body.
     */
    private String auditRmks;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setAuditRmks(String auditRmks) {
        this.auditRmks = auditRmks;
    }

    public DriveLinkerCancel(Context context) {
        super(context);

    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String paramsJsonStr = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("auditRmks", auditRmks);

            paramsJsonStr = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return paramsJsonStr;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.change.drivelinker.cancel";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        // Stays null when the reply is not JSON or isSuccess fails. Otherwise Gson fills it from
        // the whole reply text.
        OnlySuccessModle modle = null;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            boolean isSucc = isSuccess(jsonObject);
            if (isSucc) {
                //从jsonObject中获取网络请求成功的结果数据,再解析 result也搞成jsonobject

                Gson gson = new Gson();
                modle = gson.fromJson(result, OnlySuccessModle.class);


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return modle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {

        // Unlike DriveLinkerListNetTask, there is no null check here, so a null result is posted
        // unchanged.
        RxBus.get().post(BUS_KEY_DRIVELINKER_CANCEL_SUCCESS, onlySuccessModle);

    }
}
