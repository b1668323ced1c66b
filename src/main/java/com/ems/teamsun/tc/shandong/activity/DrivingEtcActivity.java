/*
 * Hosts DrivingEtcFragment and routes images from the base class's bitmapCallback to its getImage,
 * after the base handling runs; it answers true to isBusActivity and isScroll.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.DrivingEtcFragment;

public class DrivingEtcActivity extends BaseActivity {
	/**
	 * Held so image callbacks go to the fragment that onCreate showed.
	 */
	private DrivingEtcFragment drivingEtcFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		drivingEtcFragment = new DrivingEtcFragment();
		replaceFragment(drivingEtcFragment);
	}

	@Override
	public void bitmapCallback(Bitmap bitmap, byte[] b) {
		super.bitmapCallback(bitmap, b);
		drivingEtcFragment.getImage(bitmap, b);
	}

	@Override
	public boolean isBusActivity() {
		return true;
	}

	@Override
	public boolean isScroll() {
		return true;
	}
}
