/*
 * Gathers the fields of an order being edited: agent name and phone, plate, audit status, order
 * number, identity card data, phone numbers and mail box as Strings, plus four Bitmaps. Each
 * member is a private field with a getter and a setter that stores the value as given, with no
 * validation. It shares names such as orderNo and idCardNo with MyOrder.ResponseBean.DataBean, but
 * neither class converts to the other. Since it does not implement Parcelable, it cannot be the
 * payload of a MyRxBusModel directly.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;

public class OrderModifyModel {
    private String agentName;
    private String agentMobilePhone;
    private String licensePlateType;
    private String licensePlateNo;
    /**
     * auditStatus is free text here as in MyOrder, with no fixed set of values enforced.
     */
    private String auditStatus;
    private String orderNo;
    private String idCardNo;
    private String idCardName;
    private String idCardSex;
    private String idCardBirthDate;
    private String idCardRegisterAdrs;
    private String idCardExpiryStart;
    private String idCardExpiryEnd;
    private String mobilePhone;
    private String fixPhone;
    /**
     * mailBox and the two agent fields have no same-named field in MyOrder.ResponseBean.DataBean.
     */
    private String mailBox;
    /**
     * The Bitmaps are held by reference, so this object keeps their pixel memory reachable for as
     * long as it is itself reachable; setting a field to null lets that memory go once no other
     * reference holds it.
     */
    private Bitmap IdZheng;
    private Bitmap IdFan;
    private Bitmap Drive;
    private Bitmap Insurance;


    public Bitmap getIdZheng() {
        return IdZheng;
    }

    /**
     * The parameter name differs from the capitalised field only by case, which is why the plain
     * assignment reaches the field; renaming the parameter to IdZheng would need this.IdZheng on
     * the left.
     */
    public void setIdZheng(Bitmap idZheng) {
        IdZheng = idZheng;
    }

    public Bitmap getIdFan() {
        return IdFan;
    }

    public void setIdFan(Bitmap idFan) {
        IdFan = idFan;
    }

    public Bitmap getDrive() {
        return Drive;
    }

    public void setDrive(Bitmap drive) {
        Drive = drive;
    }

    public Bitmap getInsurance() {
        return Insurance;
    }

    public void setInsurance(Bitmap insurance) {
        Insurance = insurance;
    }


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public String getIdCardSex() {
        return idCardSex;
    }

    public void setIdCardSex(String idCardSex) {
        this.idCardSex = idCardSex;
    }

    public String getIdCardBirthDate() {
        return idCardBirthDate;
    }

    public void setIdCardBirthDate(String idCardBirthDate) {
        this.idCardBirthDate = idCardBirthDate;
    }

    public String getIdCardRegisterAdrs() {
        return idCardRegisterAdrs;
    }

    public void setIdCardRegisterAdrs(String idCardRegisterAdrs) {
        this.idCardRegisterAdrs = idCardRegisterAdrs;
    }

    public String getIdCardExpiryStart() {
        return idCardExpiryStart;
    }

    public void setIdCardExpiryStart(String idCardExpiryStart) {
        this.idCardExpiryStart = idCardExpiryStart;
    }

    public String getIdCardExpiryEnd() {
        return idCardExpiryEnd;
    }

    public void setIdCardExpiryEnd(String idCardExpiryEnd) {
        this.idCardExpiryEnd = idCardExpiryEnd;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getFixPhone() {
        return fixPhone;
    }

    public void setFixPhone(String fixPhone) {
        this.fixPhone = fixPhone;
    }

    public String getMailBox() {
        return mailBox;
    }

    public void setMailBox(String mailBox) {
        this.mailBox = mailBox;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentMobilePhone() {
        return agentMobilePhone;
    }

    public void setAgentMobilePhone(String agentMobilePhone) {
        this.agentMobilePhone = agentMobilePhone;
    }

    public String getLicensePlateType() {
        return licensePlateType;
    }

    public void setLicensePlateType(String licensePlateType) {
        this.licensePlateType = licensePlateType;
    }

    /**
     * Plate number and plate type are independent strings; setting one does not check or change
     * the other.
     */
    public String getLicensePlateNo() {
        return licensePlateNo;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }
}
