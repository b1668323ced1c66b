/*
 * Places a HintTitalFragment with replaceFragment in onCreate and answers true to both isScroll
 * and isBusActivity.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.HintTitalFragment;

// 展示收费标准信息
public class HintTitalActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HintTitalFragment fragment = new HintTitalFragment();
		replaceFragment(fragment);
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
