/*
 * Holds the result of a search as a three-level object graph. The outer object carries a success
 * string and a ResponseBean, the ResponseBean carries one DataBean, and the DataBean carries
 * person, contact, order and status fields as plain strings. Nothing is parsed, checked or
 * converted: every accessor stores or returns the reference as given, so any field stays null
 * until set. Callers reach a value by walking getResponse(), then getData(), then a field getter,
 * and each step can yield null.
 */
package com.ems.teamsun.tc.shandong.model;

import java.io.Serializable;

/**
 * Serializing a populated instance works only because both nested types below also implement
 * Serializable. Default Java serialization writes response and its data, and it throws
 * NotSerializableException if a non-null nested object's class lacks the interface.
 */
public class VisaviewSearchModle implements Serializable {

    private ResponseBean response;
    /**
     * Kept as a String rather than a boolean, so the value is held exactly as supplied and callers
     * must compare text instead of testing truth.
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
     * Static nested, so it can be created without an outer instance; its only content is the
     * single data object reached through response.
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
         * Every field is a String, so dates, codes, phone numbers and status values are neither
         * typed nor validated here, and an empty string and null remain distinct values.
         */
        public static class DataBean  implements Serializable{

            private String idCardName;
            private String idCardSex;
            /**
             * The birth date and the two expiry values are kept as received, with no format
             * imposed, so ordering or comparing them as dates needs parsing by the caller.
             */
            private String idCardBirthDate;
            private String idCardRegisterAdrs;
            private String idCardNo;
            private String idCardExpiryStart;
            private String idCardExpiryEnd;
            private String carLicense;
            private String receiveAdrs;
            private String receiveDistCode;
            private String fixPhone;
            private String mobilePhone;
            private String mailBox;
            private String orderNo;
            /**
             * idCardBefore, idCardBack, faceRecogn and clientSignature share their names and
             * String type with the fields of MortgageBundleResponse, so values copy across one to
             * one through matching getters and setters.
             */
            private String idCardBefore;
            private String faceRecogn;
            private String clientSignature;
            private String auditStatus;
            private String idCardBack;

            /**
             * After the first few, the accessors follow alphabetical order rather than field
             * order. Adding a field means declaring it above and adding a getter and setter pair;
             * nothing else in the class lists the fields.
             */
            public String getCarLicense() {
                return carLicense;
            }

            public void setCarLicense(String carLicense) {
                this.carLicense = carLicense;
            }

            public String getReceiveAdrs() {
                return receiveAdrs;
            }

            public void setReceiveAdrs(String receiveAdrs) {
                this.receiveAdrs = receiveAdrs;
            }

            public String getReceiveDistCode() {
                return receiveDistCode;
            }

            public void setReceiveDistCode(String receiveDistCode) {
                this.receiveDistCode = receiveDistCode;
            }

            public String getFixPhone() {
                return fixPhone;
            }

            public void setFixPhone(String fixPhone) {
                this.fixPhone = fixPhone;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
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

            public String getIdCardBack() {
                return idCardBack;
            }

            public void setIdCardBack(String idCardBack) {
                this.idCardBack = idCardBack;
            }

            public String getIdCardBefore() {
                return idCardBefore;
            }

            public void setIdCardBefore(String idCardBefore) {
                this.idCardBefore = idCardBefore;
            }

            public String getIdCardBirthDate() {
                return idCardBirthDate;
            }

            public void setIdCardBirthDate(String idCardBirthDate) {
                this.idCardBirthDate = idCardBirthDate;
            }

            public String getIdCardExpiryEnd() {
                return idCardExpiryEnd;
            }

            public void setIdCardExpiryEnd(String idCardExpiryEnd) {
                this.idCardExpiryEnd = idCardExpiryEnd;
            }

            public String getIdCardExpiryStart() {
                return idCardExpiryStart;
            }

            public void setIdCardExpiryStart(String idCardExpiryStart) {
                this.idCardExpiryStart = idCardExpiryStart;
            }

            public String getIdCardName() {
                return idCardName;
            }

            public void setIdCardName(String idCardName) {
                this.idCardName = idCardName;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public void setIdCardNo(String idCardNo) {
                this.idCardNo = idCardNo;
            }

            public String getIdCardRegisterAdrs() {
                return idCardRegisterAdrs;
            }

            public void setIdCardRegisterAdrs(String idCardRegisterAdrs) {
                this.idCardRegisterAdrs = idCardRegisterAdrs;
            }

            public String getIdCardSex() {
                return idCardSex;
            }

            public void setIdCardSex(String idCardSex) {
                this.idCardSex = idCardSex;
            }

            public String getMailBox() {
                return mailBox;
            }

            public void setMailBox(String mailBox) {
                this.mailBox = mailBox;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }
        }
    }
}
