/*
 * Pays for a driver roll-in order. It sends orderNo, userName and payFee under
 * sdgv.cgs.driver.rollin.pay, parses an accepted reply into a DriverRollinPayModle and posts it on
 * BUS_KEY_PAYSHIFTIN_SUCSESS. The fields are read when the body is built, so the setters must be
 * called before that.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.DriverRollinPayModle;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 清单：
 * 表现：自驾车入库支付，返回信息
 */
public class DriverRollinPayNetTask extends BaseNetTask<DriverRollinPayModle> {
    public static final String BUS_KEY_PAYSHIFTIN_SUCSESS = "BUS_KEY_PAYSHIFTIN_SUCSESS";

    private String orderNo;
    private String userName;
    /**
     * Sent as a JSON number and 0.0 when never set. The Android JSONObject rejects NaN and
     * infinite values, so setPayFee(Double.NaN) makes setBody print the exception and return null.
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

    public DriverRollinPayNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // A null orderNo or userName removes that key from the body instead of sending null.
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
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
        return "sdgv.cgs.driver.rollin.pay";
    }

    @NonNull
    @Override
    public DriverRollinPayModle parserResult(@NonNull Context context, String result) {

        DriverRollinPayModle driverOveragePay = null;
        // The raw reply is logged at error level before parsing.
        Log.e("driverOveragePay", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Gson runs only if isSuccess accepts the reply. A rejected or malformed reply returns
            // null.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                driverOveragePay = gson.fromJson(result, DriverRollinPayModle.class);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        return driverOveragePay;
    }

    @Override
    public void handlerResult(@NonNull Context context,DriverRollinPayModle driverRollinPayModle) throws FileNotFoundException, OutOfMemoryError {
        // Posts the model it receives with no null check, so subscribers must handle null.
        RxBus.get().post(BUS_KEY_PAYSHIFTIN_SUCSESS, driverRollinPayModle);
    }
}
