// Stand-in for the Zhima credit open-platform SDK's request ZhimaCustomerCertificationInitializeRequest
// (not served by any registry): its parameters, handed to DefaultZhimaClient.
package com.antgroup.zmxy.openplatform.api.request;

import com.antgroup.zmxy.openplatform.api.ZhimaRequest;

/**
 * Only identityParam is read back; the other values are stored but never sent, whereas the SDK
 * sends them all as request parameters.
 */
public class ZhimaCustomerCertificationInitializeRequest implements ZhimaRequest {

    private String platform;
    private String transactionId;
    private String productCode;
    private String bizCode;
    private String merchantConfig;
    private String identityParam;
    private String extBizParam;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public void setMerchantConfig(String merchantConfig) {
        this.merchantConfig = merchantConfig;
    }

    public void setIdentityParam(String identityParam) {
        this.identityParam = identityParam;
    }

    public void setExtBizParam(String extBizParam) {
        this.extBizParam = extBizParam;
    }

    public String getIdentityParam() {
        return identityParam;
    }
}
