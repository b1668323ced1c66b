/*
 * Gathers six Bitmap images together with identity-card, order, recipient, fee, money and
 * isAllCome fields as private state. The class declares only a no-argument constructor and no
 * accessors or parceling, so its fields cannot be read or set from outside the class.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;

public class CarMangerPledgeRequest {
    private Bitmap identityImgZheng;
    private Bitmap identityImgFan;
    private Bitmap signAgreementImg;
    private Bitmap faceRecognition;
    private Bitmap residencePermitZheng;
    private Bitmap residencePermitFan;
    private String userName;
    private String residenceZNo;
    private String residenceFNo;
    private String idCardNo;//证件号码
    private String idCardName;//证件姓名
    private String idCardSex;//性别
    private String idCardBirthDate;//生日
    private String idCardRegisterAdrs;//地址
    private String idCardExpiryStart;//有效期起始日期
    private String idCardExpiryEnd;//有效期截止日期
    private String isVisaView;//是否查看签证
    private String orderNo;//用户订单号码
    private String orderTypeCode;//订单类型业务代码
    private String receiveMobilePhone;//收件人电话
    private String receiveLinker;//收件人
    private String receiveDistCode;//收件人区县代码
    private String receiveDistName;//收件人区县名称
    private String receiveAdrs;//收件人详细地址
    private String postFee;//运费
    private String costFee;//划账金额
    private String idCardBefroeNo;//证件照正面
    private String idCardBackNo;//证件照反面
    private String signImgNo;//	人脸识别后手写的签名图片
    private String faceNo;//人脸识别照片
    private String money;
    private String isAllCome;

    /**
     * Leaves every field null.
     */
    public CarMangerPledgeRequest() {
    }


}
