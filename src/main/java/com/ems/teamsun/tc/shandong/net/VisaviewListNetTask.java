/*
 * Fetches the list of records for one user and reports either the parsed list or an error message
 * on the RxBus. The user name must be set before setBody reads it. parserResult checks the reply
 * with isSuccess and maps the whole reply text onto VisaviewListModel with Gson. Success and error
 * go to two separate bus keys, so a screen must subscribe to both to hear every outcome.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.VisaviewListModel;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class VisaviewListNetTask extends BaseNetTask<VisaviewListModel> {
    private String userName;
    public static final String BUS_KEY_VISAVIEW_LIST_SUCCESS = "VisaviewListNetTask_ListSuccess";
    /**
     * Posts carry the error message string, not a model.
     */
    public static final String BUS_KEY_VISAVIEW_LIST_ERROR = "VisaviewListNetTask_ListError";

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public VisaviewListNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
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
        return "sdgv.cgs.visaview.material.list";
    }


    @NonNull
    @Override
    public VisaviewListModel parserResult(@NonNull Context context, String result) {
        LogUtils.i("zzz",result);
        // Stays null for a reply that is not JSON or that isSuccess rejects.
        VisaviewListModel modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson=new Gson();
                modle=gson.fromJson(result,VisaviewListModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, VisaviewListModel visaviewListModel){
        // A null model from a rejected or unparsable reply is not posted, so listeners on the
        // success key never receive null.
        if(visaviewListModel!=null)
        RxBus.get().post(BUS_KEY_VISAVIEW_LIST_SUCCESS, visaviewListModel);
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        super.handlerErr(errCode, errMsg);
        // After the base handling runs, the message is also posted so subscribers learn of the
        // failure; the error code is not passed on.
        RxBus.get().post(BUS_KEY_VISAVIEW_LIST_ERROR,errMsg);
    }


}
