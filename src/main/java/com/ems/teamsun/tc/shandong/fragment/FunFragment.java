/*
 * Bare fragment that only inflates fragment_fun, with title id 0 and empty init and close hooks.
 */
package com.ems.teamsun.tc.shandong.fragment;

import com.ems.teamsun.tc.shandong.R;

public class FunFragment extends BaseFragment {
    @Override
    public int settingViewById() {
        return R.layout.fragment_fun;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    @Override
    public void init() {

    }

    @Override
    public void close() {

    }
}
