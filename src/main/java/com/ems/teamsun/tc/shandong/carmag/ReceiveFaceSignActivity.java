/*
 * Activity that hosts ReceiveFaceSignFragment, turns on scrolling and marks itself as a bus
 * activity. protocolClick opens hint page 0 for the first agreement label and 1 for the second;
 * other views are ignored.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.BaseActivity;

public class ReceiveFaceSignActivity extends BaseActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ReceiveFaceSignFragment());
    }

    @Override
    public boolean isScroll() {
        return true;
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }

    public void protocolClick(View view) {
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
