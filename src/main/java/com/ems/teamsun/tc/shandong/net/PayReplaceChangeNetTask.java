/*
 * Pays for a car licence change order and broadcasts the parsed reply. The three setters fill the
 * order number, user name and fee, which setBody writes into a JSON object. setMethod supplies the
 * remote call name. parserResult logs the reply and builds a PayReplaceChange with Gson only when
 * isSuccess accepts it, and handlerResult posts the model under BUS_KEY_CHANGELICENES_SUCSESS.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.PayReplaceChange;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class PayReplaceChangeNetTask extends BaseNetTask<PayReplaceChange> {
    public static final String BUS_KEY_CHANGELICENES_SUCSESS = "pay_changelicense_success";
    private String orderNo;
    private String userName;
    /**
     * Boxed fee: left null, it is removed from the JSON body by put instead of being sent as zero.
     */
    private Double payFee;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPayFee(Double payFee) {
        this.payFee = payFee;
    }

    public PayReplaceChangeNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            // A NaN or infinite fee makes put throw JSONException, in which case the body returned
            // is null.
            jsonObject.put("payFee", payFee);
            body = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.changecarlicense.pay";
    }

    @NonNull
    @Override
    public PayReplaceChange parserResult(@NonNull Context context, String result) {
        // Logged under the tag "EMS" before parsing, so the raw text is visible even if it is not
        // valid JSON.
        Log.e("EMS", result);
        // Null unless the reply parses and isSuccess returns true. Malformed JSON is caught below
        // and also leaves it null.
        PayReplaceChange payReplaceLicense = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean success = isSuccess(jsonObject);
            if (success) {
                Gson gson = new Gson();
                payReplaceLicense = gson.fromJson(result, PayReplaceChange.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payReplaceLicense;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, PayReplaceChange payReplaceChange) {
        // Posts the model as passed in. A null model is not filtered out here.
        RxBus.get().post(BUS_KEY_CHANGELICENES_SUCSESS, payReplaceChange);

    }

}
