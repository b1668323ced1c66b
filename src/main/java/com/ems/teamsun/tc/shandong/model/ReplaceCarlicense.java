/*
 * Has the same three-level shape as a result model: a success string and response at the top, a
 * response holding one data object, and a data object of nine string fields. That is one more
 * field than the data object in Replace. Setters store the given reference as is and getters hand
 * it back, so a field never set reads as null at every level.
 */
package com.ems.teamsun.tc.shandong.model;

/*
 * 更换行驶证
 */

public class ReplaceCarlicense {

    private ResponseBean response;
    /**
     * Stored as text, not a boolean, and null when never set. Compare it by content with equals,
     * putting the literal first, so that a null here does not throw.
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
     * Static nested, so instances need no outer ReplaceCarlicense, and a new one starts with data
     * set to null.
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
         * Every field is a String stored without validation, and setting one field leaves the
         * others untouched.
         */
        public static class DataBean {

            private String orderNo;
            private String idCardGroup;
            private String idCardBefore;
            private String idCardBack;
            private String residentBefore;
            private String residentBack;
            private String clientSignature;
            private String faceRecogn;
            /**
             * This is the only field this data object has beyond those of
             * Replace.ResponseBean.DataBean.
             */
            private String drivingLicense;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getIdCardGroup() {
                return idCardGroup;
            }

            public void setIdCardGroup(String idCardGroup) {
                this.idCardGroup = idCardGroup;
            }

            public String getIdCardBefore() {
                return idCardBefore;
            }

            public void setIdCardBefore(String idCardBefore) {
                this.idCardBefore = idCardBefore;
            }

            public String getIdCardBack() {
                return idCardBack;
            }

            public void setIdCardBack(String idCardBack) {
                this.idCardBack = idCardBack;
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

            public String getClientSignature() {
                return clientSignature;
            }

            public void setClientSignature(String clientSignature) {
                this.clientSignature = clientSignature;
            }

            public String getFaceRecogn() {
                return faceRecogn;
            }

            public void setFaceRecogn(String faceRecogn) {
                this.faceRecogn = faceRecogn;
            }

            public String getDrivingLicense() {
                return drivingLicense;
            }

            public void setDrivingLicense(String drivingLicense) {
                this.drivingLicense = drivingLicense;
            }
        }
    }
}
