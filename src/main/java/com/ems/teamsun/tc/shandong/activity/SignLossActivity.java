/*
 * Hosts the SignLossFragment screen and sends taps on its agreement links to gotoHintActivity with
 * an index of 0, 1 or 2. onCreate hands a new fragment to the inherited replaceFragment. isScroll
 * and isBusActivity both answer true to the base class.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.view.View;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.fragment.SignLossFragment;

public class SignLossActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SignLossFragment fragment = new SignLossFragment();
        replaceFragment(fragment);
    }

    @Override
    public boolean isScroll() {
        return true;
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }

    //协议书
    public void protocolClick(View view) {
        // Each id maps to one index: tv_1 gives 0, agreement_btn2 gives 1 and tv_3 gives 2. Any
        // other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.tv_1:
                gotoHintActivity(0);
                break;
            case R.id.agreement_btn2:
                gotoHintActivity(1);
                break;
            case R.id.tv_3:
                gotoHintActivity(2);
                break;
        }
    }

}
