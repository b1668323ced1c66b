/*
 * Places a new ReleasedZhiYaFragment on creation and answers true to isBusActivity; isScroll keeps
 * its inherited answer.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.ReleasedZhiYaFragment;

public class ReleasedZhiYaActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ReleasedZhiYaFragment());
    }


    @Override
    public boolean isBusActivity() {
        return true;
    }

}
