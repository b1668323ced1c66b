package com.ems.teamsun.tc.shandong.alipay;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.antgroup.zmxy.openplatform.api.DefaultZhimaClient;
import com.antgroup.zmxy.openplatform.api.ZhimaApiException;
import com.antgroup.zmxy.openplatform.api.internal.util.EncryptionModeEnum;
import com.antgroup.zmxy.openplatform.api.internal.util.SignTypeEnum;
import com.antgroup.zmxy.openplatform.api.request.ZhimaCreditScoreGetRequest;
import com.antgroup.zmxy.openplatform.api.request.ZhimaCustomerCertificationCertifyRequest;
import com.antgroup.zmxy.openplatform.api.request.ZhimaCustomerCertificationInitializeRequest;
import com.antgroup.zmxy.openplatform.api.request.ZhimaCustomerCertificationQueryRequest;
import com.ems.teamsun.tc.shandong.activity.BaseActivity;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.UserIdentity;
import com.ems.teamsun.tc.shandong.utils.DateUtils;
import com.hwangjr.rxbus.RxBus;

import dialog.LoadingDialogCommon;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * name:管理支付宝人脸识别的类
 */

public class VetifyManager {


    /**
     * Filled from the init response's biz_no or through setBizNo; when null or empty,
     * vetifyCallStart returns at once, and every getInstance call clears it.
     */
    private String bizNo;
    private Map<String, Object> response;
    private UserIdentity userIdentity;
    private BaseActivity baseActivity;
    /**
     * Set to false when the verification intent is launched and to true as soon as quertyVerify
     * starts its thread, before any query result has arrived.
     */
    private boolean valid = false;
    /**
     * Moves from STATUS_CREATE to STATUS_INIT once a biz_no arrives, to STATUS_VERITY after the
     * intent starts, and to STATUS_QUERY after a query returns without an exception; getInstance
     * does not reset it.
     */
    private int status = STATUS_CREATE;
    private static VetifyManager instance;//设计模式中的单例模式
    private final static String TAG = VetifyManager.class.getSimpleName();

    /**
     * The four values are distinct, so callers of getStatus can compare against these constants
     * directly.
     */
    public static final int STATUS_CREATE=0x11;
    public static final int STATUS_INIT=0x12;
    public static final int STATUS_VERITY=0x13;
    public static final int STATUS_QUERY=0x14;

    private VetifyManager() {
    }

    /**
     * Creates the instance lazily, then on every call rebinds the activity used for toasts,
     * intents and UI-thread posts, and clears bizNo and response, so a pending biz_no from an
     * earlier screen is discarded while status and valid carry over.
     */
    public static VetifyManager getInstance(BaseActivity act) {
        if (instance == null) {
            instance = new VetifyManager();
        }
        instance.baseActivity = act;
        instance.bizNo = null;
        instance.response = null;
        return instance;
    }

    public boolean getValid() {
        return valid;
    }

    public void setValid(boolean fl) {
        valid = fl;
    }

    public int getStatus(){
        return status;
    }

    public void setBizNo(String bizNo){
        this.bizNo=bizNo;
    }

