/*
 * Drives a scanner service entirely through system broadcasts. Scans start with
 * SCANNER_BUTTON_DOWN, carrying the mode, and stop with SCANNER_BUTTON_UP. Results come back to
 * scanReceiver on the scannerservice action and are forwarded to DeviceCommon.handlerBarCode. The
 * screen lock and unknown-source settings are toggled with broadcasts too. registerScanDataListen
 * must run before unregisterScanDataListen, because Android throws when asked to unregister a
 * receiver that was never registered.
 */
package device.devicetype;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import device.DeviceCommon;
import device.interfaces.DeviceOperation;

public class Device_XSQ implements DeviceOperation {

    @Override
    public void initDevice(boolean moveByMM) {

    }

    @Override
    public void registerScanDataListen(Context context) {
        IntentFilter intentFilter = new IntentFilter(
                "com.android.server.scannerservice.broadcast");
        // Registering on the application context keeps the receiver alive after the page is gone
        // and matches the context used to unregister it.
        context.getApplicationContext().registerReceiver(scanReceiver,
                intentFilter);
    }
    @Override
    public void unregisterScanDataListen(Context context) {
        context.getApplicationContext().unregisterReceiver(scanReceiver);
        // Also stops any scan still running after listening ends.
        laserStopScan(context);
    }

    @Override
    public void laserScaning(Context context, String type) {
        // Single mode sends button-up first so any earlier scan ends before the new press. Long
        // mode skips this step.
        if ("1".equals(type))
            laserStopScan(context);
        Bundle bundle = new Bundle();
        // The mode string is passed on unchanged, for example "2" for a long scan.
        bundle.putString("scanmode", type);
        Intent intent = new Intent("android.intent.action.SCANNER_BUTTON_DOWN");
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }

    @Override
    public void laserStopScan(Context context) {
        context.sendBroadcast(new Intent("android.intent.action.SCANNER_BUTTON_UP"));
    }

    @Override
    public void powerLock(Context context, boolean disable) {

        Intent intent = new Intent();
        intent.setAction("android.intent.action.DISPLAY_KEYGUARD");
        Bundle bundle = new Bundle();
        // Here true sends "disable". In acceptUnknownSource below, true sends "enable".
        bundle.putSerializable("Keyguard", disable ? "disable" : "enable");
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }

    @Override
    public void acceptUnknownSource(Context context, boolean enable) {

        Intent intent = new Intent();
        intent.setAction("android.intent.action.UNKNOW_SOURCE");
        Bundle bundle = new Bundle();
        bundle.putSerializable("CMD", enable ? "enable" : "disable");
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }

    /**
     * Kept in a field so the same receiver object is both registered and unregistered.
     */
    private BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String barcode;
            if (intent.getAction()
                    .equals("com.android.server.scannerservice.broadcast")) {
                barcode = intent.getExtras().getString("scannerdata");
                // Empty barcodes are dropped.
                if (DeviceCommon.handlerBarCode != null && !"".equals(barcode)) {
                    Message message = DeviceCommon.handlerBarCode.obtainMessage();
                    // Uses what=1, the same message code that Device_ZL uses for a barcode.
                    message.what = 1;
                    message.obj = barcode;
                    DeviceCommon.handlerBarCode.sendMessage(message);
                    Log.e("===", barcode);
                }
            }
        }
    };
}
