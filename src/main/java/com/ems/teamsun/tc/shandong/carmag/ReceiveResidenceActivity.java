/*
 * Hosts ReceiveResidenceFragment, placed by replaceFragment in onCreate, and returns true from
 * both its isBusActivity and isScroll overrides.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.activity.BaseActivity;

public class ReceiveResidenceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ReceiveResidenceFragment());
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
