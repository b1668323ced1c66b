// Stand-in for the Alipay mobile SDK's AuthTask (com.alipay.sdk.app, not served by any registry).
// Alipay sign-in is not rebuilt: every authorisation answers "user cancelled" (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** The SDK's result map: resultStatus, result, memo. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
