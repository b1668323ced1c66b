/*
 * Decides at launch whether to show a three-page image guide or go straight to MainActivity, using
 * a Boolean stored through SharedUtils under "first_lounch". On a first launch, onCreate attaches
 * MyViewPagerAdapter to the ViewPager. The adapter builds all three pages up front and keeps them
 * in a list. Tapping the last page opens MainActivity, stores false under the key and finishes, so
 * later launches skip the guide.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.utils.SharedUtils;

import java.util.ArrayList;

/**
 * 启动页引导
 */
public class WelcomeHintActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private MyViewPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不是第一次打开则直接进入主页
        if (!(Boolean) SharedUtils.getData(this, "first_lounch", true)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // This return is needed: without it, setContentView and the adapter setup would still
            // run on an activity that has already been finished.
            return;
        }
        setContentView(R.layout.activity_welcome_hint);
        viewPager = (ViewPager) findViewById(R.id.wel_hint_viewpager);
        viewPagerAdapter =  new MyViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * Supplies a fixed set of three pages that are built once in the constructor and reused. Pages
     * are added to and removed from the container but never recreated.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        private ArrayList<View> viewList = new ArrayList<View>();

        public MyViewPagerAdapter() {
            // Each page is inflated from the same layout with no parent, so that layout's root
            // must be an ImageView or the cast fails. Only the background image differs between
            // the pages.
            ImageView imageView1 = (ImageView) getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
            imageView1.setBackgroundResource(R.mipmap.welcome1);
            ImageView imageView2 = (ImageView) getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
            imageView2.setBackgroundResource(R.mipmap.welcome2);
            ImageView imageView3 = (ImageView) getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
            imageView3.setBackgroundResource(R.mipmap.welcome3);
            // Only the third page is clickable, so the guide can be left only from the last image.
            imageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入主页
                    Intent intent = new Intent(WelcomeHintActivity.this, MainActivity.class);
                    // The start flag is set before the preference is written, and finish comes
                    // last. If the save were skipped, the guide would show again on the next
                    // launch.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    //更改配置文件  是否是第一次打开
                    SharedUtils.saveData(WelcomeHintActivity.this, "first_lounch", false);
                    finish();
                }
            });
            viewList.add(imageView1);
            viewList.add(imageView2);
            viewList.add(imageView3);
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are compared by identity, because instantiateItem returns the page View itself
            // as the key object.
            return (view == o);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The prebuilt view for the position is added and also returned as its key. Position
            // must lie in 0 to 2, the range getCount allows.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Removes the same cached view that instantiateItem added, so the view can be added
            // again when the user swipes back.
            container.removeView(viewList.get(position));
        }

    }
}
