/*
 * Submits pledge-supervision customer information to the "sdgv.cgs.pledge.staff.input" service.
 * exec shows a progress dialog on the UI thread, builds a JSON body with getBody from busData,
 * parameters and the current User, and sends it through BusinessHttp.requestHttpAsync. The
 * callback hides the progress dialog. On success it shows a confirmation dialog whose button calls
 * busFinish; on a server or network error it shows a toast with the message. The controller is
 * held only in the WeakReference field, which each exec call sets and all three callbacks read.
 */
package com.ems.teamsun.tc.shandong.business.handler;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.business.BusinessHttp;
import com.ems.teamsun.tc.shandong.business.IBusinessHandler;
import com.ems.teamsun.tc.shandong.business.IControler;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行质押监管-客户信息录入
 */

public class HandlerMortgageApply implements IBusinessHandler {

    /**
     * Set at the start of exec and read by every runnable and callback, so a second exec on the
     * same instance would redirect callbacks still pending from the first call to the new
     * controller.
     */
    private WeakReference<IControler> reference;

    /**
     * Returns true as soon as requestHttpAsync returns, before any response arrives; the outcome
     * is reported only through the callback.
     */
    @Override
    public boolean exec(IControler iControler, HashMap<String, String> busData, HashMap<String, String> parameters) {
        reference = new WeakReference<>(iControler);
        // Posted with runOnUiThread so the dialog is shown on the UI thread whichever thread calls
        // exec; the request below starts without waiting for this runnable.
        reference.get().getActivity().get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reference.get().showDialogByProgress("正在提交申请,请稍等...");
            }
        });
        // getBody is evaluated before the request starts; if it hits a JSONException it returns
        // null, and null is sent as the body.
        BusinessHttp.requestHttpAsync(iControler, "sdgv.cgs.pledge.staff.input", getBody(busData, parameters), new BusinessHttp.HttpCallback() {
            @Override
            public void success(JSONObject resultJSON) {
                // The progress dialog is hidden on the callback's own thread, while the result
                // dialog is posted to the UI thread.
                reference.get().hiddenDialogByProgress();
                reference.get().getActivity().get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        reference.get().showDialogByMsg("订单已经生成", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only this button ends the business flow; the two null arguments
                                // give the dialog no second button action.
                                reference.get().busFinish();
                            }
                        }, null, null);
                    }
                });
            }

            @Override
            public void error(final String errorMsg, String errorCode) {
                reference.get().hiddenDialogByProgress();
                reference.get().getActivity().get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // errorCode is ignored; only errorMsg is shown, as a short toast.
                        Toast.makeText(reference.get().getActivity().get(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void netError(final String msg) {
                reference.get().hiddenDialogByProgress();
                reference.get().getActivity().get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(reference.get().getActivity().get(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        return true;
    }

    @Nullable
    private String getBody(HashMap<String, String> busData, HashMap<String, String> parameters) {
        // Stays null if any put throws.
        String body = null;
        try {
            User user = User.getUser();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            long timeStamp = System.currentTimeMillis();
            Date curDate = new Date(timeStamp);//获取当前时间
            String str = formatter.format(curDate);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("staffPhone", user.getUserName());
            // authType is always the constant "1" for this request.
            jsonObject.put("authType", "1");
            jsonObject.put("ownerPhone", busData.get("ownerPhone"));
            jsonObject.put("ownerCardNo", busData.get("ownerCardNo"));
            jsonObject.put("ownerName", busData.get("ownerName"));
            jsonObject.put("licensePlateType", busData.get("licensePlateType"));
            jsonObject.put("licensePlateNo", busData.get("licensePlateNo"));
            // companyNature is read from parameters, while the customer fields come from busData.
            jsonObject.put("companyNature", parameters.get("companyNature"));
            // Filled from the busData key "canpanyReCode"; when a key is absent, get returns null
            // and JSONObject.put with a null value leaves that name out of the JSON.
            jsonObject.put("companyRecodeNo", busData.get("canpanyReCode"));
            body = jsonObject.toString();
            // Logs the full request body, including the owner's phone, card number and name.
            LogUtils.i("录入", body);
        } catch (JSONException e) {
        }
        return body;
    }
}
