/*
 * Looks up one order by its number and republishes the parsed OrderSearchModel on RxBus. The key
 * is one of seven, chosen by the type integer given to the constructor. setOrderNo must run before
 * the body is built; otherwise orderNo is null, JSONObject.put leaves the key out, and the body
 * becomes "{}". parserResult yields a model only when isSuccess accepts the response, and
 * handlerResult posts only non-null models.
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

public class ChangecarlicenseSearchNetTask extends BaseNetTask<OrderSearchModel> {
    /**
     * One key for each accepted type value, from 1 to 7: ONE matches type 1, TWO matches type 2,
     * and so on up to SEVEN for type 7.
     */
    public static final String BUS_KEY_CHANGE_LICENSE_SEARCH_SUCCESS_ONE = "ChangecarlicenseSearchNetTask_SuccessOne";
    public static final String BUS_KEY_CHANGE_LICENSE_SEARCH_SUCCESS_TWO = "ChangecarlicenseSearchNetTask_SuccessTwo";
    public static final String BUS_KEY_CHANGE_LICENSE_SEARCH_SUCCESS_THREE = "ChangecarlicenseSearchNetTask_SuccessThree";
    public static final String BUS_KEY_CHANGE_LICENSE_SEARCH_SUCCESS_FOUR = "ChangecarlicenseSearchNetTask_SuccessFour";
    public static final String BUS_KEY_CHANGE_LICENSE_SEARCH_SUCCESS_FIVE = "ChangecarlicenseSearchNetTask_SuccessFive";
    public static final String BUS_KEY_CHANGE_LICENSE_SEARCH_SUCCESS_SIX = "ChangecarlicenseSearchNetTask_SuccessSix";
    public static final String BUS_KEY_CHANGE_LICENSE_SEARCH_SUCCESS_SEVEN = "ChangecarlicenseSearchNetTask_SuccessSeven";
    @SuppressWarnings("WeakerAccess")
    private String orderNo;
    /**
     * Fixed at construction, with no setter, and read only by handlerResult to pick the bus key.
     */
    private int type;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public ChangecarlicenseSearchNetTask(Context ctx,int type) {
        super(ctx);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // Returned as null if building the JSON throws.
        String strBody = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            strBody = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return strBody;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.changecarlicense.detail";
    }

    @Override
    public OrderSearchModel parserResult(@NonNull Context context, String result) {
        // The raw response text is logged under "qqq" before any parsing.
        LogUtils.i("qqq",result);
        // Stays null when the text is not JSON or isSuccess rejects it; handlerResult then posts
        // nothing.
        OrderSearchModel model = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                model = gson.fromJson(result,OrderSearchModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    @Override
    public void handlerResult(@NonNull Context context, OrderSearchModel model) {
        // A null model posts nothing. A type outside 1 to 7, such as 0 or 8, also posts nothing,
        // so no subscriber hears of that result.
        if(model!=null){
            if(type == 1){
                RxBus.get().post(BUS_KEY_CHANGE_LICENSE_SEARCH_SUCCESS_ONE, model);
            }else if(type == 2){
                RxBus.get().post(BUS_KEY_CHANGE_LICENSE_SEARCH_SUCCESS_TWO, model);
            }else if(type == 3){
                RxBus.get().post(BUS_KEY_CHANGE_LICENSE_SEARCH_SUCCESS_THREE, model);
            }else if(type == 4){
                RxBus.get().post(BUS_KEY_CHANGE_LICENSE_SEARCH_SUCCESS_FOUR, model);
            }else if(type == 5){
                RxBus.get().post(BUS_KEY_CHANGE_LICENSE_SEARCH_SUCCESS_FIVE, model);
            }else if(type == 6){
                RxBus.get().post(BUS_KEY_CHANGE_LICENSE_SEARCH_SUCCESS_SIX, model);
            }else if(type == 7){
                RxBus.get().post(BUS_KEY_CHANGE_LICENSE_SEARCH_SUCCESS_SEVEN, model);
            }
        }
    }
}
