/*
 * Part of the stand-in for the app's remote server: what "my orders" does with the business orders of every
 * family after create: the list by status, delete an unpaid order, confirm
 * receipt, request withdrawal, modify a returned order, supplement the ID photo, and the audit traces and
 * mail tracks. The back-office moves (return, ask for photos, finish a withdrawal, mail tracks) are on Store.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class MyOrderMethods {

    /** 修改时不接受的字段：订单的身份、归属和状态由服务器管理 */
    private static final List<String> KEPT = Arrays.asList("orderNo", "userName", "family", "orderTypeName",
            "orderTypeCode", "status", "auditStatus", "cancelStatus", "isReceive", "payFee", "payTime");

    static void register(Server s) {
        final Store store = s.store;
        for (final String[] f : OrderMethods.FAMILIES) {
            final String family = f[0];
            final boolean paid = !f[2].isEmpty();
            final boolean sixYear = "sdgv.cgs.qualifymark".equals(family);
            if (paid) {
                // 删除：只能删除待支付的订单
                s.on(family + (sixYear ? ".delete.nopay" : ".delete"), call -> {
                    synchronized (store) {
                        Map<String, String> order = find(store, family, call);
                        if (order == null) {
                            return Server.fail("E404", "订单不存在");
                        }
                        if (!"1".equals(order.get("status"))) {
                            return Server.fail("E003", "只能删除待支付的订单");
                        }
                        String orderNo = order.get("orderNo");
                        store.orders.remove(orderNo);
                        store.traces.remove(orderNo);
                        store.mailTracks.remove(orderNo);
                        return Server.okResponse(null);
                    }
                });
                // 确认签收：待收货（已支付）的订单签收后 status "7"
                s.on(family + (sixYear ? ".confirm.receipt" : ".receipt"), call -> {
                    synchronized (store) {
                        Map<String, String> order = find(store, family, call);
                        if (order == null) {
                            return Server.fail("E404", "订单不存在");
                        }
                        if (!"2".equals(order.get("status"))) {
                            return Server.fail("E003", "订单不是待收货状态");
                        }
                        order.put("isReceive", "1");
                        order.put("receiveDate", Store.now());
                        store.changeOrderState(order.get("orderNo"), "7", order.get("auditStatus"), "用户确认签收", "",
                                order.get("userName"));
                        return Server.okResponse(null);
                    }
                });
            }
            // 撤销申请：付费业务须已支付（status "2"），其他业务须未撤销（status "0"）
            s.on(family + ".cancel", call -> {
                synchronized (store) {
                    Map<String, String> order = find(store, family, call);
                    if (order == null) {
                        return Server.fail("E404", "订单不存在");
                    }
                    if (!(paid ? "2" : "0").equals(order.get("status"))) {
                        return Server.fail("E003", "该订单不能撤销");
                    }
                    String rmks = call.str("auditRmks") == null ? "用户申请撤销" : call.str("auditRmks");
                    order.put("cancelStatus", "CANCEL_APPLY");
                    store.changeOrderState(order.get("orderNo"), "3", "CANCEL_APPLY", "撤销申请", rmks, order.get("userName"));
                    return Server.okResponse(null);
                }
            });
            // 修改：只有打回修改的订单可以修改，覆盖收到的字段，APP_UPDATE
            s.on(family + (".order.create".equals(f[3]) ? ".material.modify" : ".modify"), call -> {
                synchronized (store) {
                    Map<String, String> order = find(store, family, call);
                    if (order == null) {
                        return Server.fail("E404", "订单不存在");
                    }
                    if (!"AUDIT_RETREAT".equals(order.get("auditStatus")) && !"CONFIRM_RETREAT".equals(order.get("auditStatus"))) {
                        return Server.fail("E003", "该订单不需要修改");
                    }
                    for (String key : call.body.keySet()) {
                        if (!KEPT.contains(key)) {
                            order.put(key, call.str(key));
                        }
                    }
                    if (call.body.has("receiveDistCode")) {
                        order.put("receiveDistName", call.str("receiveDistCode"));
                    }
                    store.changeOrderState(order.get("orderNo"), order.get("status"), "APP_UPDATE", "APP提交修改", "",
                            order.get("userName"));
                    return Server.okResponse(null);
                }
            });
        }
        // 补录证件照：{"orderNo", "identityPhoto":{fileName, fileSuffix, fileBlob: Base64(gzip(JPEG))}}
        s.on("sdgv.cgs.qualifymark.material.repairphoto", call -> {
            synchronized (store) {
                Map<String, String> order = find(store, "sdgv.cgs.qualifymark", call);
                if (order == null) {
                    return Server.fail("E404", "订单不存在");
                }
                if (!"CONFIRM_REPLENISH".equals(order.get("auditStatus"))) {
                    return Server.fail("E003", "该订单不需要补录证件照");
                }
                JsonObject photo = call.body.has("identityPhoto") && call.body.get("identityPhoto").isJsonObject()
                        ? call.body.getAsJsonObject("identityPhoto") : null;
                if (photo == null || !photo.has("fileBlob")) {
                    return Server.fail("E002", "缺少证件照");
                }
                byte[] bytes = Base64.getMimeDecoder().decode(photo.get("fileBlob").getAsString());
                if (bytes.length > 1 && (bytes[0] & 0xff) == 0x1f && (bytes[1] & 0xff) == 0x8b) {
                    bytes = Server.gunzip(bytes);
                }
                store.putImage(order.get("identityPhoto"), bytes);
                store.changeOrderState(order.get("orderNo"), order.get("status"), "APP_REPLENISH", "APP提交补录", "",
                        order.get("userName"));
                return Server.okResponse(null);
            }
        });
        // 全部订单：用户的业务订单，新的在前；status "1" 待付款，"2" 待收货，"3" 撤销/退款（3-6）
        s.on("sdgv.cgs.all.order.list", call -> {
            String status = call.str("status");
            JsonArray rows = new JsonArray();
            synchronized (store) {
                List<Map<String, String>> all = new ArrayList<>(store.orders.values());
                for (int i = all.size() - 1; i >= 0; i--) {
                    Map<String, String> order = all.get(i);
                    String st = order.get("status");
                    if (order.get("userName") != null && order.get("userName").equals(call.str("userName"))
                            && (status == null || status.isEmpty() || status.equals(st)
                            || "3".equals(status) && Arrays.asList("3", "4", "5", "6").contains(st))) {
                        rows.add(new Gson().toJsonTree(order));
                    }
                }
            }
            return Server.ok(rows);
        });
        // 审核轨迹：response.traces[]，新的在前（详情页把第一条当作当前状态）
        s.on("sdgv.cgs.material.audit", call -> {
            synchronized (store) {
                List<Map<String, String>> traces = store.traces.get(call.str("orderNo"));
                if (traces == null) {
                    return Server.fail("E404", "订单不存在");
                }
                traces = new ArrayList<>(traces);
                Collections.reverse(traces);
                JsonObject response = new JsonObject();
                response.add("traces", new Gson().toJsonTree(traces));
                return Server.okResponse(response);
            }
        });
        // 邮件轨迹：顶层 clctTs、sendTs、returnTs（可为空，不缺）
        s.on("sdgv.cgs.mail.track", call -> {
            synchronized (store) {
                Map<String, List<Map<String, String>>> tracks = store.mailTracks.get(call.str("orderNo"));
                if (tracks == null) {
                    return Server.fail("E404", "订单不存在");
                }
                JsonObject env = Server.okResponse(null);
                for (Map.Entry<String, List<Map<String, String>>> e : tracks.entrySet()) {
                    env.add(e.getKey(), new Gson().toJsonTree(e.getValue()));
                }
                return env;
            }
        });
    }

    /** The family's order named by the call's orderNo, or null. */
    private static Map<String, String> find(Store store, String family, Server.Call call) {
        Map<String, String> order = call.str("orderNo") == null ? null : store.orders.get(call.str("orderNo"));
        return order != null && family.equals(order.get("family")) ? order : null;
    }
}
