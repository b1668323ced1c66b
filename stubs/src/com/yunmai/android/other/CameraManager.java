// Stand-in for the Yunmai ID-card OCR SDK's CameraManager (not served by any registry). The camera
// is a device and is not rebuilt: this camera has no lens and no flash; it hands over the picture
// it is given (setPicture, e.g. by a test or the host that stands in for the device). When the
// shutter is pressed for card side A (setTakeIdcardA, then requestFocuse), the picture goes to the
// handler as message 1 with the bytes under "picData"; with no picture given, nothing is taken.
package com.yunmai.android.other;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

public class CameraManager {

    private static byte[] picture;

    private final Handler handler;
    private boolean takeIdcardA;

    public CameraManager(Context context, Handler handler) {
        this.handler = handler;
    }

    /** The picture the camera takes from now on (JPEG or PNG bytes); null takes none. */
    public static void setPicture(byte[] bytes) {
        picture = bytes;
    }

    public void openCamera(SurfaceHolder holder) {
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
        return true;
    }

    public void setTakeIdcardA() {
        takeIdcardA = true;
    }

    /** Focuses and, when side A is to be taken, takes the picture. */
    public void requestFocuse() {
        if (takeIdcardA && picture != null) {
            takeIdcardA = false;
            Message msg = handler.obtainMessage(1);
            Bundle data = new Bundle();
            data.putByteArray("picData", picture.clone());
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }
}
