/*
 * Holds the data for one replacement-license order and lets Android pass it between components as
 * a Parcelable. The object carries seven Bitmap images, such as ID card sides, a signature and a
 * face photo, plus 33 String fields for the owner, the plate, the order, the delivery addresses,
 * the fees and string forms of the images. Callers fill it through the no-argument constructor and
 * setters. writeToParcel flattens all fields into a fixed sequence, and CREATOR rebuilds a copy
 * through the Parcel constructor, which must read that same sequence back.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class CarManagerReplaceCarlicenseRequest implements Parcelable {

    /**
     * The seven Bitmap fields form the first block of the parcel layout, written and read in the
     * order declared here.
     */
    private Bitmap identityImgZheng; //身份证正面
    private Bitmap identityImgFan; //身份证反面
    private Bitmap signAgreementImg;//签名
    private Bitmap residencePermitImg;//行驶证/暂住证正面
    private Bitmap residencePermitImgFan;//行驶证/暂住证反面
    private Bitmap drivingLicenseImg;//驾驶证
    private Bitmap FaceRecognImg;//人脸识别

    /**
     * The String fields from here down to costFee make up the second block of the parcel, again in
     * declaration order.
     */
    private String  userName;//账号
    private String  idCardNo;//身份证号码
    private String  idCardName;//姓名
    private String  idCardSex;//性别
    private String  idCardBirthDate;//出生时间
    private String  idCardRegisterAdrs;//住址
    private String  idCardExpiryStart;//有效期始时间
    private String  idCardExpiryEnd;//有效期结束时间
    private String  licensePlateType;//车牌类型
    private String  licensePlateNo;//车牌号码
    /**
     * This flag is kept as free text rather than a boolean, so callers compare string values.
     */
    private String  isVisaView;//签证看见提示
    private String  orderNo;//订单号
    private String  orderTypeCode;//订单类型
    private String  receiveMobilePhone;//收件人手机号
    private String  receiveLinker;//收件人
    private String  receiveLinkMobile;//收件人手机号
    private String  receiveDistCode;//收件人区域编码
    private String  receivetAddr;//收件人地址
    private String  sendLinker;//投递人姓名
    private String  sendLinkMobile;//投递人手机号
    private String  sendDistCode;//投递人区域编码
    private String  receiveAdrs;//地址
    /**
     * Both fees are held as strings, so any arithmetic on them needs parsing by the caller.
     */
    private String  postFee;//邮费
    private String  costFee;//工本费

    /**
     * These string forms of the images sit alongside the Bitmap fields. The class never converts
     * one to the other, so a caller that changes a Bitmap must also update the matching string if
     * both are sent.
     */
    private String  idCardBefroe;//身份证正面 Bitmap变byte
    private String  idCardBack;//身份证反面 Bitmap变byte
    private String  signImg;//签名 Bitmap变byte
    private String  permitBefore;//驾驶证正面 Bitmap变byte
    private String  permitBack;//驾驶证反面 Bitmap变byte
    private String  dringImg;//行驶证 Bitmap变byte
    private String  FaceRecogn;//人脸识别
    /**
     * This is stored as text rather than a boolean, so a check must compare against the literal
     * strings "true" or "false", and a null value counts as neither.
     */
    private String  isAllCome; //是否全部到齐  true/false
    private String  receiveDistName;//收件人区域name

    /**
     * The field name starts with a capital letter, unlike the others. The accessors below use it
     * as it stands.
     */
    public Bitmap getFaceRecognImg() {
        return FaceRecognImg;
    }

    /**
     * No "this." is needed here because the parameter name differs from the field only in the case
     * of its first letter.
     */
    public void setFaceRecognImg(Bitmap faceRecognImg) {
        FaceRecognImg = faceRecognImg;
    }

    public String getFaceRecogn() {
        return FaceRecogn;
    }

    public void setFaceRecogn(String faceRecogn) {
        FaceRecogn = faceRecogn;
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

    /**
     * Every field starts as null. Parceling an object with nulls still works, because
     * writeParcelable and writeString accept null and the matching reads return null.
     */
    public CarManagerReplaceCarlicenseRequest() {
    }



    /**
     * Android finds this field by reflection, so it must stay public, static, final and named
     * CREATOR, or unparceling fails at runtime.
     */
    public static final Parcelable.Creator<CarManagerReplaceCarlicenseRequest> CREATOR = new Parcelable.Creator<CarManagerReplaceCarlicenseRequest>() {
        @Override
        public CarManagerReplaceCarlicenseRequest createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which does all the field-by-field reading.
            return new CarManagerReplaceCarlicenseRequest(source);
        }

        @Override
        public CarManagerReplaceCarlicenseRequest[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null. Android uses it
            // when unparceling arrays of this type.
            return new CarManagerReplaceCarlicenseRequest[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no special contents are flagged for this object.
        return 0;
    }

    /**
     * The call order here is the wire format. The Parcel constructor reads values by position, not
     * by name, so any added, removed or reordered write must be mirrored there. If one extra
     * string were written after userName but not read, idCardNo would receive that value and every
     * later string would shift by one slot. Each Bitmap adds its pixel data, so several large
     * images can exceed the binder transaction limit and raise TransactionTooLargeException when
     * sent through an Intent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags pass unchanged to each Bitmap's own writeToParcel.
        dest.writeParcelable(this.identityImgZheng, flags);
        dest.writeParcelable(this.identityImgFan, flags);
        dest.writeParcelable(this.signAgreementImg, flags);
        dest.writeParcelable(this.residencePermitImg, flags);
        dest.writeParcelable(this.residencePermitImgFan, flags);
        dest.writeParcelable(this.drivingLicenseImg, flags);
        dest.writeParcelable(this.FaceRecognImg, flags);
        // Strings start only after the seventh Bitmap entry. Moving a string write above the
        // images would break the reader.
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
        // These seven writes carry the string image fields, in the same order as the reads that
        // assign idCardBefroe through FaceRecogn.
        dest.writeString(this.idCardBefroe);
        dest.writeString(this.idCardBack);
        dest.writeString(this.signImg);
        dest.writeString(this.permitBefore);
        dest.writeString(this.permitBack);
        dest.writeString(this.dringImg);
        dest.writeString(this.FaceRecogn);
        // isAllCome and receiveDistName are the last two values. New fields are safest appended
        // after them on both sides.
        dest.writeString(this.isAllCome);
        dest.writeString(this.receiveDistName);
    }

    /**
     * CREATOR calls this to rebuild an object. It must consume values in exactly the order
     * writeToParcel produced them, so seven parcelables come first and then 33 strings.
     */
    protected CarManagerReplaceCarlicenseRequest(Parcel in) {
        // readParcelable needs a class loader to find the class name stored in the parcel.
        // Bitmap's own loader resolves the framework Bitmap class, and a null written earlier
        // comes back as null.
        this.identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.residencePermitImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.residencePermitImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.drivingLicenseImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.FaceRecognImg = in.readParcelable(Bitmap.class.getClassLoader());
        // This is the first of the string reads. It lines up with writeString(userName) only
        // because exactly seven readParcelable calls come before it.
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
        // The string image fields come back in the same position they were written, from
        // idCardBefroe through FaceRecogn.
        this.idCardBefroe = in.readString();
        this.idCardBack = in.readString();
        this.signImg = in.readString();
        this.permitBefore = in.readString();
        this.permitBack = in.readString();
        this.dringImg = in.readString();
        this.FaceRecogn = in.readString();
        this.isAllCome = in.readString();
        // This is the last read, matching the final writeString. Any value written after it would
        // be left unread.
        this.receiveDistName = in.readString();
    }
}
