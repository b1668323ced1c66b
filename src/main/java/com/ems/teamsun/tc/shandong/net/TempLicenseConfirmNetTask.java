/*
 * Sends a receipt confirmation for one temporary-licence order and reports the outcome on RxBus,
 * on both the success and the error path. The flow type given to the constructor picks one of
 * three success keys in handlerResult and the matching one of three error keys in handlerErr. A
 * success post carries the parsed OnlySuccessModle, while an error post carries only the message
 * string.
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

/**
 * 临牌申请——确认收货
 *
 */
public class TempLicenseConfirmNetTask extends BaseNetTask<OnlySuccessModle> {
    public static final String BUS_KEY_TEMPLICENSE_CONFIRM_SUCCESS_ONE = "TempLicenseConfirm_SuccessOne";
    public static final String BUS_KEY_TEMPLICENSE_CONFIRM_SUCCESS_TWO = "TempLicenseConfirm_SuccessTwo";
    public static final String BUS_KEY_TEMPLICENSE_CONFIRM_SUCCESS_THREE = "TempLicenseConfirm_SuccessThree";
    public static final String BUS_KEY_TEMPLICENSE_CONFIRM_ERROR_ONE = "TempLicenseConfirm_ErrorOne";
    public static final String BUS_KEY_TEMPLICENSE_CONFIRM_ERROR_TWO = "TempLicenseConfirm_ErrorTwo";
    public static final String BUS_KEY_TEMPLICENSE_CONFIRM_ERROR_THREE = "TempLicenseConfirm_ErrorThree";
    private String userName;
    private String orderNo;
    /**
     * Valid values are 1 to 3; any other value leaves both handlers posting nothing.
     */
    private int type;//判断是哪个流程交给RxBus

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public TempLicenseConfirmNetTask(Context context,int type) {
        super(context);
        this.type=type;
    }
    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // The body has only two keys, orderNo and userName, and a null field is dropped by
            // put.
            jsonObject.put("orderNo",orderNo);
            jsonObject.put("userName",userName);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.car.templicense.receipt";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq",result);
        OnlySuccessModle modle = null;
        try {
            // Malformed JSON lands in the catch and the method returns null, as it also does when
            // isSuccess rejects the reply.
            JSONObject jsonObject = new JSONObject(result);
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
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        // With type 2, a non-null model goes to BUS_KEY_TEMPLICENSE_CONFIRM_SUCCESS_TWO; a null
        // model posts nothing.
        if (modle!=null){
            if (type==1){
                RxBus.get().post(BUS_KEY_TEMPLICENSE_CONFIRM_SUCCESS_ONE,modle);
            }else if (type ==2){
                RxBus.get().post(BUS_KEY_TEMPLICENSE_CONFIRM_SUCCESS_TWO,modle);
            }else if (type ==3){
                RxBus.get().post(BUS_KEY_TEMPLICENSE_CONFIRM_SUCCESS_THREE,modle);
            }
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The base handling runs first, and then the error message, not a model, is posted. For
        // example, type 1 sends errMsg on BUS_KEY_TEMPLICENSE_CONFIRM_ERROR_ONE, so subscribers on
        // the error keys must expect a String.
        super.handlerErr(errCode, errMsg);
         if (type==1){
            RxBus.get().post(BUS_KEY_TEMPLICENSE_CONFIRM_ERROR_ONE,errMsg);
        }else if (type==2){
             RxBus.get().post(BUS_KEY_TEMPLICENSE_CONFIRM_ERROR_TWO,errMsg);
         }else if (type==3){
             RxBus.get().post(BUS_KEY_TEMPLICENSE_CONFIRM_ERROR_THREE,errMsg);
         }
    }
}
