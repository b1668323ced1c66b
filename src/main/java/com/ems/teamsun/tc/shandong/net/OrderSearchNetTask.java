/*
 * Looks up one order by number and routes the result to one of six RxBus keys, chosen by the type
 * given at construction. setBody sends only {"orderNo":...}, parserResult builds a
 * SixYearSearchModel when isSuccess accepts the reply, and handlerResult maps the type to its key.
 * Subscribers to each key therefore receive only the lookups made with the matching type.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.SixYearSearchModel;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderSearchNetTask extends BaseNetTask<SixYearSearchModel> {
    private String orderNo;
    /**
     * Fixed at construction. Only the values 1 to 6 lead to a post, each matching one of the keys
     * below.
     */
    private int type;

    // posted for type 6
    public static final String BUS_KEY_ALL_DATA_SUCCESS = "OrderNumberNetTask_allDataSuccess";
    // posted for type 1
    public static final String BUS_KEY_All_SUCCESS = "OrderNumberNetTask_allSuccess";
    // posted for type 2
    public static final String BUS_KEY_PAY_SUCCESS = "OrderNumberNetTask_paySuccess";
    // posted for type 3
    public static final String BUS_KEY_GET_SUCCESS = "OrderNumberNetTask_GetSuccess";
    // posted for type 4
    public static final String BUS_KEY_CANCEL_SUCCESS = "OrderNumberNetTask_cancelSuccess";
    // posted for type 5
    public static final String BUS_KEY_MODIFY_SUCCESS = "OrderNumberNetTask_modifySuccess";

    /**
     * The type cannot be changed later, so a separate task is needed for each destination key.
     */
    public OrderSearchNetTask(Context context, int type_) {
        super(context);
        type = type_;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    @NonNull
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

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.qualifymark.order.search";
    }

    @Override
    @NonNull
    public SixYearSearchModel parserResult(@NonNull Context context, String result) {
        LogUtils.i("haha", result);
        SixYearSearchModel myOrder = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                // Gson reads the re-serialized JSONObject rather than the raw string; the
                // top-level content is the same either way.
                myOrder = gson.fromJson(jsonObject.toString(), SixYearSearchModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return myOrder;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, SixYearSearchModel myOrder) {
        // Nothing is posted for a null result or for any type outside 1 to 6. For example, a task
        // built with type 4 posts under BUS_KEY_CANCEL_SUCCESS, while one built with type 7 posts
        // nothing.
        if (null != myOrder) {
            if (type == 1){
                RxBus.get().post(BUS_KEY_All_SUCCESS, myOrder);
            }else if (type == 2){
                RxBus.get().post(BUS_KEY_PAY_SUCCESS, myOrder);
            }else if (type == 3){
                RxBus.get().post(BUS_KEY_GET_SUCCESS, myOrder);
            }else if (type == 4) {
                RxBus.get().post(BUS_KEY_CANCEL_SUCCESS, myOrder);
            }else if (type == 5) {
                RxBus.get().post(BUS_KEY_MODIFY_SUCCESS, myOrder);
            }else if (type == 6) {
                RxBus.get().post(BUS_KEY_ALL_DATA_SUCCESS, myOrder);
            }
        }
    }
}
