/*
 * Sends the edited fields of an existing lost driving licence order, then re-uploads four of its
 * images. setCarManagerLossRequest must be called first, because the request supplies the order
 * number, the body fields, the bitmaps and the file numbers the images go to. Unlike creation, the
 * upload file numbers come from the request itself rather than from the reply. handlerResult posts
 * the parsed result on a single RxBus key, reads a stored "File" preference only to log it, then
 * starts the uploads.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerLossRequest;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 遗失驾驶证修改
 */
public class DriverLossModifyNetTask extends BaseNetTask<OnlySuccessModle> {

    /**
     * The single RxBus key used for the modify result.
     */
    public static final String BUS_KEY_DRIVER_LOSS_MODIFY_SUCCESS = "DriverLossModifyNetTask_ModifySuccess";

    private CarManagerLossRequest carManagerLossRequest;

    public void setCarManagerLossRequest(CarManagerLossRequest carManagerLossRequest) {
        this.carManagerLossRequest = carManagerLossRequest;
    }

    public DriverLossModifyNetTask(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String str = null;
        // Accepts the sex as either the word or the code. For example, "女" becomes "0" and "1"
        // stays "1"; any other value, including null, passes through unchanged.
        String idCardSex = carManagerLossRequest.getIdCardSex();

        if ("男".equals(idCardSex) || "1".equals(idCardSex)) {
            idCardSex = "1";
        } else if ("女".equals(idCardSex) || "0".equals(idCardSex)) {
            idCardSex = "0";
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // orderNo ties the change to an existing order; a null getter value removes its key
            // from the body.
            jsonObject.put("orderNo", carManagerLossRequest.getOrderNo());
            jsonObject.put("userName", carManagerLossRequest.getUserName());
            jsonObject.put("idCardNo", carManagerLossRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerLossRequest.getIdCardName());
            jsonObject.put("idCardSex", idCardSex);
            jsonObject.put("idCardBirthDate", carManagerLossRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerLossRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerLossRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerLossRequest.getIdCardExpiryEnd());
            jsonObject.put("receiveLinker", carManagerLossRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerLossRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerLossRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerLossRequest.getReceiveAdrs());
            str = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }

        // Logs the body that is about to be sent; this is null if building the JSON failed.
        LogUtils.i("qqq", str);

        return str;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.loss.modify";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        OnlySuccessModle onlySuccessModle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only a reply that isSuccess accepts becomes a model; otherwise the result is null.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                onlySuccessModle = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return onlySuccessModle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // Posts whatever result it receives. There is no null check here, unlike the delete,
        // search and cancel tasks.
        RxBus.get().post(BUS_KEY_DRIVER_LOSS_MODIFY_SUCCESS, onlySuccessModle);

        // Reads the string stored under "File" in the "File" preferences (mode 0, private) with an
        // empty default; the value is used only in the log line.
        SharedPreferences shared = getContext().getSharedPreferences("File", 0);
        String File = shared.getString("File", "");
        Log.e("StringBuffer", File);

        // The front ID image goes to getIdCardBefroe from the request, not to a number from the
        // reply.
        ImgFIleUploadNetTask imgFIleUploadNetTaskOne = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTaskOne.setBitmap(carManagerLossRequest.getIdentityImgZheng());
        imgFIleUploadNetTaskOne.setFileNo(carManagerLossRequest.getIdCardBefroe());
        imgFIleUploadNetTaskOne.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTaskThree = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTaskThree.setBitmap(carManagerLossRequest.getIdentityImgFan());
        imgFIleUploadNetTaskThree.setFileNo(carManagerLossRequest.getIdCardBack());
        imgFIleUploadNetTaskThree.execute();

        // The signed agreement image goes to getSignImg, and the driving licence image goes to
        // getDringImg; no face image is uploaded here.
        ImgFIleUploadNetTask imgFIleUploadNetTaskSix = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTaskSix.setBitmap(carManagerLossRequest.getSignAgreementImg());
        imgFIleUploadNetTaskSix.setFileNo(carManagerLossRequest.getSignImg());
        imgFIleUploadNetTaskSix.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTaskFore = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTaskFore.setBitmap(carManagerLossRequest.getDrivingLicenseImg());
        imgFIleUploadNetTaskFore.setFileNo(carManagerLossRequest.getDringImg());
        imgFIleUploadNetTaskFore.execute();
    }
}
