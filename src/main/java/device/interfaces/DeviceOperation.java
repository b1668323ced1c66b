/*
 * Contract for device-specific actions: setup after boot or reboot, allowing unknown sources,
 * scan-data listener registration, power locking, and starting or stopping laser scanning.
 */
package device.interfaces;

import android.content.Context;

public interface DeviceOperation {
	public void initDevice(boolean isReboot);

	public void acceptUnknownSource(Context context, boolean isAccept);

	public void registerScanDataListen(Context context);

	public void unregisterScanDataListen(Context context);

	public void powerLock(Context context, boolean isLock);

	public void laserScaning(Context context, String deviceType);

	public void laserStopScan(Context context);
}
