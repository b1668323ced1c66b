/*
 * Sends the payment for a driving-licence replacement order and broadcasts the reply. The order
 * number, user name and fee come from the setters and are serialised to JSON in setBody. setMethod
 * gives the remote call name. parserResult logs the reply and maps it onto PayReplaceLicense with
 * Gson only when isSuccess accepts it, and handlerResult posts that model under
 * BUS_KEY_PAYREPLICENES_SUCSESS.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.PayReplaceLicense;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：补行驶证
 */
public class PayReplaceLicenseNetTask extends BaseNetTask<PayReplaceLicense> {
    public static final String BUS_KEY_PAYREPLICENES_SUCSESS = "pay_Replacelicense_success";
    private String orderNo;
    private String userName;
    /**
     * An unset fee stays null, and JSONObject.put then leaves the key out of the body.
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

    public PayReplaceLicenseNetTask(Context context) {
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
            // put throws JSONException for a NaN or infinite fee. The exception is printed and
            // null is returned as the body.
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
        return "sdgv.cgs.replacecarlicense.pay";
    }

    @NonNull
    @Override
    public PayReplaceLicense parserResult(@NonNull Context context, String result) {
        // The reply is logged under "EMS" before anything else, so even unparseable text appears
        // in the log.
        Log.e("EMS", result);
        PayReplaceLicense payReplaceLicense = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean success = isSuccess(jsonObject);
            if (success) {
                Gson gson = new Gson();
                // Gson maps the full reply text, so PayReplaceLicense field names must match the
                // reply's top-level keys.
                payReplaceLicense = gson.fromJson(result, PayReplaceLicense.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payReplaceLicense;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, PayReplaceLicense payReplaceLicense) {
        // Posts whatever model it receives, with no null check, under the success tag.
        RxBus.get().post(BUS_KEY_PAYREPLICENES_SUCSESS, payReplaceLicense);

    }

}
