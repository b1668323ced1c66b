/*
 * Hosts PayFromCompanyFragment, placed with replaceFragment after BaseActivity setup, and answers
 * true to BaseActivity's isBusActivity query.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.PayFromCompanyFragment;

public class PayFromCompanyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayFromCompanyFragment fragment = new PayFromCompanyFragment();
        replaceFragment(fragment);
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }
}
