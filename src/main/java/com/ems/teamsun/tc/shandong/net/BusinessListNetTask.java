/*
 * Queries a remote service for a staff member's business list, filtered by phone, company nature,
 * status, filing number, company and company code, and reports the outcome on RxBus. Callers fill
 * the filters through the setters before the request body is built, because setBody only reads the
 * fields. parserResult keeps a Gson model only when isSuccess accepts the reply. handlerResult and
 * handlerErr then post to the success or error key picked by the type given to the constructor, so
 * each caller gets results only under the keys for its own type.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.BusinessAllModel;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessListNetTask extends BaseNetTask<BusinessAllModel> {

    /**
     * Bus keys come in pairs per type: 1 uses ONE, 2 uses TWO and 3 uses THREE. Success keys carry
     * a BusinessAllModel and error keys carry the error message String.
     */
    public static final String BUS_KEY_BUSINESS_ALL_ERROR_ONE = "BusinessAllNetTask_ErrorOne";
    public static final String BUS_KEY_BUSINESS_ALL_SUCCESS_ONE = "BusinessAllNetTask_SuccessOne";
    public static final String BUS_KEY_BUSINESS_ALL_ERROR_TWO = "BusinessAllNetTask_ErrorTwo";
    public static final String BUS_KEY_BUSINESS_ALL_SUCCESS_TWO = "BusinessAllNetTask_SuccessTwo";
    public static final String BUS_KEY_BUSINESS_ALL_ERROR_THREE = "BusinessAllNetTask_ErrorThree";
    public static final String BUS_KEY_BUSINESS_ALL_SUCCESS_THREE = "BusinessAllNetTask_SuccessThree";

    private String staffPhone;  //电话号
    private String companyNature;// 公司类型
    private String status;// 业务状态
    private String companyRecodeNo;// 公司备案号
    private String company;
    private String companyCode;// 公司代码

    /**
     * Chooses which pair of bus keys this task posts to; any value other than 1, 2 or 3 makes both
     * handlers post nothing.
     */
    private int type;


    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyRecodeNo(String companyRecodeNo) {
        this.companyRecodeNo = companyRecodeNo;
    }

    public BusinessListNetTask(@NonNull Context context,int type) {
        super(context);
        this.type = type;
    }

    public void setStaffPhone(String staffPhone) {

        this.staffPhone = staffPhone;
    }

    public void setCompanyNature(String companyNature) {
        this.companyNature = companyNature;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            // A field never set stays null, and JSONObject.put with a null value drops the key, so
            // setting only status to "1" gives the body {"status":"1"}.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("staffPhone", staffPhone);
            jsonObject.put("companyNature", companyNature);
            jsonObject.put("status", status);
            jsonObject.put("companyRecodeNo", companyRecodeNo);
            jsonObject.put("company", company);
            jsonObject.put("companyCode", companyCode);
            body = jsonObject.toString();
        } catch (JSONException e) {
            // On failure body stays null and is returned as is.
            Log.e(TAG, "setBody: " + e.toString());
        }
        LogUtils.i("body", body);
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.pledge.staff.search.car";
    }

    @NonNull
    @Override
    public BusinessAllModel parserResult(@NonNull Context context, String result) {
        BusinessAllModel BusinessAllModel = null;

        try {
            // Malformed JSON throws here and the method returns null, just as it does when
            // isSuccess rejects the reply.
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                // Gson maps the whole reply text, so the model's fields must match the top-level
                // keys of the reply.
                BusinessAllModel = gson.fromJson(result, BusinessAllModel.class);
            }
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        return BusinessAllModel;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, BusinessAllModel businessAllModel) {
        if (businessAllModel != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_BUSINESS_ALL_SUCCESS_ONE, businessAllModel);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_BUSINESS_ALL_SUCCESS_TWO, businessAllModel);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_BUSINESS_ALL_SUCCESS_THREE, businessAllModel);
            }
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        super.handlerErr(errCode, errMsg);
        if (type == 1) {
            RxBus.get().post(BUS_KEY_BUSINESS_ALL_ERROR_ONE, errMsg);
        } else if (type == 2) {
            RxBus.get().post(BUS_KEY_BUSINESS_ALL_ERROR_TWO, errMsg);
        } else if (type == 3) {
            RxBus.get().post(BUS_KEY_BUSINESS_ALL_ERROR_THREE, errMsg);
        }
    }
}
