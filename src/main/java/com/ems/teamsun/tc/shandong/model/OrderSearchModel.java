/*
 * Holds the result of an order lookup in three nested levels: the outer object carries a success
 * string and a ResponseBean, the ResponseBean carries one DataBean, and the DataBean carries every
 * order field as a String. Nothing here computes or checks a value: each setter stores its
 * argument as given, and each getter returns what was stored, or null if its setter was never
 * called. A reader walks getResponse(), then getData(), then a field getter. No level creates the
 * next, so each step needs a null check. All three classes implement Serializable.
 */
package com.ems.teamsun.tc.shandong.model;

import java.io.Serializable;

public class OrderSearchModel implements Serializable{

    private static final int serialVersionUID = 1234545;

    /**
     * Null until setResponse is called, because no constructor fills it. On a fresh object,
     * getResponse().getData() therefore throws NullPointerException.
     */
    private ResponseBean response;
    /**
     * Kept as text rather than a boolean, so callers compare its content as a string. Null means
     * it was never set.
     */
    private String success;

    /**
     * Returns the stored ResponseBean itself rather than a copy, so a change made through it shows
     * up in this object.
     */
    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Middle level of the nesting. It holds a single DataBean rather than a list, so one instance
     * of this model describes one order. Being static, it can be created without an enclosing
     * OrderSearchModel. It implements Serializable so the outer object's response field can be
     * serialized along with it.
     */
    public static class ResponseBean implements Serializable {

        /**
         * Null until setData is called. A caller reading any order field must check it first.
         */
        private DataBean data;

        /**
         * Returns the same DataBean reference that was stored, so setters called on the result
         * change this response's data.
         */
        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Flat record of one order with every field held as a String. Dates, fees and yes/no flags
         * therefore arrive unparsed, and any conversion is left to the caller. Field declarations
         * are scattered among the accessors. Java resolves a field anywhere in the class body, so
         * a new field can be added at any point without changing behaviour.
         */
        public static class DataBean implements Serializable {

            /**
             * Times such as arrivalTime, payTime and pickupTime are plain strings, so no format is
             * enforced and no ordering between them is checked.
             */
            private String arrivalTime;
            private String auditStatus;
            private String badyOkImg;
            private String carCertificate;
            private String carBill;
            private String clientSignature;
            private String compulsoryAcs;
            /**
             * costFee, payFee and postFee are text and no arithmetic happens here. A value of
             * "12.50" stays the string "12.50", and an empty string stays empty rather than
             * becoming zero.
             */
            private String costFee;
            /**
             * createDate is stored exactly as set. Comparing two dates as strings only orders them
             * correctly if every value uses the same fixed-width format.
             */
            private String createDate;
            /**
             * cancelStatus, auditStatus and status are independent strings. Setting one does not
             * change the others, and no allowed sequence of values is enforced.
             */
            private String cancelStatus;
            private String drivingLicense;
            private String drivingFaceRecogn;
            private String drivingBodyCertificate;
            private String faceRecogn;
            /**
             * idCardBack and idCardBefore are separate fields with no check that both are present.
             * A record can carry one and leave the other null.
             */
            private String idCardBack;
            private String idCardBefore;
            /**
             * The birth date and the two expiry bounds are separate strings. Nothing here checks
             * that idCardExpiryStart comes before idCardExpiryEnd or that any of them parses as a
             * date.
             */
            private String idCardBirthDate;
            private String idCardExpiryEnd;
            private String idCardExpiryStart;
            private String idCardGroup;
            private String idCardName;
            /**
             * idCardNo is kept as text, so leading zeros and any trailing letter survive
             * unchanged. Nothing checks its length.
             */
            private String idCardNo;
            private String idCardRegisterAdrs;
            private String idCardSex;
            private String insuranceAcs;
            /**
             * A flag kept as a String, like isCredit and isOverdue further down. Any value,
             * including null, can be stored, and callers decide which values count as true.
             */
            private String isReceive;
            /**
             * licensePlateNo and oldLicensePlate are unrelated fields as far as this class goes.
             * Setting one never copies into or clears the other.
             */
            private String licensePlateNo;
            private String licensePlateType;
            private String oldDrivingLicense;
            private String oldLicensePlate;
            private String payFee;
            private String payTime;
            private String pickupTime;
            private String postFee;
            private String receiveAdrs;
            private String receiveDate;
            /**
             * receiveDistCode and receiveDistName are stored separately. Changing the code does
             * not update the name, so a caller that edits one keeps the pair consistent itself.
             */
            private String receiveDistCode;
            private String receiveDistName;
            private String receiveLinker;
            private String receiveMobilePhone;
            private String residentBack;
            private String residentBefore;
            /**
             * returnMailNo and sendMailNo are two separate numbers held as text. Setting one
             * leaves the other unchanged.
             */
            private String returnMailNo;
            private String sendMailNo;
            private String status;
            private String userName;
            private String enlistProof;//登记表扫描件
            private String passportInfoPhoto;//护照信息照片
            private String passportSignPhoto;//护照签证页照片张
            private String delayType;
            private String nationality;


