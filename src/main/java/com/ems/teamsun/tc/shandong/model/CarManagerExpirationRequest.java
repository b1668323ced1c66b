/*
 * Holds the data of one request as a Parcelable, so it can pass through a Parcel and be rebuilt on
 * the other side. It carries seven Bitmaps, identity and order details, delivery details, fees and
 * six string image fields. Callers fill it through the setters. Android then calls writeToParcel,
 * and CREATOR.createFromParcel hands the Parcel to the protected constructor to read the values
 * back. The parcel holds no field names or tags, so both methods share one positional layout:
 * seven Bitmaps, then twenty-five strings, read in exactly the order they were written.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * No value is validated or derived: fees, dates and flags are stored as plain Strings exactly as
 * set, and any field left unset stays null through the parcel.
 */
public class CarManagerExpirationRequest implements Parcelable {
    /**
     * writeToParcel writes the Bitmaps in this declared order and then adds identityImgBan, which
     * is declared further down, as the seventh image.
     */
    private Bitmap identityImgZheng;          //带照片的二代身份证正面
    private Bitmap identityImgFan;            //带照片的二代身份证反面
    private Bitmap signAgreementImg;          //签名
    private Bitmap DrivingLicenseImg;         //行驶证图片
    private Bitmap OldDrivingLicenseImg;      //旧的行驶证图片
    private Bitmap BodyOkImg;                 //车身照片集合

    /**
     * These six strings are independent of the Bitmaps above, since no setter fills one from the
     * other. They go on the parcel after costFee, followed only by isAllCome.
     */
    private String idCardBefroe; //二代身份证正面
    private String idCardBack;
    private String signImg;          //签名
    private String dringImg;         //行驶证图片
    private String oldDrivingImg;      //旧的行驶证图片
    private String bodyImg;                 //车身照片集合

    /**
     * The accessors come before the field they use. Its place on the parcel is fixed by
     * writeToParcel, right after BodyOkImg, not by where it is declared.
     */
    public Bitmap getIdentityImgBan() {
        return identityImgBan;
    }

    public void setIdentityImgBan(Bitmap identityImgBan) {
        this.identityImgBan = identityImgBan;
    }

    private Bitmap identityImgBan;

    /**
     * The parcel carries these fields in this declared order from userName to costFee; isAllCome
     * is moved to the very end, after the image strings.
     */
    private String userName;
    private String idCardNo;
    private String idCardName;
    private String idCardSex;
    private String idCardBirthDate;
    private String idCardRegisterAdrs;
    private String idCardExpiryStart;
    private String idCardExpiryEnd;
    private String isVisaView;            //签注否
    private String orderNo;
    private String orderTypeCode;
    private String receiveMobilePhone;
    private String receiveLinker;
    private String receiveDistCode;
    private String receiveDistName;
    private String receiveAdrs;
    /**
     * Both fees are text, so any arithmetic needs parsing by the caller; a null fee stays null
     * after a round trip.
     */
    private String postFee;
    private String costFee;
    private String isAllCome;            //证件是否齐全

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

    /**
     * The field name starts with a capital letter, so the lower-case parameter does not shadow it
     * and no this. qualifier is needed; the same holds for the two setters below.
     */
    public void setDrivingLicenseImg(Bitmap drivingLicenseImg) {
        DrivingLicenseImg = drivingLicenseImg;
    }

    public Bitmap getOldDrivingLicenseImg() {
        return OldDrivingLicenseImg;
    }

    public void setOldDrivingLicenseImg(Bitmap oldDrivingLicenseImg) {
        OldDrivingLicenseImg = oldDrivingLicenseImg;
    }

    public Bitmap getBodyOkImg() {
        return BodyOkImg;
    }

