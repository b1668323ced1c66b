/*
 * Queries the vehicles in registration for a staff member, filtered by a status value. The three
 * fields are sent as JSON, with zhuangtai under the key "status". A response accepted by isSuccess
 * is mapped by Gson into a PledgeStaffSearchModle and posted on RxBus under BUS_KEY_CHENGGONG,
 * while errors reaching handlerErr post the message under BUS_KEY_SHIBAI.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.PledgeStaffSearchModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询登记中的车
 */


public class PledgeStaffSearchNetTask extends BaseNetTask<PledgeStaffSearchModle> {
    private String staffPhone;
    private String companyNature;
    /**
     * Status filter; setBody sends it under the JSON key "status".
     */
    private String zhuangtai;


    public String getStaffPhone() {
        return staffPhone;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public String getCompanyNature() {
        return companyNature;
    }

    public void setCompanyNature(String companyNature) {
        this.companyNature = companyNature;
    }

    public String getZhuangtai() {
        return zhuangtai;
    }

    public void setZhuangtai(String zhuangtai) {
        this.zhuangtai = zhuangtai;
    }

    public PledgeStaffSearchNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // Null is returned if a JSONException occurs; a null field is left out of the body, since
        // put with null removes the key.
        String body = null;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("staffPhone", staffPhone);
            jsonObject.put("companyNature", companyNature);
            jsonObject.put("status", zhuangtai);
            body = jsonObject.toString();
            LogUtils.i("录入", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.pledge.staff.search.car";
    }

    @NonNull
    @Override
    public PledgeStaffSearchModle parserResult(@NonNull Context context, String result) {
        // Null when the text is not JSON or isSuccess rejects it; otherwise the full response text
        // is mapped by Gson.
        PledgeStaffSearchModle modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                modle = gson.fromJson(result, PledgeStaffSearchModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, PledgeStaffSearchModle pledgeStaffSearchModle) throws FileNotFoundException, OutOfMemoryError {
        // There is no null check, so a rejected response is still posted under the success key,
        // with a null payload.
        RxBus.get().post(BUS_KEY_CHENGGONG, pledgeStaffSearchModle);
    }

    /**
     * Failure key; its payload is the error message string.
     */
    public static final String BUS_KEY_SHIBAI = "BUS_KEY_SHIBAI";
    public static final String BUS_KEY_CHENGGONG = "BUS_KEY_CHENGGONG";

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // super.handlerErr runs before the failure event is posted.
        super.handlerErr(errCode, errMsg);
        RxBus.get().post(BUS_KEY_SHIBAI, errMsg);
    }
}
