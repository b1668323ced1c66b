// Stand-in for the Alipay open-platform SDK's AlipayApiException (see DefaultAlipayClient):
// thrown when a call to the open platform cannot be made.
package com.alipay.api;

public class AlipayApiException extends Exception {
    public AlipayApiException(String message) {
        super(message);
    }
}
