/*
 * Fetches the detail of a replacement car licence order by its order number and passes the parsed
 * reply to listeners over RxBus. A caller builds the task with a type from 1 to 7 and calls
 * setOrderNo. setBody then gives a JSON body holding only orderNo, and setMethod names the remote
 * method. parserResult turns the reply into an OrderSearchModel, and handlerResult posts that
 * model under the bus key matching the type. The type only selects the key; the request and the
 * parsing are the same for every type.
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

public class ReplacecarlicenseSearchNetTask extends BaseNetTask<OrderSearchModel> {
    /**
     * Selects which bus key handlerResult posts to; values outside 1 to 7 make handlerResult post
     * nothing.
     */
    private int type;
    /**
     * Bus keys, one per type value; a subscriber must register with the exact key string to
     * receive the model.
     */
    public static final String BUS_KEY_REPLACECAR_LICENSE_SEARCH_SUCCESS_ONE="ReplacecarlicenseSearchNetTask_SuccessOne";
    public static final String BUS_KEY_REPLACECAR_LICENSE_SEARCH_SUCCESS_TWO="ReplacecarlicenseSearchNetTask_SuccessTwo";
    public static final String BUS_KEY_REPLACECAR_LICENSE_SEARCH_SUCCESS_THREE="ReplacecarlicenseSearchNetTask_SuccessThree";
    public static final String BUS_KEY_REPLACECAR_LICENSE_SEARCH_SUCCESS_FOUR="ReplacecarlicenseSearchNetTask_SuccessFour";
    public static final String BUS_KEY_REPLACECAR_LICENSE_SEARCH_SUCCESS_FIVE="ReplacecarlicenseSearchNetTask_SuccessFive";
    public static final String BUS_KEY_REPLACECAR_LICENSE_SEARCH_SUCCESS_SIX="ReplacecarlicenseSearchNetTask_SuccessSix";
   public static final String BUS_KEY_REPLACECAR_LICENSE_SEARCH_SUCCESS_SEVEN="ReplacecarlicenseSearchNetTask_SuccessSeven";


    /**
     * Must be set before the body is built; if it stays null, JSONObject.put drops the key and the
     * body is just {}.
     */
    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public ReplacecarlicenseSearchNetTask(Context context,int type) {
        super(context);
        this.type=type;

    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        // Stays null only if a put throws, in which case null is returned.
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
        return "sdgv.cgs.replacecarlicense.detail";
    }

    @Override
    @NonNull
    public OrderSearchModel parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq",result);
        OrderSearchModel modle=null;
        try {

            // The reply is parsed first so isSuccess can inspect it; malformed text throws
            // JSONException, which is caught, so the method returns null.
            JSONObject jsonObject=new JSONObject(result);
            if (isSuccess(jsonObject)){
                Gson gson=new Gson();
                // Gson reads the whole reply string again rather than the JSONObject, mapping its
                // fields onto OrderSearchModel.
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
        // A null model, from a rejected or malformed reply, posts nothing.
        if (model!=null){
            // For example, a task built with type 3 posts on the SuccessThree key, while type 8
            // matches no branch.
            if (type==1){
                RxBus.get().post(BUS_KEY_REPLACECAR_LICENSE_SEARCH_SUCCESS_ONE,model);
            }else if (type==2){
                RxBus.get().post(BUS_KEY_REPLACECAR_LICENSE_SEARCH_SUCCESS_TWO,model);
            }else  if (type==3){
                RxBus.get().post(BUS_KEY_REPLACECAR_LICENSE_SEARCH_SUCCESS_THREE,model);
            }else if (type==4){
                RxBus.get().post(BUS_KEY_REPLACECAR_LICENSE_SEARCH_SUCCESS_FOUR,model);
            }else if (type==5){
                RxBus.get().post(BUS_KEY_REPLACECAR_LICENSE_SEARCH_SUCCESS_FIVE,model);
            }else if (type==6){
                RxBus.get().post(BUS_KEY_REPLACECAR_LICENSE_SEARCH_SUCCESS_SIX,model);
            }else if (type==7){
                RxBus.get().post(BUS_KEY_REPLACECAR_LICENSE_SEARCH_SUCCESS_SEVEN,model);
            }

        }
    }
}
