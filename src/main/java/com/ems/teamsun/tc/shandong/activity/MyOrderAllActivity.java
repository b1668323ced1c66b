/*
 * Hosts MyOrderAllFragment, placed with replaceFragment once BaseActivity has finished its own
 * onCreate setup.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.MyOrderAllFragment;

public class MyOrderAllActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyOrderAllFragment fragment = new MyOrderAllFragment();
        replaceFragment(fragment);
    }
}
