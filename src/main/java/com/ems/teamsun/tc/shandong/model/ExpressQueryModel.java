/*
 * Gson target for a mail query response nested as response.body.success. The success object holds
 * a total count and a list of track entries, each with a mail number and a property. Only getters
 * exist, so instances come from deserialization. Any missing level makes its getter return null,
 * so callers walking the chain must check each step.
 */
package com.ems.teamsun.tc.shandong.model;

import java.util.List;

/**
 * 邮件查询 response.body.success{total, tracks[]}
 */
public class ExpressQueryModel {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        private BodyBean body;

        public BodyBean getBody() {
            return body;
        }

        public static class BodyBean {

            private SuccessBean success;

            public SuccessBean getSuccess() {
                return success;
            }

            public static class SuccessBean {

                /**
                 * Read as a JSON number; when the key is absent Gson leaves this at 0, while
                 * tracks stays null.
                 */
                private int total;
                private List<TracksBean> tracks;

                public int getTotal() {
                    return total;
                }

                public List<TracksBean> getTracks() {
                    return tracks;
                }

                public static class TracksBean {

                    private String mail_num; //邮件号
                    private String mail_property; //邮件属性 1:已收件

                    public String getMail_num() {
                        return mail_num;
                    }

                    public String getMail_property() {
                        return mail_property;
                    }
                }
            }
        }
    }
}
