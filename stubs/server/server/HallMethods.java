/*
 * Part of the stand-in for the app's remote server: the car-management hall's identity grants
 * (sdgv.cgs.alipay.grant.*) and the postage/cost table of its businesses
 * (sdgv.cgs.mailfee.search).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class HallMethods {

    /** 实名认证信息的字段（UserIdentity） */
    static final String[] IDENTITY_KEYS = {"userName", "certName", "certNo", "alipayUserId", "province", "city",
            "gender", "isStudentCertified", "userType", "userStatus", "avatar", "nickName", "isCertified"};

    /**
     * 资费表：orderTypeCode、工本费（汽车）、工本费（摩托车 carType=MOTORBIKE）、办理时限（天）。
     * 邮费按收件地区：上海（isShanghai=1）为 POST_FEE_SHANGHAI，其余为 POST_FEE。
     */
    static final String[][] FEES = {
            {"SDCGS-QM", "0", "0", "5"},
            {"SDCGS-RLP", "100", "35", "7"},
            {"SDCGS-CLP", "100", "35", "7"},
            {"SDCGS-RQM", "5", "5", "5"},
            {"SDCGS-RCL", "10", "10", "5"},
            {"SDCGS-CCL", "10", "10", "5"},
            {"SDCGS-CTL", "5", "5", "3"},
            {"SDCGS-DLO", "10", "10", "7"},
            {"SDCGS-DDA", "10", "10", "7"},
            {"SDCGS-DEX", "10", "10", "7"},
            {"SDCGS-DOV", "10", "10", "7"},
            {"SDCGS-DRI", "10", "10", "7"},
            {"SDCGS-DDE", "10", "10", "7"},
            {"SDCGS-DDC", "0", "0", "7"},
            {"SDCGS-DDB", "0", "0", "7"},
            {"SDCGS-DIN", "0", "0", "3"},
            {"SDCGS-DSA", "0", "0", "3"},
    };
    static final String POST_FEE = "15";
    static final String POST_FEE_SHANGHAI = "22";

    static void register(Server s) {
        // 保存（替换）用户的实名认证信息
        s.on("sdgv.cgs.alipay.grant.create", call -> {
            String userName = call.str("userName");
            if (userName == null || userName.isEmpty()) {
                return Server.fail("E002", "缺少userName");
            }
            Map<String, String> identity = new LinkedHashMap<>();
            for (String key : IDENTITY_KEYS) {
                identity.put(key, call.str(key));
            }
            synchronized (s.store) {
                s.store.identities.put(userName, identity);
            }
            return Server.okResponse(null);
        });
        // 查询：只返回已实名认证（isCertified=T）的信息
        s.on("sdgv.cgs.alipay.grant.search", call -> {
            Map<String, String> identity;
            synchronized (s.store) {
                identity = s.store.identities.get(call.str("userName"));
            }
            if (identity == null || !"T".equals(identity.get("isCertified"))) {
                return Server.fail("E404", "未查询到实名认证信息");
            }
            return Server.ok(new Gson().toJsonTree(identity));
        });
        // 邮寄费用：按业务、车型和收件地区查资费表；postFee、costFee、limitDay 直接放在 response 下
        s.on("sdgv.cgs.mailfee.search", call -> {
            String code = call.str("orderTypeCode");
            for (String[] fee : FEES) {
                if (fee[0].equals(code)) {
                    JsonObject response = new JsonObject();
                    response.addProperty("postFee", "1".equals(call.str("isShanghai")) ? POST_FEE_SHANGHAI : POST_FEE);
                    response.addProperty("costFee", "MOTORBIKE".equals(call.str("carType")) ? fee[2] : fee[1]);
                    response.addProperty("limitDay", Integer.parseInt(fee[3]));
                    return Server.okResponse(response);
                }
            }
            return Server.fail("E404", "没有该业务的资费");
        });
    }
}
