/*
 * Connects to the DecoderManager singleton and acts as its status listener. Register adds the
 * listener, connects to the decoder service and selects single mode. Unregister removes the
 * listener, disconnects and stops scanning. Scan results arrive through onDecoderResultChanage and
 * are posted to DeviceCommon.handlerBarCode as what=1 messages.
 */
package device.devicetype;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.zltd.decoder.DecoderManager;

import device.DeviceCommon;
import device.interfaces.DeviceOperation;

public class Device_ZL implements DeviceOperation,DecoderManager.IDecoderStatusListener {
    /**
     * Taken when the instance is created.
     */
    DecoderManager decoderManager = DecoderManager.getInstance();
    Context context;

    public Device_ZL(Context context) {
        this.context=context;
    }

    @Override
    public void initDevice(boolean moveByMM) {

    }

    @Override
    public void registerScanDataListen(Context context) {
        decoderManager.addDecoderStatusListener(this);
        decoderManager.connectDecoderSRV();
        // Mode 0 is single scan, so a newly registered device starts in single mode.
        decoderManager.setScanMode(0);
    }

    @Override
    public void unregisterScanDataListen(Context context) {
        // The listener is removed before disconnecting, so no more callbacks reach this object.
        decoderManager.removeDecoderStatusListener(this);
        decoderManager.disconnectDecoderSRV();
        laserStopScan(context);
    }

    @Override
    public void laserScaning(Context context, String type) {
        // Type "1" stops any scan and then fires once. Type "2" switches to continuous mode
        // without stopping first. Any other value does nothing.
        if ("1".equals(type)) {
            laserStopScan(context);
            //单次扫描模式
            decoderManager.setScanMode(0);
            //扫描一次（触发一次）,结果通过回调onDecoderResultChanage返回扫描结果
            decoderManager.singleShoot();
        } else if ("2".equals(type)) {
            //连续扫描模式
            decoderManager.setScanMode(1);
            //持续扫描，结果通过回调onDecoderResultChanage返回扫描结果
            decoderManager.continuousShoot();
        }
    }

    @Override
    public void laserStopScan(Context context) {
        // Stops both a single decode and continuous shooting, so the call works whichever mode is
        // active.
        decoderManager.stopDecode();
        decoderManager.stopContinuousShoot();
    }

    @Override
    public void powerLock(Context context, boolean disable) {

    }

    @Override
    public void acceptUnknownSource(Context context, boolean enable) {

    }

    @Override
    public void onDecoderResultChanage(String result, String schema) {
        // Interrupt and timeout notices come through as results, and this filter keeps them from
        // reaching the handler.
        if(!"Decode is interruptted or timeout ...".equals(result)) {
            if (DeviceCommon.handlerBarCode != null && !"".equals(result)) {
                Message message = DeviceCommon.handlerBarCode.obtainMessage();
                message.what = 1;
                message.obj = result;
                DeviceCommon.handlerBarCode.sendMessage(message);
                Log.e("===", result);
            }
        }
        // Logs every result, including the skipped timeout text.
        Log.e("===", result);
    }

    @Override
    public void onDecoderStatusChanage(int returnCode) {

    }
}
