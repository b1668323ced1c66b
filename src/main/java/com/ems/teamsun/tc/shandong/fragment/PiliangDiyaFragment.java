/*
 * Shows the batch mortgage page: it inflates its layout, returns 0 as the title resource id, and
 * sets the title text on the host activity in init.
 */
package com.ems.teamsun.tc.shandong.fragment;

import com.ems.teamsun.tc.shandong.R;

/**
 * 批量抵押
 */
public class PiliangDiyaFragment extends BaseFragment {

    @Override
    public int settingViewById() {
        return R.layout.fragment_piliang_diya;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    @Override
    public void init() {
        getBaseActivity().setTitleText("批量抵押");
    }

    @Override
    public void close() {

    }
}
