/*
 * Part of the stand-in for the app's remote server: the pay calls of the business orders ("*.pay"
 * and qualifymark.yespay) and the H5 cashier calls of the pay plugin. The payment
 * itself is an outside service and is not rebuilt here.
 */
package server;

import com.google.gson.JsonObject;

import java.util.Map;

class PayMethods {

    /** 有支付步骤的业务种类（方法前缀），支付方法为 前缀 + ".pay"；6年免检为 ".yespay" */
    static final String[] PAY_FAMILIES = {"sdgv.cgs.replacelicenseplate", "sdgv.cgs.changelicenseplate",
            "sdgv.cgs.replacequalifymark", "sdgv.cgs.replacecarlicense", "sdgv.cgs.changecarlicense",
            "sdgv.cgs.car.templicense", "sdgv.cgs.driver.loss", "sdgv.cgs.driver.damage", "sdgv.cgs.driver.expiration",
            "sdgv.cgs.driver.overage", "sdgv.cgs.driver.rollin", "sdgv.cgs.driver.delay", "sdgv.cgs.driver.delay.check",
            "sdgv.cgs.driver.delay.body", "sdgv.cgs.driver.info", "sdgv.cgs.driver.safe", "sdgv.cgs.driver.licensefee"};

    static void register(Server s) {
        for (final String family : PAY_FAMILIES) {
            s.on(family + ".pay", call -> pay(s.store, family, call));
        }
        s.on("sdgv.cgs.qualifymark.yespay", call -> pay(s.store, "sdgv.cgs.qualifymark", call));

        // 网页收银台：开始一笔H5支付，返回收银台页面地址和支付标识
        s.on("com.ems.pay.mobileplugin.enter", call -> {
            if (call.str("bizOrderNo") == null || call.str("payPrice") == null) {
                return Server.fail("E002", "缺少bizOrderNo或payPrice");
            }
            String id = s.store.newId("H5");
            JsonObject response = new JsonObject();
            response.addProperty("htmlUrl", call.base + "h5pay/" + id);
            response.addProperty("id", id);
            return Server.okResponse(response);
        });
        // 网页收银台：商户的支付插件配置（不含密钥）和支付回调地址
        s.on("com.ems.pay.mobileplugin.getOrderInfo", call -> {
            JsonObject response = new JsonObject();
            response.addProperty("aliAppId", call.str("appId"));
            response.addProperty("aliKey", "");
            response.addProperty("recallAsynUrl", call.base + "h5pay/notify");
            response.addProperty("recallSynUrl", call.base + "h5pay/return");
            return Server.okResponse(response);
        });
    }

    /** 支付：只有该业务种类的待支付订单（status "1"）可以支付，之后 status "2"，记下 payFee、payTime */
    private static JsonObject pay(Store store, String family, Server.Call call) {
        synchronized (store) {
            String orderNo = call.str("orderNo");
            Map<String, String> order = orderNo == null ? null : store.orders.get(orderNo);
            if (order == null || !family.equals(order.get("family"))) {
                return Server.fail("E404", "订单不存在");
            }
            if (!"1".equals(order.get("status"))) {
                return Server.fail("E003", "订单不是待支付状态");
            }
            order.put("payFee", call.str("payFee") == null ? "" : call.str("payFee"));
            order.put("payTime", call.str("payTime") == null ? Store.now() : call.str("payTime"));
            if (call.str("payType") != null) {
                order.put("payType", call.str("payType"));
            }
            store.changeOrderState(orderNo, "2", order.get("auditStatus"), "订单已支付", "", call.str("userName"));
            return Server.okResponse(null);
        }
    }
}
