/*
 * Shows the tools page by placing a ToolFragment in the base content slot, with no scrolling and
 * with refresh off.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.ToolFragment;

/**
 * 工具
 */
public class ToolActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ToolFragment());
    }
}
