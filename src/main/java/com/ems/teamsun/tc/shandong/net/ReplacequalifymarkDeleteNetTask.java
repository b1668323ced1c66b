/*
 * Sends a delete request for an order and announces success on one of three RxBus keys, chosen by
 * the constructor's type argument. Callers set the order number and user name before the task
 * runs. setBody turns them into JSON, parserResult builds an OnlySuccessModle only when the
 * inherited isSuccess check passes, and handlerResult posts that model. handlerErr is not
 * overridden, so failures go only through the base class and none of these keys hears of them.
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

public class ReplacequalifymarkDeleteNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * One key per type value 1, 2 and 3, so several screens can delete orders without receiving
     * each other's results.
     */
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_DELETE_SUCCESS_ONE = "ReplacequalifymarkDelete_SuccessOne";
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_DELETE_SUCCESS_TWO = "ReplacequalifymarkDelete_SuccessTwo";
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_DELETE_SUCCESS_THREE = "ReplacequalifymarkDelete_SuccessThree";

    private String orderNo;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userName;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Chosen at construction; a value outside 1 to 3 makes a successful delete post nothing.
     */
    private int type;

    public ReplacequalifymarkDeleteNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // A field left unset is null, which Android's JSONObject treats as removing the key,
            // so the body would then lack it.
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.replacequalifymark.delete";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        OnlySuccessModle modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only a reply that passes isSuccess is mapped; otherwise the method returns null and
            // handlerResult skips the post.
            if (isSuccess(jsonObject)) {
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
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        if (modle != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_DELETE_SUCCESS_ONE, modle);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_DELETE_SUCCESS_TWO, modle);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_DELETE_SUCCESS_THREE, modle);
            }
        }
    }
}
