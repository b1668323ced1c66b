/*
 * Part of the stand-in for the app's remote server: account and app-update methods
 * (server.md 3.1).
 */
package server;

import com.google.gson.JsonObject;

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
    }
}
