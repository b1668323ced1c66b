/*
 * Submits a new driver safe application and then uploads its images. setCarManagerOverageRequest
 * must supply the request before setBody reads it, because setBody copies sixteen of its fields
 * into the JSON body for the create method. parserResult maps a successful reply onto
 * DriverAllModel. handlerResult posts it on RxBus under one of two keys chosen by type, then
 * starts five image uploads, each tagged with a file number from the reply data. The request
 * object is read again after the reply, so its images must still be set at that point.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.DriverAllModel;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverSafeRequest;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverSafeCreateNetTask extends BaseNetTask<DriverAllModel> {

    public static final String BUS_KEY_DRIVER_SAFE_CREATE_SUSESS = "DriverSafeCreateNetTask_Success";
    public static final String BUS_KEY_DRIVER_SAFE_CREATE_SUSESS_2 = "DriverSafeCreateN2etTask_Success";

    /**
     * Holds both the form fields used for the body and the bitmaps uploaded after success; the
     * task never clears it.
     */
    private CarManagerDriverSafeRequest carManagerDriverSafeRequest;
    /**
     * Type 1 posts under BUS_KEY_DRIVER_SAFE_CREATE_SUSESS; any other value, including 0, posts
     * under BUS_KEY_DRIVER_SAFE_CREATE_SUSESS_2.
     */
    private  int type;

    public void setCarManagerOverageRequest(CarManagerDriverSafeRequest carManagerDriverSafeRequest) {
        this.carManagerDriverSafeRequest = carManagerDriverSafeRequest;
    }

    public DriverSafeCreateNetTask( Context context,int type) {
        super(context);
        this.type=type;
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userName", carManagerDriverSafeRequest.getUserName());
            jsonObject.put("idCardNo", carManagerDriverSafeRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerDriverSafeRequest.getIdCardName());
            // The sex label is converted to a code: exactly "男" gives "1" and any other string
            // gives "0", so a blank or differently spelled value is sent as "0".
            jsonObject.put("idCardSex", carManagerDriverSafeRequest.getIdCardSex().equals("男")?"1":"0");
            jsonObject.put("idCardBirthDate", carManagerDriverSafeRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerDriverSafeRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerDriverSafeRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerDriverSafeRequest.getIdCardExpiryEnd());
            jsonObject.put("isVisaView", carManagerDriverSafeRequest.getIsVisaView());
            jsonObject.put("isCredit", carManagerDriverSafeRequest.getIsCredit());
            jsonObject.put("receiveLinker", carManagerDriverSafeRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerDriverSafeRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerDriverSafeRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerDriverSafeRequest.getReceiveAdrs());
            jsonObject.put("postFee", carManagerDriverSafeRequest.getPostFee());
            jsonObject.put("costFee", carManagerDriverSafeRequest.getCostFee());
            body = jsonObject.toString();
            LogUtils.i("录入", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.safe.create";
    }

    @NonNull
    @Override
    public DriverAllModel parserResult(@NonNull Context context, String result) {
        // Null when the reply is not valid JSON or isSuccess rejects it; otherwise Gson maps the
        // whole reply text onto DriverAllModel.
        DriverAllModel model = null;
        try {
            JSONObject jsonObject = new JSONObject(result);

            if (isSuccess(jsonObject) ) {
                Gson gson = new Gson();
                model = gson.fromJson(result, DriverAllModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return model != null ? model : null;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, DriverAllModel model) {


        // Subscribers are notified before any upload task is created. For example, type 2 or type
        // 5 both post under the _2 key.
        if (type==1) {

            RxBus.get().post(BUS_KEY_DRIVER_SAFE_CREATE_SUSESS, model);
        }else{
            RxBus.get().post(BUS_KEY_DRIVER_SAFE_CREATE_SUSESS_2, model);

        }
        // Upload each captured image under the file number assigned by the server
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getBaseActivity());
        // Each image gets its own task, created and executed independently. The pairs are
        // getIdentityImgZheng with idCardBefore, getIdentityImgFan with idCardBack,
        // getSignAgreementImg with clientSignature, getIdentityImgBan with faceRecogn, and
        // getDrivingLicense with drivingLicense.
        imgFIleUploadNetTask.setBitmap(carManagerDriverSafeRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(model.getResponse().getData().getIdCardBefore());
        imgFIleUploadNetTask.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(carManagerDriverSafeRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(model.getResponse().getData().getIdCardBack());

        imgFIleUploadNetTask1.execute();
        ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(carManagerDriverSafeRequest.getSignAgreementImg());
        imgFIleUploadNetTask4.setFileNo(model.getResponse().getData().getClientSignature());
        imgFIleUploadNetTask4.execute();
        ImgFIleUploadNetTask imgFIleUploadNetTask8 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask8.setBitmap(carManagerDriverSafeRequest.getIdentityImgBan());
        imgFIleUploadNetTask8.setFileNo(model.getResponse().getData().getFaceRecogn());
        imgFIleUploadNetTask8.execute();
        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask2.setBitmap(carManagerDriverSafeRequest.getDrivingLicense());
        imgFIleUploadNetTask2.setFileNo(model.getResponse().getData().getDrivingLicense());
        imgFIleUploadNetTask2.execute();

    }



}
