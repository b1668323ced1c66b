/*
 * Holds one company record of seventeen string fields, with plain accessors and a static fromJson
 * that copies each field from the JSONObject key of the same name. optString turns missing keys
 * into empty strings, so an instance fromJson builds has no null fields, while one made with the
 * constructor starts with every field null.
 */
package com.ems.teamsun.tc.shandong.model.mortgage;

import org.json.JSONObject;

/**
 * 根据车牌类型和车牌号获取抵押公司 response
 *
 */

public class MortgageCompanySearch {
    /**
     * zipcode, adrs, distCode and distName form one set, and receiveZipcode, receiveAdrs,
     * receiveDistCode and receiveDistName form a parallel set. The two sets are read
     * independently, so an empty receive value is not filled from its counterpart.
     */
    private String zipcode;
    private String receiveAdrs;
    private String receiveDistCode;
    private String companyName;
    private String companyLicense;
    private String companyCode;
    /**
     * companyNatureDes and companyNature, like companyDeliveryType and companyDeliveryTypeDes, are
     * parsed as separate keys, and nothing here keeps a value consistent with its Des companion.
     */
    private String companyNatureDes;
    private String distName;
    /**
     * companyDeliveryType, company and companyRecodeNo also exist in MortgageCarInfo under the
     * same JSON keys and as Strings, so values from the two classes can be compared or copied by
     * name.
     */
    private String companyDeliveryType;
    private String companyNature;
    private String adrs;
    private String company;
    private String receiveZipcode;
    private String companyDeliveryTypeDes;
    private String distCode;
    private String receiveDistName;
    private String companyRecodeNo;

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLicense() {
        return companyLicense;
    }

    public void setCompanyLicense(String companyLicense) {
        this.companyLicense = companyLicense;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyNatureDes() {
        return companyNatureDes;
    }

    public void setCompanyNatureDes(String companyNatureDes) {
        this.companyNatureDes = companyNatureDes;
    }

    public String getDistName() {
        return distName;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

    public String getCompanyDeliveryType() {
        return companyDeliveryType;
    }

    public void setCompanyDeliveryType(String companyDeliveryType) {
        this.companyDeliveryType = companyDeliveryType;
    }

    public String getCompanyNature() {
        return companyNature;
    }

    public void setCompanyNature(String companyNature) {
        this.companyNature = companyNature;
    }

    public String getAdrs() {
        return adrs;
    }

    public void setAdrs(String adrs) {
        this.adrs = adrs;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getReceiveZipcode() {
        return receiveZipcode;
    }

    public void setReceiveZipcode(String receiveZipcode) {
        this.receiveZipcode = receiveZipcode;
    }

    public String getCompanyDeliveryTypeDes() {
        return companyDeliveryTypeDes;
    }

    public void setCompanyDeliveryTypeDes(String companyDeliveryTypeDes) {
        this.companyDeliveryTypeDes = companyDeliveryTypeDes;
    }

    public String getDistCode() {
        return distCode;
    }

    public void setDistCode(String distCode) {
        this.distCode = distCode;
    }

    public String getReceiveDistName() {
        return receiveDistName;
    }

    public void setReceiveDistName(String receiveDistName) {
        this.receiveDistName = receiveDistName;
    }

    public String getCompanyRecodeNo() {
        return companyRecodeNo;
    }

    public void setCompanyRecodeNo(String companyRecodeNo) {
        this.companyRecodeNo = companyRecodeNo;
    }

    /**
     * No key is required: an empty JSONObject yields seventeen empty strings, and a null argument
     * throws NullPointerException at the first optString call. Non-string values are stored in
     * string form; for example, a numeric distCode of 123 becomes "123". Each key is read
     * separately, so reordering these calls changes nothing.
     */
    public static MortgageCompanySearch fromJson(JSONObject json) {
        MortgageCompanySearch result = new MortgageCompanySearch();
        result.setZipcode(json.optString("zipcode"));
        result.setReceiveAdrs(json.optString("receiveAdrs"));
        result.setReceiveDistCode(json.optString("receiveDistCode"));
        result.setCompanyName(json.optString("companyName"));
        result.setCompanyLicense(json.optString("companyLicense"));
        result.setCompanyCode(json.optString("companyCode"));
        result.setCompanyNatureDes(json.optString("companyNatureDes"));
        result.setDistName(json.optString("distName"));
        result.setCompanyDeliveryType(json.optString("companyDeliveryType"));
        result.setCompanyNature(json.optString("companyNature"));
        result.setAdrs(json.optString("adrs"));
        result.setCompany(json.optString("company"));
        result.setReceiveZipcode(json.optString("receiveZipcode"));
        result.setCompanyDeliveryTypeDes(json.optString("companyDeliveryTypeDes"));
        result.setDistCode(json.optString("distCode"));
        result.setReceiveDistName(json.optString("receiveDistName"));
        result.setCompanyRecodeNo(json.optString("companyRecodeNo"));
        return result;
    }
}
