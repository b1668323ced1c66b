/*
 * Pays a pledge order by its pay number and routes the outcome to one of two pairs of RxBus keys,
 * chosen when the task is built. The constructor fixes type, and setBody sends only payNo as JSON.
 * parserResult maps a successful reply onto PledgeOwnerPayModle with Gson. handlerResult and
 * handlerErr each post to the ONE keys when type is 1 and to the TWO keys otherwise, so listeners
 * on one pair never see results from tasks built with the other type.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.PledgeOwnerPayModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业和个人支付  权限区分
 */
public class PledgeOwnerPayNetTask extends BaseNetTask<PledgeOwnerPayModle> {

    /**
     * Each tag's text equals its constant name. A subscriber can match it either by the constant
     * or by the same literal.
     */
    public static final String BUS_KEY_QIYE_PAY_SUCSESS_ONE = "BUS_KEY_QIYE_PAY_SUCSESS_ONE";
    public static final String BUS_KEY_QIYE_PAY_SUCSESS_TWO = "BUS_KEY_QIYE_PAY_SUCSESS_TWO";

    public static final String BUS_KEY_QIYE_PAY_ERROR_ONE = "BUS_KEY_QIYE_PAY_ERROR_ONE";
    public static final String BUS_KEY_QIYE_PAY_ERROR_TWO = "BUS_KEY_QIYE_PAY_ERROR_TWO";
    private String payNo;

    /**
     * Set once in the constructor. 1 selects the ONE keys; any other value, such as 0 or 2,
     * selects the TWO keys.
     */
    private int type;

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    private String car;
    private String authType;

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public PledgeOwnerPayNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        JSONObject jsonObject = new JSONObject();
        try {
            // payNo is the only value sent. If it is null the key is dropped and the body becomes
            // "{}".
            jsonObject.put("payNo", payNo);
            body = jsonObject.toString();
            LogUtils.i("录入",body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.pledge.public.pay";
    }

    @NonNull
    @Override
    public PledgeOwnerPayModle parserResult(@NonNull Context context, String result) {

        // Stays null when the reply is not valid JSON or isSuccess rejects it. Only then is Gson
        // skipped.
        PledgeOwnerPayModle modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean success = isSuccess(jsonObject);
            if (success) {
                Gson gson = new Gson();
                // Gson maps the whole reply text, so PledgeOwnerPayModle fields must match the
                // reply's top-level keys.
                modle = gson.fromJson(result, PledgeOwnerPayModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, PledgeOwnerPayModle pledgeOwnerPayModle) throws FileNotFoundException, OutOfMemoryError {
        // Example: a task built with type 2 posts its successful result under
        // BUS_KEY_QIYE_PAY_SUCSESS_TWO. Only type 1 uses the ONE key.
        if (type == 1) {
            RxBus.get().post(BUS_KEY_QIYE_PAY_SUCSESS_ONE, pledgeOwnerPayModle);
        } else {
            RxBus.get().post(BUS_KEY_QIYE_PAY_SUCSESS_TWO, pledgeOwnerPayModle);

        }
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // The base error handling runs before the post. Only errMsg is forwarded, on the error key
        // that matches type.
        super.handlerErr(errCode, errMsg);
        if (type == 1) {
            RxBus.get().post(BUS_KEY_QIYE_PAY_ERROR_ONE, errMsg);
        } else {
            RxBus.get().post(BUS_KEY_QIYE_PAY_ERROR_TWO, errMsg);

        }
    }
}
