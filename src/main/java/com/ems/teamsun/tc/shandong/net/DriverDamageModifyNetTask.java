/*
 * Sends an edit of a driver damage order and, once the reply is accepted, uploads the order's
 * images. The caller sets a CarManagerDamageRequest and then runs the task. setBody turns that
 * request into a JSON body with the sex field normalised, setMethod returns the remote method
 * name, and parserResult maps an accepted reply to OnlySuccessModle. handlerResult broadcasts that
 * model on RxBus and then starts five image uploads, all drawn from the same request object. That
 * request is shared by body building and result handling, so it must stay set until the task
 * finishes.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerDamageRequest;
import com.ems.teamsun.tc.shandong.model.OnlySuccessModle;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverDamageModifyNetTask extends BaseNetTask<OnlySuccessModle> {
    /**
     * RxBus tag under which handlerResult posts the parsed reply; subscribers must listen on this
     * exact string.
     */
    public static final String BUS_KEY_DRIVER_DAMAGE_MODIFY_SUCCESS = "DriverDamageModifyNetTask_ModifySuccess";
    /**
     * Must be set through setCarManagerDamageRequest before the task runs. setBody and
     * handlerResult both dereference it without a null check, so a missing request throws
     * NullPointerException.
     */
    private CarManagerDamageRequest carManagerDamageRequest;

    public void setCarManagerDamageRequest(CarManagerDamageRequest carManagerDamageRequest) {
        this.carManagerDamageRequest = carManagerDamageRequest;
    }

    public DriverDamageModifyNetTask(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String jsonstring=null;
        String idCardSex = carManagerDamageRequest.getIdCardSex();
        // Normalises sex to the codes the body sends: the character 男 or "1" becomes "1", and 女 or
        // "0" becomes "0". Any other value, null included, passes through unchanged.
        if ("男".equals(idCardSex) || "1".equals(idCardSex)) {
            idCardSex="1";
        }else if ("女".equals(idCardSex) || "0".equals(idCardSex)) {
            idCardSex="0";
        }

        // org.json removes a key whose value is null, so any getter that returns null simply
        // leaves that field out of the body.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("orderNo", carManagerDamageRequest.getOrderNo());
            jsonObject.put("userName", carManagerDamageRequest.getUserName());
            jsonObject.put("idCardNo", carManagerDamageRequest.getIdCardNo());
            jsonObject.put("idCardName", carManagerDamageRequest.getIdCardName());
            jsonObject.put("idCardSex", idCardSex);
            jsonObject.put("idCardBirthDate", carManagerDamageRequest.getIdCardBirthDate());
            jsonObject.put("idCardRegisterAdrs", carManagerDamageRequest.getIdCardRegisterAdrs());
            jsonObject.put("idCardExpiryStart", carManagerDamageRequest.getIdCardExpiryStart());
            jsonObject.put("idCardExpiryEnd", carManagerDamageRequest.getIdCardExpiryEnd());
            jsonObject.put("receiveLinker", carManagerDamageRequest.getReceiveLinker());
            jsonObject.put("receiveMobilePhone", carManagerDamageRequest.getReceiveMobilePhone());
            jsonObject.put("receiveDistCode", carManagerDamageRequest.getReceiveDistCode());
            jsonObject.put("receiveAdrs", carManagerDamageRequest.getReceiveAdrs());
            jsonstring = jsonObject.toString();
        } catch (JSONException e) {
            // On a JSONException jsonstring stays null, so null is logged and returned instead of
            // a body.
            Log.e(TAG, "setBody: " + e.toString());
        }
        LogUtils.i("qqq", jsonstring);
        return jsonstring;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.driver.damage.modify";
    }

    @NonNull
    @Override
    public OnlySuccessModle parserResult(@NonNull Context context, String s) {
        JSONObject jsonObject;
        OnlySuccessModle modle = null;
        try {
            // Gson reads the same raw string only after isSuccess approves the parsed JSON. A
            // failed check or a malformed reply leaves modle null, and null is returned.
            jsonObject = new JSONObject(s);
            boolean success = isSuccess(jsonObject);
            if (success) {
                Gson gson = new Gson();
               modle= gson.fromJson(s,OnlySuccessModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return modle;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, OnlySuccessModle onlySuccessModle) {
        // The reply is posted first and as it is, with no null check, so subscribers hear of it
        // before any upload starts.
        RxBus.get().post(BUS_KEY_DRIVER_DAMAGE_MODIFY_SUCCESS, onlySuccessModle);
        // Each upload pairs one bitmap getter with a file-number getter, for example
        // getIdentityImgZheng with getIdCardBefroe. Five separate tasks are built on the base
        // activity, each configured and executed in turn.
        ImgFIleUploadNetTask imgFIleUploadNetTask=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask.setBitmap(carManagerDamageRequest.getIdentityImgZheng());
        imgFIleUploadNetTask.setFileNo(carManagerDamageRequest.getIdCardBefroe());
        imgFIleUploadNetTask.execute();
        ImgFIleUploadNetTask imgFIleUploadNetTask1=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask1.setBitmap(carManagerDamageRequest.getIdentityImgFan());
        imgFIleUploadNetTask1.setFileNo(carManagerDamageRequest.getIdCardBack());
        imgFIleUploadNetTask1.execute();
        ImgFIleUploadNetTask imgFIleUploadNetTask4=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask4.setBitmap(carManagerDamageRequest.getSignAgreementImg());
        imgFIleUploadNetTask4.setFileNo(carManagerDamageRequest.getSignImg());
        imgFIleUploadNetTask4.execute();
        ImgFIleUploadNetTask imgFIleUploadNetTask5=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask5.setBitmap(carManagerDamageRequest.getDrivingLicenseImg());
        imgFIleUploadNetTask5.setFileNo(carManagerDamageRequest.getDringImg());
        imgFIleUploadNetTask5.execute();
        ImgFIleUploadNetTask imgFIleUploadNetTask6=new ImgFIleUploadNetTask(getBaseActivity());
        imgFIleUploadNetTask6.setBitmap(carManagerDamageRequest.getOldDrivingLicenseImg());
        imgFIleUploadNetTask6.setFileNo(carManagerDamageRequest.getOldDrivingImg());
        imgFIleUploadNetTask6.execute();

    }
}
