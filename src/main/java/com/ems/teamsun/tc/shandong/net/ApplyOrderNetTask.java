/*
 * Builds and submits a door-pickup order from sender and receiver contacts, a chosen pickup start
 * time and the user account, then posts the outcome on one RxBus key. Callers set the user name,
 * both contacts and the calendar before running it, because setBody reads them all on the
 * background thread. All order fields are wrapped under an "order" key, and each order carries an
 * order number made on the device.
 */
package com.ems.teamsun.tc.shandong.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.ems.teamsun.tc.shandong.model.ComPerson;
import com.ems.teamsun.tc.shandong.utils.DateUtils;
import com.hwangjr.rxbus.RxBus;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyOrderNetTask extends BaseNetTask<Boolean> {
    public static final String BUS_TAG_APPLY_SUCC = "ApplyOrderNetTask_applySucc";
    /**
     * Five days in milliseconds: 5*24*60*60*1000 = 432,000,000, which still fits in int arithmetic
     * before it is widened to long.
     */
    private static final long TIME_END = 5 * 24 * 60 * 60 * 1000;
    private String orderType;
    private String payType;
    private String busType;

    private String userName;
    private ComPerson sendComPerson;
    private ComPerson receiveComPerson;
    private Calendar choiseCalendar;
    private String weight;

    public ApplyOrderNetTask(Context context) {
        super(context);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSendComPerson(ComPerson sendComPerson) {
        this.sendComPerson = sendComPerson;
    }

    public void setReceiveComPerson(ComPerson receiveComPerson) {
        this.receiveComPerson = receiveComPerson;
    }

    public void setChoiseCalendar(Calendar choiseCalendar) {
        this.choiseCalendar = choiseCalendar;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    /**
     * The order number is "tcsh", then the current time in the given pattern, then a random value
     * from 0 to 9998 padded to four digits, e.g. 7 becomes "0007". Two orders made in the same
     * instant differ only if their random parts differ.
     */
    public String newOrderNo() {
        String time = DateUtils.formatDate("yyyyMMddHHmmssSSSS", new Date());
        Random random = new Random();
        int randomInt = random.nextInt(9999);
        DecimalFormat df = new DecimalFormat("0000");
        return "tcsh" + time + df.format(randomInt);
    }

    @NonNull
    @Override
    public String setBody(@NonNull Context context) {
        String body = null;
        try {
            JSONObject jsonObject = new JSONObject();
            // The fields below need choiseCalendar and both contacts set; a null one throws a
            // NullPointerException, which the JSONException handler does not catch. The end time
            // is the chosen start plus TIME_END, so a 09:00 start ends 120 hours later, again at
            // 09:00. Dashes are removed from both city names, so "A-B" is sent as "AB".
            JSONObject jsonObjectOrder = new JSONObject();
            //用户帐户
            jsonObjectOrder.put("userAccount", userName);
            //揽件开始时间
            jsonObjectOrder.put("sendStartTime", DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", choiseCalendar.getTime()));
            //揽件截止时间
            jsonObjectOrder.put("sendEndTime", DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", new Date(choiseCalendar.getTimeInMillis() + TIME_END)));
            //订单类型，0：客户订单  1：上门揽件订单
            jsonObjectOrder.put("orderType", "1");
            //重推次数
            jsonObjectOrder.put("resendTimes", "3");
            //下单人手机号
            jsonObjectOrder.put("userPhone", userName);
            //下单人电子邮箱
            jsonObjectOrder.put("mailNum", "user@mail.example");
            //订单编号
            jsonObjectOrder.put("orderNo", newOrderNo());
            //寄件人姓名
            jsonObjectOrder.put("senderName", sendComPerson.getUserName());
            //寄件人所在城市
            jsonObjectOrder.put("senderCity", sendComPerson.getCity().replace("-", ""));
            //寄件人所在省
            jsonObjectOrder.put("senderProv", sendComPerson.getProv());
            //寄件人所在区县
            jsonObjectOrder.put("senderCounty", sendComPerson.getCounty());
            //寄件人详细地址
            jsonObjectOrder.put("senderAddress", sendComPerson.getAddress());
            //寄件人手机
            jsonObjectOrder.put("senderMobile", sendComPerson.getMobile());
            //寄件人电话
            jsonObjectOrder.put("senderPhone", sendComPerson.getUserTel());
            //收件人姓名
            jsonObjectOrder.put("receiverName", receiveComPerson.getUserName());
            //收件人所在省
            jsonObjectOrder.put("receiverProv", receiveComPerson.getProv());
            //收件人所在城市
            jsonObjectOrder.put("receiverCity", receiveComPerson.getCity().replace("-", ""));
            //收件人所在区县
            jsonObjectOrder.put("receiverCounty", receiveComPerson.getCounty());
            //收件人详细地址
            jsonObjectOrder.put("receiverAddress", receiveComPerson.getAddress());
            //收件人手机
            jsonObjectOrder.put("receiverMobile", receiveComPerson.getMobile());
            //收件人电话
            jsonObjectOrder.put("receiverPhone", receiveComPerson.getUserTel());
            //数据来源,渠道,目前本业务传递值都为0100
            jsonObjectOrder.put("source", "0100");
            // busType is sent as the remark field.
            jsonObjectOrder.put("remark", busType);
            //邮编编号
            jsonObjectOrder.put("psegCode", "");
            //电子优惠券号码
            jsonObjectOrder.put("ecouponNo", "");
            jsonObjectOrder.put("ecouponAmount", "");
            // The order fields are nested under one "order" key, unlike the flat bodies the other
            // tasks send.
            jsonObject.put("order", jsonObjectOrder);
            body = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "setBody: " + e.toString());
        }
        return body;
    }

    @NonNull
    @Override
    public String setMethod(@NonNull Context context) {
        return "com.ems.p.createOrders";
    }

    @NonNull
    @Override
    public Boolean parserResult(@NonNull Context context, String result) {
        // Only the success flag matters here; no response data is read.
        boolean isSuccess = false;
        try {
            JSONObject jsonObject = new JSONObject(result);
            isSuccess = isSuccess(jsonObject);
        } catch (JSONException e) {
            Log.e(TAG, "parserResult: " + e.toString());
        }
        return isSuccess;
    }

    @NonNull
    @Override
    public void handlerResult(@NonNull Context context, Boolean aBoolean) {
        // The base class handles a failed reply before this point. The value posted is therefore
        // true for a success, and false only when the reply could not be parsed as JSON.
        RxBus.get().post(BUS_TAG_APPLY_SUCC, aBoolean);
    }

}
