/*
 * Hosts SignChangeLicnseFragment, turns clicks on its two agreement buttons into calls to
 * gotoHintActivity with index 0 or 1, and answers true to the isScroll and isBusActivity queries.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.view.View;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.fragment.SignChangeLicnseFragment;

public class SignChangeLicnseActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new SignChangeLicnseFragment());
    }

    /**
     * agreement_btn1 maps to hint 0 and agreement_btn2 to hint 1; views with other ids are
     * ignored.
     */
    public void protocolClick(View view) {
        switch (view.getId()) {
            case R.id.agreement_btn1:
                gotoHintActivity(0);
                break;
            case R.id.agreement_btn2:
                gotoHintActivity(1);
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
