/*
 * Asks the server for a stored image by its file number and passes the parsed reply to whichever
 * screen asked for it through RxBus. The task is constructed with a type from 1 to 17 and given a
 * file number through setFileNo before it runs. setBody sends only that number, and setMethod
 * names the remote method. parserResult keeps the reply only when isSuccess accepts it.
 * handlerResult picks the bus key from the type, so several image slots on one screen can each
 * wait for their own reply.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.QueryImageModel;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 查询图片
 */

public class QueryImageNetTask extends BaseNetTask<QueryImageModel> {

    /**
     * 申请成功
     */
    public static final String BUS_KEY_QUERY_IMAGE_SUCCESS_ONE = "QueryImageNetTask_QuerySuccessOne";

    /**
     * Each key is tied to one type value from 1 to 17. A subscriber must listen on the key that
     * matches the type it constructed the task with, or it never receives that image.
     */
    public static final String BUS_KEY_QUERY_IMAGE_SUCCESS_TWO = "QueryImageNetTask_QuerySuccessTwo";

    public static final String BUS_KEY_QUERY_IMAGE_SUCCESS_THREE = "QueryImageNetTask_QuerySuccessThree";

    public static final String BUS_KEY_QUERY_IMAGE_SUCCESS_FOUR = "QueryImageNetTask_QuerySuccessfour";

    public static final String BUS_KEY_QUERY_IMAGE_SUCCESS_FIVE = "QueryImageNetTask_QuerySuccessFive";

    public static final String BUS_KEY_QUERY_IMAGE_SUCCESS_SIX = "QueryImageNetTask_QuerySuccess6";

    public static final String BUS_KEY_QUERY_IMAGE_SUCCESS_SEVEN = "QueryImageNetTask_QuerySuccess7";

    public static final String BUS_KEY_QUERY_IMAGE_SUCCESS_EIGHT = "QueryImageNetTask_QuerySuccess8";

    public static final String BUS_KEY_QUERY_IMAGE_SUCCESS_NINE = "QueryImageNetTask_QuerySuccess9";

    public static final String BUS_KEY_QUERY_IMAGE_SUCCESS_TEN = "QueryImageNetTask_QuerySuccess10";

    public static final String BUS_KEY_QUERY_IMAGE_SUCCESS_ELEVEN = "QueryImageNetTask_QuerySuccess11";

    public static final String BUS_KEY_QUERY_IMAGE_SUCCESS_TWELVE = "QueryImageNetTask_QuerySuccess12";

    public static final String BUS_KEY_QUERY_IMAGE_SUCCESS_THIRTEEN = "QueryImageNetTask_QuerySuccess13";

    public static final String BUS_KEY_QUERY_IMAGE_SUCCESS_FOURTEEN = "QueryImageNetTask_QuerySuccess14";

    public static final String BUS_KEY_QUERY_IMAGE_SUCCESS_FIFTEEN= "QueryImageNetTask_QuerySuccess15";

    public static final String BUS_KEY_QUERY_IMAGE_SUCCESS_SIXTEEN= "QueryImageNetTask_QuerySuccess16";

    public static final String BUS_KEY_QUERY_IMAGE_SUCCESS_SEVENTEEN= "QueryImageNetTask_QuerySuccess17";




    /**
     * 要查询的图片文件号
     */
    private String fileNo;

    /**
     * Public and not final, so a caller can change it after construction; only handlerResult reads
     * it.
     */
    public int type;


    /**
     * Must be called before the body is built; if the file number stays null, JSONObject.put omits
     * the key and the body is just "{}".
     */
    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    /**
     * 构造方法
     *
     * @param context
     */

    public QueryImageNetTask(Context context, int type) {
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

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fileNo", fileNo);
            // body is assigned only when the put succeeds; otherwise the error is logged and null
            // is returned.
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }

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
        return "sdgv.cgs.material.checkimg";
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
    public QueryImageModel parserResult(@NonNull Context context, String s) {
        QueryImageModel queryMoneyModel = null;
        try {
            JSONObject jsonObject = new JSONObject(s);

            // A reply that isSuccess rejects, or that is not valid JSON, leaves the result null
            // rather than throwing.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                // Gson fills QueryImageModel from the full response string, so the model's fields
                // must follow the reply's top-level layout.
                queryMoneyModel = gson.fromJson(s, QueryImageModel.class);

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
     * @param q         数据对象
     */
    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, QueryImageModel q) {
        // A null result posts nothing at all, so a failed query is never reported to subscribers
        // on these keys.
        if (q != null) {

            // The checks run in order from 1 to 17, and exactly one key is posted for a matching
            // type. For example, type 9 posts on the ninth key, while types 0 or 18 match no
            // branch and post nothing.
            if (type == 1) {
                RxBus.get().post(BUS_KEY_QUERY_IMAGE_SUCCESS_ONE, q);
            } else if (type == 2) {
                RxBus.get().post(BUS_KEY_QUERY_IMAGE_SUCCESS_TWO, q);
            } else if (type == 3) { //法人身份证正面
                RxBus.get().post(BUS_KEY_QUERY_IMAGE_SUCCESS_THREE, q);
            } else if (type == 4) { //营运证
                RxBus.get().post(BUS_KEY_QUERY_IMAGE_SUCCESS_FOUR, q);
            } else if (type == 5) { //临牌
                RxBus.get().post(BUS_KEY_QUERY_IMAGE_SUCCESS_FIVE, q);
            } else if (type == 6) { //协议
                RxBus.get().post(BUS_KEY_QUERY_IMAGE_SUCCESS_SIX, q);
            } else if (type == 7) { //私用车正面
                RxBus.get().post(BUS_KEY_QUERY_IMAGE_SUCCESS_SEVEN, q);
            } else if (type == 8) { //车辆照片
                RxBus.get().post(BUS_KEY_QUERY_IMAGE_SUCCESS_EIGHT, q);
            } else if (type == 9){
                //法人身份证反面
                RxBus.get().post(BUS_KEY_QUERY_IMAGE_SUCCESS_NINE, q);
            } else if (type == 10){
                //法人身份证手持照片
                RxBus.get().post(BUS_KEY_QUERY_IMAGE_SUCCESS_TEN, q);
            } else if (type == 11){
                //工商营业执照
                RxBus.get().post(BUS_KEY_QUERY_IMAGE_SUCCESS_ELEVEN, q);
            } else if (type == 12){
                //企业对公账号
                RxBus.get().post(BUS_KEY_QUERY_IMAGE_SUCCESS_TWELVE, q);
            } else if (type == 13){
                //税务登记证
                RxBus.get().post(BUS_KEY_QUERY_IMAGE_SUCCESS_THIRTEEN, q);
            } else if (type == 14){
                //委托书（与登记证同一类型)
                RxBus.get().post(BUS_KEY_QUERY_IMAGE_SUCCESS_FOURTEEN, q);
            } else if (type == 15){
                //私家车反面照
                RxBus.get().post(BUS_KEY_QUERY_IMAGE_SUCCESS_FIFTEEN, q);
            } else if (type == 16){
                //私家车公章
                RxBus.get().post(BUS_KEY_QUERY_IMAGE_SUCCESS_SIXTEEN, q);
            } else if (type == 17){
                //私家车法人授权委托书
                RxBus.get().post(BUS_KEY_QUERY_IMAGE_SUCCESS_SEVENTEEN, q);
            }
        }
    }
}
