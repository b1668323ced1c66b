/*
 * Searches cars by owner phone, company type and status. The whole successful reply is mapped onto
 * a BusinessAllModel with Gson and posted on a success key. A reply whose success flag is not "1"
 * posts its error message on an error key instead. Callers set the three filters before running
 * the task.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.BusinessAllModel;
import com.ems.teamsun.tc.shandong.utils.LogUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessCarListNetTask extends BaseNetTask<BusinessAllModel> {

    public static final String BUS_KEY_BUSINESS_CAR_LIST_SUCCESS = "BusinessCarListNetTask_Success";
    public static final String BUS_KEY_BUSINESS_CAR_LIST_ERROR = "BusinessCarListNetTask_Error";
    private String ownerPhone;
    private String companyNature;
    private String status;
    public BusinessCarListNetTask(Context context){
        super(context);
    }
    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public void setCompanyNature(String companyNature) {
        this.companyNature = companyNature;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body=null;
        try {
            JSONObject jsonObject=new JSONObject();
            // Unset filters are null, and org.json leaves such keys out of the body.
            jsonObject.put("ownerPhone",ownerPhone);
            jsonObject.put("companyNature",companyNature);
            jsonObject.put("status",status);
            body=jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: "+e.toString() );
        }
        LogUtils.i("body",body);
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "sdgv.cgs.pledge.owner.search.car";
    }

    @NonNull
    @Override
    public BusinessAllModel parserResult(@NonNull Context context, String result) {
        BusinessAllModel businessCarListNetTask=null;
        try {
            JSONObject jsonObject= new JSONObject(result);
            // The result stays null unless the reply is JSON and its flag is "1".
            if (isSuccess(jsonObject)) {
                Gson gson=new Gson();
                businessCarListNetTask=gson.fromJson(result,BusinessAllModel.class);
            }
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: "+e.toString());
        }
        return businessCarListNetTask;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, BusinessAllModel businessCarListModer) throws FileNotFoundException, OutOfMemoryError {
        // Null reaches here only when the reply was not JSON, and nothing is posted then, so
        // subscribers hear on neither key.
        if (businessCarListModer!=null){
            RxBus.get().post(BUS_KEY_BUSINESS_CAR_LIST_SUCCESS,businessCarListModer);
        }
    }

    @Override
    public  void handlerErr(String errCode, String errMsg){
        // The base class calls this after it has shown errMsg as a toast.
        super.handlerErr(errCode,errMsg);
        RxBus.get().post(BUS_KEY_BUSINESS_CAR_LIST_ERROR,errMsg);
    }
}
