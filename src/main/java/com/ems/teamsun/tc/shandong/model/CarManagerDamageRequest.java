/*
 * Holds the inputs of a damaged-licence replacement request as mutable fields with getters and
 * setters, and moves them between Android components as a Parcelable. As in the plate-change
 * request, photos exist both as Bitmaps and as separate Base64 String fields that nothing here
 * keeps in step. writeToParcel writes the six Bitmaps first and then the strings, and the
 * protected Parcel constructor, used by CREATOR, reads them in the same order. The field set and
 * write order differ from the plate-change request, so a parcel from one class cannot be read as
 * the other.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 【车辆管理】换证（破损）请求
 */

public class CarManagerDamageRequest implements Parcelable{

    private Bitmap identityImgZheng;//身份证正面
    private Bitmap identityImgFan;//身份证反面
    private Bitmap signAgreementImg;//委托书电子签名
    /**
     * DrivingLicenseImg and OldDrivingLicenseImg start with a capital letter, while their getters
     * and setters use the usual camel case. Code looking fields up by name must use the spelling
     * shown.
     */
    private Bitmap DrivingLicenseImg;//行驶证
    /**
     * In this class getOldDrivingLicenseImg returns this Bitmap, and the Base64 text lives in
     * oldDrivingImg. The plate-change request uses the reverse pairing, where the same getter name
     * returns a String.
     */
    private Bitmap OldDrivingLicenseImg;//原车牌
    /**
     * The hand-held identity photo has no Base64 string field here. It is parceled as the sixth
     * and last bitmap.
     */
    private Bitmap identityImgBan;//手持身份证
    //身份证信息
    private String userName;  //姓名
    private String idCardNo;  //证件号码
    /**
     * idCardName and userName are both annotated as the name but are stored separately. Nothing
     * copies one into the other.
     */
    private String idCardName;  //姓名
    private String idCardSex;  //性别  0:女   1:男
    private String idCardBirthDate;  //出生日期  格式yyyy-MM-dd
    private String idCardRegisterAdrs;  //住址
    private String idCardExpiryStart;  //有效开始日期，格式为yyyy-MM-dd
    private String idCardExpiryEnd;  //有效结束日期，也可能是字符串：长期，此时无横杠

    private String isVisaView;  //是否港澳通行证业务
    private String orderNo;  //订单系统生成的唯一标识码，业务流水号
    private String orderTypeCode;  //车管业务类型
    private String receiveMobilePhone;  //邮寄地址手机号
    private String receiveLinker;  //收件人
    private String receiveDistCode;  //收件人省份编码
    private String receiveDistName;  //收件人省份名称
    /**
     * This class has a single address field, annotated as the detailed address. It has no
     * receivetAddr or sender fields, so values from a plate-change request do not map one-to-one.
     */
    private String receiveAdrs;  //收件人详细地址
    /**
     * Nothing initializes the fee, so an unset value is null rather than free. Both fees are plain
     * strings with no numeric check here.
     */
    private String postFee;  //邮费，默认免费
    private String costFee;  //业务执行费用,金额
    private String idCardBefroe;  //身份证正面 Base64 编码后字符串
    private String idCardBack;  //身份证反面 Base64 编码后字符串
    private String signImg;  //委托书 Base64 编码后字符串
    private String dringImg;  //行驶证主页 Base64 编码后字符串
    /**
     * oldDrivingImg holds the Base64 text of the old plate photo and is parceled next to last,
     * just before isAllCome.
     */
    private String oldDrivingImg;  //原车牌 Base64 编码后字符串
    private String isAllCome;  //业务定单是否从service进来

    public Bitmap getIdentityImgBan() {
        return identityImgBan;
    }

    public void setIdentityImgBan(Bitmap identityImgBan) {
        this.identityImgBan = identityImgBan;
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

    public Bitmap getDrivingLicenseImg() {
        return DrivingLicenseImg;
    }

    public void setDrivingLicenseImg(Bitmap drivingLicenseImg) {
        // The setter assigns without this because the parameter name differs from the capitalized
        // field only in case.
        DrivingLicenseImg = drivingLicenseImg;
    }

    public Bitmap getOldDrivingLicenseImg() {
        return OldDrivingLicenseImg;
    }

    public void setOldDrivingLicenseImg(Bitmap oldDrivingLicenseImg) {
        OldDrivingLicenseImg = oldDrivingLicenseImg;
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

    public String getIsAllCome() {
        return isAllCome;
    }

    public void setIsAllCome(String isAllCome) {
        this.isAllCome = isAllCome;
    }

    /**
     * The public constructor leaves all fields null. Callers fill the request through setters,
     * since the Parcel constructor is reserved for CREATOR.
     */
    public CarManagerDamageRequest() {
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the parcel layout, and the Parcel constructor must mirror it line for
        // line. A null bitmap is written as a null marker and comes back as null. Reordering only
        // one side would put, for example, the hand-held identity photo into a different bitmap
        // field.
        dest.writeParcelable(this.identityImgZheng, flags);
        dest.writeParcelable(this.identityImgFan, flags);
        dest.writeParcelable(this.signAgreementImg, flags);
        dest.writeParcelable(this.DrivingLicenseImg, flags);
        dest.writeParcelable(this.OldDrivingLicenseImg, flags);
        dest.writeParcelable(this.identityImgBan, flags);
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
        // receiveDistName sits right after receiveDistCode here, while the plate-change request
        // writes it last. This is one reason the two layouts are not interchangeable.
        dest.writeString(this.receiveDistName);
        dest.writeString(this.receiveAdrs);
        dest.writeString(this.postFee);
        dest.writeString(this.costFee);
        dest.writeString(this.idCardBefroe);
        dest.writeString(this.idCardBack);
        dest.writeString(this.signImg);
        dest.writeString(this.dringImg);
        dest.writeString(this.oldDrivingImg);
        dest.writeString(this.isAllCome);
    }

    protected CarManagerDamageRequest(Parcel in) {
        // Reads each bitmap with the Bitmap class loader so the class name stored by
        // writeParcelable can be resolved, in the same slot order used when writing.
        this.identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.DrivingLicenseImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.OldDrivingLicenseImg = in.readParcelable(Bitmap.class.getClassLoader());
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
        this.oldDrivingImg = in.readString();
        // isAllCome is read last, matching its position as the final write.
        this.isAllCome = in.readString();
    }

    /**
     * CREATOR is the static field Android uses to rebuild this type. createFromParcel calls the
     * protected constructor, and newArray returns an array whose slots are null.
     */
    public static final Parcelable.Creator<CarManagerDamageRequest> CREATOR = new Parcelable.Creator<CarManagerDamageRequest>() {
        @Override
        public CarManagerDamageRequest createFromParcel(Parcel source) {
            return new CarManagerDamageRequest(source);
        }

        @Override
        public CarManagerDamageRequest[] newArray(int size) {
            return new CarManagerDamageRequest[size];
        }
    };
}
