/*
 * Places a new ReleasedDiyaInforFragment on creation and answers true to both the isScroll and
 * isBusActivity queries that BaseActivity declares.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.ReleasedDiyaInforFragment;

public class ReleasedDiyaInforActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ReleasedDiyaInforFragment());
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
