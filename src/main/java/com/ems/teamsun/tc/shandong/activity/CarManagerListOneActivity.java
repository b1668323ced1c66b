/*
 * Hosts a ReleasedMortgageFragment, passing a new instance to the inherited replaceFragment after
 * super.onCreate.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.ReleasedMortgageFragment;

public class CarManagerListOneActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ReleasedMortgageFragment());
    }
}
