/*
 * Lets a user reset a password with a phone number and a verification code. One button requests a
 * code through UserGetVetifyCodeNetTask, and the other checks the four fields and submits
 * UserResetPasswordNetTask. Results come back as RxBus events whose tags match the two @Subscribe
 * methods, not as return values of the tasks. A successful code request starts a one-second Timer
 * countdown, which keeps the code button disabled and blocks new requests through isVetifyNew
 * until it reaches zero; close() cancels that timer. A successful reset finishes the hosting
 * activity.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.net.UserGetVetifyCodeNetTask;
import com.ems.teamsun.tc.shandong.net.UserResetPasswordNetTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.Timer;
import java.util.TimerTask;

public class UserResetPasswordFragment extends BaseFragment {

    /**
     * Bound in init(); every other method reads these views, so init() must have run first.
     */
    private EditText etUsername, etVetifyCode, etPassword, etPassword2;
    private Button butGetVetifyCode, butRegister;
    // 验证码是否刷新
    private boolean isVetifyNew = false;
    // 验证码失效时间
    private int vatifyInvalidTime;
    /**
     * Non-null only while a countdown runs; only startVetifyInvalidTimer and
     * stopVetifyInvalidTimer assign it.
     */
    private Timer vetifyInvalidTimer;
    // 验证码最大倒计时时间
    private static final int MAX_VETIFY_INVALID_TIME = 60;

    @Override
    public int settingViewById() {
        return R.layout.fragment_reset_password;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.reset_pw_title;
    }

    @Override
    public void init() {
        etUsername = (EditText) getMainView().findViewById(R.id.regis_et_username);
        etVetifyCode = (EditText) getMainView().findViewById(R.id.regis_et_vetify);
        etPassword = (EditText) getMainView().findViewById(R.id.regis_et_password);
        etPassword2 = (EditText) getMainView().findViewById(R.id.regis_et_password2);

        // One listener instance serves both buttons and tells them apart by view id.
        ButOnClick butOnClick = new ButOnClick();
        butGetVetifyCode = (Button) getMainView().findViewById(R.id.regis_but_getvetify);
        butGetVetifyCode.setOnClickListener(butOnClick);

        butRegister = (Button) getMainView().findViewById(R.id.register_but);
        butRegister.setOnClickListener(butOnClick);
    }

    @Override
    public void close() {
        stopVetifyInvalidTimer();
    }

    /**
     * 获取验证码
     */
    private void getVetifyCode() {
        // While a running countdown holds the flag, no request is sent and only a toast is shown.
        if (isVetifyNew) {
            Toast.makeText(getContext(), "验证码已发送，或者稍候重发", Toast.LENGTH_SHORT).show();
        } else {
            String username = etUsername.getText().toString();
            // Only an empty field stops here; the text is not trimmed, so a field of spaces passes
            // and is sent as typed.
            if (TextUtils.isEmpty(username)) {
                Toast.makeText(getBaseActivity(), R.string.register_user_name_hint, Toast.LENGTH_SHORT).show();
            } else {
                UserGetVetifyCodeNetTask netTask = new UserGetVetifyCodeNetTask(getBaseActivity(), username);
                netTask.execute();
            }
        }
    }

    /**
     * Receives the string posted under this tag, shows it as a toast, disables the code button and
     * starts the countdown.
     */
    @Subscribe(tags = {
            @Tag("UserGetVetifyCodeNetTask_getVetifyCode")
    })
    public void getVetifyCodeSuccess(String vetifyCode) {
        Toast.makeText(getContext(), vetifyCode, Toast.LENGTH_SHORT).show();
        butGetVetifyCode.setEnabled(false);
        startVetifyInvalidTimer();
    }

    /**
     * 开始验证码倒计时
     */
    private void startVetifyInvalidTimer() {
        // The flag and counter are reset first, so a restart always counts from 60 again.
        isVetifyNew = true;
        vatifyInvalidTime = MAX_VETIFY_INVALID_TIME;
        // Any earlier timer is cancelled before a new one is created; two live timers would both
        // decrement the shared counter and tick it twice per second.
        stopVetifyInvalidTimer();
        vetifyInvalidTimer = new Timer();
        // Fires at once and then every 1000 ms on the Timer's own thread. View updates are posted
        // to the UI thread and are skipped while the activity is missing or finishing.
        vetifyInvalidTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (getBaseActivity() != null && !getBaseActivity().isFinishing()) {
                    getBaseActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The counter starts at 60. The first tick shows 60 and stores 59, so
                            // the button shows 60 down to 1 over 60 ticks. The 61st tick, about 60
                            // s after the start, restores the label, re-enables the button, clears
                            // the flag and cancels the timer.
                            if (vatifyInvalidTime == 0) {
                                butGetVetifyCode.setText(R.string.regis_but_get_vetify);
                                butGetVetifyCode.setEnabled(true);
                                isVetifyNew = false;
                                stopVetifyInvalidTimer();
                            } else {
                                butGetVetifyCode.setText(String.valueOf(vatifyInvalidTime));
                                vatifyInvalidTime--;
                            }
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    /**
     * 关闭验证码倒计时
     */
    private void stopVetifyInvalidTimer() {
        // Does nothing when no countdown runs, so close() and startVetifyInvalidTimer can call it
        // without checking first.
        if (vetifyInvalidTimer != null) {
            vetifyInvalidTimer.cancel();
            vetifyInvalidTimer = null;
        }
    }

    private void register() {
        String username = etUsername.getText().toString();
        String vetifyCode = etVetifyCode.getText().toString();
        String password = etPassword.getText().toString();
        String password2 = etPassword2.getText().toString();

        // The checks run in this order and only the first failure is reported. The confirm field
        // is compared with equals, exactly and case-sensitively, and the task is built only when
        // every check passes.
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(getBaseActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(vetifyCode)) {
            Toast.makeText(getBaseActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(getBaseActivity(), "请输入新密码", Toast.LENGTH_SHORT).show();
        } else if (!password.equals(password2)) {
            Toast.makeText(getBaseActivity(), "两次输入的密码不一样,请重新输入", Toast.LENGTH_SHORT).show();
        } else {
            UserResetPasswordNetTask userResetPasswordNetTask = new UserResetPasswordNetTask(getBaseActivity());
            userResetPasswordNetTask.setUserName(username);
            userResetPasswordNetTask.setVetifyCode(vetifyCode);
            userResetPasswordNetTask.setPassword(password);
            userResetPasswordNetTask.execute();
        }
    }

    /**
     * The Boolean payload is not read; any post under this tag shows the success toast and
     * finishes the hosting activity.
     */
    @Subscribe(tags = {
            @Tag("UserResetPasswordNetTask_RegisterSuccess")
    })
    public void resetPasswordSuccess(Boolean aBoolean) {
        Toast.makeText(getContext(), "密码修改成功", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    class ButOnClick implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Clicks from any other view id fall through without effect.
            switch (v.getId()) {
                case R.id.regis_but_getvetify:
                    getVetifyCode();
                    break;
                case R.id.register_but:
                    register();
                    break;
            }
        }
    }
}
