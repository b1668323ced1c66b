/*
 * Shows the password-reset screen: onCreate creates a UserResetPasswordFragment and installs it
 * through the inherited replaceFragment, with no other overrides or stored state.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.UserResetPasswordFragment;

public class UserResetPasswordActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserResetPasswordFragment resetPasswordFragment = new UserResetPasswordFragment();
        replaceFragment(resetPasswordFragment);
    }
}
