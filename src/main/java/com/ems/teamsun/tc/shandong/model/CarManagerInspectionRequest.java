/*
 * Holds the data gathered for a vehicle inspection order: identity-card details, plate details,
 * sender and receiver contact fields, fees, several captured images as Bitmap objects and a
 * parallel set of image strings. Screens fill it through the setters and hand it on as a
 * Parcelable, so it can travel in an Intent or Bundle between Android components. writeToParcel
 * flattens the fields in one fixed order, and the Parcel constructor reads them back in exactly
 * that order. CREATOR is the entry point Android uses to rebuild an instance. No field is checked
 * or derived here, and each getter returns what its matching setter stored, null included.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every Bitmap field that is set travels inside the parcel with the rest of the request, so each
 * captured image adds to the parcel's size; a Bitmap left null adds only a null marker.
 */
public class CarManagerInspectionRequest implements Parcelable {

    private String FaceRecogn;
    /**
     * These Bitmap fields, from identityImgZheng down to FaceRecognImg, are the eight values
     * written first to the parcel, ahead of every string.
     */
    private Bitmap identityImgZheng;//身份证正面信息
    private Bitmap identityImgFan;//身份证反面信息
    private Bitmap signAgreementImg;//签名信息
    private Bitmap residencePermitImg;//暂住证正面
    private Bitmap residencePermitImgFan;//暂住证反面
    private Bitmap drivingLicenseImg;//行驶证主页
    private Bitmap InsuranceImg;//保险单
    /**
     * FaceRecognImg is the eighth and last Bitmap written and read, immediately before userName,
     * the first string.
     */
    private Bitmap FaceRecognImg;

    public Bitmap getFaceRecognImg() {
        return FaceRecognImg;
    }

    public void setFaceRecognImg(Bitmap faceRecognImg) {
        FaceRecognImg = faceRecognImg;
    }

    private String userName;
    private String idCardNo;
    private String idCardName;
    private String idCardSex;
    // 出生年月日
    private String idCardBirthDate;
    private String idCardRegisterAdrs;
    private String idCardExpiryStart;
    private String idCardExpiryEnd;

    private String licensePlateType;
    private String licensePlateNo;
    /**
     * isVisaView is kept as a String rather than a boolean; this class never tests or converts it,
     * so the receiver gets exactly the text the caller set.
     */
    private String isVisaView;
    // 订单编号
    private String orderNo;
    //订单类型编码
    private String orderTypeCode;
    //寄件人-联系手机号
    private String receiveMobilePhone;
    //寄件人姓名
    private String receiveLinker;
    //寄件人-联系电话
    private String receiveLinkMobile;
    //寄件人-城市编号
    private String receiveDistCode;
    /**
     * receiveDistName is declared beside the other sender fields but is parceled last, after
     * isAllCome, because parcel position follows writeToParcel and not the declaration order.
     */
    private String receiveDistName;
    //寄件人-详细地址
    private String receivetAddr;
    //收件人-姓名
    private String sendLinker;
    //收件人-联系电话
    private String sendLinkMobile;
    //收件人-城市编号
    private String sendDistCode;
    //收件人-详细地址
    private String receiveAdrs;
    //快递费用(查档费用)
    private String postFee;
    //产生费用(取车费用)
    private String costFee;

    /**
     * These seven strings are separate from the Bitmap fields above: no setter here copies or
     * converts between a Bitmap and its string, so each side must be filled on its own.
     */
    private String idCardBefroe;//身份证正面
    private String idCardBack;//身份证反面
    private String signImg;//签名图片
    private String permitBefore;//暂住证正面
    private String permitBack;//暂住证反面
    private String dringImg;//行驶证主页
    private String insureImg;//保险单图片
    //是否全部到齐
    private String isAllCome;

    public String getReceiveDistName() {
        return receiveDistName;
    }

    public void setReceiveDistName(String receiveDistName) {
        this.receiveDistName = receiveDistName;
    }

    public String getIsAllCome() {
        return isAllCome;
    }

    public void setIsAllCome(String isAllCome) {
        this.isAllCome = isAllCome;
    }

    public String getIdCardBefroe() {
        return idCardBefroe;
    }

