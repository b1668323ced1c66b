/*
 * Hosts FaceFragment as its only content and reports itself as a bus activity.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.activity.BaseActivity;

/**
 * 面部识别
 */
public class FaceActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        replaceFragment(new FaceFragment());

    }

    @Override
    public boolean isBusActivity() {
        return true;
    }

}
