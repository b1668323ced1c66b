/*
 * Submits a new damage-compensation application built from a CarManagerDamageRequest and, once the
 * server answers, uploads the applicant's images. setBody copies the identity-card,
 * delivery-address and fee fields from the request into the JSON body. parserResult maps a
 * successful reply onto DriverDamageCreate. handlerResult posts that result on one of two bus keys
 * and then starts six image uploads. Each upload pairs a bitmap held in the request with a file
 * number the server returned, so the images can only be sent after the application exists.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.CarManagerDamageRequest;
import com.ems.teamsun.tc.shandong.model.DriverDamageCreate;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 损坏赔偿申请添加
 */

public class DriverDamageCreateNetTask extends BaseNetTask<DriverDamageCreate> {
    public static final String BUS_KEY_DAMAGE_CAR_SUCSEE="BUS_KEY_DAMAGE_CAR_SUCSEE";
    public static final String BUS_KEY_DAMAGE_CAR_SUCSEE_2="BUS_KEY_DAMAGE_CAR_SUCSEE_2";
    /**
     * Must be set before the request body is built and stay set until handlerResult runs, because
     * both read it. setBody dereferences it without a null check.
     */
    private CarManagerDamageRequest carManagerDamageRequest;
    /**
     * Type 1 posts on BUS_KEY_DAMAGE_CAR_SUCSEE; every other value posts on the _2 key.
     */
    private int type;

    public void setCarManagerDamageRequest(CarManagerDamageRequest carManagerDamageRequest) {
        this.carManagerDamageRequest = carManagerDamageRequest;
    }

    public DriverDamageCreateNetTask(Context context,int type) {
        super(context);
        this.type=type;
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {

        String body=null;

        try {
            JSONObject jsonObject= new JSONObject();
            jsonObject.put("userName",carManagerDamageRequest.getUserName());
            jsonObject.put("idCardNo",carManagerDamageRequest.getIdCardNo());
            jsonObject.put("idCardName",carManagerDamageRequest.getIdCardName());
            // Maps the sex text to a code: "男" becomes "1" and any other value becomes "0". A null
            // sex throws NullPointerException, which the JSONException handler does not catch.
            jsonObject.put("idCardSex", carManagerDamageRequest.getIdCardSex() .equals("男")? "1" : "0");

            jsonObject.put("idCardBirthDate",carManagerDamageRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs",carManagerDamageRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart",carManagerDamageRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd",carManagerDamageRequest.getIdCardExpiryEnd());
            jsonObject.put("isVisaView",carManagerDamageRequest.getIsVisaView());

            jsonObject.put("receiveLinker",carManagerDamageRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone",carManagerDamageRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode",carManagerDamageRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs",carManagerDamageRequest.getReceiveAdrs());
            jsonObject.put("postFee",carManagerDamageRequest.getPostFee());
            jsonObject.put("costFee",carManagerDamageRequest.getCostFee());

            body=jsonObject.toString();

            LogUtils.i("录入",body);
        } catch (JSONException e) {
            e.printStackTrace();
        }



        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.damage.create";
    }

    @Override
    @NonNull
    public DriverDamageCreate parserResult(@NonNull Context context, String result) {

        // Null when the reply is not JSON or isSuccess rejects it.
        DriverDamageCreate driverDamageCreate=null;


        try {
            JSONObject jsonObject= new JSONObject(result);
            if(isSuccess(jsonObject)){
                Gson gson= new Gson();
                 driverDamageCreate= gson.fromJson(result, DriverDamageCreate.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return driverDamageCreate;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, DriverDamageCreate driverDamageCreate) {

       if(type==1){
           RxBus.get().post(BUS_KEY_DAMAGE_CAR_SUCSEE,driverDamageCreate);
       }else {
           RxBus.get().post(BUS_KEY_DAMAGE_CAR_SUCSEE_2,driverDamageCreate);
       }

        // The uploads need the server-assigned file numbers from the reply. A null result or null
        // response data here therefore ends in NullPointerException before any upload starts,
        // after the bus post above has already gone out.
        ImgFIleUploadNetTask imgFIleUploadNetTask= new ImgFIleUploadNetTask(getBaseActivity());
        // Each block creates a separate task from the base activity, sets one bitmap with the file
        // number it belongs to, and executes it.
        imgFIleUploadNetTask.setBitmap(carManagerDamageRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(driverDamageCreate.getResponse().getData().getIdCardBefore());
        imgFIleUploadNetTask.execute();

        ImgFIleUploadNetTask  imgFIleUploadNetTask1= new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(carManagerDamageRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(driverDamageCreate.getResponse().getData().getIdCardBack());
        imgFIleUploadNetTask1.execute();


        // The signed agreement image is stored under the clientSignature file number.
        ImgFIleUploadNetTask  imgFIleUploadNetTask4= new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(carManagerDamageRequest.getSignAgreementImg());
        imgFIleUploadNetTask4.setFileNo(driverDamageCreate.getResponse().getData().getClientSignature());
        imgFIleUploadNetTask4.execute();

        ImgFIleUploadNetTask  imgFIleUploadNetTask5= new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask5.setBitmap(carManagerDamageRequest.getDrivingLicenseImg());
        imgFIleUploadNetTask5.setFileNo(driverDamageCreate.getResponse().getData().getDrivingFaceRecogn());
        imgFIleUploadNetTask5.execute();

        ImgFIleUploadNetTask  imgFIleUploadNetTask6= new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask6.setBitmap(carManagerDamageRequest.getOldDrivingLicenseImg());
        imgFIleUploadNetTask6.setFileNo(driverDamageCreate.getResponse().getData().getOldDrivingLicense());
        imgFIleUploadNetTask6.execute();

        ImgFIleUploadNetTask  imgFIleUploadNetTask7= new ImgFIleUploadNetTask(getBaseActivity());
        // The identityImgBan bitmap is paired with the faceRecogn file number from the reply.
        imgFIleUploadNetTask7.setBitmap(carManagerDamageRequest.getIdentityImgBan());
        imgFIleUploadNetTask7.setFileNo(driverDamageCreate.getResponse().getData().getFaceRecogn());
        imgFIleUploadNetTask7.execute();
    }
}
