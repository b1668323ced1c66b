/*
 * Sends an edit of an existing order's holder, contact, agent and plate details, and reports the
 * outcome on the event bus. Callers fill the sixteen fields through the setters before the request
 * runs, because setBody reads them only at that moment. setBody builds the JSON body, setMethod
 * names the operation, and parserResult turns the reply text into an OnlySuccessModle.
 * handlerResult receives that model and posts it under BUS_KEY_ORDER_MODIFY_SUCCESS only when it
 * is non-null.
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

/**
 * des:修改订单信息
 */
public class OrderModifyNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * Event tag that subscribers match on; it is posted only after a reply has passed isSuccess
     * and been mapped by Gson.
     */
    public static final String BUS_KEY_ORDER_MODIFY_SUCCESS = "OrderModifyNetTask_ModifySuccess";
    private String orderNo;
    private String auditStatus;
    private String idCardNo;
    private String idCardName;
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
     * Each setter only stores its value and does no checks; a field left null leaves its key out
     * of the body, because org.json's put removes the mapping when the value is null.
     */
    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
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

    /**
     * 构造方法
     *
     * @param context 上下文参数
     */
    public OrderModifyNetTask(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        JSONObject jsonObject = null;
        String s = null;
        // If building the body throws JSONException, the error is logged, s stays null, and null
        // is returned.
        try {
            jsonObject = new JSONObject();
            // The JSON keys match the field names one to one, so renaming a key changes what the
            // server receives.
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("auditStatus", auditStatus);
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
            s = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        // Logs the finished body, which is null if building it failed.
        LogUtils.i("haha", s);
        return s;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        // Operation name that selects the order-modify call for this request.
        return "sdgv.cgs.qualifymark.material.modify";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        OnlySuccessModle onlySuccessModle = null;
        LogUtils.i("haha", result);
        JSONObject jsonObject = null;
        try {
            // The reply is parsed twice: once into a JSONObject so that isSuccess can inspect it,
            // then in full by Gson. Malformed JSON or a non-success reply leaves the result null.
            jsonObject = new JSONObject(result);
            if(isSuccess(jsonObject)){
                Gson gson = new Gson();
                onlySuccessModle = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return onlySuccessModle;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // A null model means the reply failed or could not be parsed, so nothing is posted and
        // subscribers hear only about successful edits.
        if(onlySuccessModle != null){
            RxBus.get().post(BUS_KEY_ORDER_MODIFY_SUCCESS, onlySuccessModle);
        }
    }
}
