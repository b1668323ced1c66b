/*
 * Holds everything collected for a vehicle-management renewal order as mutable fields with getters
 * and setters, and makes the whole object Parcelable so it can pass between Android components.
 * Seven Bitmap fields hold captured images. Separate String fields hold what the comments call
 * their addresses, and no setter links an image to its string, so callers must keep each pair in
 * step. writeToParcel and the Parcel constructor handle every field in one fixed order, and
 * CREATOR rebuilds instances from that stream.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 机动车辆管理 上传的信息
 */

public class CarManagerRenewalRequest implements Parcelable {
    /**
     * The lowercase orderNo is separate from the capitalised OrderNo further down. getOrderNo and
     * setOrderNo touch only OrderNo, so in this class this field is set only by the Parcel
     * constructor and read only by writeToParcel.
     */
    private String orderNo;// 受理编号
    private String orderTypeCode;// 订单类型code
    private String userName;// 用户姓名
    private String idCardNo;// 用户证件号码 身份证
    private String idCardName;// 身份证姓名
    private String idCardSex;// 证件性别
    private String idCardBirthDate;// 证件出生日期
    private String idCardRegisterAdrs;// 证件住址
    private String idCardExpiryStart;// 证件有效期开始时间
    private String idCardExpiryEnd;// 证件有效期结束时间

    private String licensePlateType;// 号牌种类
    private String licensePlateNo;// 车牌号码
    /**
     * May be null: writeParcelable and readParcelable carry a null Bitmap through the parcel and
     * bring it back as null.
     */
    private Bitmap oldlicenceImg;// 原车主行驶证图片

    private String receiveMobilePhone;// 收件人手机

    /**
     * Stored as a String rather than a boolean, and nothing in this class checks which values it
     * holds.
     */
    private String isVisaView;

    private String receiveLinker;// 取件人姓名
    private String receiveLinkMobile;// 取件人电话
    private String receiveDistCode;// 取件人城市code
    /**
     * Has no accessor-side checks, and it is the last value both written and read. A new field can
     * go after it only if the writer and the reader both add it at the same position.
     */
    private String receiveDistName;
    private String receivetAddr;// 取件人详细地址
    private Bitmap signAgreementImg;// 签字图片


    private String sendLinker;// 寄件人姓名
    private String sendLinkMobile;// 寄件人电话
    private String sendDistCode;// 寄件人城市

    /**
     * Fees stay as Strings: nothing here parses them or does arithmetic on them, so their number
     * format is whatever the caller sets.
     */
    private String postFee;// 邮资

    private String costFee;//该单费用
    /**
     * Another flag kept as a String, carried through the parcel just after costFee.
     */
    private String isAllCome;

    private Bitmap identityImgZheng;// 身份证 正面
    /**
     * Set independently of identityImgZheng, so replacing the image leaves this string as it was.
     */
    private String idCardBefroe;// 身份证正面地址



    private Bitmap identityImgFan; // 身份证反面
    private String idCardBack; // 身份证反面地址


    private Bitmap residencePermitImg;// 户口簿 居住证 护照首页
    private String permitBefore; // 户口簿 居住证 护照首页地址


    private Bitmap residencePermitImgFan;// 户口簿 居住证 护照第二页
    private String permitBack; // 户口簿 居住证 护照第二页地址

    private String oldLicence; // 原车主行驶证地址

    /**
     * The seventh Bitmap, and the last image written before any String. It has no matching address
     * string in the parcel layout.
     */
    private Bitmap identityImgBan;

    private String signImg; // 签字图片地址
    /**
     * Differs from orderNo only by case. The public getOrderNo and setOrderNo act on this field,
     * and it is parceled in its own slot right after the image address strings.
     */
    private String OrderNo;

    public Bitmap getIdentityImgBan() {
        return identityImgBan;
    }

