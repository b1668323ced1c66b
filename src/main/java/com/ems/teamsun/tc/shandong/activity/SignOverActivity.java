/*
 * Hosts the SignOverFragment screen, which onCreate installs through the inherited
 * replaceFragment, and answers true to both isBusActivity and isScroll. protocolClick turns the
 * two agreement buttons into gotoHintActivity indexes.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.view.View;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.fragment.SignOverFragment;

public class SignOverActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SignOverFragment fragment = new SignOverFragment();
        replaceFragment(fragment);
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }

    @Override
    public boolean isScroll() {
        return true;
    }

    //协议书 agreement_btn1
    public void protocolClick(View view) {
        // agreement_btn1 opens index 0 and agreement_btn2 opens index 1; other ids are ignored.
        // The public void (View) signature is the one a layout onClick attribute requires.
        switch (view.getId()) {
            case R.id.agreement_btn1:
                gotoHintActivity(0);
                break;
            case R.id.agreement_btn2:
                gotoHintActivity(1);
                break;
        }
    }


}
