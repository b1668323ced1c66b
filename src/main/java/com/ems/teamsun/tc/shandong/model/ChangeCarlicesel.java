/*
 * Models a nested result in the same shape as CarlinkerSearchModel: a top-level success string and
 * a ResponseBean wrapping a DataBean whose string fields include orderNo, idCardGroup and
 * drivingLicense. None of the three classes implements Serializable or Parcelable, so an instance
 * cannot be placed in an Intent extra or a Bundle directly. The getters and setters only store and
 * return values, and any field not set stays null.
 */
package com.ems.teamsun.tc.shandong.model;

public class ChangeCarlicesel {

    /**
     * Null until setResponse is called; callers reaching getData() through it must check it first.
     */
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

    /**
     * Static, so it can be created and filled without an instance of ChangeCarlicesel.
     */
    public static class ResponseBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * All ten fields are Strings, stored as given with no checks.
             */
            private String idCardGroup;
            private String orderNo;
            private String idCardBefore;
            private String idCardBack;
            private String residentBefore;
            private String residentBack;
            private String clientSignature;
            private String faceRecogn;
            /**
             * drivingLicense and oldDrivingLicense are kept as two separate values; nothing here
             * compares them.
             */
            private String drivingLicense;
            private String oldDrivingLicense;

            /**
             * The accessors list orderNo before idCardGroup, the reverse of the field order;
             * member order has no effect on behavior.
             */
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

            public String getOldDrivingLicense() {
                return oldDrivingLicense;
            }

            public void setOldDrivingLicense(String oldDrivingLicense) {
                this.oldDrivingLicense = oldDrivingLicense;
            }
        }
    }
}
