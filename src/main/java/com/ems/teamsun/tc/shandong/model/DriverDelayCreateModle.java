/*
 * Holds one order's result as a top-level success string, a response wrapper, and a data object of
 * eleven String fields, reached with getResponse().getData(). The data has the ten fields of
 * DriverAllModel plus drivingFaceRecogn; it and MesData have the most data fields of the models
 * here. Every setter stores its argument as given and every getter returns it, so null is the only
 * default and nothing is checked. No field is linked to another, and the nested types are this
 * file's own classes.
 */
package com.ems.teamsun.tc.shandong.model;

/**
 * 驾驶证延期 新建model
 */
public class DriverDelayCreateModle {

    /**
     * Null until set, so code that chains getResponse().getData() must check each step.
     */
    private ResponseBean response;
    /**
     * A String, so success must be tested by comparing text, and null is a separate case.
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
     * Static nested, so it can be created and filled on its own before setResponse attaches it.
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
         * Field declaration order differs from DriverAllModel, but that has no effect on any
         * getter or setter.
         */
        public static class DataBean {

            /**
             * Stored as text with no format rule, so an empty or null order number is accepted.
             */
            private String orderNo;

            private String idCardGroup;
            private String idCardBefore;
            private String idCardBack;
            private String faceRecogn;
            private String drivingLicense;  //驾驶证
            private String passportInfoPhoto;
            private String passportSignPhoto;
            private String enlistProof;
            private String clientSignature;
            /**
             * Distinct from faceRecogn; each is set and read only through its own accessor pair.
             */
            private String drivingFaceRecogn;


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


            public String getClientSignature ( ) {
                return clientSignature;
            }

            public void setClientSignature (String clientSignature) {
                this.clientSignature = clientSignature;
            }

            public String getDrivingFaceRecogn ( ) {
                return drivingFaceRecogn;
            }

            public void setDrivingFaceRecogn (String drivingFaceRecogn) {
                this.drivingFaceRecogn = drivingFaceRecogn;
            }
        }
    }
}
