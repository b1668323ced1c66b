/*
 * Queries the full route trace of one mail item by its express number and broadcasts the parsed
 * result on RxBus. Callers set the number with setExpressNo before the task builds its request,
 * because setBody reads that field into a JSON body sent to the com.ems.p.postroadall method.
 * parserResult turns the raw response into a MailModel through Gson only when isSuccess accepts
 * it. handlerResult then posts that model under BUS_KEY_SUCCESS.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.MailModel;
import com.ems.teamsun.tc.shandong.net.BaseNetTask;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按邮件号查询邮路（全部轨迹），结果以"PostroadallNetTask_Success"发出
 */
public class PostroadallNetTask extends BaseNetTask<MailModel> {

    /**
     * Subscribers must use exactly this tag to receive the MailModel.
     */
    public static final String BUS_KEY_SUCCESS = "PostroadallNetTask_Success";

    private String expressNo;

    public PostroadallNetTask(Context context) {
        super(context);
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // Stays null when building the JSON throws. If expressNo was never set, Android's
        // JSONObject.put with a null value drops the key, so the body becomes {}.
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("expressNo", expressNo);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.postroadall";
    }

    @NonNull
    @Override
    public MailModel parserResult(@NonNull Context context, String result) {
        LogUtils.i(TAG, result);
        // Stays null both when the response is not valid JSON and when isSuccess rejects it;
        // handlerResult relies on that null to skip posting.
        MailModel mailModel = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                mailModel = new Gson().fromJson(result, MailModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mailModel;
    }

    @Override
    public void handlerResult(@NonNull Context context, MailModel mailModel) {
        // 解析失败时不发送
        if (mailModel != null) {
            RxBus.get().post(BUS_KEY_SUCCESS, mailModel);
        }
    }
}
