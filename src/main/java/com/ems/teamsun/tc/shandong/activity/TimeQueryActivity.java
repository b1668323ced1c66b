/*
 * Reuses PriceQueryActivity's background loading of province and city data and only swaps the page
 * for TimeQueryFragment.
 */
package com.ems.teamsun.tc.shandong.activity;

import com.ems.teamsun.tc.shandong.fragment.BaseFragment;
import com.ems.teamsun.tc.shandong.fragment.TimeQueryFragment;

/**
 * 时限查询，省市数据与资费查询一样在子线程加载，加载完成后isLoaded为true
 */
public class TimeQueryActivity extends PriceQueryActivity {

    @Override
    protected BaseFragment newFragment() {
        return new TimeQueryFragment();
    }
}
