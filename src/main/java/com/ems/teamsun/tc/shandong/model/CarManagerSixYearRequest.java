/*
 * Holds one applicant's six-year car request: identity card details, phone numbers, agent, plate,
 * delivery, return and fee values, and seven captured images. Plain getters and setters fill and
 * read the fields one at a time, and no method checks or converts any value. To move an instance
 * between screens, writeToParcel flattens the carried fields into a Parcel in a fixed sequence,
 * and CREATOR rebuilds a new instance through the Parcel constructor, which reads them back in
 * that same sequence. The two sequences form one contract and must change together.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Form data for the six-year car request, passed between screens as a Parcelable. Only the seven
 * bitmaps, the strings from userName through returnAddr, and OrderNo go into a Parcel. The other
 * upload strings declared above the bitmaps, and payTime, are not written, so an instance rebuilt
 * by CREATOR has them null.
 */
public class CarManagerSixYearRequest implements Parcelable {

	/**
	 * These ten upload strings have getters and setters further down, so they can be set and read
	 * on the same instance.
	 */
	private String idCardBeforeNo;// 身份证登陆正面字符
	private String idCardBackNo;// 身份证登陆反面字符
	private String signatureNo;// 签字文件字符
	private String imgIDFanUrl;// 身份证反面
	private String imgIDZhengUrl;// 身份证正面
	private String imgSignaTureUrl;// 签字文件
	private String imgInsurancaUrl;// 保险文件
	private String imgDrivingUrl;// 行驶证文件
	private String drivingLicenseNo;// 行驶证文件字符
	private String insuranceAcsNo;// 保险文件字符
	/**
	 * Differs from orderNo further down only in case. getOrderNo and setOrderNo read and write
	 * this field, and it is written last to a Parcel.
	 */
	private String OrderNo;// 接口返回的订单号
	/**
	 * Kept as a String rather than a boolean, and nothing here tests its value, so callers must
	 * agree on the text they store.
	 */
	private String isAllCome;// 是否全部上传
	private String receiveDistName;// 收件详址
	private String sendDistName;// 寄递详址
	//手机端使用
	private Bitmap identityImgZheng;// 身份证正
	private Bitmap identityImgFan;// 身份证反
	private Bitmap identityImgBan;// 身份证半身
	private Bitmap signAgreementImg;// 签字协议
	private Bitmap drivingLicenceImg;// 行驶证
	private Bitmap insuranceImg;// 保险保单
	private Bitmap residencePermitImg;// 居住证半身

	/**
	 * Fields from here down to returnAddr are declared in the same order in which they are written
	 * to and read from the Parcel.
	 */
	private String userName;// 申请人姓名
	private String idCardNo;// 身份证号
	private String idCardName;// 身份证姓名
	private String idCardSex;// 身份证性别
	private String idCardBirthDate;// 身份证出生日期
	private String idCardRegisterAdrs;// 身份证登记地址
	private String idCardExpiryStart;// 有效期限起
	private String idCardExpiryEnd;// 有效期限止
	private String mobilePhone;// 移动电话
	private String fixPhone;// 固定电话
	private String mailBox;// 邮箱
	private String agentName;// 代办人姓名
	private String agentMobilePhone;// 代办人电话
	private String licensePlateType;// 号牌类别
	private String licensePlateNo;// 新号牌号码
	/**
	 * Stored as free text, like every other flag in this class, with no check on its value.
	 */
	private String isVisaView;// 是否验车
	/**
	 * Written to and read from the Parcel, as OrderNo is. getOrderNo and setOrderNo do not reach
	 * this field.
	 */
	private String orderNo;// 物流订单号
	private String orderTypeCode;// 订单类型代码
	private String receiveLinker;// 收件人
	private String receiveLinkMobile;// 收件人电话
	private String receiveDistCode;// 收件详址
	private String receivetAddr;// 收件人地址
	private String sendLinker;// 寄件人
	private String sendLinkMobile;// 寄件人电话
	private String sendDistCode;// 寄件人详址
	private String sendtAddr;// 寄件人地址
	/**
	 * All amounts are Strings. Nothing here parses or adds them, so payFee is not computed from
	 * mailFee or any other field.
	 */
	private String mailFee;// 邮寄费用
	private String payFee;// 合计费用（邮寄费用+保险费用）
	private String paymentAccount;// 保费缴款人账号
	private String weight;// 给据加重代收货款方式的重量
	private String insuredAccount;// 保险人账号
	private String insuranceAccount;// 保险费金额
	private String returnLinker;// 寄回人
	private String returnLinkMobile;// 寄回人电话
	private String returnDistCode;// 寄回详址
	private String returnAddr;// 寄回地址
	private String payTime;// 缴费时间

