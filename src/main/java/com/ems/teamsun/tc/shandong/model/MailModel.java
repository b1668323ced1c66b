/*
 * Gson target for a mail trace list under response.traces, where each trace holds a time, an
 * address and a remark. PostroadallNetTask builds it from the whole response body, and
 * OrderMailTrackModel reuses TracesBean for its three lists.
 */
package com.ems.teamsun.tc.shandong.model;

import java.util.List;

/**
 * 邮件轨迹 response.traces[]
 */
public class MailModel {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        private List<TracesBean> traces;

        public List<TracesBean> getTraces() {
            return traces;
        }

        /**
         * 一条轨迹,acceptTime 格式 yyyy-MM-dd HH:mm:ss
         */
        public static class TracesBean {

            /**
             * Kept as a string. Because the pattern is fixed-width, comparing two values as text
             * gives chronological order.
             */
            private String acceptTime;
            private String acceptAddress;
            private String remark;

            public String getAcceptTime() {
                return acceptTime;
            }

            public String getAcceptAddress() {
                return acceptAddress;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
