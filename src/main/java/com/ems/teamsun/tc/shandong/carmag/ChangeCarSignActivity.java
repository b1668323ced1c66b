/*
 * Hosts ChangeCarSignFragment and overrides the base scroll and bus flags to true. It also turns
 * agreement link clicks into hint screens: index 0 for the application form and index 1 for the
 * authorization letter.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.BaseActivity;

public class ChangeCarSignActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.replaceFragment(new ChangeCarSignFragment());
    }

    @Override
    public boolean isScroll() {
        return true;
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }


    /**
     * Takes the clicked view and chooses by its id. agreement_btn1 opens hint 0, agreement_btn2
     * opens hint 1, and any other id is ignored.
     */
    public void protocolClick(View v) {
        switch (v.getId()) {
            //申请表Activity提示
            case R.id.agreement_btn1:
                gotoHintActivity(0);
                break;
            //授权委托书Activity提示
            case R.id.agreement_btn2:
                gotoHintActivity(1);
                break;
            default:
                break;
        }
    }
}
