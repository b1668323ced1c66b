/*
 * Hosts OrderInspcectionFragment, placed by replaceFragment once BaseActivity setup has run. It
 * answers true to BaseActivity's isScroll and isBusActivity queries.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.OrderInspcectionFragment;

public class OrderInspcectionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderInspcectionFragment orderInspcectionFragment = new OrderInspcectionFragment();
        replaceFragment(orderInspcectionFragment);
    }
    @Override
    public boolean isScroll(){
        return true;
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }
}
