/*
 * Carries a driver applicant's data between Android components: captured photos as Bitmap objects,
 * identity card fields, order and delivery details, fees and the photo numbers used for transfer.
 * Callers fill it through the setters and pass it on as a Parcelable. writeToParcel and the Parcel
 * constructor move seven bitmaps and then 27 strings in one fixed order that both must keep. Nine
 * fields sit outside that order (drivingLicense, drivingLicenseNo, nationality, the two passport
 * numbers, enlistProofNo, faceRecognNo, isCredit and delayType), so they exist only on the local
 * object. Flags and amounts are plain strings that nothing here checks.
 */
package com.ems.teamsun.tc.shandong.model.newbusinessModle;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class CarManagerDriverInfoRequest implements Parcelable {

    /**
     * Returns the driving licence image set on this instance. writeToParcel does not write it, so
     * an object rebuilt from a Parcel returns null here.
     */
    public Bitmap getDrivingLicense() {
        return drivingLicense;
    }

    /**
     * Stores the reference as given without copying the Bitmap, so recycling or changing it
     * elsewhere also shows through this getter.
     */
    public void setDrivingLicense(Bitmap drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    /**
     * Returns the flag string unchanged, and nothing here checks that it is one of the two
     * documented values. It is parceled between idCardExpiryEnd and isVisaView.
     */
    public String getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    /**
     * Like the image, this number is not written to the Parcel and reads back as null after a
     * round trip.
     */
    public String getDrivingLicenseNo() {
        return drivingLicenseNo;
    }

    public void setDrivingLicenseNo(String drivingLicenseNo) {
        this.drivingLicenseNo = drivingLicenseNo;
    }

    /**
     * Both passport photo numbers are kept only on the local object; writeToParcel writes neither
     * passportInfoPhotoNo nor passportSignPhotoNo.
     */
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

    /**
     * Not parceled, so a copy rebuilt through CREATOR loses this value.
     */
    public String getEnlistProofNo() {
        return enlistProofNo;
    }

    public void setEnlistProofNo(String enlistProofNo) {
        this.enlistProofNo = enlistProofNo;
    }

    /**
     * Not parceled either, and it is separate from faceNo, which is parceled.
     */
    public String getFaceRecognNo() {
        return faceRecognNo;
    }

    public void setFaceRecognNo(String faceRecognNo) {
        this.faceRecognNo = faceRecognNo;
    }

    /**
     * Returns the flag string as stored, with no check on its value. It is not written to the
     * Parcel.
     */
    public String getIsCredit() {
        return isCredit;
    }

    public void setIsCredit(String isCredit) {
        this.isCredit = isCredit;
    }

    /**
     * This class documents no set of codes for this value, and it is not parceled, so the value is
     * lost when the object crosses a Parcel.
     */
    public String getDelayType() {
        return delayType;
    }

    public void setDelayType(String delayType) {
        this.delayType = delayType;
    }

    /**
     * Image and number of the driving licence. Both stay out of writeToParcel, along with seven
     * other unparceled fields below.
     */
    private Bitmap drivingLicense;
    private String drivingLicenseNo;

    /**
     * Kept only on this instance; the parceled form has no slot for nationality.
     */
    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    private String nationality;//国籍

    private String isOverdue;//证件是否过期 0：否；  1：是
    private String passportInfoPhotoNo;//护照-个人信息页面编号
    private String passportSignPhotoNo;//护照-盖章页面编号
    private String enlistProofNo;//参军证明编号
    private String faceRecognNo;//人脸识别编号
    private String isCredit;   //是否信用用户 0：否；  1：是
    private String delayType;
    //加盟用户识别获取图片
    private Bitmap bodyOkImg;// 标准化身体照
    /**
     * Parceled as the second-to-last string, after bodyImg and before isAllCome.
     */
    private String faceNo;//标准化身体照编号

    /**
     * This image is written seventh and last among the bitmaps, after identityImgBan, and the
     * constructor must read it at the same position.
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

    //识别照
    private Bitmap identityImgZheng;//证件正面照
    private Bitmap identityImgFan;//证件反面照
    private Bitmap signAgreementImg;//授权委托书
    private Bitmap driveFaceImg;//驾驶人面貌照
    private Bitmap oldDriveImg;//旧《中华人民共和国驾驶证》
    private Bitmap identityImgBan;//身份证半身照

    /**
     * Each bitmap getter returns null until its setter is called. writeParcelable and
     * readParcelable carry a null through a Parcel as null.
     */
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

    //身份证
    private String userName;//用户姓名
    private String idCardNo;//身份证号码
    private String idCardName;//身份证姓名
    private String idCardSex;//身份证性别
    private String idCardBirthDate;//出生日期
    private String idCardRegisterAdrs;//注册住址
    /**
     * Dates are held as text with no parsing here, so a value outside the yyyy-MM-dd form passes
     * through unchanged.
     */
    private String idCardExpiryStart;//身份证开始有效期(yyyy-MM-dd)
    private String idCardExpiryEnd;//身份证结束有效期(yyyy-MM-dd)
    private String isVisaView;//是否签证 （0：否 1：是）
    private String orderNo;//订单号
    private String orderTypeCode;//订单业务类型
    private String receiveMobilePhone;//收件人手机号
    private String receiveLinker;//收件人姓名
    private String receiveDistCode;//收件区划编码
    private String receiveDistName;//收件区划名称
    private String receiveAdrs;//收件详细地址
    /**
     * Fees are plain strings with no arithmetic in this class; postFee and costFee are parceled as
     * given.
     */
    private String postFee;//寄递费
    private String costFee;//服务费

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

    //传输用的照片编号
    private String idCardBefroeNo;//证件正面照编号
    private String idCardBackNo;//证件反面照编号
    private String signImgNo;//签字照编号
    private String driveFaceNo;//驾驶人面貌照编号
    private String oldDriveNo;//旧驾驶证编号
    /**
     * Although its name resembles bodyOkImg, this is a String number, and it is parceled just
     * before faceNo.
     */
    private String bodyImg;//身体照编号

    /**
     * Photo numbers are set separately from the bitmaps they describe. Nothing here keeps
     * identityImgZheng and idCardBefroeNo, or any other image and its number, in step.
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
     * Written and read as the final string, so a new field placed after it must be appended in
     * both writeToParcel and the Parcel constructor.
     */
    private String isAllCome;

    /**
     * Leaves every field null; callers fill fields through the setters.
     */
    public CarManagerDriverInfoRequest() {

    }

    /**
     * Zero means no special objects, such as file descriptors, are flagged in the marshalled form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes by position only: the Parcel constructor reads the same sequence back, so the two
     * lists must match line for line. For example, dropping the isOverdue write would make the
     * constructor put the isVisaView value into isOverdue and the orderNo value into isVisaView,
     * and so on down the list, until the last read finds no written data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Bitmaps go first. writeParcelable stores the class name with the data, or a null marker
        // when the field is unset.
        dest.writeParcelable(this.identityImgZheng, flags);
        dest.writeParcelable(this.identityImgFan, flags);
        dest.writeParcelable(this.signAgreementImg, flags);
        dest.writeParcelable(this.driveFaceImg, flags);
        dest.writeParcelable(this.oldDriveImg, flags);
        dest.writeParcelable(this.identityImgBan, flags);
        dest.writeParcelable(this.bodyOkImg, flags);
        // Strings follow; writeString accepts null, and readString returns it as null.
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
        dest.writeString(this.isAllCome);
    }

    /**
     * Called only through CREATOR. It reads fields back in exactly the order writeToParcel wrote
     * them, and the nine unparceled fields stay null.
     */
    protected CarManagerDriverInfoRequest(Parcel in) {
        // The Bitmap class loader lets readParcelable resolve the class name that writeParcelable
        // stored.
        this.identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
        this.signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.driveFaceImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.oldDriveImg = in.readParcelable(Bitmap.class.getClassLoader());
        this.identityImgBan = in.readParcelable(Bitmap.class.getClassLoader());
        this.bodyOkImg = in.readParcelable(Bitmap.class.getClassLoader());
        // String reads start after the seventh bitmap, matching the first writeString, which
        // writes userName.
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
        this.isAllCome = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances, so the name and
     * modifiers must stay as they are.
     */
    public static final Creator<CarManagerDriverInfoRequest> CREATOR = new Creator<CarManagerDriverInfoRequest>() {
        @Override
        public CarManagerDriverInfoRequest createFromParcel(Parcel source) {
            return new CarManagerDriverInfoRequest(source);
        }

        @Override
        public CarManagerDriverInfoRequest[] newArray(int size) {
            // Returns an array of the given size filled with null, used when a typed array of
            // these objects is unparceled.
            return new CarManagerDriverInfoRequest[size];
        }
    };
}
