/*
 * Submits a change-of-plate order modification built from a CarManagerRenewalRequest. Once the
 * server replies, it announces the result on RxBus and starts six image uploads. setBody turns the
 * request into a flat JSON body and normalizes the sex field, setMethod names the remote method,
 * and parserResult maps the reply into an OrderRenewalResidence only when isSuccess accepts it.
 * handlerResult posts that object under BUS_KEY_QUERY_RENEWA_SUCCESS, then pairs each stored
 * bitmap with its file number in a separate ImgFIleUploadNetTask. setCarManagerSixYearRequest must
 * be called before the body is built, because setBody and handlerResult both dereference the
 * stored request.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerRenewalRequest;
import com.ems.teamsun.tc.shandong.model.OrderRenewalResidence;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderRenewalResidenceNeTask extends BaseNetTask<OrderRenewalResidence> {
    /**
     * Holds the request passed to setCarManagerSixYearRequest; every body field comes from it, as
     * do the six images and file numbers uploaded after success.
     */
    private CarManagerRenewalRequest mCarManagerRenewalRequest;
    public static final String BUS_KEY_QUERY_RENEWA_SUCSS = "ReorderUpData_success";
    private String receiveAdrs;

    public void setReceiveDistCode(String receiveDistCode) {
        this.receiveDistCode = receiveDistCode;
    }

    private String receiveDistCode;

    public OrderRenewalResidenceNeTask(Context context) {
        super(context);
    }

    public void setCarManagerSixYearRequest(CarManagerRenewalRequest carManagerSixYearRequest) {
        this.mCarManagerRenewalRequest = carManagerSixYearRequest;
    }

    @Override
    @NonNull
    public String setBody(@NonNull Context context) {
        String body=null;
        // Normalizes sex to the server's codes: "男" or "1" becomes "1", and "女" or "0" becomes
        // "0". Any other value, including null, is sent unchanged, so "女" leaves as "0".
        String idCardSex=mCarManagerRenewalRequest.getIdCardSex();//性别
        if("男".equals(idCardSex)||"1".equals(idCardSex)){
            idCardSex="1";
        }else  if("女".equals(idCardSex)||"0".equals(idCardSex)){
            idCardSex="0";
        }
        try {
            // Android's JSONObject drops a key when the value put is null, so any getter that
            // returns null leaves that field out of the body.
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("orderNo", mCarManagerRenewalRequest.getOrderNo());
            jsonObject.put("userName",mCarManagerRenewalRequest.getUserName());
            jsonObject.put("idCardNo",mCarManagerRenewalRequest.getIdCardNo());
            jsonObject.put("idCardName",mCarManagerRenewalRequest.getIdCardName());
            jsonObject.put("idCardSex",idCardSex);
            jsonObject.put("idCardBirthDate",mCarManagerRenewalRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs",mCarManagerRenewalRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart",mCarManagerRenewalRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd",mCarManagerRenewalRequest.getIdCardExpiryEnd());
            jsonObject.put("licensePlateType",mCarManagerRenewalRequest.getLicensePlateType());//号牌种类
            jsonObject.put("licensePlateNo",mCarManagerRenewalRequest.getLicensePlateNo());
            jsonObject.put("receiveLinker",mCarManagerRenewalRequest.getReceiveLinker());//收件联系人
            jsonObject.put("receiveMobilePhone",mCarManagerRenewalRequest.getReceiveMobilePhone());//手机
            jsonObject.put("receiveDistCode",mCarManagerRenewalRequest.getReceiveDistCode());
            // The address is read through the request's getReceivetAddr getter but goes out under
            // the key "receiveAdrs".
            jsonObject.put("receiveAdrs",mCarManagerRenewalRequest.getReceivetAddr());
            body=jsonObject.toString();
            LogUtils.i("",body);
        } catch (JSONException e) {
            Log.e(TAG, "setBody: "+e.toString() );
        }
        return body;
    }

    @Override
    @NonNull
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.changelicenseplate.modify";
    }
    @Override
    @NonNull
    public OrderRenewalResidence parserResult(@NonNull Context context, String result) {
        Log.e("msg",result);
       OrderRenewalResidence orderrenewalResidence=null;
        try {
            // A reply that is not valid JSON throws here and the method returns null; a valid
            // reply that isSuccess rejects also yields null.
            JSONObject jsonObject = new JSONObject(result);
                if (isSuccess(jsonObject)) {
                    Gson gson=new Gson();
                    // Gson maps the whole raw reply string, so the model's fields are matched
                    // against the top-level keys of the response.
                    orderrenewalResidence = gson.fromJson(result, OrderRenewalResidence.class);
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderrenewalResidence;
    }

    @Override
    @NonNull
    public void handlerResult(@NonNull Context context, OrderRenewalResidence orderrenewalResidence) {
        // The result is posted before any upload starts, so subscribers hear of the saved order
        // without waiting for the images.
        RxBus.get().post(BUS_KEY_QUERY_RENEWA_SUCSS, orderrenewalResidence);

        // Each of the six uploads below pairs one bitmap getter with one file-number getter of the
        // request, such as getIdentityImgZheng with getIdCardBefroe. Each upload is built on
        // getBaseActivity() rather than the context argument and is started on its own with
        // execute.
        ImgFIleUploadNetTask imgFIleUploadNetTask=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask.setBitmap(mCarManagerRenewalRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(mCarManagerRenewalRequest.getIdCardBefroe());
        imgFIleUploadNetTask.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask2=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask2.setBitmap(mCarManagerRenewalRequest.getIdentityImgFan());
        imgFIleUploadNetTask2.setFileNo(mCarManagerRenewalRequest.getIdCardBack());
        imgFIleUploadNetTask2.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask_a2=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask_a2.setBitmap(mCarManagerRenewalRequest.getResidencePermitImg());
        imgFIleUploadNetTask_a2.setFileNo(mCarManagerRenewalRequest.getPermitBefore());
        imgFIleUploadNetTask_a2.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask_a3=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask_a3.setBitmap(mCarManagerRenewalRequest.getResidencePermitImgFan());
        imgFIleUploadNetTask_a3.setFileNo(mCarManagerRenewalRequest.getPermitBack());
        imgFIleUploadNetTask_a3.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask4=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(mCarManagerRenewalRequest.getSignAgreementImg());
        imgFIleUploadNetTask4.setFileNo(mCarManagerRenewalRequest.getSignImg());
        imgFIleUploadNetTask4.execute();

        ImgFIleUploadNetTask imgFIleUploadNetTask5=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask5.setBitmap(mCarManagerRenewalRequest.getOldlicenceImg());
        imgFIleUploadNetTask5.setFileNo(mCarManagerRenewalRequest.getOldLicence());
        imgFIleUploadNetTask5.execute();

    }
}
