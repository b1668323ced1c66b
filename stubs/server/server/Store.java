/*
 * Data of the stand-in for the app's remote server: users, orders, messages in memory, and a
 * folder for files (APKs in <dir>/apk/, named <version>.apk; order images in <dir>/img/). Its public methods are also the
 * seeding API for tests.
 */
package server;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

    public static class User {
        public String userName;
        public String password;
        /** Stable server id; the app polls messages with it (TimerBroadcast). */
        public String sid;
        public String name = "";
        public String telephone = "";
    }

    /** A push message, sent back as is by heartbeat.search. */
    public static class Message {
        public String sid;
        public String pushCode = "";
        public String uniqueId;
        public String orderNo;
        public String status;
        public String statusDes;
        public String auditTime;
        public String nodeSid;
        transient boolean read;
    }

    /** A mail item (邮件) for the mail queries com.ems.p.postroad / postroadall. */
    public static class Mail {
        public String mailNum;
        public String senderPhone;
        public String receiverPhone;
        /** Posting day, yyyyMMdd. */
        public String postDate;
        /** "1" delivered (已收件), "0" on its way. */
        public String mailProperty = "0";
        /** Traces oldest first: acceptTime (yyyy-MM-dd HH:mm:ss), acceptAddress, remark. */
        public final List<Map<String, String>> traces = new ArrayList<>();
    }

    public final File dir;
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Business orders by orderNo, every field kept as a string. */
    public final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    /** The verification code last issued per phone (com.ems.p.phonemessage), used once. */
    public final Map<String, String> verifyCodes = new LinkedHashMap<>();
    /** Audit traces of each business order by orderNo, oldest first. */
    public final Map<String, List<Map<String, String>>> traces = new LinkedHashMap<>();
    /** File numbers handed out for image slots; their images are <dir>/img/<fileNo>.jpg. */
    private final Set<String> fileNos = new HashSet<>();
    /** Address-book contacts (com.ems.p.*UserAddress) by sid; "mobile" is the owner's login name. */
    public final Map<String, Map<String, String>> contacts = new LinkedHashMap<>();
    /**
     * Door-to-door pickup orders (com.ems.p.createOrders) by orderNo, the fields of the "order" object as
     * sent plus status ("0" 等待揽收 ...) and createDate; "userPhone" is the login name of the user who booked.
     */
    public final Map<String, Map<String, String>> pickupOrders = new LinkedHashMap<>();
    /** Trade-union member data (com.ems.p.infoPerfect) by appCode (login name). */
    public final Map<String, Map<String, String>> unionMembers = new LinkedHashMap<>();
    /** Real-name identity grants (sdgv.cgs.alipay.grant.*) by userName, the UserIdentity fields as strings. */
    public final Map<String, Map<String, String>> identities = new LinkedHashMap<>();
    /** Mail items by mail number (the post's own mail; pickup orders count as sent mail too). */
    public final Map<String, Mail> mails = new LinkedHashMap<>();
    /** Mortgage companies / pledge banks by companyRecodeNo (back-office reference data, see addCompany). */
    public final Map<String, Map<String, String>> companies = new LinkedHashMap<>();
    /** Staff bindings (sdgv.cgs.pledge.staff.binding): staffPhone, companyRecodeNo, ID fields, file numbers. */
    public final List<Map<String, String>> staffBindings = new ArrayList<>();
    /** Pledge / mortgage records by their id "car". */
    public final Map<String, Map<String, String>> pledges = new LinkedHashMap<>();
    /** Pledge payments by payNo: payNo, roleType, company, payFee, paid, cars ("car:authType" joined by ","). */
    public final Map<String, Map<String, String>> pledgePays = new LinkedHashMap<>();
    /** Mail tracks of each business order by orderNo: clctTs / sendTs / returnTs lists of {acceptTime, remark}. */
    public final Map<String, Map<String, List<Map<String, String>>>> mailTracks = new LinkedHashMap<>();
    private final AtomicLong seq = new AtomicLong(System.currentTimeMillis() % 100000000L);

    public Store(File dir) {
        this.dir = dir;
        new File(dir, "apk").mkdirs();
        new File(dir, "img").mkdirs();
    }

    public Store() throws IOException {
        this(Files.createTempDirectory("shandong-server").toFile());
    }

    /** A new unique id, e.g. for sids, order and file numbers. */
    public String newId(String prefix) {
        return prefix + seq.incrementAndGet();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public synchronized User addUser(String userName, String password) {
        User u = new User();
        u.userName = userName;
        u.password = password;
        u.sid = newId("U");
        users.put(userName, u);
        return u;
    }

    /**
     * Appends an unread message for the user (userName) and returns it. The order families call it
     * whenever one of their orders changes state, with the owner's userName.
     */
    public synchronized Message addMessage(String userName, String orderNo, String status, String statusDes) {
        Message m = new Message();
        m.sid = newId("M");
        m.uniqueId = userName;
        m.orderNo = orderNo;
        m.status = status;
        m.statusDes = statusDes;
        m.auditTime = now();
        m.nodeSid = newId("N");
        messages.add(m);
        return m;
    }

    /** Unread messages of the user; uniqueId is the userName or the user's sid. */
    public synchronized List<Message> unread(String uniqueId) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            User u = users.get(m.uniqueId);
            if (!m.read && uniqueId != null
                    && (uniqueId.equals(m.uniqueId) || (u != null && uniqueId.equals(u.sid)))) {
                list.add(m);
            }
        }
        return list;
    }

    /** Marks the message read; false if there is no message with that sid. */
    public synchronized boolean markRead(String sid) {
        for (Message m : messages) {
            if (m.sid.equals(sid)) {
                m.read = true;
                return true;
            }
        }
        return false;
    }

    /** The image slots that get a file number on every create. */
    static final String[] IMAGE_SLOTS = {"idCardBefore", "idCardBack", "faceRecogn", "clientSignature",
            "drivingLicense", "oldDrivingLicense", "drivingFaceRecogn", "drivingBodyCertificate", "residentBefore",
            "residentBack", "oldLicensePlate", "insuranceAcs", "identityPhoto", "carCertificate", "carBill",
            "compulsoryAcs", "enlistProof", "passportInfoPhoto", "passportSignPhoto", "carLicense", "driveLicense",
            "badyOkImg"};

    /**
     * Stores a new business order: the fields as sent, the family's type name and code, a
     * file number per image slot plus idCardGroup, and the first state (status, APP_CREATE) with its trace.
     */
    public synchronized Map<String, String> createOrder(String family, String orderTypeName, String orderTypeCode,
                                                        Map<String, String> fields, String status) {
        Map<String, String> order = new LinkedHashMap<>(fields);
        String orderNo = newId(orderPrefix(family, orderTypeCode));
        order.put("orderNo", orderNo);
        order.put("family", family);
        order.put("orderTypeName", orderTypeName);
        order.put("orderTypeCode", orderTypeCode);
        order.put("idCardGroup", newId("G"));
        for (String slot : IMAGE_SLOTS) {
            order.put(slot, newFileNo());
        }
        order.put("createDate", now());
        order.put("cancelStatus", "0");
        order.put("isReceive", "0");
        for (String key : new String[]{"payTime", "receiveDate", "pickupTime", "arrivalTime", "sendMailNo", "returnMailNo"}) {
            order.put(key, "");
        }
        order.putIfAbsent("payFee", "");
        order.put("receiveDistName", order.containsKey("receiveDistCode") ? order.get("receiveDistCode") : "");
        orders.put(orderNo, order);
        traces.put(orderNo, new ArrayList<Map<String, String>>());
        mailTracks.put(orderNo, new LinkedHashMap<String, List<Map<String, String>>>());
        for (String kind : new String[]{"clctTs", "sendTs", "returnTs"}) {
            mailTracks.get(orderNo).put(kind, new ArrayList<Map<String, String>>());
        }
        changeOrderState(orderNo, status, "APP_CREATE", "订单创建", "", order.get("userName"));
        return order;
    }

    /** Sets an order's status and audit status, appends the trace and leaves a message for the owner. */
    public synchronized void changeOrderState(String orderNo, String status, String auditStatus, String statusDes,
                                              String auditRmks, String createBy) {
        Map<String, String> order = orders.get(orderNo);
        order.put("status", status);
        order.put("auditStatus", auditStatus);
        Map<String, String> trace = new LinkedHashMap<>();
        trace.put("createTime", now());
        trace.put("afterStatus", auditStatus);
        trace.put("statusDes", statusDes);
        trace.put("auditRmks", auditRmks);
        trace.put("createBy", createBy == null ? "APP" : createBy);
        traces.get(orderNo).add(trace);
        addMessage(order.get("userName"), orderNo, auditStatus, statusDes);
    }

    /** The three "other" families (no orderTypeCode) and the order-number prefix the app reads for them. */
    static final String[][] OTHER_PREFIXES = {{"sdgv.cgs.visaview", "VV"}, {"sdgv.cgs.change.drivelinker", "DLK"},
            {"sdgv.cgs.change.carlinker", "CAL"}};

    /**
     * The app tells an order's business by the start of its number (MessageRecyclerAdapter: QM, RL, CL, RQ, RC,
     * CC, DLO, DD, DE, DO, VV, other DL = driving-licence contact change, anything else = vehicle contact
     * change), so paid families are numbered after their orderTypeCode (SDCGS-RLP -> RLP...).
     */
    static String orderPrefix(String family, String orderTypeCode) {
        for (String[] p : OTHER_PREFIXES) {
            if (p[0].equals(family)) {
                return p[1];
            }
        }
        return orderTypeCode == null || orderTypeCode.isEmpty() ? "SD" : orderTypeCode.substring(orderTypeCode.indexOf('-') + 1);
    }

    /**
     * Back office (no app call): the audit moves the app cannot make, e.g. AUDIT_RETREAT / CONFIRM_RETREAT (return
     * for correction), CONFIRM_REPLENISH (ask for an ID photo), AUDIT_SUCCESS; the status stays.
     */
    public synchronized void audit(String orderNo, String auditStatus, String statusDes, String auditRmks) {
        changeOrderState(orderNo, orders.get(orderNo).get("status"), auditStatus, statusDes, auditRmks, "客服");
    }

    /** Back office: finishes a requested withdrawal (status "4" 撤销成功, or "5" 退款成功 for a paid order). */
    public synchronized void finishCancel(String orderNo, boolean refund) {
        orders.get(orderNo).put("cancelStatus", "CANCEL_SUCCESS");
        changeOrderState(orderNo, refund ? "5" : "4", "CANCEL_SUCCESS", refund ? "退款成功" : "撤销成功", "", "客服");
    }

    /** Back office: appends a mail track of now to the order; kind is clctTs, sendTs or returnTs. */
    public synchronized void addMailTrack(String orderNo, String kind, String remark) {
        Map<String, String> track = new LinkedHashMap<>();
        track.put("acceptTime", now());
        track.put("remark", remark);
        mailTracks.get(orderNo).get(kind).add(track);
    }

    /** A new file number for an image slot, accepted by putImage. */
    public synchronized String newFileNo() {
        String fileNo = newId("F");
        fileNos.add(fileNo);
        return fileNo;
    }

    /**
     * Registers a mortgage company (nature "1") or pledge bank ("2") that staff can bind to; deliveryType "1" the
     * company pays the fees, "2" the owner pays. Returns the registry entry, whose other fields may be set too.
     */
    public synchronized Map<String, String> addCompany(String recodeNo, String name, String nature, String deliveryType) {
        Map<String, String> c = new LinkedHashMap<>();
        c.put("company", newId("C"));
        c.put("companyCode", newId("GS"));
        c.put("companyRecodeNo", recodeNo);
        c.put("companyName", name);
        c.put("companyNature", nature);
        c.put("companyNatureDes", "1".equals(nature) ? "抵押公司" : "质押银行");
        c.put("companyDeliveryType", deliveryType);
        c.put("companyDeliveryTypeDes", "1".equals(deliveryType) ? "公司付费" : "个人付费");
        for (String key : new String[]{"adrs", "distCode", "distName", "zipcode", "receiveAdrs", "receiveDistCode",
                "receiveDistName", "receiveZipcode", "companyLicense"}) {
            c.put(key, "");
        }
        companies.put(recodeNo, c);
        return c;
    }

    /** Stores (or replaces) the image of a handed-out file number; false for a number never handed out. */
    public synchronized boolean putImage(String fileNo, byte[] jpeg) throws IOException {
        if (!fileNos.contains(fileNo)) {
            return false;
        }
        Files.write(new File(dir, "img/" + fileNo + ".jpg").toPath(), jpeg);
        return true;
    }

    /** The stored image file of a file number, or null when nothing was uploaded under it. */
    public synchronized File imageFile(String fileNo) {
        File file = new File(dir, "img/" + fileNo + ".jpg");
        return fileNos.contains(fileNo) && file.isFile() ? file : null;
    }

    /** Adds a mail item posted today from the sender's phone to the receiver's. */
    public synchronized Mail addMail(String mailNum, String senderPhone, String receiverPhone) {
        Mail m = new Mail();
        m.mailNum = mailNum;
        m.senderPhone = senderPhone;
        m.receiverPhone = receiverPhone;
        m.postDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        mails.put(mailNum, m);
        return m;
    }

    /** Appends a trace of now to the mail; delivered marks it received (mail_property "1"). */
    public synchronized void addMailTrace(String mailNum, String acceptAddress, String remark, boolean delivered) {
        Mail m = mails.get(mailNum);
        Map<String, String> trace = new LinkedHashMap<>();
        trace.put("acceptTime", now());
        trace.put("acceptAddress", acceptAddress);
        trace.put("remark", remark);
        m.traces.add(trace);
        if (delivered) {
            m.mailProperty = "1";
        }
    }

    /** Puts a copy of the APK into the folder as <version>.apk; the version check offers it. */
    public File registerApk(String version, File apk) throws IOException {
        File to = new File(dir, "apk/" + version + ".apk");
        Files.copy(apk.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return to;
    }

    /** The APK of that file name in the folder, or null for a name that leaves it. */
    public File apkFile(String name) {
        return name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")
                ? null : new File(dir, "apk/" + name);
    }

    /** The highest version among <dir>/apk/*.apk (numeric parts compared), or null if none. */
    public String latestApkVersion() {
        String best = null;
        File[] files = new File(dir, "apk").listFiles();
        for (File f : files == null ? new File[0] : files) {
            String n = f.getName();
            if (f.isFile() && n.endsWith(".apk")) {
                String v = n.substring(0, n.length() - 4);
                if (best == null || compareVersions(v, best) > 0) {
                    best = v;
                }
            }
        }
        return best;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            int c = p.matches("\\d{1,9}") && q.matches("\\d{1,9}")
                    ? Integer.compare(Integer.parseInt(p), Integer.parseInt(q)) : p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
