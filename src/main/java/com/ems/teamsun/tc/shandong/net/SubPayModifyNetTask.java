/*
 * Modifies an existing license fee order through "sdgv.cgs.driver.licensefee.modify", then posts
 * the result on RxBus and re-uploads three images. Callers set the CarManagerDriverPayReuest and
 * the sex value before running the task; setBody reads both. handlerResult reads the request again
 * for the bitmaps and file numbers. Unlike order creation, the file numbers come from the request
 * itself, not from the server reply, and the user name comes from the current User rather than
 * from the request.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.DriverRollinModifyModle;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverPayReuest;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class SubPayModifyNetTask extends BaseNetTask<DriverRollinModifyModle>{
    public static final String BUS_KEY_SUBPAY_MODIFY_SUCC="BUS_KEY_SUBPAY_MODIFY_SUCC";
    private CarManagerDriverPayReuest carManagerDriverPayReuest;
    /**
     * Sent unchanged as idCardSex, with no conversion, so the caller must supply the value in the
     * form the service takes. The request's own sex field is not read here.
     */
    private String idCardSex;

    public String getIdCardSex() {
        return idCardSex;
    }

    public void setIdCardSex(String idCardSex) {
        this.idCardSex = idCardSex;
    }

    public CarManagerDriverPayReuest getCarManagerDriverPayReuest() {
        return carManagerDriverPayReuest;
    }

    public void setCarManagerDriverPayReuest(CarManagerDriverPayReuest carManagerDriverPayReuest) {
        this.carManagerDriverPayReuest = carManagerDriverPayReuest;
    }

    public SubPayModifyNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body=null;
        // The user name is read from User.getUser() when the body is built, so a current user must
        // be available at that point.
        User user=User.getUser();
        String userName=user.getUserName();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("userName",userName);
            jsonObject.put("idCardNo",carManagerDriverPayReuest.getIdCardNo());
            jsonObject.put("idCardName",carManagerDriverPayReuest.getIdCardName());
            jsonObject.put("idCardSex",idCardSex);
            jsonObject.put("idCardBirthDate",carManagerDriverPayReuest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs",carManagerDriverPayReuest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart",carManagerDriverPayReuest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd",carManagerDriverPayReuest.getIdCardExpiryEnd());
            // The order number identifies which order is changed. Unlike the create body, this
            // body carries no postFee, costFee or isVisaView.
            jsonObject.put("orderNo",carManagerDriverPayReuest.getOrderNo());
            jsonObject.put("receiveLinker",carManagerDriverPayReuest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone",carManagerDriverPayReuest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode",carManagerDriverPayReuest.getReceiveDistCode());
            jsonObject.put("receiveAdrs",carManagerDriverPayReuest.getReceiveAdrs());
            jsonObject.put("schoolName",carManagerDriverPayReuest.getSchoolName());
            jsonObject.put("paymentType",carManagerDriverPayReuest.getPaymentType());
            jsonObject.put("sub1Fee",carManagerDriverPayReuest.getSub1Fee());
            jsonObject.put("sub2Fee",carManagerDriverPayReuest.getSub2Fee());
            jsonObject.put("sub3Fee",carManagerDriverPayReuest.getSub3Fee());
            jsonObject.put("sub4Fee",carManagerDriverPayReuest.getSub4Fee());
            body=jsonObject.toString();
            LogUtils.i("录入",body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.licensefee.modify";
    }

    @NonNull
    @Override
    public DriverRollinModifyModle parserResult(@NonNull Context context, String result) {
        DriverRollinModifyModle modifyModle=null;
        try {
            JSONObject jsonObject=new JSONObject(result);
            // Only a reply that isSuccess accepts is mapped. Otherwise, or when the text is not
            // JSON, null is returned.
            if (isSuccess(jsonObject)){
                Gson gson=new Gson();
                modifyModle=gson.fromJson(result,DriverRollinModifyModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modifyModle;
    }

    @Override
    public void handlerResult(@NonNull Context context, DriverRollinModifyModle driverRollinModifyModle) throws FileNotFoundException, OutOfMemoryError {
        // Posted before the uploads start.
        RxBus.get().post(BUS_KEY_SUBPAY_MODIFY_SUCC, driverRollinModifyModle);

        // Each upload pairs a bitmap from the request with a file number the request already
        // holds; here getIdCardBefroeNo goes with getIdentityImgZheng.
        ImgFIleUploadNetTask imgFIleUploadNetTask=new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask.setBitmap(carManagerDriverPayReuest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(carManagerDriverPayReuest.getIdCardBefroeNo());
        imgFIleUploadNetTask.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask1=new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask1.setBitmap(carManagerDriverPayReuest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(carManagerDriverPayReuest.getIdCardBackNo());
        imgFIleUploadNetTask1.execute();

        // This is the last of the three uploads; unlike creation, no face image is sent on modify.
        ImgFIleUploadNetTask imgFIleUploadNetTask2=new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask2.setBitmap(carManagerDriverPayReuest.getSignAgreementImg());
        imgFIleUploadNetTask2.setFileNo(carManagerDriverPayReuest.getSignImgNo());
        imgFIleUploadNetTask2.execute();
    }
}
