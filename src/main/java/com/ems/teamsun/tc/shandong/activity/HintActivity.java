/*
 * Shows the detail of a home page push message: HintFragment receives the launching Intent's
 * extras as its arguments, and isScroll answers true.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.HintFragment;

/**
 * 首页推送信息--详情
 */

public class HintActivity extends BaseActivity {

	/**
	 * Keys callers put in the Intent; they reach HintFragment through the forwarded extras.
	 */
	public static final String BUNDLE_CLASS_NAME = "BUNDLE_CLASS_NAME";
	public static final String BUNDLE_CLASS_NAME_INDEX = "BUNDLE_CLASS_NAME_INDEX";


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HintFragment hintFragment = new HintFragment();
		hintFragment.setArguments(getIntent().getExtras());
		replaceFragment(hintFragment);
	}

	@Override
	public boolean isScroll() {
		return true;
	}
}
