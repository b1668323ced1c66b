/*
 * Hosts a CarManagerFragment through replaceFragment and answers true from the isBusActivity
 * override for this screen.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.CarManagerFragment;

public class CarManagerGridActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new CarManagerFragment());
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }
}
