/*
 * Submits the owner's confirmation for a pledged vehicle. setBody merges this task's own fields
 * with the identity and delivery data held in a CarManagerQiyeIdentityRequest into one JSON body,
 * and parserResult maps a response that isSuccess accepts into a PledgeOwnerSureModle.
 * handlerResult then acts according to the type given to the constructor. With type 1 it announces
 * success on RxBus and uploads five images from the request, each under a file number returned in
 * the response data; with type 2 it only posts a second event key. The request object must be set
 * before the body is built, and its bitmaps are read again when the result is handled.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerQiyeIdentityRequest;
import com.ems.teamsun.tc.shandong.model.PledgeOwnerSureModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车贷确认提交
 */


public class PledgeOwnerSureNetTask extends BaseNetTask<PledgeOwnerSureModle> {

    /**
     * RxBus key posted when type is 1, before any image upload starts; subscribers receive the
     * parsed model.
     */
    public static final String BUS_KEY_SIGN_SUECSS = "BUS_KEY_SIGN_SUECSS";
    /**
     * RxBus key posted when type is 2; no images are uploaded in that case.
     */
    public static final String BUS_KEY_SIGN_CHENGGONG_TWO = "BUS_KEY_SIGN_CHENGGONG_TWO";
    private String ownerPhone;
    private String car;
    private String companyNature;
    private String authType;
    /**
     * Source of the identity card fields, the receiving address and the five bitmaps; both setBody
     * and handlerResult dereference it, so it must be set before the task runs.
     */
    private CarManagerQiyeIdentityRequest carManagerQiyeIdentityRequest ;
    /**
     * Chooses the handlerResult branch: 1 uploads images, 2 only posts an event, and any other
     * value does nothing.
     */
    public int type;


    public String getOwnerPhone() {
        return ownerPhone;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getCompanyNature() {
        return companyNature;
    }

    public void setCompanyNature(String companyNature) {
        this.companyNature = companyNature;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public CarManagerQiyeIdentityRequest getCarManagerQiyeIdentityRequest() {
        return carManagerQiyeIdentityRequest;
    }

    public void setCarManagerQiyeIdentityRequest(CarManagerQiyeIdentityRequest carManagerQiyeIdentityRequest) {
        this.carManagerQiyeIdentityRequest = carManagerQiyeIdentityRequest;
    }


    /**
     * The type is stored as given; no value is rejected here.
     */
    public PledgeOwnerSureNetTask(Context context,int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;


        // A field left null is omitted from the body rather than sent as null, because
        // JSONObject.put with a null value removes the key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyNature", companyNature);
            jsonObject.put("ownerPhone", ownerPhone);
            jsonObject.put("car", car);
            jsonObject.put("idCardNo", carManagerQiyeIdentityRequest.getIdentityNo());
            jsonObject.put("idCardName", carManagerQiyeIdentityRequest.getIdentityName());
            // Only the exact string "男" becomes "1"; any other value, including null, becomes "0",
            // e.g. "女" gives "0".
            jsonObject.put("idCardSex", "男".equals(carManagerQiyeIdentityRequest.getIdentitySex()) ? "1" : "0");   //IdentitySex: "男"
            jsonObject.put("idCardBirthDate", carManagerQiyeIdentityRequest.getIdentityBirth());
            jsonObject.put("idCardRegisterAdrs", carManagerQiyeIdentityRequest.getIdentityAddress());
            jsonObject.put("idCardExpiryStart", carManagerQiyeIdentityRequest.getIdentityStartPeriod());
            jsonObject.put("idCardExpiryEnd", carManagerQiyeIdentityRequest.getIdentityEndPeriod());
            jsonObject.put("authType", authType);
            jsonObject.put("receiveLinker", carManagerQiyeIdentityRequest.getReceiveLinker());
            jsonObject.put("receiveLinkPhone", carManagerQiyeIdentityRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerQiyeIdentityRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerQiyeIdentityRequest.getReceiveAdrs());
            // body is assigned only after every put succeeds, so a JSONException makes setBody
            // return null.
            body = jsonObject.toString();
            LogUtils.i("录入", body);



        } catch (JSONException e) {
            e.printStackTrace();
        }

        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.pledge.owner.sure"; //协议号
    }

    @NonNull
    @Override
    public PledgeOwnerSureModle parserResult(@NonNull Context context, String result) {
        // Stays null when the text is not valid JSON or isSuccess rejects it; otherwise Gson maps
        // the whole response text, not a sub-object.
        PledgeOwnerSureModle modle = null;
        Log.e("msg", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                modle = gson.fromJson(result, PledgeOwnerSureModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return modle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, PledgeOwnerSureModle pledgeOwnerSureModle) throws FileNotFoundException, OutOfMemoryError {

        if (type ==1){
            // The event goes out before any upload is started, so subscribers cannot assume the
            // images are already on the server.
            RxBus.get().post(BUS_KEY_SIGN_SUECSS, pledgeOwnerSureModle);
            // Each of the five uploads pairs one bitmap from the request with the file number the
            // server assigned to it in response.data; they are started one after another and
            // nothing here checks their outcome.
            ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getBaseActivity());//身份证正面
            imgFIleUploadNetTask.setBitmap(carManagerQiyeIdentityRequest.getIdentityImgZ());
            imgFIleUploadNetTask.setFileNo(pledgeOwnerSureModle.getResponse().getData().getIdCardBefore());
            imgFIleUploadNetTask.execute();

            ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getBaseActivity());//身份证反面
            imgFIleUploadNetTask2.setBitmap(carManagerQiyeIdentityRequest.getIdentityImgF());
            imgFIleUploadNetTask2.setFileNo(pledgeOwnerSureModle.getResponse().getData().getIdCardBack());
            imgFIleUploadNetTask2.execute();

            ImgFIleUploadNetTask imgFIleUploadNetTask3 = new ImgFIleUploadNetTask(getBaseActivity());//居住证正面
            imgFIleUploadNetTask3.setBitmap(carManagerQiyeIdentityRequest.getJuzhuzhengZ());
            imgFIleUploadNetTask3.setFileNo(pledgeOwnerSureModle.getResponse().getData().getResidentBefore());
            imgFIleUploadNetTask3.execute();

            ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());//居住证反面
            imgFIleUploadNetTask4.setBitmap(carManagerQiyeIdentityRequest.getJuzhuzhengF());
            imgFIleUploadNetTask4.setFileNo(pledgeOwnerSureModle.getResponse().getData().getResidentBack());
            imgFIleUploadNetTask4.execute();

            ImgFIleUploadNetTask imgFIleUploadNetTask5 = new ImgFIleUploadNetTask(getBaseActivity());//签名
            imgFIleUploadNetTask5.setBitmap(carManagerQiyeIdentityRequest.getSignImg());
            imgFIleUploadNetTask5.setFileNo(pledgeOwnerSureModle.getResponse().getData().getClientSignature());
            imgFIleUploadNetTask5.execute();

        }else if (type ==2){
            RxBus.get().post(BUS_KEY_SIGN_CHENGGONG_TWO, pledgeOwnerSureModle);
        }
    }
}
