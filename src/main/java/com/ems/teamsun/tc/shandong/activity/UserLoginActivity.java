/*
 * Shows the login screen: onCreate builds a UserLoginFragment and installs it with the inherited
 * replaceFragment, keeping no reference and overriding no base hooks.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.UserLoginFragment;

public class UserLoginActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserLoginFragment userLoginFragment = new UserLoginFragment();
        replaceFragment(userLoginFragment);
    }
}
