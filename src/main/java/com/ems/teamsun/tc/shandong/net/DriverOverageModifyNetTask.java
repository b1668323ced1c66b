/*
 * Sends edits to an existing driver-overage entry, taken from a CarManagerOverageRequest that must
 * be set before the task runs, and then sends the images again. The reply carries only success, so
 * handlerResult takes its file numbers from the request itself rather than from the reply. A
 * success is announced on one RxBus key with no type variant. After that, six image uploads start
 * one after another.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerOverageRequest;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 司机候补修改接口
 * 参数名 描述
 * orderNo 单号，来自录入接口
 * userName 用户名
 * idCardNo 身份证号码
 * idCardName 用户姓名
 * idCardSex 性别,1为男，0为女
 * idCardBirthDate 出生日期
 * idCardRegisterAdrs 户籍详情
 * idCardExpiryStart 有效期开始
 * idCardExpiryEnd 有效期结束
 * receiveLinker 收件人
 * receiveMobilePhone 手机号
 * receiveDistCode 邮政地址区域编码
 * receiveAdrs 详细地址
 */

public class DriverOverageModifyNetTask extends BaseNetTask<OnlySuccessModle> {
    public static final String BUS_KEY_DRIVER_OVERAGE_MODIFY_SUCCESS = "DriverOverageModifyNetTask_ModifySuccess";
    private CarManagerOverageRequest carManagerOverageRequest;

    public void setCarManagerOverageRequest(CarManagerOverageRequest carManagerOverageRequest) {
        this.carManagerOverageRequest = carManagerOverageRequest;
    }

    public DriverOverageModifyNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        // The sex is normalized so that either a label or a code is accepted: 男 or 1 gives 1, and
        // 女 or 0 gives 0. Any other value, null included, passes through unchanged, and a null
        // then drops idCardSex from the body.
        String sex = carManagerOverageRequest.getIdCardSex();
        if ("男".equals(sex) || "1".equals(sex)) {
            sex = "1";
        } else if ("女".equals(sex) || "0".equals(sex)) {
            sex = "0";
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // orderNo comes from the request, so it must hold the number of the entry being
            // changed.
            jsonObject.put("orderNo", carManagerOverageRequest.getOrderNo());
            jsonObject.put("userName", carManagerOverageRequest.getUserName());
            jsonObject.put("idCardNo", carManagerOverageRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerOverageRequest.getIdCardName());
            jsonObject.put("idCardSex", sex);
            jsonObject.put("idCardBirthDate", carManagerOverageRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerOverageRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerOverageRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerOverageRequest.getIdCardExpiryEnd());
            jsonObject.put("receiveLinker", carManagerOverageRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerOverageRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerOverageRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerOverageRequest.getReceiveAdrs());
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        // This is logged after the try, so a failed build logs null.
        LogUtils.i("qqq", body);
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.overage.modify";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String result) {
        OnlySuccessModle modle = null;
        try {
            // Malformed replies and rejected replies both yield null.
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {//只判断isSuccess
                Gson gson = new Gson();
                modle = gson.fromJson(result, OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // The event is posted before the uploads are created, in the same order as the create
        // task.
        RxBus.get().post(BUS_KEY_DRIVER_OVERAGE_MODIFY_SUCCESS, onlySuccessModle);

        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getBaseActivity());
        // Each upload pairs a request image with a file number stored on the same request, here
        // the ID card front with getIdCardBefroe. These numbers must already be set, because the
        // reply supplies none.
        imgFIleUploadNetTask.setBitmap(carManagerOverageRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(carManagerOverageRequest.getIdCardBefroe());
        imgFIleUploadNetTask.execute();


        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(carManagerOverageRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(carManagerOverageRequest.getIdCardBack());
        imgFIleUploadNetTask1.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(carManagerOverageRequest.getSignAgreementImg());
        imgFIleUploadNetTask4.setFileNo(carManagerOverageRequest.getSignImg());//客户签名
        imgFIleUploadNetTask4.execute();


        ImgFIleUploadNetTask imgFIleUploadNetTask5 = new ImgFIleUploadNetTask(getBaseActivity());
        // The driving-license image goes under the number from getDringImg.
        imgFIleUploadNetTask5.setBitmap(carManagerOverageRequest.getDrivingLicenseImg());
        imgFIleUploadNetTask5.setFileNo(carManagerOverageRequest.getDringImg());
        imgFIleUploadNetTask5.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask6 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask6.setBitmap(carManagerOverageRequest.getOldDrivingLicenseImg());
        imgFIleUploadNetTask6.setFileNo(carManagerOverageRequest.getOldDrivingImg());
        imgFIleUploadNetTask6.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask7 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask7.setBitmap(carManagerOverageRequest.getBodyOkImg());
        imgFIleUploadNetTask7.setFileNo(carManagerOverageRequest.getBodyImg());
        // That makes six uploads in all; the identityImgBan and faceRecogn pair that creation
        // sends is not sent here.
        imgFIleUploadNetTask7.execute();
    }
}