	public String getOrderNo() {
		return OrderNo;
	}

	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}

	public String getIsAllCome() {
		return isAllCome;
	}

	public void setIsAllCome(String isAllCome) {
		this.isAllCome = isAllCome;
	}

	public String getReceiveDistName() {
		return receiveDistName;
	}

	public void setReceiveDistName(String receiveDistName) {
		this.receiveDistName = receiveDistName;
	}

	public String getSendDistName() {
		return sendDistName;
	}

	public void setSendDistName(String sendDistName) {
		this.sendDistName = sendDistName;
	}

	public String getImgIDFanUrl() {
		return imgIDFanUrl;
	}

	public void setImgIDFanUrl(String imgIDFanUrl) {
		this.imgIDFanUrl = imgIDFanUrl;
	}

	public String getImgIDZhengUrl() {
		return imgIDZhengUrl;
	}

	public void setImgIDZhengUrl(String imgIDZhengUrl) {
		this.imgIDZhengUrl = imgIDZhengUrl;
	}

	public String getImgSignaTureUrl() {
		return imgSignaTureUrl;
	}

	public void setImgSignaTureUrl(String imgSignaTureUrl) {
		this.imgSignaTureUrl = imgSignaTureUrl;
	}

	public String getImgInsurancaUrl() {
		return imgInsurancaUrl;
	}

	public void setImgInsurancaUrl(String imgInsurancaUrl) {
		this.imgInsurancaUrl = imgInsurancaUrl;
	}

	public String getImgDrivingUrl() {
		return imgDrivingUrl;
	}

	public void setImgDrivingUrl(String imgDrivingUrl) {
		this.imgDrivingUrl = imgDrivingUrl;
	}

	public String getIdCardBeforeNo() {
		return idCardBeforeNo;
	}

	public void setIdCardBeforeNo(String idCardBeforeNo) {
		this.idCardBeforeNo = idCardBeforeNo;
	}

	public String getIdCardBackNo() {
		return idCardBackNo;
	}

	public void setIdCardBackNo(String idCardBackNo) {
		this.idCardBackNo = idCardBackNo;
	}

	public String getSignatureNo() {
		return signatureNo;
	}

	public void setSignatureNo(String signatureNo) {
		this.signatureNo = signatureNo;
	}

	public String getDrivingLicenseNo() {
		return drivingLicenseNo;
	}

	public void setDrivingLicenseNo(String drivingLicenseNo) {
		this.drivingLicenseNo = drivingLicenseNo;
	}

	public String getInsuranceAcsNo() {
		return insuranceAcsNo;
	}

	public void setInsuranceAcsNo(String insuranceAcsNo) {
		this.insuranceAcsNo = insuranceAcsNo;
	}

	/**
	 * Leaves every field null; callers fill it through the setters before passing it on.
	 */
	public CarManagerSixYearRequest() {

	}

	/**
	 * A Parcel stores values without names, so each read must match the write at the same position
	 * in writeToParcel. If one read were dropped, every later field would take its neighbour's
	 * value. For example, without the receiveLinker read, receiveLinker would get the
	 * receiveLinkMobile text, and each field after it would shift by one.
	 */
	protected CarManagerSixYearRequest(Parcel in) {
		// Uses the Bitmap class loader to read each image. A null written by writeParcelable comes
		// back as null, so images that were never set stay unset.
		identityImgZheng = in.readParcelable(Bitmap.class.getClassLoader());
		identityImgFan = in.readParcelable(Bitmap.class.getClassLoader());
		identityImgBan = in.readParcelable(Bitmap.class.getClassLoader());
		signAgreementImg = in.readParcelable(Bitmap.class.getClassLoader());
		drivingLicenceImg = in.readParcelable(Bitmap.class.getClassLoader());
		insuranceImg = in.readParcelable(Bitmap.class.getClassLoader());
		residencePermitImg = in.readParcelable(Bitmap.class.getClassLoader());
		// readString returns null for a null that writeString stored, so empty form fields survive
		// the round trip as null, not as empty text.
		userName = in.readString();
		idCardNo = in.readString();
		idCardName = in.readString();
		idCardSex = in.readString();
		idCardBirthDate = in.readString();
		idCardRegisterAdrs = in.readString();
		idCardExpiryStart = in.readString();
		idCardExpiryEnd = in.readString();
		mobilePhone = in.readString();
		fixPhone = in.readString();
		mailBox = in.readString();
		agentName = in.readString();
		agentMobilePhone = in.readString();
		licensePlateType = in.readString();
		licensePlateNo = in.readString();
		isVisaView = in.readString();
		// Lower-case orderNo sits between isVisaView and orderTypeCode, matching its write
		// position in writeToParcel.
		orderNo = in.readString();
		orderTypeCode = in.readString();
		receiveLinker = in.readString();
		receiveLinkMobile = in.readString();
		receiveDistCode = in.readString();
		receivetAddr = in.readString();
		sendLinker = in.readString();
		sendLinkMobile = in.readString();
		sendDistCode = in.readString();
		sendtAddr = in.readString();
		mailFee = in.readString();
		payFee = in.readString();
		paymentAccount = in.readString();
		weight = in.readString();
		insuredAccount = in.readString();
		insuranceAccount = in.readString();
		returnLinker = in.readString();
		returnLinkMobile = in.readString();
		returnDistCode = in.readString();
		returnAddr = in.readString();
		// The capital-O OrderNo is read last because writeToParcel writes it after returnAddr.
		OrderNo = in.readString();
	}

	/**
	 * Android finds the factory through this public static field, which must be named CREATOR.
	 * Each Parcel handed to createFromParcel yields a fresh instance through the protected
	 * constructor.
	 */
	public static final Creator<CarManagerSixYearRequest> CREATOR = new Creator<CarManagerSixYearRequest>() {
		@Override
		public CarManagerSixYearRequest createFromParcel(Parcel in) {
			return new CarManagerSixYearRequest(in);
		}

		@Override
		public CarManagerSixYearRequest[] newArray(int size) {
			return new CarManagerSixYearRequest[size];
		}
	};

	/**
	 * Returns the stored reference unchanged, which after unparcelling is the Bitmap read from the
	 * Parcel.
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

	public Bitmap getIdentityImgBan() {
		return identityImgBan;
	}

	public void setIdentityImgBan(Bitmap identityImgBan) {
		this.identityImgBan = identityImgBan;
	}

	public Bitmap getSignAgreementImg() {
		return signAgreementImg;
	}

	public void setSignAgreementImg(Bitmap signAgreementImg) {
		this.signAgreementImg = signAgreementImg;
	}

	public Bitmap getDrivingLicenceImg() {
		return drivingLicenceImg;
	}

	public void setDrivingLicenceImg(Bitmap drivingLicenceImg) {
		this.drivingLicenceImg = drivingLicenceImg;
	}

	public Bitmap getInsuranceImg() {
		return insuranceImg;
	}

	public void setInsuranceImg(Bitmap insuranceImg) {
		this.insuranceImg = insuranceImg;
	}

	public Bitmap getResidencePermitImg() {
		return residencePermitImg;
	}

	public void setResidencePermitImg(Bitmap residencePermitImg) {
		this.residencePermitImg = residencePermitImg;
	}

	/**
	 * This getter and those below it to getReturnAddr return the plain String fields that
	 * round-trip through the Parcel.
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
	 * Phone and mailbox values are stored exactly as given, with no format or length check.
	 */
	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getFixPhone() {
		return fixPhone;
	}

	public void setFixPhone(String fixPhone) {
		this.fixPhone = fixPhone;
	}

	public String getMailBox() {
		return mailBox;
	}

	public void setMailBox(String mailBox) {
		this.mailBox = mailBox;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getAgentMobilePhone() {
		return agentMobilePhone;
	}

	public void setAgentMobilePhone(String agentMobilePhone) {
		this.agentMobilePhone = agentMobilePhone;
	}

	/**
	 * Plate type and new plate number are separate Strings, and nothing here ties one to the
	 * other.
	 */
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

	/**
	 * orderTypeCode is carried through the Parcel, and its meaning is whatever the caller sets.
	 */
	public String getOrderTypeCode() {
		return orderTypeCode;
	}

	public void setOrderTypeCode(String orderTypeCode) {
		this.orderTypeCode = orderTypeCode;
	}

	/**
	 * The receive, send and return address groups each hold linker, mobile, dist code and address
	 * strings, set independently.
	 */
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

	public String getSendtAddr() {
		return sendtAddr;
	}

	public void setSendtAddr(String sendtAddr) {
		this.sendtAddr = sendtAddr;
	}

	/**
	 * Returns the fee text as stored; a caller that needs a number must parse it and handle null
	 * or bad text itself.
	 */
	public String getMailFee() {
		return mailFee;
	}

	public void setMailFee(String mailFee) {
		this.mailFee = mailFee;
	}

	public String getPayFee() {
		return payFee;
	}

	public void setPayFee(String payFee) {
		this.payFee = payFee;
	}

	public String getPaymentAccount() {
		return paymentAccount;
	}

	public void setPaymentAccount(String paymentAccount) {
		this.paymentAccount = paymentAccount;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getInsuredAccount() {
		return insuredAccount;
	}

	public void setInsuredAccount(String insuredAccount) {
		this.insuredAccount = insuredAccount;
	}

	/**
	 * insuranceAccount and insuredAccount differ by a few letters but are separate fields, each
	 * with its own getter and setter.
	 */
	public String getInsuranceAccount() {
		return insuranceAccount;
	}

	public void setInsuranceAccount(String insuranceAccount) {
		this.insuranceAccount = insuranceAccount;
	}

	/**
	 * The return group is the last block of strings written before OrderNo.
	 */
	public String getReturnLinker() {
		return returnLinker;
	}

	public void setReturnLinker(String returnLinker) {
		this.returnLinker = returnLinker;
	}

	public String getReturnLinkMobile() {
		return returnLinkMobile;
	}

	public void setReturnLinkMobile(String returnLinkMobile) {
		this.returnLinkMobile = returnLinkMobile;
	}

	public String getReturnDistCode() {
		return returnDistCode;
	}

	public void setReturnDistCode(String returnDistCode) {
		this.returnDistCode = returnDistCode;
	}

	public String getReturnAddr() {
		return returnAddr;
	}

	public void setReturnAddr(String returnAddr) {
		this.returnAddr = returnAddr;
	}

	/**
	 * Returns 0, so no special contents such as file descriptors are reported for this Parcelable.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the seven Bitmaps first, then the strings, then OrderNo. A field added to this method
	 * must also be read at the same position in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The caller's flags are passed to each Bitmap write unchanged. A non-null Bitmap is
		// flattened into the same Parcel, so the Parcel grows with image size.
		dest.writeParcelable(identityImgZheng, flags);
		dest.writeParcelable(identityImgFan, flags);
		dest.writeParcelable(identityImgBan, flags);
		dest.writeParcelable(signAgreementImg, flags);
		dest.writeParcelable(drivingLicenceImg, flags);
		dest.writeParcelable(insuranceImg, flags);
		dest.writeParcelable(residencePermitImg, flags);
		// Each writeString accepts null, so unset fields still take up their position and keep the
		// read order aligned.
		dest.writeString(userName);
		dest.writeString(idCardNo);
		dest.writeString(idCardName);
		dest.writeString(idCardSex);
		dest.writeString(idCardBirthDate);
		dest.writeString(idCardRegisterAdrs);
		dest.writeString(idCardExpiryStart);
		dest.writeString(idCardExpiryEnd);
		dest.writeString(mobilePhone);
		dest.writeString(fixPhone);
		dest.writeString(mailBox);
		dest.writeString(agentName);
		dest.writeString(agentMobilePhone);
		dest.writeString(licensePlateType);
		dest.writeString(licensePlateNo);
		dest.writeString(isVisaView);
		// Lower-case orderNo is written here, at the position the constructor reads it back.
		dest.writeString(orderNo);
		dest.writeString(orderTypeCode);
		dest.writeString(receiveLinker);
		dest.writeString(receiveLinkMobile);
		dest.writeString(receiveDistCode);
		dest.writeString(receivetAddr);
		dest.writeString(sendLinker);
		dest.writeString(sendLinkMobile);
		dest.writeString(sendDistCode);
		dest.writeString(sendtAddr);
		dest.writeString(mailFee);
		dest.writeString(payFee);
		dest.writeString(paymentAccount);
		dest.writeString(weight);
		dest.writeString(insuredAccount);
		dest.writeString(insuranceAccount);
		dest.writeString(returnLinker);
		dest.writeString(returnLinkMobile);
		dest.writeString(returnDistCode);
		dest.writeString(returnAddr);
		// The capital-O OrderNo is written last, so it must stay the final read in the Parcel
		// constructor.
		dest.writeString(OrderNo);
	}
}
