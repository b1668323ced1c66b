/*
 * Hosts a SignBossFragment, sends clicks on its single agreement button to BaseActivity's
 * gotoHintActivity with index 0, and answers true to the isScroll and isBusActivity queries.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.view.View;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.fragment.SignBossFragment;

public class SignBossActivity extends BaseActivity {


    /**
     * Holds the fragment instance created in onCreate.
     */
    private SignBossFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new SignBossFragment();
        replaceFragment(fragment);
    }

    /**
     * Only agreement_btn1 is handled and maps to hint index 0; a click from any other view does
     * nothing.
     */
    public void protocolClick(View view) {
        switch (view.getId()) {
            case R.id.agreement_btn1:
                gotoHintActivity(0);
                break;

        }
    }

    @Override
    public boolean isScroll() {
        return true;
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }

}
