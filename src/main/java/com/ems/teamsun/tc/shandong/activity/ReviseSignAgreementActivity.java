/*
 * Hosts ReviseSignAgreementFragment and turns clicks on its two agreement buttons into calls to
 * BaseActivity's gotoHintActivity with index 0 or 1, answering true to the isScroll and
 * isBusActivity queries.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.fragment.ReviseSignAgreementFragment;

/**
 * 车务办理 签署服务协议
 */
public class ReviseSignAgreementActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ReviseSignAgreementFragment());
    }

    /**
     * Maps the clicked view's id to a hint index: agreement_btn1 gives 0 and agreement_btn2 gives
     * 1; a view with any other id is ignored.
     */
    public void protocolClick(View view) {
        switch (view.getId()) {
            case R.id.agreement_btn1:
                gotoHintActivity(0);
                break;
            case R.id.agreement_btn2:
                gotoHintActivity(1);
                break;

        }
    }

    @Override
    public boolean isScroll() {
        return true;
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }
}
