/*
 * Submits edited details for an existing order, namely identity card data, contact numbers, mail
 * box and delivery address, and posts the parsed reply on the RxBus. Each of the thirteen fields
 * has its own setter, and all must be set before setBody runs, because it copies every field into
 * the JSON body under a key with the same name. parserResult checks the reply with isSuccess
 * before mapping it with Gson onto OnlySuccessModle, and handlerResult posts that result under
 * BUS_KEY_VISAVIEW_MODIFY_SUCCESS.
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

public class VisaviewModifyNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * Selects which order the change applies to; the remaining fields hold the values that are
     * sent.
     */
    private String orderNo;
    private String idCardNo;
    private String idCardName;
    private String idCardSex;
    private String mailBox;
    private String idCardBirthDate;
    private String idCardRegisterAdrs;
    private String idCardExpiryStart;
    private String idCardExpiryEnd;
    private String mobilePhone;
    private String fixPhone;
    private String receiveDistCode;
    private String receiveAdrs;
    public static final String BUS_KEY_VISAVIEW_MODIFY_SUCCESS = "VisaviewModifyNetTask_ModifySuccess";

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public void setIdCardSex(String idCardSex) {
        this.idCardSex = idCardSex;
    }

    public void setMailBox(String mailBox) {
        this.mailBox = mailBox;
    }

    public void setIdCardBirthDate(String idCardBirthDate) {
        this.idCardBirthDate = idCardBirthDate;
    }

    public void setIdCardRegisterAdrs(String idCardRegisterAdrs) {
        this.idCardRegisterAdrs = idCardRegisterAdrs;
    }

    public void setIdCardExpiryStart(String idCardExpiryStart) {
        this.idCardExpiryStart = idCardExpiryStart;
    }

    public void setIdCardExpiryEnd(String idCardExpiryEnd) {
        this.idCardExpiryEnd = idCardExpiryEnd;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setFixPhone(String fixPhone) {
        this.fixPhone = fixPhone;
    }

    public void setReceiveDistCode(String receiveDistCode) {
        this.receiveDistCode = receiveDistCode;
    }

    public void setReceiveAdrs(String receiveAdrs) {
        this.receiveAdrs = receiveAdrs;
    }

    public VisaviewModifyNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            // A field that was never set is null and JSONObject.put removes it, so the key is
            // absent rather than empty. For example, calling only setOrderNo and setMobilePhone
            // gives a body with just "orderNo" and "mobilePhone".
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("idCardNo", idCardNo);
            jsonObject.put("idCardName", idCardName);
            jsonObject.put("idCardSex", idCardSex);
            jsonObject.put("mailBox", mailBox);
            jsonObject.put("idCardBirthDate", idCardBirthDate);
            jsonObject.put("idCardRegisterAdrs", idCardRegisterAdrs);
            jsonObject.put("idCardExpiryStart", idCardExpiryStart);
            jsonObject.put("idCardExpiryEnd", idCardExpiryEnd);
            jsonObject.put("mobilePhone", mobilePhone);
            jsonObject.put("fixPhone", fixPhone);
            jsonObject.put("receiveDistCode", receiveDistCode);
            jsonObject.put("receiveAdrs", receiveAdrs);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        // Logged after the try/catch, so even a null body from a failed build reaches the log
        // under "qqq".
        LogUtils.i("qqq",body);
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.visaview.material.modify";
    }


    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        // Remains null when the reply is not a JSON object or isSuccess rejects it.
        OnlySuccessModle modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson=new Gson();
                // Gson reads the original text again rather than the JSONObject, filling
                // OnlySuccessModle fields whose names match keys in the reply.
                modle=gson.fromJson(result,OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle){
        // Posts its argument without a null check, unlike the list and search tasks.
        RxBus.get().post(BUS_KEY_VISAVIEW_MODIFY_SUCCESS, onlySuccessModle);
    }
}
