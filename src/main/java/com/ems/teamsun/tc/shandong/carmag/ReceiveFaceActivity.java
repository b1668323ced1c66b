/*
 * Activity that shows ReceiveFaceFragment on creation and marks itself as a bus activity.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.activity.BaseActivity;

public class ReceiveFaceActivity extends BaseActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ReceiveFaceFragment());
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }
}
