/*
 * Submits a renewal application with the applicant's identity, plate and delivery details, then
 * uploads the supporting images that the reply assigns file numbers to. Callers construct it with
 * a type, then set the CarManagerRenewalRequest and the receive address before it runs. setBody
 * flattens the request into JSON, and setMethod names the remote method. parserResult builds a
 * Renewal only when isSuccess accepts the reply. handlerResult first posts the result on RxBus and
 * then starts seven ImgFIleUploadNetTask uploads, each pairing a bitmap from the request with a
 * file number from the response data.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.CarManagerRenewalRequest;
import com.ems.teamsun.tc.shandong.model.Renewal;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 六年免检到期，延期
 */

public class RenewalNeTask extends BaseNetTask<Renewal> {
    /**
     * handlerResult uses the first key when type is 1 and the second for every other type.
     */
    public static final String BUS_KEY_RENEWAL_SUCSESS = "BUS_KEY_RENEWAL_SUCSESS";

    public static final String BUS_KEY_RENEWAL_SUCSESS_2 = "BUS_KEY_RENEWAL_SUCSESS_2";

    public static final String BUS_KEY_RENEWAL_ERR = "BUS_KEY_RENEWAL_ERR";


    /**
     * 申请六年免检的对象
     */
    private CarManagerRenewalRequest carManagerRenewalRequest;

    /**
     * 为 1 时发送 BUS_KEY_RENEWAL_SUCSESS，否则发送 BUS_KEY_RENEWAL_SUCSESS_2
     */
    private int type;

    /**
     * Sent as "receiveAdrs" in place of anything the request object holds; if never set, the key
     * is omitted from the body.
     */
    private String receiveAdrs;

    public void setReceiveAdrs(String receiveAdrs) {
        this.receiveAdrs = receiveAdrs;
    }

    /**
     * 构造方法
     *
     * @param context 应用上下文
     */
    public RenewalNeTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * 6年免已检到期，申请延期
     *
     * @param carManagerRenewalRequest 申请六年免检的对象
     */
    public void setCarManagerSixYearRequest(CarManagerRenewalRequest carManagerRenewalRequest) {
        this.carManagerRenewalRequest = carManagerRenewalRequest;
    }

    /**
     * 设置请求body
     *
     * @param context 应用上下文
     * @return
     */
    @NonNull
    @Override
    public String setBody(@NonNull Context context) {

        String body = null;

        try {
            JSONObject jsonObject = new JSONObject();
            // Every value except the address comes from carManagerRenewalRequest, so that object
            // must be set first; a null request throws a NullPointerException, which the
            // JSONException catch does not cover.
            jsonObject.put("userName", carManagerRenewalRequest.getUserName());
            jsonObject.put("idCardNo", carManagerRenewalRequest.getIdCardNo());

            jsonObject.put("idCardName", carManagerRenewalRequest.getIdCardName());
            // Only the exact text "男" becomes "1"; any other value, including an empty string,
            // becomes "0", and a null sex throws a NullPointerException.
            jsonObject.put("idCardSex", carManagerRenewalRequest.getIdCardSex().equals("男") ? "1" : "0");
            jsonObject.put("idCardBirthDate", carManagerRenewalRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerRenewalRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerRenewalRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerRenewalRequest.getIdCardExpiryEnd());

            jsonObject.put("licensePlateType", carManagerRenewalRequest.getLicensePlateType());
            jsonObject.put("licensePlateNo", carManagerRenewalRequest.getLicensePlateNo());
            jsonObject.put("isVisaView", carManagerRenewalRequest.getIsVisaView());
            jsonObject.put("receiveLinker", carManagerRenewalRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerRenewalRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerRenewalRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", receiveAdrs);
            jsonObject.put("postFee", carManagerRenewalRequest.getPostFee());
            jsonObject.put("costFee", carManagerRenewalRequest.getCostFee());
            body = jsonObject.toString();

            // Logs the finished body only when building it succeeded.
            LogUtils.i("录入", body);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return body;
    }

    /**
     * 设置method
     *
     * @param context 上下文
     * @return
     */
    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.changelicenseplate.create";
    }

    /**
     * 解析网络返回数据
     *
     * @param context 应用上下文
     * @param s       网络返回数据原始字符串
     * @return 返回数据解析后的对象
     */
    @NonNull
    @Override
    public Renewal parserResult(@NonNull Context context, String s) {

        Renewal model = null;

        try {
            JSONObject jsonObject = new JSONObject(s);

            // model stays null when isSuccess rejects the reply or the text is not valid JSON.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();

                model = gson.fromJson(s, Renewal.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return model;
    }

    /**
     * 处理解析后的对象
     *
     * @param context 应用上下文
     * @param model   数据对象
     */
    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, Renewal model) {

        // The bus event is posted before any upload is started, so subscribers receive the result
        // while the images are still being sent.
        if (type == 1) {
            RxBus.get().post(BUS_KEY_RENEWAL_SUCSESS, model);
        } else {
            RxBus.get().post(BUS_KEY_RENEWAL_SUCSESS_2, model);
        }


        /**上传法人身份证正面*/
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getBaseActivity());
        // Each upload needs model, its response and its data to be non-null. A null at any step
        // throws after the bus event has already been posted, and no uploads are started. Each
        // bitmap is paired with the file number the server returned for that slot.
        imgFIleUploadNetTask.setBitmap(carManagerRenewalRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(model.getResponse().getData().getIdCardBefore());
        imgFIleUploadNetTask.execute();

        /**上传法人身份证反面*/
        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(carManagerRenewalRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(model.getResponse().getData().getIdCardBack());
        imgFIleUploadNetTask1.execute();

        /**居住证正面*/
        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask2.setBitmap(carManagerRenewalRequest.getResidencePermitImg());
        imgFIleUploadNetTask2.setFileNo(model.getResponse().getData().getResidentBefore());
        imgFIleUploadNetTask2.execute();


        /**居住证反面*/
        ImgFIleUploadNetTask imgFIleUploadNetTask3 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask3.setBitmap(carManagerRenewalRequest.getResidencePermitImgFan());
        imgFIleUploadNetTask3.setFileNo(model.getResponse().getData().getResidentBack());
        imgFIleUploadNetTask3.execute();

        /**签章委托协议 */
        ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(carManagerRenewalRequest.getSignAgreementImg());
        imgFIleUploadNetTask4.setFileNo(model.getResponse().getData().getClientSignature());
        imgFIleUploadNetTask4.execute();


        /**旧营运证*/
        ImgFIleUploadNetTask imgFIleUploadNetTask5 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask5.setBitmap(carManagerRenewalRequest.getOldlicenceImg());
        imgFIleUploadNetTask5.setFileNo(model.getResponse().getData().getOldLicensePlate());
        imgFIleUploadNetTask5.execute();

        /**上传人脸识别*/

        ImgFIleUploadNetTask imgFIleUploadNetTask6 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask6.setBitmap(carManagerRenewalRequest.getIdentityImgBan());
        imgFIleUploadNetTask6.setFileNo(model.getResponse().getData().getFaceRecogn());
        imgFIleUploadNetTask6.execute();


    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // Only delegates to the base class, so an error is handled the same way as in BaseNetTask.
        super.handlerErr(errCode, errMsg);

    }
}
