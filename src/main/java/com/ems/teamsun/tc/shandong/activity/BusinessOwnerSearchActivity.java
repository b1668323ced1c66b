/*
 * Hosts a BusinessOwnerSearchFragment, placed through replaceFragment, and answers true from the
 * isScroll override for this screen.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.BusinessOwnerSearchFragment;

public class BusinessOwnerSearchActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new BusinessOwnerSearchFragment());
    }

    @Override
    public boolean isScroll() {
        return true;
    }
}
