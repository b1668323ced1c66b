/*
 * Creates a driving-licence move-in order from a filled request object, then uploads the request's
 * images against file numbers the server returns. The caller sets the request with
 * setCarManagerSixYearRequest. setBody turns its text fields plus the logged-in user's name into
 * JSON, and parserResult keeps the response only when isSuccess accepts it. handlerResult posts
 * the model on the bus and starts seven image uploads. The same request object is read in both
 * setBody and handlerResult, so it must be set before the task runs and must still hold its
 * bitmaps when the response arrives.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.DriveRollinCreateModle;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerShiftToChangeRequest;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 驾驶证迁入的创建:
 */

public class DriveRollinCreateNetTask extends BaseNetTask<DriveRollinCreateModle> {

    /**
     * Holds both the text fields for the body and the bitmaps for the uploads.
     */
    private CarManagerShiftToChangeRequest carManagerSixYearRequest;
    public static final String BUS_KEY_QUERY_SUCCESS = "BUS_BUS_KEY_QUERY_SUCCESS";
    public static final String BUS_KEY_QUERY_SUCCESS_TWO = "BUS_BUS_KEY_QUERY_SUCCESS_2";
    /**
     * 1 for the first creation, any other value for a later change; only 1 is tested in
     * handlerResult.
     */
    private int type;

    public CarManagerShiftToChangeRequest getCarManagerSixYearRequest() {
        return carManagerSixYearRequest;
    }

    public void setCarManagerSixYearRequest(CarManagerShiftToChangeRequest carManagerSixYearRequest) {
        this.carManagerSixYearRequest = carManagerSixYearRequest;
    }

    /**
     * 1代表初始化 2代表再次更改
     */
    public DriveRollinCreateNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {

        String str = null;
        // The user name comes from the shared User object rather than from the request, so
        // User.getUser() must return a user when the body is built.
        User user = User.getUser();
        String userName = user.getUserName();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", userName);
            jsonObject.put("idCardNo", carManagerSixYearRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerSixYearRequest.getIdCardName());
            // Sex text is converted to a code: exactly "男" gives "1", and anything else, including
            // null, gives "0".
            jsonObject.put("idCardSex", "男".equals(carManagerSixYearRequest.getIdCardSex()) ? "1" : "0");
            jsonObject.put("idCardBirthDate", carManagerSixYearRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerSixYearRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerSixYearRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerSixYearRequest.getIdCardExpiryEnd());
            jsonObject.put("receiveLinker", carManagerSixYearRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerSixYearRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerSixYearRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerSixYearRequest.getReceiveAdrs());
            jsonObject.put("postFee", carManagerSixYearRequest.getPostFee());
            jsonObject.put("costFee", carManagerSixYearRequest.getCostFee());
            jsonObject.put("isOverdue", carManagerSixYearRequest.getIsOverdue());
            jsonObject.put("isVisaView", carManagerSixYearRequest.getIsVisaView());
            // str stays null if any put fails, and the caller then gets null instead of a body.
            str = jsonObject.toString();
            LogUtils.i("录入", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return str;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.rollin.create";
    }

    @NonNull
    @Override
    public DriveRollinCreateModle parserResult(@NonNull Context context, String s) {
        // Null unless the response parses as JSON and passes isSuccess.
        DriveRollinCreateModle driveRollinCreateModle = null;
        Log.e("msg", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                driveRollinCreateModle = gson.fromJson(s, DriveRollinCreateModle.class);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return driveRollinCreateModle;
    }

    /**
     * 推送到业务流程界面，并上传各项图片
     */
    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, DriveRollinCreateModle driveRollinCreateModle) throws FileNotFoundException, OutOfMemoryError {
        // The bus post is made before any upload task is created, so subscribers are notified
        // first. Type 1 uses BUS_KEY_QUERY_SUCCESS and every other type uses
        // BUS_KEY_QUERY_SUCCESS_TWO.
        if (this.type == 1) {
            RxBus.get().post(BUS_KEY_QUERY_SUCCESS, driveRollinCreateModle);
        } else {
            RxBus.get().post(BUS_KEY_QUERY_SUCCESS_TWO, driveRollinCreateModle);
        }

        // Each upload pairs one bitmap from the request with the file number the server assigned
        // to that image in the response data. Each upload task is built with the base activity as
        // its context.
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask.setBitmap(carManagerSixYearRequest.getIdentityImgZheng());
        // The response model must carry response and data objects here, because every upload reads
        // its file number from them.
        imgFIleUploadNetTask.setFileNo(driveRollinCreateModle.getResponse().getData().getIdCardBefore());
        imgFIleUploadNetTask.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(carManagerSixYearRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(driveRollinCreateModle.getResponse().getData().getIdCardBack());
        imgFIleUploadNetTask1.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask2.setBitmap(carManagerSixYearRequest.getSignAgreementImg());
        imgFIleUploadNetTask2.setFileNo(driveRollinCreateModle.getResponse().getData().getClientSignature());
        imgFIleUploadNetTask2.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask3 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask3.setBitmap(carManagerSixYearRequest.getDriveFaceImg());
        imgFIleUploadNetTask3.setFileNo(driveRollinCreateModle.getResponse().getData().getDrivingFaceRecogn());
        imgFIleUploadNetTask3.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(carManagerSixYearRequest.getOldDriveImg());
        imgFIleUploadNetTask4.setFileNo(driveRollinCreateModle.getResponse().getData().getOldDrivingLicense());
        imgFIleUploadNetTask4.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask5 = new ImgFIleUploadNetTask(getBaseActivity());
        // The pairing is fixed by position in this sequence. For example, the image from
        // getIdentityImgBan goes to the number from getFaceRecogn, so changing an image means
        // changing the matching getter on both sides.
        imgFIleUploadNetTask5.setBitmap(carManagerSixYearRequest.getIdentityImgBan());
        imgFIleUploadNetTask5.setFileNo(driveRollinCreateModle.getResponse().getData().getFaceRecogn());
        imgFIleUploadNetTask5.execute();


        ImgFIleUploadNetTask imgFIleUploadNetTask6 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask6.setBitmap(carManagerSixYearRequest.getBodyOkImg());
        imgFIleUploadNetTask6.setFileNo(driveRollinCreateModle.getResponse().getData().getDrivingBodyCertificate());
        imgFIleUploadNetTask6.execute();
    }
}
