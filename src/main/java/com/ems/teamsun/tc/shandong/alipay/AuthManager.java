package com.ems.teamsun.tc.shandong.alipay;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.ems.teamsun.tc.shandong.activity.BaseActivity;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.UserIdentity;
import com.ems.teamsun.tc.shandong.net.UserIdentityUploadNetTask;

import java.util.HashMap;
import java.util.Map;

import pay.alipay.apppay.OrderInfoUtil2_0;

/**
 * 支付宝授权：调起支付宝客户端授权登录，成功后把支付宝用户信息上传平台
 * （结果由 UserIdentityUploadNetTask 通过 RxBus 通知 CarManagerAuthFragment）
 */
public class AuthManager {
    private static final String TAG = AuthManager.class.getSimpleName();

    private static final String APP_ID = "YOUR_ALIPAY_APP_ID";
    private static final String PID = "YOUR_ALIPAY_PID";
    private static final String RSA2_PRIVATE = "YOUR_ALIPAY_RSA2_PRIVATE_KEY";

    public void requestAuthInfo(final BaseActivity baseActivity) {
        // 授权请求参数
        Map<String, String> params = new HashMap<>();
        params.put("apiname", "com.alipay.account.auth");
        params.put("method", "alipay.open.auth.sdk.code.get");
        params.put("app_id", APP_ID);
        params.put("app_name", "mc");
        params.put("biz_type", "openservice");
        params.put("pid", PID);
        params.put("product_id", "APP_FAST_LOGIN");
        params.put("scope", "kuaijie");
        params.put("target_id", String.valueOf(System.currentTimeMillis()));
        params.put("auth_type", "AUTHACCOUNT");
        params.put("sign_type", "RSA2");
        final String authInfo = OrderInfoUtil2_0.buildOrderParam(params) + "&"
                + OrderInfoUtil2_0.getSign(params, RSA2_PRIVATE, true);

        // 授权调用必须异步
        new Thread(new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(baseActivity);
                final Map<String, String> result = authTask.authV2(authInfo, true);
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handlerAuthResult(baseActivity, result);
                    }
                });
            }
        }).start();
    }

    /**
     * resultStatus 为 9000 且 result 中 result_code=200 时授权成功，result 形如 "success=true&result_code=200&user_id=..."
     */
    private void handlerAuthResult(BaseActivity baseActivity, Map<String, String> result) {
        Log.i(TAG, "handlerAuthResult: " + result);
        Map<String, String> resultMap = new HashMap<>();
        String resultStr = result.get("result");
        if (!TextUtils.isEmpty(resultStr)) {
            for (String pair : resultStr.split("&")) {
                int index = pair.indexOf("=");
                if (index > 0) {
                    resultMap.put(pair.substring(0, index), pair.substring(index + 1));
                }
            }
        }
        if ("9000".equals(result.get("resultStatus")) && "200".equals(resultMap.get("result_code"))) {
            UserIdentity userIdentity = new UserIdentity();
            userIdentity.setUserName(User.getUser().getUserName());
            userIdentity.setAlipayUserId(resultMap.get("user_id"));
            UserIdentityUploadNetTask netTask = new UserIdentityUploadNetTask(baseActivity);
            netTask.setUserIdentity(userIdentity);
            netTask.execute();
        } else {
            Toast.makeText(baseActivity, "支付宝授权失败", Toast.LENGTH_SHORT).show();
        }
    }
}
