/*
 * Holds a response that wraps a list of business records. Each record covers company details, a
 * vehicle plate, the person in charge, audit results, payment flags, payment and confirmation
 * dates with staff numbers, and pickup status. The outer object keeps a success string beside the
 * response, and ResponseBean keeps the list. All fields are strings with plain getters and
 * setters, so nothing is parsed, checked or defaulted, and any field never set stays null. Most
 * coded fields are paired with a Des field holding their description, and each half of a pair is
 * set independently.
 */
package com.ems.teamsun.tc.shandong.model;

import java.util.List;

public class BusinessAllModel {

    /**
     * Null until setResponse is called, so readers must check it before calling getData.
     */
    private ResponseBean response;
    /**
     * The success flag is kept as a string, not a boolean, so comparing it is left to the caller.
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
     * A static nested class, so it can be created without an instance of the outer model.
     */
    public static class ResponseBean {
        /**
         * The list is stored and returned as given, with no copy, so changes made through getData
         * show up here. It may be null or empty when there are no records.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One business record. Dates, flags and codes are all Strings, so dates keep whatever text
         * format they arrived in, and any ordering or comparison of them is textual.
         */
        public static class DataBean {
            private String applyDate; // 申请日期
            private String company; // 公司
            /**
             * Sits beside company and companyName, with nothing here keeping the three in step.
             */
            private String companyCode;
            private String companyDeliveryType; // 企业送检类型
            private String companyDeliveryTypeDes; // 企业送检类型说明
            private String companyName; // 公司名称
            private String companyNature; // 公司性质
            private String companyNatureDes; // 公司性质说明
            private String companyRecodeNo; // 公司备案号
            /**
             * Each audit result has a matching Des field. Nothing keeps the code and its
             * description consistent, so both must be set together.
             */
            private String dyAuditResult; // 点验审核
            private String dyAuditResultDes; // 点验标记
            /**
             * Payment flags are strings, not booleans. The values they may take are not defined in
             * this class.
             */
            private String isPay; // 省内支付标记
            private String isPayDes; // 省内支付标记说明
            private String isRemovePay; // 异地支付标记
            private String isRemovePayDes;// 异地支付标记说明
            private String jcAuditResult; // 车管审核结果
            private String jcAuditResultDes;// 车管审核结果说明
            private String licensePlateNo; // 车牌号
            private String licensePlateType;// 车牌类型
            private String licensePlateTypeDes; // 车牌类型说明
            private String owner; // 负责人
            private String ownerCardNo; // 身份证号
            private String ownerName;// 负责人姓名
            /**
             * The owner's phone, kept with the owner fields; no format is enforced.
             */
            private String ownerPhone;
            private String status; // 业务状态
            private String statusDes; // 业务状态说明
            /**
             * Each in-province field has a cross-region counterpart prefixed with remove: payDate
             * and removePayDate, sureDate and removeSureDate, payNo and removePayNo, and the flags
             * isPay and isRemovePay. The two sides are independent fields, so filling one never
             * fills the other.
             */
            private String payDate; // 省内车管支付日期
            private String removePayDate; // 异地车管支付日期
            private String sureDate; // 省内车管确认日期
            private String removeSureDate; // 异地车管确认日期
            private String removeApplyDate; // 异地车管申请日期
            private String payNo; // 省内车管工号
            private String removePayNo; // 异地车管工号
            /**
             * A bare string, with no vehicle structure defined for it here.
             */
            private String car;
            /**
             * Pickup status code. Its text form is stored separately in clctStatusDes, so updating
             * one leaves the other stale until it is also set.
             */
            private String clctStatus; // 揽收状态
            private String clctStatusDes; // 揽收状态说明

            /**
             * The accessors do not follow the field order above. Each getter returns its field
             * exactly as stored, and each setter overwrites it, null included.
             */
            public String getCompanyRecodeNo() {
                return companyRecodeNo;
            }

            public void setCompanyRecodeNo(String companyRecodeNo) {
                this.companyRecodeNo = companyRecodeNo;
            }

            public String getCompanyCode() {
                return companyCode;
            }

            public void setCompanyCode(String companyCode) {
                this.companyCode = companyCode;
            }

            public String getPayDate() {
                return payDate;
            }

            public void setPayDate(String payDate) {
                this.payDate = payDate;
            }

            public String getRemovePayDate() {
                return removePayDate;
            }

            public void setRemovePayDate(String removePayDate) {
                this.removePayDate = removePayDate;
            }

            public String getSureDate() {
                return sureDate;
            }

            public void setSureDate(String sureDate) {
                this.sureDate = sureDate;
            }

            public String getRemoveSureDate() {
                return removeSureDate;
            }

            public void setRemoveSureDate(String removeSureDate) {
                this.removeSureDate = removeSureDate;
            }

