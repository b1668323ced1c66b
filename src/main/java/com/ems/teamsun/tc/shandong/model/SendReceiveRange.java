/*
 * Models a result whose response carries a body object rather than a data object. The body has
 * eight string fields named by Chinese identifiers, which Java accepts as ordinary letters. The
 * success string, the response, the body reference and each field start null and change only
 * through their setters. Each getter and setter name is get or set followed by the identifier
 * unchanged.
 */
package com.ems.teamsun.tc.shandong.model;

public class SendReceiveRange {

    private ResponseBean response;
    private String success;

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public static class ResponseBean {

        /**
         * Named body, unlike the data field in the other result models here, so code written for
         * one of those cannot read this one through getData().
         */
        private BodyBean body;

        public BodyBean getBody() {
            return body;
        }

        public void setBody(BodyBean body) {
            this.body = body;
        }

        public static class BodyBean {

            /**
             * Any lookup by field name must use these exact characters, since the class offers no
             * other spelling for them.
             */
            private String 保价费;
            private String 单封费用;
            private String 海关验关费;
            private String 揽收范围;
            private String 揽收分类;
            private String 上门响应时间;
            private String 有效下单时间段一;
            private String 有效下单时间段二;

            public String get揽收分类 () {
                return 揽收分类;
            }

            public void set揽收分类 (String 揽收分类) {
                this.揽收分类 = 揽收分类;
            }

            public String get海关验关费 () {
                return 海关验关费;
            }

            public void set海关验关费 (String 海关验关费) {
                this.海关验关费 = 海关验关费;
            }

            public String get上门响应时间 () {
                return 上门响应时间;
            }

            public void set上门响应时间 (String 上门响应时间) {
                this.上门响应时间 = 上门响应时间;
            }


            public String get单封费用 () {
                return 单封费用;
            }

            public void set单封费用 (String 单封费用) {
                this.单封费用 = 单封费用;
            }

            public String get有效下单时间段二 () {
                return 有效下单时间段二;
            }

            public void set有效下单时间段二 (String 有效下单时间段二) {
                this.有效下单时间段二 = 有效下单时间段二;
            }


            public String get保价费 () {
                return 保价费;
            }

            public void set保价费 (String 保价费) {
                this.保价费 = 保价费;
            }

            public String get揽收范围 () {
                return 揽收范围;
            }

            public void set揽收范围 (String 揽收范围) {
                this.揽收范围 = 揽收范围;
            }

            public String get有效下单时间段一 () {
                return 有效下单时间段一;
            }

            public void set有效下单时间段一 (String 有效下单时间段一) {
                this.有效下单时间段一 = 有效下单时间段一;
            }

        }
    }
}
