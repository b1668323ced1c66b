/*
 * Holds the data of one request as plain fields: seven Bitmap images, string values that share
 * their trailing comments with those images, identity-card details, order and recipient delivery
 * fields, fee amounts as strings, and the returnMailNo and tempLicenseType values. Callers fill an
 * instance through the no-argument constructor and the setters, then put it into a Parcel to pass
 * it between Android components. writeToParcel writes the seven bitmaps first and then
 * twenty-eight strings, and the Parcel constructor reads them back in exactly that order. The two
 * methods share nothing but that sequence, so it must stay aligned field for field.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements Parcelable rather than Serializable, so the Bitmap fields travel with their pixel
 * data through Parcel.writeParcelable; Bitmap itself is Parcelable but not Serializable.
 */
public class CarManagerTemporaryRequest implements Parcelable {
    /**
     * Declared first in the class but written and read second to last, after isAllCome; the reader
     * relies on its place in the parcel, not its place in the class body.
     */
    private String returnMailNo;

    public String getReturnMailNo() {
        return returnMailNo;
    }

    public void setReturnMailNo(String returnMailNo) {
        this.returnMailNo = returnMailNo;
    }

    /**
     * The tempLicenseType accessors sit above the field declaration, which Java allows; this value
     * is the last string in the parcel.
     */
    public String getTempLicenseType() {
        return tempLicenseType;
    }

    public void setTempLicenseType(String tempLicenseType) {
        this.tempLicenseType = tempLicenseType;
    }
    // 临时牌照类型
    private String tempLicenseType;

    /**
     * Each Bitmap may stay null: Parcel.writeParcelable records a null marker and readParcelable
     * then returns null, so an unset image survives a round trip as null.
     */
    private Bitmap identityImgZheng;//证件照正面
    private Bitmap identityImgFan;//证件照反面
    private Bitmap signAgreementImg;//签字照片
    private Bitmap PurchaseInvoiceImg;//车辆购买发票
    private Bitmap InsuranceImg;//保险IMG
    private Bitmap FactoryCertificateImg;//车辆合格证
    private Bitmap identityImgBan;//证件照半身

    private String userName;
    /**
     * The identity-card fields are free-form strings; nothing here checks their format, so dates
     * such as idCardExpiryStart keep whatever text the setter received.
     */
    private String idCardNo;//	证件号码
    private String idCardName;//	证件姓名
    private String idCardSex;//	性别
    private String idCardBirthDate;//	生日
    private String idCardRegisterAdrs;//	地址
    private String idCardExpiryStart;//	有效期起始日期
    private String idCardExpiryEnd;//	有效期截止日期
    private String isVisaView;//	是否查看签证
    private String orderNo;//	用户订单号码
    private String orderTypeCode;//	订单类型业务代码
    private String receiveMobilePhone;//  	收件人电话
    private String receiveLinker;//	收件人
    private String receiveDistCode;//	收件人区县代码
    private String receiveDistName;//	收件人区县名称
    private String receiveAdrs;//	收件人详细地址
    /**
     * Fees are kept as strings and never parsed in this class, so any numeric check or conversion
     * happens in the code that calls getPostFee or getCostFee.
     */
    private String postFee;//	运费
    private String costFee;//	划账金额
    /**
     * Each string here shares its trailing comment with a Bitmap field above, yet the class keeps
     * them independent: setting a Bitmap leaves the matching string untouched, and the reverse.
     */
    private String idCardBefroeNo;//	证件照正面
    private String idCardBackNo;//	证件照反面
    private String signImgNo;//	人脸识别后手写的签名图片
    private String PurchaseInvoiceNo;//	车辆购买发票
    private String InsuranceNo;//	车辆保险单
    private String FactoryCertificateNo;//	车辆合格证
    /**
     * bodyImg is a String, unlike the image fields above, and is written to the parcel as text.
     */
    private String bodyImg;//	人脸识别照片
    private String isAllCome;//	是否提供保险、合格证、发票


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

    public Bitmap getPurchaseInvoiceImg() {
        return PurchaseInvoiceImg;
    }

    /**
     * The setters for the capitalized fields assign without this., which works because the
     * parameter name differs in case from the field; a parameter spelled exactly like the field
     * would shadow it and the assignment would change nothing.
     */
    public void setPurchaseInvoiceImg(Bitmap purchaseInvoiceImg) {
        PurchaseInvoiceImg = purchaseInvoiceImg;
    }

    public Bitmap getInsuranceImg() {
        return InsuranceImg;
    }

    public void setInsuranceImg(Bitmap insuranceImg) {
        InsuranceImg = insuranceImg;
    }

