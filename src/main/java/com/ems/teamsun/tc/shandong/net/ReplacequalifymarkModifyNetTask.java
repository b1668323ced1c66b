/*
 * Submits edited details for an order: identity card data, license plate data, and a delivery
 * contact and address, along with the order number and user name. Each value comes from its own
 * setter, and all must be set before the task runs, because setBody reads the fields once and
 * copies them into a flat JSON object under the same names. The reply becomes an OnlySuccessModle
 * only if the inherited isSuccess check passes. handlerResult posts the outcome on a single RxBus
 * key. There is no type selector, so every listener on that key receives every result.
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

public class ReplacequalifymarkModifyNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * Subscribers receive the OnlySuccessModle, or null when the reply was not a success or did
     * not parse.
     */
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_MODIFY_SUCCESS = "ReplacequalifymarkModify_ModifySuccess";

    private String orderNo;

    private String userName;

    /**
     * Identity card fields; each is sent unchanged as a string, with no formatting or validation
     * here.
     */
    private String idCardNo;

    private String idCardName;

    private String idCardSex;

    private String idCardBirthDate;

    private String idCardRegisterAdrs;

    private String idCardExpiryStart;

    private String idCardExpiryEnd;

    /**
     * License plate fields, sent unchanged like the card fields.
     */
    private String licensePlateType;

    private String licensePlateNo;

    /**
     * Delivery contact, phone, district code and address, also sent unchanged.
     */
    private String receiveLinker;

    private String receiveMobilePhone;

    private String receiveDistCode;

    private String receiveAdrs;

    public void setLicensePlateType(String licensePlateType) {
        this.licensePlateType = licensePlateType;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public void setReceiveLinker(String receiveLinker) {
        this.receiveLinker = receiveLinker;
    }

    public void setReceiveMobilePhone(String receiveMobilePhone) {
        this.receiveMobilePhone = receiveMobilePhone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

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

    public void setReceiveDistCode(String receiveDistCode) {
        this.receiveDistCode = receiveDistCode;
    }

    public void setReceiveAdrs(String receiveAdrs) {
        this.receiveAdrs = receiveAdrs;
    }

    public ReplacequalifymarkModifyNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            // Keys mirror the field names one to one; any field still null at this point is left
            // out of the body, because Android's JSONObject removes a key whose value is null.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            jsonObject.put("idCardNo", idCardNo);
            jsonObject.put("idCardName", idCardName);
            jsonObject.put("idCardSex", idCardSex);
            jsonObject.put("idCardBirthDate", idCardBirthDate);
            jsonObject.put("idCardRegisterAdrs", idCardRegisterAdrs);
            jsonObject.put("idCardExpiryStart", idCardExpiryStart);
            jsonObject.put("idCardExpiryEnd", idCardExpiryEnd);
            jsonObject.put("licensePlateType", licensePlateType);
            jsonObject.put("licensePlateNo", licensePlateNo);
            jsonObject.put("receiveLinker", receiveLinker);
            jsonObject.put("receiveMobilePhone", receiveMobilePhone);
            jsonObject.put("receiveDistCode", receiveDistCode);
            jsonObject.put("receiveAdrs", receiveAdrs);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }

        // Logs the finished body through LogUtils, or null if building it threw.
        LogUtils.i("qqq", body);

        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.replacequalifymark.modify";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        // Malformed JSON is caught in the parse below and leaves this null, as does a reply that
        // fails isSuccess.
        OnlySuccessModle modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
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
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // Posts without a null check, so listeners on this key also hear about failed or
        // unparsable replies and must test the payload for null.
        RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_MODIFY_SUCCESS, onlySuccessModle);
    }
}
