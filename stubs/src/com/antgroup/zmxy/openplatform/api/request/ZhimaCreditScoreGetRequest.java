// Stand-in for the Zhima credit open-platform SDK's request ZhimaCreditScoreGetRequest
// (not served by any registry): its parameters, handed to DefaultZhimaClient.
package com.antgroup.zmxy.openplatform.api.request;

import com.antgroup.zmxy.openplatform.api.ZhimaRequest;

public class ZhimaCreditScoreGetRequest implements ZhimaRequest {

    private String channel;
    private String platform;
    private String transactionId;
    private String productCode;
    private String openId;

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