    /**
     * The network request runs on a new thread because Android rejects network access on the main
     * thread; results return to the UI through runOnUiThread and RxBus.
     */
    public void vetifyInitStart(final UserIdentity userIdentity) {
        this.userIdentity = userIdentity;
        Date date = new Date();
        long endTime_zfb2 = date.getTime();
        Log.e("支付宝初始化完成：","----"+endTime_zfb2+"----");

        new Thread(new Runnable() {
            @Override
            public void run() {
                ZhimaCustomerCertificationInitializeRequest initializeRequest = new ZhimaCustomerCertificationInitializeRequest();
                initializeRequest.setPlatform("zmop");
                initializeRequest.setTransactionId(getTransactionId());
                initializeRequest.setProductCode("w1010100000000002978");
                initializeRequest.setBizCode("CERT_PHOTO_FACE");
                initializeRequest.setMerchantConfig("{\"need_user_authorization\":\"true\"}");
                String identityParam = getIdentityParam();
                initializeRequest.setIdentityParam(identityParam);
                String extBizParam = "{}";
                initializeRequest.setExtBizParam(extBizParam);

                // The client is built from the gateway address, the app id, the merchant private
                // key and the platform public key, with no charset or encryption settings, unlike
                // the query client.
                DefaultZhimaClient zhimaClient = new DefaultZhimaClient("https://zmopenapi.zmxy.com.cn/openapi.do", "YOUR_APP_ID",
                        "YOUR_MERCHANT_PRIVATE_KEY",
                        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAi4Rhg5w0/YyJKg/reWZ6dcYyxt0XCObMq0Zbt8TzQNZs4yTbv7FAHuOqhTq7t7CL0RvKOn+18hwPn2pkWm/ESVd09KqCm3TcI4tFvWfSOyFJy/cffFzEY/I7DoY6UlCKdHrmIw/K0ghx6af2RgdMw6ubApgF9Zx6mZJdYoRGGA1Yh+/6xqo4iA6FHr0H6b10ciuPiQdTFADxwF+LyhUtr+FWdtMCKVWzKzSivKxphpFZsMxhsPGxVd+wbXCOMLahFRiHkbF36TWJuiPfh4mhGqzshHZpsLct2iy0r8V1lHDzt5AuSjzSrxiSE8pCfw46Y5fMuGPcLhf3VjU4NNMOcQIDAQAB");
                try {
                    Map<String, Object> map = zhimaClient.executeResultMap(initializeRequest);
                    if (map != null) {
                        // The "rsp" entry is expected to be a JSON string; a missing entry or bad
                        // JSON throws, which lands in the catch block and leaves bizNo unchanged.
                        Object rsp = map.get("rsp");
                        JSONObject jsonObject = new JSONObject((String) rsp);

                        boolean success = jsonObject.optBoolean("success");
                        // biz_no is taken only when success is true, so a failed response leaves
                        // bizNo at null after getInstance, and the failure branch below runs.
                        if (success) {
                            bizNo = jsonObject.optString("biz_no");
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "run: " + e.toString());
                }
                // On failure the loading dialog is dismissed and a toast is shown, and status
                // stays unchanged, so the caller can simply run the initialisation again.
                if (TextUtils.isEmpty(bizNo)){
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialogCommon.cancel();
                            Toast.makeText(baseActivity, "人脸识别初始化失败，请稍候再试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }else {
                    status=STATUS_INIT;
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(baseActivity,"正在调用支付宝人脸识别",Toast.LENGTH_SHORT).show();
                        }
                    });

                    Date date = new Date();
                    long starTime_zfb3 = date.getTime();
                    Log.e("开始支付宝认证：","----"+starTime_zfb3+"----");
                    // Listeners registered under this tag receive the biz_no; this branch does not
                    // cancel the loading dialog.
                    RxBus.get().post("CarManagerVetifyFragment_vetifyInitSucc",bizNo);
                }
            }
        }).start();
    }

