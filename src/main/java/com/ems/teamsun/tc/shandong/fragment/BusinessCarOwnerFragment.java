/*
 * Hosts a single "全部" page holding BusinessCarOwnerAllFragment in a ViewPager, next to a segment
 * tab bar that gets the same titles but is hidden. The tab and pager listeners copy the selected
 * index in both directions. Both the pager adapter and the tab bar take the titles array, so its
 * entries go position by position with the fragments list.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.adapter.MyOrderFragmentAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class BusinessCarOwnerFragment extends BaseFragment {
    private SegmentTabLayout tab;
    private ViewPager vp;
    /**
     * One title gives one page, and one segment in the hidden tab bar.
     */
    private String[] titles = {"全部"};

    @Override
    public int settingViewById() {
        return R.layout.business_car_owner_fragment;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_owner;
    }

    @Override
    public void init() {
        tab= (SegmentTabLayout) getMainView().findViewById(R.id.business_car_owner_tab);
        vp= (ViewPager) getMainView().findViewById(R.id.business_car_owner_vp);
        List<Fragment> fragments = new ArrayList<>();
        // The single page, at position 0, which setCurrentItem(0) selects below.
        fragments.add(new BusinessCarOwnerAllFragment());
        MyOrderFragmentAdapter adapter = new MyOrderFragmentAdapter(getChildFragmentManager(), fragments, titles);
        vp.setAdapter(adapter);
        tab.setTabData(titles);
        vp.setCurrentItem(0);
        // Hidden. With one page, only the pager's list is shown.
        tab.setVisibility(View.GONE);
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab tap moves the pager to the same position.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager change moves the tab, so swiping and tapping stay in step.
                tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void close() {

    }
}
