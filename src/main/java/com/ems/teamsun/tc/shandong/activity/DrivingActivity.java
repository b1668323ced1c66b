/*
 * Hosts DrivingFragment for driving licence replacement and forwards each bitmap the base class
 * delivers through bitmapCallback to that fragment's getImage, after the base handling runs. Both
 * isScroll and isBusActivity answer true.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.DrivingFragment;

/**
 * 驾驶证换证补证Activity
 */

public class DrivingActivity extends BaseActivity {

	/**
	 * Kept so bitmapCallback reaches the same fragment instance that onCreate showed.
	 */
	private DrivingFragment fragment;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragment = new DrivingFragment();
		replaceFragment(fragment);
	}

	@Override
	public void bitmapCallback(Bitmap bitmap, byte[] b) {
		super.bitmapCallback(bitmap, b);
		fragment.getImage(bitmap, b);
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
