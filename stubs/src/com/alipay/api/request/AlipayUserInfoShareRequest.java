// Stand-in for the Alipay open-platform SDK's request alipay.user.info.share (see
// DefaultAlipayClient): reads the user information of the account an access token was granted for.
package com.alipay.api.request;

public class AlipayUserInfoShareRequest {
}
