/*
 * Used as the fallback for phones with no known scanner hardware. Laser requests open the camera
 * capture screen, and the other operations do nothing.
 */
package device.devicetype;

import android.content.Context;
import android.content.Intent;

import device.DeviceCommon;
import device.interfaces.DeviceOperation;

import zxing.decoding.CaptureActivity;

public class Device_Default implements DeviceOperation {
    @Override
    public void initDevice(boolean moveByMM) {

    }

    @Override
    public void registerScanDataListen(Context context) {

    }

    @Override
    public void unregisterScanDataListen(Context context) {

    }

    @Override
    public void laserScaning(Context context, String type) {
        // Records the requested mode in the shared field before the camera screen starts.
        DeviceCommon.scanType=type;
        cameraScanner(context);
    }

    @Override
    public void laserStopScan(Context context) {

    }

    public static void cameraScanner(Context context){
        // No new-task flag is set, so context must be an Activity context for startActivity to
        // succeed.
        Intent intent = new Intent(context, CaptureActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void powerLock(Context context, boolean disable) {

    }

    @Override
    public void acceptUnknownSource(Context context, boolean enable) {

    }
}
