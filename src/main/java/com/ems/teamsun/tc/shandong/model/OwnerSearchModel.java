/*
 * Holds the result of an owner lookup in the same three-level shape as the order model. Here the
 * middle ResponseBean carries a List of DataBean records, so one response can describe several
 * rows. Each DataBean stores only Strings, pairing several coded values with a separate field
 * whose name ends in Des, such as status and statusDes. No method converts or checks anything:
 * setters store what they receive and getters return it. None of these classes implements
 * Serializable.
 */
package com.ems.teamsun.tc.shandong.model;

import java.util.List;

public class OwnerSearchModel {

    /**
     * Null until setResponse is called. Callers must check it before calling getData().
     */
    private ResponseBean response;
    /**
     * Text rather than boolean, so its content is compared as a string; null if never set.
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
     * Static nested holder whose only state is the list of rows. It can be built without an
     * enclosing OwnerSearchModel.
     */
    public static class ResponseBean {
        /**
         * Null until setData is called, which differs from an empty list, so callers that loop
         * over getData() need a null check. The list is stored by reference: adding or removing
         * elements through the returned list changes this object, and duplicate or null elements
         * are kept as given.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One row of the owner result. Its fields are independent Strings with no constructor or
         * validation, so any subset may be null.
         */
        public static class DataBean {

            /**
             * status and statusDes are set independently. Changing status does not update
             * statusDes, so a caller that edits one must keep the other consistent itself.
             */
            private String status;
            private String company;
            private String companyNatureDes;
            private String companyName;
            private String companyRecodeNo;
            private String ownerName;
            private String companyDeliveryType;
            private String companyDeliveryTypeDes;
            private String ownerCardNo;
            /**
             * companyNature and companyNatureDes follow the same code-and-text pairing, with no
             * lookup between them in this class.
             */
            private String companyNature;  //公司对象型
            /**
             * jcAuditResult and dyAuditResult are two separate audit values, each with its own Des
             * text. Neither is derived from the other.
             */
            private String jcAuditResult;
            private String jcAuditResultDes;
            private String dyAuditResult;
            private String dyAuditResultDes;
            /**
             * licensePlateType and licensePlateTypeDes are likewise stored separately, so a row
             * can carry a type code whose description is null.
             */
            private String licensePlateType;
            private String licensePlateTypeDes;
            private String licensePlateNo;
            /**
             * isPay and isRemovePay are flags kept as Strings, so any value can be stored and
             * callers decide what counts as true.
             */
            private String isPay;
            private String isRemovePay;
            private String isRemovePayDes;
            /**
             * car and owner hold text only; the class has no typed object behind them.
             */
            private String car;
            private String isPayDes;
            private String statusDes;
            /**
             * payNo and removePayNo are separate strings; setting one leaves the other as it was.
             */
            private String payNo;
            private String removePayNo;
            private String owner;

            /**
             * Accessors appear in a different order from the field declarations, which has no
             * effect on behaviour.
             */
            public String getRemovePayNo() {
                return removePayNo;
            }

            public void setRemovePayNo(String removePayNo) {
                this.removePayNo = removePayNo;
            }

            public String getPayNo() {
                return payNo;
            }

            public void setPayNo(String payNo) {
                this.payNo = payNo;
            }

            public String getCar() {
                return car;
            }

            public void setCar(String car) {
                this.car = car;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public String getIsPay() {
                return isPay;
            }

            public void setIsPay(String isPay) {
                this.isPay = isPay;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOwnerCardNo() {
                return ownerCardNo;
            }

            public void setOwnerCardNo(String ownerCardNo) {
                this.ownerCardNo = ownerCardNo;
            }

            public String getDyAuditResultDes() {
                return dyAuditResultDes;
            }

            public void setDyAuditResultDes(String dyAuditResultDes) {
                this.dyAuditResultDes = dyAuditResultDes;
            }

            public String getDyAuditResult() {
                return dyAuditResult;
            }

            public void setDyAuditResult(String dyAuditResult) {
                this.dyAuditResult = dyAuditResult;
            }

            public String getStatusDes() {
                return statusDes;
            }

            public void setStatusDes(String statusDes) {
                this.statusDes = statusDes;
            }

            public String getJcAuditResultDes() {
                return jcAuditResultDes;
            }

            public void setJcAuditResultDes(String jcAuditResultDes) {
                this.jcAuditResultDes = jcAuditResultDes;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getJcAuditResult() {
                return jcAuditResult;
            }

            public void setJcAuditResult(String jcAuditResult) {
                this.jcAuditResult = jcAuditResult;
            }

            public String getIsRemovePayDes() {
                return isRemovePayDes;
            }

            public void setIsRemovePayDes(String isRemovePayDes) {
                this.isRemovePayDes = isRemovePayDes;
            }

            /**
             * Returns isRemovePay unchanged, so its matching isRemovePayDes is not consulted here.
             */
            public String getIsRemovePay() {
                return isRemovePay;
            }

            public void setIsRemovePay(String isRemovePay) {
                this.isRemovePay = isRemovePay;
            }

            public String getLicensePlateNo() {
                return licensePlateNo;
            }

            public void setLicensePlateNo(String licensePlateNo) {
                this.licensePlateNo = licensePlateNo;
            }

            public String getCompanyDeliveryType() {
                return companyDeliveryType;
            }

            public void setCompanyDeliveryType(String companyDeliveryType) {
                this.companyDeliveryType = companyDeliveryType;
            }

            public String getCompanyNatureDes() {
                return companyNatureDes;
            }

            public void setCompanyNatureDes(String companyNatureDes) {
                this.companyNatureDes = companyNatureDes;
            }

            public String getCompanyNature() {
                return companyNature;
            }

            public void setCompanyNature(String companyNature) {
                this.companyNature = companyNature;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getCompanyDeliveryTypeDes() {
                return companyDeliveryTypeDes;
            }

            public void setCompanyDeliveryTypeDes(String companyDeliveryTypeDes) {
                this.companyDeliveryTypeDes = companyDeliveryTypeDes;
            }

            public String getOwner() {
                return owner;
            }

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public String getLicensePlateType() {
                return licensePlateType;
            }

            public void setLicensePlateType(String licensePlateType) {
                this.licensePlateType = licensePlateType;
            }

            public String getIsPayDes() {
                return isPayDes;
            }

            public void setIsPayDes(String isPayDes) {
                this.isPayDes = isPayDes;
            }

            public String getLicensePlateTypeDes() {
                return licensePlateTypeDes;
            }

            public void setLicensePlateTypeDes(String licensePlateTypeDes) {
                this.licensePlateTypeDes = licensePlateTypeDes;
            }

            /**
             * Returns companyRecodeNo exactly as stored, with no format check.
             */
            public String getCompanyRecodeNo() {
                return companyRecodeNo;
            }

            public void setCompanyRecodeNo(String companyRecodeNo) {
                this.companyRecodeNo = companyRecodeNo;
            }

        }
    }

}
