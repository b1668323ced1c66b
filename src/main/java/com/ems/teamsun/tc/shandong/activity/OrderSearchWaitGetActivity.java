/*
 * Hosts OrderSearchWaitGetFragment: onCreate runs BaseActivity setup first, then places that
 * fragment through replaceFragment.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.OrderSearchWaitGetFragment;

public class OrderSearchWaitGetActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new OrderSearchWaitGetFragment());
    }
}
