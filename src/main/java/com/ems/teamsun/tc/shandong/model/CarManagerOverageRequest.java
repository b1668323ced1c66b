/*
 * Holds the data of one request: seven Bitmap images and twenty-five String values, filled through
 * plain setters and read back through getters. Nothing is checked or converted on the way in, so
 * any field may be null or hold any text. To pass the object between components it implements
 * Parcelable. writeToParcel writes the seven bitmaps first, then the twenty-five strings, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in exactly that sequence.
 * Any new field needs a write and a read at the same position in both methods.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 剩余期限确认（车辆超过1年，2年，3年）
 */
public class CarManagerOverageRequest implements Parcelable {
    /**
     * Declared first but parceled last among the bitmaps: it is the seventh writeParcelable call,
     * after BodyOkImg, and the seventh read, so its place in the parcel does not follow
     * declaration order.
     */
    private Bitmap identityImgBan;
    private Bitmap identityImgZheng;//身份证正面
    private Bitmap identityImgFan;//身份证反面
    private Bitmap signAgreementImg;//客户签名
    /**
     * The capitalised bitmap fields are assigned without "this." in their setters; that works only
     * because each parameter name differs from the field name in case.
     */
    private Bitmap DrivingLicenseImg;//行驶证正面
    private Bitmap OldDrivingLicenseImg;//快递回寄二代证使用的图片背面
    private Bitmap BodyOkImg;//车身照片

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

    /**
     * The string fields are stored exactly as given. A flag like idCardSex keeps its text form
     * ("1" or "0" in the comment), and no setter parses or validates anything.
     */
    private String userName;   //用户名   身份证图片识别用户名
    private String idCardNo;   //身份证图片识别 身份证号码
    private String idCardName;  //身份证图片识别 真实姓名
    private String idCardSex;   //身份证图片识别 性别  1：男 0：女
    /**
     * The yyyyMMdd format is not enforced. A value such as "19900101" and a malformed one are both
     * stored and parceled unchanged.
     */
    private String idCardBirthDate;  //身份证图片识别  生日   格式：yyyyMMdd
    private String idCardRegisterAdrs;  //身份证图片识别  地址
    private String idCardExpiryStart;   //身份证图片识别  有效期限起始
    private String idCardExpiryEnd;   // 身份证图片识别  有效期限结束
    private String isVisaView;   //是否现场审验 1：是  0：否
    private String orderNo;  //订单号
    /**
     * This class does not check the rule that the delivery fields are required when orderTypeCode
     * is "1". An order of type "1" with a null receiveAdrs is parceled like any other.
     */
    private String orderTypeCode; //订单类型：1：寄递  0：自取   当orderTypeCode=1时 以下的字段必传
    private String receiveMobilePhone;//寄递手机号
    private String receiveLinker;// 寄递收件人名称
    private String receiveDistCode;//寄递代码
    private String receiveDistName;//配送机构名称
    private String receiveAdrs;//配送地址
    /**
     * Both fees are kept as text, so a caller that adds postFee and costFee must parse them first;
     * for example "10" and "5" give "105" if concatenated instead of 15.
     */
    private String postFee;//寄递运费
    private String costFee;//上门费用
    private String idCardBefroe;//身份证正面
    private String idCardBack;//身份证背面
    private String signImg;//电子签名
    private String dringImg;//行驶证图片
    private String oldDrivingImg;//老行驶证，快递回寄二代证用的图片
    private String bodyImg;//车身照片
    private String isAllCome;  //  是否快递二代证  1：是 0：否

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
     * Leaves every field null. Such an instance can still be parceled, because writeParcelable and
     * writeString both accept null and the reads return null.
     */
    public CarManagerOverageRequest() {
    }

    @Override
    public int describeContents() {
        // Zero reports that no field needs special parcel handling such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores a class marker before the bitmap data, and a null bitmap is
        // written as a null marker that reads back as null.
        dest.writeParcelable(this.identityImgZheng, flags);
        dest.writeParcelable(this.identityImgFan, flags);
        dest.writeParcelable(this.signAgreementImg, flags);
        dest.writeParcelable(this.DrivingLicenseImg, flags);
        dest.writeParcelable(this.OldDrivingLicenseImg, flags);
        dest.writeParcelable(this.BodyOkImg, flags);
        // This is where identityImgBan goes, after the other six bitmaps; the constructor reads it
        // at the same position.
        dest.writeParcelable(this.identityImgBan, flags);
        // The string section starts here. Each string is written length-prefixed, so null and
        // empty strings both round-trip.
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
        dest.writeString(this.oldDrivingImg);
        dest.writeString(this.bodyImg);
        dest.writeString(this.isAllCome);
    }

    /**
     * Must read field for field in the order writeToParcel wrote. For example, if idCardNo were
     * read before userName, the two values would be swapped after unparceling.
     */
    protected CarManagerOverageRequest(Parcel in) {
        // Bitmap's class loader is passed so readParcelable can resolve the Bitmap creator named
        // in the stream.
        this.identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.DrivingLicenseImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.OldDrivingLicenseImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.BodyOkImg = in.readParcelable(Bitmap.class.getClassLoader());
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
        this.bodyImg = in.readString();
        this.isAllCome = in.readString();
    }

    /**
     * The platform looks up this public static field by name when it recreates the object.
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * the requested size with every slot null.
     */
    public static final Creator<CarManagerOverageRequest> CREATOR = new Creator<CarManagerOverageRequest>() {
        @Override
        public CarManagerOverageRequest createFromParcel(Parcel source) {
            return new CarManagerOverageRequest(source);
        }

        @Override
        public CarManagerOverageRequest[] newArray(int size) {
            return new CarManagerOverageRequest[size];
        }
    };
}
