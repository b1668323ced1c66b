/*
 * Submits a launch request that ties a staff phone and company to a list of car identifiers with
 * an authorization type, then reports the outcome on RxBus. The setters must run before setBody,
 * which copies the fields into a JSON object; cars in particular is read without a null check.
 * Parsing keeps a Gson model only when isSuccess accepts the reply, and the success and error
 * handlers post to the key pair chosen by the constructor's type.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BusinessStaffLaunchNetTask extends BaseNetTask<OnlySuccessModle> {

    /**
     * Type 1 uses the ONE keys, 2 the TWO keys and 3 the THREE keys. Success keys carry an
     * OnlySuccessModle and error keys carry the error message String.
     */
    public static final String BUS_KEY_BUSINESS_STAFF_ERROR_ONE = "BusinessStaffLaunchNetTask_ErrorOne";
    public static final String BUS_KEY_BUSINESS_STAFF_SUCCESS_ONE = "BusinessStaffLaunchNetTask_SuccessOne";
    public static final String BUS_KEY_BUSINESS_STAFF_ERROR_TWO = "BusinessStaffLaunchNetTask_ErrorTwo";
    public static final String BUS_KEY_BUSINESS_STAFF_SUCCESS_TWO = "BusinessStaffLaunchNetTask_SuccessTwo";
    public static final String BUS_KEY_BUSINESS_STAFF_ERROR_THREE = "BusinessStaffLaunchNetTask_ErrorThree";
    public static final String BUS_KEY_BUSINESS_STAFF_SUCCESS_THREE = "BusinessStaffLaunchNetTask_SuccessThree";

    private String staffPhone;  //电话号
    private String company;
    private List<String> cars;
    private String authType;//授权类型

    /**
     * Any value other than 1, 2 or 3 leaves both handlers posting nothing.
     */
    private int type;


    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCars(List<String> cars) {
        this.cars = cars;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public BusinessStaffLaunchNetTask(@NonNull Context context,int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("staffPhone", staffPhone);
            jsonObject.put("company", company);
            // Copies cars into a JSON array in list order. An empty list still sends "cars":[],
            // while a null list throws a NullPointerException that the JSONException catch does
            // not stop.
            JSONArray jsonArray = new JSONArray();
            for (int i=0;i<cars.size();i++){
                jsonArray.put(cars.get(i));
            }
            jsonObject.put("cars", jsonArray);
            // A null authType, staffPhone or company is left out of the body, since JSONObject.put
            // removes the key for a null value.
            jsonObject.put("authType", authType);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        LogUtils.i("wan", body);
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.pledge.staff.launch";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        OnlySuccessModle OnlySuccessModle = null;
        try {
            // Invalid JSON is caught below and yields null, as does a reply that isSuccess
            // rejects.
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                OnlySuccessModle = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return OnlySuccessModle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // A null model, from a failed or rejected parse, posts no success event.
        if (onlySuccessModle != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_BUSINESS_STAFF_SUCCESS_ONE, onlySuccessModle);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_BUSINESS_STAFF_SUCCESS_TWO, onlySuccessModle);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_BUSINESS_STAFF_SUCCESS_THREE, onlySuccessModle);
            }
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        super.handlerErr(errCode, errMsg);
        if (type == 1) {
            RxBus.get().post(BUS_KEY_BUSINESS_STAFF_ERROR_ONE, errMsg);
        } else if (type == 2) {
            RxBus.get().post(BUS_KEY_BUSINESS_STAFF_ERROR_TWO, errMsg);
        } else if (type == 3) {
            RxBus.get().post(BUS_KEY_BUSINESS_STAFF_ERROR_THREE, errMsg);
        }
    }
}
