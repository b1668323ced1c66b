/*
 * Holds a response that wraps a list of records about ID-card holders and their orders. These
 * cover card number, name, sex, birth date, registered address, validity period, card photo and
 * signature fields, order number, contact phone and email, pickup address with district code, a
 * face recognition id and an audit status. The outer object pairs a success string with the
 * response, and ResponseBean keeps the list. Every field is a String with a plain getter and
 * setter, so nothing is parsed, checked or defaulted, and unset fields stay null.
 */
package com.ems.teamsun.tc.shandong.model;

import java.util.List;

public class CarLinkerListModel {

    /**
     * Null until setResponse is called, so check it before reaching for the list.
     */
    private ResponseBean response;
    /**
     * The success flag stays a string, so interpreting it is left to whoever reads it.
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
         * Stored and returned without copying, so edits through the returned list change this
         * object. It may be null or empty.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One holder-and-order record. All fields are Strings, including dates, sex and status.
         */
        public static class DataBean {
            /**
             * idCardNo 身份证
             * faceRecogn 人脸识别id
             * idCardBefore 居民身份证照片前
             * idCardBack 居民身份证照片后
             * idCardExpiryStart 身份证有效期开始时间
             * idCardExpiryEnd 身份证有效期结束时间
             * clientSignature 居民身份证被审人签字
             * orderNo 申请单号
             * idCardName 持证人姓名
             * idCardSex 性别 1:男，2:女
             * idCardBirthDate 民证出生日期
             * idCardRegisterAdrs 身份证户籍
             * mobilePhone 手机号
             * mailBox 电子邮箱
             * receiveAdrs 领取证件地址
             * receiveDistCode 领取证件地址所在行政区
             */
            private String idCardNo;// 身份证
            private String orderNo; // 订单号
            private String mobilePhone; // 手机号
            private String faceRecogn; // 人脸识别
            private String receiveAdrs; // 领取证件地址
            /**
             * The photo fields are plain strings. Their encoding is not defined in this class.
             */
            private String idCardBefore;
            private String idCardBack;
            /**
             * Validity start and end are separate strings, so nothing here keeps the end after the
             * start.
             */
            private String idCardExpiryStart;
            private String idCardExpiryEnd;
            /**
             * The audit status code, kept as raw text. No set of allowed values is defined in this
             * class.
             */
            private String auditStatus;
            private String idCardBirthDate;
            private String idCardRegisterAdrs;
            private String receiveDistCode;
            /**
             * Stored as a string, so the sex codes listed in the block comment above are kept as
             * text, not numbers.
             */
            private String idCardSex;
            private String clientSignature;
            private String idCardName;
            private String mailBox;


            /**
             * The accessors are grouped in an order unrelated to the fields. Each getter returns
             * the field as stored, and each setter overwrites it, null included.
             */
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

            public String getIdCardSex() {
                return idCardSex;
            }

            public void setIdCardSex(String idCardSex) {
                this.idCardSex = idCardSex;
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

            /**
             * Returns the audit code exactly as set, with no mapping to a label.
             */
            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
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

            /**
             * Returns the front photo field unchanged; its back counterpart is read through
             * getIdCardBack.
             */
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
