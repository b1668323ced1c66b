// Stand-in for the Alipay open-platform SDK's answer to alipay.system.oauth.token (see
// DefaultAlipayClient).
package com.alipay.api.response;

import com.alipay.api.AlipayResponse;

public class AlipaySystemOauthTokenResponse extends AlipayResponse {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
