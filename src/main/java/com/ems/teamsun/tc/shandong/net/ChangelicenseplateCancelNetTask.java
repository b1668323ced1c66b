/*
 * Cancels an order identified by order number and user name. setBody puts both into a JSON body,
 * and setMethod returns the cancel method string. parserResult keeps an OnlySuccessModle only when
 * isSuccess accepts the response, and handlerResult posts a non-null model under
 * BUS_KEY_CHANGE_LICENSEPLATE_CANCEL_SUCCESS. Both setters should run before the body is built,
 * because an unset value is null and its key is left out of the JSON.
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

public class ChangelicenseplateCancelNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * Subscribers must register with this constant; its value does not follow the class name.
     */
    public static final String BUS_KEY_CHANGE_LICENSEPLATE_CANCEL_SUCCESS = "ChangeicenseplateCancel_Success";
    @SuppressWarnings("WeakerAccess")
    private String orderNo;
    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public ChangelicenseplateCancelNetTask(Context ctx) {
        super(ctx);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // Returned as null if building the JSON throws.
        String strBody = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("userName", userName);
            strBody = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return strBody;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.changelicenseplate.cancel";
    }

    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        LogUtils.i("qqq",result);
        // Stays null when the text is not JSON or isSuccess rejects it.
        OnlySuccessModle model = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                model = gson.fromJson(result,OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle modle) {
        // Failed or rejected responses produce no event on this key.
        if (modle!=null){
            RxBus.get().post(BUS_KEY_CHANGE_LICENSEPLATE_CANCEL_SUCCESS, modle);
        }
    }
}
