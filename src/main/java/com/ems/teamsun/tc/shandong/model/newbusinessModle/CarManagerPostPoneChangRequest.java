/*
 * Holds one request's scanned images and form text in memory and flattens it into an Android
 * Parcel so it can pass between components. Callers fill it through setters. writeToParcel then
 * emits eight Bitmaps followed by 28 strings, and CREATOR rebuilds a copy through the protected
 * Parcel constructor, which reads the same slots in the same order. Nothing is validated: every
 * field may be null, and each setter only overwrites. The write sequence and the read sequence
 * form one shared contract, so a change to either must be made to both.
 */
package com.ems.teamsun.tc.shandong.model.newbusinessModle;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mutable bean. A new instance starts with every field null, and each setter replaces one field
 * without checks, so a receiver sees exactly what was set before writeToParcel ran.
 */
public class CarManagerPostPoneChangRequest implements Parcelable {

    /**
     * The image fields are declared in the same order in which writeToParcel emits them, and all
     * eight come ahead of every string in the Parcel.
     */
    private  Bitmap identityImgZheng;
    private  Bitmap identityImgFan;
    private  Bitmap signAgreementImg;

    private  Bitmap passportMessageImg;
    private  Bitmap DriveImg;
    private  Bitmap identityImgBan;
    private  Bitmap passportVisaImg;
    private  Bitmap armyProveImg;

    /**
     * These accessors sit above the field they use. In the Parcel, isAllCome is the eleventh
     * string, between reason and orderNo, not where its declaration would suggest.
     */
    public  String getIsAllCome() {
        return isAllCome;
    }

    public  void setIsAllCome (String isAllCome) {
        this.isAllCome = isAllCome;
    }

    private  String isAllCome;

    /**
     * Each Bitmap accessor returns or stores the given reference directly. Nothing here copies,
     * scales or recycles an image.
     */
    public  Bitmap getIdentityImgZheng() {
        return identityImgZheng;
    }

    public  void setIdentityImgZheng(Bitmap identityImgZheng) {
        this.identityImgZheng = identityImgZheng;
    }

    public  Bitmap getIdentityImgFan() {
        return identityImgFan;
    }

    public  void setIdentityImgFan(Bitmap identityImgFan) {
        this.identityImgFan = identityImgFan;
    }

    public  Bitmap getSignAgreementImg() {
        return signAgreementImg;
    }

    public  void setSignAgreementImg(Bitmap signAgreementImg) {
        this.signAgreementImg = signAgreementImg;
    }

    public  Bitmap getPassportMessageImg() {
        return passportMessageImg;
    }

    public  void setPassportMessageImg(Bitmap passportMessageImg) {
        this.passportMessageImg = passportMessageImg;
    }

    public  Bitmap getDriveImg() {
        return DriveImg;
    }

    public  void setDriveImg(Bitmap driveImg) {
        // The parameter differs from the field DriveImg only in the case of its first letter, so
        // this bare assignment reaches the field without needing this.
        DriveImg = driveImg;
    }

    public  Bitmap getIdentityImgBan() {
        return identityImgBan;
    }

    public  void setIdentityImgBan(Bitmap identityImgBan) {
        this.identityImgBan = identityImgBan;
    }

    public  Bitmap getPassportVisaImg() {
        return passportVisaImg;
    }

    public  void setPassportVisaImg(Bitmap passportVisaImg) {
        this.passportVisaImg = passportVisaImg;
    }

    public  Bitmap getArmyProveImg() {
        return armyProveImg;
    }

    public  void setArmyProveImg(Bitmap armyProveImg) {
        this.armyProveImg = armyProveImg;
    }

    /**
     * From here on, each accessor passes a String field straight through. None trims, parses or
     * rejects a value, so empty strings and null are stored exactly as given.
     */
    public  String getUserName() {
        return userName;
    }

    public  void setUserName(String userName) {
        this.userName = userName;
    }

    public  String getIdCardNo() {
        return idCardNo;
    }

    public  void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public  String getIdCardName() {
        return idCardName;
    }

    public  void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public  String getIdCardSex() {
        return idCardSex;
    }

    public void setIdCardSex(String idCardSex) {
        this.idCardSex = idCardSex;
    }

    public  String getIdCardBirthDate() {
        return idCardBirthDate;
    }

    public  void setIdCardBirthDate(String idCardBirthDate) {
        this.idCardBirthDate = idCardBirthDate;
    }

    public  String getIdCardRegisterAdrs() {
        return idCardRegisterAdrs;
    }

    public  void setIdCardRegisterAdrs(String idCardRegisterAdrs) {
        this.idCardRegisterAdrs = idCardRegisterAdrs;
    }

