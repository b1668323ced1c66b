/*
 * Places a TemporaryIdentityFragment in the content slot and makes that slot scrollable.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

/**
 * Hosts TemporaryIdentityFragment with scrolling enabled.
 */
public class TemporaryIdentityActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment's ID capture results come back through BaseActivity.onActivityResult, which
        // forwards them to it as currFragment.
        replaceFragment(new TemporaryIdentityFragment());
    }

    @Override
    public boolean isScroll() {
        return true;
    }
}
