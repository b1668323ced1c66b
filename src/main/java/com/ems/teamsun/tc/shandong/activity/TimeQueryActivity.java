package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.TimeQueryFragment;
import com.ems.teamsun.tc.shandong.utils.AddressSHUtils;

import java.util.ArrayList;

/**
 * 时限查询，省市数据在子线程加载，加载完成后isLoaded为true
 */
public class TimeQueryActivity extends BaseActivity {

    public volatile boolean isLoaded;
    public ArrayList<AddressSHUtils.ProvinceBean> options1Items;
    public ArrayList<ArrayList<String>> options2Items;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new TimeQueryFragment());
        new Thread(new Runnable() {
            @Override
            public void run() {
                AddressSHUtils addressUtils = AddressSHUtils.getInstance(TimeQueryActivity.this);
                options1Items = addressUtils.options1Items;
                options2Items = addressUtils.options2Items;
                isLoaded = true;
            }
        }).start();
    }

    @Override
    public boolean isScroll() {
        return true;
    }
}
