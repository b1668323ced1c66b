/*
 * Fetches the current user's pickup orders and turns each entry of the reply's OrderList into an
 * ApplyOrderManager. Each item also gets a readable pickup-result label derived from its status
 * code. The body uses the stored user's name as the phone field, so a user must be stored before
 * the task runs. The parsed list is posted unchanged on one RxBus key.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.ApplyOrderManager;
import com.ems.teamsun.tc.shandong.model.User;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyOrderListNetTask extends BaseNetTask<ArrayList<ApplyOrderManager>> {

    public static final String BUS_TAG_LIST_SUCC = "ApplyOrderListNetTask_listSucc";

    public ApplyOrderListNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // The stored user is read on the background thread while the base class builds the body.
        User user = User.getUser();
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userPhone", user.getUserName());
            body = jsonObject.toString();
        } catch (JSONException e) {
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.queryOrderTwo";
    }

    @NonNull
    @Override
    public ArrayList<ApplyOrderManager> parserResult(@NonNull Context context, String result) {
        // Stays null for a failed or non-JSON reply; a success with an empty OrderList gives an
        // empty list.
        ArrayList<ApplyOrderManager> list = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                list = new ArrayList<>();
                // getJSONObject and getString throw when a key is missing, which ends the loop.
                // The list returned then holds only the items parsed before the failing entry.
                JSONObject responseJsonObj = jsonObject.getJSONObject("response");
                JSONArray jsonArray = responseJsonObj.getJSONArray("OrderList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemJsonObj = jsonArray.getJSONObject(i);
                    ApplyOrderManager applyOrderManager = new ApplyOrderManager();
                    applyOrderManager.setTxLogisticID(itemJsonObj.getString("orderNo"));
                    applyOrderManager.setCollectStatus(itemJsonObj.getString("status"));
                    // The status is read twice: the raw code is kept, and it is also mapped to its
                    // label.
                    applyOrderManager.setCollectResult(getCollectResultByStatus(itemJsonObj.getString("status")));
                    applyOrderManager.setUserPhone(itemJsonObj.getString("userAccount"));
                    //寄件人姓名
                    applyOrderManager.setSenderName(itemJsonObj.getString("senderName"));
                    //寄件人固定电话
                    applyOrderManager.setSenderPhone(itemJsonObj.getString("senderPhone"));
                    //寄件人移动电话
                    applyOrderManager.setSenderMobile(itemJsonObj.getString("senderMobile"));
                    //寄件人所在省
                    applyOrderManager.setSenderProv(itemJsonObj.getString("senderProv"));
                    //寄件人所在城市
                    applyOrderManager.setSenderCity(itemJsonObj.getString("senderCity"));
                    //寄件人所在区县
                    applyOrderManager.setSenderCounty(itemJsonObj.getString("senderCounty"));
                    //寄件人地址
                    applyOrderManager.setSenderAddress(itemJsonObj.getString("senderAddress"));
                    //收件人姓名
                    applyOrderManager.setReceiverName(itemJsonObj.getString("receiverName"));
                    //收件人固定电话
                    applyOrderManager.setReceiverPhone(itemJsonObj.getString("receiverPhone"));
                    //收件人移动电话
                    applyOrderManager.setReceiverMobile(itemJsonObj.getString("receiverMobile"));
                    //收件人所在省
                    applyOrderManager.setReceiverProv(itemJsonObj.getString("receiverProv"));
                    //收件人所在城市
                    applyOrderManager.setReceiverCity(itemJsonObj.getString("receiverCity"));
                    //收件人所在区县
                    applyOrderManager.setReceiverCounty(itemJsonObj.getString("receiverCounty"));
                    //收件人地址
                    applyOrderManager.setReceiverAddress(itemJsonObj.getString("receiverAddress"));
                    list.add(applyOrderManager);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        return list;
    }

    /**
     * Maps status codes to labels, e.g. "0" to 等待揽收 and "6" to 揽收失败. Any code not listed, such as
     * "7", "8" or an empty string, gives 无.
     */
    private String getCollectResultByStatus(@NonNull String status) {
        String collectresult;
        switch (status) {
            case "0":
                collectresult = "等待揽收";
                break;
            case "1":
                collectresult = "新单";
                break;
            case "2":
                collectresult = "改单";
                break;
            case "3":
                collectresult = "催单";
                break;
            case "4":
                collectresult = "销单";
                break;
            case "5":
                collectresult = "揽收成功\n";
                break;
            case "6":
                collectresult = "揽收失败";
                break;
            case "9":
                collectresult = "等待抢单";
                break;
            default:
                collectresult = "无";
                break;
        }
        return collectresult;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, ArrayList<ApplyOrderManager> applyOrderManagers) {
        // There is no null check, so subscribers can receive null when the reply was not JSON,
        // since the base class still calls this method then.
        RxBus.get().post(BUS_TAG_LIST_SUCC, applyOrderManagers);
    }
}