    /**
     * 返回要认证人的身份信息json
     */
    private String getIdentityParam() {
        // Needs userIdentity to be set, which vetifyInitStart does first; a JSONException makes it
        // return null, and the request then goes out with no identity.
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
     * 设置transactionId
     */
    private String getTransactionId() {
        // Builds "teamsun" plus a 14-character timestamp plus a 4-digit zero-padded random value
        // from 0 to 9999, so a random 7 becomes "0007" and the id is 25 characters long.
        String dateFormatString = DateUtils.formatDate("yyyyMMddHHmmss", new Date(System.currentTimeMillis()));
        Random random = new Random();
        int ran = random.nextInt(10000);
        DecimalFormat format = new DecimalFormat("0000");
        String ranString = format.format(ran);
        return "teamsun" + dateFormatString + ranString;
    }

    /**
     * Runs on the caller's thread and returns silently when initialisation produced no biz_no.
     */
    public void vetifyCallStart() {
        //构造client
        if (TextUtils.isEmpty(bizNo)) {
            Log.e(TAG, "vetifyCallStart: 人脸识别没有初始化");
            return;
        }
        ZhimaCustomerCertificationCertifyRequest req = new ZhimaCustomerCertificationCertifyRequest();
        req.setPlatform("zmop");
        req.setBizNo(bizNo);
        // After certification, the page returns the user to the app through this custom-scheme
        // address.
        req.setReturnUrl("sdems://sh/vetify");

        DefaultZhimaClient zhimaClient = new DefaultZhimaClient("https://zmopenapi.zmxy.com.cn/openapi.do", "YOUR_APP_ID",
                "YOUR_MERCHANT_PRIVATE_KEY",
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAi4Rhg5w0/YyJKg/reWZ6dcYyxt0XCObMq0Zbt8TzQNZs4yTbv7FAHuOqhTq7t7CL0RvKOn+18hwPn2pkWm/ESVd09KqCm3TcI4tFvWfSOyFJy/cffFzEY/I7DoY6UlCKdHrmIw/K0ghx6af2RgdMw6ubApgF9Zx6mZJdYoRGGA1Yh+/6xqo4iA6FHr0H6b10ciuPiQdTFADxwF+LyhUtr+FWdtMCKVWzKzSivKxphpFZsMxhsPGxVd+wbXCOMLahFRiHkbF36TWJuiPfh4mhGqzshHZpsLct2iy0r8V1lHDzt5AuSjzSrxiSE8pCfw46Y5fMuGPcLhf3VjU4NNMOcQIDAQAB");

        try {
            String url = zhimaClient.generatePageRedirectInvokeUrl(req);
            System.out.println("generateCertifyUrl url:" + url);
            doVerify(url);
        } catch (ZhimaApiException e) {
            e.printStackTrace();
            // runOnUiThread is used so the toast also works when this method is called from a
            // background thread.
            baseActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(baseActivity, "调用支付宝人脸识别失败，请稍候再试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 通过alipays://跳转到支付宝中进行验证
     *
     * @param str 认证地址
     */
    private void doVerify(String str) {
        // The certify URL is URL-encoded so that it travels whole as the value of the url
        // parameter of the alipays link.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder
                .encode(str)));
        // status and valid change only after startActivity returns; if no app can handle the
        // alipays scheme, startActivity throws and both keep their earlier values.
        baseActivity.startActivity(intent);
        status = STATUS_VERITY;
        setValid(false);
    }

    /**
     * 查询认证结果
     */
    public void quertyVerify() {
        // Reuses the bizNo from initialisation, and the result is posted on the UI thread so
        // subscribers can update views directly.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ZhimaCustomerCertificationQueryRequest req = new ZhimaCustomerCertificationQueryRequest();
                req.setPlatform("zmop");
                req.setBizNo(bizNo);
                // This client also sets UTF-8, AES encryption with its own key, and SHA1withRSA
                // signing, which the other requests do not.
                DefaultZhimaClient zhimaClient = new DefaultZhimaClient("https://zmopenapi.zmxy.com.cn/openapi.do", "YOUR_APP_ID", "UTF-8",
                        "YOUR_MERCHANT_PRIVATE_KEY",
                        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAi4Rhg5w0/YyJKg/reWZ6dcYyxt0XCObMq0Zbt8TzQNZs4yTbv7FAHuOqhTq7t7CL0RvKOn+18hwPn2pkWm/ESVd09KqCm3TcI4tFvWfSOyFJy/cffFzEY/I7DoY6UlCKdHrmIw/K0ghx6af2RgdMw6ubApgF9Zx6mZJdYoRGGA1Yh+/6xqo4iA6FHr0H6b10ciuPiQdTFADxwF+LyhUtr+FWdtMCKVWzKzSivKxphpFZsMxhsPGxVd+wbXCOMLahFRiHkbF36TWJuiPfh4mhGqzshHZpsLct2iy0r8V1lHDzt5AuSjzSrxiSE8pCfw46Y5fMuGPcLhf3VjU4NNMOcQIDAQAB",
                        EncryptionModeEnum.AES, SignTypeEnum.SHA1WITHRSA,
                        "YOUR_AES_KEY");
                Map<String, Object> result = null;
                try {
                    //使用网络获取相应内容
                    result = zhimaClient.executeResultMap(req);
                    // This line is reached only when executeResultMap returns without throwing.
                    status = STATUS_QUERY;
                } catch (Exception e) {
                    Log.e(TAG, "quertyVerify: " + e.toString());
                }
                // A failed or null query becomes an empty map, so subscribers always receive a
                // non-null map and have to detect failure by missing keys.
                if (result == null) result = new HashMap<>();
                final Map<String, Object> queryResult = result;
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.get().post("CarManagerVetifyFragment_vetifyQuerySucc",queryResult);
                    }
                });
            }
        }).start();
        // Runs right after the thread starts, not after the query finishes, so valid is true while
        // the result is still pending.
        setValid(true);
    }

    /**
     * 查询芝麻信用分
     */
    public void testZhimaCreditScoreGet(final String openID) {
        // Needs an openID for the user and a logged-in User, since the user name is read to build
        // the transaction id.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ZhimaCreditScoreGetRequest req = new ZhimaCreditScoreGetRequest();
                req.setChannel("app");
                req.setPlatform("zmop");

                // With "SSSS", milliseconds are padded to four digits, so 5 ms prints as "0005";
                // the 18-digit timestamp plus the user name and a trailing "0" form the id, for
                // example 18 digits followed by "abc0" for user "abc".
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSSS");
                Date curDate = new Date(System.currentTimeMillis());
                String str = formatter.format(curDate);
                User user = User.getUser();
                String userName = user.getUserName();
                String CLIENTID1 = str + userName + "0";
                String RANDOM = CLIENTID1;
                Log.e("RANDOM",RANDOM);

                req.setTransactionId(RANDOM);
                req.setProductCode("w1010100100000000001");
                req.setOpenId(openID);


                DefaultZhimaClient zhimaClient = new DefaultZhimaClient("https://zmopenapi.zmxy.com.cn/openapi.do", "YOUR_APP_ID",
                        "YOUR_MERCHANT_PRIVATE_KEY",
                        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAi4Rhg5w0/YyJKg/reWZ6dcYyxt0XCObMq0Zbt8TzQNZs4yTbv7FAHuOqhTq7t7CL0RvKOn+18hwPn2pkWm/ESVd09KqCm3TcI4tFvWfSOyFJy/cffFzEY/I7DoY6UlCKdHrmIw/K0ghx6af2RgdMw6ubApgF9Zx6mZJdYoRGGA1Yh+/6xqo4iA6FHr0H6b10ciuPiQdTFADxwF+LyhUtr+FWdtMCKVWzKzSivKxphpFZsMxhsPGxVd+wbXCOMLahFRiHkbF36TWJuiPfh4mhGqzshHZpsLct2iy0r8V1lHDzt5AuSjzSrxiSE8pCfw46Y5fMuGPcLhf3VjU4NNMOcQIDAQAB");

                Map<String, Object> result = null;
                try {
                    // Every value in the result map is logged, and only ZhimaApiException is
                    // caught here.
                    result = zhimaClient.executeResultMap(req);
                    if (result != null) {
                        for (String key : result.keySet()) {
                            Log.i(TAG, "run: " + result.get(key));
                        }
                    }
                } catch (ZhimaApiException e) {
                    e.printStackTrace();
                }
                // As in quertyVerify, a null result becomes an empty map before it is posted on
                // the UI thread under its own tag.
                if (result == null) result = new HashMap<>();
                final Map<String, Object> scoreResult = result;
                baseActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.get().post("CarManagerVetifyFragment_vetifyQueryZmRepoet",scoreResult);
                    }
                });
            }
        }).start();
    }


}
