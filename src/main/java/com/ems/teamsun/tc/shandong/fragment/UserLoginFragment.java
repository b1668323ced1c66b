/*
 * Login screen. init binds the two input fields, gives both buttons one shared click handler and
 * shows the app version name. login() checks that neither field is empty and then starts
 * UserLoginNetTask. Success arrives as the RxBus event UserLoginNetTask_LoginSuccess carrying a
 * User. That User is saved, crash logging is set up for the entered username, the User is
 * re-posted under MineFragment_AddUser, and the hosting activity is finished. An options menu
 * entry opens registration.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.UserRegisterActivity;
import com.ems.teamsun.tc.shandong.activity.UserResetPasswordActivity;
import com.ems.teamsun.tc.shandong.model.User;
import com.ems.teamsun.tc.shandong.net.UserLoginNetTask;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import logupload.LogCommon;

/**
 * 登陆
 */

public class UserLoginFragment extends BaseFragment {
    private EditText etUsername;
    private EditText etPassword;
    private Button butLogin;


    /**
     * Set on each login() call from the username field, before validation. loginSuccess uses it
     * for crash logging. It is null until login() first runs.
     */
    private String username;

    @Override
    public int settingViewById() {
        return R.layout.fragment_login;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.login_title;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public void init() {
        etUsername = (EditText) getMainView().findViewById(R.id.login_et_user_name);
        etPassword = (EditText) getMainView().findViewById(R.id.login_et_user_pw);
        TextView tv_version= (TextView) getMainView().findViewById(R.id.tv_version);
        // One listener instance serves both the login and reset-password buttons and dispatches on
        // the view id.
        ButOnClick butOnClick = new ButOnClick();
        butLogin = (Button) getMainView().findViewById(R.id.login_but);
        butLogin.setOnClickListener(butOnClick);
        // If the package lookup fails, getVersionName returns its empty default and only the
        // prefix is shown.
        tv_version.setText("版本号 "+getVersionName(getContext()));
        getMainView().findViewById(R.id.reset_password_but).setOnClickListener(butOnClick);
    }

    @Override
    public void close() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu is not invoked, so the register
        // entry would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_fragment_login, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.login_but_regitster:
                gotoActivity(UserRegisterActivity.class);
                break;
        }

        // The superclass result is returned even when the register item was handled above.
        return super.onOptionsItemSelected(item);
    }


    /**
     * The username is checked first, so when both fields are empty only the username hint is
     * shown. Neither value is trimmed, so a password of spaces counts as non-empty.
     */
    public void login() {
        username = etUsername.getText().toString();
        String passwrod = etPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(getContext(), R.string.login_user_name_hint, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(passwrod)) {
            Toast.makeText(getContext(), R.string.login_user_pw_hint, Toast.LENGTH_SHORT).show();
        } else {
            UserLoginNetTask userLoginNetTask = new UserLoginNetTask(getContext());
            userLoginNetTask.setUserName(username);
            userLoginNetTask.setPasswrod(passwrod);
            userLoginNetTask.execute();
        }
    }

    /**
     * Order matters here: the User is persisted first, then crash logging is set up with the
     * username captured by the last login() call, then the User is forwarded to the
     * MineFragment_AddUser subscribers, and finally the activity is closed.
     */
    @Subscribe(tags = {@Tag("UserLoginNetTask_LoginSuccess")})
    public void loginSuccess(User user) {
        Toast.makeText(getContext(), "登陆成功", Toast.LENGTH_SHORT).show();
        user.save();
        LogCommon.catchCrashMessage(this.getActivity(),username);
        RxBus.get().post("MineFragment_AddUser", user);
        this.getActivity().finish();
    }

    class ButOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.reset_password_but:
                    gotoActivity(UserResetPasswordActivity.class);
                    break;
                case R.id.login_but:
                    login();
                    break;

            }
        }
    }
    /**
     * Reads versionName for this app's own package through PackageManager. On
     * NameNotFoundException it prints the stack trace and returns the empty initial value.
     */
    public String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String version="";
        try {
            PackageInfo packageInfo=packageManager.getPackageInfo(context.getPackageName(),0);
            version=packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
}
