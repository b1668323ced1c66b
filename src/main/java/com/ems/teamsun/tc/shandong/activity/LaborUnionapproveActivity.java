/*
 * Places LaborUnionapproveFragment through replaceFragment in onCreate and publicly exposes
 * BUS_KEY_QUERY_SUCCESSDD, a string key other code can refer to.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.LaborUnionapproveFragment;

/**
 * 劳务工会参保Activity
 */

public class LaborUnionapproveActivity extends BaseActivity {

	public final static String BUS_KEY_QUERY_SUCCESSDD = "QueryMoneyNetTask_QuerySuccess_dd";

	private String number;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LaborUnionapproveFragment fragment = new LaborUnionapproveFragment();
		replaceFragment(fragment);
	}
}
