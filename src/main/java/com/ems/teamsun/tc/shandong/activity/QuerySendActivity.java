/*
 * Shell activity that places a new QuerySendFragment through BaseActivity's replaceFragment when
 * it is created and leaves all other behaviour to the fragment and base class.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.QuerySendFragment;

/**
 * 寄件查询
 */

public class QuerySendActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new QuerySendFragment());
    }
}
