/*
 * Submits edits to a replacement car licence order, then uploads six images that belong to it. The
 * caller must hand over a CarManagerReplaceCarlicenseRequest before the body is built, since
 * setBody reads every field from it. setBody normalises the sex field and writes fifteen fields as
 * JSON, and parserResult keeps the reply only when isSuccess accepts it. handlerResult posts on
 * one bus key and starts one ImgFIleUploadNetTask per image. handlerResult reads the same request
 * object again, so it must not be replaced or cleared between sending and the reply.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerReplaceCarlicenseRequest;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplacelicenseplateModifyNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * The only key this task posts to; handlerResult posts on it before starting the uploads.
     */
    public static final String BUS_KEY_REPLACE_LICENSEPLATE_MODIFY_SUCCESS="ReplacelicenseplateModifyNetTaskk_Success";

    /**
     * Source of both the request body and the image uploads; setBody dereferences it directly, so
     * it must be set first.
     */
    private CarManagerReplaceCarlicenseRequest mCarManagerReplaceCarlicenseRequest;

    public void setCarManagerReplaceCarlicenseRequest(CarManagerReplaceCarlicenseRequest carManagerReplaceCarlicenseRequest) {
        mCarManagerReplaceCarlicenseRequest = carManagerReplaceCarlicenseRequest;
    }

    public ReplacelicenseplateModifyNetTask(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String body=null;
       // The sex may arrive either as a Chinese word or as a digit; the body always carries the
       // digit when one of the known forms is given.
       String  sex=mCarManagerReplaceCarlicenseRequest.getIdCardSex();
        // For example, the word for male or "1" both become "1", and the word for female or "0"
        // both become "0". Any other text is sent as is, and null drops the key from the body.
        if ("男".equals(sex)||"1".equals(sex)){
            sex="1";
        }else if ("女".equals(sex)||"0".equals(sex)){
            sex="0";
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", mCarManagerReplaceCarlicenseRequest.getOrderNo());
            jsonObject.put("userName", mCarManagerReplaceCarlicenseRequest.getUserName());
            jsonObject.put("idCardNo",mCarManagerReplaceCarlicenseRequest.getIdCardNo());
            jsonObject.put("idCardName",mCarManagerReplaceCarlicenseRequest.getIdCardName());
            jsonObject.put("idCardSex",sex);
            jsonObject.put("idCardBirthDate",mCarManagerReplaceCarlicenseRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs",mCarManagerReplaceCarlicenseRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart",mCarManagerReplaceCarlicenseRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd",mCarManagerReplaceCarlicenseRequest.getIdCardExpiryEnd());
            jsonObject.put("licensePlateType",mCarManagerReplaceCarlicenseRequest.getLicensePlateType());
            jsonObject.put("licensePlateNo",mCarManagerReplaceCarlicenseRequest.getLicensePlateNo());
            jsonObject.put("receiveLinker",mCarManagerReplaceCarlicenseRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone",mCarManagerReplaceCarlicenseRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode",mCarManagerReplaceCarlicenseRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs",mCarManagerReplaceCarlicenseRequest.getReceiveAdrs());
            body=jsonObject.toString();

        } catch (JSONException e) {
            Log.e(TAG, "setBody: "+e.toString());
        }
        LogUtils.i("qqq",body);
        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.replacecarlicense.modify";
    }

    @Override
    @NonNull
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        OnlySuccessModle modle=null;
        try {

            // Unlike the other tasks, this one does not log the raw reply; malformed text is
            // caught and yields null.
            JSONObject jsonObject=new JSONObject(result);
            if (isSuccess(jsonObject)){
                Gson gson=new Gson();
                modle= gson.fromJson(result,OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // The post is issued before any upload is started, and it happens with whatever model
        // arrives; the uploads are started whether or not that model is null.
        RxBus.get().post(BUS_KEY_REPLACE_LICENSEPLATE_MODIFY_SUCCESS,onlySuccessModle);
        // Each upload pairs an image with a file number taken from the same request and is built
        // from getBaseActivity() rather than the context argument; this first one sends the front
        // identity image under getIdCardBefroe.
        ImgFIleUploadNetTask imgFIleUploadNetTask=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask.setBitmap(mCarManagerReplaceCarlicenseRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(mCarManagerReplaceCarlicenseRequest.getIdCardBefroe());
        imgFIleUploadNetTask.execute();

        // The back identity image goes under getIdCardBack.
        ImgFIleUploadNetTask imgFIleUploadNetTask1=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(mCarManagerReplaceCarlicenseRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(mCarManagerReplaceCarlicenseRequest.getIdCardBack());
        imgFIleUploadNetTask1.execute();

        // The two residence permit sides follow, under getPermitBefore and then getPermitBack.
        ImgFIleUploadNetTask imgFIleUploadNetTask2=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask2.setBitmap(mCarManagerReplaceCarlicenseRequest.getResidencePermitImg());
        imgFIleUploadNetTask2.setFileNo(mCarManagerReplaceCarlicenseRequest.getPermitBefore());
        imgFIleUploadNetTask2.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask3=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask3.setBitmap(mCarManagerReplaceCarlicenseRequest.getResidencePermitImgFan());
        imgFIleUploadNetTask3.setFileNo(mCarManagerReplaceCarlicenseRequest.getPermitBack());
        imgFIleUploadNetTask3.execute();

        // The agreement image is uploaded under the number from getSignImg, and the driving
        // licence image after it under getDringImg.
        ImgFIleUploadNetTask imgFIleUploadNetTask4=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(mCarManagerReplaceCarlicenseRequest.getSignAgreementImg());
        imgFIleUploadNetTask4.setFileNo(mCarManagerReplaceCarlicenseRequest.getSignImg());
        imgFIleUploadNetTask4.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask5=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask5.setBitmap(mCarManagerReplaceCarlicenseRequest.getDrivingLicenseImg());
        imgFIleUploadNetTask5.setFileNo(mCarManagerReplaceCarlicenseRequest.getDringImg());
        imgFIleUploadNetTask5.execute();

    }
}
