/*
 * Builds a create request for the sdgv.cgs.replacecarlicense.create method from a
 * CarManagerReplaceCarlicenseRequest, then reports the result and uploads the applicant's images.
 * A caller sets the request model through setCarManagerSixYearRequest before the task runs.
 * setBody turns that model into a JSON body, and parserResult maps a successful response into a
 * ReplaceCarlicense with Gson. handlerResult posts that model on one of two RxBus keys chosen by
 * type. It then starts seven image uploads, each pairing a bitmap from the stored request with a
 * file number taken from the response data.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.CarManagerReplaceCarlicenseRequest;
import com.ems.teamsun.tc.shandong.model.ReplaceCarlicense;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 补增，换领驾驶证
 */
public class ReplaceCarlicenseNeTask extends BaseNetTask<ReplaceCarlicense> {
    /**
     * type only selects the success bus key in handlerResult: 1 posts on BUS_KEY_REP_LICE_SUCSESS,
     * and any other value, such as 0 or 2, posts on BUS_KEY_REP_LICE_SUCSESS_2.
     */
    public ReplaceCarlicenseNeTask(Context context, int type) {
        super(context);
        this.type = type;

    }


    /**
     * 补增get脚
     */
    public static final String BUS_KEY_REP_LICE_SUCSESS = "BUS_KEY_REPLACE_lice_SUCSESS";
    /**
     * 换领get脚
     */
    public static final String BUS_KEY_REP_LICE_SUCSESS_2 = "BUS_KEY_REPLACE_lice_SUCSESS_2";
    /**
     * Read twice, by setBody for the body fields and by handlerResult for the bitmaps to upload.
     * It must be set before either runs, because both dereference it without a null check.
     */
    private CarManagerReplaceCarlicenseRequest mCarManagerReplaceCarlicenseRequest;

    private int type;

