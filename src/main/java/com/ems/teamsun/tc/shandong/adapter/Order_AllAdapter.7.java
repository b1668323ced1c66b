package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.activity.CarLinkerSearchActivity;
import com.ems.teamsun.tc.shandong.activity.DrivingChangeSearchActivity;
import com.ems.teamsun.tc.shandong.activity.OrderSearchCancelActivity;
import com.ems.teamsun.tc.shandong.activity.OrderSearchWaitGetActivity;
import com.ems.teamsun.tc.shandong.activity.OrderSearchWaitPayActivity;
import com.ems.teamsun.tc.shandong.activity.Order_ReviceActivity;
import com.ems.teamsun.tc.shandong.activity.PayActivity;
import com.ems.teamsun.tc.shandong.activity.VisaViewSearchActivity;
import com.ems.teamsun.tc.shandong.carmag.ReviseChangeCarIDActivity;
import com.ems.teamsun.tc.shandong.carmag.ReviseChangeDriveIDActivity;
import com.ems.teamsun.tc.shandong.carmag.ReviseFaseIDActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerFaceRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.CarlinkerSearchModel;
import com.ems.teamsun.tc.shandong.model.DriveLinkerSearchModel;
import com.ems.teamsun.tc.shandong.model.MyOrder_cancel;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.QueryMoneyModel;
import com.ems.teamsun.tc.shandong.model.SixYearSearchModel;
import com.ems.teamsun.tc.shandong.model.VisaviewSearchModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.ems.teamsun.tc.shandong.utils.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * 我的订单>全部
 */
public class Order_AllAdapter extends RecyclerView.Adapter {
    private Context context;
    private Intent intent;
    private String orderNo; //订单号
    private String state; //订单状态：1待支付，2待收取，3已取消
    /**
     * One-shot switch. Each handler that reads it clears it before opening the detail screen, so
     * the next result on that tag opens the edit screen unless it is set to true again.
     */
    private boolean isDetailed; //判断是否是详情订单
    private String orderTypeName; //订单业务名称
    /**
     * This is the same payload for all three cancel refresh posts, so a listener on
     * "KEY_ALL_ORDER_REFURBISH" cannot tell which business was cancelled.
     */
    private String BusKey = "text";
    private String payType;
    //是否是申办异常订单
    private boolean isCancel;
    /**
     * Along with isCancel, this is passed unchanged to the three detail screens and is not read
     * anywhere else here.
     */
    private String cancelStatus;

