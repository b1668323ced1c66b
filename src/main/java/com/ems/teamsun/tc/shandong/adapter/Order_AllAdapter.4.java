package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.carmag.ReceiveResidenceActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarliceselRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerInspectionRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerLossRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerRenewalRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplaceCarlicenseRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerReplacePlateRequest;
import com.ems.teamsun.tc.shandong.model.OrderSearchModel;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

// RxBus subscribers that take a search result, copy its data into a request
// object, save that object and open the receive-residence screen.
public class Order_AllAdapter extends RecyclerView.Adapter {

    /**
     * Shared by all six handlers; each one builds a new Intent here before starting the screen, so
     * nothing carries over between events.
     */
    private Intent intent;
    /**
     * Copied into every request as it stands; no handler reads an order number from the search
     * data.
     */
    private String orderNo;
    /**
     * Used to build each Intent and to start the activity. It must be set before any bus event
     * arrives. No FLAG_ACTIVITY_NEW_TASK is added, so it must be an Activity context.
     */
    private Context context;

    /**
     * These handlers run only while this instance is registered with RxBus. The tag must match the
     * posting side exactly; this one has an underscore before "Seven" that the other five tags
     * lack.
     */
    @Subscribe(tags = {
            @Tag("ReplacelicenseplateSearch_Success_Seven")
    })
    public void getSearchDataModify1(OrderSearchModel model){

        // Every field comes from model.getResponse().getData(), so a null response or data throws
        // NullPointerException at the first setter, before anything is saved or started.
        CarManagerReplacePlateRequest carManagerSixYearRequest = new CarManagerReplacePlateRequest();
        carManagerSixYearRequest.setIdCardBefore(model.getResponse().getData().getIdCardBefore());//身份证正面
        carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());//身份证反面
        carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());//用户签字
        carManagerSixYearRequest.setPermitBefore(model.getResponse().getData().getResidentBefore());//居住证正面
        carManagerSixYearRequest.setGetPermitBack(model.getResponse().getData().getResidentBack());//居住证反面
        carManagerSixYearRequest.setOrderNo(orderNo);//订单编号
        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());//历史姓名
        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());//身份证编号
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());//身份证姓名
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());//'身份证'.'性别';
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());//'身份证'.'出生日期';
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());//'身份证'.'户籍地址';
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());// '身份证'.'生效日期';
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());//'身份证'.'失效日期';
        carManagerSixYearRequest.setLicensePlateType(model.getResponse().getData().getLicensePlateType());//车牌类型
        carManagerSixYearRequest.setLicensePlateNo(model.getResponse().getData().getLicensePlateNo());//车牌号码
        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());//收件人姓名
        carManagerSixYearRequest.setReceiveLinkMobile(model.getResponse().getData().getReceiveMobilePhone());// 收件人电话
        carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAdrs());//收件人地址
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());//收件区域
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());//快递费用
        // Copied unchanged, like the postage fee above it.
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        // Fixed value in all six handlers, whatever the search result holds.
        carManagerSixYearRequest.setIsAllCome("全部");//邮寄材料包
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());//收件区域名称
        // Saved before the screen starts. Each handler pairs its own key with its own "type"
        // letter, here KEY_SAVE_MODEL_REPLACE with "a".
        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACE",carManagerSixYearRequest,null);


        intent=new Intent(context, ReceiveResidenceActivity.class);
        // One letter per handler, "a" to "f", in the order the handlers appear.
        intent.putExtra("type","a");
        //跳转
        context.startActivity(intent);
    }

    /**
     * Fires on the change-licence-plate search result but fills a CarManagerRenewalRequest, saved
     * under the renewal key.
     */
    @Subscribe(tags = {

            @Tag("ChangelicenseplateSearch_SuccessSeven")
    })
    public void getSearchDataModify2(OrderSearchModel model){
        // Same copy-save-start sequence as the first handler. It adds the old plate, and its front
        // ID setter is spelled setIdCardBefroe.
        CarManagerRenewalRequest carManagerSixYearRequest = new CarManagerRenewalRequest();

        carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());//身份证正面
        carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());//身份证反面
        carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());//用户签字
        carManagerSixYearRequest.setPermitBefore(model.getResponse().getData().getResidentBefore());//居住证正面
        carManagerSixYearRequest.setPermitBack(model.getResponse().getData().getResidentBack());//居住证反面
        // Only this handler copies getOldLicensePlate.
        carManagerSixYearRequest.setOldLicence(model.getResponse().getData().getOldLicensePlate());//原车牌
        carManagerSixYearRequest.setOrderNo(orderNo);//订单编号
        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());//历史姓名
        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());//身份证编号
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());//身份证姓名
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());//'身份证'.'性别';
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());//'身份证'.'出生日期';
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());//'身份证'.'户籍地址';
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());// '身份证'.'生效日期';
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());//'身份证'.'失效日期';
        carManagerSixYearRequest.setLicensePlateType(model.getResponse().getData().getLicensePlateType());//车牌类型
        carManagerSixYearRequest.setLicensePlateNo(model.getResponse().getData().getLicensePlateNo());//车牌号码
        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());//收件人姓名
        carManagerSixYearRequest.setReceiveLinkMobile(model.getResponse().getData().getReceiveMobilePhone());// 收件人电话
        carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAdrs());//收件人地址
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());//收件区域
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());//快递费用
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setIsAllCome("全部");//邮寄材料包
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());//收件区域名称
        // Paired with type "b" below; changing either side alone breaks the pairing.
        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWAL",carManagerSixYearRequest,null);



        intent=new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type","b");
        //跳转
        context.startActivity(intent);

    }

    /**
     * Fires on the qualification-mark search result and fills a CarManagerInspectionRequest.
     */
    @Subscribe(tags = {
            @Tag("ReplacequalifymarkSearch_SuccessSeven")
    })
    public void getSearchModify3(OrderSearchModel model){
        // Same field set as the first handler, plus the driving licence and insurance images.
        CarManagerInspectionRequest carManagerSixYearRequest = new CarManagerInspectionRequest();
        carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());//身份证正面
        carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());//身份证反面
        carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());//用户签字
        carManagerSixYearRequest.setPermitBefore(model.getResponse().getData().getResidentBefore());//居住证正面
        carManagerSixYearRequest.setPermitBack(model.getResponse().getData().getResidentBack());//居住证反面
        carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingLicense());//行驶证
        // Only this handler copies getInsuranceAcs.
        carManagerSixYearRequest.setInsureImg(model.getResponse().getData().getInsuranceAcs());//交强险
        carManagerSixYearRequest.setOrderNo(orderNo);//订单编号
        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());//历史姓名
        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());//身份证编号
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());//身份证姓名
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());//'身份证'.'性别';
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());//'身份证'.'出生日期';
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());//'身份证'.'户籍地址';
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());// '身份证'.'生效日期';
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());//'身份证'.'失效日期';
        carManagerSixYearRequest.setLicensePlateType(model.getResponse().getData().getLicensePlateType());//车牌类型
        carManagerSixYearRequest.setLicensePlateNo(model.getResponse().getData().getLicensePlateNo());//车牌号码
        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());//收件人姓名
        carManagerSixYearRequest.setReceiveLinkMobile(model.getResponse().getData().getReceiveMobilePhone());// 收件人电话
        carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAdrs());//收件人地址
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());//收件区域
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());//快递费用
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setIsAllCome("全部");//邮寄材料包
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());//收件区域名称
        // Paired with type "c" below.
        MyApplication.saveModel("KEY_SAVE_MODEL_INSPECTION",carManagerSixYearRequest,null);
        intent=new Intent(context,ReceiveResidenceActivity.class);
        intent.putExtra("type","c");
        //跳转
        context.startActivity(intent);
    }

    /**
     * Fires on the replace-car-licence search result and fills a
     * CarManagerReplaceCarlicenseRequest.
     */
    @Subscribe(tags = {

            @Tag("ReplacecarlicenseSearchNetTask_SuccessSeven")
    })
    public void  getSearchModify4(OrderSearchModel model){
        // Same field set as the first handler, plus the driving licence image.
        CarManagerReplaceCarlicenseRequest carManagerSixYearRequest = new CarManagerReplaceCarlicenseRequest();
        carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());//身份证正面
        carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());//身份证反面
        carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());//用户签字
        carManagerSixYearRequest.setPermitBefore(model.getResponse().getData().getResidentBefore());//居住证正面
        carManagerSixYearRequest.setPermitBack(model.getResponse().getData().getResidentBack());//居住证反面
        carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingLicense());//行驶证
        carManagerSixYearRequest.setOrderNo(orderNo);//订单编号
        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());//历史姓名
        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());//身份证编号
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());//身份证姓名
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());//'身份证'.'性别';
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());//'身份证'.'出生日期';
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());//'身份证'.'户籍地址';
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());// '身份证'.'生效日期';
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());//'身份证'.'失效日期';
        carManagerSixYearRequest.setLicensePlateType(model.getResponse().getData().getLicensePlateType());//车牌类型
        carManagerSixYearRequest.setLicensePlateNo(model.getResponse().getData().getLicensePlateNo());//车牌号码
        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());//收件人姓名
        carManagerSixYearRequest.setReceiveLinkMobile(model.getResponse().getData().getReceiveMobilePhone());// 收件人电话
        carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAdrs());//收件人地址
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());//收件区域
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());//快递费用
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setIsAllCome("全部");//邮寄材料包
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());//收件区域名称
        // Paired with type "d" below.
        MyApplication.saveModel("KEY_SAVE_MODEL_REPLACELICENSE",carManagerSixYearRequest,null);


        intent=new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type","d");
        //跳转
        context.startActivity(intent);

    }



    /**
     * Fires on the change-car-licence search result. It fills a CarManagerChangeCarliceselRequest
     * saved under KEY_SAVE_MODEL_RENEWALLICENSE.
     */
    @Subscribe(tags = {

            @Tag("ChangecarlicenseSearchNetTask_SuccessSeven")
    })
    public void  getSearchModify5(OrderSearchModel model){

        // Same field set as the replace-car-licence handler, plus the old driving licence image.
        CarManagerChangeCarliceselRequest carManagerSixYearRequest = new CarManagerChangeCarliceselRequest();
        carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());//身份证正面
        carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());//身份证反面
        carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());//用户签字
        carManagerSixYearRequest.setPermitBefore(model.getResponse().getData().getResidentBefore());//居住证正面
        carManagerSixYearRequest.setPermitBack(model.getResponse().getData().getResidentBack());//居住证反面
        carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingLicense());//行驶证
        // Only this handler copies getOldDrivingLicense.
        carManagerSixYearRequest.setOldDrivingLicenseImg(model.getResponse().getData().getOldDrivingLicense());//原行驶证
        carManagerSixYearRequest.setOrderNo(orderNo);//订单编号
        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());//历史姓名
        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());//身份证编号
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());//身份证姓名
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());//'身份证'.'性别';
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());//'身份证'.'出生日期';
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());//'身份证'.'户籍地址';
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());// '身份证'.'生效日期';
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());//'身份证'.'失效日期';
        carManagerSixYearRequest.setLicensePlateType(model.getResponse().getData().getLicensePlateType());//车牌类型
        carManagerSixYearRequest.setLicensePlateNo(model.getResponse().getData().getLicensePlateNo());//车牌号码
        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());//收件人姓名
        carManagerSixYearRequest.setReceiveLinkMobile(model.getResponse().getData().getReceiveMobilePhone());// 收件人电话
        carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAdrs());//收件人地址
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());//收件区域
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());//快递费用
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setIsAllCome("全部");//邮寄材料包
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());//收件区域名称

        // Paired with type "e" below.
        MyApplication.saveModel("KEY_SAVE_MODEL_RENEWALLICENSE",carManagerSixYearRequest,null);

        intent=new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type","e");
        //跳转
        context.startActivity(intent);
    }


    /**
     * Fires on the driver-loss search result and fills a CarManagerLossRequest.
     */
    @Subscribe(tags = {
            @Tag("DriverLossSearchNetTask_SuccessSeven")

    })
    public void getSearchModify6(OrderSearchModel model){
        // This request gets no residence permit images and no plate type or number, unlike the
        // other five.
        CarManagerLossRequest carManagerSixYearRequest = new CarManagerLossRequest();
        carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());//身份证正面
        carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());//身份证反面
        carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());//用户签字
        // In this flow DringImg holds the face-recognition photo from getDrivingFaceRecogn, not a
        // driving licence image.
        carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingFaceRecogn());//驾驶证人脸识别照片
        carManagerSixYearRequest.setOrderNo(orderNo);//订单编号
        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());//历史姓名
        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());//身份证编号
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());//身份证姓名
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());//'身份证'.'性别';
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());//'身份证'.'出生日期';
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());//'身份证'.'户籍地址';
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());// '身份证'.'生效日期';
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());//'身份证'.'失效日期';
        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());//收件人姓名
        // This request names its recipient fields setReceiveMobilePhone and setReceiveAdrs, where
        // the others use setReceiveLinkMobile and setReceivetAddr.
        carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());// 收件人电话
        carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());//收件人地址
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());//收件区域
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());//快递费用
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());//收件区域名称
        // Set after the district name here, the reverse of the other handlers; the order has no
        // effect since both are plain setters.
        carManagerSixYearRequest.setIsAllCome("全部");//邮寄材料包
        // Paired with type "f" below.
        MyApplication.saveModel("KEY_SAVE_MODEL_LOSTLICENSE",carManagerSixYearRequest,null);
        intent=new Intent(context,ReceiveResidenceActivity.class);
        intent.putExtra("type","f");
        //跳转
        context.startActivity(intent);
    }


}
