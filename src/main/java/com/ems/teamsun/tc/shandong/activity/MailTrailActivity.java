/*
 * Hosts MailTrailFragment: onCreate lets BaseActivity set up first, then hands the screen content
 * to that fragment through replaceFragment.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.MailTrailFragment;

public class MailTrailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new MailTrailFragment());
    }
}
