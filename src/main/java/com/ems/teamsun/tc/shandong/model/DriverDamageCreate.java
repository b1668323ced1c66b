/*
 * Holds the result for one order as a success string, a response wrapper, and a data object of
 * eight String fields, read through getResponse().getData(). Each setter only stores the reference
 * given and each getter only returns it, so all values start as null and nothing is checked. The
 * data fields match those in DriveRollinCreateModle minus drivingBodyCertificate, though the
 * nested classes here are their own types.
 */
package com.ems.teamsun.tc.shandong.model;

/**
 * 驾驶证损坏，换证新建
 */
public class DriverDamageCreate {

    /**
     * Null until setResponse runs, so check it before reaching into the data.
     */
    private ResponseBean response;
    /**
     * Text, not a boolean, so compare it as a string and allow for null.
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
     * Static nested, so it needs no enclosing DriverDamageCreate to be created.
     */
    public static class ResponseBean {

        private DataBean data;

        public DataBean getData ( ) {
            return data;
        }

        public void setData (DataBean data) {
            this.data = data;
        }

        /**
         * Also static nested; a caller that fills it must attach it with setData, or getData keeps
         * returning null.
         */
        public static class DataBean {

            private String orderNo;

            private String idCardGroup;
            private String idCardBefore;
            private String idCardBack;
            private String oldDrivingLicense;  //原驾驶证

            /**
             * Kept apart from faceRecogn: the two are separate values, and setting one leaves the
             * other untouched.
             */
            private String drivingFaceRecogn;
            private String faceRecogn;
            private String clientSignature;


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

            public String getOldDrivingLicense ( ) {
                return oldDrivingLicense;
            }

            public void setOldDrivingLicense (String oldDrivingLicense) {
                this.oldDrivingLicense = oldDrivingLicense;
            }

            public String getDrivingFaceRecogn ( ) {
                return drivingFaceRecogn;
            }

            public void setDrivingFaceRecogn (String drivingFaceRecogn) {
                this.drivingFaceRecogn = drivingFaceRecogn;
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
