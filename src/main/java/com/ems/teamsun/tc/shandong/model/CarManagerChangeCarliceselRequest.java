/*
 * Holds every input of a plate-change vehicle request as mutable fields with plain getters and
 * setters, and lets the whole object travel between Android components as a Parcelable. Photos are
 * kept twice, as Bitmap fields and as separate String fields meant for Base64 text. Nothing here
 * converts one form into the other, so setting one leaves the other unchanged. writeToParcel
 * writes the eight Bitmaps and then all the strings in one fixed sequence. The Parcel constructor,
 * reached through CREATOR, reads them back in exactly that sequence, so any field added, removed
 * or moved must change both methods at the same position.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 【车辆管理】更换车牌请求
 */
public class CarManagerChangeCarliceselRequest implements Parcelable {

    /**
     * The Bitmap fields start out null and stay null until a setter is called. When parceled, each
     * non-null bitmap's pixel data goes into the Parcel itself, so several large photos make the
     * parcel large.
     */
    private Bitmap identityImgZheng;//身份证正面
    private Bitmap identityImgFan;//身份证反面
    private Bitmap signAgreementImg;//委托书电子签名
    private Bitmap residencePermitImg;//港澳通行证人像面
    private Bitmap residencePermitImgFan;//港澳通行证国徽面
    private Bitmap drivingLicenseImg;//行驶证
    private Bitmap oldDrivingLicense;//原车牌图片
    /**
     * Unlike the other bitmaps, the face image has no Base64 string field in this class, but it is
     * still parceled as the eighth and last bitmap.
     */
    private Bitmap faceRecognImg;//人脸识别图片

    //身份证信息
    private String userName;  //姓名
    /**
     * userName and idCardName carry the same annotation but are independent fields. No code here
     * copies one into the other, so each must be set on its own.
     */
    private String idCardNo;  //证件号码
    private String idCardName;  //姓名
    private String idCardSex;  //性别  0:女   1:男
    /**
     * Dates are stored as plain strings. No parsing or format check happens here, so whatever text
     * a caller sets is parceled unchanged.
     */
    private String idCardBirthDate;  //出生日期  格式yyyy-MM-dd
    private String idCardRegisterAdrs;  //住址
    private String idCardExpiryStart;  //有效开始日期，格式为yyyy-MM-dd
    private String idCardExpiryEnd;  //有效结束日期，也可能是字符串：长期，此时无横杠

    private String licensePlateType;  //原车牌类型
    private String licensePlateNo;  //原车牌号
    /**
     * The flag is a String, not a boolean, and this class never reads or checks its value. Any
     * text or null is accepted and passed through.
     */
    private String isVisaView;  //是否港澳通行证业务
    private String orderNo;  //订单系统生成的唯一标识码，业务流水号
    private String orderTypeCode;  //车管业务类型
    /**
     * receiveMobilePhone and receiveLinkMobile are separate fields, written and read at different
     * positions. Filling one does not fill the other.
     */
    private String receiveMobilePhone;  //邮寄地址手机号（邮件回寄必填）
    private String receiveLinker;  //收件人（邮件回寄必填）
    private String receiveLinkMobile;  //收件人手机号（码）
    private String receiveDistCode;  //收件人省份编码（邮件回寄必填）
    /**
     * receivetAddr and receiveAdrs are two distinct address fields, both parceled. The spelling of
     * receivetAddr is part of its getter and setter names, so callers must use it as it stands.
     */
    private String receivetAddr;  //收件人详细地址（邮件回寄必填）
    private String sendLinker;  //寄件人（邮件回寄必填）
    private String sendLinkMobile;  //寄件人号码（邮件回寄必填）
    private String sendDistCode;  //寄件人省份编码（邮件回寄必填）
    private String receiveAdrs;  //收件地址
    /**
     * The field has no initializer, so until setPostFee is called it is null rather than any
     * default fee. Fees stay strings, and no numeric conversion or validation is done here.
     */
    private String postFee;  //邮费（邮件回寄必填，默认免费）
    private String costFee;  //业务执行费用（预下单必填）
    /**
     * The Base64 fields hold whole encoded images as text. They are written to the Parcel as-is
     * alongside the Bitmap versions, which roughly doubles the size of each photo in the parcel.
     */
    private String idCardBefroe;  //身份证正面 Base64 编码后字符串
    private String idCardBack;  //身份证反面 Base64 编码后字符串
    private String signImg;  //更换牌照过户委托书 Base64 编码后字符串
    private String permitBefore;  //通行证正面 Base64 编码后字符串
    private String permitBack;  //通行证反面 Base64 编码后字符串
    private String dringImg;  //行驶证主页 Base64 编码后字符串
    /**
     * Here oldDrivingLicenseImg is the String, while the Bitmap is oldDrivingLicense, so
     * getOldDrivingLicenseImg returns text. The damage request class reverses this pairing, so
     * code shared between the two must not assume matching names.
     */
    private String oldDrivingLicenseImg;  //原车牌 Base64 编码后字符串
    private String isAllCome;  //业务定单是否从service进来
    private String receiveDistName;//收件人省份名字

