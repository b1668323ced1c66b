/*
 * Fetches the details of one license-plate change order by order number from
 * "sdgv.cgs.changelicenseplate.detail". It routes the parsed OrderSearchModel to one of seven
 * RxBus keys. The type passed to the constructor picks the key, so separate subscribers each
 * receive only the results requested with their own type value. setOrderNo must be called before
 * setBody, which sends orderNo as the body's only field. parserResult parses the reply with Gson
 * only when isSuccess passes.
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

public class ChangelicenseplateSearchNetTask extends BaseNetTask<OrderSearchModel> {
    /*  RxBus 的 key，方便统一管理
     */
    private int type;
    /**
     * Key for type 1. The six keys below follow the same pattern for types 2 to 7.
     */
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_SEARCH_SUCCESS_ONE = "ChangelicenseplateSearch_SuccessOne";
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_SEARCH_SUCCESS_TWO = "ChangelicenseplateSearch_SuccessTwo";
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_SEARCH_SUCCESS_THREE = "ChangelicenseplateSearch_SuccessThree";
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_SEARCH_SUCCESS_FOUR = "ChangelicenseplateSearch_SuccessFour";
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_SEARCH_SUCCESS_FIVE = "ChangelicenseplateSearch_SuccessFive";
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_SEARCH_SUCCESS_SIX = "ChangelicenseplateSearch_SuccessSix";
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_SEARCH_SUCCESS_SEVEN = "ChangelicenseplateSearch_SuccessSeven";


    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    // 只搜索订单号
    private String orderNo;

    public ChangelicenseplateSearchNetTask(Context context, int type) {
        super(context);
        this.type = type;

    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String paramsJsonStr = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // If setOrderNo was never called, orderNo is null and the key is left out, giving the
            // body "{}".
            jsonObject.put("orderNo", orderNo);

            paramsJsonStr = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }

        Log.e("入参",paramsJsonStr);
        return paramsJsonStr;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.changelicenseplate.detail";
    }

    @NonNull
    @Override
    public OrderSearchModel parserResult(@NonNull Context context, String result) {
        // Logs the raw reply under "qqq" before any parsing, so it appears even when the reply is
        // not JSON.
        LogUtils.i("qqq", result);
        // Stays null unless the reply parses as JSON and isSuccess passes.
        OrderSearchModel modle = null;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            boolean isSucc = isSuccess(jsonObject);
            if (isSucc) {
                //从jsonObject中获取网络请求成功的结果数据,再解析 result也搞成jsonobject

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
        // A null model from a failed parse posts nothing, so subscribers see only successful
        // lookups.
        if (model != null) {


            // Example: a task built with type 3 posts to "ChangelicenseplateSearch_SuccessThree",
            // while one built with type 8 or 0 posts nothing.
            if (type == 1) {
                RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_SEARCH_SUCCESS_ONE, model);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_SEARCH_SUCCESS_TWO, model);
            } else if (type == 3) {
                RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_SEARCH_SUCCESS_THREE, model);
            } else if (type == 4) {
                RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_SEARCH_SUCCESS_FOUR, model);
            } else if (type == 5) {
                RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_SEARCH_SUCCESS_FIVE, model);
            } else if (type == 6) {
                RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_SEARCH_SUCCESS_SIX, model);
            } else if (type == 7) {
                RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_SEARCH_SUCCESS_SEVEN, model);
            }
        }
    }
}
