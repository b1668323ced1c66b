/*
 * Holds the data for one plate-replacement order as a mutable bean. It carries six Bitmap images
 * and strings for identity card details, upload results, plate, order, contact and fee values.
 * Callers fill it through the setters, and because it implements Parcelable it can travel inside
 * an Intent or Bundle. writeToParcel flattens the fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that sequence. No value is
 * checked or converted, so any field may be null.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * No field has an initializer, so a new instance starts with every image and string null until a
 * setter assigns it.
 */
public class CarManagerReplacePlateRequest implements Parcelable {
    //证件正面
    private Bitmap identityImgZheng;
    //证件反面
    private Bitmap identityImgFan;
    //签署协议图片
    private Bitmap signAgreementImg;
    //居住证正面
    private Bitmap residencePermitImg;
    //居住证反面
    private Bitmap residencePermitImgFan;
    //头像和国徽面
    private Bitmap identityImgBan;
    //订单号
    private String OrderNo;
    //经办人姓名
    private String userName;
    //身份证号
    private String idCardNo;
    //身份证姓名
    private String idCardName;
    //身份证性别
    private String idCardSex;
    //身份证出生日期
    private String idCardBirthDate;
    //身份证登记地址
    private String idCardRegisterAdrs;
    //身份证有效期开始
    private String idCardExpiryStart;
    //身份证有效期截至
    private String idCardExpiryEnd;
    //证件正面上传
    private String idCardBefore;
    //证件反面上传
    private String idCardBack;
    //居住证正面上传
    private String permitBefore;
    //居住证反面上传
    private String getPermitBack;
    //电子签章上传
    private String signImg;
    //是否信息齐全
    private String isAllCome;
    //接收方县区
    private String receiveDistName;

    //车牌类型

    private String licensePlateType;
    //车牌号
    private String licensePlateNo;
    //是否支付信息

    private String isVisaView;

    //订单号

    private String orderNo;
    //订单类型
    private String orderTypeCode;
    //联系电话
    private String receiveMobilePhone;
    //校验接收方联系人
    private String receiveLinker;
    //校验接收方手机号
    private String receiveLinkMobile;
    //校验接收方区县
    private String receiveDistCode;
    //接收方地址
    private String receivetAddr;
    //发送方联系人
    private String sendLinker;
    //发送方联系人电话
    private String sendLinkMobile;
    //发送方区县
    private String sendDistCode;

    /**
     * Kept apart from receivetAddr. Each of the two addresses is set and parcelled on its own, and
     * nothing here copies one into the other.
     */
    private String receiveAdrs;

    /**
     * Fees are stored as strings exactly as supplied; this class does no parsing, arithmetic or
     * formatting on them.
     */
    private String postFee;

    private String costFee;

    public Bitmap getIdentityImgBan() {
        return identityImgBan;
    }

    public void setIdentityImgBan(Bitmap identityImgBan) {
        this.identityImgBan = identityImgBan;
    }

    /**
     * Reads the capitalized OrderNo field. The lower-case orderNo declared further down has no
     * accessor here and moves only through writeToParcel and the Parcel constructor, so the two
     * fields can hold different values.
     */
    public String getOrderNo() {
        return OrderNo;
    }

    /**
     * Assigns the capitalized OrderNo field; the parameter name matches the other field but does
     * not touch it.
     */
    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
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

    public String getPermitBefore() {
        return permitBefore;
    }

    public void setPermitBefore(String permitBefore) {
        this.permitBefore = permitBefore;
    }

    /**
     * Accessor pair named from the field getPermitBack with the usual prefix added; it reads and
     * writes that string field only.
     */
    public String getGetPermitBack() {
        return getPermitBack;
    }

    public void setGetPermitBack(String getPermitBack) {
        this.getPermitBack = getPermitBack;
    }

    public String getSignImg() {
        return signImg;
    }

