/*
 * Shows the registration screen by creating a UserRegisterFragment in onCreate and passing it to
 * replaceFragment. No field is kept and no base hooks are overridden.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.UserRegisterFragment;

public class UserRegisterActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserRegisterFragment userRegisterFragment = new UserRegisterFragment();
        replaceFragment(userRegisterFragment);
    }
}
