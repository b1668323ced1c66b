/*
 * Holds a vehicle record of twelve string fields and builds one from an org.json JSONObject
 * through fromJson, which reads each field under the key of the same name. Because fromJson uses
 * optString for every field, an instance it builds never has a null field, since absent keys
 * become empty strings. An instance made with the constructor starts with all fields null and is
 * filled through setters.
 */
package com.ems.teamsun.tc.shandong.model.mortgage;

import org.json.JSONObject;

/**
 * 解抵押获取车辆信息 response
 *
 */

public class MortgageCarInfo {

    /**
     * car is a String. If the source JSON holds an object or array under car, fromJson stores that
     * value's JSON text, which callers must parse again to use.
     */
    private String car;
    private String dyAuditResultDes;
    private String jcAuditResult;
    /**
     * isPay and isRemovePay are strings, not booleans, so callers compare text. fromJson stores a
     * JSON boolean or number in its string form; for example, true becomes "true".
     */
    private String isPay;
    private String isRemovePay;
    private String companyDeliveryType;
    private String ownerName;
    private String ownerCardNo;
    private String companyRecodeNo;
    private String licensePlateNo;
    private String licensePlateType;
    private String company;

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getDyAuditResultDes() {
        return dyAuditResultDes;
    }

    public void setDyAuditResultDes(String dyAuditResultDes) {
        this.dyAuditResultDes = dyAuditResultDes;
    }

    public String getJcAuditResult() {
        return jcAuditResult;
    }

    public void setJcAuditResult(String jcAuditResult) {
        this.jcAuditResult = jcAuditResult;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getIsRemovePay() {
        return isRemovePay;
    }

    public void setIsRemovePay(String isRemovePay) {
        this.isRemovePay = isRemovePay;
    }

    public String getCompanyDeliveryType() {
        return companyDeliveryType;
    }

    public void setCompanyDeliveryType(String companyDeliveryType) {
        this.companyDeliveryType = companyDeliveryType;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerCardNo() {
        return ownerCardNo;
    }

    public void setOwnerCardNo(String ownerCardNo) {
        this.ownerCardNo = ownerCardNo;
    }

    public String getCompanyRecodeNo() {
        return companyRecodeNo;
    }

    public void setCompanyRecodeNo(String companyRecodeNo) {
        this.companyRecodeNo = companyRecodeNo;
    }

    public String getLicensePlateType() {
        return licensePlateType;
    }

    public void setLicensePlateType(String licensePlateType) {
        this.licensePlateType = licensePlateType;
    }

    public String getLicensePlateNo() {
        return licensePlateNo;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * The json argument must not be null, because a null argument throws NullPointerException at
     * the first optString call. A key that is missing or spelled differently yields an empty
     * string for that field rather than an error, and extra keys are ignored. Example:
     * {"car":"x","isPay":"1"} gives car "x", isPay "1" and "" for the other ten fields.
     */
    public static MortgageCarInfo fromJson(JSONObject json) {
        MortgageCarInfo result = new MortgageCarInfo();
        result.setCar(json.optString("car"));
        result.setDyAuditResultDes(json.optString("dyAuditResultDes"));
        result.setJcAuditResult(json.optString("jcAuditResult"));
        result.setIsPay(json.optString("isPay"));
        result.setIsRemovePay(json.optString("isRemovePay"));
        result.setCompanyDeliveryType(json.optString("companyDeliveryType"));
        result.setOwnerName(json.optString("ownerName"));
        result.setOwnerCardNo(json.optString("ownerCardNo"));
        result.setCompanyRecodeNo(json.optString("companyRecodeNo"));
        result.setLicensePlateNo(json.optString("licensePlateNo"));
        result.setLicensePlateType(json.optString("licensePlateType"));
        result.setCompany(json.optString("company"));
        return result;
    }
}
