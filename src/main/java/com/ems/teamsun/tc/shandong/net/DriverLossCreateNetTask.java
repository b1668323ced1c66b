/*
 * Builds and sends a request that creates a lost driving licence record, then uploads the
 * applicant's images against the file numbers the reply returns. setCarManagerLossRequest must be
 * called before the body is built, because setBody and handlerResult both read that request.
 * setBody flattens the request into JSON, and parserResult maps an accepted reply to
 * DriverLossCreate. handlerResult posts that result on RxBus under one of two keys chosen by the
 * constructor's type, then starts five ImgFIleUploadNetTask uploads.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.CarManagerLossRequest;
import com.ems.teamsun.tc.shandong.model.DriverLossCreate;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建遗失驾照记录NetTask
 *
 */
public class DriverLossCreateNetTask extends BaseNetTask<DriverLossCreate> {

    /**
     * RxBus tag posted when the task was built with type 1; subscribers must listen on this exact
     * string.
     */
    public static final String BUS_KEY_LOSS_SUCSESS = "BUS_KEY_LOSS_SUCSESS";
    /**
     * RxBus tag posted for every type other than 1.
     */
    public static final String BUS_KEY_LOSS_SUCSESS_2 = "BUS_KEY_LOSS_SUCSESS_2";


    /**
     * Supplies both the JSON body fields and the bitmaps uploaded after creation, so it is read in
     * setBody and again in handlerResult.
     */
    private CarManagerLossRequest carManagerLossRequest;

    /**
     * Selects the RxBus key in handlerResult: 1 picks BUS_KEY_LOSS_SUCSESS, and any other value
     * picks BUS_KEY_LOSS_SUCSESS_2.
     */
    private int type;


    public void setCarManagerLossRequest(CarManagerLossRequest carManagerLossRequest) {
        this.carManagerLossRequest = carManagerLossRequest;
    }

    public DriverLossCreateNetTask(Context context,int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        // Stays null if a JSONException is thrown, and in that case the method returns null.
        String str = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userName",carManagerLossRequest.getUserName());
            jsonObject.put("idCardNo",carManagerLossRequest.getIdCardNo());
            jsonObject.put("idCardName",carManagerLossRequest.getIdCardName());
            // Sex is sent as a code: exactly "男" becomes "1", and every other value becomes "0".
            jsonObject.put("idCardSex",
                    carManagerLossRequest.getIdCardSex().equals("男") ? "1" : "0");
            jsonObject.put("idCardBirthDate",carManagerLossRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs",carManagerLossRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart",carManagerLossRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd",carManagerLossRequest.getIdCardExpiryEnd());
            jsonObject.put("isVisaView",carManagerLossRequest.getIsVisaView());
            jsonObject.put("receiveLinker",carManagerLossRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone",carManagerLossRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode",carManagerLossRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs",carManagerLossRequest.getReceiveAdrs());
            jsonObject.put("postFee",carManagerLossRequest.getPostFee());
            jsonObject.put("costFee",carManagerLossRequest.getCostFee());
            str = jsonObject.toString();
            // Logs the whole body, including the identity and address fields.
            LogUtils.i("遗失补驾驶证",str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.loss.create";
    }

    @NonNull
    @Override
    public DriverLossCreate parserResult(@NonNull Context context, String result) {
        DriverLossCreate driverLossRenewCheck = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only a reply that isSuccess accepts is mapped with Gson; otherwise, or when the text
            // is not valid JSON, the method returns null.
            if(isSuccess(jsonObject)){
                Gson gson = new Gson();
                driverLossRenewCheck = gson.fromJson(result,DriverLossCreate.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return driverLossRenewCheck;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, DriverLossCreate driverLossCreate) throws FileNotFoundException, OutOfMemoryError {

        // For example, new DriverLossCreateNetTask(ctx, 2) posts under BUS_KEY_LOSS_SUCSESS_2; the
        // result is posted before any upload starts.
        if(type == 1){
            RxBus.get().post(BUS_KEY_LOSS_SUCSESS,driverLossCreate);
        }else {
            RxBus.get().post(BUS_KEY_LOSS_SUCSESS_2,driverLossCreate);
        }


        // Each upload pairs one bitmap from the request with the file number the server returned
        // for that slot in the response data; the front ID image goes to getIdCardBefore.
        ImgFIleUploadNetTask imgFIleUploadNetTaskOne = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTaskOne.setBitmap(carManagerLossRequest.getIdentityImgZheng());
        imgFIleUploadNetTaskOne.setFileNo(driverLossCreate.getResponse().getData().getIdCardBefore());
        imgFIleUploadNetTaskOne.execute();

        // The back ID image goes to the number from getIdCardBack.
        ImgFIleUploadNetTask imgFIleUploadNetTaskThree = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTaskThree.setBitmap(carManagerLossRequest.getIdentityImgFan());
        imgFIleUploadNetTaskThree.setFileNo(driverLossCreate.getResponse().getData().getIdCardBack());
        imgFIleUploadNetTaskThree.execute();

        // The signed agreement image goes to the number from getClientSignature.
        ImgFIleUploadNetTask imgFIleUploadNetTaskSix = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTaskSix.setBitmap(carManagerLossRequest.getSignAgreementImg());
        imgFIleUploadNetTaskSix.setFileNo(driverLossCreate.getResponse().getData().getClientSignature());
        imgFIleUploadNetTaskSix.execute();

        // The driving licence image goes to the number from getDrivingFaceRecogn.
        ImgFIleUploadNetTask imgFIleUploadNetTaskFore = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTaskFore.setBitmap(carManagerLossRequest.getDrivingLicenseImg());
        imgFIleUploadNetTaskFore.setFileNo(driverLossCreate.getResponse().getData().getDrivingFaceRecogn());
        imgFIleUploadNetTaskFore.execute();

        // The fifth upload sends getIdentityImgBan to the number from getFaceRecogn.
        ImgFIleUploadNetTask imgFIleUploadNetTaskFive = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTaskFive.setBitmap(carManagerLossRequest.getIdentityImgBan());
        imgFIleUploadNetTaskFive.setFileNo(driverLossCreate.getResponse().getData().getFaceRecogn());
        imgFIleUploadNetTaskFive.execute();
    }
}
