/*
 * Hosts ReviseChangeDriveIDFragment as its only content and returns true from both isScroll and
 * isBusActivity, as BaseActivity asks.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.activity.BaseActivity;

/**
 * 修改行驶证
 */

public class ReviseChangeDriveIDActivity extends BaseActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ReviseChangeDriveIDFragment());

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