            /**
             * schoolName is declared just below its accessors. This compiles and behaves the same
             * as declaring it first, since field order in the class body does not matter to
             * methods.
             */
            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            private String schoolName;
            private String paymentType;

            /**
             * paymentType is free text, so no list of accepted values is checked on the way in.
             */
            public String getPaymentType() {
                return paymentType;
            }

            public void setPaymentType(String paymentType) {
                this.paymentType = paymentType;
            }

            /**
             * The four sub fees have no relation to costFee or payFee enforced here. No sum is
             * computed, and each getter returns exactly the string its setter received.
             */
            public String getSub1Fee() {
                return sub1Fee;
            }

            public void setSub1Fee(String sub1Fee) {
                this.sub1Fee = sub1Fee;
            }

            public String getSub2Fee() {
                return sub2Fee;
            }

            public void setSub2Fee(String sub2Fee) {
                this.sub2Fee = sub2Fee;
            }

            public String getSub3Fee() {
                return sub3Fee;
            }

            public void setSub3Fee(String sub3Fee) {
                this.sub3Fee = sub3Fee;
            }

            public String getSub4Fee() {
                return sub4Fee;
            }

            public void setSub4Fee(String sub4Fee) {
                this.sub4Fee = sub4Fee;
            }

            private String sub1Fee;   //分选信息费
            private String sub2Fee;    //分选交互费
            private String sub3Fee;   //检验检疫信息费
            private String sub4Fee;   //检验检疫交互佛


            /**
             * Returns the stored value unchanged; null means setIsCredit was never called, which
             * callers must tell apart from an explicit negative value.
             */
            public String getIsCredit() {
                return isCredit;
            }

            public void setIsCredit(String isCredit) {
                this.isCredit = isCredit;
            }

            private String isCredit;       //是否诚信配送


            private String tempLicenseType;    //注册临时类型
            private String isOverdue;   //判断是否逾期


            public String getEnlistProof() {
                return enlistProof;
            }

            public void setEnlistProof(String enlistProof) {
                this.enlistProof = enlistProof;
            }


            public String getPassportInfoPhoto() {
                return passportInfoPhoto;
            }

            public void setPassportInfoPhoto(String passportInfoPhoto) {
                this.passportInfoPhoto = passportInfoPhoto;
            }

            public String getPassportSignPhoto() {
                return passportSignPhoto;
            }

            public void setPassportSignPhoto(String passportSignPhoto) {
                this.passportSignPhoto = passportSignPhoto;
            }


            public String getDelayType() {
                return delayType;
            }

            public void setDelayType(String delayType) {
                this.delayType = delayType;
            }

            public String getNationality() {
                return nationality;
            }

            public void setNationality(String nationality) {
                this.nationality = nationality;
            }


            /**
             * isOverdue is stored, not computed. It is never derived from dates such as
             * idCardExpiryEnd, so it only reflects what was set.
             */
            public String getIsOverdue() {
                return isOverdue;
            }

            public void setIsOverdue(String isOverdue) {
                this.isOverdue = isOverdue;
            }


            public String getTempLicenseType() {
                return tempLicenseType;
            }

