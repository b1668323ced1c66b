/*
 * Holds one order's result as a success string on top, a response wrapper, and a data object of
 * ten String fields reached through getResponse().getData(). Nothing here computes, checks or
 * converts a value: each setter stores the reference it is given, null included, and each getter
 * returns it unchanged. Its data fields are those of DriverDelayCreateModle without
 * drivingFaceRecogn. The nested classes of the two files are distinct types, so data from one must
 * be copied field by field into the other.
 */
package com.ems.teamsun.tc.shandong.model;

public class DriverAllModel {

    /**
     * Starts as null, and a caller that skips the check and calls getResponse().getData() gets a
     * NullPointerException.
     */
    private ResponseBean response;
    /**
     * A String, so success is told by comparing text rather than by a boolean test.
     */
    private String success;

    public ResponseBean getResponse ( ) {
        return response;
    }

    public void setResponse (ResponseBean response) {
        this.response = response;
    }

    public String getSuccess ( ) {
        return success;
    }

    public void setSuccess (String success) {
        this.success = success;
    }

    /**
     * Static nested, so it can be built without a DriverAllModel instance and set in later with
     * setResponse.
     */
    public static class ResponseBean {

        private DataBean data;

        public DataBean getData ( ) {
            return data;
        }

        public void setData (DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Declared with the other identity fields, while its getter and setter sit after the
             * passport and enlist ones; the order of accessors has no effect on behaviour.
             */
            private String orderNo;

            private String idCardGroup;
            private String idCardBefore;
            private String idCardBack;

            private String drivingLicense;  //驾驶证
            private String enlistProof;
            private String faceRecogn;
            private String clientSignature;
            private String passportInfoPhoto;
            private String passportSignPhoto;

            public String getDrivingLicense ( ) {
                return drivingLicense;
            }

            public void setDrivingLicense (String drivingLicense) {
                this.drivingLicense = drivingLicense;
            }


            public String getPassportInfoPhoto ( ) {
                return passportInfoPhoto;
            }

            public void setPassportInfoPhoto (String passportInfoPhoto) {
                this.passportInfoPhoto = passportInfoPhoto;
            }

            public String getPassportSignPhoto ( ) {
                return passportSignPhoto;
            }

            public void setPassportSignPhoto (String passportSignPhoto) {
                this.passportSignPhoto = passportSignPhoto;
            }

            public String getEnlistProof ( ) {
                return enlistProof;
            }

            public void setEnlistProof (String enlistProof) {
                this.enlistProof = enlistProof;
            }


            public String getOrderNo ( ) {
                return orderNo;
            }

            public void setOrderNo (String orderNo) {
                this.orderNo = orderNo;
            }


            public String getIdCardGroup ( ) {
                return idCardGroup;
            }

            public void setIdCardGroup (String idCardGroup) {
                this.idCardGroup = idCardGroup;
            }

            public String getIdCardBefore ( ) {
                return idCardBefore;
            }

            public void setIdCardBefore (String idCardBefore) {
                this.idCardBefore = idCardBefore;
            }

            public String getIdCardBack ( ) {
                return idCardBack;
            }

            public void setIdCardBack (String idCardBack) {
                this.idCardBack = idCardBack;
            }

            public String getFaceRecogn ( ) {
                return faceRecogn;
            }

            public void setFaceRecogn (String faceRecogn) {
                this.faceRecogn = faceRecogn;
            }

            public String getClientSignature ( ) {
                return clientSignature;
            }

            public void setClientSignature (String clientSignature) {
                this.clientSignature = clientSignature;
            }
        }
    }
}
