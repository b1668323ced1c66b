/*
 * Displays VisaInterviewFragment by creating it in onCreate and passing it to the inherited
 * replaceFragment. It keeps no field and overrides no base hooks.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.VisaInterviewFragment;

public class VisaInterviewActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VisaInterviewFragment visaFragment = new VisaInterviewFragment();
        replaceFragment(visaFragment);
    }
}