            public void setTempLicenseType(String tempLicenseType) {
                this.tempLicenseType = tempLicenseType;
            }


            /**
             * Returns the stored string; because String is immutable, handing out the same
             * reference lets no caller alter this record.
             */
            public String getReturnMailNo() {
                return returnMailNo;
            }

            public void setReturnMailNo(String returnMailNo) {
                this.returnMailNo = returnMailNo;
            }


            public String getCarCertificate() {
                return carCertificate;
            }

            public void setCarCertificate(String carCertificate) {
                this.carCertificate = carCertificate;
            }


            public String getCarBill() {
                return carBill;
            }

            public void setCarBill(String carBill) {
                this.carBill = carBill;
            }


            public String getCompulsoryAcs() {
                return compulsoryAcs;
            }

            public void setCompulsoryAcs(String compulsoryAcs) {
                this.compulsoryAcs = compulsoryAcs;
            }

            public String getInsuranceAcs() {
                return insuranceAcs;
            }

            public void setInsuranceAcs(String insuranceAcs) {
                this.insuranceAcs = insuranceAcs;
            }

            public String getOldDrivingLicense() {
                return oldDrivingLicense;
            }

            public void setOldDrivingLicense(String oldDrivingLicense) {
                this.oldDrivingLicense = oldDrivingLicense;
            }

            public String getBadyOkImg() {
                return badyOkImg;
            }

            public void setBadyOkImg(String badyOkImg) {
                this.badyOkImg = badyOkImg;
            }

            public String getDrivingFaceRecogn() {
                return drivingFaceRecogn;
            }

            public void setDrivingFaceRecogn(String drivingFaceRecogn) {
                this.drivingFaceRecogn = drivingFaceRecogn;
            }

            public String getDrivingBodyCertificate() {
                return drivingBodyCertificate;
            }

            public void setDrivingBodyCertificate(String drivingBodyCertificate) {
                this.drivingBodyCertificate = drivingBodyCertificate;
            }


            /**
             * Returns cancelStatus exactly as set, with no mapping from code to meaning.
             */
            public String getCancelStatus() {
                return cancelStatus;
            }

            public void setCancelStatus(String cancelStatus) {
                this.cancelStatus = cancelStatus;
            }


            public String getPickupTime() {
                return pickupTime;
            }

            public void setPickupTime(String pickupTime) {
                this.pickupTime = pickupTime;
            }

            public String getReceiveDistName() {
                return receiveDistName;
            }

            public void setReceiveDistName(String receiveDistName) {
                this.receiveDistName = receiveDistName;
            }

            public String getDrivingLicense() {
                return drivingLicense;
            }

            public void setDrivingLicense(String drivingLicense) {
                this.drivingLicense = drivingLicense;
            }

            public String getOldLicensePlate() {
                return oldLicensePlate;
            }

            public void setOldLicensePlate(String oldLicensePlate) {
                this.oldLicensePlate = oldLicensePlate;
            }

            public String getArrivalTime() {
                return arrivalTime;
            }

            public void setArrivalTime(String arrivalTime) {
                this.arrivalTime = arrivalTime;
            }

            public String getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(String auditStatus) {
                this.auditStatus = auditStatus;
            }

            public String getClientSignature() {
                return clientSignature;
            }

            public void setClientSignature(String clientSignature) {
                this.clientSignature = clientSignature;
            }

            public String getCostFee() {
                return costFee;
            }

