/*
 * Displays VehicleChangeFragment by handing a new instance to replaceFragment in onCreate. It
 * keeps no reference and leaves every base-class hook unchanged.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.VehicleChangeFragment;

public class VehicleChangeActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VehicleChangeFragment changeFragment = new VehicleChangeFragment();
        replaceFragment(changeFragment);
    }
}
