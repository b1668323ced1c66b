/*
 * Wraps a single record in the same success, response and data nesting as the other response
 * models, with one DataBean of eight String fields. Getters return what setters stored, or null
 * when a setter was never called, so each level must be checked before the next is read.
 */
package com.ems.teamsun.tc.shandong.model;

public class PledgeOwnerSureModle {

    private ResponseBean response;
    /**
     * Text rather than boolean; callers compare its content as a string.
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

        /**
         * A single DataBean, not a list; null until setData is called.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * ownerPhone is kept as given, with no check of digits or length.
             */
            private String ownerPhone;
            private String clientSignature;
            private String car;
            private String faceRecogn;
            /**
             * The four front and back fields are independent, so nothing requires idCardBefore and
             * idCardBack, or residentBefore and residentBack, to be set together.
             */
            private String idCardBefore;
            private String idCardBack;
            private String residentBefore;
            private String residentBack;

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

            public String getCar() {
                return car;
            }

            public void setCar(String car) {
                this.car = car;
            }

            public String getOwnerPhone() {
                return ownerPhone;
            }

            public void setOwnerPhone(String ownerPhone) {
                this.ownerPhone = ownerPhone;
            }
        }
    }
}
