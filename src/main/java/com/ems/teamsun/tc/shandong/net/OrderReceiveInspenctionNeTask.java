/*
 * Submits changes to a replacement-mark order built from a CarManagerInspectionRequest, then posts
 * the reply and uploads the order's five images. setCarManagerSixYearRequest must run first,
 * because the same request object is read twice: setBody takes the text fields from it and
 * handlerResult takes the bitmaps and file numbers from it. The sex value is normalised to "1" or
 * "0" before it is sent. handlerResult posts the parsed result and starts the uploads whether or
 * not parsing produced a result.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerInspectionRequest;
import com.ems.teamsun.tc.shandong.model.OrderReceiveInspenction;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderReceiveInspenctionNeTask extends BaseNetTask<OrderReceiveInspenction> {

    public static final String BUS_KEY_QUERY_INSPENCTION_SUCSS = "ReorderinspUpData_success";

    /**
     * The request must remain set until the reply is handled, because handlerResult reads its
     * images after setBody has read its text fields.
     */
    private CarManagerInspectionRequest mCarManagerInspectionRequest;

    /**
     * Despite its name, this setter stores a CarManagerInspectionRequest, and that object feeds
     * both the body and the uploads.
     */
    public void setCarManagerSixYearRequest(
            CarManagerInspectionRequest mCarManagerInspectionRequest) {
        this.mCarManagerInspectionRequest = mCarManagerInspectionRequest;
    }

    /**
     * 构造方法
     *
     * @param context
     */
    public OrderReceiveInspenctionNeTask(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        JSONObject jsonObject = null;
        String s = null;
        try {
            // A null request throws here, and the catch below handles only JSONException. The
            // characters for male and "1" become "1", the characters for female and "0" become
            // "0", and any other value, such as "M" or null, is sent unchanged or left out.
            String idCardSex = mCarManagerInspectionRequest.getIdCardSex();
            if ("男".equals(idCardSex) || "1".equals(idCardSex)) {
                idCardSex = "1";
            } else if ("女".equals(idCardSex) || "0".equals(idCardSex)) {
                idCardSex = "0";
            }
            jsonObject = new JSONObject();
            jsonObject.put("orderNo", mCarManagerInspectionRequest.getOrderNo());
            jsonObject.put("userName", mCarManagerInspectionRequest.getUserName());
            jsonObject.put("idCardNo", mCarManagerInspectionRequest.getIdCardNo());
            jsonObject.put("idCardName", mCarManagerInspectionRequest.getIdCardName());
            jsonObject.put("idCardSex", idCardSex);
            jsonObject.put("idCardBirthDate", mCarManagerInspectionRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", mCarManagerInspectionRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", mCarManagerInspectionRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", mCarManagerInspectionRequest.getIdCardExpiryEnd());
            jsonObject.put("licensePlateType", mCarManagerInspectionRequest.getLicensePlateType());
            jsonObject.put("licensePlateNo", mCarManagerInspectionRequest.getLicensePlateNo());
            jsonObject.put("receiveLinker", mCarManagerInspectionRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", mCarManagerInspectionRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", mCarManagerInspectionRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", mCarManagerInspectionRequest.getReceiveAdrs());
            s = jsonObject.toString();
            // Logs the outgoing body, but only when building it succeeded.
            LogUtils.i("录入", s);
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return s;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.replacequalifymark.modify";
    }

    @Override
    @NonNull
    public OrderReceiveInspenction parserResult(
            @NonNull Context context,
            String result) {
        OrderReceiveInspenction orderReceiveInspenction = null;
        Log.e("msg", result);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            // Gson maps the reply only when isSuccess accepts the parsed JSONObject; otherwise the
            // method returns null.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                orderReceiveInspenction = gson.fromJson(result,
                        OrderReceiveInspenction.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return orderReceiveInspenction;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context,
                                 OrderReceiveInspenction orderReceiveInspenction) {

        // The result is posted first, even when it is null, and the uploads below then start with
        // no check on the reply's outcome.
        RxBus.get().post(BUS_KEY_QUERY_INSPENCTION_SUCSS, orderReceiveInspenction);

        //证件
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getBaseActivity());
        // Each upload pairs one bitmap with the file number taken from the same request and uses
        // getBaseActivity() as its context; this first one sends the front of the ID card.
        imgFIleUploadNetTask.setBitmap(mCarManagerInspectionRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(mCarManagerInspectionRequest.getIdCardBefroe());
        imgFIleUploadNetTask.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(mCarManagerInspectionRequest.getIdentityImgFan());
        // Second upload: the back of the ID card, filed under getIdCardBack.
        imgFIleUploadNetTask1.setFileNo(mCarManagerInspectionRequest.getIdCardBack());
        imgFIleUploadNetTask1.execute();

        //证件
        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask2.setBitmap(mCarManagerInspectionRequest.getDrivingLicenseImg());
        // The driving-licence bitmap is paired with the number returned by getDringImg.
        imgFIleUploadNetTask2.setFileNo(mCarManagerInspectionRequest.getDringImg());
        imgFIleUploadNetTask2.execute();

        //保险
        ImgFIleUploadNetTask imgFIleUploadNetTask3 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask3.setBitmap(mCarManagerInspectionRequest.getInsuranceImg());
        // The insurance image is paired with the number from getInsureImg.
        imgFIleUploadNetTask3.setFileNo(mCarManagerInspectionRequest.getInsureImg());
        imgFIleUploadNetTask3.execute();


        //协议
        ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(mCarManagerInspectionRequest.getSignAgreementImg());
        // The signed-agreement image is the fifth and last of the uploads started here.
        imgFIleUploadNetTask4.setFileNo(mCarManagerInspectionRequest.getSignImg());
        imgFIleUploadNetTask4.execute();
    }
}
