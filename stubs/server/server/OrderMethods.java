/*
 * Part of the stand-in for the app's remote server: the business-order store's create and detail
 * methods of every order family, and the order images.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

class OrderMethods {

    /**
     * 业务种类：方法前缀、orderTypeName、orderTypeCode（空 = 不付费的“其他”业务）、
     * 新建方法后缀、详情方法后缀。新的业务种类加一行即可。
     */
    static final String[][] FAMILIES = {
            {"sdgv.cgs.qualifymark", "6年免检业务", "SDCGS-QM", ".order.create", ".order.search"},
            {"sdgv.cgs.replacelicenseplate", "补领机动车号牌业务", "SDCGS-RLP", ".create", ".detail"},
            {"sdgv.cgs.changelicenseplate", "换领机动车号牌业务", "SDCGS-CLP", ".create", ".detail"},
            {"sdgv.cgs.replacequalifymark", "补领检验合格标志业务", "SDCGS-RQM", ".create", ".detail"},
            {"sdgv.cgs.replacecarlicense", "补领机动车行驶证业务", "SDCGS-RCL", ".create", ".detail"},
            {"sdgv.cgs.changecarlicense", "换领机动车行驶证业务", "SDCGS-CCL", ".create", ".detail"},
            {"sdgv.cgs.car.templicense", "车管所业务-核发新车临时牌照", "SDCGS-CTL", ".create", ".detail"},
            {"sdgv.cgs.change.carlinker", "变更机动车联系方式业务", "", ".create", ".search"},
            {"sdgv.cgs.change.drivelinker", "变更驾驶证联系方式业务", "", ".create", ".search"},
            {"sdgv.cgs.driver.loss", "驾驶证业务-遗失补证", "SDCGS-DLO", ".create", ".detail"},
            {"sdgv.cgs.driver.damage", "驾驶证业务-损毁换证", "SDCGS-DDA", ".create", ".detail"},
            {"sdgv.cgs.driver.expiration", "驾驶证业务-期满换证", "SDCGS-DEX", ".create", ".detail"},
            {"sdgv.cgs.driver.overage", "驾驶证业务-超龄换证", "SDCGS-DOV", ".create", ".detail"},
            {"sdgv.cgs.driver.rollin", "驾驶证业务-转入换证", "SDCGS-DRI", ".create", ".detail"},
            {"sdgv.cgs.driver.delay", "驾驶证业务-延期换证", "SDCGS-DDE", ".create", ".detail"},
            {"sdgv.cgs.driver.delay.check", "驾驶证业务-延期审验", "SDCGS-DDC", ".create", ".detail"},
            {"sdgv.cgs.driver.delay.body", "驾驶证业务-延期提交身体条件", "SDCGS-DDB", ".create", ".detail"},
            {"sdgv.cgs.driver.info", "驾驶证业务-开具驾驶人个人信息", "SDCGS-DIN", ".create", ".detail"},
            {"sdgv.cgs.driver.safe", "驾驶证业务-开具驾驶人安全信用", "SDCGS-DSA", ".create", ".detail"},
            {"sdgv.cgs.driver.licensefee", "驾驶人缴纳考试补考费各科目费用", "SDCGS-DLF", ".create", ".detail"},
            {"sdgv.cgs.visaview", "面签业务", "", ".order.create", ".material.search"},
    };

    static void register(Server s) {
        for (final String[] f : FAMILIES) {
            // 新建：保存收到的全部字段，返回订单号和各图片栏目的文件编号
            s.on(f[0] + f[3], call -> {
                Map<String, String> fields = new LinkedHashMap<>();
                for (String key : call.body.keySet()) {
                    fields.put(key, call.str(key));
                }
                Map<String, String> order = s.store.createOrder(f[0], f[1], f[2], fields, f[2].isEmpty() ? "0" : "1");
                JsonObject data = new JsonObject();
                data.addProperty("orderNo", order.get("orderNo"));
                data.addProperty("idCardGroup", order.get("idCardGroup"));
                for (String slot : Store.IMAGE_SLOTS) {
                    data.addProperty(slot, order.get(slot));
                }
                return Server.ok(data);
            });
            // 详情：订单的全部字段，图片栏目为文件编号
            s.on(f[0] + f[4], call -> {
                synchronized (s.store) {
                    Map<String, String> order = s.store.orders.get(call.str("orderNo"));
                    if (order == null || !f[0].equals(order.get("family"))) {
                        return Server.fail("E404", "订单不存在");
                    }
                    return Server.ok(new Gson().toJsonTree(order));
                }
            });
        }
        // 上传图片：Base64（可能带换行），内容为 gzip 时先解压；只接受新建时发出的文件编号
        s.on("sdgv.cgs.material.upload", call -> {
            String fileNo = call.str("fileNo");
            String pic = call.str("pic");
            if (fileNo == null || pic == null) {
                return Server.fail("E002", "缺少fileNo或pic");
            }
            byte[] bytes = Base64.getMimeDecoder().decode(pic);
            if (bytes.length > 1 && (bytes[0] & 0xff) == 0x1f && (bytes[1] & 0xff) == 0x8b) {
                bytes = Server.gunzip(bytes);
            }
            return s.store.putImage(fileNo, bytes) ? Server.okResponse(null) : Server.fail("E404", "文件编号不存在");
        });
        // 查询图片：顶层 imgUrl 为本服务器上图片的 GET 地址
        s.on("sdgv.cgs.material.checkimg", call -> {
            String fileNo = call.str("fileNo");
            File file = fileNo == null ? null : s.store.imageFile(fileNo);
            if (file == null) {
                return Server.fail("E404", "图片不存在");
            }
            JsonObject env = Server.okResponse(null);
            env.addProperty("imgUrl", call.base + "img/" + file.getName());
            return env;
        });
    }
}
