/*
 * Hosts OrderTypeFragment, placed with replaceFragment once BaseActivity has set up.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.OrderTypeFragment;

public class OrderTypeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new OrderTypeFragment());
    }
}
