/*
 * Opens CarManagerAuthFragment only for a logged-in user and answers true from isScroll.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.ems.teamsun.tc.shandong.fragment.CarManagerAuthFragment;
import com.ems.teamsun.tc.shandong.model.User;

public class CarManagerActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = User.getUser();
        // A null user and an empty session id are both treated as logged out.
        if (user == null || TextUtils.isEmpty(user.getSid())) {
            Toast.makeText(this, "您还没有登陆，请先登陆后再试", Toast.LENGTH_SHORT).show();
            gotoActivity(UserLoginActivity.class);
            finish();
            // Returning keeps the fragment from being added to an activity that is already
            // finishing.
            return;
        }
        replaceFragment(new CarManagerAuthFragment());
    }

    @Override
    public boolean isScroll() {
        return true;
    }
}
