/*
 * Sends an edit of an existing driver record. setBody copies the order number plus the personal
 * and delivery fields from a CarManagerDriverBodyRequest under the method
 * sdgv.cgs.driver.delay.body.modify. parserResult keeps an OnlySuccessModle only when the reply
 * passes isSuccess. handlerResult posts that model on a single RxBus key and then re-uploads eight
 * images, each under a file number already stored in the request rather than one taken from the
 * reply. The request must be set with setCarManagerOverageRequest before the body is built.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverBodyRequest;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverBodyModifyNetTask extends BaseNetTask<OnlySuccessModle> {
    public static final String BUS_KEY_DRIVER_BODY_MODIFY_SUCCESS = "DriverBodyModifyNetTask_ModifySuccess";

    /**
     * Holds both the edited fields and the images with their existing file numbers; setBody and
     * handlerResult both read it.
     */
    private CarManagerDriverBodyRequest carManagerDriverBodyRequest;

    public void setCarManagerOverageRequest(CarManagerDriverBodyRequest carManagerDriverBodyRequest) {
        this.carManagerDriverBodyRequest = carManagerDriverBodyRequest;
    }

    public DriverBodyModifyNetTask(final Context context) {
        super(context);
    }


    /**
     * Unlike the create body, this one carries orderNo to name the record. It leaves out
     * isVisaView, delayType, postFee and costFee.
     */
    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        JSONObject jsonObject;
        String body = null;

        // Normalise the sex to "1"/"0"; any other value is sent unchanged
        String sex = carManagerDriverBodyRequest.getIdCardSex();
// Because the codes "1" and "0" are accepted as well as "男" and "女", a request that already holds
// a code, e.g. "1", passes through as "1". A null sex stays null, and JSONObject.put then drops
// the idCardSex key.
if ("男".equals(sex) || "1".equals(sex)) {
    sex = "1";
}else{
    if ("女".equals(sex) || "0".equals(sex)) {
        sex = "0";
    }
}


        try {
            jsonObject = new JSONObject();
            jsonObject.put("orderNo", carManagerDriverBodyRequest.getOrderNo());
            jsonObject.put("userName", carManagerDriverBodyRequest.getUserName());
            jsonObject.put("idCardNo", carManagerDriverBodyRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerDriverBodyRequest.getIdCardName());
            jsonObject.put("idCardSex", sex);
            jsonObject.put("idCardBirthDate", carManagerDriverBodyRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerDriverBodyRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerDriverBodyRequest.getIdCardExpiryStart());
            jsonObject.put("nationality", carManagerDriverBodyRequest.getNationality());
            jsonObject.put("idCardExpiryEnd", carManagerDriverBodyRequest.getIdCardExpiryEnd());
            jsonObject.put("receiveLinker", carManagerDriverBodyRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerDriverBodyRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerDriverBodyRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerDriverBodyRequest.getReceiveAdrs());
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        // The body is logged even when it is null after a JSONException.
        LogUtils.i("qqq", body);
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.delay.body.modify";
    }

    /**
     * Returns the Gson model only if the reply parses as JSON and isSuccess accepts it; otherwise
     * it returns null.
     */
    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        JSONObject jsonObject = null;
        OnlySuccessModle bean = null;
        try {
            jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gsonBuilder = new Gson();
                bean = gsonBuilder.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Posts the entity without checking it for null, then starts the uploads. Since the file
     * numbers come from the request, the uploads do not read the reply's content.
     */
    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle entity) {
            RxBus.get().post(BUS_KEY_DRIVER_BODY_MODIFY_SUCCESS, entity);

        // Each upload pairs a bitmap getter with its stored number getter. For example,
        // getIdentityImgZheng goes with getIdCardBefroeNo, and getIdentityImgBan goes with
        // getFaceRecognNo. Each task is built from getBaseActivity() and started with execute().
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask.setBitmap(carManagerDriverBodyRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(carManagerDriverBodyRequest.getIdCardBefroeNo());
        imgFIleUploadNetTask.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(carManagerDriverBodyRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(carManagerDriverBodyRequest.getIdCardBackNo());
        imgFIleUploadNetTask1.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(carManagerDriverBodyRequest.getSignAgreementImg());
        imgFIleUploadNetTask4.setFileNo(carManagerDriverBodyRequest.getSignImgNo());
        imgFIleUploadNetTask4.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask5 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask5.setBitmap(carManagerDriverBodyRequest.getDrivingLicense());
        imgFIleUploadNetTask5.setFileNo(carManagerDriverBodyRequest.getDrivingLicenseNo());
        imgFIleUploadNetTask5.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask6 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask6.setBitmap(carManagerDriverBodyRequest.getPassportInfoPhoto());
        imgFIleUploadNetTask6.setFileNo(carManagerDriverBodyRequest.getPassportInfoPhotoNo());
        imgFIleUploadNetTask6.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask7 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask7.setBitmap(carManagerDriverBodyRequest.getPassportSignPhoto());
        imgFIleUploadNetTask7.setFileNo(carManagerDriverBodyRequest.getPassportSignPhotoNo());
        imgFIleUploadNetTask7.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask8 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask8.setBitmap(carManagerDriverBodyRequest.getEnlistProof());
        imgFIleUploadNetTask8.setFileNo(carManagerDriverBodyRequest.getEnlistProofNo());
        imgFIleUploadNetTask8.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask9 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask9.setBitmap(carManagerDriverBodyRequest.getIdentityImgBan());
        imgFIleUploadNetTask9.setFileNo(carManagerDriverBodyRequest.getFaceRecognNo());
        imgFIleUploadNetTask9.execute();

    }
}
