/*
 * Places a new LaborUnionFragment through the base class's replaceFragment in onCreate; nothing
 * else is overridden.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.LaborUnionFragment;

/**
 * 劳务工会Activity
 */

public class LaborUnionActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LaborUnionFragment laborUnionFragment = new LaborUnionFragment();
		replaceFragment(laborUnionFragment);

	}

}