    public void setIdentityImgBan(Bitmap identityImgBan) {
        this.identityImgBan = identityImgBan;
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

    public String getOldLicence() {
        return oldLicence;
    }

    public void setOldLicence(String oldLicence) {
        this.oldLicence = oldLicence;
    }

    public Bitmap getOldlicenceImg() {
        return oldlicenceImg;
    }

    public void setOldlicenceImg(Bitmap oldlicenceImg) {
        this.oldlicenceImg = oldlicenceImg;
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
     * Leaves every field null, so callers fill the request through the setters before parceling
     * it.
     */
    public CarManagerRenewalRequest() {
    }

    /**
     * Returns the same static CREATOR that the Android framework looks up by field name when it
     * unparcels this class.
     */
    public static Creator<CarManagerRenewalRequest> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // 0 means none of this object's own fields carry special contents such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is a contract. The Parcel constructor reads values back purely by
        // position, so the seven Bitmaps, then the image strings, then OrderNo and the rest must
        // keep this exact sequence. Swapping two writeString calls would quietly shift values, for
        // example putting idCardNo into idCardName.
        dest.writeParcelable(this.identityImgZheng, flags);
        dest.writeParcelable(this.identityImgFan, flags);
        dest.writeParcelable(this.signAgreementImg, flags);
        dest.writeParcelable(this.residencePermitImg, flags);
        dest.writeParcelable(this.residencePermitImgFan, flags);
        dest.writeParcelable(this.oldlicenceImg, flags);
        dest.writeParcelable(this.identityImgBan, flags);

        // The address strings follow the same order as the first six Bitmaps above: front, back,
        // signature, the two permit pages, then the old licence.
        dest.writeString(this.idCardBefroe);
        dest.writeString(this.idCardBack);
        dest.writeString(this.signImg);
        dest.writeString(this.permitBefore);
        dest.writeString(this.permitBack);
        dest.writeString(this.oldLicence);

        // The capital OrderNo gets its own slot here, apart from the lowercase orderNo written
        // further down.
        dest.writeString(this.OrderNo);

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
        // The lowercase orderNo sits between isVisaView and orderTypeCode, and the constructor
        // reads it at the matching position.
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
        dest.writeString(this.postFee);
        dest.writeString(this.costFee);

        // isAllCome and receiveDistName come after costFee, and the constructor reads them in this
        // same order as its final two values.
        dest.writeString(this.isAllCome);

        dest.writeString(this.receiveDistName);
    }

    /**
     * Rebuilds an instance by reading each value in exactly the order writeToParcel wrote it. It
     * is protected, so code outside the class and package obtains parceled instances through
     * CREATOR.
     */
    protected CarManagerRenewalRequest(Parcel in) {
        // Passing Bitmap's class loader lets readParcelable resolve the Bitmap type; a null
        // written by writeParcelable comes back as null.
        this.identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.residencePermitImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.residencePermitImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.oldlicenceImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgBan = in.readParcelable(Bitmap.class.getClassLoader());

        // String reads begin only after all seven Bitmaps, mirroring the writer. A null written by
        // writeString is read back as null.
        this.idCardBefroe = in.readString();
        this.idCardBack = in.readString();
        this.signImg = in.readString();
        this.permitBefore = in.readString();
        this.permitBack = in.readString();
        this.oldLicence = in.readString();

        // Fills the capital OrderNo, matching its write right after oldLicence.
        this.OrderNo = in.readString();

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
        // Fills the lowercase orderNo. Reading it at OrderNo's slot instead would swap the two
        // order numbers.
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
        this.postFee = in.readString();
        this.costFee = in.readString();
        // The last two reads match the writer's trailing isAllCome then receiveDistName. Reading
        // past them would consume data that does not belong to this object.
        this.isAllCome = in.readString();
        this.receiveDistName = in.readString();
    }

    /**
     * Returns the capitalised OrderNo, not the orderNo field declared first in the class.
     */
    public String getOrderNo() {
        return OrderNo;
    }

    /**
     * The parameter shares the lowercase field's name, but the unqualified target is the capital
     * OrderNo, so the lowercase orderNo field is never changed here.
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

    /**
     * The factory the framework needs: createFromParcel hands the parcel to the protected
     * constructor, and newArray allocates an array of nulls of the requested size.
     */
    public static final Creator<CarManagerRenewalRequest> CREATOR = new Creator<CarManagerRenewalRequest>() {

        @Override
        public CarManagerRenewalRequest createFromParcel(Parcel source) {
            return new CarManagerRenewalRequest(source);
        }

        @Override
        public CarManagerRenewalRequest[] newArray(int size) {
            return new CarManagerRenewalRequest[size];
        }
    };
}
