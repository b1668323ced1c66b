/*
 * Hosts MyOrder_lookResultFragment: onCreate runs BaseActivity setup first, then places that
 * fragment with replaceFragment.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.MyOrder_lookResultFragment;

public class Order_LookResultActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new MyOrder_lookResultFragment());
    }
}
