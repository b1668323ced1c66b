/*
 * Updates an existing driver check order from a CarManagerDriverCheckRequest by sending its
 * details to sdgv.cgs.driver.delay.check.modify, then uploads the images again.
 * setCarManagerOverageRequest must be called before the task runs, because setBody and
 * handlerResult both read the request. The reply carries no file numbers, so each upload uses a
 * number already stored in the request. handlerResult posts on BUS_KEY_DRIVER_CHECK_MODIFY_SUCCESS
 * first and then starts eight ImgFIleUploadNetTask instances.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverCheckRequest;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverCheckModifyNetTask  extends BaseNetTask<OnlySuccessModle> {
    private CarManagerDriverCheckRequest carManagerDriverCheckRequest;
    public static final String BUS_KEY_DRIVER_CHECK_MODIFY_SUCCESS = "DriverCheckModifyNetTask_ModifySuccess";
    public void setCarManagerOverageRequest(CarManagerDriverCheckRequest carManagerDriverCheckRequest) {
        this.carManagerDriverCheckRequest = carManagerDriverCheckRequest;
    }

    public DriverCheckModifyNetTask(Context mContext) {
        super(mContext);
    }
    @NonNull
    @Override
    public String setBody(@NonNull Context mContext) {
        JSONObject jsonObject;
        String s = null;

        // The sex may arrive as text or as a code: 男 or "1" become "1", 女 or "0" become "0". Any
        // other value, null included, passes through unchanged, and a null then makes put drop
        // idCardSex from the body.
        String sex = carManagerDriverCheckRequest.getIdCardSex();
        if ("男".equals(sex)||"1".equals(sex)){
            sex="1";
        }else if("女".equals(sex)||"0".equals(sex)){
            sex="0";
        }

        try {
            jsonObject = new JSONObject();
            // orderNo picks the order to change. The visa flag, delay type and fees sent by the
            // create task are not part of this body.
            jsonObject.put("orderNo",carManagerDriverCheckRequest.getOrderNo());
            jsonObject.put("userName",carManagerDriverCheckRequest.getUserName());
            jsonObject.put("idCardNo",carManagerDriverCheckRequest.getIdCardNo());
            jsonObject.put("idCardName",carManagerDriverCheckRequest.getIdCardName());
            jsonObject.put("idCardSex",sex);
            jsonObject.put("idCardBirthDate",carManagerDriverCheckRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs",carManagerDriverCheckRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart",carManagerDriverCheckRequest.getIdCardExpiryStart());

            jsonObject.put("nationality",carManagerDriverCheckRequest.getNationality());
            jsonObject.put("idCardExpiryEnd",carManagerDriverCheckRequest.getIdCardExpiryEnd());
            jsonObject.put("receiveLinker",carManagerDriverCheckRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone",carManagerDriverCheckRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode",carManagerDriverCheckRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs",carManagerDriverCheckRequest.getReceiveAdrs());
            s = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString() );
        }
        LogUtils.i("qqq",s);
        return s;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context mContext) {
        return "sdgv.cgs.driver.delay.check.modify";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context mContext, String result) {
        OnlySuccessModle onlySuccessModle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Returns null for a rejected or unparseable reply.
            if (isSuccess(jsonObject)){
                Gson gson = new Gson();
                onlySuccessModle = gson.fromJson(result,OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return onlySuccessModle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context mContext, OnlySuccessModle response) {
        // There is no null check here, so whatever parserResult returned is posted, null included.
        RxBus.get().post(BUS_KEY_DRIVER_CHECK_MODIFY_SUCCESS,response);
        // Each image is uploaded under the file number the request already holds, for example the
        // front ID image under getIdCardBefroeNo. The uploads are started one after another, and
        // their results are not checked here.
        ImgFIleUploadNetTask imgFIleUploadNetTask=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask.setBitmap(carManagerDriverCheckRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(carManagerDriverCheckRequest.getIdCardBefroeNo());
        imgFIleUploadNetTask.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask1=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(carManagerDriverCheckRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(carManagerDriverCheckRequest.getIdCardBackNo());
        imgFIleUploadNetTask1.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask4=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(carManagerDriverCheckRequest.getSignAgreementImg());
        imgFIleUploadNetTask4.setFileNo(carManagerDriverCheckRequest.getSignImgNo());
        imgFIleUploadNetTask4.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask5=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask5.setBitmap(carManagerDriverCheckRequest.getDrivingLicense());
        imgFIleUploadNetTask5.setFileNo(carManagerDriverCheckRequest.getDrivingLicenseNo());
        imgFIleUploadNetTask5.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask6=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask6.setBitmap(carManagerDriverCheckRequest.getPassportInfoPhoto());
        imgFIleUploadNetTask6.setFileNo(carManagerDriverCheckRequest.getPassportInfoPhotoNo());
        imgFIleUploadNetTask6.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask7=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask7.setBitmap(carManagerDriverCheckRequest.getPassportSignPhoto());
        imgFIleUploadNetTask7.setFileNo(carManagerDriverCheckRequest.getPassportSignPhotoNo());
        imgFIleUploadNetTask7.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask8=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask8.setBitmap(carManagerDriverCheckRequest.getEnlistProof());
        imgFIleUploadNetTask8.setFileNo(carManagerDriverCheckRequest.getEnlistProofNo());
        imgFIleUploadNetTask8.execute();

        // The IdentityImgBan bitmap goes under the faceRecogn number, the same pairing the create
        // task uses.
        ImgFIleUploadNetTask imgFIleUploadNetTask9=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask9.setBitmap(carManagerDriverCheckRequest.getIdentityImgBan());
        imgFIleUploadNetTask9.setFileNo(carManagerDriverCheckRequest.getFaceRecognNo());
        imgFIleUploadNetTask9.execute();
    }
}
