/*
 * Creates a license fee order through "sdgv.cgs.driver.licensefee.create" from a
 * CarManagerDriverPayReuest, then uploads the order's images. The request must be set before the
 * task runs, because setBody reads it to build the JSON body and handlerResult reads it again for
 * the bitmaps. parserResult maps an accepted reply to a SubPayCreatModle. The response data of
 * that model supplies the file numbers tied to the four ImgFIleUploadNetTask uploads. Which
 * success key gets posted depends on the type passed to the constructor.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ems.teamsun.tc.shandong.model.SubPayCreatModle;
import com.ems.teamsun.tc.shandong.model.newbusinessModle.CarManagerDriverPayReuest;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class SubPayCreatNetTask extends BaseNetTask<SubPayCreatModle> {
    /**
     * Used both to build the body and, later, to supply the bitmaps for the uploads. It must
     * therefore stay set until handlerResult has run, and any change made before then changes
     * which images are sent.
     */
    private CarManagerDriverPayReuest carManagerDriverPayReuest;
    public static final String BUS_KEY_SUBPAY_SUCC = "BUS_KEY_SUBPAY_SUCC";
    public static final String BUS_KEY_SUBPAY_SUCC_TWO = "BUS_KEY_SUBPAY_SUCC_TWO";
    /**
     * 1 selects BUS_KEY_SUBPAY_SUCC; every other value selects BUS_KEY_SUBPAY_SUCC_TWO.
     */
    private int type;

    public CarManagerDriverPayReuest getCarManagerDriverPayReuest() {
        return carManagerDriverPayReuest;
    }

    public void setCarManagerDriverPayReuest(CarManagerDriverPayReuest carManagerDriverPayReuest) {
        this.carManagerDriverPayReuest = carManagerDriverPayReuest;
    }

    public SubPayCreatNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userName", carManagerDriverPayReuest.getUserName());
            jsonObject.put("idCardNo", carManagerDriverPayReuest.getIdCardNo());
            jsonObject.put("idCardName", carManagerDriverPayReuest.getIdCardName());
            // The sex text is sent as a code: exactly "男" becomes "1", and any other value becomes
            // "0".
            jsonObject.put("idCardSex", carManagerDriverPayReuest.getIdCardSex().equals("男") ? "1" : "0");
            jsonObject.put("idCardBirthDate", carManagerDriverPayReuest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerDriverPayReuest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerDriverPayReuest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerDriverPayReuest.getIdCardExpiryEnd());
            jsonObject.put("isVisaView", carManagerDriverPayReuest.getIsVisaView());
            jsonObject.put("receiveLinker", carManagerDriverPayReuest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerDriverPayReuest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerDriverPayReuest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerDriverPayReuest.getReceiveAdrs());
            // The fees are held as strings but sent as JSON numbers, so "12.50" goes out as the
            // number 12.5. Both fields must therefore hold numeric text.
            jsonObject.put("postFee", Double.parseDouble(carManagerDriverPayReuest.getPostFee()));
            jsonObject.put("costFee", Double.parseDouble(carManagerDriverPayReuest.getCostFee()));
            jsonObject.put("schoolName", carManagerDriverPayReuest.getSchoolName());
            jsonObject.put("paymentType", carManagerDriverPayReuest.getPaymentType());
            // The four sub fees are passed through exactly as the request returns them.
            jsonObject.put("sub1Fee", carManagerDriverPayReuest.getSub1Fee());
            jsonObject.put("sub2Fee", carManagerDriverPayReuest.getSub2Fee());
            jsonObject.put("sub3Fee", carManagerDriverPayReuest.getSub3Fee());
            jsonObject.put("sub4Fee", carManagerDriverPayReuest.getSub4Fee());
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
        return "sdgv.cgs.driver.licensefee.create";
    }

    @NonNull
    @Override
    public SubPayCreatModle parserResult(@NonNull Context context, String result) {
        SubPayCreatModle modle = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only a reply that isSuccess accepts is mapped. Otherwise, or when the text is not
            // JSON, null is returned, and the raw reply is still logged.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                modle = gson.fromJson(result, SubPayCreatModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.i("获取", result);
        return modle;
    }

    @Override
    public void handlerResult(@NonNull Context context, SubPayCreatModle subPayCreatModle) throws FileNotFoundException, OutOfMemoryError {
        // The success post happens before any upload is started.
        if (type == 1) {
            RxBus.get().post(BUS_KEY_SUBPAY_SUCC, subPayCreatModle);
        } else {
            RxBus.get().post(BUS_KEY_SUBPAY_SUCC_TWO, subPayCreatModle);
        }

        // Each upload pairs a bitmap from the request with a file number the server assigned in
        // the create reply; here the getIdCardBefore number goes with getIdentityImgZheng.
        ImgFIleUploadNetTask imgFIleUploadNetTask = new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask.setBitmap(carManagerDriverPayReuest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(subPayCreatModle.getResponse().getData().getIdCardBefore());
        imgFIleUploadNetTask.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask1 = new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask1.setBitmap(carManagerDriverPayReuest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(subPayCreatModle.getResponse().getData().getIdCardBack());
        imgFIleUploadNetTask1.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask2 = new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask2.setBitmap(carManagerDriverPayReuest.getSignAgreementImg());
        imgFIleUploadNetTask2.setFileNo(subPayCreatModle.getResponse().getData().getClientSignature());
        imgFIleUploadNetTask2.execute();

        // The face image uses the getFaceRecogn number. Four separate tasks are started one after
        // another, each with its own execute call.
        ImgFIleUploadNetTask imgFIleUploadNetTask3 = new ImgFIleUploadNetTask(getContext());
        imgFIleUploadNetTask3.setBitmap(carManagerDriverPayReuest.getFaceImg());
        imgFIleUploadNetTask3.setFileNo(subPayCreatModle.getResponse().getData().getFaceRecogn());
        imgFIleUploadNetTask3.execute();
    }
}
