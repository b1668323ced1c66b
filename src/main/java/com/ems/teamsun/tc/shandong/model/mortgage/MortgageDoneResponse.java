/*
 * Carries seven string values with plain getters and setters and no parsing or validation, so
 * every field is null until set. It repeats the four fields of MortgageBundleResponse
 * (idCardBefore, idCardBack, faceRecogn, clientSignature) and adds car, residentBefore and
 * residentBack. It offers no fromJson, so within this class values enter only through setters.
 */
package com.ems.teamsun.tc.shandong.model.mortgage;

/**
 * 业务完成通知 response
 *
 */

public class MortgageDoneResponse {
    private String car;
    private String idCardBefore;
    private String idCardBack;
    /**
     * residentBefore and residentBack pair up like idCardBefore and idCardBack, and all four are
     * set independently; nothing requires both halves of either pair to be present.
     */
    private String residentBefore;
    private String residentBack;
    private String faceRecogn;
    private String clientSignature;

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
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

    public String getResidentBefore() {
        return residentBefore;
    }

    public void setResidentBefore(String residentBefore) {
        this.residentBefore = residentBefore;
    }

    public String getResidentBack() {
        return residentBack;
    }

    public void setResidentBack(String residentBack) {
        this.residentBack = residentBack;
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
