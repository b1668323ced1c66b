/*
 * Describes a search result that can be sent through Java serialization: the outer object, its
 * response and the response's data object all implement Serializable. The whole graph of success
 * string, response, data and its forty-four string fields can therefore be written to a stream.
 * Data is filled field by field through setters. Nothing is computed or checked, and each value
 * stays null until set.
 */
package com.ems.teamsun.tc.shandong.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or renaming members changes it, and stream data written before the change then fails to
 * deserialize with InvalidClassException.
 */
public class SixYearSearchModel implements Serializable {

    /**
     * The field's type must stay Serializable, since default serialization writes the referenced
     * object too and throws NotSerializableException when it reaches one that is not.
     */
    private ResponseBean response;
    /**
     * Text rather than boolean. String is serializable, so it needs no extra handling, and a null
     * round-trips as null.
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
     * Implements Serializable itself because the outer class's default serialization descends into
     * it. Without that, writing a model with a non-null response would fail.
     */
    public static class ResponseBean implements Serializable {

        /**
         * The same rule as the outer response field applies here: DataBean must also be
         * Serializable for this reference to be written.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * This is the last level of the graph. Because all its fields are String, the whole object
         * tree serializes with no custom writeObject or readObject.
         */
        public static class DataBean implements Serializable{

            /**
             * Every field below is a String holding whatever text was set, including those whose
             * names suggest times, dates, fees, codes or flags. Parsing or comparing them as
             * numbers or dates is left to the caller.
             */
            private String agentMobilePhone;
            private String agentName;
            /**
             * Time-like values such as this one, createDate, payTime, pickupTime and receiveDate
             * have no enforced format. Two of them can only be ordered reliably after the caller
             * parses them with a known pattern.
             */
            private String arrivalTime;
            /**
             * Status-like fields, including cancelStatus, isReceive and status, hold raw text.
             * Code that branches on them must compare with equals, since == compares references.
             * Calling equals on a field that was never set throws NullPointerException, so put the
             * literal first.
             */
            private String auditStatus;
            private String cancelStatus;
            private String clientSignature;
            private String createDate;
            private String drivingLicense;
            private String fixPhone;
            private String idCardBack;
            private String idCardBefore;
            /**
             * The idCard fields are stored exactly as received. The expiry start and end are
             * separate strings, with no check that start comes before end.
             */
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
            private String mailBox;
            /**
             * A fee in text form, which the caller converts before doing arithmetic, for example
             * new java.math.BigDecimal(getMailFee()). That throws NumberFormatException for
             * non-numeric text and NullPointerException when the field was never set.
             */
            private String mailFee;
            private String mailNo;
            private String mobilePhone;
            private String orderNo;
            private String payTime;
            private String pickupTime;
            private String receiveAddr;
            private String receiveDate;
            /**
             * District codes for both ends, this one and sendDistCode, are strings, so any leading
             * zeros in a code survive where reading them as integers would drop them.
             */
            private String receiveDistCode;
            private String receiveLinkMobile;
            private String receiveLinker;
            private String residentBack;
            private String residentBefore;
            /**
             * The send-side fields mirror the receive-side ones (address, district code, link
             * mobile, linker), and nothing ties a send value to its receive counterpart.
             */
            private String sendAddr;
            private String sendDistCode;
            private String sendLinkMobile;
            private String sendLinker;
            private String status;
            private String userName;

            /**
             * Unlike the rest of the class, the two agent accessors come as both getters first and
             * then both setters. Declaration order has no effect on how the object behaves or
             * serializes.
             */
            public String getAgentName() {
                return agentName;
            }

            public String getAgentMobilePhone() {
                return agentMobilePhone;
            }

            public void setAgentName (String agentName) {
                this.agentName = agentName;
            }

            public void setAgentMobilePhone (String agentMobilePhone) {
                this.agentMobilePhone = agentMobilePhone;
            }

            public String getArrivalTime() {
                return arrivalTime;
            }

            public void setArrivalTime(String arrivalTime) {
                this.arrivalTime = arrivalTime;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public String getCancelStatus() {
                return cancelStatus;
            }

            public void setCancelStatus(String cancelStatus) {
                this.cancelStatus = cancelStatus;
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

            public String getMailBox() {
                return mailBox;
            }

            public void setMailBox(String mailBox) {
                this.mailBox = mailBox;
            }

            public String getMailFee() {
                return mailFee;
            }

            public void setMailFee(String mailFee) {
                this.mailFee = mailFee;
            }

            public String getMailNo() {
                return mailNo;
            }

            public void setMailNo(String mailNo) {
                this.mailNo = mailNo;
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

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getPickupTime() {
                return pickupTime;
            }

            public void setPickupTime(String pickupTime) {
                this.pickupTime = pickupTime;
            }

            public String getReceiveAddr() {
                return receiveAddr;
            }

            public void setReceiveAddr(String receiveAddr) {
                this.receiveAddr = receiveAddr;
            }

            public String getReceiveDate() {
                return receiveDate;
            }

            public void setReceiveDate(String receiveDate) {
                this.receiveDate = receiveDate;
            }

            public String getReceiveDistCode() {
                return receiveDistCode;
            }

            public void setReceiveDistCode(String receiveDistCode) {
                this.receiveDistCode = receiveDistCode;
            }

            public String getReceiveLinkMobile() {
                return receiveLinkMobile;
            }

            public void setReceiveLinkMobile(String receiveLinkMobile) {
                this.receiveLinkMobile = receiveLinkMobile;
            }

            public String getReceiveLinker() {
                return receiveLinker;
            }

            public void setReceiveLinker(String receiveLinker) {
                this.receiveLinker = receiveLinker;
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

            public String getSendAddr() {
                return sendAddr;
            }

            public void setSendAddr(String sendAddr) {
                this.sendAddr = sendAddr;
            }

            public String getSendDistCode() {
                return sendDistCode;
            }

            public void setSendDistCode(String sendDistCode) {
                this.sendDistCode = sendDistCode;
            }

            public String getSendLinkMobile() {
                return sendLinkMobile;
            }

            public void setSendLinkMobile(String sendLinkMobile) {
                this.sendLinkMobile = sendLinkMobile;
            }

            public String getSendLinker() {
                return sendLinker;
            }

            public void setSendLinker(String sendLinker) {
                this.sendLinker = sendLinker;
            }

            /**
             * A general status string kept apart from auditStatus and cancelStatus; setting one
             * never changes the others.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Like every setter here, setUserName stores the reference as given, so reassigning
             * the caller's variable later does not reach this field. Because String is immutable,
             * the stored text cannot change underneath it either.
             */
            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
