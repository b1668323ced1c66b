// Stand-in for the Zhima credit open-platform SDK's DefaultZhimaClient (not served by any
// registry). The identity/certification service is not rebuilt: no call reaches it, so every
// call throws ZhimaApiException, which the callers treat as "no answer" (nothing is certified).
package com.antgroup.zmxy.openplatform.api;

import com.antgroup.zmxy.openplatform.api.internal.util.EncryptionModeEnum;
import com.antgroup.zmxy.openplatform.api.internal.util.SignTypeEnum;
import com.antgroup.zmxy.openplatform.api.request.ZhimaCustomerCertificationCertifyRequest;

import java.util.Map;

public class DefaultZhimaClient {

    public DefaultZhimaClient(String serverUrl, String appId, String privateKey, String zhimaPublicKey) {
    }

    public DefaultZhimaClient(String serverUrl, String appId, String charset, String privateKey,
                              String zhimaPublicKey, EncryptionModeEnum encryptionMode,
                              SignTypeEnum signType, String aesKey) {
    }

    public Map<String, Object> executeResultMap(ZhimaRequest request) throws ZhimaApiException {
        throw new ZhimaApiException("Zhima credit service not available");
    }

    public String generatePageRedirectInvokeUrl(ZhimaCustomerCertificationCertifyRequest request)
            throws ZhimaApiException {
        throw new ZhimaApiException("Zhima credit service not available");
    }
}
