/*
 * Creates an order from a CarManagerFaceRequest, then uploads the request's four images against
 * the file numbers the server returns. setCarManagerFaceRequest must be called before setBody
 * runs. The same object is read again in handlerResult for its bitmaps, so it must stay set in
 * between. parserResult builds a CarManagerFaceRespons by hand from response.data rather than with
 * Gson. handlerResult announces the response on RxBus first, then starts one ImgFIleUploadNetTask
 * per image, each pairing a bitmap with its matching file number.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerFaceRequest;
import com.ems.teamsun.tc.shandong.model.CarManagerFaceRespons;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请订单
 */

public class OrderFaceApplyNetTask extends BaseNetTask<CarManagerFaceRespons> {
    /**
     * Only a success event is defined; errors go through the base class handling alone.
     */
    public static final String BUS_TAG_APPLY_SUCC = "OrderFaceApplyNetTask_applySucc";
    /**
     * Read by setBody to build the request and again by handlerResult to supply the images for
     * upload.
     */
    private CarManagerFaceRequest carManagerFaceRequest;

    public OrderFaceApplyNetTask(Context context) {
        super(context);
    }
    public void setCarManagerFaceRequest(CarManagerFaceRequest carManagerFaceRequest) {
        this.carManagerFaceRequest = carManagerFaceRequest;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context ctx) {
        // Null if building the JSON throws; the exception is logged.
        String body = null;

        try {
            JSONObject json = new JSONObject();
            json.put("userName", carManagerFaceRequest.getUserName());
            json.put("idCardNo", carManagerFaceRequest.getIdCardNo());
            json.put("idCardName", carManagerFaceRequest.getIdCardName());
            // Sex is sent as a code. Exactly "男" gives "1"; anything else, including null or "女",
            // gives "0".
            json.put("idCardSex", "男".equals(carManagerFaceRequest.getIdCardSex()) ? "1" : "0");
            json.put("idCardBirthDate", carManagerFaceRequest.getIdCardBirthDate());
            json.put("idCardRegisterAdrs", carManagerFaceRequest.getIdCardRegisterAdrs());
            json.put("idCardExpiryStart", carManagerFaceRequest.getIdCardExpiryStart());
            json.put("idCardExpiryEnd", carManagerFaceRequest.getIdCardExpiryEnd());
            json.put("mobilePhone", carManagerFaceRequest.getMobilePhone());
            // fixPhone is always sent as an empty string; mailBox carries the postcode.
            json.put("fixPhone", "");
            json.put("mailBox", carManagerFaceRequest.getMailBox());
            json.put("receiveDistCode", carManagerFaceRequest.getReceiveDistCode());
            json.put("receiveAdrs", carManagerFaceRequest.getReceiveAdrs());

            body = json.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }

        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context ctx) {
        return "sdgv.cgs.visaview.order.create";
    }

    @NonNull
    @Override
    public CarManagerFaceRespons parserResult(@NonNull Context ctx, String result) {
        // Returned as null when isSuccess fails or any JSONException is thrown.
        CarManagerFaceRespons carManagerFaceRespons = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                // Throws if response or response.data is missing, even on a successful reply. The
                // result then stays null, because the object has not been created yet.
                JSONObject dataJson = jsonObject.getJSONObject("response").getJSONObject("data");
                carManagerFaceRespons = new CarManagerFaceRespons();
                // optString returns an empty string for a missing key, so every field is non-null
                // once the object exists.
                carManagerFaceRespons.setOrderNo(dataJson.optString("orderNo"));
                carManagerFaceRespons.setIdCardGroup(dataJson.optString("idCardGroup"));
                carManagerFaceRespons.setIdCardBefore(dataJson.optString("idCardBefore"));
                carManagerFaceRespons.setIdCardBack(dataJson.optString("idCardBack"));
                carManagerFaceRespons.setFaceRecogn(dataJson.optString("faceRecogn"));
                carManagerFaceRespons.setClientSignature(dataJson.optString("clientSignature"));
            }
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        return carManagerFaceRespons;
    }

    @Override
    public void handlerResult(@NonNull Context ctx, CarManagerFaceRespons carManagerFaceRespons) {
        // The response is posted before any upload starts, so subscribers get the order number
        // without waiting for the images.
        RxBus.get().post(BUS_TAG_APPLY_SUCC, carManagerFaceRespons);

        // 调用上传身份证正面
        ImgFIleUploadNetTask task = new ImgFIleUploadNetTask(getBaseActivity());
        // Each upload pairs an image from the original request with a file number from the
        // response; the front ID image goes with idCardBefore.
        task.setBitmap(carManagerFaceRequest.getIdentityImgZheng());
        task.setFileNo(carManagerFaceRespons.getIdCardBefore());
        // No outcome of these uploads is checked or posted by this class.
        task.execute();
        // 上传身份证反面
        ImgFIleUploadNetTask taskFan = new ImgFIleUploadNetTask(getBaseActivity());
        taskFan.setBitmap(carManagerFaceRequest.getIdentityImgFan());
        taskFan.setFileNo(carManagerFaceRespons.getIdCardBack());
        taskFan.execute();
        // 上传手写声明
        ImgFIleUploadNetTask taskqian = new ImgFIleUploadNetTask(getBaseActivity());
        // The signature image goes with clientSignature.
        taskqian.setBitmap(carManagerFaceRequest.getSignAgreementImg());
        taskqian.setFileNo(carManagerFaceRespons.getClientSignature());
        taskqian.execute();
        // 上传证件本人照片
        ImgFIleUploadNetTask taskRen = new ImgFIleUploadNetTask(getBaseActivity());
        // identityImgBan is matched with faceRecogn, the last of the four file numbers.
        taskRen.setBitmap(carManagerFaceRequest.getIdentityImgBan());
        taskRen.setFileNo(carManagerFaceRespons.getFaceRecogn());
        taskRen.execute();
    }
}
