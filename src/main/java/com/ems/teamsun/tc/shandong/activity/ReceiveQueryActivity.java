/*
 * Screen whose only work is to create a new ReceiveQueryFragment in each onCreate and hand it to
 * BaseActivity's replaceFragment.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.ReceiveQueryFragment;

public class ReceiveQueryActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ReceiveQueryFragment());
    }
}
