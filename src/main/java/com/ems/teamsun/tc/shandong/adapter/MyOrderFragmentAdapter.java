/*
 * Adds page titles to the fragment pager adapter, for example for tab labels.
 */
package com.ems.teamsun.tc.shandong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * 带标题的ViewPager页面适配器，titles与fragments按下标对应
 */
public class MyOrderFragmentAdapter extends LookResultFragmentAdapter {

    private String[] titles;

    public MyOrderFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched by index, so the array needs at least as many entries as there are
        // fragments.
        return titles[position];
    }
}
