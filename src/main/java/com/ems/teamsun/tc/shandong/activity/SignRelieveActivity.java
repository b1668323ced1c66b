/*
 * Hosts SignRelieveFragment, keeping it in a field and installing it with replaceFragment in
 * onCreate. It overrides neither isScroll nor isBusActivity, so both come unchanged from
 * BaseActivity.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.view.View;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.fragment.SignRelieveFragment;

public class SignRelieveActivity extends BaseActivity {
    private SignRelieveFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new SignRelieveFragment();
        replaceFragment(fragment);
    }

    //协议书
    public void protocolClick(View view) {
        // Only agreement_btn1 is handled, and it opens hint index 0; every other id does nothing.
        switch (view.getId()){
            case R.id.agreement_btn1:gotoHintActivity(0);break;
        }

    }
}
