/*
 * Shows the results page for a driving licence business query by placing a new
 * DrivingChangeSearchFragment with the base class's replaceFragment in onCreate.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.DrivingChangeSearchFragment;

/**
 * 驾驶证业务查询结果展示页面
 */

public class DrivingChangeSearchActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DrivingChangeSearchFragment searchFragment = new DrivingChangeSearchFragment();
        replaceFragment(searchFragment);
    }
}
