/*
 * Hosts MotoSelectFragment, added in onCreate after BaseActivity setup, and answers true to
 * BaseActivity's isScroll and isBusActivity queries.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.MotoSelectFragment;

public class MotoSelectActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new MotoSelectFragment());
    }

    @Override
    public boolean isScroll() {
        return true;
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }
}
