/*
 * Hosts ReceiveChangeDriveSignFragment, the screen that nextStep in the info fragment opens, and
 * routes the two agreement buttons to hint screens.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.BaseActivity;

public class ReceiveChangeDriveSignActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ReceiveChangeDriveSignFragment());
    }

    @Override
    public boolean isScroll() {
        return true;
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }
    //协议onClick
    public void protocolClick(View view){
        // agreement_btn1 opens hint 0 and agreement_btn2 opens hint 1. Any other view id does
        // nothing.
        switch (view.getId()){
            case R.id.agreement_btn1:
                gotoHintActivity(0);
                break;
            case R.id.agreement_btn2:
                gotoHintActivity(1);
                break;
        }
    }

}
