/*
 * Part of the stand-in for the app's remote server: push messages polled by the app.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

class MessageMethods {

    static void register(Server s) {
        // 未读消息：uniqueId 为用户名或用户 sid
        s.on("sdgv.cgs.heartbeat.search", call -> Server.ok(new Gson().toJsonTree(s.store.unread(call.str("uniqueId")))));
        // 消息反馈：{"data":[{"sid":..,"uniqueId":..}]} 中的消息标为已读
        s.on("sdgv.cgs.heartbeat.feedback", call -> {
            if (!call.body.has("data") || !call.body.get("data").isJsonArray()) {
                return Server.fail("E002", "缺少data");
            }
            for (JsonElement e : call.body.getAsJsonArray("data")) {
                JsonElement sid = e.getAsJsonObject().get("sid");
                if (sid == null || !s.store.markRead(sid.getAsString())) {
                    return Server.fail("E404", "消息不存在");
                }
            }
            return Server.okResponse(null);
        });
    }
}
