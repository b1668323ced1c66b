/*
 * Carries a request made of signature and identity images, identity-card details, contact details
 * and delivery fields from one component to another through a Parcel. Setters fill it,
 * writeToParcel flattens it, and CREATOR with the protected constructor restores it. Nothing is
 * checked or derived along the way, so unset fields stay null.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Request data carried as a Parcelable: four Bitmaps and eighteen strings go on the parcel. The
 * read order in the parcel constructor must match writeToParcel exactly.
 */
public class CarManagerFaceRequest  implements Parcelable {

    /**
     * signAgreementImg is written first here, whereas CarManagerExpirationRequest leads with
     * identityImgZheng. Each class's constructor matches only its own writeToParcel, so one
     * class's parcel cannot be read as the other.
     */
    private Bitmap signAgreementImg;          //签名
    private Bitmap identityImgZheng;          //带照片的二代身份证正面
    private Bitmap identityImgFan;            //带照片的二代身份证反面

    /**
     * identityImgBan is the fourth and last Bitmap on the parcel, written before any string.
     */
    private Bitmap identityImgBan;
    /**
     * isAllCome, idCardBefore, idCardBack and clientSignature have getters and setters and go on
     * the parcel after receiveAdrs.
     */
    private String isAllCome;

    public String getIsAllCome() {
        return isAllCome;
    }

    public void setIsAllCome(String isAllCome) {
        this.isAllCome = isAllCome;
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

    /**
     * These fields are declared after their accessors; their place on the parcel is set by
     * writeToParcel, not by the order of declaration.
     */
    private String idCardBefore;
    private String idCardBack;

    /**
     * These fields go on the parcel in exactly this declared order, between the four Bitmaps and
     * isAllCome.
     */
    private String userName;
    private String orderNo;
    private String idCardNo;
    private String idCardName;
    private String idCardSex;
    private String idCardBirthDate;
    private String idCardRegisterAdrs;
    private String idCardExpiryStart;
    private String idCardExpiryEnd;
    /**
     * mobilePhone, fixPhone and mailBox sit where CarManagerExpirationRequest has its order type,
     * receiver and fee fields; this class holds no fee.
     */
    private String mobilePhone;
    private String fixPhone;
    private String mailBox;
    private String receiveDistCode;
    private String receiveAdrs;
    private String clientSignature;

    public String getClientSignature() {
        return clientSignature;
    }

    public void setClientSignature(String clientSignature) {
        this.clientSignature = clientSignature;
    }


    /**
     * Empty constructor for building the request through setters; every field starts null.
     */
    public CarManagerFaceRequest() {

    }

    /**
     * Reads in the same order writeToParcel writes: signature, front, back and idCard Ban images,
     * then the strings from userName to receiveAdrs, then isAllCome, idCardBefore, idCardBack and
     * clientSignature.
     */
    protected CarManagerFaceRequest(Parcel in) {
        // Each readParcelable finds Bitmap's creator through Bitmap's class loader and returns
        // null where a null Bitmap was written.
        signAgreementImg = (Bitmap) in.readParcelable(Bitmap.class.getClassLoader());
        identityImgZheng = (Bitmap) in.readParcelable(Bitmap.class.getClassLoader());
        identityImgFan  = (Bitmap) in.readParcelable(Bitmap.class.getClassLoader());
        identityImgBan  = (Bitmap) in.readParcelable(Bitmap.class.getClassLoader());
        userName = in.readString();
        orderNo = in.readString();
        idCardNo= in.readString();
        idCardName= in.readString();
        idCardSex= in.readString();
        idCardBirthDate= in.readString();
        idCardRegisterAdrs= in.readString();
        idCardExpiryStart= in.readString();
        idCardExpiryEnd= in.readString();
        mobilePhone= in.readString();
        fixPhone= in.readString();
        mailBox= in.readString();
        receiveDistCode= in.readString();
        receiveAdrs= in.readString();
        // Dropping or reordering any of these four reads would shift every later string by one
        // position, with no error raised.
        isAllCome = in.readString();
        idCardBefore = in.readString();
        idCardBack = in.readString();
        clientSignature = in.readString();
    }

    /**
     * Android requires this public static CREATOR to rebuild the object. createFromParcel hands
     * the parcel to the protected constructor, and newArray allocates an array of the given size
     * holding only nulls.
     */
    public static final Creator<CarManagerFaceRequest> CREATOR = new Creator<CarManagerFaceRequest>() {
        @Override
        public CarManagerFaceRequest createFromParcel(Parcel in) {
            return new CarManagerFaceRequest(in);
        }

        @Override
        public CarManagerFaceRequest[] newArray(int size) {
            return new CarManagerFaceRequest[size];
        }
    };

    public Bitmap getSignAgreementImg() {
        return signAgreementImg;
    }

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

    @Override
    public int describeContents() {
        // Returns 0: no file descriptors are declared.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Bitmap is written as a null marker, so the matching read gives back null; flags
        // are passed on unchanged to each Bitmap.
        dest.writeParcelable(signAgreementImg, flags);
        dest.writeParcelable(identityImgZheng, flags);
        dest.writeParcelable(identityImgFan, flags);
        dest.writeParcelable(identityImgBan, flags);
        // The strings follow in the order the constructor reads them; a new field needs its write
        // and its read inserted at the same position.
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
        dest.writeString(isAllCome);
        dest.writeString(idCardBefore);
        dest.writeString(idCardBack);
        dest.writeString(clientSignature);
    }
}
