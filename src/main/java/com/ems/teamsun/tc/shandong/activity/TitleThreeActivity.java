/*
 * Hosts TitleThreeFragment, installed through the inherited replaceFragment in onCreate. Both
 * isScroll and isBusActivity return true, matching the other title screens.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.TitleThreeFragment;

public class TitleThreeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleThreeFragment fragment =new TitleThreeFragment();
        replaceFragment(fragment);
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
