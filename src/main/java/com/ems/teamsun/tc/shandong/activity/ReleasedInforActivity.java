/*
 * Places a new ReleasedInforFragment on creation and answers true when BaseActivity asks
 * isBusActivity; isScroll is left as inherited.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.ReleasedInforFragment;

public class ReleasedInforActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ReleasedInforFragment());
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }
}
