/*
 * Turns scan commands from pages into calls on a single device-specific DeviceOperation, chosen
 * lazily from the phone model. Every scanner call runs getInitDevice first, so the first call
 * picks the device and caches it in deviceOperation. Barcodes come back through the shared
 * handlerBarCode, which the device classes post to with what=1 and the barcode string as obj. The
 * handler must be set by a register command before results can reach a page.
 */
package device;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import device.devicetype.Device_Default;
import device.devicetype.Device_XSQ;
import device.devicetype.Device_ZL;
import device.interfaces.DeviceOperation;

import utils.Utils;

/**
 * 设备扫码管理类
 */
public class DeviceCommon {

    /**
     * Stays null until a device's initDevice has returned. If initialisation fails, it stays null
     * and the next call tries again.
     */
    public static DeviceOperation deviceOperation = null;

    /**
     * Holds the laser mode, "1" or "2", that Device_Default records before it opens the camera
     * screen.
     */
    public static String scanType;
    /**
     * Device classes check this for null before posting, so results are dropped while no handler
     * is set.
     */
    public static Handler handlerBarCode;      //返回的扫码处理

    /**
     * 执行扫码相关命令
     *
     * @param context
     *            页面使用Context
     * @param command
     *            命令执行动作
     */
    public static void scanner(Context context, String command,Handler handlerBarCode) {
        try {
            getInitDevice(context);
            // A null command makes the string switch throw. That exception is caught and logged
            // below.
            switch (command) {
                //打开相机扫码
                case "cameraScaning":
                    // Calls the static camera method directly, so the camera works whatever device
                    // was chosen.
                    Device_Default.cameraScanner(context);
                    break;
                //激光扫码
                case "laserScaning":
                    deviceOperation.laserScaning(context,"1");
                    break;
                //激光长时间扫码
                case "laserLongScaning":
                    deviceOperation.laserScaning(context,"2");
                    break;
                //激光停止扫码
                case "laserLongScanStop":
                    deviceOperation.laserStopScan(context);
                    break;
                //监听扫码数据
                case "register":
                    // The handler is stored before the listener starts, so the first barcode
                    // already has somewhere to go.
                    DeviceCommon.handlerBarCode=handlerBarCode;
                    deviceOperation.registerScanDataListen(context);
                    break;
                //取消监听扫码数据
                case "unRegister":
                    // Passing null here also stops forwarding from any listener that is still
                    // active.
                    DeviceCommon.handlerBarCode=handlerBarCode;
                    deviceOperation.unregisterScanDataListen(context);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Failures are only logged. If device init failed, deviceOperation is null and every
            // laser command ends here.
            Log.e("DeviceCommon", "scanner command failed: " + command, e);
        }
    }

    /**
     * 初始化设备类型
     *
     * @param context
     *            页面使用Context
     */
    public static void getInitDevice(Context context) {
        try {
            if (deviceOperation==null){
                // A model that is not listed yields "", and a missing or broken XML file yields an
                // error text. Neither matches "XSQ" or "ZL", so both fall through to
                // Device_Default.
                String strDevice =Utilsdevice.getDeviceType(context, Utils.getMODEL());
                DeviceOperation device;
                if ("XSQ".equals(strDevice)) {
                    device=new Device_XSQ();
                } else if ("ZL".equals(strDevice)) {
                    device=new Device_ZL(context);
                } else {
                    device=new Device_Default();
                }
                // The field is assigned only after initDevice returns, so a failed init leaves it
                // null and is retried.
                device.initDevice(false);
                deviceOperation=device;
            }
        } catch (Exception e) {
            Log.e("DeviceCommon", "device init failed", e);
        }
    }

}
