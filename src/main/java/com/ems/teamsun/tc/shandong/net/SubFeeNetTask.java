/*
 * Calls the sdgv.cgs.driver.licensefee.feeType method and posts the parsed SubFeeModle on the
 * RxBus. Nothing is configured from outside: setBody always sends the same single-entry JSON
 * object. parserResult logs the raw reply and maps it only when the inherited isSuccess check
 * passes, and handlerResult forwards the result. handlerErr is not overridden, so failures go only
 * through the base class.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.SubFeeModle;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class SubFeeNetTask extends BaseNetTask<SubFeeModle> {
    public static final String BUS_KEY_SUB_FEE_SUCC = "BUS_KEY_SUB_FEE_SUCC";
    public static final String BUS_KEY_SUB_FEE_ERR = "BUS_KEY_SUB_FEE_ERR";

    public SubFeeNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is a fixed constant pair, so every instance sends an identical request.
            jsonObject.put("ceshi","1111");
            body = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.licensefee.feeType";
    }

    @NonNull
    @Override
    public SubFeeModle parserResult(@NonNull Context context, String result) {
        SubFeeModle modle = null;
        // Logs the raw reply at error level under its own tag before any parsing.
        Log.e("query", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                modle = gson.fromJson(result, SubFeeModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, SubFeeModle subFeeModle) throws FileNotFoundException, OutOfMemoryError {
        // Posts without a null check, so a failed or malformed reply reaches subscribers as a null
        // payload.
        RxBus.get().post(BUS_KEY_SUB_FEE_SUCC, subFeeModle);
    }
}
