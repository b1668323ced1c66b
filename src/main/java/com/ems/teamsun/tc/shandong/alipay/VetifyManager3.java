/*
 * Runs a three-step face verification with the Zhima open platform client and reports each result
 * over RxBus. vetifyInitStart sends an initialize request on a worker thread and keeps the
 * returned biz_no. vetifyCallStart turns that bizNo into a signed page URL and opens it through an
 * alipays intent. quertyVerify later asks for the outcome on another worker thread and passes the
 * response map to onQueryDone. The instance holds the activity, bizNo, response and a status code
 * that these steps set in turn; subclasses change the bus tag prefix and the return address.
 */
package com.ems.teamsun.tc.shandong.alipay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.antgroup.zmxy.openplatform.api.DefaultZhimaClient;
import com.antgroup.zmxy.openplatform.api.ZhimaApiException;
import com.antgroup.zmxy.openplatform.api.request.ZhimaCustomerCertificationCertifyRequest;
import com.antgroup.zmxy.openplatform.api.request.ZhimaCustomerCertificationInitializeRequest;
import com.antgroup.zmxy.openplatform.api.request.ZhimaCustomerCertificationQueryRequest;
import com.ems.teamsun.tc.shandong.activity.BaseActivity;
import com.ems.teamsun.tc.shandong.model.UserIdentity;
import com.ems.teamsun.tc.shandong.utils.DateUtils;
import com.hwangjr.rxbus.RxBus;

import dialog.LoadingDialogCommon;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人脸验证管理者3.0
 * 将调用支付宝创建查询请求的分为三步进行
 * 1. 调用初始化接口，生成一个bizNo
 * 2. 将生成的bizNo传输到支付宝APP进行人脸识别功能
 * 3. 调用查询的接口，查询人脸识别结果
 */
public class VetifyManager3 {
    private static final String TAG = VetifyManager3.class.getSimpleName();
    /**
     * Values held in status. Nothing in this class sets status back to STATUS_CREATE, so it keeps
     * the value of the last step that was reached.
     */
    public static final int STATUS_CREATE = 17;
    public static final int STATUS_INIT = 18;
    public static final int STATUS_VERITY = 19;
    public static final int STATUS_QUERY = 20;

    protected Activity baseActivity;
    private UserIdentity userIdentity;
    private int status = STATUS_CREATE;
    /**
     * Raw map from the query call. quertyVerify turns a null into an empty map before onQueryDone
     * posts it, so subscribers on that path always get a non-null map.
     */
    protected Map<String, Object> response;
    /**
     * Set by a successful vetifyInitStart or by setBizNo. vetifyCallStart will not run while it is
     * empty, and quertyVerify sends it without checking it.
     */
    protected String bizNo;

    public String getBizNo() {
        return bizNo;
    }

    protected VetifyManager3() {

    }

    private static VetifyManager3 instance;

    /**
     * 认证结果通知的 RxBus 标签前缀，子类改用自己界面的标签
     */
    protected String getBusTag() {
        return "ReleasedZhiYaFragment";
    }

    /**
     * 支付宝人脸识别结束后返回本应用的地址
     */
    protected String getReturnUrl() {
        return "sdems://sh/remove";
    }

    /**
     * The caller's activity replaces the earlier one. bizNo and response are cleared on every call but
     * status is not, so getStatus can still report the previous flow.
     */
    public static VetifyManager3 getInstance(BaseActivity baseActivity) {
        if (instance == null) {
            instance = new VetifyManager3();
        }
        instance.baseActivity = baseActivity;
        instance.bizNo = null;
        instance.response = null;
        return instance;
    }

