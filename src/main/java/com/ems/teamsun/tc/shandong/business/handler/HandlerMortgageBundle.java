/*
 * Submits pledge-supervision binding data, mainly the customer's ID-card details, to
 * "sdgv.cgs.pledge.staff.binding", then uploads four images. getBody checks the three ID-card
 * dates with Utils.ConverToDate, stores the accepted values in fields and builds the JSON. On
 * success, the response's data object supplies four strings that are kept in a
 * MortgageBundleResponse. A confirmation dialog is then posted to the UI thread, and uploadImage
 * pairs each string with a bitmap from the controller's bus data. On a server or network error,
 * the progress dialog is hidden on the UI thread and a toast shows the message with a fixed
 * prefix.
 */
package com.ems.teamsun.tc.shandong.business.handler;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.business.BusinessHttp;
import com.ems.teamsun.tc.shandong.business.IBusinessHandler;
import com.ems.teamsun.tc.shandong.business.IControler;
import com.ems.teamsun.tc.shandong.business.task.BusinessUploadImage;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.mortgage.MortgageBundleResponse;
import com.ems.teamsun.tc.shandong.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行质押监管-绑定信息录入
 */

public class HandlerMortgageBundle implements IBusinessHandler {

    /**
     * Set by exec and read by the callbacks and by uploadImage, which depend on it still
     * resolving.
     */
    private WeakReference<IControler> reference;
    /**
     * These three date fields are written only by getBody: each holds the busData value when
     * ConverToDate yields a non-empty result, otherwise "".
     */
    private String idCardBirthDate;
    private String idCardExpiryStart;
    private String idCardExpiryEnd;
    /**
     * Created in the success callback and read by uploadImage, which runs only after the four
     * setters have been attempted.
     */
    private MortgageBundleResponse mortgageBundleResponse;

    @Override
    public boolean exec(IControler iControler, HashMap<String, String> busData, HashMap<String, String> parameters) {
        reference = new WeakReference<>(iControler);
        reference.get().getActivity().get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reference.get().showDialogByProgress("正在提交申请,请稍等...");
            }
        });
        // getBody runs once here and also fills the three date fields as a side effect.
        final String body = getBody(busData, parameters);
        BusinessHttp.requestHttpAsync(reference.get(), "sdgv.cgs.pledge.staff.binding", body, new BusinessHttp.HttpCallback() {
            @Override
            public void success(JSONObject resultJSON) {
                // A new object on each success. If "response" or "data" is missing, getJSONObject
                // throws, the exception is ignored, and the setters that had not yet run leave
                // their values unset. A missing key inside data becomes "" through optString.
                mortgageBundleResponse = new MortgageBundleResponse();
                try {
                    JSONObject data = resultJSON.getJSONObject("response").getJSONObject("data");
                    mortgageBundleResponse.setIdCardBefore(data.optString("idCardBefore"));
                    mortgageBundleResponse.setIdCardBack(data.optString("idCardBack"));
                    mortgageBundleResponse.setFaceRecogn(data.optString("faceRecogn"));
                    mortgageBundleResponse.setClientSignature(data.optString("clientSignature"));
                } catch (JSONException e) {
                }
                // This null check happens after parsing. When the controller is gone, it returns
                // before both the dialog and uploadImage.
                if (reference == null || reference.get() == null) {
                    return;
                }
                reference.get().getActivity().get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Here the progress dialog is hidden inside the UI runnable, immediately
                        // before the result dialog opens.
                        reference.get().hiddenDialogByProgress();
                        reference.get().showDialogByMsg("订单已经生成", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reference.get().busFinish();
                            }
                        }, null, null);
                    }
                });
                // Runs on the callback thread right after the dialog is queued, so the uploads do
                // not wait for the user to press the button.
                uploadImage();

            }

            @Override
            public void error(final String errorMsg, String errorCode) {
                reference.get().getActivity().get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        reference.get().hiddenDialogByProgress();
                        // The message is shown after a fixed prefix; errorCode is not used.
                        Toast.makeText(reference.get().getActivity().get(), "请求失败," + errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void netError(final String msg) {
                reference.get().getActivity().get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        reference.get().hiddenDialogByProgress();
                        Toast.makeText(reference.get().getActivity().get(), "请求失败," + msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        return true;
    }

    /**
     * Pairs idCardBefore with "identityImgZ", idCardBack with "identityImgF", faceRecogn with
     * "id_bitmap" and clientSignature with "signImg". The four calls run in this order and no
     * result is checked.
     */
    private void uploadImage() {
        BusinessUploadImage.uploadImage(reference.get(), mortgageBundleResponse.getIdCardBefore(), reference.get().getBusDataBitmapByKey("identityImgZ"));
        BusinessUploadImage.uploadImage(reference.get(), mortgageBundleResponse.getIdCardBack(), reference.get().getBusDataBitmapByKey("identityImgF"));
        BusinessUploadImage.uploadImage(reference.get(), mortgageBundleResponse.getFaceRecogn(), reference.get().getBusDataBitmapByKey("id_bitmap"));
        BusinessUploadImage.uploadImage(reference.get(), mortgageBundleResponse.getClientSignature(), reference.get().getBusDataBitmapByKey("signImg"));
    }


    @Nullable
    private String getBody(HashMap<String, String> busData, HashMap<String, String> parameters) {
        // Stays null if building the JSON throws.
        String body = null;
        // 日期无法转换时提交空串
        if (!Utils.ConverToDate(busData.get("identityBirth")).equals("")) {
            idCardBirthDate = busData.get("identityBirth");
        } else {
            idCardBirthDate = "";
        }

        if (!Utils.ConverToDate(busData.get("identityStartPeriod")).equals("")) {
            idCardExpiryStart = busData.get("identityStartPeriod");
        } else {
            idCardExpiryStart = "";
        }

        if (!Utils.ConverToDate(busData.get("identityEndPeriod")).equals("")) {
            idCardExpiryEnd = busData.get("identityEndPeriod");
        } else {
            idCardExpiryEnd = "";
        }

        try {
            User user = User.getUser();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("staffPhone", user.getUserName());
            // Here the company code is read from busData "company_code".
            jsonObject.put("companyRecodeNo", busData.get("company_code"));
            jsonObject.put("idCardNo", busData.get("identityNo"));
            jsonObject.put("idCardName", busData.get("identityName"));
            // The trimmed identitySex becomes "1" only when it equals "男"; any other value becomes
            // "0".
            jsonObject.put("idCardSex", "男".equals(busData.get("identitySex").trim()) ? "1" : "0");
            jsonObject.put("idCardBirthDate", idCardBirthDate);
            jsonObject.put("idCardRegisterAdrs", busData.get("identityAddress"));
            jsonObject.put("idCardExpiryStart", idCardExpiryStart);
            jsonObject.put("idCardExpiryEnd", idCardExpiryEnd);
            // companyNature is the one field taken from parameters rather than busData.
            jsonObject.put("companyNature",parameters.get("companyNature"));
            body = jsonObject.toString();
        } catch (JSONException e) {
        }
        return body;
    }
}
