/*
 * Builds a create request for a change-car-license order and, once the server replies, uploads the
 * order's images. setBody flattens the request model and the logged-in user's name into a JSON
 * body of identity, plate, delivery and fee fields. setMethod names the remote operation, and
 * parserResult maps an accepted reply onto ChangeCarlicesel with Gson. handlerResult posts that
 * result on RxBus under one of two keys chosen by the constructor's type. It then starts one
 * upload task per image, pairing each bitmap held in the request model with a file number returned
 * in the reply.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerChangeCarliceselRequest;
import com.ems.teamsun.tc.shandong.model.ChangeCarlicesel;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeCarliceselNetTask extends BaseNetTask<ChangeCarlicesel> {


    /**
     * Bus key used when type is 1; subscribers must register for this exact string.
     */
    public static final String BUS_KEY_REN_LICE_SUCSESS = "BUS_KEY_REnPLACE_lice_SUCSESS";
    /**
     * Bus key used for every type other than 1.
     */
    public static final String BUS_KEY_REN_LICE_SUCSESS_2 = "BUS_KEY_REnPLACE_lice_SUCSESS_2";
    /**
     * 请求model
     */
    private CarManagerChangeCarliceselRequest mCarManagerChangeCarliceselRequest;

    /**
     * Fixed at construction and read only in handlerResult: 1 selects the first bus key, and any
     * other value selects the second.
     */
    private int type;

    /**
     * @param context 上下文对象
     */
    public ChangeCarliceselNetTask(Context context, int type) {
        super(context);

        this.type = type;
    }

    /**
     * Must be called before setBody and handlerResult run, since both read fields and images from
     * this model.
     */
    public void setmCarManagerChangeCarliceselRequest(CarManagerChangeCarliceselRequest mCarManagerChangeCarliceselRequest) {
        this.mCarManagerChangeCarliceselRequest = mCarManagerChangeCarliceselRequest;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        //请求json串
        String bodyStr = null;

        //登陆工号
        String userName = User.getUser().getUserName();
        Log.e("userName", userName);
        try {
            //写请求bodyStr内容
            JSONObject jsonObject = new JSONObject();
            // Keys are the wire field names the server reads; every value except sex is copied
            // from the model unchanged.
            jsonObject.put("userName", userName);//userName
            jsonObject.put("idCardNo", mCarManagerChangeCarliceselRequest.getIdCardNo());//idCardNo
            jsonObject.put("idCardName", mCarManagerChangeCarliceselRequest.getIdCardName());
            // Sex text is mapped to a code: "男" yields "1", and any other string, such as "女",
            // yields "0". The comparison calls equals on the model's value, so that value must be
            // non-null here.
            jsonObject.put("idCardSex", mCarManagerChangeCarliceselRequest.getIdCardSex().equals("男") ? "1" : "0");
            jsonObject.put("idCardBirthDate", mCarManagerChangeCarliceselRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", mCarManagerChangeCarliceselRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", mCarManagerChangeCarliceselRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", mCarManagerChangeCarliceselRequest.getIdCardExpiryEnd());
            jsonObject.put("licensePlateType", mCarManagerChangeCarliceselRequest.getLicensePlateType());
            jsonObject.put("licensePlateNo", mCarManagerChangeCarliceselRequest.getLicensePlateNo());
            jsonObject.put("isVisaView", mCarManagerChangeCarliceselRequest.getIsVisaView());
            jsonObject.put("receiveLinker", mCarManagerChangeCarliceselRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", mCarManagerChangeCarliceselRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", mCarManagerChangeCarliceselRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", mCarManagerChangeCarliceselRequest.getReceiveAdrs());
            jsonObject.put("postFee", mCarManagerChangeCarliceselRequest.getPostFee());
            jsonObject.put("costFee", mCarManagerChangeCarliceselRequest.getCostFee());


            //对象转json串
            bodyStr = jsonObject.toString();
            // Logs the full body, including identity and contact fields.
            LogUtils.i("录入", bodyStr);
        } catch (JSONException e1) {
            // On a JSONException the trace is printed and bodyStr stays null, so null is returned
            // as the body.
            e1.printStackTrace();
        }

        return bodyStr;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        // Remote method name that routes this body to the create operation.
        return "sdgv.cgs.changecarlicense.create";
    }

    @NonNull
    @Override
    public ChangeCarlicesel parserResult(@NonNull Context context, String response) {
        ChangeCarlicesel changeCarlicesel = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // isSuccess is inherited from the base class; if it rejects the reply, or the text is
            // not valid JSON, null is returned.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                // Gson maps the whole response text onto ChangeCarlicesel, not a sub-object, so
                // that class mirrors the envelope that handlerResult reads through
                // getResponse().getData().
                changeCarlicesel = gson.fromJson(response, ChangeCarlicesel.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return changeCarlicesel;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, ChangeCarlicesel result) {
        // The result is posted before any upload task is created.
        if (type == 1) {
            RxBus.get().post(BUS_KEY_REN_LICE_SUCSESS, result);
        } else {
            RxBus.get().post(BUS_KEY_REN_LICE_SUCSESS_2, result);
        }

        //做文件上传
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getBaseActivity());
        // Each of the eight uploads gets a new task instance that pairs one bitmap from the
        // request model with a file number from the reply data, here getIdentityImgZheng with
        // getIdCardBefore. Each task is executed as soon as it is set up.
        imgFIleUploadNetTask.setBitmap(mCarManagerChangeCarliceselRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(result.getResponse().getData().getIdCardBefore());
        imgFIleUploadNetTask.execute();


        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(mCarManagerChangeCarliceselRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(result.getResponse().getData().getIdCardBack());
        imgFIleUploadNetTask1.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask2.setBitmap(mCarManagerChangeCarliceselRequest.getResidencePermitImg());
        imgFIleUploadNetTask2.setFileNo(result.getResponse().getData().getResidentBefore());
        imgFIleUploadNetTask2.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask3 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask3.setBitmap(mCarManagerChangeCarliceselRequest.getResidencePermitImgFan());
        imgFIleUploadNetTask3.setFileNo(result.getResponse().getData().getResidentBack());
        imgFIleUploadNetTask3.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(mCarManagerChangeCarliceselRequest.getSignAgreementImg());
        imgFIleUploadNetTask4.setFileNo(result.getResponse().getData().getClientSignature());
        imgFIleUploadNetTask4.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask5 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask5.setBitmap(mCarManagerChangeCarliceselRequest.getDrivingLicenseImg());
        imgFIleUploadNetTask5.setFileNo(result.getResponse().getData().getDrivingLicense());
        imgFIleUploadNetTask5.execute();


        ImgFIleUploadNetTask imgFIleUploadNetTask6 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask6.setBitmap(mCarManagerChangeCarliceselRequest.getOldDrivingLicense());
        imgFIleUploadNetTask6.setFileNo(result.getResponse().getData().getOldDrivingLicense());
        imgFIleUploadNetTask6.execute();

        // A missing face image is only logged; the upload below is still created and executed with
        // a null bitmap.
        if(mCarManagerChangeCarliceselRequest.getFaceRecognImg() == null) {
            Log.e("换领行驶证","人脸照片为空");
        }
        ImgFIleUploadNetTask imgFIleUploadNetTask7 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask7.setBitmap(mCarManagerChangeCarliceselRequest.getFaceRecognImg());
        imgFIleUploadNetTask7.setFileNo(result.getResponse().getData().getFaceRecogn());
        imgFIleUploadNetTask7.execute();
    }
}
