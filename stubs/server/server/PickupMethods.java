/*
 * Part of the stand-in for the app's remote server: the address book (常用联系人), door-to-door
 * pickup orders (上门揽收) and trade-union (工会) member data.
 * The data lives in Store.contacts, Store.pickupOrders and Store.unionMembers.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class PickupMethods {

    /** Keys of a queryOrderTwo row; the app reads every one with getString. */
    private static final String[] ORDER_KEYS = {"orderNo", "status", "userAccount", "senderName", "senderPhone",
            "senderMobile", "senderProv", "senderCity", "senderCounty", "senderAddress", "receiverName",
            "receiverPhone", "receiverMobile", "receiverProv", "receiverCity", "receiverCounty", "receiverAddress"};

    static void register(Server s) {
        final Store store = s.store;

        // 新增联系人：mobile 为所属用户的登录名，userType 1 寄件人 / 2 收件人
        s.on("com.ems.p.saveUserAddress", call -> {
            if (isEmpty(call.str("mobile")) || isEmpty(call.str("userType"))) {
                return Server.fail("E002", "缺少mobile或userType");
            }
            synchronized (store) {
                String sid = store.newId("P");
                Map<String, String> contact = strings(call.body);
                contact.put("sid", sid);
                store.contacts.put(sid, contact);
            }
            return Server.okResponse(null);
        });
        // 查询联系人：response 直接是数组
        s.on("com.ems.p.queryUserAddress", call -> {
            JsonArray list = new JsonArray();
            synchronized (store) {
                for (Map<String, String> c : store.contacts.values()) {
                    if (eq(c.get("mobile"), call.str("mobile")) && eq(c.get("userType"), call.str("userType"))) {
                        list.add(json(c));
                    }
                }
            }
            return Server.okResponse(list);
        });
        // 修改联系人：按 sid 覆盖
        s.on("com.ems.p.updateUserAddress", call -> {
            synchronized (store) {
                Map<String, String> contact = store.contacts.get(call.str("sid"));
                if (contact == null) {
                    return Server.fail("E404", "联系人不存在");
                }
                contact.putAll(strings(call.body));
            }
            return Server.okResponse(null);
        });
        // 删除联系人
        s.on("com.ems.p.deleteUserAddress", call -> {
            synchronized (store) {
                if (store.contacts.remove(call.str("sid")) == null) {
                    return Server.fail("E404", "联系人不存在");
                }
            }
            return Server.okResponse(null);
        });

        // 上门揽收下单：{"order":{...}}，订单号由客户端生成，新单状态 0 等待揽收
        s.on("com.ems.p.createOrders", call -> {
            JsonElement order = call.body.get("order");
            if (order == null || !order.isJsonObject()) {
                return Server.fail("E002", "缺少order");
            }
            Map<String, String> o = strings(order.getAsJsonObject());
            String orderNo = o.get("orderNo");
            if (isEmpty(orderNo) || isEmpty(o.get("userPhone"))) {
                return Server.fail("E002", "缺少orderNo或userPhone");
            }
            synchronized (store) {
                if (store.pickupOrders.containsKey(orderNo)) {
                    return Server.fail("E003", "订单号重复");
                }
                o.put("status", "0");
                o.put("createDate", Store.now());
                store.pickupOrders.put(orderNo, o);
            }
            return Server.okResponse(null);
        });
        // 订单管理：下单人手机号(登录名)的揽收订单，response.OrderList
        s.on("com.ems.p.queryOrderTwo", call -> {
            JsonArray list = new JsonArray();
            synchronized (store) {
                for (Map<String, String> o : store.pickupOrders.values()) {
                    if (eq(o.get("userPhone"), call.str("userPhone"))) {
                        JsonObject row = new JsonObject();
                        for (String key : ORDER_KEYS) {
                            row.addProperty(key, o.containsKey(key) ? o.get(key) : "");
                        }
                        list.add(row);
                    }
                }
            }
            JsonObject response = new JsonObject();
            response.add("OrderList", list);
            return Server.okResponse(response);
        });

        // 工会校验：已完善工会信息为 "0"，否则 "1"
        s.on("com.ems.p.verification", call -> {
            if (isEmpty(call.str("appCode"))) {
                return Server.fail("E002", "缺少appCode");
            }
            JsonObject response = new JsonObject();
            synchronized (store) {
                response.addProperty("verifyType", store.unionMembers.containsKey(call.str("appCode")) ? "0" : "1");
            }
            return Server.okResponse(response);
        });
        // 完善工会信息
        s.on("com.ems.p.infoPerfect", call -> {
            if (isEmpty(call.str("appCode"))) {
                return Server.fail("E002", "缺少appCode");
            }
            synchronized (store) {
                store.unionMembers.put(call.str("appCode"), strings(call.body));
            }
            return Server.okResponse(null);
        });
        // 查询工会信息
        s.on("com.ems.p.findUserAll", call -> {
            Map<String, String> member;
            synchronized (store) {
                member = store.unionMembers.get(call.str("appCode"));
            }
            if (member == null) {
                return Server.fail("E404", "未查到工会会员信息");
            }
            return Server.okResponse(json(member));
        });
    }

    /** The object's values as strings (nested values as their JSON text). */
    private static Map<String, String> strings(JsonObject obj) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
            JsonElement v = e.getValue();
            if (!v.isJsonNull()) {
                map.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        return map;
    }

    private static JsonObject json(Map<String, String> map) {
        JsonObject obj = new JsonObject();
        for (Map.Entry<String, String> e : map.entrySet()) {
            obj.addProperty(e.getKey(), e.getValue());
        }
        return obj;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean eq(String a, String b) {
        return a != null && a.equals(b);
    }
}
