/*
 * Confirms receipt of an order through "sdgv.cgs.driver.licensefee.receipt" and reports the
 * outcome on RxBus under a key picked by the type given to the constructor. setBody sends the
 * order number and user name, which must be set beforehand. parserResult builds an
 * OnlySuccessModle only from a reply that isSuccess accepts. handlerResult posts that model to one
 * of three success keys, and handlerErr posts the error message to the matching error key, so each
 * type hears only its own results.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class SubPayConfirmNetTask extends BaseNetTask<OnlySuccessModle> {
    private String orderNo;
    private String userName;
    /**
     * Fixed at construction. 1, 2 and 3 each select their own pair of success and error keys, and
     * any other value posts nothing.
     */
    private int type;
    public static final String BUS_KEY_SUBPAY_SAFE_CONFIRM_SUCCESS_ONE = "SUBPAYConfirmNetTask_SuccessOne";
    public static final String BUS_KEY_SUBPAY_SAFE_CONFIRM_SUCCESS_TWO = "SUBPAYConfirmNetTask_SuccessTwo";
    public static final String BUS_KEY_SUBPAY_SAFE_CONFIRM_SUCCESS_THREE = "SUBPAYConfirmNetTask_SuccessThree";
    public static final String BUS_KEY_SUBPAY_SAFE_CONFIRM_ERROR_ONE = "SUBPAYConfirmNetTask_ErroOne";
    public static final String BUS_KEY_SUBPAY_SAFE_CONFIRM_ERROR_TWO = "SUBPAYConfirmNetTask_ErrorTwo";
    /**
     * The error keys carry the error message string, while the success keys carry the parsed
     * model.
     */
    public static final String BUS_KEY_SUBPAY_SAFECONFIRM_ERROR_THREE = "SUBPAYConfirmNetTask_ErrorThree";

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public SubPayConfirmNetTask(Context context, int type) {
        super(context);
        this.type=type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            // Null fields are dropped from the body by JSONObject.put instead of being sent as
            // null.
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.licensefee.receipt";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq", result);
        OnlySuccessModle modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Text that is not JSON, or a reply that isSuccess rejects, leaves the model null.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                modle = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return modle;
    }

    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        // For example, a task built with type 2 posts a successful reply under
        // BUS_KEY_SUBPAY_SAFE_CONFIRM_SUCCESS_TWO.
        if (modle != null) {
            if (type==1){
                RxBus.get().post(BUS_KEY_SUBPAY_SAFE_CONFIRM_SUCCESS_ONE, modle);
            }else if (type==2){
                RxBus.get().post(BUS_KEY_SUBPAY_SAFE_CONFIRM_SUCCESS_TWO, modle);
            }else if (type==3){
                RxBus.get().post(BUS_KEY_SUBPAY_SAFE_CONFIRM_SUCCESS_THREE, modle);
            }
        }
    }

    @Override
    public void handlerErr(String errCode,String errMsg) {
        // The base handling runs first, then the message goes out on the type's error key; type 3
        // uses BUS_KEY_SUBPAY_SAFECONFIRM_ERROR_THREE.
        super.handlerErr(errCode,errMsg);
        if (type==1){
            RxBus.get().post(BUS_KEY_SUBPAY_SAFE_CONFIRM_ERROR_ONE, errMsg);
        }else if (type==2){
            RxBus.get().post(BUS_KEY_SUBPAY_SAFE_CONFIRM_ERROR_TWO, errMsg);
        }else if (type==3){
            RxBus.get().post(BUS_KEY_SUBPAY_SAFECONFIRM_ERROR_THREE, errMsg);
        }
    }
}
