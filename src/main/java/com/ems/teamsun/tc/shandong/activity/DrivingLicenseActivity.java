/*
 * Hosts DrivingLicenseFragment and passes each bitmap and its bytes from bitmapCallback to the
 * fragment's getImage once the base class has handled them; isScroll and isBusActivity both answer
 * true.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.DrivingLicenseFragment;

public class DrivingLicenseActivity extends BaseActivity {
	/**
	 * Held so image callbacks go to the fragment that onCreate showed.
	 */
	private DrivingLicenseFragment drivingLicenseFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		drivingLicenseFragment = new DrivingLicenseFragment();
		replaceFragment(drivingLicenseFragment);
	}

	@Override
	public void bitmapCallback(Bitmap bitmap, byte[] b) {
		super.bitmapCallback(bitmap, b);
		drivingLicenseFragment.getImage(bitmap, b);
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
