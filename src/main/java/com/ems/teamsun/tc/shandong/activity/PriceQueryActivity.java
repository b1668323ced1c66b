/*
 * Loads the province and city lists from the AddressSHUtils singleton on a background thread while
 * the page from newFragment() is shown in a scrollable slot. The fragment can check isLoaded
 * before it uses the lists, and subclasses change only the page.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.BaseFragment;
import com.ems.teamsun.tc.shandong.fragment.PriceQueryFragment;
import com.ems.teamsun.tc.shandong.utils.AddressSHUtils;

import java.util.ArrayList;

/**
 * 资费查询，省市数据在子线程加载，加载完成后isLoaded为true
 */
public class PriceQueryActivity extends BaseActivity {

    public volatile boolean isLoaded;
    public ArrayList<AddressSHUtils.ProvinceBean> options1Items;
    public ArrayList<ArrayList<String>> options2Items;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(newFragment());
        new Thread(new Runnable() {
            @Override
            public void run() {
                AddressSHUtils addressUtils = AddressSHUtils.getInstance(PriceQueryActivity.this);
                options1Items = addressUtils.options1Items;
                options2Items = addressUtils.options2Items;
                // isLoaded is volatile and written last, so any thread that reads it as true also
                // sees both list fields assigned.
                isLoaded = true;
            }
        }).start();
    }

    /**
     * 内容页；时限查询用同样的省市数据，换成自己的页面
     */
    protected BaseFragment newFragment() {
        return new PriceQueryFragment();
    }

    @Override
    public boolean isScroll() {
        return true;
    }
}
