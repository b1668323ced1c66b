/*
 * Fetches the detail of one temporary-licence order by order number and user name, and posts the
 * parsed OrderSearchModel on one of seven RxBus keys. The key is chosen by the flow type passed to
 * the constructor. The body holds only those two fields, and the reply is mapped by Gson only when
 * isSuccess accepts it. A null model posts nothing, so a failed lookup is silent on the bus.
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

/**
 * 临牌申请——详情
 *
 */
public class TempLicenseSearchNetTask extends BaseNetTask<OrderSearchModel> {
    //7个流程，把类型1-7依次交给RxBus
    public static final String BUS_KEY_TEMPLICENSE_SEARCH_SUCCESS_ONE = "TempLicenseSearch_SuccessOne";
    public static final String BUS_KEY_TEMPLICENSE_SEARCH_SUCCESS_TWO = "TempLicenseSearch_SuccessTwo";
    public static final String BUS_KEY_TEMPLICENSE_SEARCH_SUCCESS_THREE = "TempLicenseSearch_SuccessThree";
    public static final String BUS_KEY_TEMPLICENSE_SEARCH_SUCCESS_FOUR = "TempLicenseSearch_SuccessFour";
    public static final String BUS_KEY_TEMPLICENSE_SEARCH_SUCCESS_FIVE = "TempLicenseSearch_SuccessFive";
    public static final String BUS_KEY_TEMPLICENSE_SEARCH_SUCCESS_SIX = "TempLicenseSearch_SuccessSix";
    public static final String BUS_KEY_TEMPLICENSE_SEARCH_SUCCESS_SEVEN = "TempLicenseSearch_SuccessSeven";
    /**
     * Both identifiers come only from their setters, and a null value makes put leave that key out
     * of the body.
     */
    private String userName;
    private String orderNo;
    private int type;//判断是哪个流程交给RxBus

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * The type is fixed for the life of the task, so posting to a different key needs a new task
     * built with another type.
     */
    public TempLicenseSearchNetTask(Context context,int type) {
        super(context);
        this.type=type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            body = jsonObject.toString();
        } catch (JSONException e) {
            // The exception is logged and swallowed, so the method returns null.
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.car.templicense.detail";
    }

    @Override
    @NonNull
    public OrderSearchModel parserResult(@NonNull Context context, String result) {
        // The raw reply is logged before any parsing, so even rejected or malformed replies appear
        // in the log.
        LogUtils.i("qqq",result);
        OrderSearchModel modle = null;
        try {
            // Invalid JSON throws here and is caught below, leaving the model null.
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

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OrderSearchModel model) {
        // For example, type 5 posts on BUS_KEY_TEMPLICENSE_SEARCH_SUCCESS_FIVE, while type 0 or 8
        // matches no branch. A null model skips the whole chain.
        if (model!=null){
            if (type ==1) {
                RxBus.get().post(BUS_KEY_TEMPLICENSE_SEARCH_SUCCESS_ONE, model);
            }else if (type==2){
                RxBus.get().post(BUS_KEY_TEMPLICENSE_SEARCH_SUCCESS_TWO, model);
            }else if (type ==3){
                RxBus.get().post(BUS_KEY_TEMPLICENSE_SEARCH_SUCCESS_THREE, model);
            }else if (type ==4){
                RxBus.get().post(BUS_KEY_TEMPLICENSE_SEARCH_SUCCESS_FOUR, model);
            }else if (type == 5){
                RxBus.get().post(BUS_KEY_TEMPLICENSE_SEARCH_SUCCESS_FIVE, model);
            }else if (type ==6){
                RxBus.get().post(BUS_KEY_TEMPLICENSE_SEARCH_SUCCESS_SIX, model);
            }else if (type ==7){
                RxBus.get().post(BUS_KEY_TEMPLICENSE_SEARCH_SUCCESS_SEVEN, model);
            }
        }
    }
}
