/*
 * Submits a driver-safety modification order built from a CarManagerDriverSafeRequest, then
 * uploads that request's images. The request must be set through setCarManagerOverageRequest
 * before the task runs, since setBody and handlerResult both read it without a null check. setBody
 * flattens the request into a JSON body with a normalised sex code, and parserResult maps a
 * successful reply to OnlySuccessModle. handlerResult announces that result on RxBus and then
 * starts five separate ImgFIleUploadNetTask uploads, each of which reports its own outcome under
 * that task's bus tag.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverSafeRequest;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverSafeModifyNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * Bus tag under which handlerResult posts the value it receives, before any image upload is
     * started.
     */
    public static final String BUS_KEY_DRIVER_SAFE_MODIFY_SUCCESS = "DriverSafeModifyNetTask_ModifySuccess";
    /**
     * Shared source for both the request body and the images uploaded afterwards; it stays null
     * until the setter is called.
     */
    private CarManagerDriverSafeRequest carManagerDriverSafeRequest;

    public void setCarManagerOverageRequest(CarManagerDriverSafeRequest carManagerOverageRequest) {
        this.carManagerDriverSafeRequest = carManagerOverageRequest;
    }

    public DriverSafeModifyNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        // Sex may arrive as a Chinese label or as a code, and both forms map to "1" or "0", so "女"
        // becomes "0" and "1" stays "1". Any other value, including null, is sent unchanged, and
        // the literal-first equals calls keep a null from throwing.
        String sex = carManagerDriverSafeRequest.getIdCardSex();
        if ("男".equals(sex) || "1".equals(sex)) {
            sex = "1";
        } else if ("女".equals(sex) || "0".equals(sex)) {
            sex = "0";
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // Fields are copied one to one; a null getter value makes put drop that key, so the
            // server sees it missing rather than null.
            jsonObject.put("orderNo", carManagerDriverSafeRequest.getOrderNo());
            jsonObject.put("userName", carManagerDriverSafeRequest.getUserName());
            jsonObject.put("idCardNo", carManagerDriverSafeRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerDriverSafeRequest.getIdCardName());
            jsonObject.put("idCardSex", sex);
            jsonObject.put("idCardBirthDate", carManagerDriverSafeRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerDriverSafeRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerDriverSafeRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerDriverSafeRequest.getIdCardExpiryEnd());
            jsonObject.put("receiveLinker", carManagerDriverSafeRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerDriverSafeRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerDriverSafeRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerDriverSafeRequest.getReceiveAdrs());

            // If any put throws, body stays null and null is what this method returns.
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        LogUtils.i("qqq", body);
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.safe.modify";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        // Stays null when the reply is not valid JSON or isSuccess rejects it, so this method can
        // hand back a null model.
        OnlySuccessModle OnlySuccessModle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (this.isSuccess(jsonObject)) {
                Gson gson = new Gson();
                // Gson maps the whole reply text, not a nested object, onto OnlySuccessModle.
                OnlySuccessModle = gson.fromJson(result, com.ems.teamsun.tc.shandong.model.OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return OnlySuccessModle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull final Context context, OnlySuccessModle onlySuccessModle) {
        // The result is posted before the uploads start, so subscribers hear of the order change
        // whatever the uploads later report.
        RxBus.get().post(BUS_KEY_DRIVER_SAFE_MODIFY_SUCCESS, onlySuccessModle);

        //上传图片正面
        final ImgFIleUploadNetTask frontUploadTask = new ImgFIleUploadNetTask(getBaseActivity());
        frontUploadTask.setBitmap(carManagerDriverSafeRequest.getIdentityImgZheng());
        frontUploadTask.setFileNo(carManagerDriverSafeRequest.getIdCardBefroeNo());
        frontUploadTask.execute();

        //上传图片反面
        final ImgFIleUploadNetTask backUploadTask = new ImgFIleUploadNetTask(getBaseActivity());
        backUploadTask.setBitmap(carManagerDriverSafeRequest.getIdentityImgFan());
        backUploadTask.setFileNo(carManagerDriverSafeRequest.getIdCardBackNo());
        backUploadTask.execute();

        //保单签收
        final ImgFIleUploadNetTask signUploadTask = new ImgFIleUploadNetTask(getBaseActivity());
        signUploadTask.setBitmap(carManagerDriverSafeRequest.getSignAgreementImg());
        signUploadTask.setFileNo(carManagerDriverSafeRequest.getSignImgNo());
        signUploadTask.execute();

        //驾驶证
        final ImgFIleUploadNetTask licenseUploadTask = new ImgFIleUploadNetTask(getBaseActivity());
        licenseUploadTask.setBitmap(carManagerDriverSafeRequest.getDrivingLicense());
        licenseUploadTask.setFileNo(carManagerDriverSafeRequest.getDrivingLicenseNo());
        licenseUploadTask.execute();

        //人脸
        final ImgFIleUploadNetTask faceUploadTask = new ImgFIleUploadNetTask(getBaseActivity());
        faceUploadTask.setBitmap(carManagerDriverSafeRequest.getIdentityImgBan());
        faceUploadTask.setFileNo(carManagerDriverSafeRequest.getFaceRecognNo());
        faceUploadTask.execute();
    }
}
