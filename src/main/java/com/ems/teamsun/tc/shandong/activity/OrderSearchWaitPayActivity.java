/*
 * Hosts OrderSearchWaitPayFragment: onCreate runs BaseActivity setup first, then places that
 * fragment through replaceFragment.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.OrderSearchWaitPayFragment;

public class OrderSearchWaitPayActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new OrderSearchWaitPayFragment());
    }
}