            public String getRemoveApplyDate() {
                return removeApplyDate;
            }

            public void setRemoveApplyDate(String removeApplyDate) {
                this.removeApplyDate = removeApplyDate;
            }

            public String getClctStatus() {
                return clctStatus;
            }

            public void setClctStatus(String clctStatus) {
                this.clctStatus = clctStatus;
            }

            public String getClctStatusDes() {
                return clctStatusDes;
            }

            public void setClctStatusDes(String clctStatusDes) {
                this.clctStatusDes = clctStatusDes;
            }

            /**
             * Returns the application date as raw text, so any date arithmetic needs parsing by
             * the caller.
             */
            public String getApplyDate() {
                return applyDate;
            }

            public void setApplyDate(String applyDate) {
                this.applyDate = applyDate;
            }

            public String getOwnerPhone() {
                return ownerPhone;
            }

            public void setOwnerPhone(String ownerPhone) {
                this.ownerPhone = ownerPhone;
            }

            public String getPayNo() {
                return payNo;
            }

            public void setPayNo(String payNo) {
                this.payNo = payNo;
            }

            public String getRemovePayNo() {
                return removePayNo;
            }

            public void setRemovePayNo(String removePayNo) {
                this.removePayNo = removePayNo;
            }

            public String getCar() {
                return car;
            }

            public void setCar(String car) {
                this.car = car;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getCompanyDeliveryType() {
                return companyDeliveryType;
            }

            public void setCompanyDeliveryType(String companyDeliveryType) {
                this.companyDeliveryType = companyDeliveryType;
            }

            public String getCompanyDeliveryTypeDes() {
                return companyDeliveryTypeDes;
            }

            public void setCompanyDeliveryTypeDes(String companyDeliveryTypeDes) {
                this.companyDeliveryTypeDes = companyDeliveryTypeDes;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCompanyNature() {
                return companyNature;
            }

            public void setCompanyNature(String companyNature) {
                this.companyNature = companyNature;
            }

            public String getCompanyNatureDes() {
                return companyNatureDes;
            }

            public void setCompanyNatureDes(String companyNatureDes) {
                this.companyNatureDes = companyNatureDes;
            }

            public String getDyAuditResult() {
                return dyAuditResult;
            }

            public void setDyAuditResult(String dyAuditResult) {
                this.dyAuditResult = dyAuditResult;
            }

            public String getDyAuditResultDes() {
                return dyAuditResultDes;
            }

            public void setDyAuditResultDes(String dyAuditResultDes) {
                this.dyAuditResultDes = dyAuditResultDes;
            }

            /**
             * Returns the raw flag string, with the readable form available from getIsPayDes.
             */
            public String getIsPay() {
                return isPay;
            }

            public void setIsPay(String isPay) {
                this.isPay = isPay;
            }

            public String getIsPayDes() {
                return isPayDes;
            }

            public void setIsPayDes(String isPayDes) {
                this.isPayDes = isPayDes;
            }

            public String getIsRemovePay() {
                return isRemovePay;
            }

            public void setIsRemovePay(String isRemovePay) {
                this.isRemovePay = isRemovePay;
            }

            public String getIsRemovePayDes() {
                return isRemovePayDes;
            }

            public void setIsRemovePayDes(String isRemovePayDes) {
                this.isRemovePayDes = isRemovePayDes;
            }

            /**
             * The audit result code. Callers showing it to users would read getJcAuditResultDes
             * instead.
             */
            public String getJcAuditResult() {
                return jcAuditResult;
            }

            public void setJcAuditResult(String jcAuditResult) {
                this.jcAuditResult = jcAuditResult;
            }

            public String getJcAuditResultDes() {
                return jcAuditResultDes;
            }

            public void setJcAuditResultDes(String jcAuditResultDes) {
                this.jcAuditResultDes = jcAuditResultDes;
            }

            /**
             * The plate number as stored. Its type code and description come from the separate
             * licensePlateType fields.
             */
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

            public String getLicensePlateTypeDes() {
                return licensePlateTypeDes;
            }

            public void setLicensePlateTypeDes(String licensePlateTypeDes) {
                this.licensePlateTypeDes = licensePlateTypeDes;
            }

            public String getOwner() {
                return owner;
            }

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public String getOwnerCardNo() {
                return ownerCardNo;
            }

            public void setOwnerCardNo(String ownerCardNo) {
                this.ownerCardNo = ownerCardNo;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            /**
             * The raw business status code. statusDes holds the matching description, and the two
             * are set through separate setters.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatusDes() {
                return statusDes;
            }

            /**
             * Only replaces the description. It does not change or check status.
             */
            public void setStatusDes(String statusDes) {
                this.statusDes = statusDes;
            }
        }
    }
}
