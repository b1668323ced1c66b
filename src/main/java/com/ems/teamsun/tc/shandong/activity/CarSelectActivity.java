/*
 * Hosts CarSelectFragment, which onCreate creates and passes to the base class's replaceFragment;
 * the two overrides answer true to the base class's isScroll and isBusActivity queries.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.CarSelectFragment;

/**
 * 车辆所有权选择Activity (车辆管理)
 */

public class CarSelectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CarSelectFragment carSelectFragment = new CarSelectFragment();
        replaceFragment(carSelectFragment);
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
