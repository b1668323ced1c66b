/*
 * Holds one order's result as a success string, a response wrapper, and a data object of eleven
 * String fields, reached with getResponse().getData(). Each setter keeps the reference it is given
 * and each getter returns it, so an unset field reads as null and no format or presence rule is
 * applied. Its data holds every field of Inspenction plus residentBefore, residentBack and
 * identityPhoto. The nested types are still their own classes, so values move between the two only
 * by copying field by field.
 */
package com.ems.teamsun.tc.shandong.model;

/**
 * 机动车驾驶证 新建
 */
public class MesData {

    /**
     * Null until setResponse is called, so a chained getResponse().getData() needs a null check at
     * each step.
     */
    private ResponseBean response;
    /**
     * Kept as a String, so success has to be decided by comparing text, with null as a separate
     * case.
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
     * Static nested, so it can be built on its own and attached with setResponse.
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
         * Static nested; until setData runs, getData returns null and no field can be read.
         */
        public static class DataBean {

            /**
             * Plain text; nothing here checks its format or that it is non-empty.
             */
            private String orderNo;

            private String idCardGroup;   //身份证正反
            private String idCardBefore;      //身份证正面
            private String idCardBack;    //身份证反面
            private String clientSignature;   //客户签字

            private String faceRecogn;    //人脸识别
            private String drivingLicense;    //驾驶证
            private String residentBefore;    //常住地证明（首页）
            private String residentBack;  //常住地证明（休止页）
            private String identityPhoto;     // 证件照

            private String insuranceAcs;   //承诺书

            /**
             * Accessor order differs from field order, which has no effect on behaviour.
             */
            public String getIdentityPhoto ( ) {
                return identityPhoto;
            }

            public void setIdentityPhoto (String identityPhoto) {
                this.identityPhoto = identityPhoto;
            }

            public String getOrderNo ( ) {
                return orderNo;
            }

            public void setOrderNo (String orderNo) {
                this.orderNo = orderNo;
            }

            public String getInsuranceAcs ( ) {
                return insuranceAcs;
            }

            public void setInsuranceAcs (String insuranceAcs) {
                this.insuranceAcs = insuranceAcs;
            }

            public String getFaceRecogn ( ) {
                return faceRecogn;
            }

            public void setFaceRecogn (String faceRecogn) {
                this.faceRecogn = faceRecogn;
            }

            public String getIdCardBefore ( ) {
                return idCardBefore;
            }

            public void setIdCardBefore (String idCardBefore) {
                this.idCardBefore = idCardBefore;
            }

            public String getResidentBefore ( ) {
                return residentBefore;
            }

            public void setResidentBefore (String residentBefore) {
                this.residentBefore = residentBefore;
            }

            public String getResidentBack ( ) {
                return residentBack;
            }

            public void setResidentBack (String residentBack) {
                this.residentBack = residentBack;
            }

            public String getIdCardGroup ( ) {
                return idCardGroup;
            }

            public void setIdCardGroup (String idCardGroup) {
                this.idCardGroup = idCardGroup;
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

            public String getDrivingLicense ( ) {
                return drivingLicense;
            }

            public void setDrivingLicense (String drivingLicense) {
                this.drivingLicense = drivingLicense;
            }
        }
    }
}
