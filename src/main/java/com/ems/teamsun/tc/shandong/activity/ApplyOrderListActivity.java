/*
 * Hosts an ApplyOrderListFragment, passing a new instance to the inherited replaceFragment right
 * after super.onCreate.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.ApplyOrderListFragment;

public class ApplyOrderListActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ApplyOrderListFragment());
    }
}
