/*
 * Sends a temporary-licence payment of an order number, user name and fee, each set through a
 * setter before setBody runs. The parsed TemplicensePay is then posted on RxBus. parserResult
 * keeps the Gson model only when isSuccess accepts the response. handlerResult posts whatever it
 * receives, null included.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.TemplicensePay;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplicensePayNetTask extends BaseNetTask<TemplicensePay> {
    public static final String BUS_KEY_SHELL_CHENGGONG = "BUS_KEY_SHELL_CHENGGONG";
    private String orderNo;
    private String userName;
    /**
     * Defaults to 0.0 when setPayFee is never called, so the body then carries a zero fee rather
     * than omitting it.
     */
    private double payFee;


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getPayFee() {
        return payFee;
    }

    public void setPayFee(double payFee) {
        this.payFee = payFee;
    }

    public TemplicensePayNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String data = null;
        JSONObject jsonObject = new JSONObject();
        try {
            // Strings left null are omitted from the body, since JSONObject.put with null removes
            // the key.
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            // A NaN or infinite fee makes put throw JSONException, so setBody then returns null.
            jsonObject.put("payFee", payFee);

            data = jsonObject.toString();
            LogUtils.i("录入", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.car.templicense.pay";
    }

    @NonNull
    @Override
    public TemplicensePay parserResult(@NonNull Context context, String result) {
        TemplicensePay mb = null;
        try {
            JSONObject jsonSo = new JSONObject(result);
            // Only a response accepted by isSuccess is mapped by Gson; otherwise, or on malformed
            // JSON, null is returned.
            if (isSuccess(jsonSo)) {
                Gson gson = new Gson();
                mb = gson.fromJson(result, TemplicensePay.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mb;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, TemplicensePay templicensePay) throws FileNotFoundException, OutOfMemoryError {
        // Posts without a null check, so a failed parse reaches subscribers as a null payload.
        RxBus.get().post(BUS_KEY_SHELL_CHENGGONG, templicensePay);
    }
}
