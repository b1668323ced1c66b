/*
 * Sends a create request for the sdgv.cgs.replacelicenseplate.create method from a
 * CarManagerReplacePlateRequest, then reports the result and uploads six images. The model set
 * through setCarManagerSixYearRequest is read twice: setBody flattens it into a JSON body, and
 * handlerResult takes bitmaps from it. parserResult maps a successful response into a Replace with
 * Gson. handlerResult posts that model on a bus key chosen by type, then pairs each bitmap with a
 * file number from the response data and executes an upload for it.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerReplacePlateRequest;
import com.ems.teamsun.tc.shandong.model.Replace;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 补领车牌
 */
public class ReplaceNetTask extends BaseNetTask<Replace> {

    /**
     * type decides the success key: 1 posts on BUS_KEY_REPLACE_SUCSESS, and every other value
     * posts on BUS_KEY_REPLACE_SUCSESS_2.
     */
    public ReplaceNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * 补领get脚
     */
    public static final String BUS_KEY_REPLACE_SUCSESS = "BUS_KEY_REPLACE_SUCSESS";

    /**
     * 换领get脚
     */
    public static final String BUS_KEY_REPLACE_SUCSESS_2 = "BUS_KEY_REPLACE_SUCSESS_2";

    public static final String BUS_KEY_REPLACE_ERR = "BUS_KEY_REPLACE_ERR";
    /**
     * Must be set before setBody runs and kept until handlerResult, since both dereference it
     * without checking for null.
     */
    private CarManagerReplacePlateRequest carManagerReplacePlateRequest;

    private int type;

    public void setCarManagerSixYearRequest(CarManagerReplacePlateRequest carManagerReplacePlateRequest) {
        this.carManagerReplacePlateRequest = carManagerReplacePlateRequest;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        JSONObject jsonObject;
        String requesBody = null;
        try {
            jsonObject = new JSONObject();
            // With Android's org.json, a null getter value removes the key, so unset fields are
            // left out of the body.
            jsonObject.put("userName",carManagerReplacePlateRequest.getUserName());
            jsonObject.put("idCardNo",carManagerReplacePlateRequest.getIdCardNo());
            jsonObject.put("idCardName",carManagerReplacePlateRequest.getIdCardName());
            // equals is called on the getter's result, so getIdCardSex() must not return null
            // here. "男" maps to "1", and every other string maps to "0".
            jsonObject.put("idCardSex",carManagerReplacePlateRequest.getIdCardSex().equals("男")?"1":"0");
            jsonObject.put("idCardBirthDate",carManagerReplacePlateRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs",carManagerReplacePlateRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart",carManagerReplacePlateRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd",carManagerReplacePlateRequest.getIdCardExpiryEnd());

            jsonObject.put("licensePlateType",carManagerReplacePlateRequest.getLicensePlateType());
            jsonObject.put("licensePlateNo",carManagerReplacePlateRequest.getLicensePlateNo());
            jsonObject.put("isVisaView",carManagerReplacePlateRequest.getIsVisaView());
            jsonObject.put("receiveLinker",carManagerReplacePlateRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone",carManagerReplacePlateRequest.getReceiveMobilePhone());

            jsonObject.put("receiveDistCode",carManagerReplacePlateRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs",carManagerReplacePlateRequest.getReceiveAdrs());
            jsonObject.put("postFee",carManagerReplacePlateRequest.getPostFee());
            jsonObject.put("costFee",carManagerReplacePlateRequest.getCostFee());

            requesBody = jsonObject.toString();
            LogUtils.i("录入", requesBody);

        } catch (JSONException e) {
            // If any put throws, the trace is printed and null is returned in place of a body.
            e.printStackTrace();
        }
        return requesBody;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.replacelicenseplate.create";
    }

    @NonNull
    @Override
    public Replace parserResult(@NonNull Context context, String result) {
        Log.e("replaceNeTask", result);
        try {
            Replace replace = null;
            // Input that is not valid JSON throws JSONException here, and the method returns null.
            JSONObject jsonObject = new JSONObject(result);
            // Only a response that passes the inherited isSuccess check is mapped. Otherwise
            // replace stays null and is returned as null.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                replace = gson.fromJson(result, Replace.class);
            }
            return replace;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, Replace replace) {
        // One success key is posted per call, before the uploads start.
        if (type == 1) {
            RxBus.get().post(BUS_KEY_REPLACE_SUCSESS, replace);
        } else {
            RxBus.get().post(BUS_KEY_REPLACE_SUCSESS_2, replace);
        }


        // Each upload reads replace.getResponse().getData(), so replace must be non-null with data
        // present. Each task gets a bitmap from the stored request and the server's file number
        // for it, and is executed right away.
        ImgFIleUploadNetTask identityImgZheng = new ImgFIleUploadNetTask(getBaseActivity());
        identityImgZheng.setBitmap(carManagerReplacePlateRequest.getIdentityImgZheng());
        identityImgZheng.setFileNo(replace.getResponse().getData().getIdCardBefore());
        identityImgZheng.execute();


        ImgFIleUploadNetTask identityImgFan = new ImgFIleUploadNetTask(getBaseActivity());
        identityImgFan.setBitmap(carManagerReplacePlateRequest.getIdentityImgFan());
        identityImgFan.setFileNo(replace.getResponse().getData().getIdCardBack());
        identityImgFan.execute();


        ImgFIleUploadNetTask residencePermitImg = new ImgFIleUploadNetTask(getBaseActivity());
        residencePermitImg.setBitmap(carManagerReplacePlateRequest.getResidencePermitImg());
        residencePermitImg.setFileNo(replace.getResponse().getData().getResidentBefore());
        residencePermitImg.execute();

        ImgFIleUploadNetTask residencePermitImgFan = new ImgFIleUploadNetTask(getBaseActivity());
        residencePermitImgFan.setBitmap(carManagerReplacePlateRequest.getResidencePermitImgFan());
        residencePermitImgFan.setFileNo(replace.getResponse().getData().getResidentBack());
        residencePermitImgFan.execute();

        ImgFIleUploadNetTask signAgreementImg = new ImgFIleUploadNetTask(getBaseActivity());
        signAgreementImg.setBitmap(carManagerReplacePlateRequest.getSignAgreementImg());
        signAgreementImg.setFileNo(replace.getResponse().getData().getClientSignature());
        signAgreementImg.execute();

        // The bitmap from getIdentityImgBan is uploaded under the file number the response gives
        // as faceRecogn.
        ImgFIleUploadNetTask mIdentityImgBan = new ImgFIleUploadNetTask(getBaseActivity());
        mIdentityImgBan.setBitmap(carManagerReplacePlateRequest.getIdentityImgBan());
        mIdentityImgBan.setFileNo(replace.getResponse().getData().getFaceRecogn());
        mIdentityImgBan.execute();
    }

    /**
     * Only defers to the base error handling; no bus event is posted here.
     */
    @Override
    public void handlerErr(String errCode, String errMsg) {
        super.handlerErr(errCode, errMsg);
    }
}
