/*
 * Carries four string values with plain accessors and no validation, so each stays null until set.
 * The same four names appear in VisaviewSearchModle.DataBean and MortgageDoneResponse, so values
 * map across by name. Unlike MortgageCarInfo it has no fromJson and is filled through its setters.
 */
package com.ems.teamsun.tc.shandong.model.mortgage;

/**
 * 上传车辆抵押手续影像件信息 response
 *
 */
public class MortgageBundleResponse {
    private String idCardBefore;
    private String idCardBack;
    private String faceRecogn;
    private String clientSignature;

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
