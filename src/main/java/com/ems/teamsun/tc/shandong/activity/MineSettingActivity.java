/*
 * Hosts MineSettingFragment: onCreate lets BaseActivity set up first, then puts that fragment in
 * place with replaceFragment.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.MineSettingFragment;

public class MineSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new MineSettingFragment());
    }
}
