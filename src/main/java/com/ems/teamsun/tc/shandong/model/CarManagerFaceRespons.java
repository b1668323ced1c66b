/*
 * Plain holder of six strings with one getter and setter each and no other logic: orderNo,
 * idCardGroup, idCardBefore, idCardBack, faceRecogn and clientSignature.
 */
package com.ems.teamsun.tc.shandong.model;

/**
 * Unlike the request classes it is not Parcelable. Four of its names match fields of
 * CarManagerFaceRequest, but nothing here copies values between the two.
 */
public class CarManagerFaceRespons {

    private String orderNo;
    private String idCardGroup;
    private String idCardBefore;
    private String idCardBack;
    private String faceRecogn;
    private String clientSignature;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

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