    public void setSignImg(String signImg) {
        this.signImg = signImg;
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

    public String getReceiveMobilePhone() {
        return receiveMobilePhone;
    }

    public void setReceiveMobilePhone(String receiveMobilePhone) {
        this.receiveMobilePhone = receiveMobilePhone;
    }

    public Bitmap getIdentityImgZheng() {
        return identityImgZheng;
    }

    /**
     * Stores the caller's Bitmap reference as is, so later changes made to that Bitmap through
     * another reference are seen through this object as well.
     */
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

    public String getOrderTypeCode() {
        return orderTypeCode;
    }

    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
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
     * Android builds instances from a parcel through this static field; it must stay public,
     * static and named CREATOR for the Parcelable contract to find it.
     */
    public static final Parcelable.Creator<CarManagerReplacePlateRequest> CREATOR = new Parcelable.Creator<CarManagerReplacePlateRequest>() {
        @Override
        public CarManagerReplacePlateRequest createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which consumes the values in the
            // order writeToParcel produced them.
            return new CarManagerReplacePlateRequest(source);
        }

        @Override
        public CarManagerReplacePlateRequest[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null, for callers
            // unparcelling arrays of this type.
            return new CarManagerReplacePlateRequest[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance; it adds no behaviour beyond the field itself.
     */
    public static Parcelable.Creator<CarManagerReplacePlateRequest> getCREATOR() {
        return CREATOR;
    }

    /**
     * Used by callers that build the request step by step through setters; all fields stay null
     * until assigned.
     */
    public CarManagerReplacePlateRequest() {
    }

    @Override
    public int describeContents() {
        // Returns 0, so no special content flags are reported for this parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Bitmaps go first. writeParcelable records the class name before the contents, or a null
        // marker for a null image. For example, with identityImgBan unset, the reader gets null
        // back for that slot. All six images add their pixel data to the parcel, so a Bundle
        // carrying this object grows with them.
        dest.writeParcelable(this.identityImgZheng, flags);
        dest.writeParcelable(this.identityImgFan, flags);
        dest.writeParcelable(this.signAgreementImg, flags);
        dest.writeParcelable(this.residencePermitImg, flags);
        dest.writeParcelable(this.residencePermitImgFan, flags);
        dest.writeParcelable(this.identityImgBan, flags);
        // Strings follow in declaration order, and writeString accepts null. The sequence is the
        // only thing tying values to fields: OrderNo is the seventh value written and must be the
        // seventh value read.
        dest.writeString(this.OrderNo);
        dest.writeString(this.userName);
        dest.writeString(this.idCardNo);
        dest.writeString(this.idCardName);
        dest.writeString(this.idCardSex);
        dest.writeString(this.idCardBirthDate);
        dest.writeString(this.idCardRegisterAdrs);
        dest.writeString(this.idCardExpiryStart);
        dest.writeString(this.idCardExpiryEnd);
        dest.writeString(this.idCardBefore);
        dest.writeString(this.idCardBack);
        dest.writeString(this.permitBefore);
        dest.writeString(this.getPermitBack);
        dest.writeString(this.signImg);
        dest.writeString(this.isAllCome);
        dest.writeString(this.receiveDistName);
        dest.writeString(this.licensePlateType);
        dest.writeString(this.licensePlateNo);
        dest.writeString(this.isVisaView);
        // The lower-case orderNo is written here, after isVisaView, separately from the
        // capitalized OrderNo written near the start.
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
        // costFee is the last value written. A new field has to be appended at the same position
        // here and in the Parcel constructor, or every later value shifts into the wrong field.
        dest.writeString(this.costFee);
    }

    /**
     * Mirrors writeToParcel item for item. Reading one value too few or too many, or swapping two
     * reads, silently assigns strings to the wrong fields instead of failing.
     */
    protected CarManagerReplacePlateRequest(Parcel in) {
        // Bitmap's own class loader is passed so readParcelable can resolve the class name
        // recorded by writeParcelable and rebuild the image, or return null where a null marker
        // was written.
        this.identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.residencePermitImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.residencePermitImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgBan = in.readParcelable(Bitmap.class.getClassLoader());
        // From here on every value is a plain string read back in the writer's order, beginning
        // with the capitalized OrderNo.
        this.OrderNo = in.readString();
        this.userName = in.readString();
        this.idCardNo = in.readString();
        this.idCardName = in.readString();
        this.idCardSex = in.readString();
        this.idCardBirthDate = in.readString();
        this.idCardRegisterAdrs = in.readString();
        this.idCardExpiryStart = in.readString();
        this.idCardExpiryEnd = in.readString();
        this.idCardBefore = in.readString();
        this.idCardBack = in.readString();
        this.permitBefore = in.readString();
        this.getPermitBack = in.readString();
        this.signImg = in.readString();
        this.isAllCome = in.readString();
        this.receiveDistName = in.readString();
        this.licensePlateType = in.readString();
        this.licensePlateNo = in.readString();
        this.isVisaView = in.readString();
        // This is the lower-case orderNo, matching its write position after isVisaView; it is not
        // the value returned by getOrderNo.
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
        // costFee is the final read, matching the final write, so the parcel is fully consumed
        // when construction ends.
        this.costFee = in.readString();
    }
}
