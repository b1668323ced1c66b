/*
 * Looks up one order by number and posts the parsed VisaviewSearchModle on one of two RxBus keys,
 * chosen by the type given at construction. setOrderNo must run before setBody reads the field.
 * parserResult checks the reply with isSuccess and then maps the whole text with Gson. Because
 * there are two keys, listeners on one key do not receive results posted for the other type.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.VisaviewSearchModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class VisaviewSearchNetTask extends BaseNetTask<VisaviewSearchModle> {
    private String orderNo;
    // 1 posts to the "One" bus key, anything else to the "Two" key
    private int type;
    public static final String BUS_KEY_VISAVIEW_SEARCH_SUCCESS_ONE = "VisaviewSearchNetTask_searchSuccessOne";
    public static final String BUS_KEY_VISAVIEW_SEARCH_SUCCESS_TWO = "VisaviewSearchNetTask_searchSuccessTwo";

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * type is set only here and has no setter, so one instance always posts to the same key; for
     * example new VisaviewSearchNetTask(ctx, 2) posts to the "Two" key, as would 0 or any value
     * other than 1.
     */
    public VisaviewSearchNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.visaview.material.search";
    }


    @NonNull
    @Override
    public VisaviewSearchModle parserResult(@NonNull Context context, String result) {
        // The raw reply is logged under "vv" before parsing.
        LogUtils.i("vv",result);
        VisaviewSearchModle modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                modle = gson.fromJson(result, VisaviewSearchModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, VisaviewSearchModle visaviewSearchModle){
        // A null model from a non-JSON or rejected reply is dropped without a post, so neither key
        // receives null.
        if(visaviewSearchModle!=null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_VISAVIEW_SEARCH_SUCCESS_ONE, visaviewSearchModle);
            } else {
                RxBus.get().post(BUS_KEY_VISAVIEW_SEARCH_SUCCESS_TWO, visaviewSearchModle);
            }

        }
    }

}
