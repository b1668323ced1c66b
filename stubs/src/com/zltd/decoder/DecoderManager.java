// Stand-in for the ZLTD PDA scanner SDK's DecoderManager (not served by any registry). The
// hardware scanner is a device and is not rebuilt: there is no decoder service to connect to, so
// no scan result ever reaches the listeners.
package com.zltd.decoder;

public class DecoderManager {

    public interface IDecoderStatusListener {
        void onDecoderResultChanage(String result, String schema);

        void onDecoderStatusChanage(int returnCode);
    }

    private static final DecoderManager sInstance = new DecoderManager();

    public static DecoderManager getInstance() {
        return sInstance;
    }

    public void addDecoderStatusListener(IDecoderStatusListener listener) {
    }

    public void removeDecoderStatusListener(IDecoderStatusListener listener) {
    }

    public void connectDecoderSRV() {
    }

    public void disconnectDecoderSRV() {
    }

    public void setScanMode(int mode) {
    }

    public void singleShoot() {
    }

    public void continuousShoot() {
    }

    public void stopDecode() {
    }

    public void stopContinuousShoot() {
    }
}
