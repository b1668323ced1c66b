/*
 * Acknowledges a pushed message by sending its sid and unique id, and reports whether the server
 * accepted the acknowledgement. setSid and setUniquId must be called before setBody builds the
 * BackMessage with Gson. parserResult reduces the reply to the isSuccess result, and handlerResult
 * posts that Boolean on RxBus.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.BackMessage;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgBackNetTask extends BaseNetTask<Boolean> {
    private String sid;
    private String uniquId;
    /**
     * The list is a field rather than a local in setBody, so each setBody call on the same
     * instance appends another entry, and every earlier entry is sent again.
     */
    List<BackMessage.DataBean> data = new ArrayList<>();
    public static final String BUS_TAG_MSG_BACK_SUCCESS = "MsgBackNetTask_MsgBackSuccess";

    public MsgBackNetTask(Context context) {
        super(context);
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setUniquId(String uniquId) {
        this.uniquId = uniquId;
    }


    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        BackMessage backMessage = new BackMessage();
        BackMessage.DataBean dataBean = new BackMessage.DataBean();
        dataBean.setSid(sid);
        // A null sid or uniquId stays null in the DataBean, and Gson omits null fields by default,
        // so such a field is left out of the JSON.
        dataBean.setUniqueId(uniquId);
        data.add(dataBean);
        backMessage.setData(data);
        Gson gson = new Gson();
        String json1 = gson.toJson(backMessage);
        return json1;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.heartbeat.feedback";
    }

    @NonNull
    @Override
    public Boolean parserResult(@NonNull Context context, String request) {
        JSONObject response;
        try {
            response = new JSONObject(request);
            // Returns the isSuccess result directly; a reply that is not JSON is logged and falls
            // through to false, so a Boolean is always returned.
            return isSuccess(response);
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        return false;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, Boolean aBoolean) {
        RxBus.get().post(BUS_TAG_MSG_BACK_SUCCESS, aBoolean);
    }
}
