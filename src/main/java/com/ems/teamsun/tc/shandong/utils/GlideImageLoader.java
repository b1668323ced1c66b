/*
 * Banner image loader that hands each path to Glide.
 */
package com.ems.teamsun.tc.shandong.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载器，用 Glide 加载（资源 id、地址等）
 */
public class GlideImageLoader extends ImageLoader {

    private FragmentActivity activity;

    public GlideImageLoader(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The context argument is not used; Glide is tied to the activity from the constructor, so
        // loads follow that activity's lifecycle.
        Glide.with(activity).load(path).into(imageView);
    }
}