    public  String getIdCardExpiryStart() {
        return idCardExpiryStart;
    }

    public  void setIdCardExpiryStart(String idCardExpiryStart) {
        this.idCardExpiryStart = idCardExpiryStart;
    }

    public  String getIdCardExpiryEnd() {
        return idCardExpiryEnd;
    }

    public  void setIdCardExpiryEnd(String idCardExpiryEnd) {
        this.idCardExpiryEnd = idCardExpiryEnd;
    }

    public  String getIsVisaView() {
        return isVisaView;
    }

    public  void setIsVisaView(String isVisaView) {
        this.isVisaView = isVisaView;
    }

    public  String getReason() {
        return reason;
    }

    public  void setReason(String reason) {
        this.reason = reason;
    }

    public  String getOrderNo() {
        return orderNo;
    }

    public  void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public  String getOrderTypeCode() {
        return orderTypeCode;
    }

    public  void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }

    public  String getReceiveMobilePhone() {
        return receiveMobilePhone;
    }

    public  void setReceiveMobilePhone(String receiveMobilePhone) {
        this.receiveMobilePhone = receiveMobilePhone;
    }

    public  String getReceiveLinker() {
        return receiveLinker;
    }

    public  void setReceiveLinker(String receiveLinker) {
        this.receiveLinker = receiveLinker;
    }

    public  String getReceiveDistCode() {
        return receiveDistCode;
    }

    public  void setReceiveDistCode(String receiveDistCode) {
        this.receiveDistCode = receiveDistCode;
    }

    public  String getReceiveDistName() {
        return receiveDistName;
    }

    public  void setReceiveDistName(String receiveDistName) {
        this.receiveDistName = receiveDistName;
    }

    public  String getReceiveAdrs() {
        return receiveAdrs;
    }

    public  void setReceiveAdrs(String receiveAdrs) {
        this.receiveAdrs = receiveAdrs;
    }

    /**
     * Fees are kept as text like every other value here. No arithmetic or format check happens in
     * this class, so a caller that needs a number must parse it first.
     */
    public  String getPostFee() {
        return postFee;
    }

    public  void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    public  String getCostFee() {
        return costFee;
    }

    public  void setCostFee(String costFee) {
        this.costFee = costFee;
    }

    public  String getIdCardBefroeNo() {
        return idCardBefroeNo;
    }

    public  void setIdCardBefroeNo(String idCardBefroeNo) {
        this.idCardBefroeNo = idCardBefroeNo;
    }

    public  String getIdCardBackNo() {
        return idCardBackNo;
    }

    public  void setIdCardBackNo(String idCardBackNo) {
        this.idCardBackNo = idCardBackNo;
    }

    public  String getSignImgNo() {
        return signImgNo;
    }

    public  void setSignImgNo(String signImgNo) {
        this.signImgNo = signImgNo;
    }

    public  String getDriveNo() {
        return driveNo;
    }

    public  void setDriveNo(String driveNo) {
        this.driveNo = driveNo;
    }

    public  String getPassportMessageNo() {
        return passportMessageNo;
    }

    public  void setPassportMessageNo(String passportMessageNo) {
        this.passportMessageNo = passportMessageNo;
    }

    /**
     * bodyImg is a String, not a Bitmap, so it travels among the strings. No image field in this
     * class pairs with it.
     */
    public  String getBodyImg() {
        return bodyImg;
    }

    public  void setBodyImg(String bodyImg) {
        this.bodyImg = bodyImg;
    }

    public  String getPassportVisaNo() {
        return passportVisaNo;
    }

    public  void setPassportVisaNo(String passportVisaNo) {
        this.passportVisaNo = passportVisaNo;
    }

    public  String getArmyProveNo() {
        return armyProveNo;
    }

    public  void setArmyProveNo(String armyProveNo) {
        this.armyProveNo = armyProveNo;
    }

    /**
     * Each text field is null until set. writeToParcel emits them after the Bitmaps in this listed
     * order, except that isAllCome is inserted right after reason.
     */
    private  String userName;
    private  String idCardNo;
    private  String idCardName;
    private  String idCardSex;
    private  String idCardBirthDate;
    private  String idCardRegisterAdrs;
    private  String idCardExpiryStart;
    private  String idCardExpiryEnd;
    private  String isVisaView;
    private  String reason;
    private  String orderNo;
    private  String orderTypeCode;
    private  String receiveMobilePhone;
    private  String receiveLinker;
    private  String receiveDistCode;
    private  String receiveDistName;
    private  String receiveAdrs;
    private  String postFee;
    private  String costFee;
    private  String idCardBefroeNo;
    private  String idCardBackNo;
    private  String signImgNo;

    /**
     * Builds an empty request to be filled through setters. The Parcel constructor is the other
     * way to get an instance, and it is reached through CREATOR.
     */
    public CarManagerPostPoneChangRequest() {
    }

    /**
     * These five are declared after the constructor but are still serialized. They are the last
     * five strings written and read, ending with armyProveNo.
     */
    private  String driveNo;
    private  String passportMessageNo;
    private  String bodyImg;//本人照片上传编号
    private  String passportVisaNo;//台胞证签注页照片上传编号
    private  String armyProveNo;//军官证号码

    /**
     * Returns 0, which declares that the flattened form holds no file descriptors needing special
     * handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 36 slots in a fixed order: eight Bitmaps, then 28 strings. The Parcel constructor
     * reads them by position only. For example, swapping two writeString calls would silently swap
     * those two values on the receiving side instead of failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null marker for an unset Bitmap, so a missing image comes back
        // as null. The flags value is handed unchanged to each Bitmap's own write.
        dest.writeParcelable(this.identityImgZheng, flags);
        dest.writeParcelable(this.identityImgFan, flags);
        dest.writeParcelable(this.signAgreementImg, flags);
        dest.writeParcelable(this.passportMessageImg, flags);
        dest.writeParcelable(this.DriveImg, flags);
        dest.writeParcelable(this.identityImgBan, flags);
        dest.writeParcelable(this.passportVisaImg, flags);
        dest.writeParcelable(this.armyProveImg, flags);
        // writeString also accepts null, and readString returns null for that slot on the other
        // side.
        dest.writeString(this.userName);
        dest.writeString(this.idCardNo);
        dest.writeString(this.idCardName);
        dest.writeString(this.idCardSex);
        dest.writeString(this.idCardBirthDate);
        dest.writeString(this.idCardRegisterAdrs);
        dest.writeString(this.idCardExpiryStart);
        dest.writeString(this.idCardExpiryEnd);
        dest.writeString(this.isVisaView);
        dest.writeString(this.reason);
        // This is string slot 11. The constructor reads isAllCome at the same step, right after
        // reason.
        dest.writeString(this.isAllCome);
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
        dest.writeString(this.driveNo);
        dest.writeString(this.passportMessageNo);
        dest.writeString(this.bodyImg);
        dest.writeString(this.passportVisaNo);
        dest.writeString(this.armyProveNo);
    }

    /**
     * Rebuilds an instance by consuming the Parcel in exactly the order writeToParcel produced it.
     * It is protected, so outside code goes through CREATOR. Nothing is checked, so a Parcel laid
     * out differently would fill fields with misplaced values.
     */
    protected CarManagerPostPoneChangRequest(Parcel in) {
        // Bitmap's own class loader is enough here, because readParcelable only has to resolve
        // Bitmap's CREATOR for these eight slots.
        this.identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.passportMessageImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.DriveImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgBan = in.readParcelable(Bitmap.class.getClassLoader());
        this.passportVisaImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.armyProveImg = in.readParcelable(Bitmap.class.getClassLoader());
        // String reads start only after all eight Bitmaps have been consumed, matching the writer.
        this.userName = in.readString();
        this.idCardNo = in.readString();
        this.idCardName = in.readString();
        this.idCardSex = in.readString();
        this.idCardBirthDate = in.readString();
        this.idCardRegisterAdrs = in.readString();
        this.idCardExpiryStart = in.readString();
        this.idCardExpiryEnd = in.readString();
        this.isVisaView = in.readString();
        this.reason = in.readString();
        // isAllCome is read here rather than with its declaration, because the writer placed it
        // right after reason.
        this.isAllCome = in.readString();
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
        this.driveNo = in.readString();
        this.passportMessageNo = in.readString();
        this.bodyImg = in.readString();
        this.passportVisaNo = in.readString();
        this.armyProveNo = in.readString();
    }

    /**
     * Android finds this public static final field by its name, CREATOR, when it unmarshals this
     * type from a Parcel.
     */
    public static final Creator<CarManagerPostPoneChangRequest> CREATOR = new Creator<CarManagerPostPoneChangRequest>() {
        @Override
        public CarManagerPostPoneChangRequest createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads from the Parcel's current
            // position onward.
            return new CarManagerPostPoneChangRequest(source);
        }

        @Override
        public CarManagerPostPoneChangRequest[] newArray(int size) {
            // Returns an array of the requested size whose entries are all null, as the Parcelable
            // contract expects for typed arrays.
            return new CarManagerPostPoneChangRequest[size];
        }
    };
}
