/*
 * Runs the face-verification step of the vehicle-management flow, driven mostly by RxBus events.
 * The agree button calls ShowDialogUtils.showIdentityVetify and the oppose button finishes the
 * activity. A start event obtains the VetifyManager and initializes it with the current user's
 * stored UserIdentity, and an init-success event then calls vetifyCallStart. A result query runs
 * in onStart or on request; a passed result keeps the front face picture in idBitmap and offers
 * next(), and a score event chooses between startNext and next(). The fields vetifyManager,
 * idBitmap and status carry state between these callbacks.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.CarManagerVetifyActivity;
import com.ems.teamsun.tc.shandong.alipay.IsAlipayInstall;
import com.ems.teamsun.tc.shandong.alipay.VetifyManager;
import com.ems.teamsun.tc.shandong.model.CarManagerBase;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.model.UserIdentity;
import com.ems.teamsun.tc.shandong.utils.ImageUtils;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import dialog.LoadingDialogCommon;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class CarManagerVetifyFragment extends BaseFragment {
    /**
     * Bus tag strings for the handlers below; a poster must use the same string and the payload
     * type the handler takes (String, boolean or HashMap).
     */
    public static final String BUS_TAG_VETIFY_START = "CarManagerVetifyFragment_vetifyStart";
    public static final String BUS_TAG_VETIFY_INIT_SUCC = "CarManagerVetifyFragment_vetifyInitSucc";
    public static final String BUS_TAG_VETIFY_QUERY_REPOET = "CarManagerVetifyFragment_vetifyQueryRepoet";
    public static final String BUS_TAG_VETIFY_QUERY_SUCC = "CarManagerVetifyFragment_vetifyQuerySucc";
    public static final String BUS_TAG_VETIFY_ZM_QUERY = "CarManagerVetifyFragment_vetifyQueryZmRepoet";


    private Button vetifyAgreeBut;
    private Button vetifyOpposeBut;
    private String open_id;
    /**
     * Holds the identity_info JSON text first, then the zm_score string read out of it in doNext.
     */
    private String zm_score;

    private TextView hintTV;
    private VetifyManager vetifyManager;
    private AlertDialog mAlerDialog;
    // 1 查询置否已经执行  0 未进驻查询
    private int status;
    /**
     * Copied from the host activity in init and only logged in this class.
     */
    private int businessId = 0;
    /**
     * Front face picture decoded from the verification result; stays null if no entry carries one,
     * and is handed on by next() and doNext.
     */
    private Bitmap idBitmap;
    @Override
    public int settingViewById() {
        return R.layout.fragment_car_manager_vetify;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    @Override
    public void init() {
        ButOnClick butOnClick = new ButOnClick();
        vetifyAgreeBut = (Button)getMainView().findViewById(R.id.car_manager_vetify_agree);
        vetifyAgreeBut.setOnClickListener(butOnClick);
        vetifyOpposeBut = (Button)getMainView().findViewById(R.id.car_manager_vetify_oppose);
        vetifyOpposeBut.setOnClickListener(butOnClick);

        hintTV = (TextView)getMainView().findViewById(R.id.car_manager_content);
        // The host must be a CarManagerVetifyActivity, otherwise this cast throws
        // ClassCastException.
        CarManagerVetifyActivity carManagerVetifyActivity = (CarManagerVetifyActivity)getBaseActivity();
        carManagerVetifyActivity.setHintContent(hintTV);
        this.businessId = carManagerVetifyActivity.getBusinessId();
        Log.e("businessId",""+businessId);
    }

    @Override
    public void close() {

    }
    /**
     * 保存成员变量
     */

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving status lets a recreated fragment remember that a query result was already
        // handled.
        outState.putInt("status", status);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(savedInstanceState != null){
            // With no saved bundle, status keeps its default of 0.
            status = savedInstanceState.getInt("status");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible again, so a pending result is
        // queried here, but only when a manager exists, getStatus() returns 19 and getValid() is
        // false.
        if(vetifyManager != null && vetifyManager.getStatus() == 19 && !vetifyManager.getValid()){
            Log.e("valid","0");
            verifyQuery();
        }
    }

    // 生成实名验证查询请求
    private void verifyQuery() {
        if(vetifyManager != null){
            // The loading dialog stays up until verifyQueryResult cancels it.
            LoadingDialogCommon.dialogShow(getActivity(),"正在查询人脸识别结果，请稍候...");
            Date dt = new Date();
            // starTime is read back in verifyQueryResult to log the total query time.
            starTime = dt.getTime();
            Log.e("查询开始：","----"+starTime+"----");
            vetifyManager.quertyVerify();
        }
    }

    // 需要重新查询时发起查询，否则重新获取验证管理器
    @Subscribe(tags = {@Tag(BUS_TAG_VETIFY_QUERY_REPOET)})
    public void verifyQueryRepoet(boolean isRepoet) {
        // false skips the query and only refreshes the manager reference from
        // VetifyManager.getInstance.
        if(isRepoet){
            verifyQuery();
        }else{
            vetifyManager = VetifyManager.getInstance(getBaseActivity());
        }
    }
    private int i=0;
    private boolean valid = false;
    // 处理查询实名验证结果
    @Subscribe(tags = {@Tag(BUS_TAG_VETIFY_QUERY_SUCC)})
    public void verifyQueryResult(HashMap<String,Object> data) {
        Date dt = new Date();
        endTime = dt.getTime();
        Log.e("查询结束：","----"+endTime+"----"+"查询总耗时："+(endTime-starTime)+"----");
        status = 1;
        LoadingDialogCommon.cancel();
        Log.i(TAG, "verifyQueryResult: "+data.toString());
        i = data.size();
        // An empty map is treated as no answer and gets the query dialog instead of parsing.
        if(data.size() == 0){
            ShowDialogUtils.showVerifyQuery(getBaseActivity());
        }else{
            try {
                // "rsp" must hold a JSON string. A missing key or a value of another type ends in
                // the catch below, with the loading dialog closed and the failure dialog shown.
                JSONObject jsonObject = new JSONObject((String) data.get("rsp"));
                Log.i(TAG, "verifyQueryResult: "+jsonObject.toString());
                // optBoolean yields false when "passed" is missing, so such a reply takes the
                // failure branch.
                boolean isSuccess = jsonObject.optBoolean("passed");
                if (isSuccess){
                    LoadingDialogCommon.cancel();
                    // getString throws when channel_statuses is absent, which lands in the catch
                    // below.
                    String channel_statuse = jsonObject.getString("channel_statuses");
                    // channel_statuses holds JSON text with escaped quotes; turning each \" into "
                    // lets JSONArray parse it.
                    channel_statuse = channel_statuse.replace("\\\"","\"");
                JSONArray jsonArray = new JSONArray(channel_statuse);
                // Each entry must have a "materials" object or getJSONObject throws; if several
                // entries carry FACIAL_PICTURE_FRONT, the last one is kept.
                for (int a = 0;a<jsonArray.length();a++){
                    String bitmapStr = jsonArray.getJSONObject(a).getJSONObject("materials").optString("FACIAL_PICTURE_FRONT",null);
                    if(bitmapStr != null){
                        idBitmap = ImageUtils.bytes2Bitmap(Base64.decode(bitmapStr,Base64.DEFAULT));
                    }
                }
                    ShowDialogUtils.showVerifySuccess(getBaseActivity(), "认证成功，请开始下一步", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog can outlive the fragment's attachment, so next() runs
                            // only while a host activity is present.
                            if(getBaseActivity() != null){
                                next();
                            }

                        }
                    });
                    i=1;
                }else{
                    LoadingDialogCommon.cancel();
                    String failed_reason = jsonObject.optString("failed_reason");
                    ShowDialogUtils.showVerifyErr(getBaseActivity(), "人脸识别失败，请返回重新认证");
                    i=1;
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                Log.e(TAG, "verifyQueryResult: "+e1.toString());
                ShowDialogUtils.showVerifyErr(getBaseActivity(), "人脸识别失败，请返回重新认证");
            }
        }
    }

        @Subscribe(tags = {@Tag(BUS_TAG_VETIFY_ZM_QUERY)})
        public void doNext(HashMap<String, Object> data) {
            // The loading dialog is closed first so every branch below leaves it dismissed.
            LoadingDialogCommon.cancel();
            Log.i(TAG, "verifyQueryResult: "+data.toString());
            if (data.size() == 0) {
                ShowDialogUtils.showVerifyErr(getBaseActivity(), "芝麻信用分查询失败，请返回重新认证");
            } else {
                try {
                    // The score sits two levels deep: rsp is JSON whose identity_info value is
                    // itself JSON text holding zm_score.
                    JSONObject jsonObject = new JSONObject((String) data.get("rsp"));
                    Log.i(TAG, "verifyQueryResult: " + jsonObject.toString());
                    zm_score = jsonObject.getString("identity_info");
                    Log.i(TAG, "identity_info: " + zm_score);
                    JSONObject j = new JSONObject(zm_score);
                    Log.i(TAG, "turk: " + j.toString());
                     // The cast expects zm_score to be stored as a JSON string, not a number.
                     zm_score = (String) j.get("zm_score");
                    Log.i(TAG, "identity_info: " + open_id);
                // Scores of 650 or more go straight to startNext, for example "700" passes a
                // CarManagerBase with idBitmap, while "600" falls through to next() and the
                // identity fragment.
                if(Integer.parseInt(zm_score) >= 650){
                    CarManagerBase carManagerBase = new CarManagerBase();
                    carManagerBase.setIdBitmap(idBitmap);
                    CarManagerVetifyActivity carManagerVetifyActivity = (CarManagerVetifyActivity)getBaseActivity();
                    carManagerVetifyActivity.startNext(carManagerBase);
                }else {
                    next();
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowDialogUtils.showVerifyErr(getBaseActivity(), "芝麻信用分查询失败，请返回重新认证");
                }
            }
        }
    private long start;
    private long end;
    private long allTime;
    private long starTime = 0;
    private long endTime = 0;
    // 启动实名验证
    @Subscribe(tags = {@Tag(BUS_TAG_VETIFY_START)})
    public void vetifyStart(String hintStr) {
        // Verification starts only when IsAlipayInstall.hasApplication is true; otherwise the
        // event is dropped after its install message.
        if(IsAlipayInstall.hasApplication(getContext())){
            vetifyManager = VetifyManager.getInstance(getBaseActivity());
            User user = User.getUser();
            // Looks up the stored identity by the logged-in user's name; LitePal findFirst returns
            // null when no row matches.
            UserIdentity userIdentity = DataSupport.where("userName = ?",user.getUserName()).findFirst(UserIdentity.class);
            vetifyManager.vetifyInitStart(userIdentity);
        }
    }

    // 实名验证初始化成功，开始调用验证
    @Subscribe(tags = {@Tag(BUS_TAG_VETIFY_INIT_SUCC)})
    public void vetifyInitSucc(String hintStr) {
        // Expects vetifyStart to have set vetifyManager; if this event comes first, the call
        // throws NullPointerException.
        vetifyManager.vetifyCallStart();
    }
    /**
     * Builds a non-cancelable wait dialog whose button only shows a toast, so it cannot be closed
     * from its own button.
     */
    private void showDialog(){
        View dilogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.wait_show_dilog,null,false);
        Button button = (Button)dilogLayout.findViewById(R.id.wait_dialog_done);
        mAlerDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(dilogLayout)
                .create();
        Window window = mAlerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // With bottom gravity, y is the offset upward from the bottom edge.
        lp.y = 200;
        window.setAttributes(lp);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getActivity() != null){
                    Toast.makeText(getActivity(),"正在查询人脸识别结果，请稍候...",Toast.LENGTH_SHORT).show();
                }

            }
        });

        mAlerDialog.show();
    }
    /**
     * Passes idBitmap, possibly null, as a Parcelable under BUNDLE_ID_IMAGE and swaps in
     * CarManagerIdentityFragment through the base activity.
     */
    public void next() {
        CarManagerIdentityFragment identityFragment = new CarManagerIdentityFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_ID_IMAGE",idBitmap);
        identityFragment.setArguments(bundle);
        getBaseActivity().replaceFragment(identityFragment);
    }
    /**
     * One listener serves both buttons and branches on the clicked view's id.
     */
    class ButOnClick implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.car_manager_vetify_agree:
                    ShowDialogUtils.showIdentityVetify(getBaseActivity());
                    break;
                case R.id.car_manager_vetify_oppose:
                    getBaseActivity().finish();
                    break;
            }
        }
    }
}
