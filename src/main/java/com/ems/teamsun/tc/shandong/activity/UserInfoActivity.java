/*
 * Hosts UserInfoFragment and passes on the image results that the base class delivers. onCreate
 * stores the fragment in a field, and bitmapCallback later forwards each bitmap and its bytes to
 * it.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.UserInfoFragment;

public class UserInfoActivity extends BaseActivity {
    UserInfoFragment userInfoFragment;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userInfoFragment = new UserInfoFragment();
        replaceFragment(userInfoFragment);
    }

    @Override
    public void bitmapCallback(Bitmap bitmap, byte[] bytes) {
        super.bitmapCallback(bitmap, bytes);
        userInfoFragment.getBitmapMsg(bitmap,bytes);

    }
}
