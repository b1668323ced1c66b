/*
 * Hosts MyOrder_reviseFragment, added in onCreate after BaseActivity setup. It answers true to
 * BaseActivity's isScroll and isBusActivity queries.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.MyOrder_reviseFragment;

public class Order_ReviceActivity extends BaseActivity {
    /**
     * Keeps the fragment placed in onCreate; nothing else here reads it.
     */
    private MyOrder_reviseFragment fragment;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment=new MyOrder_reviseFragment();
        replaceFragment(fragment);
    }
    @Override
    public boolean isScroll(){
        return true;
    }
    @Override
    public boolean isBusActivity() {
        return true;
    }
}
