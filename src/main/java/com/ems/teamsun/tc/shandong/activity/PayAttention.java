/*
 * Hosts AttentionFragment, placed after BaseActivity setup, and answers true to BaseActivity's
 * isBusActivity query.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.AttentionFragment;

public class PayAttention extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new AttentionFragment());
    }
    @Override
    public boolean isBusActivity() {
        return true;
    }
}
