/*
 * Shell activity that places a new SendQueryFragment through BaseActivity's replaceFragment when
 * it is created and adds nothing else.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.SendQueryFragment;

/**
 * 寄件查询
 */

public class SendQueryActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new SendQueryFragment());
    }
}