    /**
     * 设置数据模型
     *
     * @param carManagerReplaceCarlicenseRequest
     */
    public void setCarManagerSixYearRequest(CarManagerReplaceCarlicenseRequest carManagerReplaceCarlicenseRequest) {
        mCarManagerReplaceCarlicenseRequest = carManagerReplaceCarlicenseRequest;
    }


    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        JSONObject jsonObject;
        String requesBody = null;
        try {
            jsonObject = new JSONObject();
            // Each put copies one getter value under a fixed key. With Android's org.json, a null
            // value removes the key, so an unset field is left out of the body rather than sent as
            // null.
            jsonObject.put("userName", mCarManagerReplaceCarlicenseRequest.getUserName());
            jsonObject.put("idCardNo", mCarManagerReplaceCarlicenseRequest.getIdCardNo());
            jsonObject.put("idCardName", mCarManagerReplaceCarlicenseRequest.getIdCardName());
            // equals is called on the literal, so a null sex is allowed: only the exact string "男"
            // becomes "1", and anything else, null included, becomes "0".
            jsonObject.put("idCardSex", "男".equals(mCarManagerReplaceCarlicenseRequest.getIdCardSex()) ? "1" : "0");
            jsonObject.put("idCardBirthDate", mCarManagerReplaceCarlicenseRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", mCarManagerReplaceCarlicenseRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", mCarManagerReplaceCarlicenseRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", mCarManagerReplaceCarlicenseRequest.getIdCardExpiryEnd());

            jsonObject.put("licensePlateType", mCarManagerReplaceCarlicenseRequest.getLicensePlateType());
            jsonObject.put("licensePlateNo", mCarManagerReplaceCarlicenseRequest.getLicensePlateNo());
            jsonObject.put("isVisaView", mCarManagerReplaceCarlicenseRequest.getIsVisaView());
            jsonObject.put("receiveLinker", mCarManagerReplaceCarlicenseRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", mCarManagerReplaceCarlicenseRequest.getReceiveMobilePhone());

            jsonObject.put("receiveDistCode", mCarManagerReplaceCarlicenseRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", mCarManagerReplaceCarlicenseRequest.getReceiveAdrs());
            jsonObject.put("postFee", mCarManagerReplaceCarlicenseRequest.getPostFee());
            jsonObject.put("costFee", mCarManagerReplaceCarlicenseRequest.getCostFee());

            requesBody = jsonObject.toString();
            LogUtils.i("录入", requesBody);

        } catch (JSONException e) {
            // On a JSONException the trace is printed and requesBody is still null, so the method
            // returns null instead of a body.
            e.printStackTrace();
        }
        return requesBody;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {

        // Fixed method name handed to the base task to identify this create call.
        return "sdgv.cgs.replacecarlicense.create";
    }

    @NonNull
    @Override
    public ReplaceCarlicense parserResult(@NonNull Context context, String result) {
        try {
            ReplaceCarlicense replaceCarlicense = null;
            // A result that is not valid JSON throws here, and the method falls through to return
            // null.
            JSONObject jsonObject = new JSONObject(result);
            // When the inherited isSuccess check fails, replaceCarlicense stays null and null is
            // returned without running Gson.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                // Gson maps the whole response text, so the nested response data that
                // handlerResult reads for file numbers comes from this object.
                replaceCarlicense = gson.fromJson(result, ReplaceCarlicense.class);
            }
            return replaceCarlicense;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, ReplaceCarlicense replaceCarlicense) {
        // Exactly one of the two success keys is posted per call, and the post happens before any
        // upload is started.
        if (type == 1) {
            RxBus.get().post(BUS_KEY_REP_LICE_SUCSESS, replaceCarlicense);
        } else {
            RxBus.get().post(BUS_KEY_REP_LICE_SUCSESS_2, replaceCarlicense);
        }


        // Every upload dereferences replaceCarlicense, its response and its data, so this method
        // needs a non-null model with data present. Each task is built from getBaseActivity, given
        // a request bitmap and the server's file number for that image, and then executed.
        ImgFIleUploadNetTask identityImgZheng = new ImgFIleUploadNetTask(getBaseActivity());
        identityImgZheng.setBitmap(mCarManagerReplaceCarlicenseRequest.getIdentityImgZheng());
        identityImgZheng.setFileNo(replaceCarlicense.getResponse().getData().getIdCardBefore());
        identityImgZheng.execute();


        ImgFIleUploadNetTask identityImgFan = new ImgFIleUploadNetTask(getBaseActivity());
        identityImgFan.setBitmap(mCarManagerReplaceCarlicenseRequest.getIdentityImgFan());
        identityImgFan.setFileNo(replaceCarlicense.getResponse().getData().getIdCardBack());
        identityImgFan.execute();


        ImgFIleUploadNetTask residencePermitImg = new ImgFIleUploadNetTask(getBaseActivity());
        residencePermitImg.setBitmap(mCarManagerReplaceCarlicenseRequest.getResidencePermitImg());
        residencePermitImg.setFileNo(replaceCarlicense.getResponse().getData().getResidentBefore());
        residencePermitImg.execute();

        ImgFIleUploadNetTask residencePermitImgFan = new ImgFIleUploadNetTask(getBaseActivity());
        residencePermitImgFan.setBitmap(mCarManagerReplaceCarlicenseRequest.getResidencePermitImgFan());
        residencePermitImgFan.setFileNo(replaceCarlicense.getResponse().getData().getResidentBack());
        residencePermitImgFan.execute();

        ImgFIleUploadNetTask signAgreementImg = new ImgFIleUploadNetTask(getBaseActivity());
        signAgreementImg.setBitmap(mCarManagerReplaceCarlicenseRequest.getSignAgreementImg());
        signAgreementImg.setFileNo(replaceCarlicense.getResponse().getData().getClientSignature());
        signAgreementImg.execute();

        //驾驶证
        ImgFIleUploadNetTask mDrivingLicenseImg = new ImgFIleUploadNetTask(getBaseActivity());
        mDrivingLicenseImg.setBitmap(mCarManagerReplaceCarlicenseRequest.getDrivingLicenseImg());
        mDrivingLicenseImg.setFileNo(replaceCarlicense.getResponse().getData().getDrivingLicense());
        mDrivingLicenseImg.execute();

        //人脸识别
        ImgFIleUploadNetTask mFaceRecognImg = new ImgFIleUploadNetTask(getBaseActivity());
        mFaceRecognImg.setBitmap(mCarManagerReplaceCarlicenseRequest.getFaceRecognImg());
        mFaceRecognImg.setFileNo(replaceCarlicense.getResponse().getData().getFaceRecogn());
        mFaceRecognImg.execute();
    }


}
