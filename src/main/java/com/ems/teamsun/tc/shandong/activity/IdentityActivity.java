/*
 * Hosts the ID card query screen: onCreate places an IdentityFragment through replaceFragment, and
 * both isScroll and isBusActivity answer true.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;

import com.ems.teamsun.tc.shandong.fragment.IdentityFragment;

/**
 * 身份证查询Activity
 */

public class IdentityActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IdentityFragment identityFragment = new IdentityFragment();
		replaceFragment(identityFragment);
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
