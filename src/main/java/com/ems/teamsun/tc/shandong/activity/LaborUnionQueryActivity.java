/*
 * Creates a LaborUnionQueryFragment in onCreate and shows it through replaceFragment, with no
 * other overrides.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.LaborUnionQueryFragment;

/**
 * 劳务工会查询详情Activity
 */

public class LaborUnionQueryActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LaborUnionQueryFragment fragment = new LaborUnionQueryFragment();
		replaceFragment(fragment);
	}

}
