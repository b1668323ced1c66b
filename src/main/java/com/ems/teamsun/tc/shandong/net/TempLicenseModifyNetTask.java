/*
 * Submits an edited temporary-licence application and then uploads its six images. The text fields
 * come from a CarManagerTemporaryRequest set by the caller, the sex from a separate setter and the
 * user name from the current User. After handlerResult posts the result on one RxBus key, it
 * creates one ImgFIleUploadNetTask per image. Each task pairs a bitmap in the request with its own
 * number field and is started with execute.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerTemporaryRequest;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 临牌申请——修改
 *
 */
public class TempLicenseModifyNetTask extends BaseNetTask<OnlySuccessModle> {
    public static final String BUS_KEY_TEMPLICENSE_MODIFY_SUCCESS = "TempLicenseModify_ModifySuccess";
    /**
     * Must be set before setBody or handlerResult runs, since both call its getters without a null
     * check.
     */
    private CarManagerTemporaryRequest carManagerTemporaryRequest;
    /**
     * Sent as idCardSex from this field rather than from the request object; a null value leaves
     * the key out of the body.
     */
    private String idCardSex;

    public String getIdCardSex() {
        return idCardSex;
    }

    public void setIdCardSex(String idCardSex) {
        this.idCardSex = idCardSex;
    }

    public CarManagerTemporaryRequest getCarManagerTemporaryRequest() {
        return carManagerTemporaryRequest;
    }

    public void setCarManagerTemporaryRequest(CarManagerTemporaryRequest carManagerTemporaryRequest) {
        this.carManagerTemporaryRequest = carManagerTemporaryRequest;
    }

    public TempLicenseModifyNetTask(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String body = null;
        // The user name is read from User.getUser() when setBody is called, not from a setter, so
        // it reflects whichever user is current at that moment.
        User user = User.getUser();
        String userName = user.getUserName();
        try {
            JSONObject jsonObject = new JSONObject();
            // Fourteen keys are written. Every value except userName and idCardSex is read
            // straight from the request object, and any null value is dropped by put.
            jsonObject.put("orderNo",carManagerTemporaryRequest.getOrderNo());
            jsonObject.put("userName",userName);
            jsonObject.put("idCardNo",carManagerTemporaryRequest.getIdCardNo());
            jsonObject.put("idCardName",carManagerTemporaryRequest.getIdCardName());
            jsonObject.put("idCardSex",idCardSex);
            jsonObject.put("idCardBirthDate",carManagerTemporaryRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs",carManagerTemporaryRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart",carManagerTemporaryRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd",carManagerTemporaryRequest.getIdCardExpiryEnd());
            jsonObject.put("tempLicenseType",carManagerTemporaryRequest.getTempLicenseType());
            jsonObject.put("receiveLinker",carManagerTemporaryRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone",carManagerTemporaryRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode",carManagerTemporaryRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs",carManagerTemporaryRequest.getReceiveAdrs());
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        // Logs the finished body, which is null if building it failed.
        LogUtils.i("qqq", body);
        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.car.templicense.modify";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        OnlySuccessModle modle = null;
        try {
            // Malformed JSON is caught and yields null, and a reply rejected by isSuccess also
            // yields null.
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                modle = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // The model is posted before any upload task is created, and whatever value arrives, null
        // included, is posted without a check.
        RxBus.get().post(BUS_KEY_TEMPLICENSE_MODIFY_SUCCESS,onlySuccessModle);
        // Each image gets its own task instance, which is given a bitmap and a file number before
        // execute is called. The six tasks are started one after another, and none of them checks
        // another's outcome. This first one carries the front ID image and the number from
        // getIdCardBefroeNo.
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask.setBitmap(carManagerTemporaryRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(carManagerTemporaryRequest.getIdCardBefroeNo());
        imgFIleUploadNetTask.execute();

        // The back ID image goes with getIdCardBackNo.
        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask1.setBitmap(carManagerTemporaryRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(carManagerTemporaryRequest.getIdCardBackNo());
        imgFIleUploadNetTask1.execute();

        // The signed agreement image goes with getSignImgNo.
        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask2.setBitmap(carManagerTemporaryRequest.getSignAgreementImg());
        imgFIleUploadNetTask2.setFileNo(carManagerTemporaryRequest.getSignImgNo());
        imgFIleUploadNetTask2.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask3 = new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask3.setBitmap(carManagerTemporaryRequest.getPurchaseInvoiceImg());
        imgFIleUploadNetTask3.setFileNo(carManagerTemporaryRequest.getPurchaseInvoiceNo());
        imgFIleUploadNetTask3.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask4.setBitmap(carManagerTemporaryRequest.getInsuranceImg());
        imgFIleUploadNetTask4.setFileNo(carManagerTemporaryRequest.getInsuranceNo());
        imgFIleUploadNetTask4.execute();

        // The last upload pairs the factory certificate image with its number, and no later step
        // in this method uses any upload's result.
        ImgFIleUploadNetTask imgFIleUploadNetTask5 = new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask5.setBitmap(carManagerTemporaryRequest.getFactoryCertificateImg());
        imgFIleUploadNetTask5.setFileNo(carManagerTemporaryRequest.getFactoryCertificateNo());
        imgFIleUploadNetTask5.execute();
    }
}
