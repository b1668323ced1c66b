/*
 * Data of the stand-in for the app's remote server: users, orders, messages in memory, and a
 * folder for files (APKs in <dir>/apk/, named <version>.apk). Its public methods are also the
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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

    /** A push message (server.md 2.7), sent back as is by heartbeat.search. */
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

    public final File dir;
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Business orders by orderNo, every field kept as a string. */
    public final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    private final AtomicLong seq = new AtomicLong(System.currentTimeMillis() % 100000000L);

    public Store(File dir) {
        this.dir = dir;
        new File(dir, "apk").mkdirs();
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

    /** Appends an unread message for the user (userName) and returns it. */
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
