/*
 * Holds one order's result as a success string, a response wrapper, and a data object of eight
 * String fields, reached with getResponse().getData(). Setters store and getters return references
 * unchanged, so unset fields read as null and nothing is validated. MesData declares the same
 * eight data fields plus residentBefore, residentBack and identityPhoto, though its nested classes
 * are separate types.
 */
package com.ems.teamsun.tc.shandong.model;

/**
 * 机动车检验过期 新建订单
 */
public class Inspenction {

    /**
     * Null until set, so guard it before calling getData.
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
     * Static nested, so it can be created without an Inspenction and attached later with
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

        /**
         * Static nested; an instance must be attached through setData before getData returns
         * anything but null.
         */
        public static class DataBean {

            private String orderNo;

            private String idCardGroup;
            private String idCardBefore;
            private String idCardBack;
            private String clientSignature;
            private String faceRecogn;
            private String drivingLicense;
            /**
             * No logic ties this to drivingLicense or any other field, so each can be set alone.
             */
            private String insuranceAcs;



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

            public String getClientSignature ( ) {
                return clientSignature;
            }

            public void setClientSignature (String clientSignature) {
                this.clientSignature = clientSignature;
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

            public String getInsuranceAcs ( ) {
                return insuranceAcs;
            }

            public void setInsuranceAcs (String insuranceAcs) {
                this.insuranceAcs = insuranceAcs;
            }
        }
    }
}
