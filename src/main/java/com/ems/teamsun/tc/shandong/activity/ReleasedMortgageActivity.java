/*
 * Places a new ReleasedMortgageFragment on creation and answers true to isBusActivity, leaving
 * scrolling as BaseActivity decides.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.ReleasedMortgageFragment;

public class ReleasedMortgageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ReleasedMortgageFragment());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    public boolean isBusActivity() {
        return true;
    }

}
