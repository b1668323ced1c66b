/*
 * Asks the server to remove a handling staff member's binding to a vehicle. setBody sends only
 * staffPhone, car and companyNature as JSON, parserResult turns a response that isSuccess accepts
 * into a PledgeStaffRemoveModle, and handlerResult posts it on RxBus under BUS_KEY_SUSESS. The
 * setters must be called before the body is built, since setBody only reads the fields.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.CarManagerRelieveShenqRequest;
import com.ems.teamsun.tc.shandong.model.PledgeStaffRemoveModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经办人解除车辆绑定
 */


public class PledgeStaffRemoveNetTask extends BaseNetTask<PledgeStaffRemoveModle> {
    private String staffPhone;
    private String car;
    private String clientSignature;
    private String companyNature;
    private CarManagerRelieveShenqRequest carManagerRelieveShenqRequest ;
    /**
     * Key under which handlerResult publishes the removal result.
     */
    public static final String BUS_KEY_SUSESS = "buskeyshowsecussa";


    public String getCompanyNature() {
        return companyNature;
    }

    public void setCompanyNature(String companyNature) {
        this.companyNature = companyNature;
    }


    public String getStaffPhone() {
        return staffPhone;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getClientSignature() {
        return clientSignature;
    }

    public void setClientSignature(String clientSignature) {
        this.clientSignature = clientSignature;
    }
    public void setCarManagerRelieveShenqRequest(CarManagerRelieveShenqRequest carManagerRelieveShenqRequest) {
        this.carManagerRelieveShenqRequest = carManagerRelieveShenqRequest;
    }



    public PledgeStaffRemoveNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // Null is returned if a JSONException occurs, because body is only assigned once all three
        // puts succeed.
        String body = null;


        // Null fields are dropped from the JSON rather than sent as null, because JSONObject.put
        // with null removes the key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("staffPhone", staffPhone);
            jsonObject.put("car", car);
            jsonObject.put("companyNature", companyNature);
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
        return "sdgv.cgs.pledge.staff.remove"; //协议号
    }

    @NonNull
    @Override
    public PledgeStaffRemoveModle parserResult(@NonNull Context context, String result) {
        // Stays null when the text is not valid JSON or isSuccess rejects it; otherwise Gson maps
        // the whole response text.
        PledgeStaffRemoveModle model = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                model = gson.fromJson(result, PledgeStaffRemoveModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, PledgeStaffRemoveModle pledgeStaffRemoveModle) throws FileNotFoundException, OutOfMemoryError {
        // Posts without a null check, so subscribers may receive null when parserResult rejected
        // the response.
        RxBus.get().post(BUS_KEY_SUSESS,pledgeStaffRemoveModle);
    }
}
