// Stand-in for the Alipay open-platform SDK's AlipayResponse (see DefaultAlipayClient): whether the
// call succeeded and, when it did not, the reason.
package com.alipay.api;

public class AlipayResponse {

    private String subMsg;

    public boolean isSuccess() {
        return subMsg == null;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public void setSubMsg(String subMsg) {
        this.subMsg = subMsg;
    }
}
