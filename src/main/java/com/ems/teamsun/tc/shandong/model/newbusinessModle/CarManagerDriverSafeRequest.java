/*
 * Bundles the data for a driver safety-responsibility pledge submission: seven images held as
 * Bitmap objects, the ID-card details read for the applicant, the delivery contact and address,
 * the fees, and string identifiers kept beside the images. The getters and setters only store and
 * return references. Parcelable support lets an instance be passed between Android components:
 * writeToParcel flattens a fixed subset of fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. A rebuilt copy has every field that
 * writeToParcel skips set to null.
 */
package com.ems.teamsun.tc.shandong.model.newbusinessModle;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车辆管理_司驾员安全责任承诺书提交
 */
public class CarManagerDriverSafeRequest implements Parcelable {
    /**
     * The image fields are written to and read from the Parcel first, in the order declared here.
     * Their pixel data goes into the Parcel, so its size grows with the images.
     */
    private Bitmap identityImgZheng;//身份证正面
    private Bitmap identityImgFan;//身份证反面
    private Bitmap signAgreementImg;//签订安全责任承诺书照片
    private Bitmap driveFaceImg;//行驶证正页面照
    private Bitmap oldDriveImg;//原车行驶证照片
    private Bitmap identityImgBan;//身份证半身照
    private Bitmap bodyOkImg;//合格证照片
    /**
     * The plain text fields are set by callers through the setters. Nothing in this class checks
     * their format, length or whether they are empty.
     */
    private String userName;//姓名
    private String idCardNo;//身份证号
    private String idCardName;//身份证姓名
    private String idCardSex;//身份证性别
    private String idCardBirthDate;//身份证生日
    private String idCardRegisterAdrs;//身份证地址
    private String idCardExpiryStart;//身份证有效起始
    private String idCardExpiryEnd;//身份证有效结束
    /**
     * These two flags are kept as raw strings. This class never compares or parses them, so their
     * allowed values depend on the caller.
     */
    private String isOverdue;
    private String isVisaView;
    private String orderNo;//流水号
    private String orderTypeCode;
    private String receiveMobilePhone;//收件联系电话
    private String receiveLinker;//收件联系人
    private String receiveDistCode;//县市码
    private String receiveDistName;//县市名
    private String receiveAdrs;//收件地址
    /**
     * Both fees are held as strings, so no arithmetic or rounding happens here. Any number format
     * a caller stores is parceled back unchanged.
     */
    private String postFee;//邮费
    private String costFee;//费用
    /**
     * String identifiers kept alongside the images. This class never ties a string to a bitmap or
     * checks that both are present.
     */
    private String idCardBefroeNo;
    private String idCardBackNo;
    private String signImgNo;
    private String driveFaceNo;
    private String oldDriveNo;
    private String bodyImg;
    private String faceNo; //人脸图片分组号
    private String isAllCome;//是否全核实
    /**
     * The driving-licence image, its number and every field declared after it down to nationality
     * are absent from writeToParcel and the Parcel constructor. A copy rebuilt from a Parcel
     * therefore holds null in each of them.
     */
    private Bitmap drivingLicense; // 驾驶证
    private String drivingLicenseNo; // 驾驶证分组号

    /**
     * The passport, enlistment, 3D face, credit, delay-type and nationality fields exist only in
     * memory. Like the driving-licence pair above, they do not survive a Parcel round trip.
     */
    private String passportInfoPhotoNo; // 护照个人身份页
    private String passportSignPhotoNo; // 护照个人签证页
    private String enlistProofNo; // 入伍军官证明
    private String faceRecognNo; // 3D人脸识别
    private String isCredit; // 是否信用
    private String delayType; // 延期类型
    private String nationality; // 国籍


