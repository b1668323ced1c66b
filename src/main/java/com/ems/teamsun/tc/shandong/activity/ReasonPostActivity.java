/*
 * Places a new ReasonPostFragment when created and answers true whenever BaseActivity asks whether
 * this is a bus activity.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.ReasonPostFragment;

public class ReasonPostActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ReasonPostFragment());
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }


}
