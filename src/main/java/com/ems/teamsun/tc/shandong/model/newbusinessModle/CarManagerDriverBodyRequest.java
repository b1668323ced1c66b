/*
 * A plain data holder for a driver-licence order that carries scanned images as Bitmaps, the
 * matching image numbers, identity-card details, delivery contact and fee strings, and a few
 * flags. Screens fill it through setters and read it back through getters. It implements
 * Parcelable so it can travel in an Intent or Bundle. writeToParcel and the Parcel constructor
 * must visit fields in exactly the same order, and only the fields they list survive the trip; the
 * rest come back null on the receiving side.
 */
package com.ems.teamsun.tc.shandong.model.newbusinessModle;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field starts null and is only changed through its setter or the Parcel constructor;
 * nothing is validated, so null, empty and duplicate values are stored as given.
 */
public class CarManagerDriverBodyRequest implements Parcelable{
    /**
     * These four passport and supporting-document images, together with drivingLicenseNo,
     * passportInfoPhotoNo, passportSignPhotoNo, enlistProofNo, faceRecognNo, delayType and
     * nationality, do not appear in writeToParcel, so a copy rebuilt from a parcel holds null for
     * all eleven.
     */
    private Bitmap drivingLicense;//驾驶证
    private Bitmap passportInfoPhoto;//护照信息页
    private Bitmap passportSignPhoto;//护照签发页
    private Bitmap enlistProof;//代征材料（入境记录，签证，入境申领，在华合法居留）
    /**
     * Each ...No string pairs by name with an image field above, but the class never links the
     * two: setting one leaves the other untouched.
     */
    private String drivingLicenseNo;//驾驶证
    private String passportInfoPhotoNo;//护照信息页
    private String passportSignPhotoNo;//护照签发页
    private String enlistProofNo;//代征材料（入境记录，签证，入境申领，在华合法居留）
    private String faceRecognNo;//人脸识别
    /**
     * Flag kept as a String rather than a boolean, so callers compare text; unlike its neighbours
     * it is parcelled, in the slot between idCardExpiryEnd and isVisaView.
     */
    private String isOverdue;//是否过期
    private String delayType;
    private String nationality; //国籍
    /**
     * From here the seven Bitmaps bodyOkImg, identityImgZheng, identityImgFan, signAgreementImg,
     * driveFaceImg, oldDriveImg and identityImgBan are parcelled, all ahead of the strings.
     */
    private Bitmap bodyOkImg;
    /**
     * Parcelled as the second-to-last string, just before isAllCome.
     */
    private String faceNo;
    private Bitmap identityImgZheng;
    private Bitmap identityImgFan;
    private Bitmap signAgreementImg;
    private Bitmap driveFaceImg;
    private Bitmap oldDriveImg;
    private Bitmap identityImgBan;
    /**
     * Getters and setters pass references straight through, so a Bitmap handed to a setter is the
     * same object later returned by the getter, and recycling it elsewhere affects this request
     * too.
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

    /**
     * These accessors use fields declared further down the class, which Java allows because field
     * declaration order does not matter for methods.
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
     * All twenty-five strings in this block are parcelled, in this declaration order, after the
     * seven Bitmaps and with isOverdue inserted after idCardExpiryEnd.
     */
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
    /**
     * The name is spelled this way in the getter and setter too, so renaming it means changing all
     * three together.
     */
    private String idCardBefroeNo;
    private String idCardBackNo;
    private String signImgNo;
    private String driveFaceNo;
    private String oldDriveNo;
    /**
     * Unlike bodyOkImg, which holds the image itself, bodyImg is a String.
     */
    private String bodyImg;
    private String isAllCome;
    /**
     * Leaves every field null; callers build the request step by step with setters.
     */
    public CarManagerDriverBodyRequest() {
    }

    /**
     * Returns 0, so the parcel is not reported as carrying file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 34 values, 7 Bitmaps then 27 strings, and the Parcel constructor reads them back
     * purely by position. A field added, removed or moved here needs the same change at the same
     * spot in the constructor, or each later read picks up its neighbour's value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the object, and for a null Bitmap it
        // writes a null marker, which readParcelable turns back into null, so missing images are
        // allowed.
        dest.writeParcelable(this.identityImgZheng, flags);
        dest.writeParcelable(this.identityImgFan, flags);
        dest.writeParcelable(this.signAgreementImg, flags);
        dest.writeParcelable(this.driveFaceImg, flags);
        dest.writeParcelable(this.oldDriveImg, flags);
        dest.writeParcelable(this.identityImgBan, flags);
        dest.writeParcelable(this.bodyOkImg, flags);
        // First string slot, read back into userName; shifting it would move every string after it
        // by one place.
        dest.writeString(this.userName);
        dest.writeString(this.idCardNo);
        dest.writeString(this.idCardName);
        dest.writeString(this.idCardSex);
        dest.writeString(this.idCardBirthDate);
        dest.writeString(this.idCardRegisterAdrs);
        dest.writeString(this.idCardExpiryStart);
        dest.writeString(this.idCardExpiryEnd);
        // isOverdue is declared with the other flags at the top, yet it is written here between
        // idCardExpiryEnd and isVisaView, and the reader uses the same slot.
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
        // faceNo sits between bodyImg and isAllCome, matching the read order in the constructor.
        dest.writeString(this.faceNo);
        dest.writeString(this.isAllCome);
    }

    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them; only CREATOR
     * calls it, which is why it is protected rather than public.
     */
    protected CarManagerDriverBodyRequest(Parcel in) {
        // Bitmap's class loader is passed so readParcelable can resolve the Bitmap class name
        // written before each image.
        this.identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.driveFaceImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.oldDriveImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgBan = in.readParcelable(Bitmap.class.getClassLoader());
        // Seventh and last Bitmap. If an extra writeParcelable were added after bodyOkImg without
        // a matching read here, userName would try to read that Bitmap's data as a string and
        // every later field would shift.
        this.bodyOkImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.userName = in.readString();
        this.idCardNo = in.readString();
        this.idCardName = in.readString();
        this.idCardSex = in.readString();
        this.idCardBirthDate = in.readString();
        this.idCardRegisterAdrs = in.readString();
        this.idCardExpiryStart = in.readString();
        this.idCardExpiryEnd = in.readString();
        // Must stay ninth among the strings to match the write of isOverdue between
        // idCardExpiryEnd and isVisaView.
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
        // Last read; after it the fields that writeToParcel skips, such as nationality and
        // drivingLicense, are still null in the new object.
        this.isAllCome = in.readString();
    }

    /**
     * Parcelable requires a public static CREATOR field with this exact name; the framework finds
     * it by reflection when it unparcels this class, for example from Intent extras.
     */
    public static final Creator<CarManagerDriverBodyRequest> CREATOR = new Creator<CarManagerDriverBodyRequest>() {
        @Override
        public CarManagerDriverBodyRequest createFromParcel(Parcel source) {
            // Hands the parcel, positioned at this object's data, to the protected constructor,
            // which moves it forward past all 34 values.
            return new CarManagerDriverBodyRequest(source);
        }

        @Override
        public CarManagerDriverBodyRequest[] newArray(int size) {
            // Returns an array of the requested size with every element null, as the framework
            // fills it in afterwards.
            return new CarManagerDriverBodyRequest[size];
        }
    };
}
