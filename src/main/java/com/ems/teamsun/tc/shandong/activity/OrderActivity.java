/*
 * Hosts OrderFragment, added in onCreate after BaseActivity setup. It answers true to
 * BaseActivity's isScroll and isBusActivity queries.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.OrderFragment;

public class OrderActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderFragment orderHomeFragment = new OrderFragment();
        replaceFragment(orderHomeFragment);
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
