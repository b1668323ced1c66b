/*
 * Shows a plain hint page. The toolbar title comes from an optional string extra, the body comes
 * from an optional string resource id extra, and the up arrow just closes the page.
 */
package com.ems.teamsun.tc.shandong.business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;

public class BusinessEasyHintActivity extends AppCompatActivity {

    public static final String BUNDLE_TITLE_STR = "title_str";
    public static final String BUNDLE_CONTENT_ID = "content_id";

    private TextView titleTV;
    private Toolbar toolbar;
    private TextView hintContentTV;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_hint);
        hintContentTV = (TextView)findViewById(R.id.tv_hint);
        titleTV = (TextView) findViewById(R.id.base_title_tv);
        toolbar = (Toolbar) findViewById(R.id.base_title_bar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String str = getIntent().getStringExtra(BUNDLE_TITLE_STR);
        // An absent or empty title leaves the layout's own text.
        if(!TextUtils.isEmpty(str)){
            titleTV.setText(str);
        }
        // -1 marks a missing content id. Any other value is passed to setText as a string resource
        // id, so it must name an existing string.
        int defaultId  = -1;
        int contentid = getIntent().getIntExtra(BUNDLE_CONTENT_ID,defaultId);
        if (contentid!=defaultId){
            hintContentTV.setText(contentid);
        }
    }

}
