/*
 * Hosts OrderReviseCarSelectFragment, placed with replaceFragment after BaseActivity's own
 * onCreate. It answers true to BaseActivity's isScroll and isBusActivity queries.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.OrderReviseCarSelectFragment;

public class OrderReviseCarSelectActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new OrderReviseCarSelectFragment());
    }

    @Override
    public boolean isScroll() {
        return true;
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }
}
