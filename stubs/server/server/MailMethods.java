/*
 * Part of the stand-in for the app's remote server: the mail queries (sent / received mail, tracking
 * by mail number) and the post tools (price, send/receive range, time limit).
 * Mail lives in Store.mails; the pickup orders of Store.pickupOrders count as sent mail. Price, range
 * and time limit are worked out from the small reference tables below.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

class MailMethods {

    /** 区域：同省为 0 区，同大区为 1 区，其余 2 区 */
    private static final String[] REGIONS = {"北京,天津,河北,山西,内蒙古", "辽宁,吉林,黑龙江",
            "上海,江苏,浙江,安徽,福建,江西,山东", "河南,湖北,湖南", "广东,广西,海南",
            "重庆,四川,贵州,云南,西藏", "陕西,甘肃,青海,宁夏,新疆"};

    /** 资费（元），按区：特快专递首重 500 克、续重每 500 克；快递包裹首重 1 千克、续重每千克 */
    private static final double[] EMS_FIRST = {10, 20, 22}, EMS_NEXT = {3, 6, 9};
    private static final double[] PKG_FIRST = {8, 10, 12}, PKG_NEXT = {2, 4, 6};

    /** 时限（天），按区：特快专递 / 快递包裹 */
    private static final int[] EMS_DAYS = {1, 2, 3}, PKG_DAYS = {2, 4, 6};

    /** 收寄范围：省编码前两位、揽收分类、单封费用、海关验关费 */
    private static final String[][] RANGES = {
            {"11", "特快专递、快递包裹、国际及港澳台邮件", "10元", "每票20元"},
            {"12", "特快专递、快递包裹、国际及港澳台邮件", "10元", "每票20元"},
            {"13", "特快专递、快递包裹", "12元", "不办理"},
            {"14", "特快专递、快递包裹", "12元", "不办理"},
            {"31", "特快专递、快递包裹、国际及港澳台邮件", "10元", "每票20元"},
            {"32", "特快专递、快递包裹、国际及港澳台邮件", "10元", "每票20元"},
            {"33", "特快专递、快递包裹、国际及港澳台邮件", "10元", "每票20元"},
            {"34", "特快专递、快递包裹", "12元", "不办理"},
            {"37", "特快专递、快递包裹、国际及港澳台邮件", "8元", "每票15元"},
            {"41", "特快专递、快递包裹", "12元", "不办理"},
            {"44", "特快专递、快递包裹、国际及港澳台邮件", "10元", "每票20元"},
    };

    /** 上门揽收订单状态 */
    private static final String[][] PICKUP_STATUS = {{"0", "等待揽收"}, {"1", "新单"}, {"2", "改单"},
            {"3", "催单"}, {"4", "销单"}, {"5", "揽收成功"}, {"6", "揽收失败"}, {"9", "等待抢单"}};

    static void register(Server s) {
        final Store store = s.store;

        // 寄件/收件查询：type S 寄件人手机号、R 收件人手机号为 phone，寄出日期在 startDate–endDate（yyyyMMdd）内
        s.on("com.ems.p.postroad", call -> {
            String type = call.str("type"), phone = call.str("phone");
            if (!("S".equals(type) || "R".equals(type)) || isEmpty(phone)) {
                return Server.fail("E002", "缺少type或phone");
            }
            String from = call.str("startDate"), to = call.str("endDate");
            JsonArray tracks = new JsonArray();
            synchronized (store) {
                for (Store.Mail m : store.mails.values()) {
                    if (phone.equals("S".equals(type) ? m.senderPhone : m.receiverPhone) && in(m.postDate, from, to)) {
                        tracks.add(track(m.mailNum, m.mailProperty));
                    }
                }
                // 已受理的上门揽收订单算作寄出的邮件，邮件号为订单号
                for (Map<String, String> o : store.pickupOrders.values()) {
                    String status = o.get("status");
                    if ("S".equals(type) && phone.equals(o.get("userPhone")) && !"4".equals(status)
                            && !"6".equals(status) && in(o.get("createDate").substring(0, 10).replace("-", ""), from, to)) {
                        tracks.add(track(o.get("orderNo"), "0"));
                    }
                }
            }
            JsonObject success = new JsonObject();
            success.addProperty("total", tracks.size());
            success.add("tracks", tracks);
            JsonObject body = new JsonObject();
            body.add("success", success);
            JsonObject response = new JsonObject();
            response.add("body", body);
            return Server.okResponse(response);
        });

        // 全程跟踪：邮件号的轨迹，最新的在前
        s.on("com.ems.p.postroadall", call -> {
            String no = call.str("expressNo");
            JsonArray traces = new JsonArray();
            synchronized (store) {
                Store.Mail m = no == null ? null : store.mails.get(no);
                Map<String, String> o = no == null ? null : store.pickupOrders.get(no);
                if (m != null) {
                    List<Map<String, String>> list = m.traces;
                    for (int i = list.size() - 1; i >= 0; i--) {
                        Map<String, String> t = list.get(i);
                        traces.add(trace(t.get("acceptTime"), t.get("acceptAddress"), t.get("remark")));
                    }
                } else if (o != null) {
                    traces.add(trace(o.get("createDate"), o.get("senderProv") + o.get("senderCity") + o.get("senderCounty"),
                            "上门揽收订单：" + pickupStatus(o.get("status"))));
                } else {
                    return Server.fail("E404", "未查到该邮件的信息");
                }
            }
            JsonObject response = new JsonObject();
            response.add("traces", traces);
            return Server.okResponse(response);
        });

        // 资费查询：sendCity “省\t市”，recvCity 省；queryFlag 2 特快专递、其他 快递包裹；weight 千克
        s.on("com.ems.p.querycost", call -> {
            int zone = zone(call.str("sendCity"), call.str("recvCity"));
            double weight = weight(call.str("weight"));
            if (zone < 0) {
                return Server.fail("E404", "暂不支持该地区的资费查询");
            }
            if (weight <= 0) {
                return Server.fail("E002", "重量填写有误");
            }
            boolean ems = "2".equals(call.str("queryFlag"));
            int units = (int) Math.ceil(weight / (ems ? 0.5 : 1));
            double cost = ems ? EMS_FIRST[zone] + (units - 1) * EMS_NEXT[zone]
                    : PKG_FIRST[zone] + (units - 1) * PKG_NEXT[zone];
            JsonObject response = new JsonObject();
            response.addProperty("cost", String.format("%.2f元", cost));
            return Server.okResponse(response);
        });

        // 时限查询：时限天数按区和种类，最晚到达日期 = 寄件日期 + 时限
        s.on("com.ems.p.timequery", call -> {
            int zone = zone(call.str("sendCity"), call.str("recvCity"));
            if (zone < 0) {
                return Server.fail("E404", "暂不支持该地区的时限查询");
            }
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            Calendar date = Calendar.getInstance();
            try {
                date.setTime(day.parse(call.str("sendDate")));
            } catch (Exception e) {
                return Server.fail("E002", "寄件时间有误");
            }
            int days = ("2".equals(call.str("queryFlag")) ? EMS_DAYS : PKG_DAYS)[zone];
            date.add(Calendar.DAY_OF_MONTH, days);
            JsonObject map = new JsonObject();
            map.addProperty("limit", days + "天");
            map.addProperty("endDate", day.format(date.getTime()));
            JsonObject model = new JsonObject();
            model.add("map", map);
            JsonObject response = new JsonObject();
            response.add("model", model);
            return Server.okResponse(response);
        });

        // 收寄范围：按省查表；省会城市 2 小时上门，其他城市 4 小时；市辖区（编码末两位 01–20）全境揽收
        s.on("com.ems.p.rangequery", call -> {
            String prov = call.str("prov"), city = call.str("city"), county = call.str("county");
            String[] row = null;
            for (String[] r : RANGES) {
                if (r[0].equals(prov)) {
                    row = r;
                }
            }
            if (row == null || isEmpty(city) || county == null || county.length() != 6 || !county.startsWith(prov)) {
                return Server.fail("E404", "该地区暂未开通收寄服务");
            }
            boolean district = county.substring(4).compareTo("20") <= 0;
            JsonObject body = new JsonObject();
            body.addProperty("揽收分类", row[1]);
            body.addProperty("单封费用", row[2]);
            body.addProperty("海关验关费", row[3]);
            body.addProperty("保价费", "保价金额的1%，最低1元");
            body.addProperty("上门响应时间", city.equals(prov + "0100") ? "2小时内" : "4小时内");
            body.addProperty("有效下单时间段一", "08:00-12:00");
            body.addProperty("有效下单时间段二", "13:30-17:30");
            body.addProperty("揽收范围", district ? "市辖区全境上门揽收" : "县城城区上门揽收，乡镇到邮政网点交寄");
            JsonObject response = new JsonObject();
            response.add("body", body);
            return Server.okResponse(response);
        });
    }

    private static JsonObject track(String mailNum, String mailProperty) {
        JsonObject t = new JsonObject();
        t.addProperty("mail_num", mailNum);
        t.addProperty("mail_property", mailProperty);
        return t;
    }

    private static JsonObject trace(String acceptTime, String acceptAddress, String remark) {
        JsonObject t = new JsonObject();
        t.addProperty("acceptTime", acceptTime);
        t.addProperty("acceptAddress", acceptAddress);
        t.addProperty("remark", remark);
        return t;
    }

    private static String pickupStatus(String status) {
        for (String[] p : PICKUP_STATUS) {
            if (p[0].equals(status)) {
                return p[1];
            }
        }
        return status;
    }

    /** Whether the yyyyMMdd day lies in the range; an absent bound is open. */
    private static boolean in(String day, String from, String to) {
        return (isEmpty(from) || day.compareTo(from) >= 0) && (isEmpty(to) || day.compareTo(to) <= 0);
    }

    /** The zone between the provinces at the start of the two texts, or -1 for an unknown one. */
    private static int zone(String send, String recv) {
        int a = region(send), b = region(recv);
        if (a < 0 || b < 0) {
            return -1;
        }
        String sendProv = send.split("\t")[0];
        return sendProv.equals(recv.split("\t")[0]) ? 0 : a == b ? 1 : 2;
    }

    private static int region(String place) {
        for (int i = 0; place != null && i < REGIONS.length; i++) {
            for (String prov : REGIONS[i].split(",")) {
                if (place.startsWith(prov)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static double weight(String text) {
        try {
            return Double.parseDouble(text);
        } catch (Exception e) {
            return -1;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
