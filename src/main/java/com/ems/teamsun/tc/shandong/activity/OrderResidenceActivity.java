/*
 * Hosts OrderResidenceFragment, added in onCreate after BaseActivity setup, and answers true to
 * BaseActivity's isBusActivity and isScroll queries.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.OrderResidenceFragment;

public class OrderResidenceActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        replaceFragment(new OrderResidenceFragment());
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }
    @Override
    public boolean isScroll(){
        return true;
    }
}