            public void setCostFee(String costFee) {
                this.costFee = costFee;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getFaceRecogn() {
                return faceRecogn;
            }

            public void setFaceRecogn(String faceRecogn) {
                this.faceRecogn = faceRecogn;
            }

            public String getIdCardBack() {
                return idCardBack;
            }

            public void setIdCardBack(String idCardBack) {
                this.idCardBack = idCardBack;
            }


            public String getIdCardBefore() {
                return idCardBefore;
            }

            public void setIdCardBefore(String idCardBefore) {
                this.idCardBefore = idCardBefore;
            }

            public String getIdCardBirthDate() {
                return idCardBirthDate;
            }

            public void setIdCardBirthDate(String idCardBirthDate) {
                this.idCardBirthDate = idCardBirthDate;
            }

            /**
             * Returns idCardExpiryEnd as raw text, so a caller that needs to compare it with today
             * must parse it first.
             */
            public String getIdCardExpiryEnd() {
                return idCardExpiryEnd;
            }

            public void setIdCardExpiryEnd(String idCardExpiryEnd) {
                this.idCardExpiryEnd = idCardExpiryEnd;
            }

            public String getIdCardExpiryStart() {
                return idCardExpiryStart;
            }

            public void setIdCardExpiryStart(String idCardExpiryStart) {
                this.idCardExpiryStart = idCardExpiryStart;
            }

            public String getIdCardGroup() {
                return idCardGroup;
            }

            public void setIdCardGroup(String idCardGroup) {
                this.idCardGroup = idCardGroup;
            }

            public String getIdCardName() {
                return idCardName;
            }

            public void setIdCardName(String idCardName) {
                this.idCardName = idCardName;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public void setIdCardNo(String idCardNo) {
                this.idCardNo = idCardNo;
            }

            public String getIdCardRegisterAdrs() {
                return idCardRegisterAdrs;
            }

            public void setIdCardRegisterAdrs(String idCardRegisterAdrs) {
                this.idCardRegisterAdrs = idCardRegisterAdrs;
            }

            public String getIdCardSex() {
                return idCardSex;
            }

            public void setIdCardSex(String idCardSex) {
                this.idCardSex = idCardSex;
            }

            public String getIsReceive() {
                return isReceive;
            }

            public void setIsReceive(String isReceive) {
                this.isReceive = isReceive;
            }

            public String getLicensePlateNo() {
                return licensePlateNo;
            }

            public void setLicensePlateNo(String licensePlateNo) {
                this.licensePlateNo = licensePlateNo;
            }

            public String getLicensePlateType() {
                return licensePlateType;
            }

            public void setLicensePlateType(String licensePlateType) {
                this.licensePlateType = licensePlateType;
            }

            /**
             * payFee comes back as a string. A caller summing fees must parse each value and
             * handle null or empty input, since either is possible here.
             */
            public String getPayFee() {
                return payFee;
            }

            public void setPayFee(String payFee) {
                this.payFee = payFee;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getPostFee() {
                return postFee;
            }

            public void setPostFee(String postFee) {
                this.postFee = postFee;
            }

            public String getReceiveAdrs() {
                return receiveAdrs;
            }

            public void setReceiveAdrs(String receiveAdrs) {
                this.receiveAdrs = receiveAdrs;
            }

            public String getReceiveDate() {
                return receiveDate;
            }

            public void setReceiveDate(String receiveDate) {
                this.receiveDate = receiveDate;
            }

            public String getReceiveDistCode() {
                return receiveDistCode;
            }

            public void setReceiveDistCode(String receiveDistCode) {
                this.receiveDistCode = receiveDistCode;
            }

            public String getReceiveLinker() {
                return receiveLinker;
            }

            public void setReceiveLinker(String receiveLinker) {
                this.receiveLinker = receiveLinker;
            }

            /**
             * The phone number is stored unvalidated, so any digits, spaces or symbols set by the
             * caller come back as they were.
             */
            public String getReceiveMobilePhone() {
                return receiveMobilePhone;
            }

            public void setReceiveMobilePhone(String receiveMobilePhone) {
                this.receiveMobilePhone = receiveMobilePhone;
            }

            public String getResidentBack() {
                return residentBack;
            }

            public void setResidentBack(String residentBack) {
                this.residentBack = residentBack;
            }

            public String getResidentBefore() {
                return residentBefore;
            }

            public void setResidentBefore(String residentBefore) {
                this.residentBefore = residentBefore;
            }

            public String getSendMailNo() {
                return sendMailNo;
            }

            public void setSendMailNo(String sendMailNo) {
                this.sendMailNo = sendMailNo;
            }

            /**
             * status is read and written without checks; concurrent setters on one instance are
             * not synchronized, so sharing a record across threads needs outside coordination.
             */
            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
