/*
 * Creates a DrivingChangeFragment in onCreate and shows it through the base class's
 * replaceFragment; it overrides no other base class behaviour.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.DrivingChangeFragment;

/**
 * 驾驶证业务查询Activity
 */

public class DrivingChangeActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DrivingChangeFragment changeFragment = new DrivingChangeFragment();
        replaceFragment(changeFragment);
    }
}
