/*
 * Hosts an ApplyOrderFragment built from the launching intent's extras, and answers true from the
 * isScroll override.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.ApplyOrderFragment;

public class ApplyOrderActivity extends BaseActivity {
    public static final String BUNDLE_IS_GUILD = "BUNDLE_IS_GUILD";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplyOrderFragment applyOrderFragment = new ApplyOrderFragment();
        // The caller's extras, for example under BUNDLE_IS_GUILD, become the fragment's arguments;
        // getExtras gives null when the intent has none.
        applyOrderFragment.setArguments(getIntent().getExtras());
        replaceFragment(applyOrderFragment);
    }

    @Override
    public boolean isScroll() {
        return true;
    }
}
