/*
 * Builds a JSON payment request from an order number, a user name and a fee, sends it as the
 * change-licence-plate pay call, and broadcasts the reply. The fields are filled through the
 * setters and read only in setBody. parserResult logs the reply and keeps a Gson-built PayReplace
 * only when isSuccess accepts the reply. handlerResult posts that model under
 * BUS_KEY_PAYRENEWAL_SUCSESS.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.PayReplace;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：换牌支付
 */
public class PayRenewalNeTask extends BaseNetTask<PayReplace> {
    public static final String BUS_KEY_PAYRENEWAL_SUCSESS = "pay_Renewal_success";
    public static final String BUS_KEY_PAYRENEWAL_ERR = "pay_Renewal_err";
    private String orderNo;
    private String userName;
    /**
     * Kept as a Double so an unset fee is omitted from the body; JSONObject.put drops a key whose
     * value is null.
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

    public PayRenewalNeTask(Context context) {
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
            // An infinite or NaN fee makes put throw, so body stays null and is returned as is.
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
        return "sdgv.cgs.changelicenseplate.pay";
    }

    @NonNull
    @Override
    public PayReplace parserResult(@NonNull Context context, String result) {
        PayReplace payReplace = null;
        // The raw reply is logged first, so it shows in the log even when the JSON parse below
        // fails.
        Log.e("PayReplace", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean success = isSuccess(jsonObject);
            if (success) {
                Gson gson = new Gson();
                // Gson reads the whole reply text. PayReplace fields must match its top-level
                // keys, and unmatched keys are ignored.
                payReplace = gson.fromJson(result, PayReplace.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payReplace;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, PayReplace payReplace) {
        // Posts the model as received, with no null check, under this class's success tag.
        RxBus.get().post(BUS_KEY_PAYRENEWAL_SUCSESS, payReplace);

    }

}
