/*
 * Hosts ProofOfValidityFragment and passes images from BaseActivity's bitmap callback on to that
 * fragment's getImage. It answers true to isScroll and isBusActivity.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.ProofOfValidityFragment;

public class ProofOfValidityActivity extends BaseActivity {

    /**
     * Set in onCreate; bitmapCallback needs it assigned before any image is delivered.
     */
    private ProofOfValidityFragment proofOfValidityFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        proofOfValidityFragment = new ProofOfValidityFragment();
        replaceFragment(proofOfValidityFragment);
    }
    @Override
    public void bitmapCallback(Bitmap bitmap, byte[] imageBytes) {
        // Base handling runs first, then the bitmap and bytes go to the fragment.
        super.bitmapCallback(bitmap, imageBytes);
        proofOfValidityFragment.getImage(bitmap, imageBytes);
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
