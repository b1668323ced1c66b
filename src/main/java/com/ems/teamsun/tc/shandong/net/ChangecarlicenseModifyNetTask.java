/*
 * Sends an order made of identity, plate and delivery fields as a JSON body and, once a result is
 * handled, uploads the order's seven images. Every method reads the one request field, so
 * setmCarManagerChangeCarliceselRequest must be called before the body is built. setBody copies
 * the request into JSON, and setMethod returns the method string. parserResult keeps an
 * OnlySuccessModle only when isSuccess accepts the response. handlerResult posts that model on
 * RxBus and then starts one ImgFIleUploadNetTask per image.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarliceselRequest;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangecarlicenseModifyNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * Key under which handlerResult posts its model, so subscribers must register with this exact
     * constant.
     */
    public static final String BUS_KEY_CHANGE_LICENSE_MODIFY_SUCCESS = "ChangecarlicenseModifyNetTask_ModifySuccess";
    /**
     * Source of every value in the body and of every image and file number in the uploads. It is
     * null until the setter runs, and setBody dereferences it at once, so a missing setter call
     * ends in a NullPointerException.
     */
    @SuppressWarnings("WeakerAccess")
    private CarManagerChangeCarliceselRequest mCarManagerChangeCarliceselRequest;

    public void setmCarManagerChangeCarliceselRequest(CarManagerChangeCarliceselRequest mCarManagerChangeCarliceselRequest) {
        this.mCarManagerChangeCarliceselRequest = mCarManagerChangeCarliceselRequest;
    }

    public ChangecarlicenseModifyNetTask(Context ctx) {
        super(ctx);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // Stays null if building the JSON throws; the error is then only logged and null is
        // returned.
        String strBody = null;
        String idCardSex = mCarManagerChangeCarliceselRequest.getIdCardSex();
        // Normalize sex to "1" (male) / "0" (female)
        if ("男".equals(idCardSex) || "1".equals(idCardSex)) {
            idCardSex = "1";
        } else if ("女".equals(idCardSex) || "0".equals(idCardSex)) {
            idCardSex = "0";
        }
        try {
            // JSONObject.put drops a key whose value is null, so any field the request leaves
            // unset is missing from the body rather than sent as null.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", mCarManagerChangeCarliceselRequest.getOrderNo());
            jsonObject.put("userName", mCarManagerChangeCarliceselRequest.getUserName());
            jsonObject.put("idCardNo", mCarManagerChangeCarliceselRequest.getIdCardNo());
            jsonObject.put("idCardName", mCarManagerChangeCarliceselRequest.getIdCardName());
            // Uses the normalised local value, not the getter, so "男" goes out as "1".
            jsonObject.put("idCardSex", idCardSex);
            jsonObject.put("idCardBirthDate", mCarManagerChangeCarliceselRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", mCarManagerChangeCarliceselRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", mCarManagerChangeCarliceselRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", mCarManagerChangeCarliceselRequest.getIdCardExpiryEnd());
            jsonObject.put("licensePlateType", mCarManagerChangeCarliceselRequest.getLicensePlateType());
            jsonObject.put("licensePlateNo", mCarManagerChangeCarliceselRequest.getLicensePlateNo());
            jsonObject.put("receiveLinker", mCarManagerChangeCarliceselRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", mCarManagerChangeCarliceselRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", mCarManagerChangeCarliceselRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", mCarManagerChangeCarliceselRequest.getReceiveAdrs());
            strBody = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        // Logs the finished body under the tag "qqq", or null if building it failed.
        LogUtils.i("qqq",strBody);
        return strBody;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.changecarlicense.modify";
    }

    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        // Remains null when the text is not valid JSON or when isSuccess rejects it.
        OnlySuccessModle onlySuccessModle = null;
        try {
            // The text is parsed twice: once as a JSONObject only for the isSuccess check, then by
            // Gson, which maps the whole response onto OnlySuccessModle.
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                onlySuccessModle = gson.fromJson(result,OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return onlySuccessModle;
    }

    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // Posted as received with no null check, so subscribers on this key can receive null.
        RxBus.get().post(BUS_KEY_CHANGE_LICENSE_MODIFY_SUCCESS, onlySuccessModle);

        // The seven uploads below each pair a bitmap getter with a file-number getter from the
        // same request; for example, getIdentityImgZheng goes with getIdCardBefroe. Each task is
        // built on getBaseActivity() and started with execute(). They start even when the model
        // posted above is null, and nothing here waits for or checks their outcome.
        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(mCarManagerChangeCarliceselRequest.getIdentityImgZheng());
        imgFIleUploadNetTask1.setFileNo(mCarManagerChangeCarliceselRequest.getIdCardBefroe());
        imgFIleUploadNetTask1.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask2.setBitmap(mCarManagerChangeCarliceselRequest.getIdentityImgFan());
        imgFIleUploadNetTask2.setFileNo(mCarManagerChangeCarliceselRequest.getIdCardBack());
        imgFIleUploadNetTask2.execute();
        ImgFIleUploadNetTask imgFIleUploadNetTask3 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask3.setBitmap(mCarManagerChangeCarliceselRequest.getResidencePermitImg());
        imgFIleUploadNetTask3.setFileNo(mCarManagerChangeCarliceselRequest.getPermitBefore());
        imgFIleUploadNetTask3.execute();
        ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(mCarManagerChangeCarliceselRequest.getResidencePermitImgFan());
        imgFIleUploadNetTask4.setFileNo(mCarManagerChangeCarliceselRequest.getPermitBack());
        imgFIleUploadNetTask4.execute();
        ImgFIleUploadNetTask imgFIleUploadNetTask5 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask5.setBitmap(mCarManagerChangeCarliceselRequest.getSignAgreementImg());
        imgFIleUploadNetTask5.setFileNo(mCarManagerChangeCarliceselRequest.getSignImg());
        imgFIleUploadNetTask5.execute();
        ImgFIleUploadNetTask imgFIleUploadNetTask6 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask6.setBitmap(mCarManagerChangeCarliceselRequest.getDrivingLicenseImg());
        imgFIleUploadNetTask6.setFileNo(mCarManagerChangeCarliceselRequest.getDringImg());
        imgFIleUploadNetTask6.execute();
        ImgFIleUploadNetTask imgFIleUploadNetTask7 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask7.setBitmap(mCarManagerChangeCarliceselRequest.getOldDrivingLicense());
        imgFIleUploadNetTask7.setFileNo(mCarManagerChangeCarliceselRequest.getOldDrivingLicenseImg());
        imgFIleUploadNetTask7.execute();
    }


}
