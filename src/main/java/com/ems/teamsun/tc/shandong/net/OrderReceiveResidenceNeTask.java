/*
 * Submits changes to a licence-plate replacement order built from a CarManagerReplacePlateRequest,
 * then posts the reply and uploads five images from that request. setCarManagerSixYearRequest must
 * run before the task does, because setBody reads the request's text fields and handlerResult
 * later reads its bitmaps and file numbers. The sex value is converted to "1" or "0" before the
 * JSON is built. The bus post and the uploads both happen whatever parserResult returned.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerReplacePlateRequest;
import com.ems.teamsun.tc.shandong.model.OrderReceiveResidence;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderReceiveResidenceNeTask extends BaseNetTask<OrderReceiveResidence> {

    /**
     * Event tag for the plate-order update; subscribers may receive null when the reply failed or
     * could not be parsed.
     */
    public static final String BUS_KEY_QUERY_REORDER_SUCSS = "ReorderUpData_success";

    /**
     * This request is read in both setBody and handlerResult, so it has to outlive the network
     * round trip.
     */
    private CarManagerReplacePlateRequest mCarManagerReplacePlateRequest;
    private String receiveDistCode;

    public void setReceiveDistCode(String receiveDistCode) {
        this.receiveDistCode = receiveDistCode;
    }


    /**
     * 构造方法
     *
     * @param context
     */
    public OrderReceiveResidenceNeTask(Context context) {
        super(context);
    }


    /**
     * The setter's name is shared with the other tasks, but what it stores here is a
     * CarManagerReplacePlateRequest.
     */
    public void setCarManagerSixYearRequest(
            CarManagerReplacePlateRequest mCarManagerReplacePlateRequest) {
        this.mCarManagerReplacePlateRequest = mCarManagerReplacePlateRequest;
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        JSONObject jsonObject = null;
        String s = null;
        // This normalisation runs outside the try, so a null request fails before any JSON is
        // built. Male or "1" becomes "1", female or "0" becomes "0", and other values pass through
        // unchanged.
        String idCardSex = mCarManagerReplacePlateRequest.getIdCardSex();
        if ("男".equals(idCardSex) || "1".equals(idCardSex)) {
            idCardSex = "1";
        } else if ("女".equals(idCardSex) || "0".equals(idCardSex)) {
            idCardSex = "0";
        }
        try {
            jsonObject = new JSONObject();
            jsonObject.put("orderNo", mCarManagerReplacePlateRequest.getOrderNo());
            jsonObject.put("userName", mCarManagerReplacePlateRequest.getUserName());
            jsonObject.put("idCardNo", mCarManagerReplacePlateRequest.getIdCardNo());
            jsonObject.put("idCardName", mCarManagerReplacePlateRequest.getIdCardName());
            jsonObject.put("idCardSex", idCardSex);
            jsonObject.put("idCardBirthDate", mCarManagerReplacePlateRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", mCarManagerReplacePlateRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", mCarManagerReplacePlateRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", mCarManagerReplacePlateRequest.getIdCardExpiryEnd());
            jsonObject.put("licensePlateType", mCarManagerReplacePlateRequest.getLicensePlateType());
            jsonObject.put("licensePlateNo", mCarManagerReplacePlateRequest.getLicensePlateNo());
            jsonObject.put("receiveLinker", mCarManagerReplacePlateRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", mCarManagerReplacePlateRequest.getReceiveMobilePhone());
            // The district code sent to the server is read from the request object.
            jsonObject.put("receiveDistCode", mCarManagerReplacePlateRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", mCarManagerReplacePlateRequest.getReceiveAdrs());

            s = jsonObject.toString();
            // Logs the body under a descriptive tag once toString has succeeded.
            LogUtils.i("补领机动车号牌订单修改", s);
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return s;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.replacelicenseplate.modify";
    }

    @Override
    @NonNull
    public OrderReceiveResidence parserResult(
            @NonNull Context context,
            String result) {
        OrderReceiveResidence orderReceiveResidence = null;
        Log.e("msg", result);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            // The reply is mapped by Gson only after isSuccess accepts it; malformed text is
            // caught and logged, and the method returns null.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                orderReceiveResidence = gson.fromJson(result,
                        OrderReceiveResidence.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return orderReceiveResidence;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context,
                                 OrderReceiveResidence orderReceiveResidence) {
        // Posted without a null check, and before the uploads, which begin whatever the reply
        // held.
        RxBus.get().post(BUS_KEY_QUERY_REORDER_SUCSS, orderReceiveResidence);
        //证件
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getBaseActivity());
        // Each upload pairs a bitmap with its file number from the same request and runs as its
        // own task; this first one sends the front of the ID card.
        imgFIleUploadNetTask.setBitmap(mCarManagerReplacePlateRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(mCarManagerReplacePlateRequest.getIdCardBefore());
        imgFIleUploadNetTask.execute();

        //证件
        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(mCarManagerReplacePlateRequest.getIdentityImgFan());
        // Second upload: the back of the ID card, with the number from getIdCardBack.
        imgFIleUploadNetTask1.setFileNo(mCarManagerReplacePlateRequest.getIdCardBack());
        imgFIleUploadNetTask1.execute();

        //证件
        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask2.setBitmap(mCarManagerReplacePlateRequest.getResidencePermitImg());
        // Third upload: the front of the residence permit, with the number from getPermitBefore.
        imgFIleUploadNetTask2.setFileNo(mCarManagerReplacePlateRequest.getPermitBefore());
        imgFIleUploadNetTask2.execute();

        /**居住证反面*/
        ImgFIleUploadNetTask imgFIleUploadNetTask3 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask3.setBitmap(mCarManagerReplacePlateRequest.getResidencePermitImgFan());
        // The back of the residence permit is paired with the number from getGetPermitBack.
        imgFIleUploadNetTask3.setFileNo(mCarManagerReplacePlateRequest.getGetPermitBack());
        imgFIleUploadNetTask3.execute();

        /**协议*/
        ImgFIleUploadNetTask imgFIleUploadNetTask4 = new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(mCarManagerReplacePlateRequest.getSignAgreementImg());
        // Fifth upload: the signed agreement, with the number from getSignImg.
        imgFIleUploadNetTask4.setFileNo(mCarManagerReplacePlateRequest.getSignImg());
        imgFIleUploadNetTask4.execute();
    }
}
