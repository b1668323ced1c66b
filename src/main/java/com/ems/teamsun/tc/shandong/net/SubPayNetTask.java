/*
 * Pays a license fee order through "sdgv.cgs.driver.licensefee.pay" and posts the parsed
 * DriverOveragePay on RxBus. The order number, user name and amount are set before the body is
 * built. parserResult maps only a reply that isSuccess accepts, and handlerResult posts what it
 * receives under BUS_KEY_SUB_PAY_SUCCSS.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.DriverOveragePay;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class SubPayNetTask extends BaseNetTask<DriverOveragePay>{
    private String orderNo;//订单号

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

    private String userName;
    /**
     * Defaults to 0.0 when setPayFee is never called, and that zero is then sent as the amount.
     */
    private double payFee;
    public static final String BUS_KEY_SUB_PAY_SUCCSS="BUS_KEY_SUB_PAY_SUCCSS";

    public SubPayNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body=null;
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            // Sent as a JSON number rather than a string, unlike the order number and user name.
            jsonObject.put("payFee",payFee);
            body=jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.licensefee.pay";
    }

    @NonNull
    @Override
    public DriverOveragePay parserResult(@NonNull Context context, String result) {
        DriverOveragePay modle=null;
        try {
            JSONObject jsonObject=new JSONObject(result);
            // A reply that isSuccess rejects, or text that is not JSON, leaves the result null.
            // The raw reply is logged in either case.
            if (isSuccess(jsonObject)){
                Gson gson=new Gson();
                modle=gson.fromJson(result,DriverOveragePay.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("输出",result);
        return modle;
    }

    @Override
    public void handlerResult(@NonNull Context context, DriverOveragePay driverOveragePay) throws FileNotFoundException, OutOfMemoryError {
        // The received model is posted as is, with no null check.
        RxBus.get().post(BUS_KEY_SUB_PAY_SUCCSS, driverOveragePay);
    }
}