    public void setBodyOkImg(Bitmap bodyOkImg) {
        BodyOkImg = bodyOkImg;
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

    public String getOldDrivingImg() {
        return oldDrivingImg;
    }

    public void setOldDrivingImg(String oldDrivingImg) {
        this.oldDrivingImg = oldDrivingImg;
    }

    public String getBodyImg() {
        return bodyImg;
    }

    public void setBodyImg(String bodyImg) {
        this.bodyImg = bodyImg;
    }

    public String getIsAllCome() {
        return isAllCome;
    }

    public void setIsAllCome(String isAllCome) {
        this.isAllCome = isAllCome;
    }

    /**
     * No-argument constructor for building a request field by field through the setters; every
     * field starts null.
     */
    public CarManagerExpirationRequest() {
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel; the parameter is named dest but
     * is the source being read. Each readParcelable finds the Bitmap creator through Bitmap's
     * class loader and gives back null wherever a null Bitmap was written.
     */
    protected CarManagerExpirationRequest(Parcel dest){
        identityImgZheng = (Bitmap) dest.readParcelable(Bitmap.class.getClassLoader());
        identityImgFan = (Bitmap) dest.readParcelable(Bitmap.class.getClassLoader());
        signAgreementImg = (Bitmap) dest.readParcelable(Bitmap.class.getClassLoader());
        DrivingLicenseImg = (Bitmap) dest.readParcelable(Bitmap.class.getClassLoader());
        OldDrivingLicenseImg = (Bitmap) dest.readParcelable(Bitmap.class.getClassLoader());
        BodyOkImg =(Bitmap) dest.readParcelable(Bitmap.class.getClassLoader());
        identityImgBan = (Bitmap) dest.readParcelable(Bitmap.class.getClassLoader());
        // The strings follow the seven Bitmaps. Reading one out of place shifts every later field
        // with no error: swapping the idCardNo and idCardName reads, for example, would store each
        // value in the other field.
        userName = dest.readString();
        idCardNo = dest.readString();
        idCardName = dest.readString();
        idCardSex = dest.readString();
        idCardBirthDate = dest.readString();
        idCardRegisterAdrs = dest.readString();
        idCardExpiryStart = dest.readString();
        idCardExpiryEnd = dest.readString();
        isVisaView =dest.readString();
        orderNo = dest.readString();
        orderTypeCode = dest.readString();
        receiveMobilePhone = dest.readString();
        receiveLinker = dest.readString();
        receiveDistCode = dest.readString();
        receiveDistName = dest.readString();
        receiveAdrs = dest.readString();
        postFee = dest.readString();
        costFee = dest.readString();
        // The six image strings and isAllCome come last, matching the tail of writeToParcel.
        idCardBefroe = dest.readString();
        idCardBack = dest.readString();
        signImg = dest.readString();
        dringImg = dest.readString();
        oldDrivingImg = dest.readString();
        bodyImg = dest.readString();
        isAllCome = dest.readString();
    }
    @Override
    public int describeContents() {
        // Returns 0, declaring no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each value's class name before its data, and writes a null field
        // as a null marker that readParcelable turns back into null. The same flags are passed on
        // to every Bitmap.
        dest.writeParcelable(identityImgZheng, flags);
        dest.writeParcelable(identityImgFan, flags);
        dest.writeParcelable(signAgreementImg, flags);
        dest.writeParcelable(DrivingLicenseImg, flags);
        dest.writeParcelable(OldDrivingLicenseImg, flags);
        dest.writeParcelable(BodyOkImg, flags);
        dest.writeParcelable(identityImgBan, flags);
        // The strings are written in the same order the constructor reads them. A new field needs
        // its write and its read added at the same position in both methods.
        dest.writeString(userName);
        dest.writeString(idCardNo);
        dest.writeString(idCardName);
        dest.writeString(idCardSex);
        dest.writeString(idCardBirthDate);
        dest.writeString(idCardRegisterAdrs);
        dest.writeString(idCardExpiryStart);
        dest.writeString(idCardExpiryEnd);
        dest.writeString(isVisaView);
        dest.writeString(orderNo);
        dest.writeString(orderTypeCode);
        dest.writeString(receiveMobilePhone);
        dest.writeString(receiveLinker);
        dest.writeString(receiveDistCode);
        dest.writeString(receiveDistName);
        dest.writeString(receiveAdrs);
        dest.writeString(postFee);
        dest.writeString(costFee);
        dest.writeString(idCardBefroe);
        dest.writeString(idCardBack);
        dest.writeString(signImg);
        dest.writeString(dringImg);
        dest.writeString(oldDrivingImg);
        dest.writeString(bodyImg);
        dest.writeString(isAllCome);
    }


    /**
     * Android looks up this public static CREATOR field to rebuild instances. createFromParcel
     * delegates to the protected constructor, and newArray only allocates an array of the given
     * size filled with nulls.
     */
    public static final Creator<CarManagerExpirationRequest> CREATOR = new Creator<CarManagerExpirationRequest>() {
        @Override
        public CarManagerExpirationRequest createFromParcel(Parcel source) {
            return new CarManagerExpirationRequest(source);
        }

        @Override
        public CarManagerExpirationRequest[] newArray(int size) {
            return new CarManagerExpirationRequest[size];
        }
    };
}
