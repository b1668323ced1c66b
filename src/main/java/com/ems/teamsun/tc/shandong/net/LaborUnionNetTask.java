/*
 * Asks the server to verify the current user, identified only by appCode, and forwards the
 * Gson-parsed LaborUnion reply on RxBus. setBody builds the one-field body, parserResult keeps the
 * model only when isSuccess accepts the reply, and handlerResult posts it.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.LaborUnion;
import com.ems.teamsun.tc.shandong.model.User;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class LaborUnionNetTask extends BaseNetTask<LaborUnion> {
    /**
     * Same value as LaborUnionApproveNetTask.BUS_KEY_LABOR_UNION_APPROVE, so a subscriber on this
     * key cannot tell the two results apart by key alone.
     */
    public static final String BUS_KEY_LABOR_UNION = "LaborUnionNetTask_QuerySuccess";
    private CarManagerSixYearRequest carManagerSixYearRequest;


    public LaborUnionNetTask(Context context) {
        super(context);
    }

    public void setCarManagerSixYearRequest(CarManagerSixYearRequest carManagerSixYearRequest) {
        this.carManagerSixYearRequest = carManagerSixYearRequest;
    }


    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        JSONObject jsonObject = new JSONObject();
        String json = null;
        try {
            // The body holds a single appCode field with the logged-in user's name; if put throws,
            // the exception is logged and null is returned.
            jsonObject.put("appCode", User.getUser().getUserName());
            json = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return json;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.verification";
    }

    @NonNull
    @Override
    public LaborUnion parserResult(@NonNull Context context, String request) {


        JSONObject response;
        // Stays null unless isSuccess accepts the reply; a reply that is not JSON is caught and
        // also gives null.
        LaborUnion bean = null;
        try {
            response = new JSONObject(request);
            boolean b = isSuccess(response);
            if (b) {
                Gson gson = new Gson();

                bean = gson.fromJson(request, LaborUnion.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, LaborUnion laborUnion) {
        // Posts whatever parserResult produced, with no null check.
        RxBus.get().post(BUS_KEY_LABOR_UNION, laborUnion);

    }
}
