/*
 * Shows EnteringFragment, kept in a field, as the only content placed through the base class's
 * replaceFragment.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.EnteringFragment;

/**
 * 条形码扫入业务拍照自拍界面
 */

public class EnteringActivity extends BaseActivity {
	private EnteringFragment fragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragment = new EnteringFragment();
		replaceFragment(fragment);
	}
}
