/*
 * Hosts VehicleTypeFragment, installed with replaceFragment when the activity is created. It
 * overrides isScroll and isBusActivity to return true, as the business screens do.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.VehicleTypeFragment;

public class VehicleTypeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VehicleTypeFragment typeFragment =new VehicleTypeFragment();
        replaceFragment(typeFragment);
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
