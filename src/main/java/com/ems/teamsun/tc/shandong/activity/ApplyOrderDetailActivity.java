/*
 * Hosts an ApplyOrderDetailFragment built from the launching intent's extras, which arrive under
 * keys such as BUNDLE_APPLY_ORDER_MANAGER.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.ApplyOrderDetailFragment;

public class ApplyOrderDetailActivity extends BaseActivity {
    public static final String BUNDLE_APPLY_ORDER_MANAGER = "BUNDLE_APPLY_ORDER_MANAGER";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplyOrderDetailFragment applyOrderDetailFragment = new ApplyOrderDetailFragment();
        // Arguments are null when the intent carries no extras.
        applyOrderDetailFragment.setArguments(getIntent().getExtras());
        replaceFragment(applyOrderDetailFragment);
    }
}
