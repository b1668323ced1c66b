/*
 * Hosts SendReceiveRangeFragment in a scrollable slot and exposes province, city and district
 * lists plus name-to-code maps. All of these stay null until the fragment calls
 * initProvinceDatas().
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.SendReceiveRangeFragment;
import com.ems.teamsun.tc.shandong.utils.AddressSHUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 收寄范围查询，省市区数据由SendReceiveRangeFragment调用initProvinceDatas()加载
 */
public class SendReceiveRangeActivity extends BaseActivity {

    public ArrayList<AddressSHUtils.ProvinceBean> options1Items;
    public ArrayList<ArrayList<String>> options2Items;
    public ArrayList<ArrayList<ArrayList<String>>> options3Items;
    /**
     * 省名→编码
     */
    public HashMap<String, String> mProvinceAllMap;
    /**
     * 省名→(市名→编码)
     */
    public HashMap<String, HashMap<String, String>> mCitysAllMap;
    /**
     * 市名→(区县名→编码)
     */
    public HashMap<String, HashMap<String, String>> mDistrictAllMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new SendReceiveRangeFragment());
    }

    /**
     * 加载省市区数据
     */
    public void initProvinceDatas() {
        // Runs on the calling thread and stores references to the singleton's collections, so
        // these fields share the same objects as AddressSHUtils rather than holding copies.
        AddressSHUtils addressUtils = AddressSHUtils.getInstance(this);
        options1Items = addressUtils.options1Items;
        options2Items = addressUtils.options2Items;
        options3Items = addressUtils.options3Items;
        mProvinceAllMap = addressUtils.mProvinceAllMap;
        mCitysAllMap = addressUtils.mCitysAllMap;
        mDistrictAllMap = addressUtils.mDistrictAllMap;
    }

    @Override
    public boolean isScroll() {
        return true;
    }
}
