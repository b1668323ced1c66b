// Stand-in for the Alipay open-platform SDK's DefaultAlipayClient. The served SDK
// (com.alipay.sdk:alipay-sdk-java) signs each call with the merchant's private key, which the app
// does not hold, and calls Alipay's gateway; Alipay sign-in is a sign-in service and is not rebuilt,
// so nothing leaves the device and no key is checked. It answers for the Alipay account signed in on
// this machine, a setting: the system properties alipay.account.name (real name) and
// alipay.account.certNo (resident ID number). alipay.system.oauth.token exchanges an auth code
// (grant type authorization_code) for an access token; alipay.user.info.share answers, for a token
// it issued, the account's user information: real-name certified ("T", with the name, number and the
// gender the number gives) when both properties are set, not certified ("F") otherwise.
package com.alipay.api;

import com.alipay.api.request.AlipaySystemOauthTokenRequest;
import com.alipay.api.request.AlipayUserInfoShareRequest;
import com.alipay.api.response.AlipaySystemOauthTokenResponse;
import com.alipay.api.response.AlipayUserInfoShareResponse;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class DefaultAlipayClient {

    /** Access tokens issued by alipay.system.oauth.token. */
    private static final Set<String> TOKENS = new HashSet<>();

    public DefaultAlipayClient(String serverUrl, String appId, String privateKey, String format, String charset,
                               String alipayPublicKey, String signType) {
    }

    public AlipaySystemOauthTokenResponse execute(AlipaySystemOauthTokenRequest request) throws AlipayApiException {
        AlipaySystemOauthTokenResponse response = new AlipaySystemOauthTokenResponse();
        if (!"authorization_code".equals(request.getGrantType()) || request.getCode() == null
                || request.getCode().isEmpty()) {
            response.setSubMsg("授权码无效");
            return response;
        }
        String token = "authusr" + UUID.randomUUID().toString().replace("-", "");
        synchronized (TOKENS) {
            TOKENS.add(token);
        }
        response.setAccessToken(token);
        return response;
    }

    public AlipayUserInfoShareResponse execute(AlipayUserInfoShareRequest request, String accessToken)
            throws AlipayApiException {
        AlipayUserInfoShareResponse response = new AlipayUserInfoShareResponse();
        synchronized (TOKENS) {
            if (!TOKENS.contains(accessToken)) {
                response.setSubMsg("访问令牌无效");
                return response;
            }
        }
        String name = System.getProperty("alipay.account.name");
        String certNo = System.getProperty("alipay.account.certNo");
        boolean certified = name != null && !name.isEmpty() && certNo != null && certNo.length() == 18;
        response.setUserType("2");
        response.setUserStatus("T");
        response.setIsStudentCertified("F");
        response.setIsCertified(certified ? "T" : "F");
        if (certified) {
            response.setUserName(name);
            response.setCertNo(certNo);
            response.setGender((certNo.charAt(16) - '0') % 2 == 1 ? "M" : "F");
        }
        return response;
    }
}
