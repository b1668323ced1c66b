/*
 * Hosts ChangeDriveInfoFragment and passes each camera bitmap from the base callback to that
 * fragment's getImage, after the base handling runs. The scroll and bus flags are overridden to
 * true.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.activity.BaseActivity;

public class ChangeDriveInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ChangeDriveInfoFragment());
    }

    @Override
    public boolean isScroll() {
        return true;
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }

    @Override
    public void bitmapCallback(Bitmap bitmap, byte[] bytes) {
        // The cast that follows works only while the fragment from onCreate is still the current
        // one.
        super.bitmapCallback(bitmap, bytes);
        ((ChangeDriveInfoFragment)getCurrFragment()).getImage(bitmap,bytes);
    }
}
