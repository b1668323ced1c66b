/*
 * Shows a consent text with agree and oppose buttons and runs a face verification flow through
 * VetifyManager2, driven by RxBus events. Agreeing opens the identity verification dialog. Events
 * tagged BUS_TAG_VETIFY_START and BUS_TAG_VETIFY_INIT_SUCC create the manager, initialise it with
 * the stored UserIdentity and start it. Each onResume, and each successful re-query event, asks
 * the manager for the result, which comes back through verifyQueryResult. The manager's biz number
 * and the type extra are saved into the instance state and restored in onActivityCreated, so a
 * recreated fragment can still query a verification that was already started.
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
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.BaseActivity;
import com.ems.teamsun.tc.shandong.activity.CarManagerGridActivity;
import com.ems.teamsun.tc.shandong.activity.RelieveInforActivity;
import com.ems.teamsun.tc.shandong.alipay.IsAlipayInstall;
import com.ems.teamsun.tc.shandong.alipay.VetifyManager2;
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

public class TitleFragment extends BaseFragment implements View.OnClickListener {
    Button btn_sure;
    Button btn_cancle;
    private TextView textView;
    private String type;
    //人脸识别相关
    private VetifyManager2 vetifyManager;
    public static final String BUS_KEY_SAVE_BIZ_CODE = "save_biz_no";

    /**
     * RxBus delivers a post only to methods annotated with the same tag string, so changing any of
     * these values changes which posts reach the handlers below.
     */
    public static final String BUS_TAG_VETIFY_START = "ReleasedMortgageFragment_vetifyStart";
    public static final String BUS_TAG_VETIFY_INIT_SUCC = "ReleasedMortgageFragment_vetifyInitSucc";
    public static final String BUS_TAG_VETIFY_QUERY_SUCC = "ReleasedMortgageFragment_vetifyQuerySucc";
    public static final String BUS_TAG_VETIFY_QUERY_REPOET = "ReleasedMortgageFragment_vetifyQueryRepoet";

    //保存人脸识别拿到的身份证照片
    private Bitmap idBitmap;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores the biz number and type only when a manager exists and its biz number is non-empty;
     * otherwise nothing is added, and onActivityCreated skips restoring.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (vetifyManager != null && !TextUtils.isEmpty(vetifyManager.getBizNo())) {
            outState.putString(BUS_KEY_SAVE_BIZ_CODE, vetifyManager.getBizNo());

            outState.putString("type",type);
            Log.e("saveTest","vetifyManager != null");
        }else {
            Log.e("saveTest","vetifyManager = null");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // A saved biz number means a verification was under way before recreation, so the manager
        // is rebuilt around it before the super call.
        if(savedInstanceState != null &&  savedInstanceState.getString(BUS_KEY_SAVE_BIZ_CODE) != null){
            if (vetifyManager == null) {
                vetifyManager = VetifyManager2.getInstance((BaseActivity) getActivity());
            }
            vetifyManager.setBizNo(savedInstanceState.getString(BUS_KEY_SAVE_BIZ_CODE));
            type=savedInstanceState.getString("type");
            Log.e("saveTest","onCreate（）setBizNo执行"+type);
        }else {
            Log.e("saveTest","onCreate（）setBizNo未执行");
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Queries the result on every resume once a manager exists. A fragment that has not started
     * verification has a null manager and shows no dialog. The loading dialog shown here is
     * cancelled at the top of verifyQueryResult.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(vetifyManager!=null) {
            Log.e("支付宝测试", "onResume()vetifyManager!=null");
            LoadingDialogCommon.dialogShow(getActivity(), "正在查询人脸识别结果，请稍候...");
            vetifyManager.quertyVerify();
        }else {
            Log.e("支付宝测试", "onResume()vetifyManager=null");
        }
    }
    @Override
    public int settingViewById() {
        return R.layout.fragment_title;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    /**
     * Reads type from the hosting activity's intent, so it is null when the extra is absent. It
     * also wires both buttons to this fragment and fills the content view with R.string.titleTwo.
     */
    @Override
    public void init() {
        type = getBaseActivity().getIntent().getStringExtra("type");

        textView= (TextView) getMainView().findViewById(R.id.car_manager_content);
        btn_sure = (Button) getMainView().findViewById(R.id.car_manager_vetify_agree);
        btn_cancle = (Button) getMainView().findViewById(R.id.car_manager_vetify_oppose);
        btn_sure.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);
        textView.setText(R.string.titleTwo);
    }

    @Override
    public void close() {

    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_manager_vetify_agree:
                ShowDialogUtils.showIdentityVetify2(getBaseActivity());
                break;
            case R.id.car_manager_vetify_oppose:
                gotoActivity(CarManagerGridActivity.class);
                // The grid activity is launched first, then the bus activity stack is closed, then
                // the host activity is finished.
                getBaseActivity().closeBusActivityStack();
                getActivity().finish();
                break;
        }
    }

    //点击确定后开始调起人脸识别
    @Subscribe(tags = {@Tag(BUS_TAG_VETIFY_START)})
    public void vetifyStart(String s){
        if( IsAlipayInstall.hasApplication(getContext())){
            vetifyManager= VetifyManager2.getInstance(getBaseActivity());
            User user = User.getUser();
            UserIdentity userIdentity= DataSupport.where("userName = ?",user.getUserName()).findFirst(UserIdentity.class);
            vetifyManager.vetifyInitStart(userIdentity);
        }
    }
    //初始化成功
    @Subscribe(tags = {@Tag(BUS_TAG_VETIFY_INIT_SUCC)})
    public void vetifyInitSucc(String s){
        vetifyManager.vetifyCallStart();

    }

    //查询到结果
    @Subscribe(tags = {@Tag(BUS_TAG_VETIFY_QUERY_SUCC)})
    public void verifyQueryResult(HashMap<String,Object> dataMap) {
        LoadingDialogCommon.cancel();
        Log.i(TAG, "verifyQueryResult: " + dataMap.toString());
        if (dataMap.size() == 0) {
            //查询人脸识别结果时弹窗
            ShowDialogUtils.showVerifyQuery(getBaseActivity());
            long falseend = System.currentTimeMillis();
            Log.e("end",falseend+"");
        } else {
            JSONObject result;
            try {
                // A non-String "rsp" value or malformed JSON throws here and ends in the catch
                // block's failure dialog.
                result = new JSONObject((String) dataMap.get("rsp"));
                //查询到result
                boolean isSuccess = result.optBoolean("passed");
                if (isSuccess) {
                    //认证成功（true）
                    String channel_statuse = result.getString("channel_statuses").replace("\\\"","\"");//将里面的\"转为"
                    JSONArray jsonArray = new JSONArray(channel_statuse);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // getJSONObject throws when an element has no "materials" object, so even
                        // a passed result then ends in the failure dialog.
                        JSONObject materialsJsonObject = jsonObject.getJSONObject("materials");
                        String bitmapStr = materialsJsonObject.optString("FACIAL_PICTURE_FRONT", null);
                        if (bitmapStr != null) {
                                // Elements without the picture key are skipped. When several
                                // elements carry one, each decode overwrites idBitmap, so the last
                                // one is kept.
                                idBitmap=ImageUtils.bytes2Bitmap(Base64.decode(bitmapStr, Base64.DEFAULT));

                        }
                    }
                    //认证成功弹窗
                    ShowDialogUtils.showVerifySuccess(getBaseActivity(),"认证成功，请开始下一步", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The next activity is started with no extras.
                            Intent intent = new Intent(getActivity(), RelieveInforActivity.class);
                            startActivity(intent);
                        }
                    });

                } else {
                    //认证失败(false)
                    String errReason = result.optString("failed_reason");
                    ShowDialogUtils.showVerifyErr(getBaseActivity(),"人脸识别失败，请返回重新认证");
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "verifyQueryResult: " + e.toString());
                ShowDialogUtils.showVerifyErr(getBaseActivity(),"人脸识别失败，请返回重新认证");
            }
        }
    }

    @Subscribe(tags = {@Tag(BUS_TAG_VETIFY_QUERY_REPOET)})
    public void verifyQueryRepoet(boolean querySucc){
        if(querySucc){
            verifyQuery();

        }else {
            vetifyManager= VetifyManager2.getInstance(getBaseActivity());

        }
    }
    //    重复查询
    private void verifyQuery() {
        if(vetifyManager!=null){
            Log.e("支付宝测试","vetifyManager!@");
            LoadingDialogCommon.dialogShow(getActivity(), "正在查询人脸识别结果，请稍候...");
            vetifyManager.quertyVerify();
        }else {
            Log.e("支付宝测试","李华");
        }
    }
}
