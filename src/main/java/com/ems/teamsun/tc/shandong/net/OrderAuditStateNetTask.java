/*
 * Asks the service "sdgv.cgs.material.audit" for the audit state of one order. The order number
 * set through setOrderNo is the only body field. A successful response is mapped with Gson into
 * OrderAuditStateModel and posted on one of three RxBus keys chosen by the constructor's type.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.OrderAuditStateModel;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取订单审核状态
 */

public class OrderAuditStateNetTask extends BaseNetTask<OrderAuditStateModel> {
    public static final String BUS_KEY_AUDIT_STATE_SUCCESS_ONE = "OrderAuditStateNetTask_SuccessOne";//六年
    public static final String BUS_KEY_AUDIT_STATE_SUCCESS_TWO = "OrderAuditStateNetTask_SuccessTwo";//二年
    public static final String BUS_KEY_AUDIT_STATE_SUCCESS_THREE = "OrderAuditStateNetTask_SuccessThree";//其他类型

    /**
     * 1 routes to the six-year key, 2 to the two-year key, and any other value to the third key.
     */
    private int type;
    private String orderNo;

    /**
     * Call before the body is built. If orderNo is null, JSONObject.put drops the key and the body
     * becomes "{}".
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public OrderAuditStateNetTask(Context context, int type) {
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
        return "sdgv.cgs.material.audit";
    }

    @NonNull
    @Override
    public OrderAuditStateModel parserResult(@NonNull Context context, String result) {
        LogUtils.i("zz", result);
        // Remains null unless isSuccess accepts the parsed response.
        OrderAuditStateModel notyetTissueDataModel = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                notyetTissueDataModel = gson.fromJson(result, OrderAuditStateModel.class);
            }
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        return notyetTissueDataModel;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OrderAuditStateModel orderAuditStateModel) {
        // A null model means the call failed or was rejected, so no success event is posted in
        // that case. For example, type 2 with a valid model posts BUS_KEY_AUDIT_STATE_SUCCESS_TWO.
        if (orderAuditStateModel != null) {
            if (type == 1) {//六年
                RxBus.get().post(BUS_KEY_AUDIT_STATE_SUCCESS_ONE, orderAuditStateModel);
            } else if (type == 2) {//二年
                RxBus.get().post(BUS_KEY_AUDIT_STATE_SUCCESS_TWO, orderAuditStateModel);
            } else {
                RxBus.get().post(BUS_KEY_AUDIT_STATE_SUCCESS_THREE, orderAuditStateModel);
            }
        }
    }
}
