/*
 * Updates a driver roll-in record and then uploads its images. setBody builds one JSON body for
 * sdgv.cgs.driver.rollin.modify from three sources: the order and identity card fields of a
 * CarManagerShiftToChangeRequest, the separately set idCardSex, and the user name from
 * User.getUser(). An accepted reply is parsed into a DriverRollinModifyModle. handlerResult posts
 * that model on BUS_KEY_QUERY_XG_SUCCESS and then starts seven ImgFIleUploadNetTask instances,
 * each sending one bitmap from the same request with its file number. The request must be set
 * before the task runs, because both the body and the uploads read it.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.DriverRollinModifyModle;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerShiftToChangeRequest;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 清单
 * 表现：传参  修改入库信息，成功后上传图片
 * 应用：setCarManagerSixYearRequest传参(CarManagerShiftToChangeRequest)
 */
public class DriverRollinModifyNetTask extends BaseNetTask<DriverRollinModifyModle> {
    /**
     * Kept apart from the request object. setBody sends this value, not anything from the request,
     * as idCardSex.
     */
    private String idCardSex;

    public String getIdCardSex() {
        return idCardSex;
    }

    public void setIdCardSex(String idCardSex) {
        this.idCardSex = idCardSex;
    }

    /**
     * Shared by setBody and handlerResult: the body takes text fields from it, and the uploads
     * take its bitmaps and file numbers. Replacing it between the two would upload images from a
     * different request than the one sent.
     */
    private CarManagerShiftToChangeRequest carManagerSixYearRequest;

    public CarManagerShiftToChangeRequest getCarManagerSixYearRequest() {
        return carManagerSixYearRequest;
    }

    public void setCarManagerSixYearRequest(CarManagerShiftToChangeRequest carManagerSixYearRequest) {
        this.carManagerSixYearRequest = carManagerSixYearRequest;
    }

    public static final String BUS_KEY_QUERY_XG_SUCCESS = "BUS_BUS_KEY_QUERY_XG_SUCCESS";

    public DriverRollinModifyNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        // The user name comes from User.getUser(), not from a setter as in the other roll-in
        // tasks.
        User user = User.getUser();
        String userName = user.getUserName();
        JSONObject jsonObject = new JSONObject();
        // Any JSONException from a put is printed and leaves body null.
        try {
            jsonObject.put("userName", userName);
            // The request's getters are called directly, so an unset request throws a
            // NullPointerException here rather than a JSONException. Null field values simply drop
            // their keys.
            jsonObject.put("idCardNo", carManagerSixYearRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerSixYearRequest.getIdCardName());
            jsonObject.put("idCardSex", idCardSex);
            jsonObject.put("idCardBirthDate", carManagerSixYearRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerSixYearRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerSixYearRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerSixYearRequest.getIdCardExpiryEnd());
            jsonObject.put("orderNo", carManagerSixYearRequest.getOrderNo());
            jsonObject.put("receiveLinker", carManagerSixYearRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerSixYearRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerSixYearRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerSixYearRequest.getReceiveAdrs());
            jsonObject.put("isOverdue", carManagerSixYearRequest.getIsOverdue());
            body = jsonObject.toString();
            // The full body, identity card fields included, is written to the log.
            LogUtils.i("录入",body);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.rollin.modify";
    }

    @NonNull
    @Override
    public DriverRollinModifyModle parserResult(@NonNull Context context, String result) {
        DriverRollinModifyModle modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only a reply accepted by isSuccess becomes a model. Otherwise, or on invalid JSON,
            // null is returned.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                modle = gson.fromJson(result, DriverRollinModifyModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @Override
    public void handlerResult(@NonNull Context context, DriverRollinModifyModle driverRollinModifyModle) throws FileNotFoundException, OutOfMemoryError {
        // Posted without a null check, so subscribers must handle a null model. The uploads below
        // start whatever the model is.
        RxBus.get().post(BUS_KEY_QUERY_XG_SUCCESS, driverRollinModifyModle);
        //上傳圖片
        //身份证正面
        ImgFIleUploadNetTask netTask = new ImgFIleUploadNetTask(getBaseActivity());
        netTask.setBitmap(carManagerSixYearRequest.getIdentityImgZheng());
        netTask.setFileNo(carManagerSixYearRequest.getIdCardBefroeNo());
        netTask.execute();
       //身份证反面
        ImgFIleUploadNetTask netTask2 = new ImgFIleUploadNetTask(getBaseActivity());
        netTask2.setBitmap(carManagerSixYearRequest.getIdentityImgFan());
        netTask2.setFileNo(carManagerSixYearRequest.getIdCardBackNo());
        netTask2.execute();
        //签名协议
        ImgFIleUploadNetTask netTask3 = new ImgFIleUploadNetTask(getBaseActivity());
        netTask3.setBitmap(carManagerSixYearRequest.getSignAgreementImg());
        netTask3.setFileNo(carManagerSixYearRequest.getSignImgNo());
        netTask3.execute();
        //人脸识别
        ImgFIleUploadNetTask netTask4 = new ImgFIleUploadNetTask(getBaseActivity());
        netTask4.setBitmap(carManagerSixYearRequest.getDriveFaceImg());
        netTask4.setFileNo(carManagerSixYearRequest.getDriveFaceNo());
        netTask4.execute();
        //老驾驶证
        ImgFIleUploadNetTask netTask5 = new ImgFIleUploadNetTask(getBaseActivity());
        netTask5.setBitmap(carManagerSixYearRequest.getOldDriveImg());
        netTask5.setFileNo(carManagerSixYearRequest.getOldDriveNo());
        netTask5.execute();

        // This upload pairs getIdentityImgBan with getFaceNo. Keep each bitmap and file number
        // pair in step if either getter changes.
        ImgFIleUploadNetTask netTask6 = new ImgFIleUploadNetTask(getBaseActivity());
        netTask6.setBitmap(carManagerSixYearRequest.getIdentityImgBan());
        netTask6.setFileNo(carManagerSixYearRequest.getFaceNo());
        netTask6.execute();

        //ok图
        ImgFIleUploadNetTask netTask7 = new ImgFIleUploadNetTask(getBaseActivity());
        netTask7.setBitmap(carManagerSixYearRequest.getBodyOkImg());
        netTask7.setFileNo(carManagerSixYearRequest.getBodyImg());
        netTask7.execute();
    }
}
