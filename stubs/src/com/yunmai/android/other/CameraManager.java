// Stand-in for the Yunmai ID-card OCR SDK's CameraManager (not served by any registry). The camera
// is a device and is not rebuilt: there is no camera, so openCamera fails, nothing is supported
// and no picture is ever taken.
package com.yunmai.android.other;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceHolder;

public class CameraManager {

    public CameraManager(Context context, Handler handler) {
    }

    public void openCamera(SurfaceHolder holder) {
        throw new RuntimeException("no camera");
    }

    public void closeCamera() {
    }

    public void initDisplay() {
    }

    public void setPreviewSize(int width, int height) {
    }

    public boolean isSupportFlash(String flashMode) {
        return false;
    }

    public void setCameraFlashMode(String flashMode) {
    }

    public boolean isSupportAutoFocus() {
        return false;
    }

    public void setTakeIdcardA() {
    }

    public void requestFocuse() {
    }
}
