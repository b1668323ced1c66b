/*
 * Looks up a car-linker order by orderNo and posts the parsed CarlinkerSearchModel on RxBus under
 * one of two success keys chosen by the constructor's type. setOrderNo should run before setBody,
 * and a null orderNo gives the body {} because JSONObject.put drops null values. A model is
 * produced only when the reply is valid JSON that isSuccess accepts. This class adds no handlerErr
 * override and has no error key of its own.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarlinkerSearchModel;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class CarLinkerSearchNetTask extends BaseNetTask<CarlinkerSearchModel> {
    public static final String BUS_KEY_CARLINKER_SEARCH_SUCCESS_ONE = "CarLinkerSearchNetTask_searchSuccessOne";
    public static final String BUS_KEY_CARLINKER_SEARCH_SUCCESS_TWO = "CarLinkerSearchNetTask_searchSuccessTwo";


    private String orderNo;
    private int type;


    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }


    public CarLinkerSearchNetTask(@NonNull Context context, int type) {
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
        return "sdgv.cgs.change.carlinker.search";
    }

    @NonNull
    @Override
    public CarlinkerSearchModel parserResult(@NonNull Context context, String result) {
        LogUtils.i("vv", result);
        CarlinkerSearchModel CarlinkerSearchModel = null;
        try {
            // Malformed JSON is caught below and yields null, as does a reply that isSuccess
            // rejects.
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                CarlinkerSearchModel = gson.fromJson(result, CarlinkerSearchModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return CarlinkerSearchModel;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, CarlinkerSearchModel CarlinkerSearchModel) {
        // Only a non-null model is posted. Type 1 goes to the ONE key, and any other value,
        // including 0 or 3, goes to the TWO key.
        if (CarlinkerSearchModel != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_CARLINKER_SEARCH_SUCCESS_ONE, CarlinkerSearchModel);
            } else {
                RxBus.get().post(BUS_KEY_CARLINKER_SEARCH_SUCCESS_TWO, CarlinkerSearchModel);
            }

        }
    }
}
