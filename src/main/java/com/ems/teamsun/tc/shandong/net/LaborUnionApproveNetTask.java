/*
 * Sends a labor union member profile, read from the user SharedPreferences file, to the server and
 * forwards the parsed LaborUnionApprove reply over RxBus. setBody collects the stored fields and
 * adds the logged-in user's name as appCode. parserResult keeps the Gson model only when isSuccess
 * accepts the reply, and handlerResult posts it.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.LaborUnionApprove;
import com.ems.teamsun.tc.shandong.model.User;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class LaborUnionApproveNetTask extends BaseNetTask<LaborUnionApprove> {
    private SharedPreferences sharedPreferences;
    /**
     * Holds the same string as LaborUnionNetTask.BUS_KEY_LABOR_UNION, so subscribers to that key
     * receive results from both tasks.
     */
    public static final String BUS_KEY_LABOR_UNION_APPROVE = "LaborUnionNetTask_QuerySuccess";
    private String name;
    private String vipNum;
    private String address;
    private String telephone;
    private String guild;
    private String jobs;


    /**
     * This override and getContext below only delegate to BaseNetTask.
     */
    @Override
    public void close() {
        super.close();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }


    public LaborUnionApproveNetTask(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public String setBody(@NonNull Context context) {

        // Mode 0 is Context.MODE_PRIVATE. The six fields are re-read on every setBody call, so
        // values saved to these preferences before the request is built are the ones sent.
        sharedPreferences = getContext().getSharedPreferences("user",0);

        // A missing key yields null, and JSONObject.put with a null value removes that key, so an
        // unset preference is simply absent from the body.
        name = sharedPreferences.getString("laborname",null);
        vipNum = sharedPreferences.getString("laborID",null);
        address =sharedPreferences.getString("laboraddress",null);
        telephone =sharedPreferences.getString("laborphone",null);
        guild = sharedPreferences.getString("laborcomany",null);
        jobs =sharedPreferences.getString("laborjob",null);


        JSONObject jsonObject = new JSONObject();
        String json = null;
        try {
            jsonObject.put("name", name);
            jsonObject.put("vipNum", vipNum);
            jsonObject.put("address", address);
            jsonObject.put("telephone", telephone);
            jsonObject.put("guild", guild);
            jsonObject.put("jobs", jobs);
            // appCode comes from the logged-in User rather than from preferences, so
            // User.getUser() must return a user at this point.
            jsonObject.put("appCode", User.getUser().getUserName());
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.infoPerfect";
    }

    @NonNull
    @Override
    public LaborUnionApprove parserResult(@NonNull Context context, String request) {
        Log.e("ggggg", request);
               JSONObject response;
        // Returned as null when the reply fails isSuccess or is not valid JSON.
        LaborUnionApprove bean = null;
        try {
            response = new JSONObject(request);
            boolean b = isSuccess(response);
            if (b) {
                Gson gson = new Gson();

                bean = gson.fromJson(request, LaborUnionApprove.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, LaborUnionApprove laborUnionApprove) {
        RxBus.get().post(BUS_KEY_LABOR_UNION_APPROVE, laborUnionApprove);

    }
}
