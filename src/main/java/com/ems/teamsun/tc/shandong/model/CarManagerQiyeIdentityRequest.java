/*
 * Holds the data of one request in twenty-two String fields and six Bitmap fields, filled and read
 * through plain accessors with no checks, so any of them may be null. The fields are declared in
 * scattered groups between the accessors, but the parcel layout is fixed only by writeToParcel.
 * The protected Parcel constructor, reached through CREATOR, must mirror that order exactly. The
 * result is that declaration order and parcel order differ: the strings declared first are written
 * near the end.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class CarManagerQiyeIdentityRequest implements Parcelable {

    /**
     * These ten strings are declared first but written late: after the four document-number
     * strings and ImgNo, in the order companyDeliveryTypeDes, CostFee, ReceiveAdrs,
     * ReceiveDistCode, ReceiveMobilePhone, ReceiveLinker, ownerPhone, car, orderNo, company.
     */
    private String company; //企业名称
    private String ownerPhone;//车主号码
    private String car;//车牌
    /**
     * The capitalised fields are set without "this." because each setter parameter differs from
     * its field only in case. Renaming a parameter to match the field exactly would turn the
     * assignment into a self-assignment.
     */
    private String CostFee;//有图提交时的费用
    private String ReceiveAdrs;//收货地址
    private String orderNo;//订单编号
    private String ReceiveDistCode;//寄递
    private String ReceiveMobilePhone;//寄递
    private String ReceiveLinker;//寄递
    private String companyDeliveryTypeDes;//揽件方式//寄递

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getCostFee() {
        return CostFee;
    }

    public void setCostFee(String costFee) {
        CostFee = costFee;
    }

    /**
     * This getter is separated from its setter, which follows the orderNo accessors.
     */
    public String getReceiveAdrs() {
        return ReceiveAdrs;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setReceiveAdrs(String receiveAdrs) {
        ReceiveAdrs = receiveAdrs;
    }

    public String getReceiveDistCode() {
        return ReceiveDistCode;
    }

    public void setReceiveDistCode(String receiveDistCode) {
        ReceiveDistCode = receiveDistCode;
    }

    public String getReceiveMobilePhone() {
        return ReceiveMobilePhone;
    }

    public void setReceiveMobilePhone(String receiveMobilePhone) {
        ReceiveMobilePhone = receiveMobilePhone;
    }

    public String getReceiveLinker() {
        return ReceiveLinker;
    }

    public void setReceiveLinker(String receiveLinker) {
        ReceiveLinker = receiveLinker;
    }

    public String getCompanyDeliveryTypeDes() {
        return companyDeliveryTypeDes;
    }

    public void setCompanyDeliveryTypeDes(String companyDeliveryTypeDes) {
        this.companyDeliveryTypeDes = companyDeliveryTypeDes;
    }

    /**
     * These seven strings open the parcel, written and read in this declared order.
     */
    private String identityName;
    private String identityNo;
    private String identitySex;
    private String identityBirth;
    private String identityAddress;
    private String identityStartPeriod;
    private String identityEndPeriod;
    /**
     * The Z and F bitmaps are the first two of the five consecutive bitmaps in the parcel. After
     * them come juzhuzhengZ, juzhuzhengF and then signImg.
     */
    private Bitmap identityImgZ;
    private Bitmap identityImgF;

    //客户签名（企业副本）
    private Bitmap signImg;

    /**
     * signImg is declared before the juzhuzheng pair but parceled after it, as the fifth bitmap.
     */
    public Bitmap getSignImg() {
        return signImg;
    }

    public void setSignImg(Bitmap signImg) {
        this.signImg = signImg;
    }

    /**
     * ImgNo is parceled directly after the four number strings declared below, not next to the
     * bitmaps.
     */
    private String ImgNo;

    public String getImgNo() {
        return ImgNo;
    }

    public void setImgNo(String imgNo) {
        ImgNo = imgNo;
    }

    //居住证
    private Bitmap juzhuzhengZ;
    private Bitmap juzhuzhengF;

    public Bitmap getJuzhuzhengZ() {
        return juzhuzhengZ;
    }

    public void setJuzhuzhengZ(Bitmap juzhuzhengZ) {
        this.juzhuzhengZ = juzhuzhengZ;
    }

    public Bitmap getJuzhuzhengF() {
        return juzhuzhengF;
    }

    public void setJuzhuzhengF(Bitmap juzhuzhengF) {
        this.juzhuzhengF = juzhuzhengF;
    }

    /**
     * These four strings are written right after the five-bitmap group, in this order.
     */
    private String IdZhengNo;
    private String IdFanNo;
    private String JuzhuZhengNo;
    private String JuzhuFanNo;

    public String getIdZhengNo() {
        return IdZhengNo;
    }

    public void setIdZhengNo(String idZhengNo) {
        IdZhengNo = idZhengNo;
    }

    public String getIdFanNo() {
        return IdFanNo;
    }

    public void setIdFanNo(String idFanNo) {
        IdFanNo = idFanNo;
    }

    public String getJuzhuZhengNo() {
        return JuzhuZhengNo;
    }

    public void setJuzhuZhengNo(String juzhuZhengNo) {
        JuzhuZhengNo = juzhuZhengNo;
    }

    public String getJuzhuFanNo() {
        return JuzhuFanNo;
    }

    public void setJuzhuFanNo(String juzhuFanNo) {
        JuzhuFanNo = juzhuFanNo;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getIdentitySex() {
        return identitySex;
    }

    public void setIdentitySex(String identitySex) {
        this.identitySex = identitySex;
    }

    public String getIdentityBirth() {
        return identityBirth;
    }

    public void setIdentityBirth(String identityBirth) {
        this.identityBirth = identityBirth;
    }

    public String getIdentityAddress() {
        return identityAddress;
    }

    public void setIdentityAddress(String identityAddress) {
        this.identityAddress = identityAddress;
    }

    public String getIdentityStartPeriod() {
        return identityStartPeriod;
    }

    public void setIdentityStartPeriod(String identityStartPeriod) {
        this.identityStartPeriod = identityStartPeriod;
    }

    public String getIdentityEndPeriod() {
        return identityEndPeriod;
    }

    public void setIdentityEndPeriod(String identityEndPeriod) {
        this.identityEndPeriod = identityEndPeriod;
    }

    public Bitmap getIdentityImgZ() {
        return identityImgZ;
    }

    public void setIdentityImgZ(Bitmap identityImgZ) {
        this.identityImgZ = identityImgZ;
    }

    public Bitmap getIdentityImgF() {
        return identityImgF;
    }

    public void setIdentityImgF(Bitmap identityImgF) {
        this.identityImgF = identityImgF;
    }

    /**
     * idBitmap is the only bitmap written after the string block; it is the last value in the
     * parcel. A field added before it in one method but not the other shifts it out of place.
     */
    private Bitmap idBitmap;

    /**
     * Leaves every field null. Parceling such an instance still works, since the string and
     * parcelable writes accept null.
     */
    public CarManagerQiyeIdentityRequest() {
    }

    public Bitmap getIdBitmap() {
        return idBitmap;
    }

    public void setIdBitmap(Bitmap idBitmap) {
        this.idBitmap = idBitmap;
    }

    @Override
    public int describeContents() {
        // Zero reports that no field needs special parcel handling such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identityName);
        dest.writeString(this.identityNo);
        dest.writeString(this.identitySex);
        dest.writeString(this.identityBirth);
        dest.writeString(this.identityAddress);
        dest.writeString(this.identityStartPeriod);
        dest.writeString(this.identityEndPeriod);
        // writeParcelable stores a class marker before each bitmap, and a null bitmap becomes a
        // null marker that reads back as null.
        dest.writeParcelable(this.identityImgZ, flags);
        dest.writeParcelable(this.identityImgF, flags);
        dest.writeParcelable(this.juzhuzhengZ, flags);
        dest.writeParcelable(this.juzhuzhengF, flags);
        dest.writeParcelable(this.signImg, flags);
        dest.writeString(this.IdZhengNo);
        dest.writeString(this.IdFanNo);
        dest.writeString(this.JuzhuZhengNo);
        dest.writeString(this.JuzhuFanNo);
        dest.writeString(this.ImgNo);
        dest.writeString(this.companyDeliveryTypeDes);
        dest.writeString(this.CostFee);
        dest.writeString(this.ReceiveAdrs);
        dest.writeString(this.ReceiveDistCode);
        dest.writeString(this.ReceiveMobilePhone);
        dest.writeString(this.ReceiveLinker);
        dest.writeString(this.ownerPhone);
        dest.writeString(this.car);
        dest.writeString(this.orderNo);
        dest.writeString(this.company);

        dest.writeParcelable(this.idBitmap, flags);
    }

    /**
     * Mirrors writeToParcel read for read: seven strings, five bitmaps, fifteen strings, then
     * idBitmap.
     */
    protected CarManagerQiyeIdentityRequest(Parcel in) {
        this.identityName = in.readString();
        this.identityNo = in.readString();
        this.identitySex = in.readString();
        this.identityBirth = in.readString();
        this.identityAddress = in.readString();
        this.identityStartPeriod = in.readString();
        this.identityEndPeriod = in.readString();
        // Bitmap's class loader lets readParcelable resolve the Bitmap creator recorded in the
        // stream.
        this.identityImgZ = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgF = in.readParcelable(Bitmap.class.getClassLoader());
        this.juzhuzhengZ = in.readParcelable(Bitmap.class.getClassLoader());
        this.juzhuzhengF = in.readParcelable(Bitmap.class.getClassLoader());
        this.signImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.IdZhengNo = in.readString();
        this.IdFanNo = in.readString();
        this.JuzhuZhengNo = in.readString();
        this.JuzhuFanNo = in.readString();
        this.ImgNo = in.readString();
        this.companyDeliveryTypeDes = in.readString();
        this.CostFee = in.readString();
        this.ReceiveAdrs = in.readString();
        this.ReceiveDistCode = in.readString();
        this.ReceiveMobilePhone = in.readString();
        this.ReceiveLinker = in.readString();
        this.ownerPhone = in.readString();
        this.car = in.readString();
        this.orderNo = in.readString();
        this.company = in.readString();

        // This must stay the final read, matching the final write of idBitmap; anything read after
        // it would consume bytes that were never written.
        this.idBitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    /**
     * The platform finds this public static field by name to rebuild instances. createFromParcel
     * calls the protected constructor, and newArray returns an array of the given size with every
     * slot null.
     */
    public static final Creator<CarManagerQiyeIdentityRequest> CREATOR = new Creator<CarManagerQiyeIdentityRequest>() {
        @Override
        public CarManagerQiyeIdentityRequest createFromParcel(Parcel source) {
            return new CarManagerQiyeIdentityRequest(source);
        }

        @Override
        public CarManagerQiyeIdentityRequest[] newArray(int size) {
            return new CarManagerQiyeIdentityRequest[size];
        }
    };
}
