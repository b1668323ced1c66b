/*
 * Queries the fee for an order and hands the parsed reply to RxBus subscribers under a key chosen
 * by type. Callers set the order type code, car type and Shanghai flag, and setBody sends all
 * three as strings. setMethod names the remote method. parserResult keeps the reply only when
 * isSuccess accepts it, and handlerResult always posts exactly once.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.QueryMoneyModel;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 查询价格
 */

public class QueryMoneyNetTask extends BaseNetTask<QueryMoneyModel> {

    /**
     * 申请成功
     */
    public static final String BUS_KEY_QUERY_SUCCESS_ONE = "QueryMoneyNetTask_QuerySuccessOne";

    /**
     * Types 1 to 7 each have their own key, and every other type uses the TEN key.
     */
    public static final String BUS_KEY_QUERY_SUCCESS_TWO = "QueryMoneyNetTask_QuerySuccessTwo";

    public static final String BUS_KEY_QUERY_SUCCESS_THREE = "QueryMoneyNetTask_QuerySuccessThree";

    public static final String BUS_KEY_QUERY_SUCCESS_FOUR = "QueryMoneyNetTask_QuerySuccessFour";

    public static final String BUS_KEY_QUERY_SUCCESS_FIVE = "QueryMoneyNetTask_QuerySuccessFIVE";

    public static final String BUS_KEY_QUERY_SUCCESS_SIX = "QueryMoneyNetTask_QuerySuccessSIX";

    public static final String BUS_KEY_QUERY_SUCCESS_SEVEN = "QueryMoneyNetTask_QuerySuccessSEVEN";

    public static final String BUS_KEY_QUERY_SUCCESS_TEN = "QueryMoneyNetTask_QuerySuccessTEN";



    /**
     * Sent unchanged under "orderTypeCode"; a null value is left out of the body.
     */
    private String orderTypeCode;

    /**
     * 过户的类型
     * 1:私家车
     * 2:公户   企业
     * 3:店铺（公户）
     */

    private String carType;

    /**
     * All three setters should be called before the body is built; any value still null is dropped
     * by JSONObject.put, so the server sees fewer keys.
     */
    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setIsShanghai(String isShanghai) {
        this.isShanghai = isShanghai;
    }

    /**
     * 是否上海 1:上海  0：非上海
     */
    private String isShanghai;


    /**
     * 1:过户
     * 2：注销
     * 3：抵押
     * 4：解押
     * 5；延期
     * 6；添加车辆
     */
    private int type;

    /**
     * 构造方法
     *
     * @param context
     */

    public QueryMoneyNetTask(Context context, int type) {
        super(context);
        this.type = type;

    }

    /**
     * 设置请求body
     *
     * @param context
     * @return
     */
    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("orderTypeCode", orderTypeCode);
            jsonObject.put("carType", carType);
            jsonObject.put("isShanghai", isShanghai);
            // body is set only if every put succeeds; on a JSONException null is logged and
            // returned.
            body = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("zz", body);
        return body;
    }

    /**
     * 设置method
     *
     * @param context 上下文
     * @return
     */
    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.mailfee.search";
    }

    /**
     * 解析网络返回数据
     *
     * @param context 应用上下文
     * @param s       网络返回数据原始字符串
     * @return 返回数据解析后的对象
     */
    @NonNull
    @Override
    public QueryMoneyModel parserResult(@NonNull Context context, String s) {

        QueryMoneyModel queryMoneyModel = null;
        // Logs the raw response before parsing, so failed replies also appear in the log.
        Log.e("query", s);
        try {
            JSONObject jsonObject = new JSONObject(s);

            // An unaccepted reply or invalid JSON leaves the result null, and that null is still
            // posted by handlerResult.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                queryMoneyModel = gson.fromJson(s, QueryMoneyModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return queryMoneyModel;
    }

    /**
     * 处理解析后的对象
     *
     * @param context 应用上下文
     * @param q       数据对象
     */
    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, QueryMoneyModel q) {

        LogUtils.i("type", type);

        // Types 1 to 7 post on their matching key. Any other value, for example 0, 8 or 10, falls
        // to the final else and posts on the TEN key, so every call posts once even when q is
        // null.
        if (type == 1) {
            RxBus.get().post(BUS_KEY_QUERY_SUCCESS_ONE, q);
        } else if (type == 2) {
            RxBus.get().post(BUS_KEY_QUERY_SUCCESS_TWO, q);
        } else if (type == 3) {
            RxBus.get().post(BUS_KEY_QUERY_SUCCESS_THREE, q);
        } else if (type == 4) {
            RxBus.get().post(BUS_KEY_QUERY_SUCCESS_FOUR, q);
        } else if (type == 5) {
            RxBus.get().post(BUS_KEY_QUERY_SUCCESS_FIVE, q);
        } else if (type == 6) {
            RxBus.get().post(BUS_KEY_QUERY_SUCCESS_SIX, q);
        } else if (type == 7) {
            RxBus.get().post(BUS_KEY_QUERY_SUCCESS_SEVEN, q);
        } else {
            RxBus.get().post(BUS_KEY_QUERY_SUCCESS_TEN, q);
        }

    }
}
