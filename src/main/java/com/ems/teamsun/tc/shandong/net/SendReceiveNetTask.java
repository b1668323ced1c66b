/*
 * Queries a service range for a province, city and county and reports it on the RxBus. The three
 * setters fill the JSON body. parserResult maps the whole reply with a Gson instance created in
 * the constructor, keeping it only when its success field equals "1". A kept result is posted on
 * the success key. handlerErr runs the base handling and then posts the error message on the fail
 * key, so both outcomes reach subscribers.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.SendReceiveRange;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class SendReceiveNetTask extends BaseNetTask<SendReceiveRange> {

    public static final String SENDRECEIVE_BACK_SUCCESS = "SendReceiveNetTask_SendReceive";
    public static final String SENDRECEIVE_BACK_FAIL = "SendReceiveNetTask_SendReceive_fail";
    private String prov;
    private String city;
    private String county;
    private Gson gson;

    /**
     * The flag is passed straight to the base constructor; the Gson instance is built once here
     * and reused by every parse.
     */
    public SendReceiveNetTask(Context context, boolean isShowRefreshLayout) {
        super(context, isShowRefreshLayout);
        gson = new Gson();
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }


    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("prov", prov);
            jsonObject.put("city", city);
            jsonObject.put("county", county);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.rangequery";
    }

    @NonNull
    @Override
    public SendReceiveRange parserResult(@NonNull Context context, String result) {
        // The TypeToken gives Gson the model type; no JSONObject pre-check or isSuccess call is
        // made before mapping.
        Type type = new TypeToken<SendReceiveRange>() {
        }.getType();
        SendReceiveRange json = gson.fromJson(result, type);
        // Success is decided by the model's own field: any value other than "1" turns the result
        // into null, which handlerResult then skips.
        if (!json.getSuccess().equals("1"))
            json = null;
        return json;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, SendReceiveRange sendReceiveRange) {
        if (sendReceiveRange != null)
            RxBus.get().post(SENDRECEIVE_BACK_SUCCESS, sendReceiveRange);
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        super.handlerErr(errCode, errMsg);
        RxBus.get().post(SENDRECEIVE_BACK_FAIL, errMsg);
    }
}
