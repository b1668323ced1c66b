/*
 * Hosts OldDrivingEtcFragment and passes images from BaseActivity's bitmap callback on to it. It
 * answers true to BaseActivity's isScroll and isBusActivity queries.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.OldDrivingEtcFragment;

public class OldDrivingEtcActivity extends BaseActivity {

    /**
     * Kept so bitmapCallback reaches the same instance that onCreate placed on screen.
     */
    private OldDrivingEtcFragment oldDrivingEtcFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        oldDrivingEtcFragment = new OldDrivingEtcFragment();
        replaceFragment(oldDrivingEtcFragment);
    }

    @Override
    public void bitmapCallback(Bitmap bitmap, byte[] imageBytes) {
        // Base handling runs first, then the bitmap and its bytes go to the fragment's getImage.
        super.bitmapCallback(bitmap, imageBytes);
        oldDrivingEtcFragment.getImage(bitmap, imageBytes);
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
