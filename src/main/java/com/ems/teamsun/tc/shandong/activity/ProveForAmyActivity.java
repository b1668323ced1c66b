/*
 * Hosts a ProveForAmyFragment and passes each bitmap that BaseActivity delivers to bitmapCallback
 * on to that same fragment, after the superclass has handled it.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.ProveForAmyFragment;

public class ProveForAmyActivity extends BaseActivity {


    /**
     * Keeps the instance placed in onCreate so that bitmapCallback can reach it; it is null until
     * onCreate runs.
     */
    private ProveForAmyFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new ProveForAmyFragment();
        replaceFragment(fragment);
    }

    @Override
    public void bitmapCallback(Bitmap bitmap, byte[] bitmapdata) {
        // The superclass handles the bitmap first, and then the fragment receives the same bitmap
        // and byte array unchanged.
        super.bitmapCallback(bitmap, bitmapdata);
        fragment.getImage(bitmap, bitmapdata);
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
