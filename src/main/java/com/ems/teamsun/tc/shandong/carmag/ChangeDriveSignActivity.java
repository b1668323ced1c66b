/*
 * Hosts ChangeDriveSignFragment as its content and marks itself as a bus activity with a scrolling
 * layout.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.BaseActivity;

/**
 * 修改车辆签字
 */

public class ChangeDriveSignActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        replaceFragment(new ChangeDriveSignFragment());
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
     * Click handler for the two agreement texts; the first opens hint page 0, the second page 1,
     * and any other view does nothing.
     */
    public void protocolClick(View view) {
        switch (view.getId()) {
            case R.id.agreement_btn1:
                gotoHintActivity(0);
                break;
            case R.id.agreement_btn2:
                gotoHintActivity(1);
                break;
            default:
                break;
        }
    }
}
