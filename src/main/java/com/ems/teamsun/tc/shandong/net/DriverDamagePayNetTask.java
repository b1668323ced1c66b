/*
 * Submits payment for a driver damage order and broadcasts the server's DriverDamagePay reply. The
 * caller sets orderNo, userName and payFee, then runs the task. setBody packs those three values
 * into JSON, and parserResult turns an accepted reply into DriverDamagePay. handlerResult then
 * posts it on RxBus under BUS_KEY_DAMAGE_SUCSESS.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.DriverDamagePay;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverDamagePayNetTask extends BaseNetTask<DriverDamagePay> {
    public static final String BUS_KEY_DAMAGE_SUCSESS="BUS_KEY_DAMAGE_SUCSESS";

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPayFee(Double payFee) {
        this.payFee = payFee;
    }

    private String orderNo;
    private String userName;
    /**
     * Boxed, so it may be left unset. A null payFee is dropped from the body, while a value such
     * as 12.5 is written as "payFee":12.5.
     */
    private Double payFee;

    public DriverDamagePayNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String jsonstring=null;
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            // org.json rejects NaN or infinite doubles with a JSONException. In that case
            // jsonstring stays null and null is returned.
            jsonObject.put("payFee",payFee);
            jsonstring=jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonstring;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.damage.pay";
    }

    @NonNull
    @Override
    public DriverDamagePay parserResult(@NonNull Context context, String s) {
        JSONObject jsonObject;
        DriverDamagePay query_admin_model=null;
        // The raw reply is logged at error level under the PayReplace tag before parsing. The
        // result stays null unless isSuccess accepts the JSON.
        Log.e("PayReplace",s);
        try {
            jsonObject=new JSONObject(s);
            boolean success=isSuccess(jsonObject);
            if (success){
                Gson gson=new Gson();
                query_admin_model = gson.fromJson(s,DriverDamagePay.class);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return query_admin_model;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, DriverDamagePay driverDamagePay) {
        // Posts the parsed value as it is, null included, because there is no null check here.
        RxBus.get().post(BUS_KEY_DAMAGE_SUCSESS,driverDamagePay);
    }
}
