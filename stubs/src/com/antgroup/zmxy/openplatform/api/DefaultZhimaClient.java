// Stand-in for the Zhima credit open-platform SDK's DefaultZhimaClient (not served by any
// registry). The identity/face certification service is not rebuilt and nothing leaves the
// device: the answers follow the requests. Initialize opens a certification (biz_no) for the
// identity sent (cert_name and cert_no required); certify gives the page URL of that
// certification (with the return URL) and marks it started; query answers "passed" for a started
// certification whose cert_no is a well-formed resident ID number, otherwise not passed with the
// reason. Other requests (the credit score) are not served and throw ZhimaApiException.
package com.antgroup.zmxy.openplatform.api;

import com.antgroup.zmxy.openplatform.api.internal.util.EncryptionModeEnum;
import com.antgroup.zmxy.openplatform.api.internal.util.SignTypeEnum;
import com.antgroup.zmxy.openplatform.api.request.ZhimaCustomerCertificationCertifyRequest;
import com.antgroup.zmxy.openplatform.api.request.ZhimaCustomerCertificationInitializeRequest;
import com.antgroup.zmxy.openplatform.api.request.ZhimaCustomerCertificationQueryRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class DefaultZhimaClient {

    /** Certifications by biz_no: the identity sent at initialize and whether certify has started. */
    private static final Map<String, JSONObject> CERTIFICATIONS = new HashMap<>();
    private static int seq;

    private final String serverUrl;

    public DefaultZhimaClient(String serverUrl, String appId, String privateKey, String zhimaPublicKey) {
        this.serverUrl = serverUrl;
    }

    public DefaultZhimaClient(String serverUrl, String appId, String charset, String privateKey,
                              String zhimaPublicKey, EncryptionModeEnum encryptionMode,
                              SignTypeEnum signType, String aesKey) {
        this.serverUrl = serverUrl;
    }

    /** The answer as the SDK gives it: the JSON text under "rsp". */
    public Map<String, Object> executeResultMap(ZhimaRequest request) throws ZhimaApiException {
        JSONObject rsp = new JSONObject();
        try {
            if (request instanceof ZhimaCustomerCertificationInitializeRequest) {
                JSONObject identity = new JSONObject(
                        ((ZhimaCustomerCertificationInitializeRequest) request).getIdentityParam());
                if (identity.optString("cert_name").isEmpty() || identity.optString("cert_no").isEmpty()) {
                    error(rsp, "身份信息不完整");
                } else {
                    synchronized (CERTIFICATIONS) {
                        String bizNo = "ZM" + System.currentTimeMillis() + (++seq);
                        CERTIFICATIONS.put(bizNo, identity);
                        rsp.put("success", true).put("biz_no", bizNo);
                    }
                }
            } else if (request instanceof ZhimaCustomerCertificationQueryRequest) {
                JSONObject identity = find(((ZhimaCustomerCertificationQueryRequest) request).getBizNo());
                if (identity == null) {
                    error(rsp, "认证不存在");
                } else {
                    boolean started = identity.optBoolean("started");
                    boolean passed = started && isIdNumber(identity.optString("cert_no"));
                    rsp.put("success", true).put("passed", String.valueOf(passed))
                            .put("failed_reason", passed ? "" : started ? "身份信息核验不一致" : "用户未完成认证")
                            .put("channel_statuses", new JSONArray().put(new JSONObject()
                                    .put("channel_type", "ZHIMACERT").put("materials", new JSONObject())).toString());
                }
            } else {
                throw new ZhimaApiException("芝麻信用服务不支持该请求");
            }
        } catch (JSONException e) {
            throw new ZhimaApiException(e.toString());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("rsp", rsp.toString());
        return map;
    }

    public String generatePageRedirectInvokeUrl(ZhimaCustomerCertificationCertifyRequest request)
            throws ZhimaApiException {
        JSONObject identity = find(request.getBizNo());
        if (identity == null) {
            throw new ZhimaApiException("认证不存在");
        }
        try {
            identity.put("started", true);
            return serverUrl + "?method=zhima.customer.certification.certify&biz_no=" + request.getBizNo()
                    + "&return_url=" + URLEncoder.encode(String.valueOf(request.getReturnUrl()), "UTF-8");
        } catch (Exception e) {
            throw new ZhimaApiException(e.toString());
        }
    }

    private static JSONObject find(String bizNo) {
        synchronized (CERTIFICATIONS) {
            return bizNo == null ? null : CERTIFICATIONS.get(bizNo);
        }
    }

    private static void error(JSONObject rsp, String message) throws JSONException {
        rsp.put("success", false).put("error_code", "INVALID_PARAMETER").put("error_message", message);
    }

    /** 18-character resident ID number whose last character is its GB 11643 check character. */
    private static boolean isIdNumber(String no) {
        if (!no.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (no.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(no.charAt(17));
    }
}
