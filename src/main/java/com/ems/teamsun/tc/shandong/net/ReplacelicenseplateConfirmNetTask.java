/*
 * Sends a receipt confirmation for a replacement licence plate order and reports both outcomes
 * over RxBus. The constructor's type (1, 2 or 3) picks one success key and one error key. setBody
 * packs orderNo and userName into JSON, and parserResult keeps the reply only when isSuccess
 * accepts it. handlerResult posts the model on the success key, and handlerErr posts the error
 * message on the matching error key. Both setters must be called before the body is built.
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

public class ReplacelicenseplateConfirmNetTask extends BaseNetTask<OnlySuccessModle> {

    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Success keys indexed by type, each carrying an OnlySuccessModle.
     */
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_CONFIRM_SUCCESS_ONE="ReplacelicenseplateConfirm_SuccessOne";
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_CONFIRM_SUCCESS_TWO="ReplacelicenseplateConfirm_SuccessTwo";
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_CONFIRM_SUCCESS_THREE="ReplacelicenseplateConfirm_SuccessThree";

    /**
     * Error keys indexed by type; these carry the error message String rather than a model, so
     * subscribers must expect a String payload.
     */
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_CONFIRM_ERROR_ONE="ReplacelicenseplateConfirm_ErrorOne";
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_CONFIRM_ERROR_TWO="ReplacelicenseplateConfirm_ErrorTwo";
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_CONFIRM_ERROR_THREE="ReplacelicenseplateConfirm_ErrorThree";
    /**
     * Shared by handlerResult and handlerErr, so one task routes success and failure to keys with
     * the same suffix; for example, type 2 goes to SuccessTwo or ErrorTwo.
     */
    private int type;

    public ReplacelicenseplateConfirmNetTask(Context context, int type) {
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
            jsonObject.put("userName", userName);
            body=jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: "+e.toString());
        }
        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.replacelicenseplate.receipt";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq",result);
        OnlySuccessModle modle=null;
        try {

            JSONObject jsonObject=new JSONObject(result);
            // A reply that parses but fails isSuccess yields null, and handlerResult then posts
            // nothing.
            if (isSuccess(jsonObject)){
                Gson gson=new Gson();
                modle= gson.fromJson(result,OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        // Null models are skipped, and types other than 1, 2 and 3 post nothing either.
        if (modle!=null){
            if (type==1){
                RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_CONFIRM_SUCCESS_ONE,modle);
            }else if (type==2){
                RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_CONFIRM_SUCCESS_TWO,modle);
            }else if (type==3){
                RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_CONFIRM_SUCCESS_THREE,modle);
            }
        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The base handling runs before the bus post, so its effects happen first.
        super.handlerErr(errCode, errMsg);
        // Only errMsg is posted; errCode goes to the base class and is not forwarded. A type
        // outside 1 to 3 posts no error.
        if (type==1){
            RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_CONFIRM_ERROR_ONE,errMsg);
        }else if (type==2){
            RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_CONFIRM_ERROR_TWO,errMsg);
        }else if (type==3){
            RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_CONFIRM_ERROR_THREE,errMsg);
        }
    }
}
