/*
 * Submits either a car-change application or a driver-change application, depending on which
 * activity hosts the task. The host activity's type decides the service method. The method, in
 * turn, decides where parserResult looks for the response data. The parsed file numbers, together
 * with the bitmaps in the stored CarManagerChangeCarRequest, drive five image uploads started in
 * handlerResult. The fifth upload targets the driving-licence or vehicle-licence slot, matching
 * the same activity check.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.ems.teamsun.tc.shandong.carmag.ChangeDriveSignActivity;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarRespons;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 换车申请提交
 */

public class OrderChangeCarApplyNetTask extends BaseNetTask<CarManagerChangeCarRespons> {
    public static final String BUS_TAG_APPLY_SUCC = "OrderChangeCarApplyNetTask_applySucc";
    private CarManagerChangeCarRequest carManagerChangeCarRequest;

    public OrderChangeCarApplyNetTask(Context context) {
        super(context);
    }

    /**
     * Required before setBody and handlerResult. Both read from this request without a null check.
     */
    public void setCarManagerChangeCarRequest(CarManagerChangeCarRequest carManagerChangeCarRequest) {
        this.carManagerChangeCarRequest = carManagerChangeCarRequest;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userName", carManagerChangeCarRequest.getUserName());
            jsonObject.put("idCardNo", carManagerChangeCarRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerChangeCarRequest.getIdCardName());
            jsonObject.put("idCardSex", "男".equals(carManagerChangeCarRequest.getIdCardSex()) ? "1" : "0");// 1-男，0-女
            jsonObject.put("idCardBirthDate", carManagerChangeCarRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerChangeCarRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerChangeCarRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerChangeCarRequest.getIdCardExpiryEnd());
            jsonObject.put("mobilePhone", carManagerChangeCarRequest.getMobilePhone());
            // Always sent as an empty string, whatever the request holds.
            jsonObject.put("fixPhone", "");

            // A null or empty mail number becomes "", so the mailBox key is always present; a null
            // value would have removed it.
            String mailBox = carManagerChangeCarRequest.getMailNum();
            if (TextUtils.isEmpty(mailBox)) {
                mailBox = "";
            }
            jsonObject.put("mailBox", mailBox);

            jsonObject.put("receiveDistCode", carManagerChangeCarRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerChangeCarRequest.getReceiveAdrs());
            jsonObject.put("isVisaView", carManagerChangeCarRequest.getIsVisaView());
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        String method ;
        // The host activity alone decides the method: ChangeDriveSignActivity gets the
        // drive-linker service, and every other activity gets the car-linker service.
        if (getBaseActivity() instanceof ChangeDriveSignActivity) {
            method = "sdgv.cgs.change.drivelinker.create";//换指
        } else {
            method = "sdgv.cgs.change.carlinker.create";

        }
        return method;
    }

    @NonNull
    @Override
    public CarManagerChangeCarRespons parserResult(@NonNull Context context, String result) {
        CarManagerChangeCarRespons carManagerChangeCarRespons = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                // setMethod is re-evaluated here to choose where the data lives. Drive-linker
                // responses carry "data" at the top level, while car-linker responses nest it
                // under "response". If the expected object is missing, getJSONObject throws, and
                // the caught exception leaves the result null.
                if ("sdgv.cgs.change.drivelinker.create".equals(setMethod(getContext()))) {//驾驶人
                    jsonObject = jsonObject.getJSONObject("data");
                } else {//换车
                    jsonObject = jsonObject.getJSONObject("response").getJSONObject("data");
                }
                carManagerChangeCarRespons = new CarManagerChangeCarRespons();
                // optString yields "" for any absent field, so a missing file number becomes an
                // empty string rather than null.
                carManagerChangeCarRespons.setOrderNo(jsonObject.optString("orderNo"));
                carManagerChangeCarRespons.setIdCardGroup(jsonObject.optString("idCardGroup"));
                carManagerChangeCarRespons.setIdCardBefore(jsonObject.optString("idCardBefore"));
                carManagerChangeCarRespons.setIdCardBack(jsonObject.optString("idCardBack"));
                carManagerChangeCarRespons.setFaceRecogn(jsonObject.optString("faceRecogn"));
                carManagerChangeCarRespons.setClientSignature(jsonObject.optString("clientSignature"));
                carManagerChangeCarRespons.setCarLicense(jsonObject.optString("carLicense"));
                carManagerChangeCarRespons.setDriveLicense(jsonObject.optString("driveLicense"));
            }
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        return carManagerChangeCarRespons;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, CarManagerChangeCarRespons carManagerChangeCarRespons) {
        // The response is posted first. Every upload below dereferences it, so it must be non-null
        // here.
        RxBus.get().post(BUS_TAG_APPLY_SUCC, carManagerChangeCarRespons);

        //关联订单成功后，开始全部的文件上传
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getBaseActivity());//身份证正
        // Each of these four uploads pairs a request bitmap with the matching file number from the
        // response. They are executed in sequence without waiting on each other.
        imgFIleUploadNetTask.setBitmap(carManagerChangeCarRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(carManagerChangeCarRespons.getIdCardBefore());
        imgFIleUploadNetTask.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask(getBaseActivity());//身份证反
        imgFIleUploadNetTask1.setBitmap(carManagerChangeCarRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(carManagerChangeCarRespons.getIdCardBack());
        imgFIleUploadNetTask1.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getBaseActivity());//客户签名
        imgFIleUploadNetTask2.setBitmap(carManagerChangeCarRequest.getSignAgreementImg());
        imgFIleUploadNetTask2.setFileNo(carManagerChangeCarRespons.getClientSignature());
        imgFIleUploadNetTask2.execute();


        ImgFIleUploadNetTask imgFIleUploadNetTask5 = new ImgFIleUploadNetTask(getBaseActivity());//人证比对
        imgFIleUploadNetTask5.setBitmap(carManagerChangeCarRequest.getIdentityImgBan());
        imgFIleUploadNetTask5.setFileNo(carManagerChangeCarRespons.getFaceRecogn());
        imgFIleUploadNetTask5.execute();

        //上传驾驶证或行驶证
        if (getBaseActivity() instanceof ChangeDriveSignActivity) {//驾驶人签注或者换指
            ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());
            imgFIleUploadNetTask4.setBitmap(carManagerChangeCarRequest.getBitmap());
            imgFIleUploadNetTask4.setFileNo(carManagerChangeCarRespons.getDriveLicense());
            imgFIleUploadNetTask4.execute();

        } else {//换车
            ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());
            imgFIleUploadNetTask4.setBitmap(carManagerChangeCarRequest.getBitmap());
            imgFIleUploadNetTask4.setFileNo(carManagerChangeCarRespons.getCarLicense());
            imgFIleUploadNetTask4.execute();
        }
    }
}
