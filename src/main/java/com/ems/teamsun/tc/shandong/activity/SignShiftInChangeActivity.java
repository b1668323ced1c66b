/*
 * Hosts SignShiftInChangeFragment and, unlike its siblings, opens HintTitalActivity itself for the
 * two agreement buttons instead of calling gotoHintActivity. onCreate reads the caller's sendType
 * extra into a field, and protocolClick forwards that value with each launch. Both isBusActivity
 * and isScroll return true.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.fragment.SignShiftInChangeFragment;

public class SignShiftInChangeActivity extends BaseActivity {
    /**
     * Holds the value read from the launching Intent in onCreate. It is read again for every
     * agreement launch, so it must be set before any click arrives.
     */
    private int  sendType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SignShiftInChangeFragment fragment = new SignShiftInChangeFragment();
        replaceFragment(fragment);
        // If the caller supplied no sendType extra, the value falls back to 222, and that default
        // is what gets forwarded to HintTitalActivity.
        sendType = getIntent().getIntExtra("sendType", 222);
        Log.e("sendType",""+sendType);
    }

    //协议书
    public void protocolClick(View view) {
        // Both cases build the same Intent, with sendType and type "11", and differ only in tNo.
        // For example, agreement_btn2 with no incoming extra sends sendType 222, type "11" and tNo
        // "2". Other ids start nothing.
        switch (view.getId()) {
            case R.id.agreement_btn1:
                Intent intent1 = new Intent(this,HintTitalActivity.class);
                intent1.putExtra("sendType",sendType);
                intent1.putExtra("type","11");
                intent1.putExtra("tNo","1");
                startActivity(intent1);
                break;
            case R.id.agreement_btn2:
                Intent intent2 = new Intent(this,HintTitalActivity.class);
                intent2.putExtra("sendType",sendType);
                intent2.putExtra("type","11");
                intent2.putExtra("tNo","2");
                startActivity(intent2);
                break;
        }
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }

    @Override
    public boolean isScroll() {
        return true;
    }
}
