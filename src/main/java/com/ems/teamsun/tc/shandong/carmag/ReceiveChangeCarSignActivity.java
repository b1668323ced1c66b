/*
 * Hosts ReceiveChangeCarSignFragment on a scrollable screen that takes part in the event bus, and
 * routes taps on the two agreement buttons to hint pages 0 and 1.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.BaseActivity;

public class ReceiveChangeCarSignActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ReceiveChangeCarSignFragment());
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
     * Takes a View so that it can act as a layout click handler; views with ids other than the two
     * agreement buttons are ignored.
     */
    public void protocolClick(View view){
        switch (view.getId()){
            case R.id.agreement_btn1:
                gotoHintActivity(0);
                break ;
            case R.id.agreement_btn2:
                gotoHintActivity(1);
                break ;
        }
    }
}
