/*
 * Hosts a BusinessFragment and turns the inherited layout's message icon and content row into a
 * search trigger. The icon gets the search_06 drawable, both views are made visible, and tapping
 * the row calls the fragment's find.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.fragment.BusinessFragment;

public class BusinessActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusinessFragment fragment = new BusinessFragment();
        replaceFragment(fragment);
        ImageView message_iv = (ImageView) findViewById(R.id.message_iv);
        LinearLayout rg= (LinearLayout) findViewById(R.id.ll_content);
        message_iv.setImageResource(R.drawable.search_06);
        message_iv.setVisibility(View.VISIBLE);
        rg.setVisibility(View.VISIBLE);

        rg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the local fragment instance added above, since it is kept
                // in no field.
                fragment.find();
            }
        });
    }
}
