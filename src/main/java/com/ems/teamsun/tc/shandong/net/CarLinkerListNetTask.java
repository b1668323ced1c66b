/*
 * Fetches the car-linker list for a user name and reports it on RxBus. setUserName should be
 * called before setBody, which sends {"userName": ...} and leaves out the key when the name is
 * null. A reply becomes a CarLinkerListModel through Gson only when it parses as JSON and
 * isSuccess accepts it. On success the model is posted under the list-success key; on error the
 * message String is posted under the list-error key after the base handling.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarLinkerListModel;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class CarLinkerListNetTask extends BaseNetTask<CarLinkerListModel> {

    public static final String BUS_KEY_CARLINGKER_LIST_SUCCESS = "CarLinkerListNetTask_ListSuccess";
    public static final String BUS_KEY_CARLINGKER_LIST_ERROR = "CarLinkerListNetTask_ListError";

    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public CarLinkerListNetTask(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userName", userName);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.change.carlinker.list";
    }

    @NonNull
    @Override
    public CarLinkerListModel parserResult(@NonNull Context context, String result) {
        LogUtils.i("zzz", result);
        CarLinkerListModel carListModle = null;
        try {
            // Malformed text throws JSONException, which is caught, so the method returns null.
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                carListModle = gson.fromJson(result, CarLinkerListModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return carListModle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, CarLinkerListModel CarLinkerListModel) {
        // A null result from a rejected or unparsable reply posts no success event.
        if (CarLinkerListModel != null) {
            RxBus.get().post(BUS_KEY_CARLINGKER_LIST_SUCCESS, CarLinkerListModel);
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        super.handlerErr(errCode, errMsg);
        // The base handling runs first, then subscribers receive only errMsg; errCode is not
        // passed on.
        RxBus.get().post(BUS_KEY_CARLINGKER_LIST_ERROR, errMsg);
    }
}
