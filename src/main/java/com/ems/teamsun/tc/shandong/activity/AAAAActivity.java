package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

/**
 * Hosts AAAAAFragment with scrolling enabled.
 */
public class AAAAActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new AAAAAFragment());
    }

    @Override
    public boolean isScroll() {
        return true;
    }
}
