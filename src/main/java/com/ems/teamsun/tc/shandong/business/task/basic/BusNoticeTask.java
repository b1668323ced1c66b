/*
 * Runs a notice step that either advances at once or first runs a face-verification round through
 * BusVetifyManager, depending on the "isValidata" task parameter. The agree button reads the
 * parameter and the oppose button ends the business flow. Results come back through MyHandler,
 * which hands a success message to verifyQueryResult on the UI thread. The business number and the
 * flag are kept in the saved state, and onResume queries the result while a number is set.
 * verifyQueryResult clears the number once a non-empty response is handled, so each verification
 * is queried to completion only once.
 */
package com.ems.teamsun.tc.shandong.business.task.basic;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.alipay.BusVetifyManager;
import com.ems.teamsun.tc.shandong.business.BusinessEasyFragment;
import com.ems.teamsun.tc.shandong.utils.ImageUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通知界面-认证功能
 */
public class BusNoticeTask extends BusinessEasyFragment {
    /**
     * Key under which the decoded face picture is put into the shared business data; it is written
     * only on the "1" branch of next().
     */
    public static final String DATA_KEY_ID_BITMAP = "id_bitmap";

    //当前用户响应信息记录
    private static final String SAVE_KEY_BIZ_CODE = "biz_code";
    /**
     * Bundle keys; both are written together, and only when a business number exists.
     */
    private static final String SAVE_KEY_IS_VALIDATA = "is_validata";

    private Bitmap idBitmap;
    private BusVetifyManager vetifyManager;
    /**
     * Copy of the "isValidata" parameter taken on the agree click; only the exact string "1" turns
     * the face step on, and any other value, including null, skips it.
     */
    private String isValidata;

    private TextView hintTV;
    private Button vetifyAgreeBut;
    private Button vetifyOpposeBut;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bus_basic_notice, container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * 开始认证流程
     */
    public void vetifyStart() {
        next();
    }

