/*
 * Fetches the details of a driver damage order and routes the reply to one of seven RxBus tags
 * chosen when the task is built. The setters supply orderNo and userName for the JSON body.
 * parserResult returns an OrderSearchModel only for a reply that isSuccess accepts. handlerResult
 * then posts it on the tag matching the constructor's type, so each type value has its own tag.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.OrderSearchModel;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverDamageSearchNetTask extends BaseNetTask<OrderSearchModel> {
    /**
     * One tag per type value from 1 to 7; handlerResult picks the tag whose number matches type.
     * For example, type 4 posts under DriverDamageSearchNetTask_SuccessFour.
     */
    public static final String BUS_KEY_DRIVER_DAMAGE_SEARCH_SUCCESS_ONE = "DriverDamageSearchNetTask_SuccessOne";
    public static final String BUS_KEY_DRIVER_DAMAGE_SEARCH_SUCCESS_TWO = "DriverDamageSearchNetTask_SuccessTwo";
    public static final String BUS_KEY_DRIVER_DAMAGE_SEARCH_SUCCESS_THREE = "DriverDamageSearchNetTask_SuccessThree";
    public static final String BUS_KEY_DRIVER_DAMAGE_SEARCH_SUCCESS_FOUR = "DriverDamageSearchNetTask_SuccessFour";
    public static final String BUS_KEY_DRIVER_DAMAGE_SEARCH_SUCCESS_FIVE = "DriverDamageSearchNetTask_SuccessFive";
    public static final String BUS_KEY_DRIVER_DAMAGE_SEARCH_SUCCESS_SIX = "DriverDamageSearchNetTask_SuccessSix";
    public static final String BUS_KEY_DRIVER_DAMAGE_SEARCH_SUCCESS_SEVEN = "DriverDamageSearchNetTask_SuccessSeven";
    /**
     * Fixed at construction and read only in handlerResult. Values outside 1 to 7 make the task
     * post nothing.
     */
    private int type;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String userName;
    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public DriverDamageSearchNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // Unset fields are null and are left out of the JSON by org.json. A JSONException leaves
        // the body null.
        String jsonstring=null;
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            jsonstring=jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: "+e.toString());
        }
        return jsonstring;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.damage.detail";
    }

    @NonNull
    @Override
    public OrderSearchModel parserResult(@NonNull Context context, String s) {
        JSONObject jsonObject;
        OrderSearchModel query_admin_model=null;
        // Logs the raw reply before parsing. The model stays null when isSuccess rejects the JSON
        // or the string cannot be parsed.
        LogUtils.i("qqq",s);
        try {
            jsonObject=new JSONObject(s);
            boolean success=isSuccess(jsonObject);
            if (success){
                Gson gson=new Gson();
                query_admin_model = gson.fromJson(s,OrderSearchModel.class);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return query_admin_model;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OrderSearchModel orderSearchModel) {
        // A null model, from a rejected or malformed reply, posts nothing, so subscribers only
        // receive a non-null OrderSearchModel.
        if (orderSearchModel != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_DRIVER_DAMAGE_SEARCH_SUCCESS_ONE, orderSearchModel);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_DRIVER_DAMAGE_SEARCH_SUCCESS_TWO, orderSearchModel);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_DRIVER_DAMAGE_SEARCH_SUCCESS_THREE, orderSearchModel);
            } else if (type == 4) {
                RxBus.get().post(BUS_KEY_DRIVER_DAMAGE_SEARCH_SUCCESS_FOUR, orderSearchModel);
            } else if (type == 5) {
                RxBus.get().post(BUS_KEY_DRIVER_DAMAGE_SEARCH_SUCCESS_FIVE, orderSearchModel);
            } else if (type == 6) {
                RxBus.get().post(BUS_KEY_DRIVER_DAMAGE_SEARCH_SUCCESS_SIX, orderSearchModel);
            } else if (type == 7) {
                RxBus.get().post(BUS_KEY_DRIVER_DAMAGE_SEARCH_SUCCESS_SEVEN, orderSearchModel);
            }
        }
    }
}
