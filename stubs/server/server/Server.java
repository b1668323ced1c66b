/*
 * Stands in for the app's remote server (the host behind BaseNetTask.STATIC_URL, the log-upload
 * hosts and Const.Entrance). Plain Java 8 with the JDK's com.sun.net.httpserver and Gson.
 *
 * It speaks the app's wire protocol: a form POST "head=<json>&request=<data>" on any path (the
 * client leaves "=" and "&" raw inside values), dispatched on head.method (or head.interfaceMethod)
 * to one Handler per method, and it answers with the envelope
 * {"success":"1"|"0","errorCode":..,"errorMsg":..,"response":..., other top-level keys}.
 * The per-method zip/encrypt flags of the head are honoured both ways. Plain GET serves the
 * files the server hands out (APKs under /apk/, order images under /img/).
 *
 * Start alone: java -cp <gson.jar>:<classes> server.Server [port (0 = free)] [data folder]
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Server {

    /** One handler per interface method. It returns the whole envelope (see ok/fail). */
    public interface Handler {
        JsonObject handle(Call call) throws Exception;
    }

    /** One decoded protocol call. */
    public static class Call {
        public String method;
        public JsonObject head;
        public JsonObject body;
        /** "http://host:port/" as the client addressed this server, for URLs handed out. */
        public String base;

        public String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    private static final byte[] ZERO16 = new byte[16];

    public final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    public Server(Store store) {
        this.store = store;
        AccountMethods.register(this);
        MessageMethods.register(this);
        PickupMethods.register(this);
        MailMethods.register(this);
        OrderMethods.register(this);
        PayMethods.register(this);
        HallMethods.register(this);
        PledgeMethods.register(this);
        LicenceMethods.register(this);
        MyOrderMethods.register(this);
    }

    public Server() throws IOException {
        this(new Store());
    }

    /** Adds or replaces the handler of a method. */
    public void on(String method, Handler handler) {
        handlers.put(method, handler);
    }

    /** Starts on the port (0 = a free one) of 127.0.0.1 and returns the bound port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Store store = args.length > 1 ? new Store(new File(args[1])) : new Store();
        store.addCompany("DY001", "德州抵押有限公司", "1", "2");   // 后台登记的抵押公司、质押银行，业务员按备案号绑定
        store.addCompany("ZY001", "德州质押银行", "2", "1");
        Server server = new Server(store);
        port = server.start(port);
        System.out.println("http://127.0.0.1:" + port + "/");
        System.out.println("data folder: " + store.dir);
    }

    // ---------------------------------------------------------------- envelope helpers

    /** Success with data placed both at response.data and at top-level data. */
    public static JsonObject ok(JsonElement data) {
        JsonObject response = new JsonObject();
        response.add("data", data);
        JsonObject env = okResponse(response);
        env.add("data", data);
        return env;
    }

    /** Success whose response object is given as is; null leaves "response" out. */
    public static JsonObject okResponse(JsonElement response) {
        JsonObject env = new JsonObject();
        env.addProperty("success", "1");
        env.addProperty("errorCode", "");
        env.addProperty("errorMsg", "");
        if (response != null) {
            env.add("response", response);
        }
        return env;
    }

    public static JsonObject fail(String errorCode, String errorMsg) {
        JsonObject env = new JsonObject();
        env.addProperty("success", "0");
        env.addProperty("errorCode", errorCode);
        env.addProperty("errorMsg", errorMsg);
        return env;
    }

    // ---------------------------------------------------------------- HTTP

    private void exchange(HttpExchange ex) throws IOException {
        try {
            if ("POST".equals(ex.getRequestMethod())) {
                byte[] out = protocol(ex).toString().getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
                ex.sendResponseHeaders(200, out.length);
                ex.getResponseBody().write(out);
            } else {
                get(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** GET /apk/NAME or /img/FILENO.jpg: the file from the store folder, honouring "Range: bytes=FROM-". */
    private void get(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean img = path.startsWith("/img/") && path.endsWith(".jpg");
        File file = path.startsWith("/apk/") ? store.apkFile(path.substring(5))
                : img ? store.imageFile(path.substring(5, path.length() - 4)) : null;
        if (file == null || !file.isFile()) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        long len = file.length();
        long from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            from = Long.parseLong(range.substring(6, range.indexOf('-')).trim());
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (len - 1) + "/" + len);
        }
        ex.getResponseHeaders().set("Content-Type", img ? "image/jpeg" : "application/vnd.android.package-archive");
        ex.sendResponseHeaders(from > 0 ? 206 : 200, len - from);
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(from);
            byte[] buf = new byte[8192];
            OutputStream out = ex.getResponseBody();
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        }
    }

    /** Decodes head and request, dispatches, and applies the response flags. */
    private JsonObject protocol(HttpExchange ex) throws IOException {
        String raw = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        int i = raw.indexOf("&request=");
        if (!raw.startsWith("head=") || i < 0) {
            return fail("E002", "报文格式错误");
        }
        Call call = new Call();
        JsonObject head;
        try {
            head = JsonParser.parseString(URLDecoder.decode(raw.substring(5, i), "UTF-8")).getAsJsonObject();
            call.head = head;
            call.method = head.has("method") ? head.get("method").getAsString()
                    : head.has("interfaceMethod") ? head.get("interfaceMethod").getAsString() : "";
            String data = URLDecoder.decode(raw.substring(i + 9), "UTF-8");
            if (flag(head, "encryptFlagReq")) {
                data = new String(aes(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
            }
            if (flag(head, "requestZipFlag")) {
                data = new String(gunzip(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
            }
            call.body = JsonParser.parseString(data).getAsJsonObject();
        } catch (Exception e) {
            return fail("E002", "报文解析错误:" + e.getMessage());
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        call.base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/";

        Handler handler = handlers.get(call.method);
        if (handler == null) {
            return fail("E001", "服务名称" + call.method + "不存在");
        }
        JsonObject env;
        try {
            env = handler.handle(call);
        } catch (Exception e) {
            e.printStackTrace();
            return fail("E500", "服务处理异常:" + e);
        }
        if (env.has("response") && (flag(head, "responseZipFlag") || flag(head, "encryptFlagRes"))) {
            try {
                byte[] data = env.get("response").toString().getBytes(StandardCharsets.UTF_8);
                if (flag(head, "responseZipFlag")) {
                    data = Base64.getMimeEncoder().encode(gzip(data));
                }
                if (flag(head, "encryptFlagRes")) {
                    data = Base64.getEncoder().encode(aes(Cipher.ENCRYPT_MODE, data));
                }
                env.addProperty("response", new String(data, StandardCharsets.UTF_8));
            } catch (Exception e) {
                return fail("E500", "响应加密压缩异常:" + e);
            }
        }
        return env;
    }

    private static boolean flag(JsonObject head, String key) {
        return head.has(key) && "1".equals(head.get(key).getAsString());
    }

    /** AES/CBC/PKCS5Padding with the client's zero key and zero IV (Utilsnet.iv). */
    private static byte[] aes(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(ZERO16, "AES"), new IvParameterSpec(ZERO16));
        return cipher.doFinal(data);
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bos)) {
            gz.write(data);
        }
        return bos.toByteArray();
    }

    static byte[] gunzip(byte[] data) throws IOException {
        return readAll(new GZIPInputStream(new ByteArrayInputStream(data)));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }
}
