/*
 * Serves a fixed list of fragments to a ViewPager; the page count and the fragment at each
 * position come straight from the list passed in.
 */
package com.ems.teamsun.tc.shandong.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 订单结果查看（审核/邮件跟踪）的ViewPager页面适配器
 */
public class LookResultFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public LookResultFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position that has no stored fragment yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
