/*
 * Shows ReplacePlateFragment, not a Sign-named fragment, by giving a new instance to
 * replaceFragment in onCreate. Both isScroll and isBusActivity return true, and agreement taps go
 * to gotoHintActivity.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.view.View;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.fragment.ReplacePlateFragment;

public class SignReplace2Activity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReplacePlateFragment fragment =new ReplacePlateFragment();
        replaceFragment(fragment);
    }

    @Override
    public boolean isScroll() {
        return true;
    }


    //协议书 agreement_btn1
    public void protocolClick(View view) {
        // agreement_btn1 leads to hint index 0 and agreement_btn2 to index 1. No default case
        // exists, so other ids are ignored.
        switch (view.getId()){
            case R.id.agreement_btn1:
                gotoHintActivity(0);
                break;
            case R.id.agreement_btn2:
                gotoHintActivity(1);
                break;
        }
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }
}
