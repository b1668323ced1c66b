package com.ems.teamsun.tc.shandong.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ems.teamsun.tc.shandong.MyApplication;
import com.ems.teamsun.tc.shandong.activity.DrivingUseActivity;
import com.ems.teamsun.tc.shandong.carmag.ReceiveResidenceActivity;
import com.ems.teamsun.tc.shandong.model.OrderSearchModel;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverBodyRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverCheckRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverInfoRequest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverPayReuest;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverSafeRequest;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * Besides being a RecyclerView adapter, this class receives order search results over RxBus. It
 * turns each result into a saved request and a screen launch.
 */
public class Order_AllAdapter extends RecyclerView.Adapter{
    /**
     * Each handler launches its next screen from this context. When it is not an Activity,
     * startActivity needs FLAG_ACTIVITY_NEW_TASK, and none of these intents set it.
     */
    private Context context;
    /**
     * Each handler overwrites this, so it only holds the intent launched last.
     */
    private Intent intent;
    /**
     * Every handler below copies this as the order number of the saved request. It is never taken
     * from the event.
     */
    private String orderNo;

    // Event handlers that copy order search data into the matching driver request objects
    // and then open the next screen.
    @Subscribe(
            tags = {
                    @Tag("DriverCheckSearchNetTask_SuccessSeven")
            }
    )
    public void getSearchModify13(OrderSearchModel orderSearchModel) {
        // Every getter chain assumes getResponse() and getData() are non-null. If either is null,
        // a NullPointerException is thrown before anything is saved or launched.
        CarManagerDriverCheckRequest carManagerSixYearRequest=new CarManagerDriverCheckRequest();
        carManagerSixYearRequest.setIdCardBefroeNo(orderSearchModel.getResponse().getData().getIdCardBefore());
        carManagerSixYearRequest.setIdCardBackNo(orderSearchModel.getResponse().getData().getIdCardBack());
        carManagerSixYearRequest.setSignImgNo(orderSearchModel.getResponse().getData().getClientSignature());
        carManagerSixYearRequest.setDrivingLicenseNo(orderSearchModel.getResponse().getData().getDrivingLicense());
        // The order number comes from this adapter's field, not from the search response. orderNo
        // must therefore already hold the searched order when the event arrives, and a null field
        // is copied as null.
        carManagerSixYearRequest.setOrderNo(orderNo);
        carManagerSixYearRequest.setUserName(orderSearchModel.getResponse().getData().getUserName());
        carManagerSixYearRequest.setIdCardNo(orderSearchModel.getResponse().getData().getIdCardNo());
        carManagerSixYearRequest.setIdCardName(orderSearchModel.getResponse().getData().getIdCardName());
        carManagerSixYearRequest.setIdCardSex(orderSearchModel.getResponse().getData().getIdCardSex());
        carManagerSixYearRequest.setIdCardBirthDate(orderSearchModel.getResponse().getData().getIdCardBirthDate());
        carManagerSixYearRequest.setIdCardRegisterAdrs(orderSearchModel.getResponse().getData().getIdCardRegisterAdrs());
        carManagerSixYearRequest.setIdCardExpiryStart(orderSearchModel.getResponse().getData().getIdCardExpiryStart());
        carManagerSixYearRequest.setIdCardExpiryEnd(orderSearchModel.getResponse().getData().getIdCardExpiryEnd());
        carManagerSixYearRequest.setReceiveLinker(orderSearchModel.getResponse().getData().getReceiveLinker());
        carManagerSixYearRequest.setReceiveMobilePhone(orderSearchModel.getResponse().getData().getReceiveMobilePhone());
        carManagerSixYearRequest.setReceiveAdrs(orderSearchModel.getResponse().getData().getReceiveAdrs());
        carManagerSixYearRequest.setReceiveDistCode(orderSearchModel.getResponse().getData().getReceiveDistCode());
        carManagerSixYearRequest.setPostFee(orderSearchModel.getResponse().getData().getPostFee());
        carManagerSixYearRequest.setCostFee(orderSearchModel.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setReceiveDistName(orderSearchModel.getResponse().getData().getReceiveDistName());
        carManagerSixYearRequest.setDelayType(orderSearchModel.getResponse().getData().getDelayType());
        carManagerSixYearRequest.setEnlistProofNo(orderSearchModel.getResponse().getData().getEnlistProof());
        carManagerSixYearRequest.setPassportSignPhotoNo(orderSearchModel.getResponse().getData().getPassportSignPhoto());
        carManagerSixYearRequest.setPassportInfoPhotoNo(orderSearchModel.getResponse().getData().getPassportInfoPhoto());
        // Every handler sets this same fixed value, whatever the search response contains.
        carManagerSixYearRequest.setIsAllCome("全部");
        // The model is saved before startActivity, so it is already stored when the next screen is
        // requested. Each handler uses its own key, so the five request types do not overwrite
        // each other.
        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_EXAMINE",carManagerSixYearRequest,null);
        intent=new Intent(context, ReceiveResidenceActivity.class);
        // ReceiveResidenceActivity is opened by every handler. The letter "m" through "q" is what
        // tells it which handler sent it.
        intent.putExtra("type","m");
        context.startActivity(intent);
    }
    /**
     * Builds the same fields as getSearchModify13, but into a body request, saved under its own
     * key and opened with type "n".
     */
    @Subscribe(
            tags = {
                    @Tag("DriverBodySearchNetTask_SuccessSeven")
            }
    )
    public void getSearchModify14(OrderSearchModel orderSearchModel) {
        CarManagerDriverBodyRequest carManagerSixYearRequest=new CarManagerDriverBodyRequest();
        carManagerSixYearRequest.setIdCardBefroeNo(orderSearchModel.getResponse().getData().getIdCardBefore());
        carManagerSixYearRequest.setIdCardBackNo(orderSearchModel.getResponse().getData().getIdCardBack());
        carManagerSixYearRequest.setSignImgNo(orderSearchModel.getResponse().getData().getClientSignature());
        carManagerSixYearRequest.setDrivingLicenseNo(orderSearchModel.getResponse().getData().getDrivingLicense());
        carManagerSixYearRequest.setOrderNo(orderNo);
        carManagerSixYearRequest.setUserName(orderSearchModel.getResponse().getData().getUserName());
        carManagerSixYearRequest.setIdCardNo(orderSearchModel.getResponse().getData().getIdCardNo());
        carManagerSixYearRequest.setIdCardName(orderSearchModel.getResponse().getData().getIdCardName());
        carManagerSixYearRequest.setIdCardSex(orderSearchModel.getResponse().getData().getIdCardSex());
        carManagerSixYearRequest.setIdCardBirthDate(orderSearchModel.getResponse().getData().getIdCardBirthDate());
        carManagerSixYearRequest.setIdCardRegisterAdrs(orderSearchModel.getResponse().getData().getIdCardRegisterAdrs());
        carManagerSixYearRequest.setIdCardExpiryStart(orderSearchModel.getResponse().getData().getIdCardExpiryStart());
        carManagerSixYearRequest.setIdCardExpiryEnd(orderSearchModel.getResponse().getData().getIdCardExpiryEnd());
        carManagerSixYearRequest.setReceiveLinker(orderSearchModel.getResponse().getData().getReceiveLinker());
        carManagerSixYearRequest.setReceiveMobilePhone(orderSearchModel.getResponse().getData().getReceiveMobilePhone());
        carManagerSixYearRequest.setReceiveAdrs(orderSearchModel.getResponse().getData().getReceiveAdrs());
        carManagerSixYearRequest.setReceiveDistCode(orderSearchModel.getResponse().getData().getReceiveDistCode());
        carManagerSixYearRequest.setPostFee(orderSearchModel.getResponse().getData().getPostFee());
        carManagerSixYearRequest.setCostFee(orderSearchModel.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setReceiveDistName(orderSearchModel.getResponse().getData().getReceiveDistName());
        carManagerSixYearRequest.setDelayType(orderSearchModel.getResponse().getData().getDelayType());
        carManagerSixYearRequest.setEnlistProofNo(orderSearchModel.getResponse().getData().getEnlistProof());
        carManagerSixYearRequest.setPassportSignPhotoNo(orderSearchModel.getResponse().getData().getPassportSignPhoto());
        carManagerSixYearRequest.setPassportInfoPhotoNo(orderSearchModel.getResponse().getData().getPassportInfoPhoto());
        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODLE_POST_PONE_SUBMIT",carManagerSixYearRequest,null);
        intent=new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type","n");
        context.startActivity(intent);
    }
    /**
     * Same field copy into an info request. The next screen depends on isCredit.
     */
    @Subscribe(
            tags = {
                    @Tag("DriverInfoSearchNetTask_SuccessSeven")
            }
    )
    public void getSearchModify15(OrderSearchModel orderSearchModel) {
        CarManagerDriverInfoRequest carManagerSixYearRequest=new CarManagerDriverInfoRequest();
        carManagerSixYearRequest.setIdCardBefroeNo(orderSearchModel.getResponse().getData().getIdCardBefore());
        carManagerSixYearRequest.setIdCardBackNo(orderSearchModel.getResponse().getData().getIdCardBack());
        carManagerSixYearRequest.setSignImgNo(orderSearchModel.getResponse().getData().getClientSignature());
        carManagerSixYearRequest.setDrivingLicenseNo(orderSearchModel.getResponse().getData().getDrivingLicense());
        carManagerSixYearRequest.setOrderNo(orderNo);
        carManagerSixYearRequest.setUserName(orderSearchModel.getResponse().getData().getUserName());
        carManagerSixYearRequest.setIdCardNo(orderSearchModel.getResponse().getData().getIdCardNo());
        carManagerSixYearRequest.setIdCardName(orderSearchModel.getResponse().getData().getIdCardName());
        carManagerSixYearRequest.setIdCardSex(orderSearchModel.getResponse().getData().getIdCardSex());
        carManagerSixYearRequest.setIdCardBirthDate(orderSearchModel.getResponse().getData().getIdCardBirthDate());
        carManagerSixYearRequest.setIdCardRegisterAdrs(orderSearchModel.getResponse().getData().getIdCardRegisterAdrs());
        carManagerSixYearRequest.setIdCardExpiryStart(orderSearchModel.getResponse().getData().getIdCardExpiryStart());
        carManagerSixYearRequest.setIdCardExpiryEnd(orderSearchModel.getResponse().getData().getIdCardExpiryEnd());
        carManagerSixYearRequest.setReceiveLinker(orderSearchModel.getResponse().getData().getReceiveLinker());
        carManagerSixYearRequest.setReceiveMobilePhone(orderSearchModel.getResponse().getData().getReceiveMobilePhone());
        carManagerSixYearRequest.setReceiveAdrs(orderSearchModel.getResponse().getData().getReceiveAdrs());
        carManagerSixYearRequest.setReceiveDistCode(orderSearchModel.getResponse().getData().getReceiveDistCode());
        carManagerSixYearRequest.setPostFee(orderSearchModel.getResponse().getData().getPostFee());
        carManagerSixYearRequest.setCostFee(orderSearchModel.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setReceiveDistName(orderSearchModel.getResponse().getData().getReceiveDistName());
        carManagerSixYearRequest.setDelayType(orderSearchModel.getResponse().getData().getDelayType());
        carManagerSixYearRequest.setEnlistProofNo(orderSearchModel.getResponse().getData().getEnlistProof());
        carManagerSixYearRequest.setPassportSignPhotoNo(orderSearchModel.getResponse().getData().getPassportSignPhoto());
        carManagerSixYearRequest.setPassportInfoPhotoNo(orderSearchModel.getResponse().getData().getPassportInfoPhoto());
        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODEl_INFO",carManagerSixYearRequest,null);
        // The constant comes first, so a null isCredit compares false and opens
        // ReceiveResidenceActivity instead of throwing. Only the exact string "1" leads to
        // DrivingUseActivity here.
        if ("1".equals(orderSearchModel.getResponse().getData().getIsCredit())){
            intent=new Intent(context, DrivingUseActivity.class);
        }else {
            intent=new Intent(context, ReceiveResidenceActivity.class);
        }
        // The type is set after the branch, so "o" reaches whichever of the two screens was
        // chosen.
        intent.putExtra("type","o");
        context.startActivity(intent);
    }
    /**
     * Same field copy into a safe request. The next screen again depends on isCredit, but with a
     * different trigger value.
     */
    @Subscribe(
            tags = {
                    @Tag("DriverSafeSearchNetTask_SuccessSeven")
            }
    )
    public void getSearchModify16(OrderSearchModel orderSearchModel) {
        CarManagerDriverSafeRequest carManagerSixYearRequest=new CarManagerDriverSafeRequest();
        carManagerSixYearRequest.setIdCardBefroeNo(orderSearchModel.getResponse().getData().getIdCardBefore());
        carManagerSixYearRequest.setIdCardBackNo(orderSearchModel.getResponse().getData().getIdCardBack());
        carManagerSixYearRequest.setSignImgNo(orderSearchModel.getResponse().getData().getClientSignature());
        carManagerSixYearRequest.setDrivingLicenseNo(orderSearchModel.getResponse().getData().getDrivingLicense());
        carManagerSixYearRequest.setOrderNo(orderNo);
        carManagerSixYearRequest.setUserName(orderSearchModel.getResponse().getData().getUserName());
        carManagerSixYearRequest.setIdCardNo(orderSearchModel.getResponse().getData().getIdCardNo());
        carManagerSixYearRequest.setIdCardName(orderSearchModel.getResponse().getData().getIdCardName());
        carManagerSixYearRequest.setIdCardSex(orderSearchModel.getResponse().getData().getIdCardSex());
        carManagerSixYearRequest.setIdCardBirthDate(orderSearchModel.getResponse().getData().getIdCardBirthDate());
        carManagerSixYearRequest.setIdCardRegisterAdrs(orderSearchModel.getResponse().getData().getIdCardRegisterAdrs());
        carManagerSixYearRequest.setIdCardExpiryStart(orderSearchModel.getResponse().getData().getIdCardExpiryStart());
        carManagerSixYearRequest.setIdCardExpiryEnd(orderSearchModel.getResponse().getData().getIdCardExpiryEnd());
        carManagerSixYearRequest.setReceiveLinker(orderSearchModel.getResponse().getData().getReceiveLinker());
        carManagerSixYearRequest.setReceiveMobilePhone(orderSearchModel.getResponse().getData().getReceiveMobilePhone());
        carManagerSixYearRequest.setReceiveAdrs(orderSearchModel.getResponse().getData().getReceiveAdrs());
        carManagerSixYearRequest.setReceiveDistCode(orderSearchModel.getResponse().getData().getReceiveDistCode());
        carManagerSixYearRequest.setPostFee(orderSearchModel.getResponse().getData().getPostFee());
        carManagerSixYearRequest.setCostFee(orderSearchModel.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setReceiveDistName(orderSearchModel.getResponse().getData().getReceiveDistName());
        carManagerSixYearRequest.setDelayType(orderSearchModel.getResponse().getData().getDelayType());
        carManagerSixYearRequest.setEnlistProofNo(orderSearchModel.getResponse().getData().getEnlistProof());
        carManagerSixYearRequest.setPassportSignPhotoNo(orderSearchModel.getResponse().getData().getPassportSignPhoto());
        carManagerSixYearRequest.setPassportInfoPhotoNo(orderSearchModel.getResponse().getData().getPassportInfoPhoto());
        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODEL_SAFE",carManagerSixYearRequest,null);
        // In this handler the value that leads to DrivingUseActivity is "2", not the "1" used by
        // getSearchModify15. Null or any other value opens ReceiveResidenceActivity.
        if ("2".equals(orderSearchModel.getResponse().getData().getIsCredit())){
            intent=new Intent(context, DrivingUseActivity.class);
        }else {
            intent=new Intent(context, ReceiveResidenceActivity.class);
        }
        // As in getSearchModify15, "p" is attached after the branch, so both possible targets
        // receive it.
        intent.putExtra("type","p");
        context.startActivity(intent);
    }
    /**
     * Listens on "DriverSafeSearchNetTaskSuccessSeven", which differs from the tag of
     * getSearchModify16 only by the missing underscore. That underscore alone decides whether the
     * event builds a safe request or a pay request.
     */
    @Subscribe(
            tags = {
                    @Tag("DriverSafeSearchNetTaskSuccessSeven")
            }
    )
    public void getSearchModify17(OrderSearchModel orderSearchModel) {
        // The pay request takes a different field set from the other four. It has no driving
        // licence, delay type, enlistment proof or passport images. Instead it carries the pay
        // fee, school name, payment type and four sub fees.
        CarManagerDriverPayReuest carManagerSixYearRequest=new CarManagerDriverPayReuest();
        carManagerSixYearRequest.setIdCardBefroeNo(orderSearchModel.getResponse().getData().getIdCardBefore());
        carManagerSixYearRequest.setIdCardBackNo(orderSearchModel.getResponse().getData().getIdCardBack());
        carManagerSixYearRequest.setSignImgNo(orderSearchModel.getResponse().getData().getClientSignature());
        carManagerSixYearRequest.setOrderNo(orderNo);
        carManagerSixYearRequest.setUserName(orderSearchModel.getResponse().getData().getUserName());
        carManagerSixYearRequest.setIdCardNo(orderSearchModel.getResponse().getData().getIdCardNo());
        carManagerSixYearRequest.setIdCardName(orderSearchModel.getResponse().getData().getIdCardName());
        carManagerSixYearRequest.setIdCardSex(orderSearchModel.getResponse().getData().getIdCardSex());
        carManagerSixYearRequest.setIdCardBirthDate(orderSearchModel.getResponse().getData().getIdCardBirthDate());
        carManagerSixYearRequest.setIdCardRegisterAdrs(orderSearchModel.getResponse().getData().getIdCardRegisterAdrs());
        carManagerSixYearRequest.setIdCardExpiryStart(orderSearchModel.getResponse().getData().getIdCardExpiryStart());
        carManagerSixYearRequest.setIdCardExpiryEnd(orderSearchModel.getResponse().getData().getIdCardExpiryEnd());
        carManagerSixYearRequest.setReceiveLinker(orderSearchModel.getResponse().getData().getReceiveLinker());
        carManagerSixYearRequest.setReceiveMobilePhone(orderSearchModel.getResponse().getData().getReceiveMobilePhone());
        carManagerSixYearRequest.setReceiveAdrs(orderSearchModel.getResponse().getData().getReceiveAdrs());
        carManagerSixYearRequest.setReceiveDistCode(orderSearchModel.getResponse().getData().getReceiveDistCode());
        carManagerSixYearRequest.setPostFee(orderSearchModel.getResponse().getData().getPostFee());
        carManagerSixYearRequest.setCostFee(orderSearchModel.getResponse().getData().getCostFee());
        carManagerSixYearRequest.setPayFee(orderSearchModel.getResponse().getData().getPayFee());
        carManagerSixYearRequest.setReceiveDistName(orderSearchModel.getResponse().getData().getReceiveDistName());
        carManagerSixYearRequest.setSchoolName(orderSearchModel.getResponse().getData().getSchoolName());
        carManagerSixYearRequest.setPaymentType(orderSearchModel.getResponse().getData().getPaymentType());
        carManagerSixYearRequest.setSub1Fee(orderSearchModel.getResponse().getData().getSub1Fee());
        carManagerSixYearRequest.setSub2Fee(orderSearchModel.getResponse().getData().getSub2Fee());
        carManagerSixYearRequest.setSub3Fee(orderSearchModel.getResponse().getData().getSub3Fee());
        carManagerSixYearRequest.setSub4Fee(orderSearchModel.getResponse().getData().getSub4Fee());
        carManagerSixYearRequest.setIsAllCome("全部");
        MyApplication.saveModel("KEY_SAVE_MODEL_TESTPAY",carManagerSixYearRequest,null);
        intent=new Intent(context, ReceiveResidenceActivity.class);
        intent.putExtra("type","q");
        context.startActivity(intent);
    }
}
