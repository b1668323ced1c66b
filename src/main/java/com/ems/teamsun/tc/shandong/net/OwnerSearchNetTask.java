/*
 * Searches an owner's cars by phone number, company nature and status, and reports the outcome on
 * the RxBus. Callers set the three values through the setters. setBody serialises them to JSON and
 * logs the text, and setMethod names the remote call. parserResult maps a successful reply onto an
 * OwnerSearchModel with Gson, and handlerResult posts it under BUS_KEY_SUSESS. On an error
 * callback the base handling runs first and the message is then posted under BUS_KEY_ERR, so a
 * listener needs both keys to see every outcome.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.OwnerSearchModel;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class OwnerSearchNetTask extends BaseNetTask<OwnerSearchModel> {
    public static final String BUS_KEY_SUSESS = "buskeyshowsecuss";
    public static final String BUS_KEY_ERR = "BUSKEYSHOWSHIBAILE";
    private String ownerPhone, companyNature;

    public String getZhuangtai() {
        return zhuangtai;
    }

    public void setZhuangtai(String zhuangtai) {
        this.zhuangtai = zhuangtai;
    }

    private String zhuangtai;

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getCompanyNature() {
        return companyNature;
    }

    public void setCompanyNature(String companyNature) {
        this.companyNature = companyNature;
    }

    public OwnerSearchNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ownerPhone", ownerPhone);
            jsonObject.put("companyNature", companyNature);
            // The zhuangtai value is sent under the key "status". Like the other two values, a
            // null here removes the key from the body rather than sending a JSON null.
            jsonObject.put("status", zhuangtai);
            body = jsonObject.toString();
            LogUtils.i("录入",body);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.pledge.owner.search.car";
    }

    @NonNull
    @Override
    public OwnerSearchModel parserResult(@NonNull Context context, String result) {
        // Stays null when the reply text is not valid JSON or when isSuccess reports failure. In
        // both cases Gson never runs.
        OwnerSearchModel model = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean success = isSuccess(jsonObject);
            if (success) {
                Gson gson = new Gson();
                // Gson maps the whole reply text, so OwnerSearchModel fields must match the
                // reply's top-level keys. Extra keys are ignored.
                model = gson.fromJson(result, OwnerSearchModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OwnerSearchModel ownerSearchModel) throws FileNotFoundException, OutOfMemoryError {
        // There is no null check: the model is posted exactly as passed in.
        RxBus.get().post(BUS_KEY_SUSESS, ownerSearchModel);

    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        super.handlerErr(errCode, errMsg);
        // Subscribers receive only the message text. errCode is not forwarded.
        RxBus.get().post(BUS_KEY_ERR, errMsg);
    }
}
