/*
 * Hosts ReceiveChangeCarInfoFragment. Each image delivered to bitmapCallback, both the Bitmap and
 * its bytes, is forwarded to that fragment's getImage after the base handling runs.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.activity.BaseActivity;

public class ReceiveChangeCarInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ReceiveChangeCarInfoFragment());
    }

    @Override
    public void bitmapCallback(Bitmap bitmap, byte[] imageBytes) {
        // The cast that follows assumes the current fragment is still the
        // ReceiveChangeCarInfoFragment installed in onCreate; any other fragment type would throw
        // ClassCastException.
        super.bitmapCallback(bitmap, imageBytes);
        ((ReceiveChangeCarInfoFragment) getCurrFragment()).getImage(bitmap, imageBytes);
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
