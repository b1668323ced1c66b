/*
 * Builds the settings screen. init finds the logout button, the log-upload button and the version
 * label in the inflated main view, gives both buttons one shared ButOnClick listener, and shows
 * the package's version name. A logout tap hands off to ShowDialogUtils' logout dialog. A
 * log-upload tap first checks the current User, then either sends the user to the login screen or
 * calls LogCommon.uploadLog with the user name.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.UserLoginActivity;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.utils.ShowDialogUtils;

import logupload.LogCommon;

/**
 * 设置界面
 */

public class MineSettingFragment extends BaseFragment {

    /**
     * Both buttons are bound in init and share one ButOnClick instance, which tells them apart by
     * view id.
     */
    private Button butLogout, bt_log;
    private TextView tv_vertion;

    @Override
    public int settingViewById() {
        return R.layout.fragment_setting;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.setting_title;
    }

    @Override
    public void init() {
        MineSettingFragment.ButOnClick butOnClick = new MineSettingFragment.ButOnClick();
        butLogout = (Button) getMainView().findViewById(R.id.setting_but_logout);
        tv_vertion= (TextView) getMainView().findViewById(R.id.tv_vertion);
        bt_log = (Button) getMainView().findViewById(R.id.bt_log_upload);
        bt_log.setOnClickListener(butOnClick);
        butLogout.setOnClickListener(butOnClick);
        // The label is the fixed prefix followed directly by the version name, so a version name
        // of 2.1 gives "版本号2.1"; if the lookup fails, only the prefix shows.
        tv_vertion.setText("版本号"+getVersionName(getContext()));
    }

    @Override
    public void close() {

    }

    // 获取版本名称
    public String getVersionName(Context context) {
        // Looks up this app's own package with flags 0. If NameNotFoundException is caught, name
        // keeps its initial empty string, so a failed lookup returns that value instead of
        // throwing.
        PackageManager manager = context.getPackageManager();
        String name = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    class ButOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.setting_but_logout://退出登录
                    ShowDialogUtils.showLogoutDailog(getBaseActivity());
                    break;
                case R.id.bt_log_upload:
                    User user = User.getUser();
                    // A missing user or an empty session id counts as logged out. The toast is
                    // shown, the login activity is opened, the host activity is finished, and the
                    // upload is skipped.
                    if (user == null||TextUtils.isEmpty(user.getSid())) {
                        Toast.makeText(getContext(), "您还没有登陆，请先登陆后再试", Toast.LENGTH_SHORT).show();
                        gotoActivity(UserLoginActivity.class);
                        getActivity().finish();
                        return;
                    }
                    // The user name is passed in two argument positions, and "10" and null are
                    // passed through as given.
                    LogCommon.uploadLog(getContext(), "10",null,user.getUserName(),user.getUserName());
                    break;

            }
        }
    }
}
