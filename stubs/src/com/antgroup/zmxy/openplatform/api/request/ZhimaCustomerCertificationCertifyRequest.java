// Stand-in for the Zhima credit open-platform SDK's request ZhimaCustomerCertificationCertifyRequest
// (not served by any registry): its parameters, handed to DefaultZhimaClient.
package com.antgroup.zmxy.openplatform.api.request;

import com.antgroup.zmxy.openplatform.api.ZhimaRequest;

public class ZhimaCustomerCertificationCertifyRequest implements ZhimaRequest {

    private String platform;
    private String bizNo;
    private String returnUrl;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getBizNo() {
        return bizNo;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
