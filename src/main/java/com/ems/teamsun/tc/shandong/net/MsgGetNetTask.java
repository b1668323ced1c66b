/*
 * Polls the server for new status messages for one uniqueId and delivers them through RxBus and,
 * optionally, an Android broadcast. setBody sends the uniqueId with an empty pushCode.
 * parserResult copies each entry of the reply's data array into a Message, and handlerResult acts
 * only when at least one message arrived. setUniqueId has to be called before the body is built.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.Message;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgGetNetTask extends BaseNetTask<ArrayList<Message>> {
    private String uniqueId;
    public static final String BUS_TAG_GET_MSG = "MsgGetNetTask_getNewMsg";
    /**
     * When true, handlerResult also sends a broadcast carrying the message count before posting on
     * the bus.
     */
    private boolean issendBroadcast;

    public MsgGetNetTask(Context context, boolean issendBroadcast) {
        super(context);
        this.issendBroadcast = issendBroadcast;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        JSONObject jsonObject = new JSONObject();
        String json = null;
        try {
            jsonObject.put("uniqueId", uniqueId);
            jsonObject.put("pushCode", "");
            json = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return json;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.heartbeat.search";
    }

    @NonNull
    @Override
    public ArrayList<Message> parserResult(@NonNull Context context, String request) {
        JSONObject response;
        // Null when isSuccess rejects the reply or the text is not JSON; an empty list when the
        // reply succeeds with an empty data array.
        ArrayList<Message> messageList = null;
        try {
            response = new JSONObject(request);
            boolean b = isSuccess(response);
            if (b) {
                messageList = new ArrayList<>();
                // If data is missing or not an array, getJSONArray throws and the catch returns
                // the list created above, which is then empty. An exception part-way through the
                // loop likewise returns the messages collected so far.
                JSONArray data = response.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject json = data.getJSONObject(i);
                    Message message = new Message();
                    // optString gives an empty string for an absent key, so these setters never
                    // receive a Java null.
                    message.setSid(json.optString("sid"));
                    message.setPushCode(json.optString("pushCode"));
                    message.setOrderNo(json.optString("orderNo"));
                    message.setStatus(json.optString("status"));
                    message.setAuditTime(json.optString("auditTime"));
                    message.setStatusDes(json.optString("statusDes"));
                    message.setNodeSid(json.optString("nodeSid"));
                    message.setUniqueId(json.optString("uniqueId"));
                    messageList.add(message);
                }
            }
        } catch (JSONException e) {
        }
        return messageList;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, ArrayList<Message> messages) {
        // The log prints 0 for a null list, so this line does not throw.
        Log.e("messagessize", "" + (messages == null ? 0 : messages.size()));
        // Null and empty results are both dropped without a post. For example, a reply with three
        // entries and issendBroadcast true sends a broadcast with msg_size 3 and then posts the
        // list.
        if (messages != null && messages.size() > 0) {
            if (issendBroadcast) {
                Intent intent = new Intent("com.ems.teamsun.tc.shanghai.broadcast.MessageNewBroadcast");
                intent.putExtra("msg_size", messages.size());
                context.sendBroadcast(intent);
            }
            RxBus.get().post(BUS_TAG_GET_MSG, messages);
        }
    }
}
