/*
 * Builds a create request for a driver record from a CarManagerDriverBodyRequest, sends it under
 * the method name sdgv.cgs.driver.delay.body.create, and reads a successful JSON reply into a
 * DriverAllModel with Gson. handlerResult then posts that model on RxBus under one of two keys,
 * chosen by the constructor's type. It also starts one ImgFIleUploadNetTask for each of eight
 * images held in the request, tagging each with a file number taken from the reply's data. The
 * request must be set through setCarManagerOverageRequest before setBody or handlerResult run,
 * because both read it directly.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.DriverAllModel;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverBodyRequest;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverBodyCreateNetTask extends BaseNetTask<DriverAllModel> {
    /**
     * RxBus keys for the created-record event: handlerResult posts to the first when type is 1 and
     * to the second for any other type, so each caller can listen on its own key.
     */
    public static final String BUS_KEY_DRIVER_BODY_CREATE_SUSESS = "DriverBodyCreateNetTask_Success";
    public static final String BUS_KEY_DRIVER_BODY_CREATE_SUSESS_2="D2riverBodyCreateNetTask_Success";

    /**
     * Supplies both the JSON fields sent in setBody and the bitmaps uploaded in handlerResult, so
     * it must stay unchanged between the two calls.
     */
    private CarManagerDriverBodyRequest carManagerDriverBodyRequest;
    /**
     * Chooses the RxBus key in handlerResult: 1 picks BUS_KEY_DRIVER_BODY_CREATE_SUSESS, and every
     * other value, such as 0 or 2, picks the second key.
     */
    private int type;



    public void setCarManagerOverageRequest(CarManagerDriverBodyRequest carManagerDriverBodyRequest) {
        this.carManagerDriverBodyRequest = carManagerDriverBodyRequest;
    }

    /**
     * Takes the context for the base task and the type that routes the success event.
     */
    public DriverBodyCreateNetTask(final Context context,int type) {
        super(context);
        this.type=type;
    }

    /**
     * Serialises the request into a flat JSON object whose keys mirror its getters. On a
     * JSONException the stack trace is printed and null is returned instead of a body.
     */
    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        JSONObject jsonObject;
        String body = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("userName", carManagerDriverBodyRequest.getUserName());
            jsonObject.put("idCardNo", carManagerDriverBodyRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerDriverBodyRequest.getIdCardName());
            // Sex is sent as a code: only the exact string "男" gives "1", and any other value
            // gives "0", e.g. "女" becomes "0".
            jsonObject.put("idCardSex", carManagerDriverBodyRequest.getIdCardSex().equals("男")?"1":"0");
            jsonObject.put("idCardBirthDate", carManagerDriverBodyRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerDriverBodyRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerDriverBodyRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerDriverBodyRequest.getIdCardExpiryEnd());
            jsonObject.put("nationality", carManagerDriverBodyRequest.getNationality());
            jsonObject.put("isVisaView", carManagerDriverBodyRequest.getIsVisaView());
            jsonObject.put("delayType", carManagerDriverBodyRequest.getDelayType());
            jsonObject.put("receiveLinker", carManagerDriverBodyRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerDriverBodyRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerDriverBodyRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerDriverBodyRequest.getReceiveAdrs());
            jsonObject.put("postFee", carManagerDriverBodyRequest.getPostFee());
            jsonObject.put("costFee",carManagerDriverBodyRequest.getCostFee());
            body = jsonObject.toString();
            // Logs the finished body before it is returned.
            LogUtils.i("录入",body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Operation name sent with the body; the delete, modify, pay and detail tasks use sibling
     * names under the same sdgv.cgs.driver.delay.body prefix.
     */
    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.delay.body.create";
    }

    /**
     * Parses the raw reply twice: first as a JSONObject for the inherited isSuccess check, then
     * with Gson into DriverAllModel. If the check fails or the text is not valid JSON, null is
     * returned.
     */
    @NonNull
    @Override
    public DriverAllModel parserResult(@NonNull Context context, String result) {
        JSONObject jsonObject = null;
        DriverAllModel bean = null;
        try {
            jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gsonBuilder = new Gson();
                bean  = gsonBuilder.fromJson(result, DriverAllModel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Announces the new record on RxBus, then starts eight image uploads. Each upload pairs one
     * bitmap from the request with the file number the server assigned in the reply's
     * response.data. For example, the front ID image goes to getIdCardBefore and the back to
     * getIdCardBack. The entity and its response data are therefore read for every upload.
     */
    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, DriverAllModel entity) {
       if(type==1)
       RxBus.get().post(BUS_KEY_DRIVER_BODY_CREATE_SUSESS, entity);
       else
       RxBus.get().post(BUS_KEY_DRIVER_BODY_CREATE_SUSESS_2, entity);

        // Each upload task is built from getBaseActivity() rather than the context argument, and
        // is started with execute() as soon as its bitmap and file number are set.
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask.setBitmap(carManagerDriverBodyRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(entity.getResponse().getData().getIdCardBefore());
        imgFIleUploadNetTask.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(carManagerDriverBodyRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(entity.getResponse().getData().getIdCardBack());
        imgFIleUploadNetTask1.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(carManagerDriverBodyRequest.getSignAgreementImg());
        imgFIleUploadNetTask4.setFileNo(entity.getResponse().getData().getClientSignature());
        imgFIleUploadNetTask4.execute();

        // The face image comes from getIdentityImgBan and is filed under the faceRecogn number
        // from the reply.
        ImgFIleUploadNetTask imgFIleUploadNetTask8 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask8.setBitmap(carManagerDriverBodyRequest.getIdentityImgBan());
        imgFIleUploadNetTask8.setFileNo(entity.getResponse().getData().getFaceRecogn());
        imgFIleUploadNetTask8.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask2.setBitmap(carManagerDriverBodyRequest.getDrivingLicense());
        imgFIleUploadNetTask2.setFileNo(entity.getResponse().getData().getDrivingLicense());
        imgFIleUploadNetTask2.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask3 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask3.setBitmap(carManagerDriverBodyRequest.getPassportInfoPhoto());
        imgFIleUploadNetTask3.setFileNo(entity.getResponse().getData().getPassportInfoPhoto());
        imgFIleUploadNetTask3.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask9 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask9.setBitmap(carManagerDriverBodyRequest.getPassportSignPhoto());
        imgFIleUploadNetTask9.setFileNo(entity.getResponse().getData().getPassportSignPhoto());
        imgFIleUploadNetTask9.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask10 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask10.setBitmap(carManagerDriverBodyRequest.getEnlistProof());
        imgFIleUploadNetTask10.setFileNo(entity.getResponse().getData().getEnlistProof());
        imgFIleUploadNetTask10.execute();


    }


}
