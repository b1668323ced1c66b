/*
 * Shows ComPersonListFragment with the launching Intent's extras as its arguments, so the keys
 * declared here travel to the fragment.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.ComPersonListFragment;

public class ComPersonListActivity extends BaseActivity {

	/**
	 * Extra keys carried in the arguments that onCreate forwards; this class never reads them
	 * itself.
	 */
	public static final String BUNDLE_IS_CHOISE = "BUNDLE_IS_CHOISE";
	public static final String BUNDLE_COM_PERSON = "BUNDLE_COM_PERSON";
	public static final String BUNDLE_USER_TYPE = "BUNDLE_USER_TYPE";

	/**
	 * Two string codes defined next to BUNDLE_USER_TYPE; this class only declares them.
	 */
	public static final String USER_TYPE_SEND = "1";
	public static final String USER_TYPE_RECEIVE = "2";


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ComPersonListFragment comPersonListFragment = new ComPersonListFragment();
		comPersonListFragment.setArguments(getIntent().getExtras());
		replaceFragment(comPersonListFragment);
	}

}
