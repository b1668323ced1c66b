/*
 * Takes a company filing number and then runs face verification through VetifyManager2, driven by
 * RxBus events. Confirm checks that the number is not empty and opens the identity dialog.
 * vetifyStart then looks up the stored UserIdentity and starts the manager, and vetifyInitSucc
 * begins the call. When a report event arrives, verifyQuery shows a waiting dialog.
 * verifyQueryResult parses the reply, keeps the front facial picture in idBitmap and passes it to
 * CarManagerIdentityFragment. vetifyManager and idBitmap are the state shared across these
 * callbacks.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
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

/**
 * 功能描述:是否有备案号
 */

public class EnteringFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Filing-number input; confirm only checks whether it is empty.
     */
    private EditText editText;
    private Button button;
    /**
     * Stays null until vetifyStart or verifyQueryRepoet(false) obtains the instance; verifyQuery
     * uses its nullness to tell whether a verification has begun.
     */
    private VetifyManager2 vetifyManager;
    /**
     * Holds the last decoded front facial picture, read later when the success dialog's button is
     * clicked.
     */
    private Bitmap idBitmap;
    /**
     * 开启人脸识别
     */
    public static final String BUS_TAG_VETIFY_START_TOW = "CarManagerVetifyFragment_vetifyStart2";
    /**
     * 人脸识别服务初始化成功
     */
    public static final String BUS_TAG_VETIFY_INIT_SUCC_TWO = "CarManagerVetifyFragment_vetifyInitSucc2";
    /**
     * 查询人脸识别结果
     */
    public static final String BUS_TAG_VETIFY_QUERY_REPOET_TWO = "CarManagerVetifyFragment_vetifyQueryRepoet2";
    /**
     * 查询人脸识别结果成功
     */
    public static final String BUS_TAG_VETIFY_QUERY_SUCC_TWO = "CarManagerVetifyFragment_vetifyQuerySucc2";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_entering;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_manager_item_binding_conpay;
    }

    @Override
    public void init() {
        editText= (EditText) getMainView().findViewById(R.id.et_entering);
        button= (Button) getMainView().findViewById(R.id.btn_sure);
        // The same button is disabled by verifyQuery and re-enabled by verifyQueryResult.
        button.setOnClickListener(this);
    }

    @Override
    public void close() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, so returning to it after a verification shows the
        // waiting dialog when a manager exists.
        verifyQuery();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_sure:
                // An empty number stops the flow with a toast before any dialog opens.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    Toast.makeText(getContext(), "公司备案号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only opens the dialog; verification itself begins in vetifyStart on the
                // BUS_TAG_VETIFY_START_TOW event.
                ShowDialogUtils.showIdentityVetify2(getBaseActivity());
                break;
        }
    }
    /**
     * 开始进入支付宝查询结果
     */
    private void verifyQuery() {
        // Without a manager no verification was started, so there is nothing to wait for and the
        // button stays enabled.
        if (vetifyManager != null) {
            LoadingDialogCommon.dialogShow(getContext(), "正在查询人脸识别结果，请稍候...");
            // The button stays disabled while the result is awaited; verifyQueryResult enables it
            // again.
            button.setEnabled(false);
        }
    }
    /**
     * 成功返回支付宝查询结果
     */
    @Subscribe(tags = {@Tag(BUS_TAG_VETIFY_QUERY_REPOET_TWO)})
    public void verifyQueryRepoet(boolean isRepoet) {
        // True shows the waiting state; false only obtains the manager instance and shows no
        // dialog.
        if (isRepoet) {
            verifyQuery();
        } else {
            vetifyManager = VetifyManager2.getInstance(getBaseActivity());
        }
    }
    /**
     * 接受支付宝返回结果
     * @param data
     */
    @Subscribe(tags = {@Tag(BUS_TAG_VETIFY_QUERY_SUCC_TWO)})
    public void verifyQueryResult(HashMap<String, Object> data) {
        // The dialog is dismissed and the button re-enabled before any parsing, so the success,
        // failure and error paths all leave the screen usable.
        LoadingDialogCommon.cancel();
        button.setEnabled(true);
        Log.i(TAG, "verifyQueryResult: " + data.toString());
        // An empty map gets its own dialog instead of being parsed.
        if (data.size() == 0){
            ShowDialogUtils.showVerifyQuery2(getBaseActivity());
        }else {
            try {
                // The "rsp" value must be JSON text; a non-string value throws ClassCastException,
                // which the catch below handles.
                JSONObject jsonObject = new JSONObject((String)data.get("rsp"));
                // optBoolean yields false when "passed" is absent, so a missing flag counts as a
                // failure.
                boolean isSuccess = jsonObject.optBoolean("passed");
                if (isSuccess) {
                    // channel_statuses arrives as a string with escaped quotes; turning \" into "
                    // makes it parseable, e.g. [{\"materials\":{}}] becomes [{"materials":{}}].
                    String channel_statuse = jsonObject.getString("channel_statuses").replace("\\\"", "\"");
                    JSONArray jsonArray = new JSONArray(channel_statuse);
                    // Each entry that has FACIAL_PICTURE_FRONT overwrites idBitmap, so the last
                    // such entry wins; an entry without a "materials" object throws into the
                    // catch.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String bitmapStr = jsonArray.getJSONObject(i).getJSONObject("materials").optString("FACIAL_PICTURE_FRONT", null);
                        if (bitmapStr != null) {
                            idBitmap = ImageUtils.bytes2Bitmap(Base64.decode(bitmapStr, Base64.DEFAULT));
                        }
                    }
                    ShowDialogUtils.showVerifySuccess(getBaseActivity(), "认证成功，请开始下一步", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Guards against the fragment having left its activity before the
                            // dialog button is clicked.
                            if (getBaseActivity() != null) {
                                CarManagerIdentityFragment identityFragment = new CarManagerIdentityFragment();
                                Bundle bundle = new Bundle();
                                // The bitmap goes in as a Parcelable under BUNDLE_ID_IMAGE and may
                                // be null if no entry carried a picture.
                                bundle.putParcelable("BUNDLE_ID_IMAGE", idBitmap);
                                identityFragment.setArguments(bundle);
                                getBaseActivity().replaceFragment(identityFragment);
                            }
                        }
                    });
                }else {
                    String failedReason = jsonObject.optString("failed_reason");
                    ShowDialogUtils.showVerifyErr(getBaseActivity(), "人脸识别失败，请返回重新认证");
                }

            }catch (Exception e){
                // Parse failures are logged and the failure dialog is shown.
                e.printStackTrace();
                Log.e(TAG, "verifyQueryResult: "+e.toString() );
                ShowDialogUtils.showVerifyErr(getBaseActivity(), "人脸识别失败，请返回重新认证");
            }
        }
    }


    /**
     *  人脸识别监听
     * @param unUse
     */
    @Subscribe(tags = {@Tag(BUS_TAG_VETIFY_START_TOW)})
    public void vetifyStart(String unUse) {
        // When the check fails, the start event is ignored with no message.
        if (IsAlipayInstall.hasApplication(getContext())) {
            vetifyManager = VetifyManager2.getInstance(getBaseActivity());
            User user = User.getUser();//获取用户
            // user.getUserName() is called directly, so a logged-in user is required; the first
            // matching UserIdentity row is used.
            UserIdentity userIdentity = DataSupport.where("userName = ?", user.getUserName()).findFirst(UserIdentity.class);
            // The next step, vetifyInitSucc, runs when BUS_TAG_VETIFY_INIT_SUCC_TWO arrives.
            vetifyManager.vetifyInitStart(userIdentity);//初始化支付宝人脸识别
        }
    }

    /**
     * 支付宝初始化成功监听
     *
     * @param unUse
     */
    @Subscribe(tags = {@Tag(BUS_TAG_VETIFY_INIT_SUCC_TWO)})
    public void vetifyInitSucc(String unUse) {
        // Relies on vetifyManager having been set earlier by vetifyStart or verifyQueryRepoet.
        vetifyManager.vetifyCallStart();//开始人脸识别
    }
}