    public void setIdCardBefroe(String idCardBefroe) {
        this.idCardBefroe = idCardBefroe;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getSignImg() {
        return signImg;
    }

    public void setSignImg(String signImg) {
        this.signImg = signImg;
    }

    public String getPermitBefore() {
        return permitBefore;
    }

    public void setPermitBefore(String permitBefore) {
        this.permitBefore = permitBefore;
    }

    public String getPermitBack() {
        return permitBack;
    }

    public void setPermitBack(String permitBack) {
        this.permitBack = permitBack;
    }

    public String getDringImg() {
        return dringImg;
    }

    public void setDringImg(String dringImg) {
        this.dringImg = dringImg;
    }

    public String getInsureImg() {
        return insureImg;
    }

    public void setInsureImg(String insureImg) {
        this.insureImg = insureImg;
    }

    public Bitmap getIdentityImgZheng() {
        return identityImgZheng;
    }

    public void setIdentityImgZheng(Bitmap identityImgZheng) {
        this.identityImgZheng = identityImgZheng;
    }

    public Bitmap getIdentityImgFan() {
        return identityImgFan;
    }

    public void setIdentityImgFan(Bitmap identityImgFan) {
        this.identityImgFan = identityImgFan;
    }

    public Bitmap getSignAgreementImg() {
        return signAgreementImg;
    }

    public void setSignAgreementImg(Bitmap signAgreementImg) {
        this.signAgreementImg = signAgreementImg;
    }

    public Bitmap getResidencePermitImg() {
        return residencePermitImg;
    }

    public void setResidencePermitImg(Bitmap residencePermitImg) {
        this.residencePermitImg = residencePermitImg;
    }

    public Bitmap getResidencePermitImgFan() {
        return residencePermitImgFan;
    }

    public void setResidencePermitImgFan(Bitmap residencePermitImgFan) {
        this.residencePermitImgFan = residencePermitImgFan;
    }

    public Bitmap getDrivingLicenseImg() {
        return drivingLicenseImg;
    }

    public void setDrivingLicenseImg(Bitmap drivingLicenseImg) {
        this.drivingLicenseImg = drivingLicenseImg;
    }

    public Bitmap getInsuranceImg() {
        return InsuranceImg;
    }

    public void setInsuranceImg(Bitmap insuranceImg) {
        InsuranceImg = insuranceImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getLicensePlateType() {
        return licensePlateType;
    }

    public void setLicensePlateType(String licensePlateType) {
        this.licensePlateType = licensePlateType;
    }

    public String getLicensePlateNo() {
        return licensePlateNo;
    }

    public void setLicensePlateNo(String licensePlateNo) {
        this.licensePlateNo = licensePlateNo;
    }

    public String getIsVisaView() {
        return isVisaView;
    }

    public void setIsVisaView(String isVisaView) {
        this.isVisaView = isVisaView;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTypeCode() {
        return orderTypeCode;
    }

    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }

    public String getReceiveMobilePhone() {
        return receiveMobilePhone;
    }

    public void setReceiveMobilePhone(String receiveMobilePhone) {
        this.receiveMobilePhone = receiveMobilePhone;
    }

    public String getReceiveLinker() {
        return receiveLinker;
    }

    public void setReceiveLinker(String receiveLinker) {
        this.receiveLinker = receiveLinker;
    }

    public String getReceiveLinkMobile() {
        return receiveLinkMobile;
    }

    public void setReceiveLinkMobile(String receiveLinkMobile) {
        this.receiveLinkMobile = receiveLinkMobile;
    }

    public String getReceiveDistCode() {
        return receiveDistCode;
    }

    public void setReceiveDistCode(String receiveDistCode) {
        this.receiveDistCode = receiveDistCode;
    }

    public String getReceivetAddr() {
        return receivetAddr;
    }

    public void setReceivetAddr(String receivetAddr) {
        this.receivetAddr = receivetAddr;
    }

    public String getSendLinker() {
        return sendLinker;
    }

    public void setSendLinker(String sendLinker) {
        this.sendLinker = sendLinker;
    }

    public String getSendLinkMobile() {
        return sendLinkMobile;
    }

    public void setSendLinkMobile(String sendLinkMobile) {
        this.sendLinkMobile = sendLinkMobile;
    }

    public String getSendDistCode() {
        return sendDistCode;
    }

    public void setSendDistCode(String sendDistCode) {
        this.sendDistCode = sendDistCode;
    }

    public String getReceiveAdrs() {
        return receiveAdrs;
    }

    public void setReceiveAdrs(String receiveAdrs) {
        this.receiveAdrs = receiveAdrs;
    }

    public String getPostFee() {
        return postFee;
    }

    public void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    public String getCostFee() {
        return costFee;
    }

    public void setCostFee(String costFee) {
        this.costFee = costFee;
    }

    /**
     * Static accessor that returns the same CREATOR instance, for callers that prefer a getter
     * over reading the field.
     */
    public static Creator<CarManagerInspectionRequest> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special object kinds such as file descriptors in this object's
        // own flattened form.
        return 0;
    }

    /**
     * Write order is the contract with the Parcel constructor: eight Bitmaps first, then
     * thirty-three strings, forty-one values in all. Swapping two writes, or adding a field here
     * but not there, shifts every later read, so values land in the wrong fields or a read runs
     * past the data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the Bitmap's class before its data, or a null marker when the
        // field is null, so unset images come back as null on the other side.
        dest.writeParcelable(this.identityImgZheng, flags);
        dest.writeParcelable(this.identityImgFan, flags);
        dest.writeParcelable(this.signAgreementImg, flags);
        dest.writeParcelable(this.residencePermitImg, flags);
        dest.writeParcelable(this.residencePermitImgFan, flags);
        dest.writeParcelable(this.drivingLicenseImg, flags);
        dest.writeParcelable(this.InsuranceImg, flags);
        dest.writeParcelable(this.FaceRecognImg, flags);
        // writeString accepts null and readString returns it as null, so text fields that were
        // never set need no default.
        dest.writeString(this.userName);
        dest.writeString(this.idCardNo);
        dest.writeString(this.idCardName);
        dest.writeString(this.idCardSex);
        dest.writeString(this.idCardBirthDate);
        dest.writeString(this.idCardRegisterAdrs);
        dest.writeString(this.idCardExpiryStart);
        dest.writeString(this.idCardExpiryEnd);
        dest.writeString(this.licensePlateType);
        dest.writeString(this.licensePlateNo);
        dest.writeString(this.isVisaView);
        dest.writeString(this.orderNo);
        dest.writeString(this.orderTypeCode);
        dest.writeString(this.receiveMobilePhone);
        dest.writeString(this.receiveLinker);
        dest.writeString(this.receiveLinkMobile);
        dest.writeString(this.receiveDistCode);
        dest.writeString(this.receivetAddr);
        dest.writeString(this.sendLinker);
        dest.writeString(this.sendLinkMobile);
        dest.writeString(this.sendDistCode);
        dest.writeString(this.receiveAdrs);
        dest.writeString(this.postFee);
        dest.writeString(this.costFee);
        dest.writeString(this.idCardBefroe);
        dest.writeString(this.idCardBack);
        dest.writeString(this.signImg);
        dest.writeString(this.permitBefore);
        dest.writeString(this.permitBack);
        dest.writeString(this.dringImg);
        dest.writeString(this.insureImg);
        dest.writeString(this.isAllCome);
        // receiveDistName is the forty-first and last value; a new field appended after it must
        // also be read last in the constructor.
        dest.writeString(this.receiveDistName);
    }

    /**
     * Empty constructor for building a request step by step through the setters; every field
     * starts null.
     */
    public CarManagerInspectionRequest() {
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. Each readParcelable passes
     * Bitmap's class loader so the stored Bitmap class can be resolved, and each read consumes the
     * next value in sequence. Example: the eighth read fills FaceRecognImg and the ninth, the
     * first readString, fills userName, matching the ninth write.
     */
    protected CarManagerInspectionRequest(Parcel in) {
        this.identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.residencePermitImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.residencePermitImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.drivingLicenseImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.InsuranceImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.FaceRecognImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.userName = in.readString();
        this.idCardNo = in.readString();
        this.idCardName = in.readString();
        this.idCardSex = in.readString();
        this.idCardBirthDate = in.readString();
        this.idCardRegisterAdrs = in.readString();
        this.idCardExpiryStart = in.readString();
        this.idCardExpiryEnd = in.readString();
        this.licensePlateType = in.readString();
        this.licensePlateNo = in.readString();
        this.isVisaView = in.readString();
        this.orderNo = in.readString();
        this.orderTypeCode = in.readString();
        this.receiveMobilePhone = in.readString();
        this.receiveLinker = in.readString();
        this.receiveLinkMobile = in.readString();
        this.receiveDistCode = in.readString();
        this.receivetAddr = in.readString();
        this.sendLinker = in.readString();
        this.sendLinkMobile = in.readString();
        this.sendDistCode = in.readString();
        this.receiveAdrs = in.readString();
        this.postFee = in.readString();
        this.costFee = in.readString();
        this.idCardBefroe = in.readString();
        this.idCardBack = in.readString();
        this.signImg = in.readString();
        this.permitBefore = in.readString();
        this.permitBack = in.readString();
        this.dringImg = in.readString();
        this.insureImg = in.readString();
        this.isAllCome = in.readString();
        // Final read, paired with the final write of receiveDistName; this pairing keeps both
        // lists the same length.
        this.receiveDistName = in.readString();
    }

    /**
     * Android looks up this public static final field named CREATOR when unparceling, for instance
     * an Intent extra, and calls createFromParcel with a parcel positioned at this object's data.
     */
    public static final Creator<CarManagerInspectionRequest> CREATOR = new Creator<CarManagerInspectionRequest>() {
        @Override
        public CarManagerInspectionRequest createFromParcel(Parcel source) {
            return new CarManagerInspectionRequest(source);
        }

        @Override
        public CarManagerInspectionRequest[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the platform fills the
            // slots when it reads a typed array of requests.
            return new CarManagerInspectionRequest[size];
        }
    };
}
