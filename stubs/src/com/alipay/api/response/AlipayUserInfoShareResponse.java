// Stand-in for the Alipay open-platform SDK's answer to alipay.user.info.share (see
// DefaultAlipayClient): the account's user information; userName and certNo are its real name and
// resident ID number, isCertified "T" when the account is real-name certified.
package com.alipay.api.response;

import com.alipay.api.AlipayResponse;

/**
 * Holds the user-info answer; province, city, avatar and nickName have no setter, so nothing here
 * gives them a value, whereas the SDK fills every field from the gateway's JSON answer.
 */
public class AlipayUserInfoShareResponse extends AlipayResponse {

    private String userName;
    private String certNo;
    private String province;
    private String city;
    private String gender;
    private String isStudentCertified;
    private String userType;
    private String userStatus;
    private String avatar;
    private String nickName;
    private String isCertified;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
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

    public String getNickName() {
        return nickName;
    }

    public String getIsCertified() {
        return isCertified;
    }

    public void setIsCertified(String isCertified) {
        this.isCertified = isCertified;
    }
}
