/*
 * Sends a change request for the linked-person details of an order and announces a successful
 * result on the event bus. A caller fills the fields through the setters. The base task then uses
 * setBody to build the JSON request, setMethod to name the remote operation, parserResult to turn
 * the response text into a model, and handlerResult with that model. The fields are only read
 * inside setBody, so every setter call must come before the request body is built.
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

public class DriveLinkerModifyNetTask extends BaseNetTask<OnlySuccessModle> {


    /**
     * Event bus tag under which a successful result model is posted; subscribers must use this
     * exact string to receive it.
     */
    public static final String BUS_KEY_DRIVELINKER_MODIFY_SUCCESS = "DriveLinkerModifyNetTask_ModifySuccess";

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

    public DriveLinkerModifyNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // Stays null if building the JSON fails, and the caller then receives null instead of a
        // body.
        String s = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // Each field goes out under its own key. With Android's org.json, passing a null value
            // to put removes the key, so a setter that was never called leaves its key out of the
            // body.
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
            jsonObject.put("receiveDistCode", receiveDistCode);
            jsonObject.put("receiveAdrs", receiveAdrs);
            s=jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: "+e.toString() );
        }
        return s;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.change.drivelinker.modify";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String s) {
        // Remains null when the response is not valid JSON or isSuccess rejects it; handlerResult
        // relies on that null to skip the bus post.
        OnlySuccessModle onlySuccessModle = null;
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                // Gson maps the whole response text onto the model class, not a sub-object picked
                // out of it.
                onlySuccessModle = gson.fromJson(s, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return onlySuccessModle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // Only a parsed success result is posted, so subscribers never receive null on this tag.
        if (onlySuccessModle != null) {
            RxBus.get().post(BUS_KEY_DRIVELINKER_MODIFY_SUCCESS, onlySuccessModle);
        }
    }
}
