/*
 * Fetches the details of one order by its number and hands the result to one of seven listeners,
 * selected by the type given at construction. setBody sends only the order number, and
 * parserResult maps the reply into an OrderSearchModel when the inherited isSuccess check passes.
 * handlerResult then picks the RxBus key from type. A type of 4, for example, posts the model on
 * the SuccessFour key. A value outside 1 to 7 or a null model posts nothing, and errors are left
 * to the base class.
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

public class ReplacequalifymarkSearchNetTask extends BaseNetTask<OrderSearchModel> {
    /**
     * Seven success keys matched to type values 1 through 7, letting different screens run the
     * same lookup without sharing results.
     */
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_SEARCH_SUCCESS_ONE = "ReplacequalifymarkSearch_SuccessOne";
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_SEARCH_SUCCESS_TWO = "ReplacequalifymarkSearch_SuccessTwo";
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_SEARCH_SUCCESS_THREE = "ReplacequalifymarkSearch_SuccessThree";
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_SEARCH_SUCCESS_FOUR = "ReplacequalifymarkSearch_SuccessFour";
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_SEARCH_SUCCESS_FIVE = "ReplacequalifymarkSearch_SuccessFive";
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_SEARCH_SUCCESS_SIX = "ReplacequalifymarkSearch_SuccessSix";
    public static final String BUS_KEY_REPLACE_QUALIFYMARK_SEARCH_SUCCESS_SEVEN = "ReplacequalifymarkSearch_SuccessSeven";


    private String orderNo;

    /**
     * Set once in the constructor and read only when a result arrives.
     */
    private int type;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public ReplacequalifymarkSearchNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // The lookup needs only the order number; if setOrderNo was never called, the key is
            // dropped from the body, because Android's JSONObject removes null values.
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
        return "sdgv.cgs.replacequalifymark.detail";
    }

    @NonNull
    @Override
    public OrderSearchModel parserResult(@NonNull Context context, String result) {
        // Logs the raw reply before parsing, so the response is visible even when it fails the
        // success check.
        LogUtils.i("qqq", result);
        OrderSearchModel modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                modle = gson.fromJson(result, OrderSearchModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OrderSearchModel model) {
        // Each branch posts the same model and only the key differs, so a new caller needs a new
        // key constant and a matching branch.
        if (model != null) {
            if (type == 1) {
                RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_SEARCH_SUCCESS_ONE, model);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_SEARCH_SUCCESS_TWO, model);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_SEARCH_SUCCESS_THREE, model);
            } else if (type == 4) {
                RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_SEARCH_SUCCESS_FOUR, model);
            } else if (type == 5) {
                RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_SEARCH_SUCCESS_FIVE, model);
            }else if (type == 6) {
                RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_SEARCH_SUCCESS_SIX, model);
            }else if (type == 7) {
                RxBus.get().post(BUS_KEY_REPLACE_QUALIFYMARK_SEARCH_SUCCESS_SEVEN, model);
            }
        }
    }
}
