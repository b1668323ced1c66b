/*
 * Models a result whose DataBean sits directly under the top-level object next to a success
 * string, with no ResponseBean layer between them as CarlinkerSearchModel has. The DataBean holds
 * identity-card, contact, address, order, status and driveLicense values as strings, with plain
 * getters and setters and no logic. Both classes implement Serializable without a declared
 * serialVersionUID, so the identifier is computed from the class shape and changes whenever a
 * field is added, removed or renamed.
 */
package com.ems.teamsun.tc.shandong.model;

import java.io.Serializable;

public class DriveLinkerSearchModel implements Serializable{

    /**
     * Reading any value takes one step, getData(), which returns null until setData has been
     * called.
     */
    private DataBean data;
    /**
     * Text value; no meaning is assigned to it here.
     */
    private String success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Static and Serializable, so serializing the outer object also writes this bean; a
     * non-serializable field added here would make that fail with NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * Field values are stored as given; dates such as idCardExpiryEnd stay in whatever text
         * format they were set with.
         */
        private String auditStatus;
        private String fixPhone;
        private String faceRecogn;
        private String receiveAdrs;
        private String idCardBack;
        private String orderNo;
        private String mobilePhone;
        private String clientSignature;
        private String idCardRegisterAdrs;
        private String idCardBefore;
        private String idCardExpiryEnd;
        private String idCardBirthDate;
        private String idCardName;
        private String idCardNo;
        private String idCardExpiryStart;
        private String idCardSex;
        private String receiveDistCode;
        /**
         * This bean has driveLicense where CarlinkerSearchModel's DataBean has carLicense; the
         * other eighteen field names match in both.
         */
        private String mailBox;

        /**
         * The driveLicense accessors appear before the field declaration; Java resolves a field
         * regardless of where it stands in the class body.
         */
        public String getDriveLicense() {
            return driveLicense;
        }

        public void setDriveLicense(String driveLicense) {
            this.driveLicense = driveLicense;
        }

        /**
         * Adding this field counted toward the computed serialVersionUID, so any change to it
         * breaks reading older serialized instances.
         */
        private String driveLicense;

        public String getFixPhone() {
            return fixPhone;
        }

        public void setFixPhone(String fixPhone) {
            this.fixPhone = fixPhone;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getIdCardName() {
            return idCardName;
        }

        public void setIdCardName(String idCardName) {
            this.idCardName = idCardName;
        }

        public String getIdCardSex() {
            return idCardSex;
        }

        public void setIdCardSex(String idCardSex) {
            this.idCardSex = idCardSex;
        }

        public String getIdCardBirthDate() {
            return idCardBirthDate;
        }

        public void setIdCardBirthDate(String idCardBirthDate) {
            this.idCardBirthDate = idCardBirthDate;
        }

        public String getIdCardRegisterAdrs() {
            return idCardRegisterAdrs;
        }

        public void setIdCardRegisterAdrs(String idCardRegisterAdrs) {
            this.idCardRegisterAdrs = idCardRegisterAdrs;
        }

        public String getIdCardExpiryStart() {
            return idCardExpiryStart;
        }

        public void setIdCardExpiryStart(String idCardExpiryStart) {
            this.idCardExpiryStart = idCardExpiryStart;
        }

        public String getIdCardExpiryEnd() {
            return idCardExpiryEnd;
        }

        public void setIdCardExpiryEnd(String idCardExpiryEnd) {
            this.idCardExpiryEnd = idCardExpiryEnd;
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

        public String getReceiveDistCode() {
            return receiveDistCode;
        }

        public void setReceiveDistCode(String receiveDistCode) {
            this.receiveDistCode = receiveDistCode;
        }

        public String getReceiveAdrs() {
            return receiveAdrs;
        }

        public void setReceiveAdrs(String receiveAdrs) {
            this.receiveAdrs = receiveAdrs;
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

        /**
         * The auditStatus accessors come last though the field is declared first; order in the
         * class body has no effect.
         */
        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }
    }
}
