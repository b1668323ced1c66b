/*
 * Displays TitleFourFragment, created in onCreate and installed with replaceFragment.
 * isBusActivity and isScroll both answer true to the base class; no other behaviour is added.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.TitleFourFragment;

public class TitleFourActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleFourFragment fragment = new TitleFourFragment();
        replaceFragment(fragment);
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }

    @Override
    public boolean isScroll() {
        return true;
    }
}
