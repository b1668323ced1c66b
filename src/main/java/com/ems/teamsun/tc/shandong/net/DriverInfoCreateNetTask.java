/*
 * Submits a new driver-info record built from a CarManagerDriverInfoRequest; when the server
 * answers, it announces the result and uploads the request's images. setCarManagerOverageRequest
 * must be called before the task runs, because setBody reads every field from that request and
 * handlerResult later reads its bitmaps. The reply is parsed into DriverAllModel, whose response
 * data supplies one file number per image. handlerResult posts the model on one of two bus keys
 * and then starts five ImgFIleUploadNetTask instances, each pairing a bitmap with one of those
 * file numbers.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.DriverAllModel;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverInfoRequest;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverInfoCreateNetTask extends BaseNetTask<DriverAllModel> {
    public static final String BUS_KEY_DRIVER_INFO_CREATE_SUSESS = "DriverInfoCreateNetTask_Success";
    public static final String BUS_KEY_DRIVER_INFO_CREATE_SUSESS_2 = "DriverInfoCreateNetTask_Success_2";
    /**
     * Shared between setBody, which copies its text fields into the request, and handlerResult,
     * which takes its images; replacing it between those calls would mix two records.
     */
    private CarManagerDriverInfoRequest carManagerDriverInfoRequest;
    /**
     * Only the value 1 is tested; every other value selects the second success key.
     */
    private int type;

    public void setCarManagerOverageRequest(CarManagerDriverInfoRequest carManagerDriverInfoRequest) {
        this.carManagerDriverInfoRequest = carManagerDriverInfoRequest;
    }

    public DriverInfoCreateNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userName", carManagerDriverInfoRequest.getUserName());
            jsonObject.put("idCardNo", carManagerDriverInfoRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerDriverInfoRequest.getIdCardName());
            // The sex field becomes a code: an exact match with the literal gives "1", any other
            // value gives "0". equals is called on the getter's result, so getIdCardSex must not
            // return null here.
            jsonObject.put("idCardSex", carManagerDriverInfoRequest.getIdCardSex().equals("男") ? "1" : "0");
            jsonObject.put("idCardBirthDate", carManagerDriverInfoRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerDriverInfoRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerDriverInfoRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerDriverInfoRequest.getIdCardExpiryEnd());
            jsonObject.put("isVisaView", carManagerDriverInfoRequest.getIsVisaView());
            jsonObject.put("isCredit", carManagerDriverInfoRequest.getIsCredit());
            jsonObject.put("receiveLinker", carManagerDriverInfoRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerDriverInfoRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerDriverInfoRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerDriverInfoRequest.getReceiveAdrs());
            jsonObject.put("postFee", carManagerDriverInfoRequest.getPostFee());
            jsonObject.put("costFee", carManagerDriverInfoRequest.getCostFee());
            body = jsonObject.toString();
            LogUtils.i("录入", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null is returned if any put throws; the exception is only printed.
        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.info.create";
    }

    @Override
    @NonNull
    public DriverAllModel parserResult(@NonNull Context context, String result) {
        DriverAllModel model = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Null is returned for a reply that fails isSuccess or is not valid JSON.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                // Gson maps the full reply text, so DriverAllModel carries the response and data
                // layers that handlerResult walks through.
                model = gson.fromJson(result, DriverAllModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, DriverAllModel model) {
        // For example, type 1 posts to DriverInfoCreateNetTask_Success, while type 2 or 0 posts to
        // DriverInfoCreateNetTask_Success_2. The post happens before any upload is started.
        if (type == 1) {
            RxBus.get().post(BUS_KEY_DRIVER_INFO_CREATE_SUSESS, model);
        } else {
            RxBus.get().post(BUS_KEY_DRIVER_INFO_CREATE_SUSESS_2, model);
        }
        // Each upload is built on the activity from getBaseActivity and uses a file number issued
        // in this reply, so the images can only be sent after the record exists. model is read
        // through getResponse().getData() with no check, so this step needs parserResult to have
        // produced a model with data.
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask.setBitmap(carManagerDriverInfoRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(model.getResponse().getData().getIdCardBefore());
        imgFIleUploadNetTask.execute();
        // The bitmap from getIdentityImgFan goes to the idCardBack number.
        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(carManagerDriverInfoRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(model.getResponse().getData().getIdCardBack());
        imgFIleUploadNetTask1.execute();
        // The signed agreement image goes to the clientSignature number.
        ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(carManagerDriverInfoRequest.getSignAgreementImg());
        imgFIleUploadNetTask4.setFileNo(model.getResponse().getData().getClientSignature());
        imgFIleUploadNetTask4.execute();
        // The bitmap from getIdentityImgBan goes to the faceRecogn number.
        ImgFIleUploadNetTask imgFIleUploadNetTask8 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask8.setBitmap(carManagerDriverInfoRequest.getIdentityImgBan());
        imgFIleUploadNetTask8.setFileNo(model.getResponse().getData().getFaceRecogn());
        imgFIleUploadNetTask8.execute();
        // The driving-licence bitmap goes to the drivingLicense number, and each upload is started
        // by its own execute call.
        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask2.setBitmap(carManagerDriverInfoRequest.getDrivingLicense());
        imgFIleUploadNetTask2.setFileNo(model.getResponse().getData().getDrivingLicense());
        imgFIleUploadNetTask2.execute();
    }
}
