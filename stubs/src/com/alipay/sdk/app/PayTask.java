// Stand-in for the Alipay mobile SDK's PayTask (com.alipay.sdk.app, not served by any registry).
// Payment is not rebuilt: every payment answers "user cancelled" (resultStatus 6001), never paid,
// unless test code sets TEST_ONLY_ANSWER_PAID (the app never sets it).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Set only by tests: payments then answer "paid" (resultStatus 9000). Defaults to unpaid. */
    public static volatile boolean TEST_ONLY_ANSWER_PAID = false;

    public PayTask(Activity activity) {
    }

    /** The SDK's result map: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", TEST_ONLY_ANSWER_PAID ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", TEST_ONLY_ANSWER_PAID ? "" : "用户取消");
        return result;
    }
}
