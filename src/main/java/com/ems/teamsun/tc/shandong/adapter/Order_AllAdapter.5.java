package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.carmag.ReceiveResidenceActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerDamageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerExpirationRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerOverageRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerTemporaryRequest;
import com.ems.teamsun.tc.shandong.model.OrderSearchModel;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerPostPoneChangRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerShiftToChangeRequest;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;


/**
 * Receives RxBus search results for six order kinds. Each handler copies the searched order into a
 * request model, saves it under a key of its own, then opens ReceiveResidenceActivity with a
 * one-letter "type" extra. Keep each key paired with its letter: DAMAGED g, EXPIRE h, OVER i,
 * TEMPORARY j, SHIFT k, POST_PONE_CHANAGE l.
 */
public class Order_AllAdapter extends RecyclerView.Adapter {
    /**
     * Used to start the activity in every handler, so it must be non-null before any event
     * arrives. No FLAG_ACTIVITY_NEW_TASK is added, so Android needs it to be an Activity context.
     */
    private Context context;
    /**
     * Overwritten by each handler; only the latest intent is kept.
     */
    private Intent intent;
    /**
     * Copied into every request in place of any order number in the response. It must hold the
     * selected order before the matching event is posted, or the saved request carries the old
     * value or null.
     */
    private String orderNo;

