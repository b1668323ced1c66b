/*
 * Carries one change-car request's identity details, contact and delivery details and several
 * images, and lets it cross Android component boundaries as a Parcelable. Callers fill it through
 * setters. writeToParcel then flattens five Bitmaps followed by sixteen strings, and CREATOR
 * rebuilds an instance by reading them back through the Parcel constructor in the same sequence.
 * That shared sequence is the rule the class depends on. The six string fields declared first are
 * not part of the Parcel form, so a rebuilt instance has them null.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class CarManagerChangeCarRequest implements Parcelable {

    /**
     * This and the next five string fields are reached only through their accessors. writeToParcel
     * and the Parcel constructor skip them, so their values last only as long as the same instance
     * is used.
     */
    private String isAllCome;

    private String driveLicense;

    private String idCardBefore;

    private String idCardBack;

    private String carLicense;

    private String clientSignature;

    public String getIsAllCome() {
        return isAllCome;
    }

    public void setIsAllCome(String isAllCome) {
        this.isAllCome = isAllCome;
    }

    public String getDriveLicense() {
        return driveLicense;
    }

    public void setDriveLicense(String driveLicense) {
        this.driveLicense = driveLicense;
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

    public String getCarLicense() {
        return carLicense;
    }

    public void setCarLicense(String carLicense) {
        this.carLicense = carLicense;
    }

    public String getClientSignature() {
        return clientSignature;
    }

    public void setClientSignature(String clientSignature) {
        this.clientSignature = clientSignature;
    }

    /**
     * Android requires this static field named CREATOR to rebuild the object from a Parcel.
     * createFromParcel delegates to the protected constructor, so the read sequence lives in one
     * place.
     */
    public static final Creator<CarManagerChangeCarRequest> CREATOR = new Creator<CarManagerChangeCarRequest>() {
        @Override
        public CarManagerChangeCarRequest createFromParcel(Parcel in) {
            return new CarManagerChangeCarRequest(in);
        }

        @Override
        public CarManagerChangeCarRequest[] newArray(int size) {
            // Used when an array of these objects is unparcelled; it returns an array of nulls for
            // the framework to fill.
            return new CarManagerChangeCarRequest[size];
        }
    };

    /**
     * Leaves every field null; null strings and bitmaps round-trip through the Parcel as null.
     */
    public CarManagerChangeCarRequest() {
    }

    //代办协议图片
    private Bitmap signAgreementImg;

    //身份证正面（证件组）
    private Bitmap identityImgZheng;

    //身份证反面（证件组）
    private Bitmap identityImgFan;

    //身份证半头像（证件组）
    private Bitmap identityImgBan;

    /**
     * Written fifth among the images, right after identityImgBan, and read back from the same
     * slot.
     */
    private Bitmap bitmap;

    //---1.取件信息------

    //用户姓名
    private String userName;

    //订单号
    private String orderNo;

    //证件号码
    private String idCardNo;

    //证件姓名
    private String idCardName;

    //证件性别
    private String idCardSex;

    //证件出生日期
    private String idCardBirthDate;

    //证件地址
    private String idCardRegisterAdrs;

    //证件有效期开始时间
    private String idCardExpiryStart;

    //证件有效期截止时间
    private String idCardExpiryEnd;

    //手机号码
    private String mobilePhone;

    //固定电话
    private String fixPhone;

    //电子邮箱
    private String mailBox;

    //收件县域编码
    private String receiveDistCode;

    //详细地址
    private String receiveAdrs;

    //邮件号码
    private String mailNum;

    //是否提供签证照片
    private String isVisaView;

    /**
     * Reads fields in exactly the sequence writeToParcel wrote them, because a Parcel stores
     * values by position, not by name. If one side gains or drops a field, every later value
     * shifts. For example, writing a new string before userName without reading it would put that
     * new value into userName, userName's value into orderNo, and so on down to isVisaView.
     */
    protected CarManagerChangeCarRequest(Parcel in) {
        // Each readParcelable uses the Bitmap class loader to recreate the image, and a null
        // written by writeParcelable comes back as null instead of failing.
        signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
        identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
        identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        identityImgBan = in.readParcelable(Bitmap.class.getClassLoader());
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        // readString returns null for a string that was written as null, so an unset field stays
        // unset after the round trip.
        userName = in.readString();
        orderNo = in.readString();
        idCardNo = in.readString();
        idCardName = in.readString();
        idCardSex = in.readString();
        idCardBirthDate = in.readString();
        idCardRegisterAdrs = in.readString();
        idCardExpiryStart = in.readString();
        idCardExpiryEnd = in.readString();
        mobilePhone = in.readString();
        fixPhone = in.readString();
        mailBox = in.readString();
        receiveDistCode = in.readString();
        receiveAdrs = in.readString();
        mailNum = in.readString();
        isVisaView = in.readString();
    }

    /**
     * Flattens the object into Android's Parcel. The order of these calls is the contract the
     * Parcel constructor depends on, so any edit here needs the matching edit there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable copies each Bitmap's pixel data into the Parcel. Five full-size images
        // can push an Intent or Bundle past the Binder transaction size limit and make the
        // transfer fail.
        dest.writeParcelable(signAgreementImg, flags);
        dest.writeParcelable(identityImgZheng, flags);
        dest.writeParcelable(identityImgFan, flags);
        dest.writeParcelable(identityImgBan, flags);
        dest.writeParcelable(bitmap, flags);
        // The sixteen strings follow in declaration order, from userName to isVisaView.
        dest.writeString(userName);
        dest.writeString(orderNo);
        dest.writeString(idCardNo);
        dest.writeString(idCardName);
        dest.writeString(idCardSex);
        dest.writeString(idCardBirthDate);
        dest.writeString(idCardRegisterAdrs);
        dest.writeString(idCardExpiryStart);
        dest.writeString(idCardExpiryEnd);
        dest.writeString(mobilePhone);
        dest.writeString(fixPhone);
        dest.writeString(mailBox);
        dest.writeString(receiveDistCode);
        dest.writeString(receiveAdrs);
        dest.writeString(mailNum);
        dest.writeString(isVisaView);
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no special contents such as file
        // descriptors.
        return 0;
    }

    public Bitmap getSignAgreementImg() {
        return signAgreementImg;
    }

    /**
     * Setters keep the caller's Bitmap reference rather than a copy, so later changes to that
     * Bitmap show here too.
     */
    public void setSignAgreementImg(Bitmap signAgreementImg) {
        this.signAgreementImg = signAgreementImg;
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

    public Bitmap getIdentityImgBan() {
        return identityImgBan;
    }

    public void setIdentityImgBan(Bitmap identityImgBan) {
        this.identityImgBan = identityImgBan;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public String getReceiveDistCode() {
        return receiveDistCode;
    }

    public void setReceiveDistCode(String receiveDistCode) {
        this.receiveDistCode = receiveDistCode;
    }

    public String getReceiveAdrs() {
        return receiveAdrs;
    }

    public void setReceiveAdrs(String receiveAdrs) {
        this.receiveAdrs = receiveAdrs;
    }

    public String getMailNum() {
        return mailNum;
    }

    public void setMailNum(String mailNum) {
        this.mailNum = mailNum;
    }

    public String getIsVisaView() {
        return isVisaView;
    }

    public void setIsVisaView(String isVisaView) {
        this.isVisaView = isVisaView;
    }
}
