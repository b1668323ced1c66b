/*
 * Fetches the detail of a replacement licence plate order by order number and posts the parsed
 * OrderSearchModel over RxBus. The task is built with a type from 1 to 7 and given an order
 * number. It sends a JSON body with orderNo alone, keeps the reply only when isSuccess accepts it,
 * and then posts on the bus key matching the type. The seven key strings do not follow one
 * pattern, so subscribers must use the constants rather than build the strings.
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

public class ReplacelicenseplateSearchNetTask extends BaseNetTask<OrderSearchModel>{
    /**
     * Matches one of seven keys; 0, negatives or values above 7 post nothing.
     */
    private int type;
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_SEARCH_SUCCESS_ONE="ReplacelicenseplateSearch_SuccessOne";
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_SEARCH_SUCCESS_TWO="ReplacelicenseplateSearch_SuccessTwo";
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_SEARCH_SUCCESS_THREE="ReplacelicenseplateSearch_Success_Three";
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_SEARCH_SUCCESS_FOUR="ReplacelicenseplateSearch_Success_Four";
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_SEARCH_SUCCESS_FIVE="ReplacelicenseplateSearch_Success_5";
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_SEARCH_SUCCESS_SIX="ReplacelicenseplateSearch_Success_Six";
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_SEARCH_SUCCESS_SEVEN="ReplacelicenseplateSearch_Success_Seven";


    /**
     * Left null if setOrderNo is never called, which makes the body {}.
     */
    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public ReplacelicenseplateSearchNetTask(Context context, int type) {
        super(context);
        this.type=type;
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String body=null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            body=jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: "+e.toString());
        }
        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        // Only this method name differs from ReplacecarlicenseSearchNetTask; the body, the parsing
        // and the type-to-key mapping work the same way.
        return "sdgv.cgs.replacelicenseplate.detail";
    }

    @Override
    @NonNull
    public OrderSearchModel parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq",result);
        OrderSearchModel modle=null;
        try {

            // Invalid JSON throws and is caught, so the method returns null and nothing is posted.
            JSONObject jsonObject=new JSONObject(result);
            if (isSuccess(jsonObject)){
                Gson gson=new Gson();
                modle= gson.fromJson(result,OrderSearchModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OrderSearchModel model) {
        // A null model means the reply was rejected or unreadable.
        if (model!=null){
            if (type==1){
                RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_SEARCH_SUCCESS_ONE,model);
            }else if (type==2){
                RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_SEARCH_SUCCESS_TWO,model);

            }else  if (type==3){
                RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_SEARCH_SUCCESS_THREE,model);
            }else  if (type==5){
                RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_SEARCH_SUCCESS_FIVE,model);
            }else  if (type==4){
                RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_SEARCH_SUCCESS_FOUR,model);
            }else  if (type==6){
                RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_SEARCH_SUCCESS_SIX,model);
            }else  if (type==7){
                RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_SEARCH_SUCCESS_SEVEN,model);
            }
        }
    }
}
