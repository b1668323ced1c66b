/*
 * Sends changes to an existing driver-delay order to sdgv.cgs.driver.delay.modify and then uploads
 * its images again. The caller sets a CarManagerPostPoneChangRequest carrying the order number and
 * each image's file number. The caller also sets idCardSex separately, as an already coded value.
 * setBody builds the JSON from both, and parserResult accepts only responses that isSuccess
 * passes. handlerResult posts the result under BUS_KEY_CHANGE_SUCSESS and starts eight
 * ImgFIleUploadNetTask uploads whose file numbers come from the request, not the response.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerPostPoneChangRequest;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司机延期业务修改
 */
public class DriverDelayModifyNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * There is no type field here, so every modify result goes out under this one tag.
     */
    public static final String BUS_KEY_CHANGE_SUCSESS = "CHANGEDriverDelayModifyNetTask";
    /**
     * Read by setBody and handlerResult without a null check, so it must be set before the task
     * runs.
     */
    private CarManagerPostPoneChangRequest carManagerSixYearRequest;
    private String idCardSex;//性别0女1男

    public CarManagerPostPoneChangRequest getCarManagerSixYearRequest() {
        return carManagerSixYearRequest;
    }

    public void setCarManagerSixYearRequest(CarManagerPostPoneChangRequest carManagerSixYearRequest) {
        this.carManagerSixYearRequest = carManagerSixYearRequest;
    }


    public String getIdCardSex() {
        return idCardSex;
    }

    public void setIdCardSex(String idCardSex) {
        this.idCardSex = idCardSex;
    }

    public DriverDelayModifyNetTask(Context context) {
        super(context);
    }

    /**
     * 准备请求参数
     *
     * @param context
     * @return
     */
    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String body = null;
        User user = User.getUser();
        String userName = user.getUserName();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", userName);
            jsonObject.put("idCardNo", carManagerSixYearRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerSixYearRequest.getIdCardName());
            // The stored code is sent as is, with no mapping from a text value such as the create
            // task applies; a null value drops the key.
            jsonObject.put("idCardSex", idCardSex);
            jsonObject.put("idCardBirthDate", carManagerSixYearRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerSixYearRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerSixYearRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerSixYearRequest.getIdCardExpiryEnd());
            // orderNo names the existing order to change. Unlike the create body, this body has no
            // fee, delayType or isVisaView fields.
            jsonObject.put("orderNo", carManagerSixYearRequest.getOrderNo());
            jsonObject.put("receiveLinker", carManagerSixYearRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerSixYearRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerSixYearRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerSixYearRequest.getReceiveAdrs());
            body = jsonObject.toString();
            LogUtils.i("录入", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null when a JSONException was caught.
        return body;
    }


    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.delay.modify";
    }

    /**
     * 解析请求结果
     *
     * @param context
     * @return
     */
    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        // Returns null for invalid JSON or for a response that isSuccess rejects.
        OnlySuccessModle mesData = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)
                    ) {
                Gson gson = new Gson();
                mesData = gson.fromJson(result, OnlySuccessModle.class);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mesData;
    }

    /**
     * 处理请求结果
     *
     * @param context
     * @return
     */
    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) throws FileNotFoundException, OutOfMemoryError {
        // The result is posted as received, with no null check, and the uploads below run whatever
        // it holds.
        RxBus.get().post(DriverDelayModifyNetTask.BUS_KEY_CHANGE_SUCSESS, onlySuccessModle);
        // File numbers come from getters on the stored request, so the OnlySuccessModle result
        // plays no part in the uploads. The eight bitmap and number pairs cover the same slots, in
        // the same order, as the create task.
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask.setBitmap(carManagerSixYearRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(carManagerSixYearRequest.getIdCardBefroeNo());
        imgFIleUploadNetTask.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask2.setBitmap(carManagerSixYearRequest.getIdentityImgFan());
        imgFIleUploadNetTask2.setFileNo(carManagerSixYearRequest.getIdCardBackNo());
        imgFIleUploadNetTask2.execute();


        ImgFIleUploadNetTask imgFIleUploadNetTask3 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask3.setBitmap(carManagerSixYearRequest.getSignAgreementImg());
        imgFIleUploadNetTask3.setFileNo(carManagerSixYearRequest.getSignImgNo());
        imgFIleUploadNetTask3.execute();

        //行驶证
        ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(carManagerSixYearRequest.getDriveImg());
        imgFIleUploadNetTask4.setFileNo(carManagerSixYearRequest.getDriveNo());
        imgFIleUploadNetTask4.execute();
        //护照
        ImgFIleUploadNetTask imgFIleUploadNetTask5 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask5.setBitmap(carManagerSixYearRequest.getPassportMessageImg());
        imgFIleUploadNetTask5.setFileNo(carManagerSixYearRequest.getPassportMessageNo());
        imgFIleUploadNetTask5.execute();

        //人脸识别
        ImgFIleUploadNetTask imgFIleUploadNetTask6 = new ImgFIleUploadNetTask(getBaseActivity());
        // The face slot pairs getIdentityImgBan with getBodyImg, the counterpart of the create
        // task's faceRecogn upload.
        imgFIleUploadNetTask6.setBitmap(carManagerSixYearRequest.getIdentityImgBan());
        imgFIleUploadNetTask6.setFileNo(carManagerSixYearRequest.getBodyImg());
        imgFIleUploadNetTask6.execute();

        //护照含签证
        ImgFIleUploadNetTask imgFIleUploadNetTask7 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask7.setBitmap(carManagerSixYearRequest.getPassportVisaImg());
        imgFIleUploadNetTask7.setFileNo(carManagerSixYearRequest.getPassportVisaNo());
        imgFIleUploadNetTask7.execute();


        //放军人证明
        ImgFIleUploadNetTask imgFIleUploadNetTask8 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask8.setBitmap(carManagerSixYearRequest.getArmyProveImg());
        imgFIleUploadNetTask8.setFileNo(carManagerSixYearRequest.getArmyProveNo());
        imgFIleUploadNetTask8.execute();

    }
}
