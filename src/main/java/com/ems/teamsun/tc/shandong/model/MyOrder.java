/*
 * Holds a nested result as plain mutable beans: the outer object carries a success string and a
 * ResponseBean, which wraps a list of DataBean records, each a flat set of string fields about one
 * order. Every member is a field with a getter and, for most, a setter that stores the value as
 * given, with no checks, defaults or conversions. Nothing is filled by default, so a fresh
 * instance has null at every level. Readers walk from getResponse to getData to each record and
 * check for null at each step.
 */
package com.ems.teamsun.tc.shandong.model;

import java.util.List;

public class MyOrder {

    /**
     * Null until setResponse is called; getResponse returns the stored reference, not a copy, so a
     * caller that changes the returned bean changes this one.
     */
    private ResponseBean response;
    /**
     * Kept as a String rather than a boolean, so a caller that tests it must compare text and also
     * handle null when it was never set.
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
     * Static nested class, so it can be created without an enclosing MyOrder instance and attached
     * to one later through setResponse.
     */
    public static class ResponseBean {
        /**
         * The list reference passed to setData is kept as is, so later changes to that list show
         * through getData; it may be null or empty, and callers iterating it should allow for
         * both.
         */
        private List<DataBean> data;

        /**
         * Returns the stored list itself, so adding or removing elements through the returned
         * value changes this bean's contents.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One record per element of the data list; also static, so instances stand alone and can
         * be built and passed around without a ResponseBean.
         */
        public static class DataBean {

            /**
             * All fields below are Strings, including the date fields and flags such as isReceive,
             * so this bean does no parsing or validation; any conversion is up to the reader.
             */
            private String auditStatus;
            private String clientSignature;
            /**
             * Like the other dates here, createDate is stored as whatever text was set, so
             * ordering two records by it is a string comparison unless a caller parses it first.
             */
            private String createDate;
            private String drivingLicense;
            private String fixPhone;
            private String idCardBack;
            private String idCardBefore;
            private String idCardBirthDate;
            private String idCardExpiryEnd;
            private String idCardExpiryStart;
            private String idCardGroup;
            private String idCardName;
            private String idCardNo;
            private String idCardRegisterAdrs;
            private String idCardSex;
            private String identityPhoto;
            private String insuranceAcs;
            private String isReceive;
            private String licensePlateNo;
            private String licensePlateType;
            private String mobilePhone;
            private String orderNo;
            private String receiveDate;
            private String residentBack;
            private String residentBefore;
            /**
             * status and auditStatus are separate fields with separate setters; setting one never
             * changes the other.
             */
            private String status;
            private String userName;
            private String orderTypeName;
            private String cancelStatus;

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

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getDrivingLicense() {
                return drivingLicense;
            }

            public void setDrivingLicense(String drivingLicense) {
                this.drivingLicense = drivingLicense;
            }

            public String getFixPhone() {
                return fixPhone;
            }

            public void setFixPhone(String fixPhone) {
                this.fixPhone = fixPhone;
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

            public String getIdCardGroup() {
                return idCardGroup;
            }

            public void setIdCardGroup(String idCardGroup) {
                this.idCardGroup = idCardGroup;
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

            public String getIdentityPhoto() {
                return identityPhoto;
            }

            public void setIdentityPhoto(String identityPhoto) {
                this.identityPhoto = identityPhoto;
            }

            public String getInsuranceAcs() {
                return insuranceAcs;
            }

            public void setInsuranceAcs(String insuranceAcs) {
                this.insuranceAcs = insuranceAcs;
            }

            public String getIsReceive() {
                return isReceive;
            }

            public void setIsReceive(String isReceive) {
                this.isReceive = isReceive;
            }

            public String getLicensePlateNo() {
                return licensePlateNo;
            }

            public void setLicensePlateNo(String licensePlateNo) {
                this.licensePlateNo = licensePlateNo;
            }

            public String getLicensePlateType() {
                return licensePlateType;
            }

            public void setLicensePlateType(String licensePlateType) {
                this.licensePlateType = licensePlateType;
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

            public String getReceiveDate() {
                return receiveDate;
            }

            public void setReceiveDate(String receiveDate) {
                this.receiveDate = receiveDate;
            }

            public String getResidentBack() {
                return residentBack;
            }

            public void setResidentBack(String residentBack) {
                this.residentBack = residentBack;
            }

            public String getResidentBefore() {
                return residentBefore;
            }

            public void setResidentBefore(String residentBefore) {
                this.residentBefore = residentBefore;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Unlike the fields above, orderTypeName and cancelStatus have getters but no setters,
             * so no method here assigns them, and an instance filled only through these setters
             * returns null from both.
             */
            public String getOrderTypeName() {
                return orderTypeName;
            }

            public String getCancelStatus() {
                return cancelStatus;
            }
        }
    }
}
