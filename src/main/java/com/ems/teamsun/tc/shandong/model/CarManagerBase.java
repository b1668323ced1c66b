/*
 * Holds one person's identity-card details as plain strings, plus three Bitmap images, and exposes
 * them only through matching getter and setter pairs. No method validates, parses, copies or links
 * any value. Every field is therefore null until its setter runs, and any getter may return null.
 * The class implements neither Parcelable nor Serializable, so it cannot be placed in an Intent or
 * Bundle as it stands.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;

public class CarManagerBase {

    //姓名
    private String identityName;
    //证件号码
    private String identityNo;
    //性别
    private String identitySex;
    //出生日期
    private String identityBirth;
    //住址
    private String identityAddress;
    //生效期
    private String identityStartPeriod;
    //截止日期
    private String identityEndPeriod;

    /**
     * Kept apart from the two identity images below. Nothing here derives one bitmap from another,
     * so each must be set on its own.
     */
    private Bitmap idBitmap;

    private Bitmap identityImgZ;

    private Bitmap identityImgF;

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getIdentitySex() {
        return identitySex;
    }

    public void setIdentitySex(String identitySex) {
        this.identitySex = identitySex;
    }

    /**
     * Dates and validity periods are stored as strings in whatever format the caller supplies, and
     * nothing here checks or converts them.
     */
    public String getIdentityBirth() {
        return identityBirth;
    }

    public void setIdentityBirth(String identityBirth) {
        this.identityBirth = identityBirth;
    }

    public String getIdentityAddress() {
        return identityAddress;
    }

    public void setIdentityAddress(String identityAddress) {
        this.identityAddress = identityAddress;
    }

    public String getIdentityStartPeriod() {
        return identityStartPeriod;
    }

    public void setIdentityStartPeriod(String identityStartPeriod) {
        this.identityStartPeriod = identityStartPeriod;
    }

    public String getIdentityEndPeriod() {
        return identityEndPeriod;
    }

    public void setIdentityEndPeriod(String identityEndPeriod) {
        this.identityEndPeriod = identityEndPeriod;
    }

    public Bitmap getIdBitmap() {
        return idBitmap;
    }

    /**
     * Stores the caller's reference, not a copy, so recycling the Bitmap elsewhere also affects
     * this holder.
     */
    public void setIdBitmap(Bitmap idBitmap) {
        this.idBitmap = idBitmap;
    }

    public Bitmap getIdentityImgZ() {
        return identityImgZ;
    }

    public void setIdentityImgZ(Bitmap identityImgZ) {
        this.identityImgZ = identityImgZ;
    }

    public Bitmap getIdentityImgF() {
        return identityImgF;
    }

    public void setIdentityImgF(Bitmap identityImgF) {
        this.identityImgF = identityImgF;
    }
}
