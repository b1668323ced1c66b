/*
 * Queries a paged list of postal records filtered by phone and date range, and delivers the parsed
 * ExpressQueryModel on one of three RxBus tags. The string type set by setType goes to the server
 * in the body, while the int typee given to the constructor only chooses which tag the reply is
 * posted under. All body fields are set through setters before the task runs.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.ExpressQueryModel;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressQueryNetTask extends BaseNetTask<ExpressQueryModel> {

    /**
     * Matched to typee 1, 2 and 3 in handlerResult.
     */
    public static final String BUS_KEY_QUERY_SUCCESS_ONE = "ExpressQueryNetTask_querySuccessOne";
    public static final String BUS_KEY_QUERY_SUCCESS_TWO = "ExpressQueryNetTask_querySuccessTwo";
    public static final String BUS_KEY_QUERY_SUCCESS_THREE = "ExpressQueryNetTask_querySuccessThree";


    /**
     * Sent as it is; every body field is a string, including pageno, and unset ones are omitted by
     * put.
     */
    private String type;
    private String pageno;
    private String phone;
    private String startDate;
    private String endDate;
    /**
     * Picks the bus tag only and is never sent to the server.
     */
    private int typee;

    public void setType(String type) {
        this.type = type;
    }

    public void setPageno(String pageno) {
        this.pageno = pageno;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public ExpressQueryNetTask(Context context, int typee) {
        super(context);
        this.typee = typee;
    }


    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", type);
            jsonObject.put("pageno", pageno);
            jsonObject.put("phone", phone);
            jsonObject.put("startDate", startDate);
            jsonObject.put("endDate", endDate);

            body = jsonObject.toString();

        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.postroad";
    }

    @NonNull
    @Override
    public ExpressQueryModel parserResult(@NonNull Context context, String result) {
        LogUtils.i("hahahha", result);
        // Null unless the reply parses and isSuccess accepts it.
        ExpressQueryModel expressQueryModel = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (this.isSuccess(jsonObject)) {
                Gson gson = new Gson();
                expressQueryModel = gson.fromJson(result, com.ems.teamsun.tc.shandong.model.ExpressQueryModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return expressQueryModel;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, ExpressQueryModel expressQueryModel) {

        if (expressQueryModel != null) {
            // The checks are separate ifs, but typee holds one value, so at most one tag is
            // posted; a typee outside 1 to 3, or a null model, posts nothing.
            if (typee == 1) {
                RxBus.get().post(BUS_KEY_QUERY_SUCCESS_ONE, expressQueryModel);
            }
            if (typee == 2) {
                RxBus.get().post(BUS_KEY_QUERY_SUCCESS_TWO, expressQueryModel);
            }
            if (typee == 3) {
                RxBus.get().post(BUS_KEY_QUERY_SUCCESS_THREE, expressQueryModel);
            }
        }
    }
}
