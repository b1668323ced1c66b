/*
 * Shows the smart send and receive platform screen by placing a new ExpressFragment through
 * replaceFragment in onCreate.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.ExpressFragment;

/**
 * 智能收发平台界面
 */

public class ExpressActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExpressFragment fragment = new ExpressFragment();
        replaceFragment(fragment);
    }
}