    public int getStatus() {
        return status;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    /**
     * Returns at once and makes the network call on a new thread. The identity is stored first
     * because getIdentityParam reads it from that thread.
     */
    public void vetifyInitStart(UserIdentity userIdentity) {
        this.userIdentity = userIdentity;
        new Thread(new Runnable() {
            @Override
            public void run() {
                ZhimaCustomerCertificationInitializeRequest request = new
                        ZhimaCustomerCertificationInitializeRequest();
                request.setPlatform("zmop");
                request.setTransactionId(getTransactionId());
                request.setProductCode("w1010100000000002978");
                request.setBizCode("CERT_PHOTO_FACE");
                request.setMerchantConfig("{\"need_user_authorization\":\"true\"}");
                request.setIdentityParam(getIdentityParam());
                request.setExtBizParam("{}");

                DefaultZhimaClient client = new DefaultZhimaClient(
                        "https://zmopenapi.zmxy.com.cn/openapi.do",
                        "YOUR_ZHIMA_APP_ID",
                        "YOUR_ZHIMA_PRIVATE_KEY",
                        "YOUR_ZHIMA_PUBLIC_KEY");
                // The JSON body is read from the map's rsp entry, and biz_no is kept only when the
                // success flag is true. A missing rsp entry, a parse error or a network failure
                // all end in the catch and leave bizNo as it was.
                try {
                    Map<String, Object> response = client.executeResultMap
                            (request);
                    if (response != null) {
                        JSONObject jsonObject = new JSONObject((String) response.get("rsp"));
                        boolean isSuccess = jsonObject.optBoolean("success");
                        if (isSuccess) {//成功时保存biz_no，失败则提示用户
                            bizNo = jsonObject.optString("biz_no");
                        }
                    }

                } catch (Exception e) {
                    Log.e(TAG, "run: " + e.toString());
                }

                // An empty bizNo after the call counts as failure, so the loading dialog is closed
                // and the user is asked to retry. On success status becomes STATUS_INIT and bizNo
                // is posted under the tag ending in _vetifyInitSucc.
                if (TextUtils.isEmpty(bizNo)) {
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogCommon.cancel();
                            Toast.makeText(baseActivity, "人脸识别初始化失败，请稍候再试", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    status = STATUS_INIT;
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(baseActivity, "正在调用支付宝人脸识别", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // This post is made from the worker thread, not from the UI thread.
                    RxBus.get().post(getBusTag() + "_vetifyInitSucc", bizNo);
                }
            }
        }).start();

    }

    /**
     * Gives a JSON string with identity_type CERT_INFO, cert_type IDENTITY_CARD, and cert_name and
     * cert_no taken from userIdentity. Returns null if building the JSON throws.
     */
    private String getIdentityParam() {
        String identityParam = null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("identity_type", "CERT_INFO");
            jsonObject.put("cert_type", "IDENTITY_CARD");
            jsonObject.put("cert_name", userIdentity.getCertName());
            jsonObject.put("cert_no", userIdentity.getCertNo());
            identityParam = jsonObject.toString();
        } catch (JSONException e) {
            Log.e(TAG, "getIdentityParam: " + e.toString());
        }

        return identityParam;
    }

    /**
     * Joins the prefix teamsun, a 14-digit timestamp down to the second and a zero-padded random
     * number. For example, 42 is formatted as 0042, which gives an id of 7 + 14 + 4 = 25
     * characters. Two ids made in the same second differ only in the random part.
     */
    private String getTransactionId() {
        String transactionId;
        String formatDate = DateUtils.formatDate("yyyyMMddHHmmss", new Date(System.currentTimeMillis()));
        Random rand = new Random();
        int randomValue = rand.nextInt(10000);
        DecimalFormat fourDigitFormat = new DecimalFormat("0000");
        String suffix = fourDigitFormat.format(randomValue);
        transactionId = "teamsun" + formatDate + suffix;
        return transactionId;
    }

    /**
     * Runs on the caller's thread. Without a bizNo it only logs and returns, so it must come after
     * the _vetifyInitSucc event.
     */
    public void vetifyCallStart() {
        if (TextUtils.isEmpty(bizNo)) {
            Log.e(TAG, "vetifyCallStart: 人脸识别没有初始化");
            return;
        }
        ZhimaCustomerCertificationCertifyRequest request = new
                ZhimaCustomerCertificationCertifyRequest();
        request.setPlatform("zmop");
        request.setBizNo(bizNo);
        request.setReturnUrl(getReturnUrl());
        DefaultZhimaClient client = new DefaultZhimaClient(
                "https://zmopenapi.zmxy.com.cn/openapi.do",
                "YOUR_ZHIMA_APP_ID",
                "YOUR_ZHIMA_PRIVATE_KEY",
                "YOUR_ZHIMA_PUBLIC_KEY");

        try {
            String url = client.generatePageRedirectInvokeUrl(request);
            doVerify(url);
        } catch (ZhimaApiException e) {
            e.printStackTrace();
            baseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(baseActivity, "调用支付宝人脸识别失败，请稍候再试", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * The signed URL is URL-encoded and passed as the url parameter of an alipays scheme URI, so
     * the external app opens that page. status becomes STATUS_VERITY only after startActivity
     * returns, so an ActivityNotFoundException, raised when no app handles the scheme, leaves
     * status unchanged.
     */
    private void doVerify(String url) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url="
                + URLEncoder.encode(url)));
        baseActivity.startActivity(intent);
        status = STATUS_VERITY;
    }

    /**
     * Queries with the current bizNo on a new thread. status becomes STATUS_QUERY only when
     * executeResultMap returns without throwing. onQueryDone runs in every case, so subscribers
     * also learn of failures, which reach them as an empty map.
     */
    public void quertyVerify() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ZhimaCustomerCertificationQueryRequest req = new
                        ZhimaCustomerCertificationQueryRequest();
                req.setPlatform("zmop");
                req.setBizNo(bizNo);
                DefaultZhimaClient client = new DefaultZhimaClient(
                        "https://zmopenapi.zmxy.com.cn/openapi.do",
                        "YOUR_ZHIMA_APP_ID",
                        "YOUR_ZHIMA_PRIVATE_KEY",
                        "YOUR_ZHIMA_PUBLIC_KEY");
                try {
                    response = client.executeResultMap(req);
                    status = STATUS_QUERY;
                } catch (Exception e) {
                    Log.e(TAG, "quertyVerify: " + e.toString());
                }

                if (response == null) {
                    response = new HashMap<>();
                }

                onQueryDone();
            }
        }).start();
    }

    /**
     * 查询结束后通知界面
     */
    protected void onQueryDone() {
        // Unlike the init notice, this post is made on the UI thread. It carries the map unparsed,
        // and the same tag is used whether or not the query succeeded.
        baseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RxBus.get().post(getBusTag() + "_vetifyQuerySucc", response);
                Log.e("支付宝测试","返回步骤执行");
            }
        });
    }
}
