/*
 * Shows the home page's "more" menu by placing a FunctionFragment with replaceFragment.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.FunctionFragment;

/**
 * 首页"更多"下的目录
 */

public class FunctionActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FunctionFragment fragment = new FunctionFragment();
		replaceFragment(fragment);
	}

}