    /**
     * RxBus delivers this only while this instance is registered with the bus, and only for this
     * exact tag string.
     */
    @Subscribe(tags = {@Tag("DriverDamageSearchNetTask_SuccessSeven")})
    public void getSearchModify7(OrderSearchModel model) {
        // Every handler reads model.getResponse().getData() with no null check, so a response
        // without data throws here.
        CarManagerDamageRequest carManagerSixYearRequest = new CarManagerDamageRequest();
        carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());
        carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());
        carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());
        carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingFaceRecogn());
        carManagerSixYearRequest.setOldDrivingImg(model.getResponse().getData().getOldDrivingLicense());
        // The order number comes from this adapter's field, not from the search response.
        carManagerSixYearRequest.setOrderNo(orderNo);

        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());

        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());

        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
        carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
        carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
        // Marks the saved request with the literal "全部". Four other handlers do the same.
        carManagerSixYearRequest.setIsAllCome("全部");
        // Saved before the activity starts, so the model is already stored under this key when
        // ReceiveResidenceActivity opens.
        MyApplication.saveModel("KEY_SAVE_MODEL_DAMAGED", carManagerSixYearRequest, null);
        intent = new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type", "g");
        context.startActivity(intent);


    }


    /**
     * Same flow as the damage handler, plus a body certificate image.
     */
    @Subscribe(tags = {@Tag("DriverExpirationSearchNetTask_SuccessSeven")})
    public void getSearchModify8(OrderSearchModel model) {
        // Unlike the other five handlers, this one never calls setIsAllCome. The saved model keeps
        // whatever value the request class starts with.
        CarManagerExpirationRequest carManagerSixYearRequest = new CarManagerExpirationRequest();
        carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());
        carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());
        carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());
        carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingFaceRecogn());
        carManagerSixYearRequest.setOldDrivingImg(model.getResponse().getData().getOldDrivingLicense());
        carManagerSixYearRequest.setBodyImg(model.getResponse().getData().getDrivingBodyCertificate());
        carManagerSixYearRequest.setOrderNo(orderNo);

        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());

        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());

        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
        carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
        carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
        // The key and the "h" type below belong together.
        MyApplication.saveModel("KEY_SAVE_MODEL_EXPIRE", carManagerSixYearRequest, null);
        intent = new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type", "h");
        context.startActivity(intent);


    }


    /**
     * Copies the same fields as the expiration handler, and also sets isAllCome.
     */
    @Subscribe(tags = {@Tag("DriverOverageSearchNetTask_SuccessSeven")})
    public void getSearchModify9(OrderSearchModel model) {
        CarManagerOverageRequest carManagerSixYearRequest = new CarManagerOverageRequest();
        carManagerSixYearRequest.setIdCardBefroe(model.getResponse().getData().getIdCardBefore());

        carManagerSixYearRequest.setIdCardBack(model.getResponse().getData().getIdCardBack());
        carManagerSixYearRequest.setSignImg(model.getResponse().getData().getClientSignature());
        carManagerSixYearRequest.setDringImg(model.getResponse().getData().getDrivingFaceRecogn());
        carManagerSixYearRequest.setOldDrivingImg(model.getResponse().getData().getOldDrivingLicense());
        carManagerSixYearRequest.setBodyImg(model.getResponse().getData().getDrivingBodyCertificate());
        carManagerSixYearRequest.setOrderNo(orderNo);

        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());

        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());

        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
        carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
        carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODEL_OVER",carManagerSixYearRequest,null);
        intent = new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type","i");
        context.startActivity(intent);

    }


    /**
     * Temporary-license orders copy no face-recognition or old-license images. They add vehicle
     * documents, a license type and a return mail number.
     */
    @Subscribe(tags = {@Tag("TempLicenseSearch_SuccessSeven")})
    public void getSearchModify10(OrderSearchModel model) {
        CarManagerTemporaryRequest carManagerSixYearRequest = new CarManagerTemporaryRequest();
        // The image values from the response go into the "...No" setters of this request class.
        carManagerSixYearRequest.setIdCardBefroeNo(model.getResponse().getData().getIdCardBefore());
        carManagerSixYearRequest.setIdCardBackNo(model.getResponse().getData().getIdCardBack());
        carManagerSixYearRequest.setSignImgNo(model.getResponse().getData().getClientSignature());
        carManagerSixYearRequest.setBodyImg(model.getResponse().getData().getDrivingBodyCertificate());
        carManagerSixYearRequest.setOrderNo(orderNo);

        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());

        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());

        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
        carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
        carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
        // Field names differ between response and request: carBill goes to purchaseInvoiceNo,
        // carCertificate to factoryCertificateNo, compulsoryAcs to insuranceNo.
        carManagerSixYearRequest.setPurchaseInvoiceNo(model.getResponse().getData().getCarBill());
        carManagerSixYearRequest.setFactoryCertificateNo(model.getResponse().getData().getCarCertificate());
        carManagerSixYearRequest.setInsuranceNo(model.getResponse().getData().getCompulsoryAcs());

        // The license type is copied as given, with no check or mapping.
        carManagerSixYearRequest.setTempLicenseType(model.getResponse().getData().getTempLicenseType());

        carManagerSixYearRequest.setReturnMailNo(model.getResponse().getData().getReturnMailNo());
        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODEL_TEMPORARY", carManagerSixYearRequest, null);
        intent = new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type", "j");
        context.startActivity(intent);

    }


    /**
     * Shift-to orders copy the full image set through this request class's "...No" setters. They
     * also copy nationality and the overdue flag.
     */
    @Subscribe(tags = {@Tag("DriverRollinSearchNetTask_SuccessSeven")})
    public void getSearchModify11(OrderSearchModel model) {
        CarManagerShiftToChangeRequest carManagerSixYearRequest = new CarManagerShiftToChangeRequest();
        carManagerSixYearRequest.setIdCardBefroeNo(model.getResponse().getData().getIdCardBefore());
        carManagerSixYearRequest.setIdCardBackNo(model.getResponse().getData().getIdCardBack());
        carManagerSixYearRequest.setSignImgNo(model.getResponse().getData().getClientSignature());
        // The old driving license goes to oldDriveNo and the face recognition to driveFaceNo. The
        // order of these calls doesn't matter.
        carManagerSixYearRequest.setOldDriveNo(model.getResponse().getData().getOldDrivingLicense());
        carManagerSixYearRequest.setBodyImg(model.getResponse().getData().getDrivingBodyCertificate());
        carManagerSixYearRequest.setDriveFaceNo(model.getResponse().getData().getDrivingFaceRecogn());
        carManagerSixYearRequest.setOrderNo(orderNo);

        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());

        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());

        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
        carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
        carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
        // Only this handler copies nationality and isOverdue.
        carManagerSixYearRequest.setNationality(model.getResponse().getData().getNationality());

        carManagerSixYearRequest.setIsOverdue(model.getResponse().getData().getIsOverdue());

        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODEL_SHIFT", carManagerSixYearRequest, null);
        intent = new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type", "k");
        context.startActivity(intent);

    }

    /**
     * Postpone orders read drivingLicense, not oldDrivingLicense, and copy no face-recognition or
     * body images.
     */
    @Subscribe(tags = {@Tag("DriverDelaySearchNetTask_SuccessSeven")})
    public void getSearchModify12(OrderSearchModel model) {
        CarManagerPostPoneChangRequest carManagerSixYearRequest = new CarManagerPostPoneChangRequest();
        carManagerSixYearRequest.setIdCardBefroeNo(model.getResponse().getData().getIdCardBefore());
        carManagerSixYearRequest.setIdCardBackNo(model.getResponse().getData().getIdCardBack());
        carManagerSixYearRequest.setSignImgNo(model.getResponse().getData().getClientSignature());
        // The source here is getDrivingLicense, unlike the other handlers, which read
        // getOldDrivingLicense.
        carManagerSixYearRequest.setDriveNo(model.getResponse().getData().getDrivingLicense());
        carManagerSixYearRequest.setOrderNo(orderNo);

        carManagerSixYearRequest.setUserName(model.getResponse().getData().getUserName());

        carManagerSixYearRequest.setIdCardNo(model.getResponse().getData().getIdCardNo());
        carManagerSixYearRequest.setIdCardName(model.getResponse().getData().getIdCardName());
        carManagerSixYearRequest.setIdCardSex(model.getResponse().getData().getIdCardSex());
        carManagerSixYearRequest.setIdCardBirthDate(model.getResponse().getData().getIdCardBirthDate());
        carManagerSixYearRequest.setIdCardRegisterAdrs(model.getResponse().getData().getIdCardRegisterAdrs());
        carManagerSixYearRequest.setIdCardExpiryStart(model.getResponse().getData().getIdCardExpiryStart());
        carManagerSixYearRequest.setIdCardExpiryEnd(model.getResponse().getData().getIdCardExpiryEnd());

        carManagerSixYearRequest.setReceiveLinker(model.getResponse().getData().getReceiveLinker());
        carManagerSixYearRequest.setReceiveMobilePhone(model.getResponse().getData().getReceiveMobilePhone());
        carManagerSixYearRequest.setReceiveAdrs(model.getResponse().getData().getReceiveAdrs());
        carManagerSixYearRequest.setReceiveDistCode(model.getResponse().getData().getReceiveDistCode());
        carManagerSixYearRequest.setPostFee(model.getResponse().getData().getPostFee());
        carManagerSixYearRequest.setCostFee(model.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setReceiveDistName(model.getResponse().getData().getReceiveDistName());
        // The delay type from the response is stored as this request's reason. The proof and
        // passport photos map to armyProveNo, passportVisaNo and passportMessageNo.
        carManagerSixYearRequest.setReason(model.getResponse().getData().getDelayType());
        carManagerSixYearRequest.setArmyProveNo(model.getResponse().getData().getEnlistProof());
        carManagerSixYearRequest.setPassportVisaNo(model.getResponse().getData().getPassportSignPhoto());
        carManagerSixYearRequest.setPassportMessageNo(model.getResponse().getData().getPassportInfoPhoto());

        // The key string and the "l" type below belong together. Change them only as a pair.
        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODEL_POST_PONE_CHANAGE", carManagerSixYearRequest, null);
        intent = new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type", "l");
        context.startActivity(intent);

    }




}
