/*
 * Shows VisaViewSearchFragment through replaceFragment in onCreate. No reference is kept and no
 * BaseActivity hooks are overridden.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.VisaViewSearchFragment;

public class VisaViewSearchActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VisaViewSearchFragment visaFragment = new VisaViewSearchFragment();
        replaceFragment(visaFragment);
    }
}