    //驾驶证业务全部跳转
    @Subscribe(tags = {@Tag("DriveLinkerSearchNetTask_SearchSuccessOne")})
    public void getSearchData(DriveLinkerSearchModel model){
        // True sends the whole model to the search screen. False copies its fields into a request
        // and opens the revise screen instead.
        if (isDetailed){
            isDetailed = false;
            Intent intent = new Intent(context, DrivingChangeSearchActivity.class);
            intent.putExtra("search", model);
            intent.putExtra("isCancel",isCancel);
            intent.putExtra("cancelStatus",cancelStatus);
            context.startActivity(intent);
        }else {
            //修改驾驶证业务
            CarManagerChangeCarRequest carManagerChangeCarRequest = new CarManagerChangeCarRequest();
            // Unlike the vehicle and face models, this data bean sits directly under getData(),
            // not under getResponse(). A null bean throws NullPointerException here.
            DriveLinkerSearchModel.DataBean dataBean = model.getData();
            carManagerChangeCarRequest.setIdCardBefore(dataBean.getIdCardBefore());
            carManagerChangeCarRequest.setIdCardBack(dataBean.getIdCardBack());
            carManagerChangeCarRequest.setClientSignature(dataBean.getClientSignature());
            carManagerChangeCarRequest.setOrderNo(dataBean.getOrderNo());
            carManagerChangeCarRequest.setIdCardNo(dataBean.getIdCardNo());
            carManagerChangeCarRequest.setIdCardName(dataBean.getIdCardName());
            carManagerChangeCarRequest.setIdCardSex(dataBean.getIdCardSex());
            carManagerChangeCarRequest.setMailBox(dataBean.getMailBox());
            carManagerChangeCarRequest.setIdCardBirthDate(dataBean.getIdCardBirthDate());
            carManagerChangeCarRequest.setIdCardRegisterAdrs(dataBean.getIdCardRegisterAdrs());
            carManagerChangeCarRequest.setIdCardExpiryStart(dataBean.getIdCardExpiryStart());
            carManagerChangeCarRequest.setIdCardExpiryEnd(dataBean.getIdCardExpiryEnd());
            carManagerChangeCarRequest.setMobilePhone(dataBean.getMobilePhone());
            carManagerChangeCarRequest.setFixPhone(dataBean.getFixPhone());
            carManagerChangeCarRequest.setReceiveDistCode(dataBean.getReceiveDistCode());
            carManagerChangeCarRequest.setReceiveAdrs(dataBean.getReceiveAdrs());
            carManagerChangeCarRequest.setDriveLicense(dataBean.getDriveLicense());
            // This is the same key as the vehicle edit path, so driving-licence and vehicle edits
            // share one saved slot.
            MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", carManagerChangeCarRequest, null);
            Intent intent = new Intent(context, ReviseChangeDriveIDActivity.class);
            context.startActivity(intent);
        }
    }
    //驾驶证业务撤销
    @Subscribe(tags = {@Tag("DriveLinkerCancel_CancelSuccess")})
    public void drivingCancel(OnlySuccessModle modle) {
        ToastUtils.showShort(context,"驾驶证业务撤销申请成功");
        // Subscribers to this tag reload the order list so the cancelled order's new status shows.
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH",BusKey);
    }
    //机动车业务撤销
    @Subscribe(tags = {@Tag("CarLinkerCancelNetTask_CancelSuccess")})
    public void vehicCancel(OnlySuccessModle modle) {
        ToastUtils.showShort(context,"机动车业务撤销申请成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH",BusKey);
    }
    //面签业务撤销
    @Subscribe(tags = {@Tag("VisaviewCancel_CancelSuccess")})
    public void visaCancel(OnlySuccessModle modle) {
        ToastUtils.showShort(context,"面签业务撤销申请成功");
        RxBus.get().post("KEY_ALL_ORDER_REFURBISH",BusKey);
    }
    //机动车全部跳转
    @Subscribe(tags = {@Tag("CarLinkerSearchNetTask_searchSuccessOne")})
    public void getVehicleSearchData(CarlinkerSearchModel model){
        if (isDetailed){
            isDetailed = false;
            Intent intent = new Intent(context, CarLinkerSearchActivity.class);
            intent.putExtra("search", model);
            intent.putExtra("isCancel",isCancel);
            intent.putExtra("cancelStatus",cancelStatus);
            context.startActivity(intent);
        }else {
            //修改机动车业务
            CarManagerChangeCarRequest carManagerChangeCarRequest = new CarManagerChangeCarRequest();
            // Both getResponse() and getData() must be non-null, otherwise this throws
            // NullPointerException.
            CarlinkerSearchModel.ResponseBean.DataBean dataBean = model.getResponse().getData();
            carManagerChangeCarRequest.setIdCardBefore(dataBean.getIdCardBefore());
            carManagerChangeCarRequest.setIdCardBack(dataBean.getIdCardBack());
            carManagerChangeCarRequest.setClientSignature(dataBean.getClientSignature());
            carManagerChangeCarRequest.setOrderNo(dataBean.getOrderNo());
            carManagerChangeCarRequest.setIdCardNo(dataBean.getIdCardNo());
            carManagerChangeCarRequest.setIdCardName(dataBean.getIdCardName());
            carManagerChangeCarRequest.setIdCardSex(dataBean.getIdCardSex());
            carManagerChangeCarRequest.setMailBox(dataBean.getMailBox());
            carManagerChangeCarRequest.setIdCardBirthDate(dataBean.getIdCardBirthDate());
            carManagerChangeCarRequest.setIdCardRegisterAdrs(dataBean.getIdCardRegisterAdrs());
            carManagerChangeCarRequest.setIdCardExpiryStart(dataBean.getIdCardExpiryStart());
            carManagerChangeCarRequest.setIdCardExpiryEnd(dataBean.getIdCardExpiryEnd());
            carManagerChangeCarRequest.setMobilePhone(dataBean.getMobilePhone());
            carManagerChangeCarRequest.setFixPhone(dataBean.getFixPhone());
            carManagerChangeCarRequest.setReceiveDistCode(dataBean.getReceiveDistCode());
            carManagerChangeCarRequest.setReceiveAdrs(dataBean.getReceiveAdrs());
            carManagerChangeCarRequest.setCarLicense(dataBean.getCarLicense());
            // This marks the request as coming from the all-orders list. The pay and detail paths
            // send the same "全部" text as an extra.
            carManagerChangeCarRequest.setIsAllCome("全部");
            MyApplication.saveModel("KEY_SAVE_MODEL_CHANGE_CAR", carManagerChangeCarRequest, null);
            Intent intent = new Intent(context, ReviseChangeCarIDActivity.class);
            context.startActivity(intent);
        }
    }
    //面签业务全部跳转
    @Subscribe(tags = {@Tag("VisaviewSearchNetTask_searchSuccessOne")})
    public void getVisaSearchData(VisaviewSearchModle model){
        if (isDetailed){
            isDetailed = false;
            Intent intent = new Intent(context, VisaViewSearchActivity.class);
            intent.putExtra("search", model);
            intent.putExtra("isCancel",isCancel);
            intent.putExtra("cancelStatus",cancelStatus);
            context.startActivity(intent);
        }else {
            //修改面签业务
            CarManagerFaceRequest request = new CarManagerFaceRequest();
            VisaviewSearchModle.ResponseBean.DataBean dataBean = model.getResponse().getData();
            request.setIdCardBefore(dataBean.getIdCardBefore());//身份证正面
            request.setIdCardBack(dataBean.getIdCardBack());//身份证反面
            request.setClientSignature(dataBean.getClientSignature());//签名
            request.setOrderNo(dataBean.getOrderNo()); //订单号
            request.setIdCardNo(dataBean.getIdCardNo());//证件号码
            request.setIdCardName(dataBean.getIdCardName());//证件姓名
            request.setIdCardSex(dataBean.getIdCardSex());//证件性别
            request.setMailBox(dataBean.getMailBox());//邮箱
            request.setIdCardBirthDate(dataBean.getIdCardBirthDate());//证件生日日期
            request.setIdCardRegisterAdrs(dataBean.getIdCardRegisterAdrs()); //证件地址
            request.setIdCardExpiryStart(dataBean.getIdCardExpiryStart()); //有效期起始日期
            request.setIdCardExpiryEnd(dataBean.getIdCardExpiryEnd());//有效期截至日期
            request.setMobilePhone(dataBean.getMobilePhone());//手机号码
            request.setFixPhone(dataBean.getFixPhone()); //固定电话
            request.setReceiveDistCode(dataBean.getReceiveDistCode());//收件行政区划码
            request.setReceiveAdrs(dataBean.getReceiveAdrs());//收件地址
            request.setIsAllCome("全部");
            // Face-sign edits use their own key, separate from the shared vehicle and
            // driving-licence slot.
            MyApplication.saveModel("KEY_SAVE_MODEL_FACE", request, null);
            Intent intent = new Intent(context, ReviseFaseIDActivity.class);
            context.startActivity(intent);
        }
    }
    //查询费用后跳转支付界面
    @Subscribe(tags = {@Tag("QueryMoneyNetTask_QuerySuccessOne")})
    public void getPayMoney(QueryMoneyModel modle) {
        // Both fees arrive as strings. A null fee throws NullPointerException and non-numeric text
        // throws NumberFormatException. For example, postFee "10" and costFee "15.5" give 25.5.
        Double qian = (Double.parseDouble(modle.getResponse().getPostFee()) + Double.parseDouble(modle.getResponse().getCostFee()));
        LogUtils.i("money",qian);
        Intent intent = new Intent(context, PayActivity.class);
        // The amount is passed as a string, and a whole sum keeps its decimal: 25 becomes "25.0".
        intent.putExtra("qian", qian + "");
        // orderNo and payType are read from the fields as they stand when this result arrives, not
        // from the response.
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("type", payType);
        intent.putExtra("come","全部");
        context.startActivity(intent);
    }
    @Subscribe(tags = {@Tag("OrderNumberNetTask_allDataSuccess")})
    public void GetDataSuccess(SixYearSearchModel model){
        LogUtils.i("全部详情", "6年免检");
        if (isDetailed) {
            // isDetailed is cleared before the state check, so an unknown state still ends detail
            // mode even though no screen opens.
            isDetailed = false;
            Intent intent;
            // State codes: "1" is waiting for payment, "2" is waiting for pickup and "3" is
            // cancelled. Any other value, including null, opens nothing.
            if (state != null && "1".equals(state)) {
                intent = new Intent(context, OrderSearchWaitPayActivity.class);
            } else if (state != null && "2".equals(state)) {
                intent = new Intent(context, OrderSearchWaitGetActivity.class);
            } else if (state != null && "3".equals(state)) {
                intent = new Intent(context, OrderSearchCancelActivity.class);
            } else {
                // This returns with state left as it was; only a matched state is cleared below.
                ToastUtils.showShort(context, "代码出错了,联系开发人员");
                return;
            }
            // state is cleared once used so a later result does not reuse this order's state.
            state = null;
            intent.putExtra("six",model);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderTypeName", orderTypeName); //传递业务名称
            intent.putExtra("all","全部");
            context.startActivity(intent);
        }else {
            //修改6年业务
            String imgs1 = model.getResponse().getData().getIdCardBefore();
            String imgs2 = model.getResponse().getData().getIdCardBack();
            String imgs3 = model.getResponse().getData().getClientSignature();
            String imgs4 = model.getResponse().getData().getDrivingLicense();
            String imgs5 = model.getResponse().getData().getInsuranceAcs();
            CarManagerSixYearRequest carManagerSixYearRequest = new CarManagerSixYearRequest();
            carManagerSixYearRequest.setIdCardBeforeNo(imgs1);
            carManagerSixYearRequest.setIdCardBackNo(imgs2);
            carManagerSixYearRequest.setSignatureNo(imgs3);
            carManagerSixYearRequest.setDrivingLicenseNo(imgs4);
            carManagerSixYearRequest.setInsuranceAcsNo(imgs5);
            carManagerSixYearRequest.setOrderNo(model.getResponse().getData().getOrderNo());
            carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());
            carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
            carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
            carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
            carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
            carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
            carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
            carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());
            carManagerSixYearRequest.setMobilePhone(model.getResponse().getData().getMobilePhone());
            carManagerSixYearRequest.setFixPhone(model.getResponse().getData().getFixPhone());
            carManagerSixYearRequest.setMailBox(model.getResponse().getData().getMailBox());
            carManagerSixYearRequest.setLicensePlateType(model.getResponse().getData().getLicensePlateType());
            carManagerSixYearRequest.setLicensePlateNo(model.getResponse().getData().getLicensePlateNo());
            carManagerSixYearRequest.setSendLinker(model.getResponse().getData().getSendLinker());
            carManagerSixYearRequest.setSendLinkMobile(model.getResponse().getData().getSendLinkMobile());
            carManagerSixYearRequest.setSendtAddr(model.getResponse().getData().getSendAddr());
            carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
            carManagerSixYearRequest.setReceiveLinkMobile(model.getResponse().getData().getReceiveLinkMobile());
            carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAddr());
            carManagerSixYearRequest.setAgentName(model.getResponse().getData().getAgentName());
            carManagerSixYearRequest.setAgentMobilePhone(model.getResponse().getData().getAgentMobilePhone());
            carManagerSixYearRequest.setReceivetAddr(model.getResponse().getData().getReceiveAddr());
            carManagerSixYearRequest.setSendtAddr(model.getResponse().getData().getSendAddr());
            carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
            carManagerSixYearRequest.setSendDistCode(model.getResponse().getData().getSendDistCode());
            carManagerSixYearRequest.setIsAllCome("全部");
            // Six-year edits use their own saved slot.
            MyApplication.saveModel("KEY_SAVE_MODEL_SIXYEAR", carManagerSixYearRequest, null);
            // This intent is the field, not a local, because the local is declared only in the
            // detail branch. The field keeps this Intent after the call.
            intent = new Intent(context, Order_ReviceActivity.class);
            context.startActivity(intent);
        }
    }

    //删除订单成功
    @Subscribe(tags = {@Tag("OrderDeleteNetTask_DeleteSuccessOne")})
    public void getData(MyOrder_cancel modle) {
        // Every delete-success tag below ends in the same showDeleteDialog() call, whichever
        // business the order belongs to.
        showDeleteDialog();
    }
    //补领车牌号删除订单
    @Subscribe(tags = {@Tag("ReplacelicenseplateDelete_SuccessTwo")})
    public void deleteSuccess2(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //换领车牌号删除订单
    @Subscribe(tags = {@Tag("ChangelicenseplateDelete_SuccessTwo")})
    public void deleteSuccess3(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //补领合格标志删除订单
    @Subscribe(tags = {@Tag("ReplacequalifymarkDelete_SuccessTwo")})
    public void deleteSuccess4(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //补领行驶证删除订单
    @Subscribe(tags = {@Tag("ReplacecarlicenseDeleteNetTask_SuccessTwo")})
    public void deleteSuccess5(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //换领行驶证删除订单
    @Subscribe(tags = {@Tag("ChangecarlicenseDeleteNetTask_SuccessTwo")})
    public void deleteSuccess6(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //遗失驾驶证删除订单
    @Subscribe(tags = {@Tag("DriverLossDeleteNetTask_SuccessTwo")})
    public void deleteSuccess7(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //损毁驾驶证删除订单
    @Subscribe(tags = {@Tag("DriverDamageDeleteNetTask_SuccessTwo")})
    public void deleteSuccess8(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //过期驾驶证删除订单
    @Subscribe(tags = {@Tag("DriverExpirationDeleteNetTask_SuccessTwo")})
    public void deleteSuccess9(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //超龄驾驶证删除订单
    @Subscribe(tags = {@Tag("DriverOverageDeleteNetTask_SuccessTwo")})
    public void deleteSuccess10(OnlySuccessModle modle) {
        showDeleteDialog();
    }
    //临时驾驶证删除订单
    @Subscribe(tags = {@Tag("TempLicenseDelete_SuccessTwo")})
    public void deleteSuccess11(OnlySuccessModle modle) {
        showDeleteDialog();
    }

}
