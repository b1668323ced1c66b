/*
 * Hosts ReceiveChangeDriveInfoFragment and passes each image from bitmapCallback, as a bitmap and
 * its bytes, to that fragment's getImage. The cast requires that fragment to be current. It also
 * reports itself as scrollable and as a bus activity.
 */
package com.ems.teamsun.tc.shandong.carmag;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.activity.BaseActivity;

public class ReceiveChangeDriveInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new ReceiveChangeDriveInfoFragment());
    }
    @Override
    public void bitmapCallback(Bitmap bitmap, byte[] content) {
        super.bitmapCallback(bitmap,content);
        ((ReceiveChangeDriveInfoFragment) getCurrFragment()).getImage(bitmap,content);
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
