/*
 * Hosts a BusinessAllSearchFragment, placed through replaceFragment, and answers true from the
 * isScroll override.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.BusinessAllSearchFragment;

public class BusinessAllSearchActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new BusinessAllSearchFragment());
    }

    @Override
    public boolean isScroll() {
        return true;
    }
}
