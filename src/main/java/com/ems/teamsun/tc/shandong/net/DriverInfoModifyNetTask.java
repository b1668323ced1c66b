/*
 * Sends a change of driver information for an order to the remote method
 * sdgv.cgs.driver.info.modify, then uploads the related images. setBody turns the request held in
 * carManagerDriverInfoRequest into a JSON body. parserResult maps a reply that passes isSuccess
 * onto OnlySuccessModle. handlerResult posts that result on RxBus and then starts five separate
 * image uploads. The same request object feeds both the JSON fields and the uploads, so it has to
 * be set through setCarManagerOverageRequest before the task runs.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverInfoRequest;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverInfoModifyNetTask extends BaseNetTask<OnlySuccessModle> {

    /**
     * RxBus tag under which handlerResult posts the parsed reply; subscribers have to listen on
     * this exact string.
     */
    public static final String BUS_KEY_DRIVER_INFO_MODIFY_SUCCESS = "DriverInfoModifyNetTask_ModifySuccess";

    /**
     * Source of every field sent and of every image and file number uploaded afterwards; setBody
     * and handlerResult both read it without checking for null.
     */
    private CarManagerDriverInfoRequest carManagerDriverInfoRequest;

    /**
     * Stores the driver-information request, not an overage request; it has to be called before
     * the task executes.
     */
    public void setCarManagerOverageRequest(CarManagerDriverInfoRequest carManagerDriverInfoRequest) {
        this.carManagerDriverInfoRequest = carManagerDriverInfoRequest;
    }

    public DriverInfoModifyNetTask(Context context) {
        super(context);
    }


    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String jsonString = null;
        // Normalises the sex field to "1" or "0". The Chinese word for male, or "1", becomes "1";
        // the word for female, or "0", becomes "0". Any other value, null included, is sent
        // unchanged. Example: "女" goes out as "0".
        String sex = carManagerDriverInfoRequest.getIdCardSex();
        if ("男".equals(sex) || "1".equals(sex)) {
            sex = "1";
        } else if ("女".equals(sex) || "0".equals(sex)) {
            sex = "0";
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", carManagerDriverInfoRequest.getOrderNo());
            jsonObject.put("userName", carManagerDriverInfoRequest.getUserName());
            jsonObject.put("idCardNo", carManagerDriverInfoRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerDriverInfoRequest.getIdCardName());
            jsonObject.put("idCardSex", sex);
            jsonObject.put("idCardBirthDate", carManagerDriverInfoRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerDriverInfoRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerDriverInfoRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerDriverInfoRequest.getIdCardExpiryEnd());
            jsonObject.put("receiveLinker", carManagerDriverInfoRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerDriverInfoRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerDriverInfoRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerDriverInfoRequest.getReceiveAdrs());

            // Reached only when every put succeeds; a JSONException leaves jsonString null, which
            // is logged and then returned as the body.
            jsonString = jsonObject.toString();

        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        // Logs the finished body, or null, under the tag "qqq" on every call.
        LogUtils.i("qqq", jsonString);

        return jsonString;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.info.modify";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        // Stays null when the reply is not valid JSON or isSuccess rejects it; otherwise Gson maps
        // the whole reply text onto OnlySuccessModle.
        OnlySuccessModle modle = null;
        JSONObject json = null;
        try {
            json = new JSONObject(result);
            if (isSuccess(json)) {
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

        // Posts whatever model arrives, null included, before any upload is started.
        RxBus.get().post(BUS_KEY_DRIVER_INFO_MODIFY_SUCCESS, onlySuccessModle);

        // Each of the five uploads pairs one image from the request with its file number and is
        // started on its own. Nothing here waits for an upload to finish or checks its result.
        // Each upload is built from getBaseActivity() rather than the context parameter.
        ImgFIleUploadNetTask imgFIleUploadNetTaskOne = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTaskOne.setBitmap(carManagerDriverInfoRequest.getIdentityImgZheng());
        imgFIleUploadNetTaskOne.setFileNo(carManagerDriverInfoRequest.getIdCardBefroeNo());
        imgFIleUploadNetTaskOne.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTaskTwo = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTaskTwo.setBitmap(carManagerDriverInfoRequest.getIdentityImgFan());
        imgFIleUploadNetTaskTwo.setFileNo(carManagerDriverInfoRequest.getIdCardBackNo());
        imgFIleUploadNetTaskTwo.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTaskThree = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTaskThree.setBitmap(carManagerDriverInfoRequest.getSignAgreementImg());
        imgFIleUploadNetTaskThree.setFileNo(carManagerDriverInfoRequest.getSignImgNo());
        imgFIleUploadNetTaskThree.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTaskFour = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTaskFour.setBitmap(carManagerDriverInfoRequest.getDrivingLicense());
        imgFIleUploadNetTaskFour.setFileNo(carManagerDriverInfoRequest.getDrivingLicenseNo());
        imgFIleUploadNetTaskFour.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTaskFive = new ImgFIleUploadNetTask(getBaseActivity());
        // The fifth upload sends the image from getIdentityImgBan under the number from
        // getFaceRecognNo.
        imgFIleUploadNetTaskFive.setBitmap(carManagerDriverInfoRequest.getIdentityImgBan());
        imgFIleUploadNetTaskFive.setFileNo(carManagerDriverInfoRequest.getFaceRecognNo());
        imgFIleUploadNetTaskFive.execute();
    }

}
