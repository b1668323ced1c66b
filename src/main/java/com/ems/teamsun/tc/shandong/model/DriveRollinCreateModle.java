/*
 * Holds a three-level result for one order: a top-level success string, a response wrapper, and a
 * data object whose fields are all Strings. A caller reads it by walking getResponse().getData()
 * and then one getter per field. No method here does any work beyond storing and returning a
 * value, so every field stays null until its setter runs. DriverExpirationCreate and
 * DriverOverageCreate use the same nine data field names, yet each file's nested types are
 * separate classes and cannot be assigned to one another.
 */
package com.ems.teamsun.tc.shandong.model;

public class DriveRollinCreateModle {

    /**
     * Null until setResponse is called, so callers must check it before calling getData.
     */
    private ResponseBean response;
    /**
     * Kept as a String rather than a boolean, so any test of it has to compare text, and null is a
     * separate case from any text.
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
     * Static, so it can be created without an outer DriveRollinCreateModle instance and attached
     * later with setResponse.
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
         * Every getter below returns the stored reference as is, and every setter overwrites it,
         * including with null.
         */
        public static class DataBean {

            /**
             * Order number as plain text; no format or non-empty rule is kept here.
             */
            private String orderNo;

            private String idCardGroup;
            private String idCardBefore;
            private String idCardBack;
            private String oldDrivingLicense;  //原驾驶证

            private String drivingFaceRecogn;
            private String faceRecogn;
            private String drivingBodyCertificate;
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

            public String getDrivingBodyCertificate ( ) {
                return drivingBodyCertificate;
            }

            public void setDrivingBodyCertificate (String drivingBodyCertificate) {
                this.drivingBodyCertificate = drivingBodyCertificate;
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