    public Bitmap getFactoryCertificateImg() {
        return FactoryCertificateImg;
    }

    public void setFactoryCertificateImg(Bitmap factoryCertificateImg) {
        FactoryCertificateImg = factoryCertificateImg;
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

    public String getIdCardBefroeNo() {
        return idCardBefroeNo;
    }

    public void setIdCardBefroeNo(String idCardBefroeNo) {
        this.idCardBefroeNo = idCardBefroeNo;
    }

    public String getIdCardBackNo() {
        return idCardBackNo;
    }

    public void setIdCardBackNo(String idCardBackNo) {
        this.idCardBackNo = idCardBackNo;
    }

    public String getSignImgNo() {
        return signImgNo;
    }

    public void setSignImgNo(String signImgNo) {
        this.signImgNo = signImgNo;
    }

    public String getPurchaseInvoiceNo() {
        return PurchaseInvoiceNo;
    }

    public void setPurchaseInvoiceNo(String purchaseInvoiceNo) {
        PurchaseInvoiceNo = purchaseInvoiceNo;
    }

    public String getInsuranceNo() {
        return InsuranceNo;
    }

    public void setInsuranceNo(String insuranceNo) {
        InsuranceNo = insuranceNo;
    }

    public String getFactoryCertificateNo() {
        return FactoryCertificateNo;
    }

    public void setFactoryCertificateNo(String factoryCertificateNo) {
        FactoryCertificateNo = factoryCertificateNo;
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
     * Leaves every field null; an instance written straight to a Parcel produces seven null
     * bitmaps and twenty-eight null strings, and reading it back yields the same all-null state.
     */
    public CarManagerTemporaryRequest() {
    }


    /**
     * Returns 0, declaring no special objects such as file descriptors in the flattened form.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor mirrors. Example: if a string
     * were written right after userName but not read there, the reader would put that value into
     * idCardNo, idCardNo's value into idCardName, and so on down to tempLicenseType, with no error
     * raised.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is passed unchanged to each nested Bitmap write.
        dest.writeParcelable(this.identityImgZheng, flags);
        dest.writeParcelable(this.identityImgFan, flags);
        dest.writeParcelable(this.signAgreementImg, flags);
        dest.writeParcelable(this.PurchaseInvoiceImg, flags);
        dest.writeParcelable(this.InsuranceImg, flags);
        dest.writeParcelable(this.FactoryCertificateImg, flags);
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
        dest.writeString(this.receiveDistName);
        dest.writeString(this.receiveAdrs);
        dest.writeString(this.postFee);
        dest.writeString(this.costFee);
        dest.writeString(this.idCardBefroeNo);
        dest.writeString(this.idCardBackNo);
        dest.writeString(this.signImgNo);
        dest.writeString(this.PurchaseInvoiceNo);
        dest.writeString(this.InsuranceNo);
        dest.writeString(this.FactoryCertificateNo);
        dest.writeString(this.bodyImg);
        dest.writeString(this.isAllCome);
        // returnMailNo and tempLicenseType are the last two strings, so the reader must take them
        // after isAllCome and in this same order.
        dest.writeString(this.returnMailNo);
        dest.writeString(this.tempLicenseType);
    }

    /**
     * Rebuilds an instance for CREATOR by reading the seven bitmaps and twenty-eight strings in
     * the order writeToParcel wrote them; readString returns null where a null was written.
     */
    protected CarManagerTemporaryRequest(Parcel in) {
        // Bitmap's class loader is passed so readParcelable can resolve the class name stored
        // before each bitmap's data.
        this.identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.PurchaseInvoiceImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.InsuranceImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.FactoryCertificateImg = in.readParcelable(Bitmap.class.getClassLoader());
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
        this.idCardBefroeNo = in.readString();
        this.idCardBackNo = in.readString();
        this.signImgNo = in.readString();
        this.PurchaseInvoiceNo = in.readString();
        this.InsuranceNo = in.readString();
        this.FactoryCertificateNo = in.readString();
        this.bodyImg = in.readString();
        this.isAllCome = in.readString();
        this.returnMailNo = in.readString();
        this.tempLicenseType = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so renaming
     * it or making it non-static stops the object from being read back.
     */
    public static final Creator<CarManagerTemporaryRequest> CREATOR = new Creator<CarManagerTemporaryRequest>() {
        public CarManagerTemporaryRequest createFromParcel(Parcel source) {
            return new CarManagerTemporaryRequest(source);
        }

        // Returns an array of the requested size whose slots all start as null.
        public CarManagerTemporaryRequest[] newArray(int size) {
            return new CarManagerTemporaryRequest[size];
        }
    };
}
