/*
 * Hosts a ResidencePermitFragment and forwards every bitmap and its bytes received through
 * bitmapCallback to it, after BaseActivity has handled them.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.ResidencePermitFragment;

public class ResidencePermitActivity extends BaseActivity {


    /**
     * Keeps the instance placed in onCreate so bitmapCallback can reach it; it stays null until
     * onCreate runs.
     */
    private ResidencePermitFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new ResidencePermitFragment();
        replaceFragment(fragment);
    }

    @Override
    public void bitmapCallback(Bitmap bitmap,byte[] bitmapdata) {
        // The superclass sees the image first, and then the fragment gets the same bitmap and byte
        // array.
        super.bitmapCallback(bitmap,bitmapdata);
        fragment.getImage(bitmap,bitmapdata);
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
