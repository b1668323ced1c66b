/*
 * Submits an update to the car-linker order identified by orderNo, carrying identity-card details,
 * contact phones, mail box and delivery address, and posts the reply on RxBus. Each setter only
 * stores a String, and setBody copies all thirteen fields into one flat JSON object under keys
 * that match the field names, so the setters must run before the body is built. The reply is
 * parsed with Gson only when it is valid JSON that isSuccess accepts. handlerResult then posts
 * whatever parserResult returned under a single success key, with no type-based routing and no
 * error key.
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

public class CarLinkerModifyNetTask extends BaseNetTask<OnlySuccessModle> {

    public static final String BUS_KEY_CARLINKER_MODIFY_SUCCESS = "CarLinkerModifyNetTask_ModifySuccess";

    /**
     * Values are sent as given; this class checks no format for dates, phones or the district
     * code.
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

    public CarLinkerModifyNetTask(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            // A field left null is dropped from the body because JSONObject.put removes a key
            // given a null value. Setting only orderNo "A1" and mobilePhone "123" gives
            // {"orderNo":"A1","mobilePhone":"123"}, and the other eleven keys are absent.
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
            // A JSONException leaves body null, and null is what the method returns.
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.change.carlinker.modify";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        OnlySuccessModle OnlySuccessModle = null;
        try {
            // Invalid JSON is caught below and the method returns null, as it does when isSuccess
            // rejects the reply.
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                OnlySuccessModle = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return OnlySuccessModle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // The model is posted exactly as parserResult returned it, which is null for a rejected or
        // unparsable reply.
        RxBus.get().post(BUS_KEY_CARLINKER_MODIFY_SUCCESS, onlySuccessModle);
    }
}
