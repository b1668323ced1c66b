/*
 * Holds the order number and a change-car request's images as strings, read and written only
 * through getter and setter pairs. The images are strings here, where the request class above
 * keeps Bitmaps, and no method here converts between the two.
 */
package com.ems.teamsun.tc.shandong.model;

/**
 * Neither Parcelable nor Serializable, so unlike the request it cannot travel in an Intent as it
 * stands; all fields start null.
 */
public class CarManagerChangeCarRespons {

    //订单号
    private String orderNo;

    //证件组
    private String idCardGroup;

    //身份证正面
    private String idCardBefore;

    //身份证反面
    private String idCardBack;

    //行驶证
    private String carLicense;

    //驾驶证
    private String driveLicense;

    //合影照
    private String faceRecogn;

    //办事人代办委托书图片（Base64）
    private String clientSignature;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * idCardGroup is a separate field from idCardBefore and idCardBack, and nothing here fills one
     * from the others.
     */
    public String getIdCardGroup() {
        return idCardGroup;
    }

    public void setIdCardGroup(String idCardGroup) {
        this.idCardGroup = idCardGroup;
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

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    public String getDriveLicense() {
        return driveLicense;
    }

    public void setDriveLicense(String driveLicense) {
        this.driveLicense = driveLicense;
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
}
