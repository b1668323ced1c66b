/*
 * Places a new RelieveInforFragment when created and answers true to both the isScroll and
 * isBusActivity queries from BaseActivity.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.RelieveInforFragment;

public class RelieveInforActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new RelieveInforFragment());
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