    public Bitmap getFaceRecognImg() {
        return faceRecognImg;
    }

    /**
     * Like every setter here, it stores the given reference directly. A caller that later recycles
     * or changes the same Bitmap affects this request too.
     */
    public void setFaceRecognImg(Bitmap faceRecognImg) {
        this.faceRecognImg = faceRecognImg;
    }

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

    public Bitmap getOldDrivingLicense() {
        return oldDrivingLicense;
    }

    public void setOldDrivingLicense(Bitmap oldDrivingLicense) {
        this.oldDrivingLicense = oldDrivingLicense;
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

    public String getOldDrivingLicenseImg() {
        return oldDrivingLicenseImg;
    }

    public void setOldDrivingLicenseImg(String oldDrivingLicenseImg) {
        this.oldDrivingLicenseImg = oldDrivingLicenseImg;
    }

    /**
     * The public no-argument constructor leaves every field null. It is the normal way to build a
     * request, because the Parcel constructor is protected and meant only for CREATOR.
     */
    public CarManagerChangeCarliceselRequest() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence is the wire format. Bitmaps come first, in field order.
        // writeParcelable also records each bitmap's class name, and a null bitmap is written as a
        // null marker that reads back as null. For example, moving faceRecognImg before
        // identityImgZheng here without the same move in the constructor would read the face photo
        // into the identity-front field.
        dest.writeParcelable(this.identityImgZheng, flags);
        dest.writeParcelable(this.identityImgFan, flags);
        dest.writeParcelable(this.signAgreementImg, flags);
        dest.writeParcelable(this.residencePermitImg, flags);
        dest.writeParcelable(this.residencePermitImgFan, flags);
        dest.writeParcelable(this.drivingLicenseImg, flags);
        dest.writeParcelable(this.oldDrivingLicense, flags);
        dest.writeParcelable(this.faceRecognImg, flags);
        // Strings follow the bitmaps. writeString keeps null distinct from an empty string, so a
        // field never set is restored as null.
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
        dest.writeString(this.oldDrivingLicenseImg);
        dest.writeString(this.isAllCome);
        // receiveDistName is the last value written. The constructor must read it last as well, or
        // every later read would be shifted.
        dest.writeString(this.receiveDistName);
    }

    /**
     * Restores a request from a Parcel by reading fields in exactly the order writeToParcel wrote
     * them. The Parcel has no field names, so position alone decides which value lands in which
     * field.
     */
    protected CarManagerChangeCarliceselRequest(Parcel in) {
        // The Bitmap class loader is passed so readParcelable can resolve the class name stored by
        // writeParcelable and find the Bitmap creator.
        this.identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.residencePermitImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.residencePermitImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.drivingLicenseImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.oldDrivingLicense = in.readParcelable(Bitmap.class.getClassLoader());
        this.faceRecognImg = in.readParcelable(Bitmap.class.getClassLoader());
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
        this.oldDrivingLicenseImg = in.readString();
        this.isAllCome = in.readString();
        this.receiveDistName = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects.
     * createFromParcel delegates to the protected constructor, which is the only place the read
     * order is defined.
     */
    public static final Parcelable.Creator<CarManagerChangeCarliceselRequest> CREATOR = new Parcelable.Creator<CarManagerChangeCarliceselRequest>() {
        @Override
        public CarManagerChangeCarliceselRequest createFromParcel(Parcel source) {
            return new CarManagerChangeCarliceselRequest(source);
        }

        @Override
        public CarManagerChangeCarliceselRequest[] newArray(int size) {
            // newArray only allocates a typed array of the requested size. Its slots are all null,
            // to be filled by the framework.
            return new CarManagerChangeCarliceselRequest[size];
        }
    };
}
