/*
 * Shows CarYellowSelectFragment through the base class's replaceFragment and answers true to both
 * isScroll and isBusActivity; it has the same shape as the car ownership selection screen but a
 * different fragment.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.CarYellowSelectFragment;

public class CarYellowDoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CarYellowSelectFragment carSelectFragment = new CarYellowSelectFragment();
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
