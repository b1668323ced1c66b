/*
 * Gson target for an order's audit history. response.traces lists each status change with its
 * time, resulting status code, description, audit remark and reviewer. All fields are strings with
 * getters only. OrderAuditAndMailModer extends TracesBean so that mail traces can share the same
 * list.
 */
package com.ems.teamsun.tc.shandong.model;

import java.util.List;

/**
 * 订单审核轨迹 response.traces[]
 */
public class OrderAuditStateModel {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        private List<TracesBean> traces;

        public List<TracesBean> getTraces() {
            return traces;
        }

        public static class TracesBean {

            private String createTime; //yyyy-MM-dd HH:mm:ss
            private String afterStatus; //审核状态码,如 APP_CREATE
            /**
             * Readable text that accompanies afterStatus; both come from the response, and nothing
             * here maps one to the other.
             */
            private String statusDes;
            private String auditRmks; //审核意见
            private String createBy; //审核人

            public String getCreateTime() {
                return createTime;
            }

            public String getAfterStatus() {
                return afterStatus;
            }

            public String getStatusDes() {
                return statusDes;
            }

            public String getAuditRmks() {
                return auditRmks;
            }

            public String getCreateBy() {
                return createBy;
            }
        }
    }
}
