/*
 * Sends a replacement photo for an existing order. setBody wraps the file name, suffix and blob in
 * an "identityPhoto" object placed next to "orderNo", and parserResult keeps the reply as an
 * OnlySuccessModle only when isSuccess accepts it. handlerResult posts any non-null result under
 * BUS_KEY_ORDER_REPAIR_SUCCESS. Call the four setters before the body is built, since setBody
 * reads the fields as they stand at that moment.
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

public class OrderRepairNetTask extends BaseNetTask<OnlySuccessModle> {
    private String fileName;
    private String fileSuffix;
    /**
     * The blob is sent as a string exactly as set; nothing here encodes or checks it.
     */
    private String fileBlob;
    private String orderNo;

    public static final String BUS_KEY_ORDER_REPAIR_SUCCESS = "OrderRepairNetTask_RepairSuccess";

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public void setFileBlob(String fileBlob) {
        this.fileBlob = fileBlob;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public OrderRepairNetTask(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);

            // The nesting yields a body shaped like
            // {"orderNo":...,"identityPhoto":{"fileName":...,"fileSuffix":...,"fileBlob":...}}. A
            // field left null is dropped from its object, because Android's JSONObject.put removes
            // keys whose value is null.
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("fileName",fileName);
            jsonObject2.put("fileSuffix",fileSuffix);
            jsonObject2.put("fileBlob",fileBlob);
            jsonObject.put("identityPhoto",jsonObject2);

            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        // When setBody hit a JSONException, this logs the null body that is about to be returned.
        LogUtils.i("zzz", body);
        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.qualifymark.material.repairphoto";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("zzz", result);
        OnlySuccessModle onlySuccessModle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                onlySuccessModle = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return onlySuccessModle;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // A null result, from a rejected or unparsable reply, posts nothing, so subscribers to
        // this key only receive successful replies.
        if (null != onlySuccessModle) {
            RxBus.get().post(BUS_KEY_ORDER_REPAIR_SUCCESS, onlySuccessModle);
        }
    }
}