    public boolean busHasApplication() {

        PackageManager manager = getActivity().getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        //查找该包名下的Activity
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        boolean status = (list != null && list.size() > 0);

        if(!status) {
            iControlerWR.showDialogByMsg("您未安装支付宝客户端，请安装支付宝客户端后用自己的账号登录，或拨打邮政热线电话-11183咨询", "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iControlerWR.busFinish();
                }
            }, null, null);
        }

        return status;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores only when a business number was saved; the manager gets a new handler bound to
        // this instance so messages reach the recreated fragment, and the restored number makes
        // onResume start a result query.
        if(savedInstanceState != null && savedInstanceState.getString(SAVE_KEY_BIZ_CODE) != null) {
            vetifyManager = BusVetifyManager.getInstance(new MyHandler(BusNoticeTask.this));
            vetifyManager.setBizNo(savedInstanceState.getString(SAVE_KEY_BIZ_CODE));
            isValidata = savedInstanceState.getString(SAVE_KEY_IS_VALIDATA);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //如果有业务流水号则应该记录，应为界面有可能被系统回收
        if(vetifyManager != null && !TextUtils.isEmpty(vetifyManager.getBizNo())) {
            outState.putString(SAVE_KEY_BIZ_CODE, vetifyManager.getBizNo());
            outState.putString(SAVE_KEY_IS_VALIDATA, isValidata);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A non-empty number means a verification was started but its result not yet handled; the
        // progress dialog shown here is hidden by MyHandler on its next message.
        if(vetifyManager != null && !TextUtils.isEmpty(vetifyManager.getBizNo())) {
            //回复后应该调查认证结果
            iControlerWR.showDialogByProgress("正在查询认证结果,请稍等..");
            verifyQuery();
        }

    }

    @Override
    public void initView(View view) {
        ButOnClick butOnClick = new ButOnClick();
        vetifyAgreeBut = (Button)view.findViewById(R.id.car_manager_vetify_agree);
        vetifyAgreeBut.setOnClickListener(butOnClick);
        vetifyOpposeBut = (Button) view.findViewById(R.id.car_manager_vetify_oppose);
        vetifyOpposeBut.setOnClickListener(butOnClick);

        hintTV = (TextView) view.findViewById(R.id.car_manager_content);
        // The hint resource is looked up by the name held in the "hintText" parameter; a result of
        // 0 keeps the layout's own text.
        int res = iControlerWR.getStringByName(getParamByKey("hintText"));
        if(res != 0) hintTV.setText(res);

    }

    @Override
    public void initData() {

    }

    @Override
    public void next() {

        // With the face step on, only the success dialog's button stores idBitmap and advances;
        // with any other value the task advances at once without storing a picture.
        if("1".equals(isValidata)) {
            iControlerWR.showDialogByMsg("认证成功，请开始下一步", "下一步", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(iControlerWR != null){
                        iControlerWR.putBusDataByKey(DATA_KEY_ID_BITMAP, idBitmap);
                        iControlerWR.taskNext();
                    }
                }
            }, null, null);
        } else {
            iControlerWR.taskNext();
        }
    }

    /**
     * 开始查询认证结果
     */
    private void verifyQuery() {
        if(vetifyManager != null) {
            vetifyManager.quertyVerify();
        }
    }

    /**
     * 处理认证结果
     */
    public void verifyQueryResult() {
        // The progress dialog is hidden first because every branch below ends in a dialog or a
        // step change.
        iControlerWR.hiddenDialogByProgress();

        HashMap<String, Object> response = (HashMap<String, Object>) vetifyManager.getResponse();

        // An empty map counts as a failed query: "查询" sends it again with the number kept, and
        // "放弃" only rebinds the manager to a fresh handler. This branch leaves the number set, so
        // a later onResume queries again.
        if (response.size() == 0) {
            iControlerWR.showDialogByMsg("人脸识别结果查询失败，需要重新查询吗？", "查询", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    verifyQuery();
                }
            }, "放弃", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vetifyManager = BusVetifyManager.getInstance(new MyHandler(BusNoticeTask.this));
                }
            });
        }else{
            //获取到结果后就解析内容了
            try{
                // The "rsp" entry is a JSON string; a missing or non-boolean "passed" reads as
                // false and takes the failure branch.
                JSONObject jsonObject = new JSONObject((String)response.get("rsp"));
                boolean isSuccess = jsonObject.optBoolean("passed");
                if(isSuccess) {
                    // channel_statuses holds a JSON array stored as a string with escaped quotes,
                    // so each \" becomes " before parsing; for example, [{\"materials\":{}}]
                    // becomes [{"materials":{}}].
                    String channel_statuse = jsonObject.getString("channel_statuses").replace("\\\"", "\"");
                    JSONArray jsonArray = new JSONArray(channel_statuse);
                    // Each channel carrying FACIAL_PICTURE_FRONT replaces idBitmap, so with two
                    // such channels the second picture is kept, and channels without the key leave
                    // the earlier value.
                    for(int i = 0; i < jsonArray.length(); i++) {
                        JSONObject channelStatus = jsonArray.getJSONObject(i);
                        JSONObject materials = channelStatus.getJSONObject("materials");
                        String bitmapStr = materials.optString("FACIAL_PICTURE_FRONT", null);
                        if(bitmapStr != null) {
                            //转byte[]
                            idBitmap = ImageUtils.bytes2Bitmap(Base64.decode(bitmapStr, Base64.DEFAULT));
                        }
                    }

                    next();

                }else {
                    //认证失败的
                    String errorMsg = jsonObject.optString("failed_reason");
                    // The button's handler is empty, so the task stays on this screen.
                    iControlerWR.showDialogByMsg("人脸识别失败，请返回重新认证","确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, null, null);
                }
            }catch (Exception e){
                // Parse errors are logged and a dialog is shown. The biz number below is
                // still cleared.
                e.printStackTrace();
                iControlerWR.showDialogByMsg("人脸识别结果解析失败，请返回重新认证","确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, null, null);
            }

            //完事之后要清空biz_code，否则有可能多次重复查询
            vetifyManager.setBizNo(null);
        }
    }


    /**
     * Forwards verification status messages to the fragment on the UI thread; msg.what selects one
     * of the four actions below, and any other value only gets the progress dialog hidden.
     */
    public static class MyHandler extends Handler {

        public static final int HANDLER_WATH_FAIL       = 0;
        public static final int HANDLER_WATH_TITLE      = 1;
        public static final int HANDLER_WATH_SUCCESS    = 2;
        public static final int HANDLER_WATH_GOTOALIPAY = 3;

        private WeakReference<BusNoticeTask> busNoticeTask;

        public MyHandler(BusNoticeTask busNoticeTask){
            this.busNoticeTask = new WeakReference<>(busNoticeTask);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Messages arriving after the fragment is collected or detached from its activity are
            // dropped before any UI work.
            if (busNoticeTask == null || busNoticeTask.get() == null || busNoticeTask.get().getActivity() == null) return;
            //关闭簇状圆圈
            busNoticeTask.get().iControlerWR.hiddenDialogByProgress();

            switch (msg.what) {
                // Fail and title messages both carry their text as a String in msg.obj and show it
                // as a short toast.
                case HANDLER_WATH_FAIL: {
                    busNoticeTask.get().getActivity().runOnUiThread(new RunUiThread((String) msg.obj));
                    break;
                }
                case HANDLER_WATH_TITLE: {
                    busNoticeTask.get().getActivity().runOnUiThread(new RunUiThread((String) msg.obj));
                    break;
                }
                case HANDLER_WATH_SUCCESS: {
                    //将轮询查询结果的处理交给外界去处理
                    busNoticeTask.get().getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            busNoticeTask.get().verifyQueryResult();
                        }
                    });
                    break;
                }

                case HANDLER_WATH_GOTOALIPAY: {
                    busNoticeTask.get().getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            busNoticeTask.get().vetifyManager.vetifyCallStart(busNoticeTask.get().getActivity());
                        }
                    });
                    break;
                }
                default: {

                    break;
                }

            }

        }

        /**
         * Reads the fragment again when it runs; it is posted only right after handleMessage has
         * confirmed that the fragment and its activity exist.
         */
        class RunUiThread implements Runnable{

            private String msg;
            public RunUiThread(String msg){this.msg = msg;}

            @Override
            public void run() {
                Toast.makeText(busNoticeTask.get().getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        }

    }

    class ButOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.car_manager_vetify_agree: {
                    // The parameter is re-read on each click. "1" asks for face recognition first,
                    // and "不同意" ends the flow; any other value goes straight to next().
                    isValidata = getParamByKey("isValidata");
                    Log.e("是否人脸",isValidata);
                    if("1".equals(isValidata)) {
                        iControlerWR.showDialogByMsg("请先进行人脸识别操作", "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                vetifyStart();
                            }
                        }, "不同意", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iControlerWR.busFinish();
                            }
                        });
                    } else {
                        next();
                    }
                } break;

                case R.id.car_manager_vetify_oppose: {
                    iControlerWR.busFinish();
                } break;
            }
        }

    }
}
