/*
 * Sends one request off the main thread through Communication.sendMessage, using a fixed header
 * built from the server URL, app name and versions. It then parses the reply on the main thread
 * and routes it to exactly one HttpCallback method.
 */
package com.ems.teamsun.tc.shandong.business;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ems.teamsun.tc.shandong.net.BaseNetTask;

import org.json.JSONException;
import org.json.JSONObject;

import garlara.JSONHelper;
import garlara.http.Communication;
import garlara.model.Enums;
import garlara.model.HeadModel;
import utils.ServerUrl;

/**
 * 业务流程的网络请求，与 BaseNetTask 走同一通讯入口，结果在主线程回调
 */
public class BusinessHttp {

    /**
     * 异步请求
     *
     * @param iControler 业务控制器，取其界面作为上下文
     * @param method     服务名称
     * @param body       请求报文体
     * @param callback   回调：success 收到整个响应JSON，error 为平台返回的失败，netError 为没有可解析的响应
     */
    public static void requestHttpAsync(IControler iControler, final String method, final String body, final HttpCallback callback) {
        // The activity is read from the weak reference before the task starts and may already be
        // null; then null is passed on as the context.
        final Context context = iControler.getActivity().get();
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                HeadModel headModel = new HeadModel();
                headModel.setUrl(ServerUrl.get(BaseNetTask.STATIC_URL));
                headModel.setKey("API_KEY_PLACEHOLDER");
                headModel.setAppName(Enums.AppName.上海EMS便民通.getValue());
                headModel.setInterfaceVersion("1.1");
                headModel.setVersion("2");
                headModel.setInterfaceMethod(method);
                return Communication.sendMessage(context, JSONHelper.toJSON(headModel), body);
            }

            @Override
            protected void onPostExecute(String result) {
                // A null or empty reply and a reply that is not a JSON object both go to netError,
                // with different messages.
                if (TextUtils.isEmpty(result)) {
                    callback.netError("网络请求失败");
                    return;
                }
                JSONObject resultJSON;
                try {
                    resultJSON = new JSONObject(result);
                } catch (JSONException e) {
                    callback.netError("响应数据解析异常");
                    return;
                }
                // Only the string "1" counts as success. A missing field defaults to "0" and a
                // boolean true reads as "true", so both go to error; there, a missing errorMsg or
                // errorCode arrives as an empty string.
                if ("1".equals(resultJSON.optString("success", "0"))) {
                    callback.success(resultJSON);
                } else {
                    callback.error(resultJSON.optString("errorMsg"), resultJSON.optString("errorCode"));
                }
            }
        }.execute();
    }

    public interface HttpCallback {

        void success(JSONObject resultJSON);

        void error(String errorMsg, String errorCode);

        void netError(String msg);
    }
}
