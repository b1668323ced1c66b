/*
 * Requests the order list for a user and status, then posts the outcome on one of four RxBus
 * success or error keys, picked by the type given at construction, so up to four screens can each
 * listen for their own copy. The caller sets the user name and status, then runs the task. The
 * base class sends the body built by setBody under the method name and hands the reply to
 * parserResult. It then calls handlerResult, or handlerErr when the reply's success flag is not
 * "1".
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.AllOrderListModel;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class AllOrderListNetTask extends BaseNetTask<AllOrderListModel> {

    /**
     * Keys come in error/success pairs, one pair for each type value from 1 to 4; a subscriber
     * must listen on the pair that matches the type the task was built with.
     */
    public static final String BUS_KEY_ALL_ORDER_LIST_ERROR_ONE = "AllOrderListNetTask_ErrorOne";
    public static final String BUS_KEY_ALL_ORDER_LIST_SUCCESS_ONE = "AllOrderListNetTask_SuccessOne";

    public static final String BUS_KEY_ALL_ORDER_LIST_ERROR_TWO = "AllOrderListNetTask_ErrorTwo";
    public static final String BUS_KEY_ALL_ORDER_LIST_SUCCESS_TWO = "AllOrderListNetTask_SuccessTwo";

    public static final String BUS_KEY_ALL_ORDER_LIST_ERROR_THREE = "AllOrderListNetTask_ErrorThree";
    public static final String BUS_KEY_ALL_ORDER_LIST_SUCCESS_THREE = "AllOrderListNetTask_SuccessThree";

    public static final String BUS_KEY_ALL_ORDER_LIST_ERROR_FOUR = "AllOrderListNetTask_ErrorFour";
    public static final String BUS_KEY_ALL_ORDER_LIST_SUCCESS_FOUR= "AllOrderListNetTask_SuccessFour";

    private String userName;

    private String status;



    /**
     * A value outside 1-4 makes both handlerResult and handlerErr post nothing.
     */
    private int type;//1-4区别网络请求结果

    public AllOrderListNetTask(Context context,int type){
        super(context);
        this.type=type;
    }
    public void setUserName(String userName){
        this.userName=userName;
    }

    public void setStatus(String status){
        this.status=status;
    }
    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body=null;
        try {
            JSONObject jsonObject=new JSONObject();
            // org.json drops a key whose value is null, so an unset user name or status is left
            // out of the body rather than sent as null.
            jsonObject.put("userName",userName);
            jsonObject.put("status",status);
            body= jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: "+e.toString());
        }
        LogUtils.i("body",body);
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.all.order.list";
    }

    @NonNull
    @Override
    public AllOrderListModel parserResult(@NonNull Context context, String result) {
        AllOrderListModel allOrderListModel=null;
        LogUtils.i("zz",result);
        try {
            JSONObject jsonObject=new JSONObject(result);
            // Gson maps the whole reply onto the model, not just its response part. A failed or
            // non-JSON reply leaves the result null.
            if (isSuccess(jsonObject)){
                Gson gson=new Gson();
                allOrderListModel=gson.fromJson(result,AllOrderListModel.class);
            }
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: "+e.toString());
        }
        return allOrderListModel;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, AllOrderListModel allOrderListModel) {
        // A null model reaches here only when the reply was not JSON, because the base error check
        // then ignores the parse failure; nothing is posted in that case.
        if (allOrderListModel!=null) {
            if (type==1) {
                RxBus.get().post(BUS_KEY_ALL_ORDER_LIST_SUCCESS_ONE, allOrderListModel);
            }else if (type==2){
                RxBus.get().post(BUS_KEY_ALL_ORDER_LIST_SUCCESS_TWO, allOrderListModel);
            }else if (type==3){
                RxBus.get().post(BUS_KEY_ALL_ORDER_LIST_SUCCESS_THREE, allOrderListModel);
            }else if (type==4){
                RxBus.get().post(BUS_KEY_ALL_ORDER_LIST_SUCCESS_FOUR, allOrderListModel);
            }
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The base class has already shown errMsg as a toast before this runs; this only forwards
        // the message to the error key for this type.
        super.handlerErr(errCode, errMsg);
        if (type==1){
            RxBus.get().post(BUS_KEY_ALL_ORDER_LIST_ERROR_ONE,errMsg);
        }else if (type==2){
            RxBus.get().post(BUS_KEY_ALL_ORDER_LIST_ERROR_TWO,errMsg);
        }else if (type==3){
            RxBus.get().post(BUS_KEY_ALL_ORDER_LIST_ERROR_THREE,errMsg);
        }else if (type==4){
            RxBus.get().post(BUS_KEY_ALL_ORDER_LIST_ERROR_FOUR,errMsg);
        }
    }
}
