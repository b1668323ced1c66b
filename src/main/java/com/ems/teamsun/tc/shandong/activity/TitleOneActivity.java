/*
 * Displays TitleOneFragment by handing a new instance to replaceFragment during onCreate. It
 * returns true from isBusActivity and isScroll, the same answers its sibling title screens give.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.TitleOneFragment;

/**
 * 业务办理首页最上方大标题： 寄递
 */
public class TitleOneActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleOneFragment fragment = new TitleOneFragment();
        replaceFragment(fragment);
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }

    @Override
    public boolean isScroll() {
        return true;
    }
}
