/*
 * Shows a consent text with agree and oppose buttons in front of a face verification. Agree opens
 * an identity dialog, while oppose returns to CarManagerGridActivity and finishes this screen. The
 * verification then advances through RxBus events. A start event initialises VetifyManager3 with
 * the stored UserIdentity, an init event starts the verification call, and each resume with a
 * manager present queries the result, which verifyQueryResult parses from JSON. The manager's
 * bizNo is saved in the instance state and restored on recreation, so a verification begun before
 * recreation can still be queried afterwards.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.BaseActivity;
import com.ems.teamsun.tc.shandong.activity.CarManagerGridActivity;
import com.ems.teamsun.tc.shandong.activity.RelieveZhiYaInforActivity;
import com.ems.teamsun.tc.shandong.alipay.IsAlipayInstall;
import com.ems.teamsun.tc.shandong.alipay.VetifyManager3;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.UserIdentity;
import com.ems.teamsun.tc.shandong.utils.ImageUtils;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import dialog.LoadingDialogCommon;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class TitleFourFragment extends BaseFragment implements View.OnClickListener{

    private TextView textView;

    Button btn_sure;

    Button btn_cancle;

    private String type;

    public static final String BUS_TAG_VETIFY_INIT_SUCC = "ReleasedZhiYaFragment_vetifyInitSucc";
    public static final String BUS_TAG_VETIFY_QUERY_SUCC = "ReleasedZhiYaFragment_vetifyQuerySucc";
    public static final String BUS_TAG_VETIFY_START = "ReleasedZhiYaFragment_vetifyStart";
    public static final String BUS_TAG_VETIFY_QUERY_REPOET = "ReleasedZhiYaFragment_vetifyQueryRepoet";
    /**
     * Bundle key, not a bus tag: it holds the manager's bizNo across instance-state saves.
     */
    public static final String BUS_KEY_SAVE_BIZ_CODE_REMOVE = "save_biz_no_remove";

    /**
     * Null until vetifyStart, a restored bizNo or a repeat-query event with false assigns it. Once
     * it is set, every onResume queries the verification result.
     */
    private VetifyManager3 vetifyManager;
    /**
     * Holds the face picture decoded from the most recent passed result.
     */
    private Bitmap idBitmap;
    private TextView tv_queren;
    private TextView tv_shengqing;
    private ImageView imageView_qiye;
    private ImageView imageView_geren;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bizNo is saved only when a manager exists and its bizNo is non-empty; otherwise
        // nothing is stored and restoration is skipped.
        if (vetifyManager!=null && !TextUtils.isEmpty(vetifyManager.getBizNo())){
            outState.putString(BUS_KEY_SAVE_BIZ_CODE_REMOVE,vetifyManager.getBizNo());
            Log.e("ssss","+sssss+");
        }else{
            Log.e("ssss","-sssss-");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        /**
         * 本方法为activity重启时获得outState保存的bizNo，设置给vetifyManager
         */
        if (savedInstanceState != null && savedInstanceState.getString(BUS_KEY_SAVE_BIZ_CODE_REMOVE) != null) {
            // onActivityCreated runs before onResume, so the restored manager is already in place
            // when onResume decides whether to query.
            vetifyManager = VetifyManager3.getInstance((BaseActivity) getActivity());
            vetifyManager.setBizNo(savedInstanceState.getString(BUS_KEY_SAVE_BIZ_CODE_REMOVE));
            Log.e("saveTest", "onCreate（）setBizNo执行");
        } else {
            Log.e("saveTest", "onCreate（）setBizNo未执行");
        }

        super.onActivityCreated(savedInstanceState);
    }


    /**
     * This check runs on every resume. After a verification has started, each return to the screen
     * shows the loading dialog and queries again, and verifyQueryResult cancels that dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        //回到页面时查询人脸识别结果
        if (vetifyManager != null) {
            Log.e("支付宝测试", "onResume()vetifyManager!=null");
            LoadingDialogCommon.dialogShow(getActivity(), "正在查询人脸识别结果，请稍候...");
            vetifyManager.quertyVerify();
        } else {
            Log.e("支付宝测试", "onResume()vetifyManager=null");
        }
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_title_four;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    /**
     * Views are looked up by id in the main view rather than injected, and both buttons route to
     * onClick.
     */
    @Override
    public void init() {
        type = this.getBaseActivity().getIntent().getStringExtra("type");
        textView = (TextView)this.getMainView().findViewById(R.id.car_manager_content);
        btn_sure = (Button)this.getMainView().findViewById(R.id.car_manager_vetify_agree);
        btn_cancle = (Button)this.getMainView().findViewById(R.id.car_manager_vetify_oppose);
        btn_sure.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
        textView.setText(R.string.titleFour);
    }

    @Override
    public void close() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.car_manager_vetify_agree:
                // The verification itself starts only when the BUS_TAG_VETIFY_START event arrives.
                ShowDialogUtils.showIdentityVetify3(getBaseActivity());
                break;

            // Opens the grid screen, closes the activities tracked by the bus stack and finishes
            // this one.
            case R.id.car_manager_vetify_oppose:
                gotoActivity(CarManagerGridActivity.class);
                this.getBaseActivity().closeBusActivityStack();
                this.getActivity().finish();
                break;


        }
    }

    /**
     * Nothing happens when the Alipay app is not installed, and vetifyManager keeps its previous
     * value.
     */
    @Subscribe(tags = {@Tag(BUS_TAG_VETIFY_START)})
    public void vetifyStart(String value) {
        if (IsAlipayInstall.hasApplication(getContext())) {

            vetifyManager = VetifyManager3.getInstance(getBaseActivity());

            User user = User.getUser();
            // The identity row is looked up by the logged-in user's name; the first match is used.
            UserIdentity userIdentity = DataSupport.where("userName = ?", user.getUserName()).findFirst(UserIdentity.class);

            vetifyManager.vetifyInitStart(userIdentity);
        }
    }

    /**
     * Depends on vetifyStart having set vetifyManager before the init-success event arrives.
     */
    @Subscribe(tags = {@Tag(BUS_TAG_VETIFY_INIT_SUCC)})
    public void vetifyInitSucc(String value) {
        vetifyManager.vetifyCallStart();
    }

    @Subscribe(tags = {@Tag(BUS_TAG_VETIFY_QUERY_SUCC)})
    public void verifyQueryResult(HashMap<String, Object> data) {

        // The loading dialog is cancelled first, so every branch below ends without it.
        LoadingDialogCommon.cancel();
        Log.i(TAG, "verifyQueryResult: " + data.toString());
        // An empty map is treated as "no result yet", and the query dialog is shown instead of
        // success or failure.
        if (data.size() == 0) {
            ShowDialogUtils.showVerifyQuery(getBaseActivity());
            long falseend = System.currentTimeMillis();
            Log.e("end", "" + falseend);
        } else {
            try {
                // "rsp" must hold a JSON string. Anything else throws, and the catch below logs it
                // and shows the error dialog.
                JSONObject jsonObject = new JSONObject((String) data.get("rsp"));
                // optBoolean returns false when "passed" is absent, so a missing flag takes the
                // failure branch.
                boolean isSuccess = jsonObject.optBoolean("passed");
                if (isSuccess) {
                    // channel_statuses arrives as a string with escaped quotes. For example,
                    // [{\"materials\":{}}] becomes [{"materials":{}}] before it is parsed as an
                    // array. A missing key throws into the catch.
                    String channel_statuse = jsonObject.getString("channel_statuses").replace("\\\"", "\"");
                    JSONArray jsonArray = new JSONArray(channel_statuse);
                    // Every entry needs a "materials" object, or getJSONObject throws and a passed
                    // result ends in the error dialog. When several entries carry a picture, the
                    // last one is kept.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jo = jsonArray.getJSONObject(i);
                        String bitmapStr = jo.getJSONObject("materials").optString("FACIAL_PICTURE_FRONT", null);
                        if (bitmapStr != null) {
                            // The picture is Base64 text, decoded to bytes and then to a Bitmap.
                            idBitmap = ImageUtils.bytes2Bitmap(Base64.decode(bitmapStr, Base64.DEFAULT));
                        }
                    }
                    // The next screen opens only when the user clicks in the success dialog, not
                    // automatically.
                    ShowDialogUtils.showVerifySuccess(getBaseActivity(), "认证成功，请开始下一步", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 查询认证结果为成功时回调
                            Intent intent = new Intent(getActivity(), RelieveZhiYaInforActivity.class);
                            startActivity(intent);
                        }
                    });

                } else {
                    jsonObject.optString("failed_reason");
                    // The failure message is fixed; the server's failed_reason is not shown.
                    ShowDialogUtils.showVerifyErr(getBaseActivity(), "人脸识别失败，请返回重新认证");
                }

            } catch (Exception e) {
                // By this point the loading dialog is already cancelled, so a parse error shows
                // the error dialog.
                e.printStackTrace();
                Log.e(TAG, "verifyQueryResult: " + e.toString());
                ShowDialogUtils.showVerifyErr(getBaseActivity(), "人脸识别失败，请返回重新认证");
            }
        }
    }

    /**
     * True queries the result immediately. False only obtains the manager, so the query waits for
     * the next onResume.
     */
    @Subscribe(tags = {@Tag(BUS_TAG_VETIFY_QUERY_REPOET)})
    public void verifyQueryRepoet(boolean isRepoet) {
        if (isRepoet) {
            verifyQuery();
        } else {
            vetifyManager = VetifyManager3.getInstance(getBaseActivity());
        }
    }

    /**
     * Does the same as onResume but on demand. Without a manager it only logs.
     */
    private void verifyQuery() {
        if (vetifyManager != null) {
            Log.e("支付宝测试", "vetifyManager!@");
            LoadingDialogCommon.dialogShow(getActivity(), "正在查询人脸识别结果，请稍候...");
            vetifyManager.quertyVerify();
        } else {
            Log.e("支付宝测试", "张三");
        }
    }

}
