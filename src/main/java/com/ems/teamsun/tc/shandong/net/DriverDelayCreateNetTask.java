/*
 * Submits a new driver-delay order to the remote method sdgv.cgs.driver.delay.create and then
 * uploads the applicant's images. The caller stores a CarManagerPostPoneChangRequest through the
 * setter before the task runs, because setBody and handlerResult both read it without a null
 * check. setBody turns that request plus the logged-in user name into a JSON string, and
 * parserResult maps a response that isSuccess accepts into a DriverDelayCreateModle. handlerResult
 * announces the model on RxBus under a tag chosen by the constructor's type. It then starts eight
 * ImgFIleUploadNetTask uploads, each pairing one image from the request with a file number taken
 * from the response data.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.DriverDelayCreateModle;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerPostPoneChangRequest;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverDelayCreateNetTask extends BaseNetTask<DriverDelayCreateModle> {
    /**
     * RxBus tag used when type is 1; a subscriber has to listen on this exact string to receive
     * the created model.
     */
    public static final String BUS_KEY_CREAT_SUESESS = "BUS_KEY_CREAT_SUESESS";
    /**
     * Tag used for any type other than 1, so subscribers on the two tags receive separate results.
     */
    public static final String BUS_KEY_CREAT_SUESESS_2 = "BUS_KEY_CREAT_SUESESS_2";


    public CarManagerPostPoneChangRequest getmCarManagerTemporaryRequest() {
        return mCarManagerTemporaryRequest;
    }

    /**
     * Must be called before the task runs; both the body fields and the eight upload bitmaps are
     * read from this object.
     */
    public void setmCarManagerTemporaryRequest(CarManagerPostPoneChangRequest mCarManagerTemporaryRequest) {
        this.mCarManagerTemporaryRequest = mCarManagerTemporaryRequest;
    }


    private int type;//1 posts BUS_KEY_CREAT_SUESESS, anything else posts BUS_KEY_CREAT_SUESESS_2

    /**
     * Shared by setBody, which reads its text fields, and handlerResult, which reads its images.
     */
    private CarManagerPostPoneChangRequest mCarManagerTemporaryRequest;  //传递参数


    /**
     * type is stored as given; handlerResult only checks whether it equals 1.
     */
    public DriverDelayCreateNetTask(Context context, int type) {
        super(context);
        this.type = type;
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
        // Stays null if a JSONException is thrown, and that null is what the method returns.
        String body = null;
        User user = User.getUser();
        String userName = user.getUserName();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", userName);
            jsonObject.put("idCardNo", mCarManagerTemporaryRequest.getIdCardNo());
            jsonObject.put("idCardName", mCarManagerTemporaryRequest.getIdCardName());
            // The sex is sent as a code: exactly "男" becomes "1", and any other value, including
            // null or "女", becomes "0".
            jsonObject.put("idCardSex", "男".equals(mCarManagerTemporaryRequest.getIdCardSex()) ? "1" : "0");
            jsonObject.put("idCardBirthDate", mCarManagerTemporaryRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", mCarManagerTemporaryRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", mCarManagerTemporaryRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", mCarManagerTemporaryRequest.getIdCardExpiryEnd());
            jsonObject.put("receiveLinker", mCarManagerTemporaryRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", mCarManagerTemporaryRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", mCarManagerTemporaryRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", mCarManagerTemporaryRequest.getReceiveAdrs());
            jsonObject.put("postFee", mCarManagerTemporaryRequest.getPostFee());
            jsonObject.put("costFee", mCarManagerTemporaryRequest.getCostFee());
            // The request's reason value goes out under the key delayType, so the client and
            // server names differ.
            jsonObject.put("delayType", mCarManagerTemporaryRequest.getReason());
            jsonObject.put("isVisaView", mCarManagerTemporaryRequest.getIsVisaView());
            body = jsonObject.toString();
            LogUtils.i("录入", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return body;
    }


    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        // Remote method name; the other driver-delay tasks use the same prefix and differ only in
        // the last segment (delete, modify, pay, detail).
        return "sdgv.cgs.driver.delay.create";
    }

    /**
     * 解析请求结果
     *
     * @param context
     * @return
     */
    @Override
    @NonNull
    public DriverDelayCreateModle parserResult(@NonNull Context context, String result) {
        // Returns null when the text is not valid JSON or when isSuccess rejects it; Gson only
        // runs on accepted responses.
        DriverDelayCreateModle mesData = null;
        Log.e("msg", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // isSuccess, inherited, judges the parsed object, but Gson then maps the whole raw
            // string, not jsonObject.
            if (isSuccess(jsonObject)
            ) {


                Gson gson = new Gson();
                mesData = gson.fromJson(result, DriverDelayCreateModle.class);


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
    public void handlerResult(@NonNull Context context, DriverDelayCreateModle driverDelayCreateModle) throws FileNotFoundException, OutOfMemoryError {


        // The model is posted before any upload task is created.
        if (type == 1) {
            RxBus.get().post(DriverDelayCreateNetTask.BUS_KEY_CREAT_SUESESS, driverDelayCreateModle);
        } else {
            RxBus.get().post(DriverDelayCreateNetTask.BUS_KEY_CREAT_SUESESS_2, driverDelayCreateModle);
        }


        // Each upload pairs a bitmap from the stored request with a file number the server
        // returned in response.data. All eight blocks follow this pattern, so adding an image slot
        // means one more block with a matching request getter and response field.
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask.setBitmap(mCarManagerTemporaryRequest.getIdentityImgZheng());
        // File numbers here come from the create response; the modify task reads them from the
        // request instead.
        imgFIleUploadNetTask.setFileNo(driverDelayCreateModle.getResponse().getData().getIdCardBefore());
        imgFIleUploadNetTask.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask2.setBitmap(mCarManagerTemporaryRequest.getIdentityImgFan());
        imgFIleUploadNetTask2.setFileNo(driverDelayCreateModle.getResponse().getData().getIdCardBack());
        imgFIleUploadNetTask2.execute();


        ImgFIleUploadNetTask imgFIleUploadNetTask3 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask3.setBitmap(mCarManagerTemporaryRequest.getSignAgreementImg());
        imgFIleUploadNetTask3.setFileNo(driverDelayCreateModle.getResponse().getData().getClientSignature());
        imgFIleUploadNetTask3.execute();

        //行驶证
        ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(mCarManagerTemporaryRequest.getDriveImg());
        imgFIleUploadNetTask4.setFileNo(driverDelayCreateModle.getResponse().getData().getDrivingLicense());
        imgFIleUploadNetTask4.execute();
        //护照
        ImgFIleUploadNetTask imgFIleUploadNetTask5 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask5.setBitmap(mCarManagerTemporaryRequest.getPassportMessageImg());
        imgFIleUploadNetTask5.setFileNo(driverDelayCreateModle.getResponse().getData().getPassportInfoPhoto());
        imgFIleUploadNetTask5.execute();

        //人脸识别
        ImgFIleUploadNetTask imgFIleUploadNetTask6 = new ImgFIleUploadNetTask(getBaseActivity());
        // The face-recognition slot sends getIdentityImgBan under the faceRecogn number.
        imgFIleUploadNetTask6.setBitmap(mCarManagerTemporaryRequest.getIdentityImgBan());
        imgFIleUploadNetTask6.setFileNo(driverDelayCreateModle.getResponse().getData().getFaceRecogn());
        imgFIleUploadNetTask6.execute();

        //护照含签证
        ImgFIleUploadNetTask imgFIleUploadNetTask7 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask7.setBitmap(mCarManagerTemporaryRequest.getPassportVisaImg());
        imgFIleUploadNetTask7.setFileNo(driverDelayCreateModle.getResponse().getData().getPassportSignPhoto());
        imgFIleUploadNetTask7.execute();


        //放军人证明
        ImgFIleUploadNetTask imgFIleUploadNetTask8 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask8.setBitmap(mCarManagerTemporaryRequest.getArmyProveImg());
        imgFIleUploadNetTask8.setFileNo(driverDelayCreateModle.getResponse().getData().getEnlistProof());
        imgFIleUploadNetTask8.execute();

    }
}
