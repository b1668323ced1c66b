/*
 * Holds a create result in the shared three-level form of success string, response and data, where
 * the data object has nine string fields. Six of them also appear in Replace's data object. The
 * other three are carCertificate, carBill and compulsoryAcs, and there are no resident or driving
 * license fields. All values are null until set and pass through setters without checks.
 */
package com.ems.teamsun.tc.shandong.model;

/*
 * 临车驾驶证件
 */

public class TemplicenseCreateModle {

    private ResponseBean response;
    /**
     * A String rather than a boolean. An unset value reads as null, so a test that calls equals on
     * it directly throws NullPointerException.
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
     * Static nested, so it is created without an outer instance, and its data reference starts
     * null until setData runs.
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

            private String orderNo;
            private String idCardGroup;
            private String idCardBefore;
            private String idCardBack;
            private String faceRecogn;
            private String clientSignature;
            /**
             * This field and the two after it are the ones this data object has and the other data
             * classes here do not.
             */
            private String carCertificate;
            private String carBill;
            private String compulsoryAcs;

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

            public String getFaceRecogn() {
                return faceRecogn;
            }

            public void setFaceRecogn(String faceRecogn) {
                this.faceRecogn = faceRecogn;
            }

            public String getClientSignature() {
                return clientSignature;
            }

            public void setClientSignature(String clientSignature) {
                this.clientSignature = clientSignature;
            }

            public String getCarCertificate() {
                return carCertificate;
            }

            public void setCarCertificate(String carCertificate) {
                this.carCertificate = carCertificate;
            }

            public String getCarBill() {
                return carBill;
            }

            public void setCarBill(String carBill) {
                this.carBill = carBill;
            }

            /**
             * Like all setters here, setCompulsoryAcs stores the reference without copying it, and
             * since String is immutable the stored text cannot change afterwards.
             */
            public String getCompulsoryAcs() {
                return compulsoryAcs;
            }

            public void setCompulsoryAcs(String compulsoryAcs) {
                this.compulsoryAcs = compulsoryAcs;
            }
        }
    }
}
