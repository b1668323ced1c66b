/*
 * Submits an inspection-exemption order and then uploads its supporting images. setBody copies the
 * fields of a CarManagerSixYearRequest into a JSON body, and setMethod names the service
 * "sdgv.cgs.qualifymark.order.create". parserResult turns a successful response into MesData with
 * Gson. handlerResult posts that MesData on RxBus under a key chosen by the constructor's type,
 * then starts six image uploads. Each upload pairs a bitmap held in the request with a file number
 * returned in the response. The request must be set before the body is built, and it stays
 * referenced so handlerResult can read its images; errors are re-posted on their own bus key.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerSixYearRequest;
import com.ems.teamsun.tc.shandong.model.MesData;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 六年免检信息录入
 */

public class MsgUpData extends BaseNetTask<MesData> {
    String srcPath = "";

    /**
     * Subscribers must register on the same string. handlerResult picks between the first two keys
     * by type, and handlerErr posts on the third.
     */
    public static final String BUS_KEY_QUERY_MSGDATA = "MsgUpData_success";//六年录入
    public static final String BUS_KEY_QUERY_MSGDATA_TWO = "MsgUpData_success_two";//二年录入
    public static final String BUS_KEY_QUERY_ORDER_ERR = "MsgUpData_Errer";
    private CarManagerSixYearRequest carManagerSixYearRequest;
    private String orderNo;
    /**
     * A value of 1 selects BUS_KEY_QUERY_MSGDATA; any other value, such as 2 or 0, selects
     * BUS_KEY_QUERY_MSGDATA_TWO.
     */
    private int type;//类型

    public MsgUpData(Context context,int type) {
        super(context);
this.type = type;
    }

