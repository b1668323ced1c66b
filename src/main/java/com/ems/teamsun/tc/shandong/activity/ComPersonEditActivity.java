/*
 * Shows the sender and recipient edit fragment, giving it the launching Intent's extras as its
 * arguments.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.ComPersonEditFragment;

/**
 * 收寄件人编辑
 */

public class ComPersonEditActivity extends BaseActivity {

	/**
	 * Keys for callers to set in the launching Intent; they reach ComPersonEditFragment because
	 * onCreate hands it all the extras.
	 */
	public static final String BUNDLE_COM_PERSON = "BUNDLE_COM_PERSON";
	public static final String BUNDLE_IS_EDIT = "BUNDLE_IS_EDIT";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ComPersonEditFragment comPersonEditFragment = new ComPersonEditFragment();
		comPersonEditFragment.setArguments(getIntent().getExtras());
		replaceFragment(comPersonEditFragment);
	}

}
