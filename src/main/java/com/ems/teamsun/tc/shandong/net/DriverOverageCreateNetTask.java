/*
 * Submits a new driver-overage entry built from a CarManagerOverageRequest, announces the reply on
 * the RxBus, and then uploads the applicant's images against file numbers the server returns.
 * setCarManagerOverageRequest must be called before the task runs, because setBody reads the
 * identity, mailing and fee fields from it and handlerResult later reads its images. The reply is
 * parsed into DriverOverageCreate only when isSuccess accepts it. Each image upload is its own
 * task, and the tasks are started one after another without waiting on each other.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.CarManagerOverageRequest;
import com.ems.teamsun.tc.shandong.model.DriverOverageCreate;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司机候补录入接口
 */

public class DriverOverageCreateNetTask extends BaseNetTask<DriverOverageCreate> {
    private CarManagerOverageRequest carManagerOverageRequest;
    public static final String BUS_KEY_OVERAGE_SUSESS = "BUS_KEY_OVERAGE_SUSESS";
    /**
     * A value of 1 posts under BUS_KEY_OVERAGE_SUSESS; any other value posts under
     * BUS_KEY_OVERAGE_SUSESS_2.
     */
    private int type;

    public void setCarManagerOverageRequest(CarManagerOverageRequest carManagerOverageRequest) {
        this.carManagerOverageRequest = carManagerOverageRequest;
    }

    public static final String BUS_KEY_OVERAGE_SUSESS_2 = "BUS_KEY_OVERAGE_SUSESS_2";

    public DriverOverageCreateNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userName", carManagerOverageRequest.getUserName());
            jsonObject.put("idCardNo", carManagerOverageRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerOverageRequest.getIdCardName());
            // Only the exact label 男 becomes 1; every other value, including 女 or an already coded
            // 1, is sent as 0. getIdCardSex must not be null, because equals is called on it.
            jsonObject.put("idCardSex", carManagerOverageRequest.getIdCardSex().equals("男") ? "1" : "0");//性别只能是1或0,1为男
            jsonObject.put("idCardBirthDate", carManagerOverageRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerOverageRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerOverageRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerOverageRequest.getIdCardExpiryEnd());
            jsonObject.put("isVisaView", carManagerOverageRequest.getIsVisaView());
            jsonObject.put("receiveLinker", carManagerOverageRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerOverageRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerOverageRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerOverageRequest.getReceiveAdrs());
            jsonObject.put("postFee", carManagerOverageRequest.getPostFee());
            jsonObject.put("costFee", carManagerOverageRequest.getCostFee());

            body = jsonObject.toString();
            // The full body, identity fields included, is written to the log under the tag 录入.
            LogUtils.i("录入", body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.overage.create";
    }

    @NonNull
    @Override
    public DriverOverageCreate parserResult(@NonNull Context context, String result) {
        DriverOverageCreate driverOverageCreate = null;
        try {
            // Invalid JSON is caught below and leaves the result null, as does a reply that
            // isSuccess rejects.
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {//判断isSuccess
                Gson gson = new Gson();
                driverOverageCreate = gson.fromJson(result, DriverOverageCreate.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return driverOverageCreate;
    }

    @Override
    public void handlerResult(@NonNull Context context, DriverOverageCreate driverOverageCreate) {
        // The bus event goes out before any upload task is created.
        if (type == 1)
            RxBus.get().post(BUS_KEY_OVERAGE_SUSESS, driverOverageCreate);
        else
            RxBus.get().post(BUS_KEY_OVERAGE_SUSESS_2, driverOverageCreate);
        //按返回的文件编号上传各证件图片
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getBaseActivity());
        // Each upload pairs one request image with a file number from getResponse().getData() of
        // the reply; here the front of the ID card goes to idCardBefore. handlerResult therefore
        // needs a reply whose response data is present.
        imgFIleUploadNetTask.setBitmap(carManagerOverageRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(driverOverageCreate.getResponse().getData().getIdCardBefore());
        imgFIleUploadNetTask.execute();


        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(carManagerOverageRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(driverOverageCreate.getResponse().getData().getIdCardBack());
        imgFIleUploadNetTask1.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(carManagerOverageRequest.getSignAgreementImg());
        imgFIleUploadNetTask4.setFileNo(driverOverageCreate.getResponse().getData().getClientSignature());//客户签名
        imgFIleUploadNetTask4.execute();


        ImgFIleUploadNetTask imgFIleUploadNetTask5 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask5.setBitmap(carManagerOverageRequest.getDrivingLicenseImg());
        // The driving-license image is matched to the drivingFaceRecogn number.
        imgFIleUploadNetTask5.setFileNo(driverOverageCreate.getResponse().getData().getDrivingFaceRecogn());
        imgFIleUploadNetTask5.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask6 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask6.setBitmap(carManagerOverageRequest.getOldDrivingLicenseImg());
        imgFIleUploadNetTask6.setFileNo(driverOverageCreate.getResponse().getData().getOldDrivingLicense());
        imgFIleUploadNetTask6.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask7 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask7.setBitmap(carManagerOverageRequest.getBodyOkImg());
        // The body-check image goes under drivingBodyCertificate.
        imgFIleUploadNetTask7.setFileNo(driverOverageCreate.getResponse().getData().getDrivingBodyCertificate());
        imgFIleUploadNetTask7.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask8 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask8.setBitmap(carManagerOverageRequest.getIdentityImgBan());
        // This is the seventh and last upload: identityImgBan is sent under faceRecogn.
        imgFIleUploadNetTask8.setFileNo(driverOverageCreate.getResponse().getData().getFaceRecogn());
        imgFIleUploadNetTask8.execute();

    }
}
