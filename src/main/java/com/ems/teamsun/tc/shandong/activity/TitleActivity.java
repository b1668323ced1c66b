/*
 * Shows TitleFragment by passing a new instance to the inherited replaceFragment in onCreate.
 * isBusActivity and isScroll are overridden to return true, the same answers the sign screens
 * give.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.TitleFragment;

public class TitleActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleFragment fragment =new TitleFragment();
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
