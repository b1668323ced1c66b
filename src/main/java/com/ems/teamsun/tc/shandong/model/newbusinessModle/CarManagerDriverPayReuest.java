/*
 * Holds the data for a driver payment step: four captured photos, identity card fields, order
 * lookup fields, a delivery address, fee amounts with up to four instalment parts, and the photo
 * numbers used for transfer. Callers fill it through the setters and pass it between components as
 * a Parcelable. writeToParcel and the Parcel constructor move every field, four bitmaps and then
 * 30 strings, in one fixed order that both must keep. Amounts and flags are plain strings; nothing
 * here parses, checks or sums them.
 */
package com.ems.teamsun.tc.shandong.model.newbusinessModle;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class CarManagerDriverPayReuest implements Parcelable {

    //拍照
    private Bitmap identityImgZheng;//证件正面照
    private Bitmap identityImgFan;//证件反面照
    private Bitmap signAgreementImg;//授权委托书
    /**
     * Matches faceImgNo below by meaning, but the class does not link the image to its number.
     */
    private Bitmap faceImg;//面貌照

    /**
     * Bitmap getters return null until the matching setter runs, and a null survives a Parcel
     * round trip as null.
     */
    public Bitmap getIdentityImgZheng() {
        return identityImgZheng;
    }

    /**
     * Keeps the reference passed in without copying the Bitmap, so recycling it elsewhere affects
     * this object too.
     */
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

    public Bitmap getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(Bitmap faceImg) {
        this.faceImg = faceImg;
    }

    //人像识别
    private String userName;//用户姓名
    private String idCardNo;//身份证号码
    private String idCardName;//身份证姓名
    private String idCardSex;//身份证性别
    private String idCardBirthDate;//出生日期
    private String idCardRegisterAdrs;//注册住址
    /**
     * Dates stay as text, so a value not in the yyyy-MM-dd form is stored and parceled unchanged.
     */
    private String idCardExpiryStart;//身份证开始有效期(yyyy-MM-dd)
    private String idCardExpiryEnd;//身份证结束有效期(yyyy-MM-dd)
    //服务费查询
    private String orderNo;//订单号
    private String orderTypeCode;//订单业务类型
    /**
     * Parceled right after orderTypeCode here, while CarManagerDriverInfoRequest writes isAllCome
     * last, so field positions cannot be copied between the two classes.
     */
    private String isAllCome;//是否是代办点
    //交费
    private String receiveMobilePhone;//收件人手机号
    private String receiveLinker;//收件人姓名
    private String receiveDistCode;//收件区划编码
    private String receiveDistName;//收件区划名称
    private String receiveAdrs;//收件详细地址
    private String postFee;//寄递费
    private String costFee;//服务费
    /**
     * Set by callers, not computed: postFee "10" and costFee "20" leave payFee null unless
     * setPayFee is called.
     */
    private String payFee;//合计
    private String isVisaView;//是否签证 （0：否 1：是）
    /**
     * Parceled between isVisaView and paymentType.
     */
    private String schoolName;//驾校名称


    /**
     * Payment method text, held and parceled as given with no check on its value.
     */
    private String paymentType;//缴费方式
    /**
     * The four instalment parts are independent strings. Nothing here checks that they add up to
     * payFee, or that later parts are empty when earlier ones are.
     */
    private String sub1Fee;//首付款
    private String sub2Fee;//二次付款
    private String sub3Fee;//三次付款
    private String sub4Fee;//四次付款

    /**
     * Returned unchanged; paymentType is written just before sub1Fee.
     */
    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Each instalment getter returns the string that was set, or null if it was never set.
     */
    public String getSub1Fee() {
        return sub1Fee;
    }

    public void setSub1Fee(String sub1Fee) {
        this.sub1Fee = sub1Fee;
    }

    public String getSub2Fee() {
        return sub2Fee;
    }

    public void setSub2Fee(String sub2Fee) {
        this.sub2Fee = sub2Fee;
    }

    public String getSub3Fee() {
        return sub3Fee;
    }

    public void setSub3Fee(String sub3Fee) {
        this.sub3Fee = sub3Fee;
    }

    public String getSub4Fee() {
        return sub4Fee;
    }

    public void setSub4Fee(String sub4Fee) {
        this.sub4Fee = sub4Fee;
    }

    //传输用的四个照片编号
    private String idCardBefroeNo;//证件正面照编号
    private String idCardBackNo;//证件反面照编号
    private String signImgNo;//签字照编号
    /**
     * The last field written to and read from the Parcel.
     */
    private String faceImgNo;//面貌照编号

    /**
     * The identity getters and setters store and return the strings unchanged, with no trimming or
     * format check.
     */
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

    /**
     * Order fields are parceled straight after the eight identity strings, in the order orderNo,
     * orderTypeCode, isAllCome.
     */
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

    public String getIsAllCome() {
        return isAllCome;
    }

    public void setIsAllCome(String isAllCome) {
        this.isAllCome = isAllCome;
    }

    /**
     * Delivery fields follow isAllCome in the Parcel, phone first and address last.
     */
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

    public String getPayFee() {
        return payFee;
    }

    public void setPayFee(String payFee) {
        this.payFee = payFee;
    }

    public String getIsVisaView() {
        return isVisaView;
    }

    public void setIsVisaView(String isVisaView) {
        this.isVisaView = isVisaView;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    /**
     * Photo numbers are the final four strings in the Parcel, in the same order as these
     * accessors.
     */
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

    public String getFaceImgNo() {
        return faceImgNo;
    }

    public void setFaceImgNo(String faceImgNo) {
        this.faceImgNo = faceImgNo;
    }

    /**
     * Leaves every field null; CREATOR uses the Parcel constructor instead.
     */
    public CarManagerDriverPayReuest() {
    }


    /**
     * Zero means no special objects, such as file descriptors, are flagged in the marshalled form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes by position: the Parcel constructor reads the same 34 values in the same order.
     * Adding a writeString in the middle without the matching readString would shift every later
     * value. For example, an extra write after payFee would put its value into isVisaView and push
     * the isVisaView value into schoolName.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Bitmaps go first. writeParcelable records the class name with the data, or a null marker
        // for an unset image.
        dest.writeParcelable(this.identityImgZheng, flags);
        dest.writeParcelable(this.identityImgFan, flags);
        dest.writeParcelable(this.signAgreementImg, flags);
        dest.writeParcelable(this.faceImg, flags);
        // Strings follow; writeString accepts null, and readString returns it as null.
        dest.writeString(this.userName);
        dest.writeString(this.idCardNo);
        dest.writeString(this.idCardName);
        dest.writeString(this.idCardSex);
        dest.writeString(this.idCardBirthDate);
        dest.writeString(this.idCardRegisterAdrs);
        dest.writeString(this.idCardExpiryStart);
        dest.writeString(this.idCardExpiryEnd);
        dest.writeString(this.orderNo);
        dest.writeString(this.orderTypeCode);
        dest.writeString(this.isAllCome);
        dest.writeString(this.receiveMobilePhone);
        dest.writeString(this.receiveLinker);
        dest.writeString(this.receiveDistCode);
        dest.writeString(this.receiveDistName);
        dest.writeString(this.receiveAdrs);
        dest.writeString(this.postFee);
        dest.writeString(this.costFee);
        dest.writeString(this.payFee);
        dest.writeString(this.isVisaView);
        dest.writeString(this.schoolName);
        // The payment method and the four instalment parts travel together, ahead of the photo
        // numbers.
        dest.writeString(this.paymentType);
        dest.writeString(this.sub1Fee);
        dest.writeString(this.sub2Fee);
        dest.writeString(this.sub3Fee);
        dest.writeString(this.sub4Fee);
        dest.writeString(this.idCardBefroeNo);
        dest.writeString(this.idCardBackNo);
        dest.writeString(this.signImgNo);
        dest.writeString(this.faceImgNo);
    }

    /**
     * Called only through CREATOR, and it must read exactly the sequence that writeToParcel
     * writes.
     */
    protected CarManagerDriverPayReuest(Parcel in) {
        // The Bitmap class loader lets readParcelable resolve the class name stored by
        // writeParcelable.
        this.identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.faceImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.userName = in.readString();
        this.idCardNo = in.readString();
        this.idCardName = in.readString();
        this.idCardSex = in.readString();
        this.idCardBirthDate = in.readString();
        this.idCardRegisterAdrs = in.readString();
        this.idCardExpiryStart = in.readString();
        this.idCardExpiryEnd = in.readString();
        this.orderNo = in.readString();
        this.orderTypeCode = in.readString();
        this.isAllCome = in.readString();
        this.receiveMobilePhone = in.readString();
        this.receiveLinker = in.readString();
        this.receiveDistCode = in.readString();
        this.receiveDistName = in.readString();
        this.receiveAdrs = in.readString();
        this.postFee = in.readString();
        this.costFee = in.readString();
        // payFee is read from its own slot, not rebuilt from postFee and costFee.
        this.payFee = in.readString();
        this.isVisaView = in.readString();
        this.schoolName = in.readString();
        this.paymentType = in.readString();
        this.sub1Fee = in.readString();
        this.sub2Fee = in.readString();
        this.sub3Fee = in.readString();
        this.sub4Fee = in.readString();
        this.idCardBefroeNo = in.readString();
        this.idCardBackNo = in.readString();
        this.signImgNo = in.readString();
        this.faceImgNo = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when rebuilding instances, so its
     * name and modifiers must stay.
     */
    public static final Creator<CarManagerDriverPayReuest> CREATOR = new Creator<CarManagerDriverPayReuest>() {
        @Override
        public CarManagerDriverPayReuest createFromParcel(Parcel source) {
            return new CarManagerDriverPayReuest(source);
        }

        @Override
        public CarManagerDriverPayReuest[] newArray(int size) {
            // Returns a null-filled array of the given size for unparceling typed arrays.
            return new CarManagerDriverPayReuest[size];
        }
    };
}
