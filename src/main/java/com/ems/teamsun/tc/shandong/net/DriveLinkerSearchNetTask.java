/*
 * Looks up an order by its number and posts the parsed result to one of two bus tags, chosen by
 * the screen that created the task. setOrderNo must be called before the body is built. The type
 * given to the constructor decides the tag in handlerResult.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.DriveLinkerSearchModel;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行驶证更改之查询类
 */

public class DriveLinkerSearchNetTask extends BaseNetTask<DriveLinkerSearchModel> {
    private String orderNo;
    /**
     * Screen selector fixed at construction; only the value 1 is tested, so every other value
     * routes to the second tag.
     */
    private int type;

    public static final String BUS_KEY_DRIVELINKER_SEARCH_SUCCESS_ONE = "DriveLinkerSearchNetTask_SearchSuccessOne";
    public static final String BUS_KEY_DRIVELINKER_SEARCH_SUCCESS_TWO = "DriveLinkerSearchNetTask_SearchSuccessTwo";

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     *
     * @param type  哪个界面的查询： ----1代表行驶证更改的查询 -----2行驶证更改的再次更改查询
     */
    public DriveLinkerSearchNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String str = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // The order number is the only key in the body; if it was never set, org.json drops
            // the key.
            jsonObject.put("orderNo", orderNo);
            str = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return str;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.change.drivelinker.search";
    }

    @NonNull
    @Override
    public DriveLinkerSearchModel parserResult(@NonNull Context context, String s) {
        LogUtils.i("qqq", s);
        // Null unless the response parses as JSON and passes isSuccess, in which case
        // handlerResult posts nothing.
        DriveLinkerSearchModel driveLinkerSearchModel = null;
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                driveLinkerSearchModel = gson.fromJson(s, DriveLinkerSearchModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return driveLinkerSearchModel;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, DriveLinkerSearchModel driveLinkerSearchModel) {
        if (driveLinkerSearchModel != null) {
            // For example, type 1 posts under BUS_KEY_DRIVELINKER_SEARCH_SUCCESS_ONE, while type
            // 2, or any other value such as 0, posts under the TWO tag.
            if (this.type==1) {
                RxBus.get().post(BUS_KEY_DRIVELINKER_SEARCH_SUCCESS_ONE, driveLinkerSearchModel);
            }else{
                RxBus.get().post(BUS_KEY_DRIVELINKER_SEARCH_SUCCESS_TWO, driveLinkerSearchModel);
            }
        }
    }
}
