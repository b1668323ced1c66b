/*
 * Submits a temporary-licence application built from a CarManagerTemporaryRequest, then announces
 * the server's answer on RxBus and starts seven image uploads. setBody turns the current user's
 * name and the request's identity, recipient and fee fields into JSON, and setMethod names the
 * remote operation. parserResult turns a successful response into a TemplicenseCreateModle with
 * Gson. handlerResult posts that model under one of two bus keys, chosen by the constructor's
 * type. It then pairs each image held by the request with a file number taken from the response
 * data. setCarManagerTemporaryRequest must be called before setBody or handlerResult run, since
 * both read that field.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.CarManagerTemporaryRequest;
import com.ems.teamsun.tc.shandong.model.TemplicenseCreateModle;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplicenseCreateNetTask extends BaseNetTask<TemplicenseCreateModle> {
    public static final String BUS_KEY_SIGN_CHENGGONG = "BUS_KEY_SIGN_CHENGGONG";
    public static final String BUS_KEY_SIGN_CHENGGONG_2 = "BUS_KEY_SIGN_CHENGGONG_2";
    /**
     * Shared input for the request body and the uploads; if it is still null, setBody throws a
     * NullPointerException on the first getter call.
     */
    private CarManagerTemporaryRequest carManagerTemporaryRequest;
    private String tempLicenseType;
    /**
     * Chooses the bus key in handlerResult: exactly 1 selects BUS_KEY_SIGN_CHENGGONG, and any
     * other value, such as 0 or 2, selects BUS_KEY_SIGN_CHENGGONG_2.
     */
    private int type;

    public String getTempLicenseType() {
        return tempLicenseType;
    }

    public void setTempLicenseType(String tempLicenseType) {
        this.tempLicenseType = tempLicenseType;
    }

    public CarManagerTemporaryRequest getCarManagerTemporaryRequest() {
        return carManagerTemporaryRequest;
    }

    public void setCarManagerTemporaryRequest(CarManagerTemporaryRequest carManagerTemporaryRequest) {
        this.carManagerTemporaryRequest = carManagerTemporaryRequest;
    }

    public TemplicenseCreateNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String data = null;
        // The user name comes from the shared User object, not from the request, so the logged-in
        // user is the one sent.
        User user = User.getUser();
        String userName = user.getUserName();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", userName);
            jsonObject.put("idCardNo", carManagerTemporaryRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerTemporaryRequest.getIdCardName());
            // Only the exact string "男" is sent as "1"; any other value, including null or an
            // empty string, is sent as "0".
            jsonObject.put("idCardSex", "男".equals(carManagerTemporaryRequest.getIdCardSex()) ? "1" : "0");
            jsonObject.put("idCardBirthDate", carManagerTemporaryRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerTemporaryRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerTemporaryRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerTemporaryRequest.getIdCardExpiryEnd());
            jsonObject.put("isVisaView", carManagerTemporaryRequest.getIsVisaView());
            jsonObject.put("receiveLinker", carManagerTemporaryRequest.getReceiveLinker());  //领取联系人
            jsonObject.put("receiveMobilePhone", carManagerTemporaryRequest.getReceiveMobilePhone());  //联系电话
            // Null getter results are dropped from the JSON, because JSONObject.put with a null
            // value removes the key instead of storing it.
            jsonObject.put("receiveDistCode", carManagerTemporaryRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerTemporaryRequest.getReceiveAdrs());
            jsonObject.put("tempLicenseType", carManagerTemporaryRequest.getTempLicenseType());
            jsonObject.put("postFee", carManagerTemporaryRequest.getPostFee());
            jsonObject.put("costFee", carManagerTemporaryRequest.getCostFee());
            data = jsonObject.toString();
            LogUtils.i("录入", data);
        } catch (JSONException e) {
            // If any put throws, data is still null and that null is returned.
            e.printStackTrace();
        }
        return data;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.car.templicense.create";
    }

    @NonNull
    @Override
    public TemplicenseCreateModle parserResult(@NonNull Context context, String result) {
        TemplicenseCreateModle mb = null;
        try {
            // The response is parsed twice: once as a JSONObject only to check isSuccess, then
            // again by Gson into the model; a failed check or malformed JSON returns null.
            JSONObject jsonSo = new JSONObject(result);
            if (isSuccess(jsonSo)) {
                Gson gson = new Gson();
                mb = gson.fromJson(result, TemplicenseCreateModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mb;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, TemplicenseCreateModle templicenseCreateModle) throws FileNotFoundException, OutOfMemoryError {
        // The model is posted before any upload starts, so subscribers see the result whether or
        // not the uploads later succeed.
        if (type == 1) {
            RxBus.get().post(BUS_KEY_SIGN_CHENGGONG, templicenseCreateModle);
        } else {
            RxBus.get().post(BUS_KEY_SIGN_CHENGGONG_2, templicenseCreateModle);
        }
        // Each upload pairs one bitmap from the request with the file number the server assigned
        // in the response data; templicenseCreateModle and its response data must be non-null,
        // since every pairing dereferences them.
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask.setBitmap(carManagerTemporaryRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(templicenseCreateModle.getResponse().getData().getIdCardBefore());
        imgFIleUploadNetTask.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask3 = new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask3.setBitmap(carManagerTemporaryRequest.getIdentityImgFan());
        imgFIleUploadNetTask3.setFileNo(templicenseCreateModle.getResponse().getData().getIdCardBack());
        imgFIleUploadNetTask3.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask2.setBitmap(carManagerTemporaryRequest.getSignAgreementImg());
        imgFIleUploadNetTask2.setFileNo(templicenseCreateModle.getResponse().getData().getClientSignature());
        imgFIleUploadNetTask2.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask4.setBitmap(carManagerTemporaryRequest.getPurchaseInvoiceImg());
        imgFIleUploadNetTask4.setFileNo(templicenseCreateModle.getResponse().getData().getCarBill());
        imgFIleUploadNetTask4.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask5 = new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask5.setBitmap(carManagerTemporaryRequest.getInsuranceImg());
        imgFIleUploadNetTask5.setFileNo(templicenseCreateModle.getResponse().getData().getCompulsoryAcs());
        imgFIleUploadNetTask5.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask6 = new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask6.setBitmap(carManagerTemporaryRequest.getFactoryCertificateImg());
        imgFIleUploadNetTask6.setFileNo(templicenseCreateModle.getResponse().getData().getCarCertificate());
        imgFIleUploadNetTask6.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask7 = new ImgFIleUploadNetTask(getContext());
        // The image from getIdentityImgBan is paired with the getFaceRecogn file number; the
        // pairing is by position here, so reordering these getters changes which file receives
        // which image.
        imgFIleUploadNetTask7.setBitmap(carManagerTemporaryRequest.getIdentityImgBan());
        imgFIleUploadNetTask7.setFileNo(templicenseCreateModle.getResponse().getData().getFaceRecogn());
        imgFIleUploadNetTask7.execute();
    }
}
