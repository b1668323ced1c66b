/*
 * Holds one order's result as a success string, a response wrapper, and a data object of nine
 * String fields, reached with getResponse().getData(). Setters store exactly what they receive and
 * getters return it, so every value is null until set and none is validated. Its data fields have
 * the same names as those in DriveRollinCreateModle and DriverOverageCreate, but each file
 * declares its own nested classes, so objects from one cannot stand in for another.
 */
package com.ems.teamsun.tc.shandong.model;

/**
 * 驾驶证置换 新建订单
 */
public class DriverExpirationCreate {

    /**
     * Null by default, so check it before calling getData on it.
     */
    private ResponseBean response;
    /**
     * Kept as text, so read it by comparing strings rather than treating it as a flag.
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
     * Static nested, so an instance can exist without any DriverExpirationCreate.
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
         * Also static nested; it is only reachable from the outer object after setData is called
         * on the wrapper.
         */
        public static class DataBean {

            private String orderNo;

            private String idCardGroup;
            private String idCardBefore;
            private String idCardBack;
            private String oldDrivingLicense;  //原驾驶证

            private String drivingFaceRecogn;
            private String faceRecogn;
            /**
             * Present here and in two other models but not in DriverDamageCreate, whose data
             * otherwise has the same fields.
             */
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
