/*
 * Hosts OldLicenceFragment and passes images from BaseActivity's bitmap callback on to it. It
 * answers true to isScroll and isBusActivity.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.OldLicenceFragment;

public class OldLicenceActivity extends BaseActivity {
    /**
     * Set in onCreate; bitmapCallback relies on it being assigned before any image arrives.
     */
    private OldLicenceFragment oldLicenceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oldLicenceFragment = new OldLicenceFragment();
        replaceFragment(oldLicenceFragment);
    }

    @Override
    public void bitmapCallback(Bitmap bitmap, byte[] imageBytes) {
        super.bitmapCallback(bitmap, imageBytes);
        oldLicenceFragment.getImage(bitmap, imageBytes);
    }
    @Override
    public boolean isScroll(){
        return true;
    }

    @Override
    public boolean isBusActivity() {
        return true;
    }
}
