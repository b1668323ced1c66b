/*
 * Models a nested result: a top-level success string, then a ResponseBean that holds a DataBean,
 * and the DataBean holding identity-card, contact, address, order, license and status values as
 * strings. Each level is a plain bean with matching getters and setters and no logic, so reading a
 * value means walking getResponse().getData() and checking each step for null. All three classes
 * implement Serializable, which lets a whole instance be stored or passed with Java serialization.
 * None declares serialVersionUID, so the runtime computes one from the class shape.
 */
package com.ems.teamsun.tc.shandong.model;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, adding, removing or renaming a field changes the computed
 * identifier, and instances serialized before the change then fail to deserialize with
 * InvalidClassException.
 */
public class CarlinkerSearchModel implements Serializable{

    /**
     * Stays null until setResponse is called, so getResponse().getData() throws
     * NullPointerException on an instance that was never filled.
     */
    private ResponseBean response;
    /**
     * Kept as a String rather than a boolean, so callers compare its text; this class gives no
     * meaning to any value.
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
     * Declared static, so it carries no hidden reference to an outer CarlinkerSearchModel; a
     * non-static inner class would pull that outer object into serialization and could not be
     * created on its own.
     */
    public static class ResponseBean implements Serializable{

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Must stay Serializable along with its enclosing classes, because serializing the outer
         * object walks through response and then data, and any non-serializable member in that
         * chain raises NotSerializableException.
         */
        public static class DataBean implements Serializable{

            /**
             * Every field, including auditStatus and the date fields, is a String with no parsing
             * or validation here.
             */
            private String auditStatus;
            private String fixPhone;
            private String carLicense;
            private String idCardNo;
            private String idCardExpiryStart;
            private String idCardBirthDate;
            private String faceRecogn;
            private String receiveAdrs;
            private String idCardExpiryEnd;
            private String receiveDistCode;
            /**
             * idCardBack, idCardBefore, faceRecogn and clientSignature hold text values; this
             * class keeps no Bitmap.
             */
            private String idCardBack;
            private String clientSignature;
            private String idCardSex;
            private String orderNo;
            private String mobilePhone;
            private String mailBox;
            private String idCardRegisterAdrs;
            private String idCardBefore;
            private String idCardName;

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public String getFixPhone() {
                return fixPhone;
            }

            public void setFixPhone(String fixPhone) {
                this.fixPhone = fixPhone;
            }

            public String getCarLicense() {
                return carLicense;
            }

            public void setCarLicense(String carLicense) {
                this.carLicense = carLicense;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public void setIdCardNo(String idCardNo) {
                this.idCardNo = idCardNo;
            }

            public String getIdCardExpiryStart() {
                return idCardExpiryStart;
            }

            public void setIdCardExpiryStart(String idCardExpiryStart) {
                this.idCardExpiryStart = idCardExpiryStart;
            }

            public String getIdCardBirthDate() {
                return idCardBirthDate;
            }

            public void setIdCardBirthDate(String idCardBirthDate) {
                this.idCardBirthDate = idCardBirthDate;
            }

            public String getFaceRecogn() {
                return faceRecogn;
            }

            public void setFaceRecogn(String faceRecogn) {
                this.faceRecogn = faceRecogn;
            }

            public String getReceiveAdrs() {
                return receiveAdrs;
            }

            public void setReceiveAdrs(String receiveAdrs) {
                this.receiveAdrs = receiveAdrs;
            }

            public String getIdCardExpiryEnd() {
                return idCardExpiryEnd;
            }

            public void setIdCardExpiryEnd(String idCardExpiryEnd) {
                this.idCardExpiryEnd = idCardExpiryEnd;
            }

            public String getReceiveDistCode() {
                return receiveDistCode;
            }

            public void setReceiveDistCode(String receiveDistCode) {
                this.receiveDistCode = receiveDistCode;
            }

            public String getIdCardBack() {
                return idCardBack;
            }

            public void setIdCardBack(String idCardBack) {
                this.idCardBack = idCardBack;
            }

            public String getClientSignature() {
                return clientSignature;
            }

            public void setClientSignature(String clientSignature) {
                this.clientSignature = clientSignature;
            }

            public String getIdCardSex() {
                return idCardSex;
            }

            public void setIdCardSex(String idCardSex) {
                this.idCardSex = idCardSex;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getMailBox() {
                return mailBox;
            }

            public void setMailBox(String mailBox) {
                this.mailBox = mailBox;
            }

            public String getIdCardRegisterAdrs() {
                return idCardRegisterAdrs;
            }

            public void setIdCardRegisterAdrs(String idCardRegisterAdrs) {
                this.idCardRegisterAdrs = idCardRegisterAdrs;
            }

            public String getIdCardBefore() {
                return idCardBefore;
            }

            public void setIdCardBefore(String idCardBefore) {
                this.idCardBefore = idCardBefore;
            }

            public String getIdCardName() {
                return idCardName;
            }

            public void setIdCardName(String idCardName) {
                this.idCardName = idCardName;
            }
        }
    }
}
