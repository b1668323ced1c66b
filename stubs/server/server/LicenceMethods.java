/*
 * Part of the stand-in for the app's remote server: what the driving-licence families need beyond the
 * generic create/detail of OrderMethods: the retake-fee table (licensefee.feeType) and
 * the retake-fee create, which records the amount due (payFee) that the order lists pay from later.
 */
package server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class LicenceMethods {

    static final String LICENSE_FEE = "sdgv.cgs.driver.licensefee";

    /** 补考费表：科目一至四补考费、车辆费、省内和省外邮费（元，数字字符串） */
    static final String[][] FEE_TYPES = {{"FEESUB1", "50"}, {"FEESUB2", "150"}, {"FEESUB3", "200"},
            {"FEESUB4", "50"}, {"FEECAR", "0"}, {"FEEPROVIN", HallMethods.POST_FEE}, {"FEEPROVOUT", HallMethods.POST_FEE_SHANGHAI}};

    static void register(Server s) {
        // 补考费用表
        s.on(LICENSE_FEE + ".feeType", call -> {
            JsonObject data = new JsonObject();
            for (String[] fee : FEE_TYPES) {
                data.addProperty(fee[0], fee[1]);
            }
            return Server.ok(data);
        });
        // 补考费新建（替换通用新建）：应付金额 payFee = 邮费 + paymentType（如 "1,3"）所选科目的补考费
        s.on(LICENSE_FEE + ".create", call -> {
            String paymentType = call.str("paymentType");
            if (paymentType == null || !paymentType.matches("[1-4](,[1-4])*")) {
                return Server.fail("E002", "请选择补缴类型");
            }
            double payFee = call.str("postFee") == null ? 0 : Double.parseDouble(call.str("postFee"));
            for (String sub : paymentType.split(",")) {
                payFee += Double.parseDouble(FEE_TYPES[Integer.parseInt(sub) - 1][1]);
            }
            Map<String, String> fields = new LinkedHashMap<>();
            for (String key : call.body.keySet()) {
                fields.put(key, call.str(key));
            }
            fields.put("payFee", String.valueOf(payFee));
            String[] family = null;
            for (String[] f : OrderMethods.FAMILIES) {
                family = LICENSE_FEE.equals(f[0]) ? f : family;
            }
            Map<String, String> order = s.store.createOrder(LICENSE_FEE, family[1], family[2], fields, "1");
            JsonObject data = new JsonObject();
            data.addProperty("orderNo", order.get("orderNo"));
            data.addProperty("idCardGroup", order.get("idCardGroup"));
            for (String slot : Store.IMAGE_SLOTS) {
                data.addProperty(slot, order.get(slot));
            }
            return Server.ok(data);
        });
    }
}
