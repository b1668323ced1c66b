/*
 * Part of the stand-in for the app's remote server: the mortgage / pledge family sdgv.cgs.pledge.*:
 * staff bound to registered companies, pledge records keyed by "car"
 * with their status moves (1 entered -> 2 confirmed -> 3 release requested -> 4 release confirmed),
 * and the payments of their fees. The images go through sdgv.cgs.material.upload (OrderMethods).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PledgeMethods {

    /** 费用表：authType "1" 抵押/质押登记，"2" 解除抵押/质押，每辆车的费用（元） */
    static final String[][] FEES = {{"1", "100"}, {"2", "50"}};

    /** 号牌种类说明 */
    static final String[][] PLATE_TYPES = {{"CAR_BLUE", "小型汽车"}, {"CAR_YELLOW", "大型汽车"},
            {"CAR_GREEN", "小型能源汽车"}, {"CAR_YELLOW_GREEN", "大型能源汽车"}, {"MTCYC_YELLOW", "普通摩托车"},
            {"MTCYC_BLUE", "轻便摩托车"}, {"TRAILER", "普通挂车"}};

    /** 记录中从公司登记信息复制的字段 */
    static final String[] COMPANY_KEYS = {"company", "companyCode", "companyName", "companyRecodeNo", "companyNature",
            "companyNatureDes", "companyDeliveryType", "companyDeliveryTypeDes"};

    static final String[] ID_KEYS = {"idCardNo", "idCardName", "idCardSex", "idCardBirthDate", "idCardRegisterAdrs",
            "idCardExpiryStart", "idCardExpiryEnd"};

    static void register(Server s) {
        final Store st = s.store;
        // 校验备案号：公司已登记、性质相符、业务员尚未绑定
        s.on("sdgv.cgs.pledge.staff.validate", call -> {
            synchronized (st) {
                String err = bindable(st, call);
                return err != null ? Server.fail("E003", err) : Server.okResponse(null);
            }
        });
        // 绑定：记下业务员、公司和身份证信息，返回四张图片的文件编号
        s.on("sdgv.cgs.pledge.staff.binding", call -> {
            synchronized (st) {
                String err = bindable(st, call);
                if (err != null) {
                    return Server.fail("E003", err);
                }
                Map<String, String> binding = fields(call, "staffPhone", "companyRecodeNo");
                binding.putAll(fields(call, ID_KEYS));
                binding.put("bindDate", Store.now());
                JsonObject data = new JsonObject();
                for (String slot : new String[]{"idCardBefore", "idCardBack", "faceRecogn", "clientSignature"}) {
                    binding.put(slot, st.newFileNo());
                    data.addProperty(slot, binding.get(slot));
                }
                st.staffBindings.add(binding);
                return Server.ok(data);
            }
        });
        // 业务员绑定的公司，可按备案号、公司性质筛选
        s.on("sdgv.cgs.pledge.staff.search.com", call -> {
            synchronized (st) {
                JsonArray list = new JsonArray();
                for (Map<String, String> c : st.companies.values()) {
                    if (bound(st, call.str("staffPhone"), c.get("companyRecodeNo"))
                            && matches(c, call, "companyRecodeNo", "companyNature")) {
                        list.add(new Gson().toJsonTree(c));
                    }
                }
                return Server.ok(list);
            }
        });
        // 录入：业务员为绑定公司的客户车辆新建记录（status 1）
        s.on("sdgv.cgs.pledge.staff.input", call -> {
            synchronized (st) {
                Map<String, String> c = st.companies.get(call.str("companyRecodeNo"));
                if (c == null || !bound(st, call.str("staffPhone"), c.get("companyRecodeNo"))) {
                    return Server.fail("E003", "未绑定该公司备案号");
                }
                if (!c.get("companyNature").equals(call.str("companyNature"))) {
                    return Server.fail("E003", "该备案号不是" + natureName(call.str("companyNature")));
                }
                String err = checkInput(st, call, null);
                if (err != null) {
                    return Server.fail("E003", err);
                }
                addRecord(st, call.str("staffPhone"), c.get("companyRecodeNo"), call.str("ownerPhone"),
                        call.str("ownerCardNo"), call.str("ownerName"), call.str("licensePlateType"), call.str("licensePlateNo"));
                return Server.okResponse(null);
            }
        });
        // 修改：只能修改业务员自己公司的、车主尚未确认（status 1）的记录
        s.on("sdgv.cgs.pledge.staff.input.modify", call -> {
            synchronized (st) {
                Map<String, String> r = staffRecord(st, call);
                if (r == null) {
                    return Server.fail("E404", "记录不存在");
                }
                if (!"1".equals(r.get("status"))) {
                    return Server.fail("E003", "车主已确认，不能修改");
                }
                String err = checkInput(st, call, r.get("car"));
                if (err != null) {
                    return Server.fail("E003", err);
                }
                putOwnerAndPlate(r, call);
                return Server.okResponse(null);
            }
        });
        // 业务员公司的记录，可按公司性质、状态、公司筛选
        s.on("sdgv.cgs.pledge.staff.search.car", call -> {
            synchronized (st) {
                JsonArray list = new JsonArray();
                for (Map<String, String> r : st.pledges.values()) {
                    if (bound(st, call.str("staffPhone"), r.get("companyRecodeNo"))
                            && matches(r, call, "companyNature", "status", "companyRecodeNo", "company", "companyCode")) {
                        list.add(new Gson().toJsonTree(r));
                    }
                }
                return Server.ok(list);
            }
        });
        // 派揽：抵押确认后（authType 1，status 2）或解除确认后（authType 2，status 4）交寄资料
        s.on("sdgv.cgs.pledge.staff.launch", call -> {
            synchronized (st) {
                JsonElement cars = call.body.get("cars");
                if (cars == null || !cars.isJsonArray() || cars.getAsJsonArray().size() == 0) {
                    return Server.fail("E002", "缺少cars");
                }
                String need = "1".equals(call.str("authType")) ? "2" : "2".equals(call.str("authType")) ? "4" : null;
                List<Map<String, String>> records = new ArrayList<>();
                for (JsonElement car : cars.getAsJsonArray()) {
                    Map<String, String> r = st.pledges.get(car.getAsString());
                    if (r == null || !r.get("company").equals(call.str("company"))
                            || !bound(st, call.str("staffPhone"), r.get("companyRecodeNo"))) {
                        return Server.fail("E404", "记录不存在");
                    }
                    if (!r.get("status").equals(need) || "0".equals(r.get("clctStatus"))) {
                        return Server.fail("E003", r.get("licensePlateNo") + "不能派揽");
                    }
                    records.add(r);
                }
                for (Map<String, String> r : records) {
                    clct(r, "0");
                }
                return Server.okResponse(null);
            }
        });
        // 解除申请：已确认（status 2）且需车主付费时已支付的记录 -> status 3
        s.on("sdgv.cgs.pledge.staff.remove", call -> {
            synchronized (st) {
                Map<String, String> r = staffRecord(st, call);
                if (r == null) {
                    return Server.fail("E404", "记录不存在");
                }
                if (!"2".equals(r.get("status"))) {
                    return Server.fail("E003", "该记录不能申请解除");
                }
                if ("2".equals(r.get("companyDeliveryType")) && !"1".equals(r.get("isPay"))) {
                    return Server.fail("E003", "该订单未支付，无法解除" + kind(r));
                }
                r.put("removeApplyDate", Store.now());
                status(r, "3");
                return Server.okResponse(null);
            }
        });
        // 车主的记录，可按公司性质、状态筛选
        s.on("sdgv.cgs.pledge.owner.search.car", call -> {
            synchronized (st) {
                JsonArray list = new JsonArray();
                for (Map<String, String> r : st.pledges.values()) {
                    if (r.get("ownerPhone").equals(call.str("ownerPhone")) && matches(r, call, "companyNature", "status")) {
                        list.add(new Gson().toJsonTree(r));
                    }
                }
                return Server.ok(list);
            }
        });
        // 车主确认：authType 1 确认抵押/质押（1 -> 2），2 确认解除（3 -> 4）；证件须与申请人相符，返回图片文件编号
        s.on("sdgv.cgs.pledge.owner.sure", call -> {
            synchronized (st) {
                Map<String, String> r = call.str("car") == null ? null : st.pledges.get(call.str("car"));
                if (r == null || !r.get("companyNature").equals(call.str("companyNature"))
                        || (call.str("ownerPhone") != null && !r.get("ownerPhone").equals(call.str("ownerPhone")))) {
                    return Server.fail("E404", "记录不存在");
                }
                boolean release = "2".equals(call.str("authType"));
                if (!r.get("status").equals(release ? "3" : "1")) {
                    return Server.fail("E003", "该记录不是待确认状态");
                }
                if (!r.get("ownerCardNo").equalsIgnoreCase(String.valueOf(call.str("idCardNo")))) {
                    return Server.fail("E003", "身份证信息与申请人不符");
                }
                r.putAll(fields(call, ID_KEYS));
                r.putAll(fields(call, "receiveLinker", "receiveLinkPhone", "receiveDistCode", "receiveAdrs"));
                r.put(release ? "removeSureDate" : "sureDate", Store.now());
                clct(r, "1");
                status(r, release ? "4" : "2");
                JsonObject data = new JsonObject();
                data.addProperty("car", r.get("car"));
                data.addProperty("ownerPhone", r.get("ownerPhone"));
                for (String slot : new String[]{"idCardBefore", "idCardBack", "faceRecogn", "clientSignature",
                        "residentBefore", "residentBack"}) {
                    r.put((release ? "remove_" : "") + slot, st.newFileNo());
                    data.addProperty(slot, r.get((release ? "remove_" : "") + slot));
                }
                return Server.ok(data);
            }
        });
        // 生成缴费单：各车按 authType 计费，记在记录的 payNo / removePayNo 上
        s.on("sdgv.cgs.pledge.public.apply.pay", call -> {
            synchronized (st) {
                JsonElement cars = call.body.get("cars");
                if (cars == null || !cars.isJsonArray() || cars.getAsJsonArray().size() == 0) {
                    return Server.fail("E002", "缺少cars");
                }
                int fee = 0;
                StringBuilder list = new StringBuilder();
                List<Map<String, String>> records = new ArrayList<>();
                List<String> types = new ArrayList<>();
                for (JsonElement e : cars.getAsJsonArray()) {
                    JsonObject car = e.getAsJsonObject();
                    Map<String, String> r = car.has("car") ? st.pledges.get(car.get("car").getAsString()) : null;
                    String authType = car.has("authType") ? car.get("authType").getAsString() : "";
                    if (r == null || !r.get("company").equals(call.str("company"))) {
                        return Server.fail("E404", "记录不存在");
                    }
                    boolean release = "2".equals(authType);
                    if (!("1".equals(authType) || release) || !r.get("status").matches(release ? "[34]" : "[12]")
                            || "1".equals(r.get(release ? "isRemovePay" : "isPay"))) {
                        return Server.fail("E003", r.get("licensePlateNo") + "无需缴费");
                    }
                    fee += Integer.parseInt(FEES[release ? 1 : 0][1]);
                    list.append(list.length() == 0 ? "" : ",").append(r.get("car")).append(':').append(authType);
                    records.add(r);
                    types.add(authType);
                }
                Map<String, String> payment = new LinkedHashMap<>();
                payment.put("payNo", st.newId("PAY"));
                payment.put("roleType", call.str("roleType"));
                payment.put("company", call.str("company"));
                payment.put("payFee", String.valueOf(fee));
                payment.put("paid", "0");
                payment.put("cars", list.toString());
                st.pledgePays.put(payment.get("payNo"), payment);
                for (int i = 0; i < records.size(); i++) {
                    records.get(i).put("2".equals(types.get(i)) ? "removePayNo" : "payNo", payment.get("payNo"));
                }
                JsonObject data = new JsonObject();
                data.addProperty("payNo", payment.get("payNo"));
                data.addProperty("payFee", payment.get("payFee"));
                return Server.ok(data);
            }
        });
        // 支付完成：缴费单的各车标为已支付
        s.on("sdgv.cgs.pledge.public.pay", call -> {
            synchronized (st) {
                Map<String, String> payment = call.str("payNo") == null ? null : st.pledgePays.get(call.str("payNo"));
                if (payment == null) {
                    return Server.fail("E404", "缴费单不存在");
                }
                if ("1".equals(payment.get("paid"))) {
                    return Server.fail("E003", "该缴费单已支付");
                }
                payment.put("paid", "1");
                for (String item : payment.get("cars").split(",")) {
                    Map<String, String> r = st.pledges.get(item.substring(0, item.indexOf(':')));
                    boolean release = item.endsWith(":2");
                    pay(r, release ? "isRemovePay" : "isPay", "1");
                    r.put(release ? "removePayDate" : "payDate", Store.now());
                }
                return Server.okResponse(null);
            }
        });
    }

    /**
     * A new record (status 1) that the staff member enters for a car of the registered company; also the seeding
     * API for tests and back-office data.
     */
    public static Map<String, String> addRecord(Store st, String staffPhone, String recodeNo, String ownerPhone,
                                                String ownerCardNo, String ownerName, String plateType, String plateNo) {
        synchronized (st) {
            Map<String, String> c = st.companies.get(recodeNo);
            Map<String, String> r = new LinkedHashMap<>();
            r.put("car", st.newId("CAR"));
            for (String key : COMPANY_KEYS) {
                r.put(key, c.get(key));
            }
            r.put("staffPhone", staffPhone);
            r.put("owner", staffPhone);
            r.put("ownerName", ownerName);
            r.put("ownerPhone", ownerPhone);
            r.put("ownerCardNo", ownerCardNo);
            r.put("licensePlateType", plateType);
            r.put("licensePlateNo", plateNo);
            r.put("licensePlateTypeDes", plateType(plateType));
            r.put("applyDate", Store.now());
            for (String key : new String[]{"sureDate", "removeApplyDate", "removeSureDate", "payDate",
                    "removePayDate", "payNo", "removePayNo"}) {
                r.put(key, "");
            }
            for (String key : new String[]{"dyAuditResult", "jcAuditResult"}) {
                r.put(key, "0");
            }
            r.put("dyAuditResultDes", "未点验");
            r.put("jcAuditResultDes", "未审核");
            pay(r, "isPay", "0");
            pay(r, "isRemovePay", "0");
            clct(r, "1");
            status(r, "1");
            st.pledges.put(r.get("car"), r);
            return r;
        }
    }

    /** 绑定前的检查，不能绑定时返回原因 */
    private static String bindable(Store st, Server.Call call) {
        Map<String, String> c = call.str("companyRecodeNo") == null ? null : st.companies.get(call.str("companyRecodeNo"));
        if (c == null) {
            return "该公司备案号不存在";
        }
        if (!c.get("companyNature").equals(call.str("companyNature"))) {
            return "该备案号不是" + natureName(call.str("companyNature"));
        }
        if (bound(st, call.str("staffPhone"), c.get("companyRecodeNo"))) {
            return "您已绑定该公司备案号";
        }
        return null;
    }

    private static boolean bound(Store st, String staffPhone, String recodeNo) {
        for (Map<String, String> b : st.staffBindings) {
            if (b.get("staffPhone").equals(staffPhone) && b.get("companyRecodeNo").equals(recodeNo)) {
                return true;
            }
        }
        return false;
    }

    /** 业务员公司的、性质相符的记录 car，没有时为 null */
    private static Map<String, String> staffRecord(Store st, Server.Call call) {
        Map<String, String> r = call.str("car") == null ? null : st.pledges.get(call.str("car"));
        return r != null && bound(st, call.str("staffPhone"), r.get("companyRecodeNo"))
                && r.get("companyNature").equals(call.str("companyNature")) ? r : null;
    }

    /** 录入/修改的检查：车主信息齐全、号牌种类已知、同一号牌没有未办结的记录 */
    private static String checkInput(Store st, Server.Call call, String car) {
        for (String key : new String[]{"ownerName", "ownerPhone", "ownerCardNo", "licensePlateNo"}) {
            if (call.str(key) == null || call.str(key).isEmpty()) {
                return "缺少" + key;
            }
        }
        if (plateType(call.str("licensePlateType")) == null) {
            return "号牌种类不正确";
        }
        for (Map<String, String> r : st.pledges.values()) {
            if (!r.get("car").equals(car) && r.get("licensePlateNo").equals(call.str("licensePlateNo"))
                    && !"4".equals(r.get("status"))) {
                return call.str("licensePlateNo") + "已有未办结的抵押/质押业务";
            }
        }
        return null;
    }

    private static void putOwnerAndPlate(Map<String, String> r, Server.Call call) {
        r.putAll(fields(call, "ownerName", "ownerPhone", "ownerCardNo", "licensePlateType", "licensePlateNo"));
        r.put("licensePlateTypeDes", plateType(r.get("licensePlateType")));
    }

    private static String plateType(String code) {
        for (String[] t : PLATE_TYPES) {
            if (t[0].equals(code)) {
                return t[1];
            }
        }
        return null;
    }

    private static String natureName(String nature) {
        return "1".equals(nature) ? "抵押公司" : "质押银行";
    }

    private static String kind(Map<String, String> r) {
        return "1".equals(r.get("companyNature")) ? "抵押" : "质押";
    }

    /** Sets the record status (1 entered, 2 confirmed, 3 release requested, 4 release confirmed) and its text. */
    public static void status(Map<String, String> r, String status) {
        String[] des = {"发起%s待确认", "%s已确认", "解除%s待确认", "解除%s已确认"};
        r.put("status", status);
        r.put("statusDes", String.format(des[Integer.parseInt(status) - 1], kind(r)));
    }

    /** Marks isPay / isRemovePay paid ("1") or unpaid ("0"), with its text. */
    public static void pay(Map<String, String> r, String key, String paid) {
        r.put(key, paid);
        r.put(key + "Des", "1".equals(paid) ? "已支付" : "未支付");
    }

    private static void clct(Map<String, String> r, String clct) {
        r.put("clctStatus", clct);
        r.put("clctStatusDes", "0".equals(clct) ? "已派揽" : "未派揽");
    }

    /** 请求中给出的筛选条件（非空）都与记录相符 */
    private static boolean matches(Map<String, String> r, Server.Call call, String... keys) {
        for (String key : keys) {
            String want = call.str(key);
            if (want != null && !want.isEmpty() && !want.equals(r.get(key))) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> fields(Server.Call call, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String key : keys) {
            m.put(key, call.str(key) == null ? "" : call.str(key));
        }
        return m;
    }
}
