/*
 * Part of the stand-in for the app's remote server: account and app-update methods,
 * and the log upload and crash report of the log hosts.
 */
package server;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.ThreadLocalRandom;

class AccountMethods {

    static void register(Server s) {
        // 版本检查：提供数据目录 apk/ 中版本最高的安装包；没有安装包则没有新版本
        s.on("com.ems.p.cgsSdVersion", call -> {
            String version = s.store.latestApkVersion();
            if (version == null) {
                return Server.fail("E404", "暂无新版本");
            }
            JsonObject response = new JsonObject();
            response.addProperty("version", version);
            response.addProperty("downUrl", call.base + "apk/" + version + ".apk");
            return Server.okResponse(response);
        });

        // 短信验证码：每次为该手机号生成新码并记下，顶层 validateCode 返回
        s.on("com.ems.p.phonemessage", call -> {
            String phone = call.str("Userid");
            if (phone == null || phone.isEmpty()) {
                return Server.fail("E002", "请输入手机号");
            }
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
            synchronized (s.store) {
                s.store.verifyCodes.put(phone, code);
            }
            JsonObject env = Server.okResponse(null);
            env.addProperty("validateCode", code);
            return env;
        });

        // 注册：验证码须是最后一次发给该手机号的；已注册的手机号不能再注册
        s.on("com.ems.p.userregedit", call -> {
            String phone = call.str("Userid");
            String password = call.str("Password");
            synchronized (s.store) {
                if (s.store.users.containsKey(phone)) {
                    return Server.fail("E101", "该手机号已注册");
                }
                if (!useCode(s.store, phone, call.str("Verifycode"))) {
                    return Server.fail("E102", "验证码错误");
                }
                if (password == null || password.isEmpty()) {
                    return Server.fail("E002", "请输入密码");
                }
                s.store.addUser(phone, password).name = call.str("Name") == null ? "" : call.str("Name");
            }
            return Server.okResponse(null);
        });

        // 登录：核对该手机号的密码，顶层返回 Sid 和用户资料
        s.on("com.ems.p.userlogin", call -> {
            Store.User u;
            synchronized (s.store) {
                u = s.store.users.get(call.str("Userid"));
            }
            if (u == null) {
                return Server.fail("E103", "用户不存在");
            }
            if (!u.password.equals(call.str("Password"))) {
                return Server.fail("E104", "密码错误");
            }
            JsonObject env = Server.okResponse(null);
            env.addProperty("Sid", u.sid);
            env.addProperty("address", "");
            env.addProperty("phone_num", u.userName);
            env.addProperty("name", u.name);
            env.addProperty("image", "");
            env.addProperty("telephone", u.telephone);
            env.addProperty("channel_id", "");
            return env;
        });

        // 重置密码：核对验证码后设新密码
        s.on("com.ems.p.resetpwd", call -> {
            String password = call.str("Password");
            synchronized (s.store) {
                Store.User u = s.store.users.get(call.str("Userid"));
                if (u == null) {
                    return Server.fail("E103", "用户不存在");
                }
                if (!useCode(s.store, u.userName, call.str("Verifycode"))) {
                    return Server.fail("E102", "验证码错误");
                }
                if (password == null || password.isEmpty()) {
                    return Server.fail("E002", "请输入新密码");
                }
                u.password = password;
            }
            return Server.okResponse(null);
        });

        // 修改个人信息：姓名和联系电话
        s.on("com.ems.p.updateuser", call -> {
            synchronized (s.store) {
                Store.User u = s.store.users.get(call.str("Userid"));
                if (u == null) {
                    return Server.fail("E103", "用户不存在");
                }
                u.name = call.str("Name") == null ? "" : call.str("Name");
                u.telephone = call.str("Telephone") == null ? "" : call.str("Telephone");
            }
            return Server.okResponse(null);
        });

        // 日志上传：logUp.uploadFile 是 upload.zip 经 gzip 后的 Base64，解开后存为 <数据目录>/logs/<userCode>_<序号>.zip
        s.on("com.ems.e.logUpload", call -> {
            JsonObject logUp = call.body.has("logUp") && call.body.get("logUp").isJsonObject()
                    ? call.body.getAsJsonObject("logUp") : null;
            byte[] zip;
            try {
                zip = Server.gunzip(Base64.getMimeDecoder().decode(logUp.get("uploadFile").getAsString()));
            } catch (RuntimeException | IOException e) {
                return Server.fail("E002", "日志文件错误");
            }
            String userCode = logUp.has("userCode") ? logUp.get("userCode").getAsString() : "";
            save(s.store, "logs", userCode + ".zip", zip);
            return Server.okResponse(null);
        });

        // 崩溃信息：excContent 存为 <数据目录>/crash/<mobile>_<序号>.txt
        s.on("com.ems.tlwl.uploadInformation", call -> {
            String content = call.str("excContent");
            if (content == null) {
                return Server.fail("E002", "缺少excContent");
            }
            save(s.store, "crash", call.str("mobile") + ".txt", content.getBytes(StandardCharsets.UTF_8));
            return Server.okResponse(null);
        });
    }

    /** True when code is the one last issued to the phone; the code is then used up. */
    private static boolean useCode(Store store, String phone, String code) {
        if (code == null || !code.equals(store.verifyCodes.get(phone))) {
            return false;
        }
        store.verifyCodes.remove(phone);
        return true;
    }

    /** Writes data as <store dir>/<folder>/<prefix of name>_<new id><suffix of name>. */
    private static void save(Store store, String folder, String name, byte[] data) throws IOException {
        File dir = new File(store.dir, folder);
        dir.mkdirs();
        int dot = name.lastIndexOf('.');
        String file = (name.substring(0, dot) + "_" + store.newId("")).replaceAll("[^\\w.-]", "_") + name.substring(dot);
        Files.write(new File(dir, file).toPath(), data);
    }
}
