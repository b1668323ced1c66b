/*
 * Hosts Order_makeUpFragment and passes images from BaseActivity's bitmap callback on to that
 * fragment's getImage.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.Order_makeUpFragment;

public class Order_MakeUpActivity extends BaseActivity {
    /**
     * Holds the instance shown by onCreate, so callbacks reach the fragment on screen.
     */
    private Order_makeUpFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new Order_makeUpFragment();
        replaceFragment(fragment);
    }

    @Override
    public void bitmapCallback(Bitmap bitmap, byte[] imageBytes) {
        // Base handling runs before the bitmap and raw bytes are handed on.
        super.bitmapCallback(bitmap, imageBytes);
        fragment.getImage(bitmap, imageBytes);
    }
}
