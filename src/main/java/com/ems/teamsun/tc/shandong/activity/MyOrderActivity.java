/*
 * Hosts MyOrderFragment and turns the header icon into a search image. A tap on the ll_content
 * container is routed to the fragment's findClick.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.fragment.MyOrderFragment;

public class MyOrderActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declared final so the click listener below can capture this same instance, the one
        // placed on screen.
        final MyOrderFragment fragment = new MyOrderFragment();
        replaceFragment(fragment);
        ImageView message_iv = (ImageView) findViewById(R.id.message_iv);
        LinearLayout rg=(LinearLayout)findViewById(R.id.ll_content);
        // Both views come from the layout BaseActivity sets up, so this lookup must follow
        // super.onCreate.
        message_iv.setImageResource(R.drawable.search_06);
        message_iv.setVisibility(View.VISIBLE);
        rg.setVisibility(View.VISIBLE);

        rg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.findClick();
            }
        });
    }
}
