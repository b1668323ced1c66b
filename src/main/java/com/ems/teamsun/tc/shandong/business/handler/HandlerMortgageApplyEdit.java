/*
 * Submits a modification of pledge-supervision customer information to
 * "sdgv.cgs.pledge.staff.input.modify". The flow matches HandlerMortgageApply: exec posts a
 * progress dialog, sends the JSON from getBody through BusinessHttp, hides the dialog in every
 * callback, and on success shows a confirmation dialog whose button calls busFinish. In addition,
 * success posts a message on the RxBus tags "KEY_BUSINESS_ALL" and "KEY_BUSINESS_DY". Errors show
 * the message in a toast. The controller is shared between exec and its callbacks only through the
 * WeakReference field.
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
import com.hwangjr.rxbus.RxBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行质押监管-客户信息修改
 */

public class HandlerMortgageApplyEdit implements IBusinessHandler {

    /**
     * Replaced on each exec call; the callbacks read whatever it holds when they run.
     */
    private WeakReference<IControler> reference;

    /**
     * Always returns true once the request is dispatched; success or failure is known only in the
     * callback.
     */
    @Override
    public boolean exec(IControler iControler, HashMap<String, String> busData, HashMap<String, String> parameters) {
        reference = new WeakReference<>(iControler);
        reference.get().getActivity().get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reference.get().showDialogByProgress("正在提交申请,请稍等...");
            }
        });
        // A null body reaches the request if getBody caught a JSONException.
        BusinessHttp.requestHttpAsync(iControler, "sdgv.cgs.pledge.staff.input.modify", getBody(busData, parameters), new BusinessHttp.HttpCallback() {
            @Override
            public void success(JSONObject resultJSON) {
                // Hidden on the callback thread, before the dialog runnable is queued for the UI
                // thread.
                reference.get().hiddenDialogByProgress();
                reference.get().getActivity().get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        reference.get().showDialogByMsg("订单已经生成", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reference.get().busFinish();
                            }
                        }, null, null);
                    }
                });
                // Both posts run on the callback thread right after the dialog is queued, not when
                // the user confirms. Subscribers to either tag are therefore notified even if the
                // dialog is never dismissed.
                RxBus.get().post("KEY_BUSINESS_ALL", "修改成功");
                RxBus.get().post("KEY_BUSINESS_DY", "修改成功");
            }

            @Override
            public void error(final String errorMsg, String errorCode) {
                reference.get().hiddenDialogByProgress();
                reference.get().getActivity().get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // errorCode is not used; only the message text is shown.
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
        // Returned as null if building the JSON throws.
        String body = null;
        try {
            User user = User.getUser();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("staffPhone", user.getUserName());
            jsonObject.put("authType", "1");
            jsonObject.put("ownerPhone", busData.get("ownerPhone"));
            jsonObject.put("ownerCardNo", busData.get("ownerCardNo"));
            jsonObject.put("ownerName", busData.get("ownerName"));
            jsonObject.put("licensePlateType", busData.get("licensePlateType"));
            jsonObject.put("licensePlateNo", busData.get("licensePlateNo"));
            // Unlike the entry request, this body carries busData "car" and has no
            // companyRecodeNo; a missing key is dropped, because put with a null value removes the
            // name.
            jsonObject.put("car", busData.get("car"));
            jsonObject.put("companyNature", parameters.get("companyNature"));
            body = jsonObject.toString();
            // Uses the same log tag as the entry request.
            LogUtils.i("录入", body);
        } catch (JSONException e) {
        }
        return body;
    }
}
