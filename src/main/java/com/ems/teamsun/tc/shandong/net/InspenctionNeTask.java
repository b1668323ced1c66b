/*
 * Submits an inspection application built from a CarManagerInspectionRequest and then uploads the
 * images that belong to it. setBody flattens the request into a JSON body for the method name from
 * setMethod. parserResult turns a successful reply into an Inspenction with Gson. handlerResult
 * posts that result on RxBus and starts six image uploads, each tagged with a file number taken
 * from the reply data. The request object is shared state: it must be set through
 * setCarManagerSixYearRequest before the body is built, and handlerResult reads it again for the
 * bitmaps.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerInspectionRequest;
import com.ems.teamsun.tc.shandong.model.Inspenction;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class InspenctionNeTask extends BaseNetTask<Inspenction> {
    public static final String BUS_KEY_INS_SUCSESS = "BUS_KEY_INS_SUCSESS";
    public static final String BUS_KEY_INS_SUCSESS_2 = "BUS_KEY_INS_SUCSESS_2";
    public static final String BUS_KEY_INS_ERR = "BUS_KEY_INS_ERR";
    private CarManagerInspectionRequest carManagerInspectionRequest;
    /**
     * Chooses which RxBus key handlerResult posts on: 1 selects BUS_KEY_INS_SUCSESS, and every
     * other value selects BUS_KEY_INS_SUCSESS_2.
     */
    private int type;

    public InspenctionNeTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * Must be called before the task runs, because setBody dereferences this field for every JSON
     * entry and handlerResult reads the images from it.
     */
    public void setCarManagerSixYearRequest(CarManagerInspectionRequest carManagerInspectionRequest) {
        this.carManagerInspectionRequest = carManagerInspectionRequest;
    }


    @NonNull
    @Override
    public String setBody(@NonNull Context context) {

        JSONObject jsonObject = new JSONObject();
        // Stays null if any put throws JSONException, so the method then returns null instead of a
        // partial body.
        String json = null;
        try {
            jsonObject.put("userName", carManagerInspectionRequest.getUserName());
            jsonObject.put("idCardNo", carManagerInspectionRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerInspectionRequest.getIdCardName());
            // The sex text is compared with the literal 男 and sent as 1 on a match and 0
            // otherwise, so any other text, including an empty string, gives 0. getIdCardSex must
            // not return null here, because equals is called on it.
            jsonObject.put("idCardSex", carManagerInspectionRequest.getIdCardSex().equals("男") ? "1" : "0");
            jsonObject.put("idCardBirthDate", carManagerInspectionRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerInspectionRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerInspectionRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerInspectionRequest.getIdCardExpiryEnd());
            jsonObject.put("licensePlateType", carManagerInspectionRequest.getLicensePlateType());
            jsonObject.put("licensePlateNo", carManagerInspectionRequest.getLicensePlateNo());
            jsonObject.put("isVisaView", carManagerInspectionRequest.getIsVisaView());
            jsonObject.put("receiveLinker", carManagerInspectionRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerInspectionRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerInspectionRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerInspectionRequest.getReceiveAdrs());
            jsonObject.put("postFee", carManagerInspectionRequest.getPostFee());
            jsonObject.put("costFee", carManagerInspectionRequest.getCostFee());
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.replacequalifymark.create";
    }

    @NonNull
    @Override
    public Inspenction parserResult(@NonNull Context context, String request) {
        {
            Log.e("Inspenction", request);
            JSONObject response;
            // Remains null when isSuccess rejects the reply or the text is not valid JSON, so this
            // method can return null.
            Inspenction bean = null;
            try {
                response = new JSONObject(request);
                boolean b = isSuccess(response);
                if (b) {
                    Gson gson = new Gson();
                    // Gson maps the entire reply text onto Inspenction rather than a sub-object,
                    // so the model has to mirror the top-level response layout that handlerResult
                    // walks through getResponse().getData().
                    bean = gson.fromJson(request, Inspenction.class);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return bean;
        }
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, Inspenction inspenction) {
        // Only type 1 goes to BUS_KEY_INS_SUCSESS; a task built with 2, 0 or any other number
        // posts on BUS_KEY_INS_SUCSESS_2.
        if (type == 1) {
            RxBus.get().post(BUS_KEY_INS_SUCSESS, inspenction);
        } else {
            RxBus.get().post(BUS_KEY_INS_SUCSESS_2, inspenction);
        }

        // Each upload pairs one captured image from the request with the file number the server
        // assigned in the reply, in this order: ID front with idCardBefore, ID back with
        // idCardBack, driving licence, insurance, client signature, then face image.
        ImgFIleUploadNetTask task1 = new ImgFIleUploadNetTask(getBaseActivity());
        task1.setBitmap(carManagerInspectionRequest.getIdentityImgZheng());
        task1.setFileNo(inspenction.getResponse().getData().getIdCardBefore());
        task1.execute();

        ImgFIleUploadNetTask task2 = new ImgFIleUploadNetTask(getBaseActivity());
        task2.setBitmap(carManagerInspectionRequest.getIdentityImgFan());
        task2.setFileNo(inspenction.getResponse().getData().getIdCardBack());
        task2.execute();

        ImgFIleUploadNetTask task3 = new ImgFIleUploadNetTask(getBaseActivity());
        task3.setBitmap(carManagerInspectionRequest.getDrivingLicenseImg());
        task3.setFileNo(inspenction.getResponse().getData().getDrivingLicense());
        task3.execute();

        ImgFIleUploadNetTask task4 = new ImgFIleUploadNetTask(getBaseActivity());
        task4.setBitmap(carManagerInspectionRequest.getInsuranceImg());
        task4.setFileNo(inspenction.getResponse().getData().getInsuranceAcs());
        task4.execute();

        ImgFIleUploadNetTask task5 = new ImgFIleUploadNetTask(getBaseActivity());
        task5.setBitmap(carManagerInspectionRequest.getSignAgreementImg());
        task5.setFileNo(inspenction.getResponse().getData().getClientSignature());
        task5.execute();

        ImgFIleUploadNetTask task6 = new ImgFIleUploadNetTask(getBaseActivity());
        task6.setBitmap(carManagerInspectionRequest.getFaceRecognImg());
        task6.setFileNo(inspenction.getResponse().getData().getFaceRecogn());
        task6.execute();

    }

    /**
     * Delegates entirely to BaseNetTask's error handling.
     */
    @Override
    public void handlerErr(String errCode, String errMsg) {
        super.handlerErr(errCode, errMsg);
    }
}
