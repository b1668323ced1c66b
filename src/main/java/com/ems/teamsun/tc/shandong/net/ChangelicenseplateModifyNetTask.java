/*
 * Sends an edited license-plate change order to the "sdgv.cgs.changelicenseplate.modify" method
 * and broadcasts the reply over RxBus. Callers fill the fifteen request fields through the
 * setters, and this must happen before setBody runs, because setBody reads them into a flat JSON
 * object whose keys match the field names. parserResult builds an OnlySuccessModle only when the
 * inherited isSuccess check passes. handlerResult then posts that value under
 * BUS_KEY_CHANGE_LICENSEPLATE_MODIFY_SUCCESS. The fields are the only state, written by the
 * setters and read by setBody.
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

public class ChangelicenseplateModifyNetTask extends BaseNetTask<OnlySuccessModle> {
    /*  RxBus 的 key，方便统一管理
     */
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_MODIFY_SUCCESS = "ChangelicenseplateModifyNetTask_ModifySuccess";

    /**
     * Order number sent as "orderNo". The remaining fields likewise go out under keys identical to
     * their names.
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

    public ChangelicenseplateModifyNetTask(Context context) {
        super(context);

    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // Stays null if building the object throws, in which case null is logged and returned.
        String paramsJsonStr = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // A field whose setter was never called is still null here, and JSONObject.put with a
            // null value leaves the key out, so the body carries only the fields that were set.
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


            paramsJsonStr = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        // Logs the complete body text under the tag "qqq" before returning it.
        LogUtils.i("qqq", paramsJsonStr);
        return paramsJsonStr;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        // Fixed method name handed to BaseNetTask. The search task uses the sibling name ending in
        // ".detail".
        return "sdgv.cgs.changelicenseplate.modify";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        // Starts null and stays null when the reply is not JSON or isSuccess reports failure, so
        // this method can return null.
        OnlySuccessModle modle = null;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            boolean isSucc = isSuccess(jsonObject);
            if (isSucc) {
                //从jsonObject中获取网络请求成功的结果数据,再解析 result也搞成jsonobject

                Gson gson = new Gson();
                // Gson maps the whole reply text, not a nested part, onto OnlySuccessModle. The
                // JSONObject parse above only serves the success check.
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

        // Posts without a null check, so a null from parserResult would reach subscribers
        // unchanged.
        RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_MODIFY_SUCCESS, onlySuccessModle);


    }
}
