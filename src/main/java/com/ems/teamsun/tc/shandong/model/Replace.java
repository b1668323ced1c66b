/*
 * Holds a three-level result as plain mutable objects: the outer object pairs a success string
 * with a response, the response wraps one data object, and the data object carries the order
 * number plus seven more string fields. No constructor fills anything in, so every field stays
 * null until its setter runs. A reader walking getResponse().getData() therefore has to check each
 * level for null.
 */
package com.ems.teamsun.tc.shandong.model;

public class Replace {

    private ResponseBean response;
    /**
     * Kept as a String rather than a boolean, so callers compare its text, and null means it was
     * never set.
     */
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

    /**
     * Static nested, so it keeps no link to an outer instance and can be built on its own with new
     * Replace.ResponseBean().
     */
    public static class ResponseBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Every field here is a String with a plain getter and setter pair, and no value is
         * checked or converted on the way in or out.
         */
        public static class DataBean {

            private String orderNo;
            private String faceRecogn;
            private String idCardBefore;
            private String residentBefore;
            private String residentBack;
            private String idCardGroup;
            private String idCardBack;
            private String clientSignature;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getFaceRecogn() {
                return faceRecogn;
            }

            public void setFaceRecogn(String faceRecogn) {
                this.faceRecogn = faceRecogn;
            }

            public String getIdCardBefore() {
                return idCardBefore;
            }

            public void setIdCardBefore(String idCardBefore) {
                this.idCardBefore = idCardBefore;
            }

            public String getResidentBefore() {
                return residentBefore;
            }

            public void setResidentBefore(String residentBefore) {
                this.residentBefore = residentBefore;
            }

            public String getResidentBack() {
                return residentBack;
            }

            public void setResidentBack(String residentBack) {
                this.residentBack = residentBack;
            }

            public String getIdCardGroup() {
                return idCardGroup;
            }

            public void setIdCardGroup(String idCardGroup) {
                this.idCardGroup = idCardGroup;
            }

            public String getIdCardBack() {
                return idCardBack;
            }

            public void setIdCardBack(String idCardBack) {
                this.idCardBack = idCardBack;
            }

            public String getClientSignature() {
                return clientSignature;
            }

            public void setClientSignature(String clientSignature) {
                this.clientSignature = clientSignature;
            }
        }
    }
}
