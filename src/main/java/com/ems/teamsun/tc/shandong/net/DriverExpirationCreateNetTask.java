/*
 * Creates a new expiration order from a filled-in CarManagerExpirationRequest, then uploads that
 * request's images against file numbers issued by the server. setBody flattens the request into
 * JSON and turns the sex text into a "1"/"0" code. parserResult keeps the reply as a
 * DriverExpirationCreate only when isSuccess accepts it. handlerResult posts the result on one of
 * two RxBus keys chosen by the constructor type, then starts seven ImgFIleUploadNetTask instances,
 * each pairing one image from the request with the matching file number from the reply data. The
 * request object must therefore stay set until the reply arrives.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.CarManagerExpirationRequest;
import com.ems.teamsun.tc.shandong.model.DriverExpirationCreate;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有效期创建
 */
@SuppressWarnings("ALL")
public class DriverExpirationCreateNetTask extends BaseNetTask<DriverExpirationCreate> {
    /**
     * Posted for type 1; every other type value uses the _2 key.
     */
    public static final String BUS_KEY_EXPRI_CAR_SUCSEE = "BUS_KEY_EXPRI_CAR_SUCSEE";
    public static final String BUS_KEY_EXPRI_CAR_SUCSEE_2 = "BUS_KEY_EXPRI_CAR_SUCSEE_2";
    private int type;

    /**
     * Must be called before the task runs: setBody and handlerResult both read this request, and
     * neither checks it for null.
     */
    public void setCarManagerExpirationRequest(CarManagerExpirationRequest carManagerExpirationRequest) {
        this.carManagerExpirationRequest = carManagerExpirationRequest;
    }

    private CarManagerExpirationRequest carManagerExpirationRequest;

    public DriverExpirationCreateNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userName", carManagerExpirationRequest.getUserName());
            jsonObject.put("idCardNo", carManagerExpirationRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerExpirationRequest.getIdCardName());
            // Sex is sent as a code: exactly 男 (male) gives "1", and any other text gives "0". The
            // getter must not return null, since equals is called on it and only JSONException is
            // caught here.
            jsonObject.put("idCardSex", carManagerExpirationRequest.getIdCardSex().equals("男") ? "1" : "0");
            jsonObject.put("idCardBirthDate", carManagerExpirationRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerExpirationRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerExpirationRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerExpirationRequest.getIdCardExpiryEnd());
            jsonObject.put("isVisaView", carManagerExpirationRequest.getIsVisaView());
            jsonObject.put("receiveLinker", carManagerExpirationRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerExpirationRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerExpirationRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerExpirationRequest.getReceiveAdrs());
            jsonObject.put("postFee", carManagerExpirationRequest.getPostFee());
            jsonObject.put("costFee", carManagerExpirationRequest.getCostFee());
            body = jsonObject.toString();
            LogUtils.i("录入",body);
        } catch (JSONException e) {
            // On JSONException the stack trace is printed and the body stays null.
            e.printStackTrace();
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.expiration.create";
    }

    @NonNull
    @Override
    public DriverExpirationCreate parserResult(@NonNull Context context, String result) {
        // Stays null unless isSuccess accepts the parsed reply; a reply that is not valid JSON
        // also leaves it null.
        DriverExpirationCreate driverExpirationCreate = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                driverExpirationCreate = gson.fromJson(result, DriverExpirationCreate.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return driverExpirationCreate;
    }

    @Override
    public void handlerResult(@NonNull Context context, DriverExpirationCreate driverExpirationCreate) {
        // The event is posted before any upload is started. Type 1 goes to
        // BUS_KEY_EXPRI_CAR_SUCSEE, and any other type, such as 0 or 2, goes to the _2 key.
        if (type == 1) {
            RxBus.get().post(BUS_KEY_EXPRI_CAR_SUCSEE, driverExpirationCreate);
        } else {
            RxBus.get().post(BUS_KEY_EXPRI_CAR_SUCSEE_2, driverExpirationCreate);
        }
        // Each upload reads its file number from getResponse().getData(), so this method expects a
        // non-null parsed result; the same getter chain is repeated for each image.
        ImgFIleUploadNetTask idCardFrontUpload = null;              //身份证正
        // Uploads are built with getBaseActivity(), not with the context parameter.
        idCardFrontUpload = new ImgFIleUploadNetTask(this.getBaseActivity());
        idCardFrontUpload.setBitmap(carManagerExpirationRequest.getIdentityImgZheng());
        // The ID card front goes to the idCardBefore file number; the other six pairs follow the
        // same order: set bitmap, set file number, execute.
        idCardFrontUpload.setFileNo(driverExpirationCreate.getResponse().getData().getIdCardBefore());
        idCardFrontUpload.execute();
        ImgFIleUploadNetTask idCardBackUpload = null;               //身份证反
        idCardBackUpload = new ImgFIleUploadNetTask(this.getBaseActivity());
        idCardBackUpload.setBitmap(carManagerExpirationRequest.getIdentityImgFan());
        idCardBackUpload.setFileNo(driverExpirationCreate.getResponse().getData().getIdCardBack());
        idCardBackUpload.execute();
        ImgFIleUploadNetTask signAgreementUpload = null;             //签名
        signAgreementUpload = new ImgFIleUploadNetTask(this.getBaseActivity());
        signAgreementUpload.setBitmap(carManagerExpirationRequest.getSignAgreementImg());
        signAgreementUpload.setFileNo(driverExpirationCreate.getResponse().getData().getClientSignature());
        signAgreementUpload.execute();
        ImgFIleUploadNetTask drivingLicenseUpload = null;           //当前驾驶证
        drivingLicenseUpload = new ImgFIleUploadNetTask(this.getBaseActivity());
        drivingLicenseUpload.setBitmap(carManagerExpirationRequest.getDrivingLicenseImg());
        drivingLicenseUpload.setFileNo(driverExpirationCreate.getResponse().getData().getDrivingFaceRecogn());
        drivingLicenseUpload.execute();
        ImgFIleUploadNetTask oldDrivingLicenseUpload = null;        //原驾驶证
        oldDrivingLicenseUpload = new ImgFIleUploadNetTask(this.getBaseActivity());
        oldDrivingLicenseUpload.setBitmap(carManagerExpirationRequest.getOldDrivingLicenseImg());
        oldDrivingLicenseUpload.setFileNo(driverExpirationCreate.getResponse().getData().getOldDrivingLicense());
        oldDrivingLicenseUpload.execute();
        ImgFIleUploadNetTask bodyOkUpload = null;                   //身体验证
        bodyOkUpload = new ImgFIleUploadNetTask(this.getBaseActivity());
        bodyOkUpload.setBitmap(carManagerExpirationRequest.getBodyOkImg());
        bodyOkUpload.setFileNo(driverExpirationCreate.getResponse().getData().getDrivingBodyCertificate());
        bodyOkUpload.execute();
        //人脸识别
        ImgFIleUploadNetTask faceRecognUpload = null;
        faceRecognUpload = new ImgFIleUploadNetTask(this.getBaseActivity());
        faceRecognUpload.setBitmap(carManagerExpirationRequest.getIdentityImgBan());
        faceRecognUpload.setFileNo(driverExpirationCreate.getResponse().getData().getFaceRecogn());
        faceRecognUpload.execute();
    }
}
