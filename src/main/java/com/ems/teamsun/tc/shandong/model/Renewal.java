/*
 * Holds one record in the success, response and data nesting shared by the other response models,
 * here with a DataBean of nine String fields starting with orderNo. No level creates the next, so
 * getResponse() and getData() return null until set and must be checked before a field is read.
 * Setters store their argument unchanged and getters return it; no field is parsed or validated.
 */
package com.ems.teamsun.tc.shandong.model;

public class Renewal {


    /**
     * Null until setResponse is called; there is no constructor that fills it.
     */
    private ResponseBean response;
    /**
     * Text rather than boolean, compared by content.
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
     * Static nested holder of a single DataBean, which is null until setData is called.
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
             * Stored as text, so leading zeros in a value such as "007" are kept, which an int
             * field would drop.
             */
            private String orderNo;
            /**
             * idCardGroup is independent of the image fields below; setting it does not require or
             * change them.
             */
            private String idCardGroup;
            private String idCardBefore;
            private String idCardBack;
            private String residentBefore;
            private String residentBack;
            private String clientSignature;
            private String faceRecogn;
            /**
             * oldLicensePlate is plain text with no format check; any value set comes back
             * unchanged.
             */
            private String oldLicensePlate;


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

            public String getOldLicensePlate() {
                return oldLicensePlate;
            }

            public void setOldLicensePlate(String oldLicensePlate) {
                this.oldLicensePlate = oldLicensePlate;
            }
        }
    }
}
