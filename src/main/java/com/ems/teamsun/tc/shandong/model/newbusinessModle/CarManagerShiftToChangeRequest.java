/*
 * Carries one request's images and form text between Android components as a Parcelable. Its field
 * set differs from CarManagerPostPoneChangRequest: it adds bodyOkImg, driveFaceImg and
 * oldDriveImg, plus the strings isOverdue, faceNo and nationality. Setters fill fields with no
 * checks, writeToParcel flattens them, and CREATOR calls the protected Parcel constructor to read
 * them back. The serialized order does not follow declaration order. isOverdue and nationality sit
 * in the Parcel at different places than their fields do in the source.
 */
package com.ems.teamsun.tc.shandong.model.newbusinessModle;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one request's images and text fields, so it can be passed between Android
 * components. Only what writeToParcel writes survives a round trip: seven Bitmaps and 28 strings,
 * each of which may be null.
 */
public class CarManagerShiftToChangeRequest implements Parcelable {
    /**
     * These four accessors are grouped apart from the main field block. Each setter stores its
     * value as given, null included.
     */
    public  String getNationality() {
        return nationality;
    }

    public  void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * isOverdue is stored as text. It is written ninth among the strings, straight after
     * idCardExpiryEnd, rather than near where it is declared.
     */
    public  String getIsOverdue() {
        return isOverdue;
    }

    public  void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    /**
     * bodyOkImg is the seventh and last Bitmap written, so it comes before every string in the
     * Parcel.
     */
    public  Bitmap getBodyOkImg() {
        return bodyOkImg;
    }

    public  void setBodyOkImg(Bitmap bodyOkImg) {
        this.bodyOkImg = bodyOkImg;
    }

    /**
     * faceNo is the 26th string slot, written after bodyImg and before isAllCome.
     */
    public  String getFaceNo() {
        return faceNo;
    }

    public  void setFaceNo(String faceNo) {
        this.faceNo = faceNo;
    }

    /**
     * The image fields are declared in the same order in which writeToParcel emits them, and all
     * seven come ahead of every string.
     */
    private  Bitmap identityImgZheng;
    private  Bitmap identityImgFan;
    private  Bitmap signAgreementImg;
    private  Bitmap driveFaceImg;
    private  Bitmap oldDriveImg;
    private  Bitmap identityImgBan;
    private  Bitmap bodyOkImg;

    /**
     * Each Bitmap accessor returns or stores the given reference directly. Nothing here copies or
     * recycles an image.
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

    public  Bitmap getDriveFaceImg() {
        return driveFaceImg;
    }

    public  void setDriveFaceImg(Bitmap driveFaceImg) {
        this.driveFaceImg = driveFaceImg;
    }

    public  Bitmap getOldDriveImg() {
        return oldDriveImg;
    }

    public  void setOldDriveImg(Bitmap oldDriveImg) {
        this.oldDriveImg = oldDriveImg;
    }

    public  Bitmap getIdentityImgBan() {
        return identityImgBan;
    }

    public  void setIdentityImgBan(Bitmap identityImgBan) {
        this.identityImgBan = identityImgBan;
    }

    /**
     * From here on, each String accessor stores its value unchanged. Empty strings, nulls and the
     * same value repeated across fields are all accepted.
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

    public  void setIdCardSex(String idCardSex) {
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

    public  String getPostFee() {
        return postFee;
    }

    public  void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    /**
     * postFee and costFee stay as text. Nothing here parses them, so a caller that needs a number
     * must parse it itself.
     */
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

    public  String getDriveFaceNo() {
        return driveFaceNo;
    }

    public  void setDriveFaceNo(String driveFaceNo) {
        this.driveFaceNo = driveFaceNo;
    }

    public  String getOldDriveNo() {
        return oldDriveNo;
    }

    public  void setOldDriveNo(String oldDriveNo) {
        this.oldDriveNo = oldDriveNo;
    }

    /**
     * bodyImg holds text rather than an image. bodyOkImg is the separate Bitmap field.
     */
    public  String getBodyImg() {
        return bodyImg;
    }

    public  void setBodyImg(String bodyImg) {
        this.bodyImg = bodyImg;
    }

    /**
     * isAllCome has no check on allowed values, so any string, including null, is serialized as
     * given.
     */
    public  String getIsAllCome() {
        return isAllCome;
    }

    public  void setIsAllCome(String isAllCome) {
        this.isAllCome = isAllCome;
    }


