/*
 * Runs the Alipay account authorization. requestAuthInfo builds and signs the auth string, then a
 * worker thread runs the blocking AuthTask and readUserIdentity. readUserIdentity parses the
 * client result, trades the auth_code for an access token and fetches the shared user info into a
 * UserIdentity. The result goes back to the UI thread, where handlerAuthResult either starts the
 * upload task or posts an empty UserIdentity on the same RxBus tag the upload uses. No state is
 * kept between calls, and every request builds its own client.
 */
package com.ems.teamsun.tc.shandong.alipay;

import android.text.TextUtils;
import android.util.Log;

import com.alipay.api.AlipayApiException;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.request.AlipaySystemOauthTokenRequest;
import com.alipay.api.request.AlipayUserInfoShareRequest;
import com.alipay.api.response.AlipaySystemOauthTokenResponse;
import com.alipay.api.response.AlipayUserInfoShareResponse;
import com.alipay.sdk.app.AuthTask;
import com.ems.teamsun.tc.shandong.activity.BaseActivity;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.UserIdentity;
import com.ems.teamsun.tc.shandong.net.UserIdentityUploadNetTask;
import com.hwangjr.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

import pay.alipay.apppay.OrderInfoUtil2_0;

/**
 * 支付宝授权：调起支付宝客户端授权登录，成功后用授权码换取访问令牌、读取支付宝用户信息（实名信息），上传平台
 * （结果由 UserIdentityUploadNetTask 通过 RxBus 通知 CarManagerAuthFragment）
 */
public class AuthManager {
    private static final String TAG = AuthManager.class.getSimpleName();

    /**
     * The app id and key pair are used both to sign the auth string here and by the
     * DefaultAlipayClient in readUserIdentity; the private key signs and the Alipay public key
     * checks replies.
     */
    private static final String APP_ID = "YOUR_ALIPAY_APP_ID";
    private static final String PID = "YOUR_ALIPAY_PID";
    private static final String RSA2_PRIVATE = "YOUR_ALIPAY_RSA2_PRIVATE_KEY";
    private static final String ALIPAY_PUBLIC = "YOUR_ALIPAY_RSA2_PUBLIC_KEY";
    private static final String ALIPAY_GATEWAY = "https://openapi.alipay.com/gateway.do";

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
        // target_id is the current time in milliseconds, so each request normally carries a fresh
        // value.
        params.put("target_id", String.valueOf(System.currentTimeMillis()));
        params.put("auth_type", "AUTHACCOUNT");
        params.put("sign_type", "RSA2");
        // The string is buildOrderParam's output, then '&', then getSign's result over the same
        // map with the RSA2 private key, so any extra parameter must be put into params before
        // this line.
        final String authInfo = OrderInfoUtil2_0.buildOrderParam(params) + "&"
                + OrderInfoUtil2_0.getSign(params, RSA2_PRIVATE, true);

        // 授权调用必须异步
        new Thread(new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(baseActivity);
                // authV2 blocks until the user returns from the Alipay client, and
                // readUserIdentity then makes network calls, so both stay on this worker thread.
                Map<String, String> result = authTask.authV2(authInfo, true);
                final UserIdentity userIdentity = readUserIdentity(result);
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handlerAuthResult(baseActivity, userIdentity);
                    }
                });
            }
        }).start();
    }

    /**
     * resultStatus 为 9000 且 result 中 result_code=200 时授权成功，result 形如 "success=true&result_code=200&auth_code=...&user_id=..."；
     * 成功后用 auth_code 换取访问令牌并读取用户信息。授权失败或调用失败时返回 null
     */
    private UserIdentity readUserIdentity(Map<String, String> result) {
        Log.i(TAG, "readUserIdentity: " + result);
        Map<String, String> resultMap = new HashMap<>();
        // The result is split on '&' and each pair on its first '=':
        // success=true&result_code=200&auth_code=A&user_id=B gives four keys. A pair with no '='
        // or starting with '=' is skipped, and a value keeps any later '=' characters.
        String resultStr = result.get("result");
        if (!TextUtils.isEmpty(resultStr)) {
            for (String pair : resultStr.split("&")) {
                int index = pair.indexOf("=");
                if (index > 0) {
                    resultMap.put(pair.substring(0, index), pair.substring(index + 1));
                }
            }
        }
        // Both codes must match. resultStatus 9000 with any result_code other than 200, or with no
        // result string, still returns null before any network call.
        if (!"9000".equals(result.get("resultStatus")) || !"200".equals(resultMap.get("result_code"))) {
            return null;
        }
        // The client is built per call from the gateway, app id, private key, JSON format, UTF-8,
        // Alipay public key and RSA2 sign type, and serves both requests below.
        DefaultAlipayClient alipayClient = new DefaultAlipayClient(ALIPAY_GATEWAY, APP_ID, RSA2_PRIVATE, "json",
                "UTF-8", ALIPAY_PUBLIC, "RSA2");
        try {
            AlipaySystemOauthTokenRequest tokenRequest = new AlipaySystemOauthTokenRequest();
            tokenRequest.setGrantType("authorization_code");
            tokenRequest.setCode(resultMap.get("auth_code"));
            // Transport or signing problems throw AlipayApiException, caught below. A reply that
            // arrives but is not successful is logged with its sub message and also gives null.
            AlipaySystemOauthTokenResponse tokenResponse = alipayClient.execute(tokenRequest);
            if (!tokenResponse.isSuccess()) {
                Log.e(TAG, "oauth token: " + tokenResponse.getSubMsg());
                return null;
            }
            AlipayUserInfoShareResponse share = alipayClient.execute(new AlipayUserInfoShareRequest(),
                    tokenResponse.getAccessToken());
            if (!share.isSuccess()) {
                Log.e(TAG, "user info share: " + share.getSubMsg());
                return null;
            }
            UserIdentity userIdentity = new UserIdentity();
            // user_id comes from the client's auth result, not from the share reply; the other
            // fields are copied from share as they are and may be null if the reply lacks them.
            userIdentity.setAlipayUserId(resultMap.get("user_id"));
            userIdentity.setCertName(share.getUserName());
            userIdentity.setCertNo(share.getCertNo());
            userIdentity.setProvince(share.getProvince());
            userIdentity.setCity(share.getCity());
            userIdentity.setGender(share.getGender());
            userIdentity.setIsStudentCertified(share.getIsStudentCertified());
            userIdentity.setUserType(share.getUserType());
            userIdentity.setUserStatus(share.getUserStatus());
            userIdentity.setAvatar(share.getAvatar());
            userIdentity.setNickName(share.getNickName());
            userIdentity.setIsCertified(share.getIsCertified());
            return userIdentity;
        } catch (AlipayApiException e) {
            Log.e(TAG, "readUserIdentity: " + e.toString());
            return null;
        }
    }

    private void handlerAuthResult(BaseActivity baseActivity, UserIdentity userIdentity) {
        if (userIdentity != null) {
            // The platform user name is added on the UI thread just before the upload, so
            // User.getUser() must return a logged-in user here.
            userIdentity.setUserName(User.getUser().getUserName());
            UserIdentityUploadNetTask netTask = new UserIdentityUploadNetTask(baseActivity);
            netTask.setUserIdentity(userIdentity);
            netTask.execute();
        } else {
            // 与上传失败相同：CarManagerAuthFragment.authSucc 提示认证失败
            RxBus.get().post(UserIdentityUploadNetTask.BUS_TAG_USERIDEN_AUTH_RESUT, new UserIdentity());
        }
    }
}
