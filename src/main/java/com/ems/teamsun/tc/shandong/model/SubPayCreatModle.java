/*
 * Holds a create result with the same outer shape as the other models here: a success string, a
 * response, and one data object of seven string fields. Compared with Replace's data object, it
 * carries oldDrivingLicense and has no resident fields. Code must not assume one data class can
 * stand in for another.
 */
package com.ems.teamsun.tc.shandong.model;

public class SubPayCreatModle {

    private ResponseBean response;
    /**
     * Success is text, and null means no value was set. Calling equals on a literal rather than on
     * this value avoids a NullPointerException in that case.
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

    public static class ResponseBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Every setter replaces its own field with the given reference and touches no other field,
         * so callers may fill fields in any order.
         */
        public static class DataBean {

            private String orderNo;
            private String idCardGroup;
            private String faceRecogn;
            private String idCardBefore;
            private String idCardBack;
            /**
             * This class uses oldDrivingLicense where ReplaceCarlicense's data object uses
             * drivingLicense, so anything keyed on field names treats them as different.
             */
            private String oldDrivingLicense;
            private String clientSignature;

            public String getIdCardBefore () {
                return idCardBefore;
            }

            public void setIdCardBefore (String idCardBefore) {
                this.idCardBefore = idCardBefore;
            }

            public String getOldDrivingLicense () {
                return oldDrivingLicense;
            }

            public void setOldDrivingLicense (String oldDrivingLicense) {
                this.oldDrivingLicense = oldDrivingLicense;
            }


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

            public String getFaceRecogn() {
                return faceRecogn;
            }

            public void setFaceRecogn(String faceRecogn) {
                this.faceRecogn = faceRecogn;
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
