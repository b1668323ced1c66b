/*
 * Fetches a list for one userName from "sdgv.cgs.change.drivelinker.list" and reports the outcome
 * on two RxBus keys. setUserName must be called before setBody, which sends userName as the only
 * field. parserResult logs the raw reply and, when isSuccess passes, maps it with Gson onto
 * DriveLinkerListModel. handlerResult posts only a non-null model on the success key, and
 * handlerErr posts the error message on the error key after the base handling.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.DriveLinkerListModel;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriveLinkerListNetTask extends BaseNetTask<DriveLinkerListModel> {
    /*  RxBus 的 key，方便统一管理
     */
    public static final String BUS_KEY_DRIVELINKER_LIST_SUCCESS = "DriveLinkerListNetTask_ListSuccess";
    /**
     * Carries the errMsg string from handlerErr, so subscribers get text, not a model.
     */
    public static final String BUS_KEY_DRIVELINKER_LIST_ERROR = "DriveLinkerListNetTask_ListError";
    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public DriveLinkerListNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String paramsJsonStr = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userName", userName);

            paramsJsonStr = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return paramsJsonStr;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.change.drivelinker.list";
    }

    @NonNull
    @Override
    public DriveLinkerListModel parserResult(@NonNull Context context, String result) {
        // Logs the raw reply under "aaa" before parsing.
        LogUtils.i("aaa", result);
        DriveLinkerListModel modle = null;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            boolean isSucc = isSuccess(jsonObject);
            if (isSucc) {
                //从jsonObject中获取网络请求成功的结果数据,再解析 result也搞成jsonobject

                Gson gson = new Gson();
                modle = gson.fromJson(result, DriveLinkerListModel.class);


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return modle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, DriveLinkerListModel driveLinkerListModel) {
        // A null model, from a non-JSON reply or a failed isSuccess, posts nothing, so subscribers
        // on the success key never receive null.
        if (driveLinkerListModel != null) {
            RxBus.get().post(BUS_KEY_DRIVELINKER_LIST_SUCCESS, driveLinkerListModel);
        }


    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The base handling runs first, and only then is the message posted.
        super.handlerErr(errCode, errMsg);
        RxBus.get().post(BUS_KEY_DRIVELINKER_LIST_ERROR, errMsg);
    }
}
