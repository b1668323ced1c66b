/*
 * Submits changed details for an order, namely identity card data, plate data, receiving details
 * and the user name, and posts the parsed reply on the RxBus. All fifteen fields are strings with
 * their own setters, and they must be set before setBody runs, because it copies each one into the
 * JSON body under a key with the same name. parserResult checks the reply with isSuccess before
 * Gson maps the full reply text onto OnlySuccessModle. handlerResult then posts the result under
 * BUS_KEY_REPLACECAR_LICENSE_MODIFY_SUCCESS.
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

public class replacecarlicenseModifyNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * orderNo selects the order. Unlike the visaview modify task, this body also carries userName
     * and the plate fields, but has no mailBox, mobilePhone or fixPhone.
     */
    private String orderNo;
    private String userName;
    private String idCardNo;
    private String idCardName;
    private String idCardSex;
    private String idCardBirthDate;
    private String idCardRegisterAdrs;
    private String idCardExpiryStart;
    private String idCardExpiryEnd;
    private String licensePlateType;
    private String licensePlateNo;
    private String receiveLinker;
    private String receiveMobilePhone;
    private String receiveDistCode;
    private String receiveAdrs;
    public static final String BUS_KEY_REPLACECAR_LICENSE_MODIFY_SUCCESS = "replacecarlicenseModifyNetTask_ModifySuccess";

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

    public replacecarlicenseModifyNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            // Unset fields are null and JSONObject.put removes them. For example, setting only
            // orderNo and licensePlateNo yields a body with exactly those two keys.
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
        // Logged after the try/catch, so a null body from a failed build is logged as well.
        LogUtils.i("qqq", body);
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.replacecarlicense.modify";
    }


    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        // Stays null when the reply is not JSON or isSuccess rejects it.
        OnlySuccessModle modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                // The original text is mapped rather than the checked JSONObject; Gson fills the
                // OnlySuccessModle fields whose names match the reply's keys.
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
        // Posts its argument without checking for null, unlike the list and search tasks, which
        // skip a null model.
        RxBus.get().post(BUS_KEY_REPLACECAR_LICENSE_MODIFY_SUCCESS, onlySuccessModle);
    }
}
