/*
 * Submits a new driver check order, built from a CarManagerDriverCheckRequest, to
 * sdgv.cgs.driver.delay.check.create and then uploads the applicant's images.
 * setCarManagerOverageRequest must be called before the task runs, since both setBody and
 * handlerResult read the request. The reply is parsed into DriverAllModel, whose data holds a file
 * number for each image. handlerResult posts the model on one of two RxBus tags chosen by type. It
 * then starts one ImgFIleUploadNetTask per image, pairing a bitmap from the request with the file
 * number the server returned.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.DriverAllModel;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverCheckRequest;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverCheckCreateNetTask extends BaseNetTask<DriverAllModel> {
    public static final String BUS_KEY_DRIVER_CHECK_CREATE_SUSESS = "DriverCheckCreateNetTask_Success";
    public static final String BUS_KEY_DRIVER_CHECK_CREATE_SUSESS_2 = "DriverCheckCreateNetTask_Success_2";
    /**
     * A value of 1 selects BUS_KEY_DRIVER_CHECK_CREATE_SUSESS; any other value selects the _2 tag.
     */
    private int type;
    /**
     * Holds both the form data and the bitmaps. The same object feeds the request body and the
     * later uploads, so it must stay set until handlerResult has run.
     */
    private CarManagerDriverCheckRequest carManagerDriverCheckRequest;
    public void setCarManagerOverageRequest(CarManagerDriverCheckRequest carManagerDriverCheckRequest) {
        this.carManagerDriverCheckRequest = carManagerDriverCheckRequest;
    }

    public DriverCheckCreateNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }
    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        JSONObject jsonObject;
        String s = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("userName",carManagerDriverCheckRequest.getUserName());
            jsonObject.put("idCardNo",carManagerDriverCheckRequest.getIdCardNo());
            jsonObject.put("idCardName",carManagerDriverCheckRequest.getIdCardName());
            String sex = "";
            // Only the exact text 男 maps to "1"; every other value, 女 included, maps to "0".
            // equals is called on the getter's result, so the sex must be set.
            if(carManagerDriverCheckRequest.getIdCardSex().equals("男")){
                sex = "1";//1为男，0为女
            }else{
                sex = "0";
            }

            jsonObject.put("idCardSex",sex);
            jsonObject.put("idCardBirthDate",carManagerDriverCheckRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs",carManagerDriverCheckRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart",carManagerDriverCheckRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd",carManagerDriverCheckRequest.getIdCardExpiryEnd()) ;

            jsonObject.put("isVisaView",carManagerDriverCheckRequest.getIsVisaView());
            jsonObject.put("nationality",carManagerDriverCheckRequest.getNationality());
            jsonObject.put("delayType",carManagerDriverCheckRequest.getDelayType());
            jsonObject.put("receiveLinker",carManagerDriverCheckRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone",carManagerDriverCheckRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode",carManagerDriverCheckRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs",carManagerDriverCheckRequest.getReceiveAdrs());
            jsonObject.put("postFee",carManagerDriverCheckRequest.getPostFee());
            jsonObject.put("costFee",carManagerDriverCheckRequest.getCostFee());

            s = jsonObject.toString();
            LogUtils.i("录入",s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null only when a JSONException stopped the build part way.
        return s;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.delay.check.create";
    }

    @NonNull
    @Override
    public DriverAllModel parserResult(@NonNull Context context, String result) {
        DriverAllModel driverAllModel = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A reply that fails the inherited isSuccess check, or is not valid JSON, yields null.
            if (isSuccess(jsonObject)){
                Gson gson = new Gson();
                driverAllModel = gson.fromJson(result,DriverAllModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return driverAllModel;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, DriverAllModel response) {
        // The model is posted before any upload starts, so subscribers hear about the created
        // order while the images are still to be sent.
        if (type ==1){
            RxBus.get().post(BUS_KEY_DRIVER_CHECK_CREATE_SUSESS,response);
        }else{
            RxBus.get().post(BUS_KEY_DRIVER_CHECK_CREATE_SUSESS_2,response);
        }
        // Each upload is a separate task built on getBaseActivity and executed in turn; its
        // outcome is not checked here.
        ImgFIleUploadNetTask imgFIleUploadNetTask=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask.setBitmap(carManagerDriverCheckRequest.getIdentityImgZheng());
        // The file number comes from the reply data, so response and its nested data must be
        // present for the uploads to be keyed.
        imgFIleUploadNetTask.setFileNo(response.getResponse().getData().getIdCardBefore());
        imgFIleUploadNetTask.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask1=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(carManagerDriverCheckRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(response.getResponse().getData().getIdCardBack());
        imgFIleUploadNetTask1.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask4=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(carManagerDriverCheckRequest.getSignAgreementImg());
        imgFIleUploadNetTask4.setFileNo(response.getResponse().getData().getClientSignature());
        imgFIleUploadNetTask4.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask8=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask8.setBitmap(carManagerDriverCheckRequest.getIdentityImgBan());
        // The IdentityImgBan bitmap is stored under the faceRecogn file number.
        imgFIleUploadNetTask8.setFileNo(response.getResponse().getData().getFaceRecogn());
        imgFIleUploadNetTask8.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask2=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask2.setBitmap(carManagerDriverCheckRequest.getDrivingLicense());
        imgFIleUploadNetTask2.setFileNo(response.getResponse().getData().getDrivingLicense());
        imgFIleUploadNetTask2.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask3=new ImgFIleUploadNetTask(getBaseActivity());
        // The remaining images are sent the same way, each under the file number of the same name
        // in the reply data.
        imgFIleUploadNetTask3.setBitmap(carManagerDriverCheckRequest.getPassportInfoPhoto());
        imgFIleUploadNetTask3.setFileNo(response.getResponse().getData().getPassportInfoPhoto());
        imgFIleUploadNetTask3.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask9=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask9.setBitmap(carManagerDriverCheckRequest.getPassportSignPhoto());
        imgFIleUploadNetTask9.setFileNo(response.getResponse().getData().getPassportSignPhoto());
        imgFIleUploadNetTask9.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask10=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask10.setBitmap(carManagerDriverCheckRequest.getEnlistProof());
        imgFIleUploadNetTask10.setFileNo(response.getResponse().getData().getEnlistProof());
        imgFIleUploadNetTask10.execute();


    }
}
