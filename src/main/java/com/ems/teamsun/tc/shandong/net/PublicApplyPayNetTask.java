/*
 * Sends a fee application for a company and its list of vehicles, then hands the parsed reply to
 * RxBus subscribers. Callers construct the task with a type from 1 to 6, then set the role type,
 * company and a SaveMeseegeModle holding the cars before the body is built. setBody reads those
 * fields into a JSON body, and setMethod names the remote method. parserResult turns the reply
 * into a PublicApplyPayModle only when isSuccess accepts it. handlerResult posts that object under
 * the bus key matching the type.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.CarManagerQiyeIdentityRequest;
import com.ems.teamsun.tc.shandong.model.PublicApplyPayModle;
import com.ems.teamsun.tc.shandong.model.SaveMeseegeModle;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

import java.io.FileNotFoundException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 申请缴费
 */

public class PublicApplyPayNetTask extends BaseNetTask<PublicApplyPayModle> {

    /**
     * 申请成功
     */
    public static final String BUS_KEY_GET_MONEY_SUCUESS_ONE = "PublicApplyPayNetTaskOne——sucuess";
    /**
     * The constructor's type picks one of these six keys, so a screen only receives the result if
     * it subscribes under the key for the type it passed in.
     */
    public static final String BUS_KEY_GET_MONEY_SUCUESS_TWO = "PublicApplyPayNetTaskTwo——sucuess";
    public static final String BUS_KEY_GET_MONEY_SUCUESS_THREE = "PublicApplyPayNetTaskThree——sucuess";
    public static final String BUS_KEY_GET_MONEY_SUCUESS_FOUR = "PublicApplyPayNetTaskFour——sucuess";
    public static final String BUS_KEY_GET_MONEY_SUCUESS_FIVE = "PublicApplyPayNetTaskFve——sucuess";
    public static final String BUS_KEY_GET_MONEY_SUCUESS_SIX = "PublicApplyPayNetTaskSix——sucuess";

    public CarManagerQiyeIdentityRequest getmCarManagerQiyeIdentityRequest() {
        return mCarManagerQiyeIdentityRequest;
    }

    public void setmCarManagerQiyeIdentityRequest(CarManagerQiyeIdentityRequest mCarManagerQiyeIdentityRequest) {
        this.mCarManagerQiyeIdentityRequest = mCarManagerQiyeIdentityRequest;
    }

    public SaveMeseegeModle getModle() {
        return modle;
    }

    /**
     * Must be set before the body is built, because setBody reads the car list from it; a null
     * value leads to a NullPointerException that the JSONException catch does not handle.
     */
    public void setModle(SaveMeseegeModle modle) {
        this.modle = modle;
    }

    private SaveMeseegeModle modle;

    /**
     * Sent unchanged under "roleType"; if left null, JSONObject.put drops the key from the body.
     */
    private String roleType;

    private CarManagerQiyeIdentityRequest mCarManagerQiyeIdentityRequest;

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getCars() {
        return cars;
    }

    public void setCars(String cars) {
        this.cars = cars;
    }

    /**
     * 单位名称
     */
    private String company;
    /**
     * 车牌号
     */
    private String car;
    /**
     * 车牌类型
     */
    private String authType;
    private String cars;

    /**
     * Read only in handlerResult; values 1 to 6 each map to one bus key, and any other value posts
     * nothing.
     */
    private int type;

    /**
     * 构造方法
     *
     * @param context
     */

    public PublicApplyPayNetTask(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * 设置请求body
     *
     * @param context
     * @return
     */
    @NonNull
    @Override
    public String setBody(@NonNull Context context) {

        String body = null;
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("roleType", roleType);
            jsonObject.put("company", company);
            // The "cars" value put here is replaced by the array built below, since a second put
            // under the same key overwrites the first.
            jsonObject.put("cars", modle.getCars());

            JSONArray jsonArray = new JSONArray();

            // Each car becomes an object with "car" and "authType", kept in list order; for
            // example, two cars give an array of two objects, and an empty list gives "cars":[].
            for (int i = 0; i < modle.getCars().size(); i++) {
                JSONObject j = new JSONObject();
                j.put("car", modle.getCars().get(i).getCar());
                j.put("authType", modle.getCars().get(i).getAuthType());
                jsonArray.put(j);
            }

            jsonObject.put("cars", jsonArray);
            // Assigned only after every put succeeds; if a JSONException occurs, body stays null
            // and null is returned.
            body = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "setBody: " + e.toString());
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
        return "sdgv.cgs.pledge.public.apply.pay";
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
    public PublicApplyPayModle parserResult(@NonNull Context context, String s) {

        // This local variable hides the field of the same name, so parsing never changes the
        // SaveMeseegeModle held by the task.
        PublicApplyPayModle modle = null;

        try {
            JSONObject jsonObject = new JSONObject(s);
            // Gson maps the whole response text, not just a sub-object; the result stays null when
            // isSuccess rejects the reply or the text is not valid JSON.
            if (isSuccess(jsonObject)) {
                Gson gson = new Gson();
                modle = gson.fromJson(s, PublicApplyPayModle.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Logs the raw response on every call, including calls where parsing produced null.
        Log.e("modle", s);
        return modle;
    }

    /**
     * 处理解析后的对象
     *
     * @param context             应用上下文
     * @param publicApplyPayModle 数据对象
     */
    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, PublicApplyPayModle publicApplyPayModle) throws FileNotFoundException, OutOfMemoryError {
        // The object is posted with no null check, and a type outside 1 to 6 falls through every
        // branch without posting.
        if (type == 1) {
            RxBus.get().post(BUS_KEY_GET_MONEY_SUCUESS_ONE, publicApplyPayModle);
        } else if (type == 2) {
            RxBus.get().post(BUS_KEY_GET_MONEY_SUCUESS_TWO, publicApplyPayModle);
        } else if (type == 3) {
            RxBus.get().post(BUS_KEY_GET_MONEY_SUCUESS_THREE, publicApplyPayModle);
        } else if (type == 4) {
            RxBus.get().post(BUS_KEY_GET_MONEY_SUCUESS_FOUR, publicApplyPayModle);
        } else if (type == 5) {
            RxBus.get().post(BUS_KEY_GET_MONEY_SUCUESS_FIVE, publicApplyPayModle);
        } else if (type == 6) {
            RxBus.get().post(BUS_KEY_GET_MONEY_SUCUESS_SIX, publicApplyPayModle);
        }
    }
}
