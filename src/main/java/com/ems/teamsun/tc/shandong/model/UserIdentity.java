/*
 * Stores Alipay identity details for an account as a LitePal table row: the certified name and ID
 * number, the account id, region, gender, certification flags, account type and status, avatar and
 * nickname. Every field is a string with a plain getter and setter and no checks, so flags such as
 * isCertified and isStudentCertified keep the exact text they were given. A row is saved and read
 * back through LitePal's DataSupport methods.
 */
package com.ems.teamsun.tc.shandong.model;

import org.litepal.crud.DataSupport;

/**
 * 用户的支付宝身份信息,保存在本地数据库(LitePal),按 userName 查询
 */
public class UserIdentity extends DataSupport {

    /**
     * Ties the row to a login name. No unique constraint is declared, so saving twice for the same
     * user leaves two rows with this value.
     */
    private String userName;
    private String certName; //姓名
    private String certNo; //身份证号
    private String alipayUserId;
    private String province;
    private String city;
    private String gender;
    /**
     * Stored as text, not as a boolean, so an absent value is null rather than false.
     */
    private String isStudentCertified;
    private String userType;
    private String userStatus;
    private String avatar;
    private String nickName;
    private String isCertified; //T:已实名认证

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getAlipayUserId() {
        return alipayUserId;
    }

    public void setAlipayUserId(String alipayUserId) {
        this.alipayUserId = alipayUserId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIsStudentCertified() {
        return isStudentCertified;
    }

    public void setIsStudentCertified(String isStudentCertified) {
        this.isStudentCertified = isStudentCertified;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIsCertified() {
        return isCertified;
    }

    public void setIsCertified(String isCertified) {
        this.isCertified = isCertified;
    }
}