    /**
     * Required before setBody and handlerResult, which both call getters on this object without a
     * null check. The same instance also supplies the bitmaps for the uploads after the order is
     * created.
     */
    public void setCarManagerSixYearRequest(CarManagerSixYearRequest carManagerSixYearRequest) {
        this.carManagerSixYearRequest = carManagerSixYearRequest;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {

        // If any put throws JSONException, the error is logged and null is returned instead of a
        // body.
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // A getter that returns null leaves that key out of the body, because JSONObject.put
            // with a null value removes the name.
            jsonObject.put("userName", carManagerSixYearRequest.getUserName());
            jsonObject.put("idCardNo", carManagerSixYearRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerSixYearRequest.getIdCardName());
            // Only the exact string "男" maps to "1". Any other value, including null or "女", is
            // sent as "0".
            jsonObject.put("idCardSex", "男".equals(carManagerSixYearRequest.getIdCardSex()) ? "1" : "0");// 1-男，0-女
            jsonObject.put("idCardBirthDate", carManagerSixYearRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerSixYearRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerSixYearRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerSixYearRequest.getIdCardExpiryEnd());
            jsonObject.put("mobilePhone", carManagerSixYearRequest.getMobilePhone());
            jsonObject.put("fixPhone", carManagerSixYearRequest.getFixPhone());
            jsonObject.put("mailBox", carManagerSixYearRequest.getMailBox());

            jsonObject.put("agentName", carManagerSixYearRequest.getAgentName());
            jsonObject.put("agentMobilePhone", carManagerSixYearRequest.getAgentMobilePhone());

            jsonObject.put("licensePlateType", carManagerSixYearRequest.getLicensePlateType());
            jsonObject.put("licensePlateNo", carManagerSixYearRequest.getLicensePlateNo());

            jsonObject.put("orderTypeCode", carManagerSixYearRequest.getOrderTypeCode());
            jsonObject.put("receiveLinker", carManagerSixYearRequest.getReceiveLinker());
            jsonObject.put("receiveLinkMobile", carManagerSixYearRequest.getReceiveLinkMobile());
            jsonObject.put("receiveDistCode", carManagerSixYearRequest.getReceiveDistCode());
            jsonObject.put("receiveAddr", carManagerSixYearRequest.getReceivetAddr());
            jsonObject.put("sendLinker", carManagerSixYearRequest.getSendLinker());
            jsonObject.put("sendLinkMobile", carManagerSixYearRequest.getSendLinkMobile());
            jsonObject.put("sendDistCode", carManagerSixYearRequest.getSendDistCode());
            jsonObject.put("sendAddr", carManagerSixYearRequest.getSendtAddr());
            jsonObject.put("mailFee", carManagerSixYearRequest.getMailFee());
            jsonObject.put("payFee", carManagerSixYearRequest.getPayFee());
            jsonObject.put("paymentAccount", carManagerSixYearRequest.getPaymentAccount());
            jsonObject.put("weight", carManagerSixYearRequest.getWeight());
            jsonObject.put("insuredAccount", carManagerSixYearRequest.getInsuredAccount());
            jsonObject.put("insuranceAccount", carManagerSixYearRequest.getInsuranceAccount());



            jsonObject.put("returnLinker", carManagerSixYearRequest.getReturnLinker());
            jsonObject.put("returnLinkMobile", carManagerSixYearRequest.getReturnLinkMobile());
            jsonObject.put("returnDistCode", carManagerSixYearRequest.getReturnDistCode());
            jsonObject.put("returnAddr", carManagerSixYearRequest.getReturnAddr());

            jsonObject.put("isVisaView", carManagerSixYearRequest.getIsVisaView());

            body = jsonObject.toString();
            LogUtils.i("录入",body);
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {

        return "sdgv.cgs.qualifymark.order.create";
    }

    @NonNull
    @Override
    public MesData parserResult(@NonNull Context context, String result) {
        // Stays null when isSuccess rejects the response or the text is not valid JSON.
        MesData notyetTissueDataModel = null;
        Log.e("msg", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                // Gson maps the whole response string, so MesData must mirror the full envelope
                // down to getResponse().getData().
                notyetTissueDataModel = gson.fromJson(result, MesData.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return notyetTissueDataModel;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, MesData mesData) {


        // With type 1 the six-year key is posted. With any other type the two-year key is used, so
        // callers passing 3 also land on the two-year subscribers.
        if (type == 1) {//六年
            RxBus.get().post(BUS_KEY_QUERY_MSGDATA, mesData);
        }else{//二年
            RxBus.get().post(BUS_KEY_QUERY_MSGDATA_TWO, mesData);
        }


        //关联订单成功后，开始全部的文件上传
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getBaseActivity());//身份证正
        // mesData is dereferenced without a check, so it must be non-null with a populated
        // response data section. Each upload takes its bitmap from the stored request and its file
        // number from the response. The tasks are created and executed one after another, and
        // nothing here waits on or inspects their outcome.
        imgFIleUploadNetTask.setBitmap(carManagerSixYearRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(mesData.getResponse().getData().getIdCardBefore());
        imgFIleUploadNetTask.execute();


        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask(getBaseActivity());//身份证反
        imgFIleUploadNetTask1.setBitmap(carManagerSixYearRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(mesData.getResponse().getData().getIdCardBack());
        imgFIleUploadNetTask1.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getBaseActivity());//客户签名
        imgFIleUploadNetTask2.setBitmap(carManagerSixYearRequest.getSignAgreementImg());
        imgFIleUploadNetTask2.setFileNo(mesData.getResponse().getData().getClientSignature());
        imgFIleUploadNetTask2.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask3 = new ImgFIleUploadNetTask(getBaseActivity());//驾驶证页
        imgFIleUploadNetTask3.setBitmap(carManagerSixYearRequest.getDrivingLicenceImg());
        imgFIleUploadNetTask3.setFileNo(mesData.getResponse().getData().getDrivingLicense());
        imgFIleUploadNetTask3.execute();


        ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());//保险证
        imgFIleUploadNetTask4.setBitmap(carManagerSixYearRequest.getInsuranceImg());
        imgFIleUploadNetTask4.setFileNo(mesData.getResponse().getData().getInsuranceAcs());
        imgFIleUploadNetTask4.execute();


        ImgFIleUploadNetTask imgFIleUploadNetTask5 = new ImgFIleUploadNetTask(getBaseActivity());//人证比对
        imgFIleUploadNetTask5.setBitmap(carManagerSixYearRequest.getIdentityImgBan());
        imgFIleUploadNetTask5.setFileNo(mesData.getResponse().getData().getFaceRecogn());
        imgFIleUploadNetTask5.execute();
    }

    @Override
    public void handlerErr(String errCode, String errMsg) {
        // Base handling runs first. Then only the message text, not the code, is posted on the
        // error key.
        super.handlerErr(errCode, errMsg);
        RxBus.get().post(BUS_KEY_QUERY_ORDER_ERR, errMsg);
    }
}