    /**
     * Every accessor in this class stores or returns the reference exactly as given, with no
     * copying, null check or validation. A caller that later changes or recycles a Bitmap it
     * passed in also changes what this object holds.
     */
    public Bitmap getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(Bitmap drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    public String getDrivingLicenseNo() {
        return drivingLicenseNo;
    }

    public void setDrivingLicenseNo(String drivingLicenseNo) {
        this.drivingLicenseNo = drivingLicenseNo;
    }

    public String getPassportInfoPhotoNo() {
        return passportInfoPhotoNo;
    }

    public void setPassportInfoPhotoNo(String passportInfoPhotoNo) {
        this.passportInfoPhotoNo = passportInfoPhotoNo;
    }

    public String getPassportSignPhotoNo() {
        return passportSignPhotoNo;
    }

    public void setPassportSignPhotoNo(String passportSignPhotoNo) {
        this.passportSignPhotoNo = passportSignPhotoNo;
    }

    public String getEnlistProofNo() {
        return enlistProofNo;
    }

    public void setEnlistProofNo(String enlistProofNo) {
        this.enlistProofNo = enlistProofNo;
    }

    public String getFaceRecognNo() {
        return faceRecognNo;
    }

    public void setFaceRecognNo(String faceRecognNo) {
        this.faceRecognNo = faceRecognNo;
    }

    public String getIsCredit() {
        return isCredit;
    }

    public void setIsCredit(String isCredit) {
        this.isCredit = isCredit;
    }

    public String getDelayType() {
        return delayType;
    }

    public void setDelayType(String delayType) {
        this.delayType = delayType;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public Bitmap getBodyOkImg() {
        return bodyOkImg;
    }

    public void setBodyOkImg(Bitmap bodyOkImg) {
        this.bodyOkImg = bodyOkImg;
    }

    public String getFaceNo() {
        return faceNo;
    }

    public void setFaceNo(String faceNo) {
        this.faceNo = faceNo;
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

    public Bitmap getDriveFaceImg() {
        return driveFaceImg;
    }

    public void setDriveFaceImg(Bitmap driveFaceImg) {
        this.driveFaceImg = driveFaceImg;
    }

    public Bitmap getOldDriveImg() {
        return oldDriveImg;
    }

    public void setOldDriveImg(Bitmap oldDriveImg) {
        this.oldDriveImg = oldDriveImg;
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

    public String getDriveFaceNo() {
        return driveFaceNo;
    }

    public void setDriveFaceNo(String driveFaceNo) {
        this.driveFaceNo = driveFaceNo;
    }

    public String getOldDriveNo() {
        return oldDriveNo;
    }

    public void setOldDriveNo(String oldDriveNo) {
        this.oldDriveNo = oldDriveNo;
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
     * Leaves every field null. Callers fill the request through the setters before using or
     * parceling it.
     */
    public CarManagerDriverSafeRequest() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened form contains no special objects, such as file
        // descriptors, that need marking.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The images go first, each through writeParcelable with the caller's flags. A null image
        // is written as a null marker and read back as null.
        dest.writeParcelable(this.identityImgZheng, flags);
        dest.writeParcelable(this.identityImgFan, flags);
        dest.writeParcelable(this.signAgreementImg, flags);
        dest.writeParcelable(this.driveFaceImg, flags);
        dest.writeParcelable(this.oldDriveImg, flags);
        dest.writeParcelable(this.identityImgBan, flags);
        dest.writeParcelable(this.bodyOkImg, flags);
        // The 27 strings follow, from userName through isAllCome. writeString also accepts null,
        // which readString returns as null.
        dest.writeString(this.userName);
        dest.writeString(this.idCardNo);
        dest.writeString(this.idCardName);
        dest.writeString(this.idCardSex);
        dest.writeString(this.idCardBirthDate);
        dest.writeString(this.idCardRegisterAdrs);
        dest.writeString(this.idCardExpiryStart);
        dest.writeString(this.idCardExpiryEnd);
        dest.writeString(this.isOverdue);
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
        dest.writeString(this.driveFaceNo);
        dest.writeString(this.oldDriveNo);
        dest.writeString(this.bodyImg);
        dest.writeString(this.faceNo);
        // isAllCome is the last value written. A field added to the parcel format has to be
        // written and read at matching positions in both methods.
        dest.writeString(this.isAllCome);
    }

    /**
     * Mirrors writeToParcel exactly: seven images, then 27 strings in the same sequence. Fields
     * not read here stay null because no default values are set.
     */
    protected CarManagerDriverSafeRequest(Parcel in) {
        // Bitmap's own class loader is passed so that readParcelable can resolve the Bitmap type
        // recorded in the Parcel when it rebuilds each image.
        this.identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.driveFaceImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.oldDriveImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgBan = in.readParcelable(Bitmap.class.getClassLoader());
        this.bodyOkImg = in.readParcelable(Bitmap.class.getClassLoader());
        // The string reads start only after all seven images have been consumed. Reading a string
        // earlier would pick up image data instead.
        this.userName = in.readString();
        this.idCardNo = in.readString();
        this.idCardName = in.readString();
        this.idCardSex = in.readString();
        this.idCardBirthDate = in.readString();
        this.idCardRegisterAdrs = in.readString();
        this.idCardExpiryStart = in.readString();
        this.idCardExpiryEnd = in.readString();
        this.isOverdue = in.readString();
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
        this.driveFaceNo = in.readString();
        this.oldDriveNo = in.readString();
        this.bodyImg = in.readString();
        this.faceNo = in.readString();
        // Reading stops after isAllCome, which matches the last value written by writeToParcel.
        this.isAllCome = in.readString();
    }

    /**
     * Android locates a Parcelable's factory through this public static field named CREATOR, so
     * its name and modifiers cannot change without breaking unparceling.
     */
    public static final Creator<CarManagerDriverSafeRequest> CREATOR = new Creator<CarManagerDriverSafeRequest>() {
        @Override
        public CarManagerDriverSafeRequest createFromParcel(Parcel source) {
            // Hands the Parcel to the protected constructor, which consumes the values in write
            // order.
            return new CarManagerDriverSafeRequest(source);
        }

        @Override
        public CarManagerDriverSafeRequest[] newArray(int size) {
            // Builds an empty array of the requested length with every slot null, for callers that
            // unparcel arrays of this type.
            return new CarManagerDriverSafeRequest[size];
        }
    };
}
