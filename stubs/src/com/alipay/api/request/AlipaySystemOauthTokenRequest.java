// Stand-in for the Alipay open-platform SDK's request alipay.system.oauth.token (see
// DefaultAlipayClient): exchanges an authorization's auth code for an access token.
package com.alipay.api.request;

public class AlipaySystemOauthTokenRequest {

    private String grantType;
    private String code;

    public String getGrantType() {
        return grantType;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
