/*
 * Hosts FaceSignFragment for the signing step. protocolClick maps the two agreement views to
 * gotoHintActivity, with agreement_btn1 as index 0 and agreement_btn2 as index 1; any other view
 * id is ignored.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.BaseActivity;

/**
 * 签约
 */
public class FaceSignActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new FaceSignFragment());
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
