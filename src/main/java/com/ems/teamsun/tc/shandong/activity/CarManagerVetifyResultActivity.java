/*
 * Acts as a pass-through screen for a vehicle-management link. onCreate reads the launching
 * Intent's data URI as a string and opens one of four screens, then finishes itself so it does not
 * stay on the back stack. The substring checks run in order and the first match wins; for example,
 * a URI containing both "new" and "remove" opens BusinessEasyActivity.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.business.BusinessEasyActivity;

/**
 * 车辆管理链接点击跳转Activity
 */

public class CarManagerVetifyResultActivity extends BaseActivity {
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String content = getIntent().getData().toString();
		if (content.indexOf("new") != -1) {
			Intent intent = new Intent(this,
					BusinessEasyActivity.class);
			// SINGLE_TOP reuses the target if it is already on top of its task instead of stacking
			// a second copy; setFlags replaces any flags the Intent had.
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		} else if (content.indexOf("company") != -1) {
			Intent intent = new Intent(this,
					TitleActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		} else if (content.indexOf("remove") != -1) {
			Intent intent = new Intent(this,
					TitleFourActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		} else {
			gotoActivity(CarManagerVetifyActivity.class);
		}
		finish();
	}
}
