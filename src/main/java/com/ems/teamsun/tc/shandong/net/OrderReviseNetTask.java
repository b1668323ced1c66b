/*
 * Sends a modification of an order's material. The caller fills up to twenty-four string fields
 * through individual setters, and setBody copies them into one flat JSON object under keys spelled
 * like the fields. The reply is parsed into an OnlySuccessModle when isSuccess accepts it, and
 * handlerResult posts whatever parserResult returned under BUS_KEY_REVISE_SUCCESS. The setters can
 * run in any order, but only values set before the body is built are sent; any field never set
 * stays null.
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

public class OrderReviseNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * Each field feeds exactly one body value. The JSON key is the string literal in setBody, not
     * the field name, so renaming a field leaves the wire format alone while editing a key string
     * changes it.
     */
    private String orderNo;
    private String userName;
    private String idCardNo;
    private String idCardName;
    /**
     * The sex value is sent exactly as set; unlike OrderRenewalResidenceNeTask, nothing here maps
     * "男" or "女" to codes.
     */
    private String idCardSex;
    private String idCardBirthDate;
    private String idCardRegisterAdrs;
    private String idCardExpiryStart;
    private String idCardExpiryEnd;
    private String mobilePhone;
    private String fixPhone;
    private String mailBox;
    private String agentName;
    private String agentMobilePhone;
    private String licensePlateType;
    private String licensePlateNo;
    /**
     * The receive group (linker, mobile, district code, address) and the send group below describe
     * two separate parties and go out as eight independent keys.
     */
    private String receiveLinker;
    private String receiveLinkMobile;
    private String receiveDistCode;
    private String receiveAddr;
    private String sendLinker;
    private String sendLinkMobile;
    private String sendDistCode;
    private String sendAddr;

    public static final String BUS_KEY_REVISE_SUCCESS = "OrderReviseNetTask_ReviseSuccess";

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setReceiveLinker(String receiveLinker) {
        this.receiveLinker = receiveLinker;
    }

    public void setReceiveLinkMobile(String receiveLinkMobile) {
        this.receiveLinkMobile = receiveLinkMobile;
    }

    public void setReceiveDistCode(String receiveDistCode) {
        this.receiveDistCode = receiveDistCode;
    }

    public void setReceiveAddr(String receiveAddr) {
        this.receiveAddr = receiveAddr;
    }

    public void setSendLinker(String sendLinker) {
        this.sendLinker = sendLinker;
    }

    public void setSendLinkMobile(String sendLinkMobile) {
        this.sendLinkMobile = sendLinkMobile;
    }

    public void setSendDistCode(String sendDistCode) {
        this.sendDistCode = sendDistCode;
    }

    public void setSendAddr(String sendAddr) {
        this.sendAddr = sendAddr;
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

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setFixPhone(String fixPhone) {
        this.fixPhone = fixPhone;
    }

    public void setMailBox(String mailBox) {
        this.mailBox = mailBox;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAgentMobilePhone(String agentMobilePhone) {
        this.agentMobilePhone = agentMobilePhone;
    }

    public void setLicensePlateType(String licensePlateType) {
        this.licensePlateType = licensePlateType;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public OrderReviseNetTask(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            // Android's JSONObject.put drops a key whose value is null, so an unset field is
            // omitted from the body rather than sent as null.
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
            jsonObject.put("mobilePhone", mobilePhone);
            jsonObject.put("fixPhone", fixPhone);
            jsonObject.put("mailBox", mailBox);
            jsonObject.put("agentName", agentName);
            jsonObject.put("agentMobilePhone", agentMobilePhone);
            jsonObject.put("licensePlateType", licensePlateType);
            jsonObject.put("licensePlateNo", licensePlateNo);
            jsonObject.put("receiveLinker", receiveLinker);
            jsonObject.put("receiveLinkMobile", receiveLinkMobile);
            jsonObject.put("receiveDistCode", receiveDistCode);
            jsonObject.put("receiveAddr", receiveAddr);
            jsonObject.put("sendLinker", sendLinker);
            jsonObject.put("sendLinkMobile", sendLinkMobile);
            jsonObject.put("sendDistCode", sendDistCode);
            jsonObject.put("sendAddr", sendAddr);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        LogUtils.i("haha", body);
        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.qualifymark.material.modify";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("haha", result);
        OnlySuccessModle onlySuccessModle = null;
        try {
            // A reply that is not valid JSON is logged and yields null, and so does a reply that
            // isSuccess rejects.
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                onlySuccessModle = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        return onlySuccessModle;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        RxBus.get().post(BUS_KEY_REVISE_SUCCESS, onlySuccessModle);
    }
}
