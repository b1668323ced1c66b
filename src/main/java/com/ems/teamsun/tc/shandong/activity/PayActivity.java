/*
 * Hosts PayWebFragment and overrides the back key so that leaving returns to CarManagerActivity.
 * It answers true to isBusActivity.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.ems.teamsun.tc.shandong.fragment.PayWebFragment;

public class PayActivity extends BaseActivity {
    private String orderNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new PayWebFragment());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts CarManagerActivity and finishes this activity, so the user never steps back
        // to the previous screen; the key is still passed to the base handler afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 点击退回按钮就直接返回到车务管家首页
            startActivity(new Intent(this, CarManagerActivity.class));
            finish();
            return super.onKeyDown(keyCode, event);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }
}
