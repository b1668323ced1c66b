/*
 * Hosts DrivingUseFragment and passes each bitmap and its bytes from bitmapCallback to the
 * fragment's getImage once the base class has handled them; isScroll and isBusActivity both answer
 * true.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.DrivingUseFragment;

/**
 * 驾驶证业务查询Activity
 */

public class DrivingUseActivity extends BaseActivity {

	/**
	 * Held so image callbacks go to the fragment that onCreate showed.
	 */
	private DrivingUseFragment drivingUseFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		drivingUseFragment = new DrivingUseFragment();
		replaceFragment(drivingUseFragment);
	}

	@Override
	public void bitmapCallback(Bitmap bitmap, byte[] b) {
		super.bitmapCallback(bitmap, b);
		drivingUseFragment.getImage(bitmap, b);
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
