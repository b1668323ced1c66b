/*
 * Hosts PiliangDiyaFragment, created in onCreate, stored in a field and placed with
 * replaceFragment.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.PiliangDiyaFragment;

public class PiliangDiyaActivity extends BaseActivity {
    private PiliangDiyaFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment=new PiliangDiyaFragment();
        replaceFragment(fragment);
    }
}