    /**
     * Each text field starts null. They are written in an order that differs from this listing:
     * isOverdue moves up to follow idCardExpiryEnd, and nationality goes to the very end.
     */
    private  String userName;
    private  String idCardNo;
    private  String idCardName;
    private  String idCardSex;
    private  String idCardBirthDate;
    private  String idCardRegisterAdrs;
    private  String idCardExpiryStart;//有效期
    private  String idCardExpiryEnd;//有效期
    private  String isVisaView;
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
    private  String driveFaceNo;//司机人脸上传编号
    private  String oldDriveNo;//旧版驾驶证上传照片编号
    private  String bodyImg;//本人照片上传编号
    private  String faceNo;//照片上传编号，返回的值   人脸识别
    private  String nationality;//国籍
    private  String isOverdue;//驾驶证状态
    private  String isAllCome;

    /**
     * Builds an empty request to be filled through setters. The Parcel constructor, reached
     * through CREATOR, is the other way to get an instance.
     */
    public CarManagerShiftToChangeRequest() {
    }

    /**
     * Returns 0, which declares that the flattened form holds no file descriptors needing special
     * handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the whole format: 7 Bitmaps, then 28 strings, read back by position with
     * no tags. Any field added, removed or moved here needs the same change at the same index in
     * the Parcel constructor. Otherwise later fields shift onto their neighbours' values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null marker for an unset Bitmap, so a missing image comes back
        // as null. The flags value is passed unchanged to each Bitmap's own write.
        dest.writeParcelable(this.identityImgZheng, flags);
        dest.writeParcelable(this.identityImgFan, flags);
        dest.writeParcelable(this.signAgreementImg, flags);
        dest.writeParcelable(this.driveFaceImg, flags);
        dest.writeParcelable(this.oldDriveImg, flags);
        dest.writeParcelable(this.identityImgBan, flags);
        dest.writeParcelable(this.bodyOkImg, flags);
        // The first string slot follows the last Bitmap. Where null was written, readString
        // returns null on the receiving side.
        dest.writeString(this.userName);
        dest.writeString(this.idCardNo);
        dest.writeString(this.idCardName);
        dest.writeString(this.idCardSex);
        dest.writeString(this.idCardBirthDate);
        dest.writeString(this.idCardRegisterAdrs);
        dest.writeString(this.idCardExpiryStart);
        dest.writeString(this.idCardExpiryEnd);
        // isOverdue is written here, as the ninth string, although its field is declared near the
        // end. The constructor reads it at the same step.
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
        // faceNo closes the run of upload-number strings, and bodyImg just before it is also text.
        dest.writeString(this.faceNo);
        // isAllCome and then nationality are the last slots written. Any new field appended after
        // them must also be read after them in the Parcel constructor.
        dest.writeString(this.isAllCome);
        dest.writeString(this.nationality);
    }

    /**
     * Protected, so outside code gets instances through CREATOR. It consumes slots strictly in the
     * writer's sequence and checks nothing, so a Parcel built in another layout yields misplaced
     * values rather than an error.
     */
    protected CarManagerShiftToChangeRequest(Parcel in) {
        // Bitmap's own class loader is enough here, because readParcelable only has to resolve
        // Bitmap's CREATOR for these seven slots.
        this.identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.driveFaceImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.oldDriveImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgBan = in.readParcelable(Bitmap.class.getClassLoader());
        this.bodyOkImg = in.readParcelable(Bitmap.class.getClassLoader());
        // String reads start after the seventh Bitmap, just as the writer laid them out.
        this.userName = in.readString();
        this.idCardNo = in.readString();
        this.idCardName = in.readString();
        this.idCardSex = in.readString();
        this.idCardBirthDate = in.readString();
        this.idCardRegisterAdrs = in.readString();
        this.idCardExpiryStart = in.readString();
        this.idCardExpiryEnd = in.readString();
        // isOverdue is read ninth, right after idCardExpiryEnd, to mirror the writer.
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
        // These are the last two reads. Afterwards the Parcel position sits just past this
        // object's data.
        this.isAllCome = in.readString();
        this.nationality = in.readString();
    }

    /**
     * Android finds this public static final field by its name, CREATOR, when it unmarshals this
     * type from a Parcel.
     */
    public static final Creator<CarManagerShiftToChangeRequest> CREATOR = new Creator<CarManagerShiftToChangeRequest>() {
        @Override
        public CarManagerShiftToChangeRequest createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads from the Parcel's current
            // position onward.
            return new CarManagerShiftToChangeRequest(source);
        }

        @Override
        public CarManagerShiftToChangeRequest[] newArray(int size) {
            // Returns an array of the requested size whose entries are all null, as the Parcelable
            // contract expects for typed arrays.
            return new CarManagerShiftToChangeRequest[size];
        }
    };
}
