// Stand-in for the Alipay mobile SDK's AuthTask (com.alipay.sdk.app, not served by any registry).
// Alipay sign-in is not rebuilt: no account signs in and no real-name data is handed out. The
// answer follows the request: an authInfo holding app_id, target_id and scope is granted for
// that request (resultStatus 9000 with its app_id, scope, target_id, an auth_code and a user_id
// derived from it); any other authInfo is refused (resultStatus 4000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** The SDK's result map: resultStatus, result, memo. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> params = new HashMap<>();
        for (String pair : authInfo == null ? new String[0] : authInfo.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                try {
                    params.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    params.put(pair.substring(0, i), pair.substring(i + 1));
                }
            }
        }
        Map<String, String> result = new HashMap<>();
        String appId = params.get("app_id");
        String targetId = params.get("target_id");
        String scope = params.get("scope");
        if (appId == null || targetId == null || scope == null) {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "授权参数错误");
            return result;
        }
        String userId = "2088" + String.format("%012d", Math.abs((long) (appId + params.get("pid")).hashCode()));
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&app_id=" + appId + "&auth_code="
                + Integer.toHexString((appId + targetId).hashCode()) + "&scope=" + scope
                + "&user_id=" + userId + "&target_id=" + targetId);
        result.put("memo", "");
        return result;
    }
}
