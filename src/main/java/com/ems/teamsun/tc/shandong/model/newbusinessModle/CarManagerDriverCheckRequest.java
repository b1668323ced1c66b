/*
 * Holds the values of one request as a mutable object: Strings and Bitmaps are set one at a time
 * through setters and read back through getters, and no value is checked. It implements Android's
 * Parcelable so an instance can be flattened into a Parcel by writeToParcel and rebuilt through
 * CREATOR, which calls the protected Parcel constructor. Both sides handle seven Bitmaps and then
 * twenty-seven Strings in one fixed order. That order is the only thing tying a written value to
 * the field it is read back into. The eleven fields declared from drivingLicenseNo onward take no
 * part in parceling.
 */
package com.ems.teamsun.tc.shandong.model.newbusinessModle;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class CarManagerDriverCheckRequest implements Parcelable {
    /**
     * All values are plain Strings, even flags such as isOverdue and fees such as postFee, so
     * their format is whatever the caller stores. Declaration order has no effect on parceling;
     * only the order of the write and read calls matters.
     */
    private String isOverdue;
    private String userName;
    private String idCardNo;
    private String idCardName;
    private String idCardSex;
    private String idCardBirthDate;
    private String idCardRegisterAdrs;
    private String idCardExpiryStart;
    private String idCardExpiryEnd;
    private String isVisaView;
    private String orderNo;
    private String orderTypeCode;
    private String receiveMobilePhone;
    private String receiveLinker;
    private String receiveDistCode;
    private String receiveDistName;
    private String receiveAdrs;
    private String postFee;
    private String costFee;
    private String idCardBefroeNo;
    private String idCardBackNo;
    private String signImgNo;
    private String driveFaceNo;
    private String oldDriveNo;
    private String bodyImg;
    private String faceNo;
    /**
     * These seven Bitmaps are the only images written to and read from a Parcel, and they come
     * first in it, before any String.
     */
    private Bitmap identityImgZheng;
    private Bitmap identityImgFan;
    private Bitmap signAgreementImg;
    private Bitmap driveFaceImg;
    private Bitmap oldDriveImg;
    private Bitmap identityImgBan;
    private Bitmap bodyOkImg;
    /**
     * isAllCome is the last value written and read, so any new parceled field placed after it must
     * also be added last on both sides.
     */
    private String isAllCome;

    /**
     * No field from here through nationality is written by writeToParcel or read by the Parcel
     * constructor. Their values therefore stay only in the instance where they were set, and an
     * instance rebuilt through CREATOR has all of them null.
     */
    private String drivingLicenseNo;
    private Bitmap drivingLicense;
    private String passportInfoPhotoNo;
    private Bitmap passportInfoPhoto;
    private String passportSignPhotoNo;
    private Bitmap passportSignPhoto;
    private String enlistProofNo;
    private Bitmap enlistProof;
    private String faceRecognNo;
    private String delayType;
    private String nationality;

    /**
     * Bitmap getters and setters hand over the same object reference with no copy. A caller that
     * recycles or changes a returned Bitmap therefore changes what this request holds and what a
     * later writeToParcel writes.
     */
    public Bitmap getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(Bitmap drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public Bitmap getPassportInfoPhoto() {
        return passportInfoPhoto;
    }

    public void setPassportInfoPhoto(Bitmap passportInfoPhoto) {
        this.passportInfoPhoto = passportInfoPhoto;
    }

    public Bitmap getPassportSignPhoto() {
        return passportSignPhoto;
    }

    public void setPassportSignPhoto(Bitmap passportSignPhoto) {
        this.passportSignPhoto = passportSignPhoto;
    }

    public Bitmap getEnlistProof() {
        return enlistProof;
    }

    public void setEnlistProof(Bitmap enlistProof) {
        this.enlistProof = enlistProof;
    }

    /**
     * isOverdue is declared first but is written and read ninth among the Strings, after
     * idCardExpiryEnd. Keep that position on both sides if either method is edited.
     */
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

    /**
     * bodyOkImg is a Bitmap and is parceled, while bodyImg further down is a String that is
     * parceled separately among the Strings.
     */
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

    /**
     * bodyImg is a String, not an image, despite sitting beside the Bitmap fields by name.
     */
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
     * Leaves every field null. Callers fill in the values through the setters before the object is
     * used or parceled.
     */
    public CarManagerDriverCheckRequest() {
    }


    /**
     * Returning 0 reports no special objects such as file descriptors in what writeToParcel
     * writes.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence here must match the Parcel constructor call for call. For example, if a String
     * were inserted before userName on this side only, the reader would put that value into
     * userName, then put userName into idCardNo, and every later String would shift by one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts a null Bitmap and writes a null marker, so an image that was
        // never set is read back as null, not as an error.
        dest.writeParcelable(this.identityImgZheng, flags);
        dest.writeParcelable(this.identityImgFan, flags);
        dest.writeParcelable(this.signAgreementImg, flags);
        dest.writeParcelable(this.driveFaceImg, flags);
        dest.writeParcelable(this.oldDriveImg, flags);
        dest.writeParcelable(this.identityImgBan, flags);
        dest.writeParcelable(this.bodyOkImg, flags);
        // Twenty-seven Strings follow the Bitmaps. writeString also accepts null and the matching
        // readString returns null.
        dest.writeString(this.userName);
        dest.writeString(this.idCardNo);
        dest.writeString(this.idCardName);
        dest.writeString(this.idCardSex);
        dest.writeString(this.idCardBirthDate);
        dest.writeString(this.idCardRegisterAdrs);
        dest.writeString(this.idCardExpiryStart);
        dest.writeString(this.idCardExpiryEnd);
        // isOverdue is written here, between idCardExpiryEnd and isVisaView, and the constructor
        // reads it at the same position.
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
        // Last value written; anything appended after this line needs a matching read after
        // isAllCome in the constructor.
        dest.writeString(this.isAllCome);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel, reading in exactly the written
     * order. It is reached through CREATOR. Fields that are not parceled keep their default null.
     */
    protected CarManagerDriverCheckRequest(Parcel in) {
        // Bitmap's own class loader is passed so readParcelable can find Bitmap's creator; each of
        // the seven reads consumes one writeParcelable entry, null markers included.
        this.identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.driveFaceImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.oldDriveImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgBan = in.readParcelable(Bitmap.class.getClassLoader());
        this.bodyOkImg = in.readParcelable(Bitmap.class.getClassLoader());
        // The String reads start only after all seven Parcelable entries are consumed. If any
        // Bitmap read were removed or reordered, these reads would start at the wrong place in the
        // Parcel.
        this.userName = in.readString();
        this.idCardNo = in.readString();
        this.idCardName = in.readString();
        this.idCardSex = in.readString();
        this.idCardBirthDate = in.readString();
        this.idCardRegisterAdrs = in.readString();
        this.idCardExpiryStart = in.readString();
        this.idCardExpiryEnd = in.readString();
        // Ninth String read, matching isOverdue's ninth place in writeToParcel.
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
        // Twenty-seventh and final read. Reading past this point would run beyond what
        // writeToParcel put in the Parcel.
        this.isAllCome = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel,
     * for example when the object is passed in an Intent extra or Bundle.
     */
    public static final Creator<CarManagerDriverCheckRequest> CREATOR = new Creator<CarManagerDriverCheckRequest>() {
        @Override
        public CarManagerDriverCheckRequest createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the values in written order.
            return new CarManagerDriverCheckRequest(source);
        }

        @Override
        public CarManagerDriverCheckRequest[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; nothing is read
            // from a Parcel here.
            return new CarManagerDriverCheckRequest[size];
        }
    };
}
