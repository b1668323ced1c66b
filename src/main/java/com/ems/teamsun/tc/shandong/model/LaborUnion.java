/*
 * Gson target that exposes only response.verifyType, kept as a string, so callers compare it with
 * text such as "1" rather than an int.
 */
package com.ems.teamsun.tc.shandong.model;

/**
 * 工会会员验证 response.verifyType  1:已认证 0:未认证
 */
public class LaborUnion {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        private String verifyType;

        public String getVerifyType() {
            return verifyType;
        }
    }
}
