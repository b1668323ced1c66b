/*
 * Holds the data for a vehicle-loss order: identity-card details, one set of contact and address
 * fields, fees, five captured images as Bitmap objects, four image strings and a completeness
 * flag. Setters fill it, and it is passed between Android components as a Parcelable.
 * writeToParcel writes five Bitmaps and then twenty-three strings in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR is how the platform rebuilds an
 * instance. Fields carry no checks or derived values, and getters return exactly what was set,
 * null included.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Uses many of the same field names as the inspection request but a different parcel layout, with
 * fewer fields in a different order, so a parcel written by one class cannot be read by the
 * other's constructor.
 */
public class CarManagerLossRequest implements Parcelable {

    private Bitmap identityImgZheng;
    private Bitmap identityImgFan;
    /**
     * identityImgBan is declared third but parceled fifth, after DrivingLicenseImg, because parcel
     * position follows writeToParcel and not the field list.
     */
    private Bitmap identityImgBan;//手持身份证
    private Bitmap signAgreementImg;
    private Bitmap DrivingLicenseImg;

    public Bitmap getIdentityImgBan() {
        return identityImgBan;
    }

    public void setIdentityImgBan(Bitmap identityImgBan) {
        this.identityImgBan = identityImgBan;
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
    /**
     * isVisaView is stored as text; nothing in this class tests or converts it.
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
    //寄件人-城市编号
    private String receiveDistCode;
    // 寄件人-城市名称
    private String receiveDistName;
    //寄件人-详细地址
    private String receiveAdrs;
    /**
     * Both fees are kept as strings and never parsed here, so any numeric check or sum happens
     * outside this class.
     */
    private String postFee;
    private String costFee;

    private String idCardBefroe;//身份证正面
    private String idCardBack;//身份证反面
    private String signImg;//签名图片
    private String dringImg;//行驶证主页
    /**
     * isAllCome is also text, and it is the last value written to the parcel and the last one
     * read.
     */
    private String isAllCome;//是否全部到齐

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

    public Bitmap getDrivingLicenseImg() {
        return DrivingLicenseImg;
    }

    public void setDrivingLicenseImg(Bitmap drivingLicenseImg) {
        DrivingLicenseImg = drivingLicenseImg;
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

    public String getReceiveDistCode() {
        return receiveDistCode;
    }

    public void setReceiveDistCode(String receiveDistCode) {
        this.receiveDistCode = receiveDistCode;
    }

    public String getReceiveDistName() {
        return receiveDistName;
    }

    public void setReceiveDistName(String receiveDistName) {
        this.receiveDistName = receiveDistName;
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

    public String getDringImg() {
        return dringImg;
    }

    public void setDringImg(String dringImg) {
        this.dringImg = dringImg;
    }

    public String getIsAllCome() {
        return isAllCome;
    }

    public void setIsAllCome(String isAllCome) {
        this.isAllCome = isAllCome;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special object kinds such as file descriptors in this object's
        // own flattened form.
        return 0;
    }

    /**
     * The write sequence is the contract with the Parcel constructor: five Bitmaps, then
     * twenty-three strings. Any change here must be mirrored there at the same position; otherwise
     * every later read takes a neighbouring field's value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Bitmap is written as a null marker and read back as null, so images not yet
        // captured are allowed.
        dest.writeParcelable(this.identityImgZheng, flags);
        dest.writeParcelable(this.identityImgFan, flags);
        dest.writeParcelable(this.signAgreementImg, flags);
        dest.writeParcelable(this.DrivingLicenseImg, flags);
        dest.writeParcelable(this.identityImgBan, flags);
        // writeString accepts null and readString returns it as null, so unset text fields survive
        // the round trip unchanged.
        dest.writeString(this.userName);
        dest.writeString(this.idCardNo);
        dest.writeString(this.idCardName);
        dest.writeString(this.idCardSex);
        dest.writeString(this.idCardBirthDate);
        dest.writeString(this.idCardRegisterAdrs);
        dest.writeString(this.idCardExpiryStart);
        dest.writeString(this.idCardExpiryEnd);
        dest.writeString(this.isVisaView);
        dest.writeString(this.orderNo);
        dest.writeString(this.orderTypeCode);
        dest.writeString(this.receiveMobilePhone);
        dest.writeString(this.receiveLinker);
        dest.writeString(this.receiveDistCode);
        dest.writeString(this.receiveDistName);
        dest.writeString(this.receiveAdrs);
        dest.writeString(this.postFee);
        dest.writeString(this.costFee);
        dest.writeString(this.idCardBefroe);
        dest.writeString(this.idCardBack);
        dest.writeString(this.signImg);
        dest.writeString(this.dringImg);
        dest.writeString(this.isAllCome);
    }

    /**
     * Empty constructor for filling a request through the setters; every field starts null.
     */
    public CarManagerLossRequest() {
    }

    /**
     * Mirrors writeToParcel read for read, passing Bitmap's class loader so the stored Bitmap type
     * resolves. Example: the fifth readParcelable fills identityImgBan because identityImgBan was
     * the fifth value written. Reading it third instead would give it the signature image and
     * shift the following reads by one.
     */
    protected CarManagerLossRequest(Parcel in) {
        this.identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.DrivingLicenseImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgBan = in.readParcelable(Bitmap.class.getClassLoader());
        this.userName = in.readString();
        this.idCardNo = in.readString();
        this.idCardName = in.readString();
        this.idCardSex = in.readString();
        this.idCardBirthDate = in.readString();
        this.idCardRegisterAdrs = in.readString();
        this.idCardExpiryStart = in.readString();
        this.idCardExpiryEnd = in.readString();
        this.isVisaView = in.readString();
        this.orderNo = in.readString();
        this.orderTypeCode = in.readString();
        this.receiveMobilePhone = in.readString();
        this.receiveLinker = in.readString();
        this.receiveDistCode = in.readString();
        this.receiveDistName = in.readString();
        this.receiveAdrs = in.readString();
        this.postFee = in.readString();
        this.costFee = in.readString();
        this.idCardBefroe = in.readString();
        this.idCardBack = in.readString();
        this.signImg = in.readString();
        this.dringImg = in.readString();
        this.isAllCome = in.readString();
    }

    /**
     * The platform looks up this public static final field named CREATOR when rebuilding the
     * object from a parcel, such as an Intent extra, and calls createFromParcel at this object's
     * data.
     */
    public static final Creator<CarManagerLossRequest> CREATOR = new Creator<CarManagerLossRequest>() {
        @Override
        public CarManagerLossRequest createFromParcel(Parcel source) {
            return new CarManagerLossRequest(source);
        }

        @Override
        public CarManagerLossRequest[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the platform to
            // fill when reading typed arrays.
            return new CarManagerLossRequest[size];
        }
    };
}
