/*
 * Updates an existing expiration order and re-uploads its images to the file numbers already
 * stored on the request. setBody sends the order number, user name, identity fields and delivery
 * fields, normalizing the sex value first; unlike creation, it sends no visa or fee fields.
 * parserResult keeps the reply only when isSuccess accepts it. handlerResult posts the reply on
 * one RxBus key, then starts six ImgFIleUploadNetTask uploads. The file numbers come from the
 * request rather than the reply, so the request must already carry them from the earlier order
 * before this task runs.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerExpirationRequest;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverExpirationModifyNetTask extends BaseNetTask<OnlySuccessModle> {
    public static final String BUS_KEY_DRIVER_EXPIRATION_MODIFY_SUCCESS = "DriverExpirationModifyNetTask_ModifySuccess";
    
    /**
     * Source of the body fields and, later, of the images and file numbers for the uploads; it
     * must be set before the task runs.
     */
    private CarManagerExpirationRequest carManagerExpirationRequest;



    /**
     * Pass the same request object that holds the image bitmaps, because handlerResult reads it
     * again after the reply.
     */
    public void setCarManagerExpirationRequest(CarManagerExpirationRequest carManagerExpirationRequest) {
        this.carManagerExpirationRequest = carManagerExpirationRequest;
    }

    public DriverExpirationModifyNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        // Accepts the sex either as text or as an existing code: 男 or "1" become "1", and 女 or "0"
        // become "0". Any other value, including null, is sent unchanged.
        String s = carManagerExpirationRequest.getIdCardSex();
        if ("男".equals(s) || "1".equals(s)) {
            s = "1";
        } else {
            if ("女".equals(s) || "0".equals(s)) {
                s = "0";
            }
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", carManagerExpirationRequest.getOrderNo());
            jsonObject.put("userName", carManagerExpirationRequest.getUserName());
            jsonObject.put("idCardNo", carManagerExpirationRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerExpirationRequest.getIdCardName());
            jsonObject.put("idCardSex", s);
            jsonObject.put("idCardBirthDate", carManagerExpirationRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerExpirationRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerExpirationRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerExpirationRequest.getIdCardExpiryEnd());
            jsonObject.put("receiveLinker", carManagerExpirationRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerExpirationRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerExpirationRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerExpirationRequest.getReceiveAdrs());
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        // Logs the body even when it is null after a JSON failure.
        LogUtils.i("qqq", body);
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.expiration.modify";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {

        // Null when isSuccess rejects the reply or the text is not valid JSON.
        OnlySuccessModle modle = null;
        try {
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
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {

        // The model is posted as received, with no null check, and the uploads below start in
        // either case.
        RxBus.get().post(BUS_KEY_DRIVER_EXPIRATION_MODIFY_SUCCESS, onlySuccessModle);
        // File numbers come from the request's stored ids, such as getIdCardBefroe for the ID
        // front, not from the server reply as in order creation.
        ImgFIleUploadNetTask idCardFrontUpload = null;              //身份证正
        idCardFrontUpload = new ImgFIleUploadNetTask(this.getBaseActivity());
        idCardFrontUpload.setBitmap(carManagerExpirationRequest.getIdentityImgZheng());
        idCardFrontUpload.setFileNo(carManagerExpirationRequest.getIdCardBefroe());
        idCardFrontUpload.execute();
        ImgFIleUploadNetTask idCardBackUpload = null;               //身份证反
        idCardBackUpload = new ImgFIleUploadNetTask(this.getBaseActivity());
        idCardBackUpload.setBitmap(carManagerExpirationRequest.getIdentityImgFan());
        idCardBackUpload.setFileNo(carManagerExpirationRequest.getIdCardBack());
        idCardBackUpload.execute();
        ImgFIleUploadNetTask signAgreementUpload = null;             //签名
        signAgreementUpload = new ImgFIleUploadNetTask(this.getBaseActivity());
        signAgreementUpload.setBitmap(carManagerExpirationRequest.getSignAgreementImg());
        signAgreementUpload.setFileNo(carManagerExpirationRequest.getSignImg());
        signAgreementUpload.execute();
        // Each upload uses getBaseActivity() and is started right after its bitmap and file number
        // are set.
        ImgFIleUploadNetTask drivingLicenseUpload = null;           //当前驾驶证
        drivingLicenseUpload = new ImgFIleUploadNetTask(this.getBaseActivity());
        drivingLicenseUpload.setBitmap(carManagerExpirationRequest.getDrivingLicenseImg());
        drivingLicenseUpload.setFileNo(carManagerExpirationRequest.getDringImg());
        drivingLicenseUpload.execute();
        ImgFIleUploadNetTask oldDrivingLicenseUpload = null;        //原驾驶证
        oldDrivingLicenseUpload = new ImgFIleUploadNetTask(this.getBaseActivity());
        oldDrivingLicenseUpload.setBitmap(carManagerExpirationRequest.getOldDrivingLicenseImg());
        oldDrivingLicenseUpload.setFileNo(carManagerExpirationRequest.getOldDrivingImg());
        oldDrivingLicenseUpload.execute();
        // This is the last of six uploads; this flow sends no face-recognition image.
        ImgFIleUploadNetTask bodyOkUpload = null;                   //身体验证
        bodyOkUpload = new ImgFIleUploadNetTask(this.getBaseActivity());
        bodyOkUpload.setBitmap(carManagerExpirationRequest.getBodyOkImg());
        bodyOkUpload.setFileNo(carManagerExpirationRequest.getBodyImg());
        bodyOkUpload.execute();
    }
}
