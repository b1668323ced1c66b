/*
 * Registration screen with a verification-code step and a resend countdown. Requesting a code
 * needs a username. When the success event arrives, the code is shown in a toast, the request
 * button is disabled, and a Timer thread ticks once per second, updating the button on the UI
 * thread until the count reaches zero. Then the button's label and enabled state are restored.
 * isVetifyNew blocks new requests while the countdown runs. register() checks the four fields in
 * order before starting UserRegisterNetTask, and its success event finishes the activity. close()
 * stops the timer.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.net.UserGetVetifyCodeNetTask;
import com.ems.teamsun.tc.shandong.net.UserRegisterNetTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册
 */

public class UserRegisterFragment extends BaseFragment {
    private EditText etUsername;
    private EditText etVetifyCode;
    private EditText etPassword;
    private EditText etPassword2;
    private Button butGetVetifyCode;
    private Button butRegister;

    /**
     * Countdown length in one-second ticks.
     */
    private final static int MAX_VETIFY_INVALID_TIME = 60;
    /**
     * True from a successful code request until the countdown reaches zero. While it is true,
     * getVetifyCode only shows a toast.
     */
    private boolean isVetifyNew = false;
    private Timer vetifyInvalidTimer;
    /**
     * Remaining seconds shown on the button. It is changed only inside the runOnUiThread block,
     * and reset in startVetifyInvalidTimer.
     */
    private int vatifyInvalidTime;

    @Override
    public int settingViewById() {
        return R.layout.fragment_register;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.register_title;
    }

    @Override
    public void init() {
        etUsername = (EditText) getMainView().findViewById(R.id.regis_et_username);
        etVetifyCode = (EditText) getMainView().findViewById(R.id.regis_et_vetify);
        etPassword = (EditText) getMainView().findViewById(R.id.regis_et_password);
        etPassword2 = (EditText) getMainView().findViewById(R.id.regis_et_password2);
        ButOnClick butOnClick = new ButOnClick();
        butGetVetifyCode = (Button) getMainView().findViewById(R.id.regis_but_getvetify);
        butGetVetifyCode.setOnClickListener(butOnClick);
        butRegister = (Button) getMainView().findViewById(R.id.register_but);
        butRegister.setOnClickListener(butOnClick);
    }

    @Override
    public void close() {
        // Cancelling the timer here stops ticks from touching the button after the fragment is
        // closed.
        stopVetifyInvalidTimer();
    }

    /**
     * The username must be non-empty before a request is sent. isVetifyNew is set only when the
     * success event arrives, not when the request is sent.
     */
    private void getVetifyCode() {
        if (isVetifyNew) {
            Toast.makeText(getContext(), "验证码已发送，或者稍候重发", Toast.LENGTH_SHORT).show();
        } else {
            String username = etUsername.getText().toString();
            if (TextUtils.isEmpty(username)) {
                Toast.makeText(getBaseActivity(), R.string.register_user_name_hint, Toast.LENGTH_SHORT).show();
            } else {
                UserGetVetifyCodeNetTask netTask = new UserGetVetifyCodeNetTask(getBaseActivity(), username);
                // An empty Void array is the same as calling execute() with no arguments.
                netTask.execute(new Void[0]);
            }
        }
    }

    /**
     * Called by RxBus with the code string. It disables the button and starts the resend
     * countdown.
     */
    @Subscribe(tags = {@Tag("UserGetVetifyCodeNetTask_getVetifyCode")})
    public void getVetifyCodeSuccess(String vetifyCode) {
        Toast.makeText(getContext(), vetifyCode, Toast.LENGTH_SHORT).show();
        butGetVetifyCode.setEnabled(false);
        startVetifyInvalidTimer();
    }

    private void startVetifyInvalidTimer() {
        // a previous countdown must not keep running alongside the new one
        stopVetifyInvalidTimer();
        isVetifyNew = true;
        // Resets the counter to 60 so each successful request gets a full countdown.
        vatifyInvalidTime = MAX_VETIFY_INVALID_TIME;
        vetifyInvalidTimer = new Timer();
        vetifyInvalidTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer callbacks run on the timer's own thread. A tick is skipped if the activity
                // is gone or finishing, and view updates are posted to the UI thread.
                if (getBaseActivity() == null || getBaseActivity().isFinishing()) {
                    return;
                }

                getBaseActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example trace: the tick at 0 s shows "60" and decrements. The tick at 59
                        // s shows "1" and leaves 0. The tick at 60 s restores the label,
                        // re-enables the button and clears isVetifyNew.
                        if (vatifyInvalidTime == 0) {
                            butGetVetifyCode.setText(R.string.regis_but_get_vetify);
                            butGetVetifyCode.setEnabled(true);
                            isVetifyNew = false;
                        } else {
                            butGetVetifyCode.setText(String.valueOf(vatifyInvalidTime));
                            vatifyInvalidTime--;
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Cancels the timer and clears the reference, so a second call does nothing.
     */
    private void stopVetifyInvalidTimer() {
        if (vetifyInvalidTimer != null) {
            vetifyInvalidTimer.cancel();
            vetifyInvalidTimer = null;
        }
    }

    /**
     * Checks run in order and the first failure shows its toast. A filled password with an empty
     * confirmation fails the equality check. Only when all four checks pass is the task started.
     */
    private void register() {
        String username = etUsername.getText().toString();
        String vetifyCode = etVetifyCode.getText().toString();
        String password = etPassword.getText().toString();
        String password2 = etPassword2.getText().toString();

        if (TextUtils.isEmpty(username)) {
            Toast.makeText(getBaseActivity(), R.string.register_user_name_hint, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(vetifyCode)) {
            Toast.makeText(getBaseActivity(), R.string.register_user_vetify_hint, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(getBaseActivity(), R.string.register_user_downpw_hint, Toast.LENGTH_SHORT).show();
        } else if (!password.equals(password2)) {
            Toast.makeText(getBaseActivity(), "两次输入的密码不一样,请重新输入", Toast.LENGTH_SHORT).show();
        } else {
            UserRegisterNetTask userRegisteredNetTask = new UserRegisterNetTask(getBaseActivity());
            userRegisteredNetTask.setUserName(username);
            userRegisteredNetTask.setVetifyCode(vetifyCode);
            userRegisteredNetTask.setPassword(password);
            userRegisteredNetTask.execute(new Void[0]);
        }
    }

    /**
     * Called by RxBus for UserRegisterNetTask_RegisterSuccess. It shows a toast and closes the
     * hosting activity.
     */
    @Subscribe(tags = {@Tag("UserRegisterNetTask_RegisterSuccess")})
    public void registerSuccess(Boolean success) {
        Toast.makeText(getContext(), "注册成功", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    /**
     * Shared click handler for the get-code and register buttons, dispatching on the view id.
     */
    class ButOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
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
