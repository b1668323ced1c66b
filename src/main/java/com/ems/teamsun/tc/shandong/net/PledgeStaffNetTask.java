/*
 * Searches for a handling staff member during pledge registration. The three setters fill the
 * fields that setBody writes into a JSON body, and parserResult maps a response accepted by
 * isSuccess into a PledgeStaffModel. The outcome is reported on RxBus under a success key, or
 * through handlerErr under an error key that carries the message.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.PledgeStaffModel;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 质押登车中，输入经办人搜索
 */


public class PledgeStaffNetTask extends BaseNetTask<PledgeStaffModel> {
    /**
     * Success event key; its payload is the parsed PledgeStaffModel.
     */
    public static final String BUS_KEY_PLEDGE_STAFF_SUECSS = "PledgeStaffNetTask_Success";
    private String staffPhone;
    private String companyRecodeNo;
    private String companyNature;


    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public void setCompanyRecodeNo(String companyRecodeNo) {
        this.companyRecodeNo = companyRecodeNo;
    }

    public void setCompanyNature(String companyNature) {
        this.companyNature = companyNature;
    }

    public PledgeStaffNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // Stays null if a JSONException occurs, so the method then returns null; a field never set
        // is left out of the JSON because put with a null value removes the key.
        String body = null;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("staffPhone", staffPhone);
            jsonObject.put("companyRecodeNo", companyRecodeNo);
            jsonObject.put("companyNature", companyNature);
            body = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.pledge.staff.search.com";
    }

    @NonNull
    @Override
    public PledgeStaffModel parserResult(@NonNull Context context, String result) {
        // Null unless the text parses as JSON and isSuccess accepts it; Gson then maps the full
        // response text.
        PledgeStaffModel modle = null;
        Log.e("msg", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                modle = gson.fromJson(result, PledgeStaffModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, PledgeStaffModel modle) throws FileNotFoundException, OutOfMemoryError {
        // A null model, from a rejected or unparsable response, posts nothing.
        if (modle != null) {
            RxBus.get().post(BUS_KEY_PLEDGE_STAFF_SUECSS, modle);
        }
    }

    /**
     * Error event key; its payload is the error message string, not a model.
     */
    public static final String BUS_KEY_PLEDGE_STAFF_ERROR = "PledgeStaffNetTask_Error";

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The base handling runs first, then subscribers are notified with errMsg.
        super.handlerErr(errCode, errMsg);
        RxBus.get().post(BUS_KEY_PLEDGE_STAFF_ERROR, errMsg);
    }
}
