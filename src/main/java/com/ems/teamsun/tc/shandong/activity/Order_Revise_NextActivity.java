/*
 * Hosts MyOrder_revise_nextFragment and passes images from BaseActivity's bitmap callback to it.
 * It answers true to isScroll and isBusActivity.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.MyOrder_revise_nextFragment;

public class Order_Revise_NextActivity extends BaseActivity {
    /**
     * Assigned in onCreate; bitmapCallback depends on this being the on-screen instance.
     */
    private MyOrder_revise_nextFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new MyOrder_revise_nextFragment();
        replaceFragment(fragment);
    }

    @Override
    public void bitmapCallback(Bitmap bitmap, byte[] imageBytes) {
        // Base handling runs first, then getImage receives both the decoded bitmap and its byte
        // array.
        super.bitmapCallback(bitmap, imageBytes);
        fragment.getImage(bitmap, imageBytes);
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
