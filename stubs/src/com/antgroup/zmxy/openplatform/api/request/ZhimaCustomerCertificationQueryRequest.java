// Stand-in for the Zhima credit open-platform SDK's request ZhimaCustomerCertificationQueryRequest
// (not served by any registry): its parameters, handed to DefaultZhimaClient.
package com.antgroup.zmxy.openplatform.api.request;

import com.antgroup.zmxy.openplatform.api.ZhimaRequest;

public class ZhimaCustomerCertificationQueryRequest implements ZhimaRequest {

    private String platform;
    private String bizNo;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public String getBizNo() {
        return bizNo;
    }
}
