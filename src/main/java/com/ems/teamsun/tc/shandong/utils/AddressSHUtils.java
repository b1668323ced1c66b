/*
 * Loads the region asset once into parallel picker lists and name-to-code maps that callers read
 * straight from the public fields. The constructor walks the file line by line, keeping the
 * current province's city list and the current city's district list, so each line is attached to
 * the nearest province or city above it. For picker positions i, j, k, options1Items.get(i),
 * options2Items.get(i).get(j) and options3Items.get(i).get(j).get(k) name one province, city and
 * district. getInstance builds the object lazily and shares it, and DistCodeUtils reads that
 * shared instance.
 */
package com.ems.teamsun.tc.shandong.utils;

import android.app.Activity;
import android.content.Context;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 省市区数据，供三级地址选择器使用。数据来自 assets/region.txt，每行“编码 名称”，
 * 编码以 0000 结尾为省，以 00 结尾为其上一行所属省的市，其余为其上一行所属市的区县。
 * options1Items / options2Items / options3Items 按下标对应选择器的三级；
 * mProvinceAllMap 省名→编码，mCitysAllMap 省名→(市名→编码)，mDistrictAllMap 市名→(区县名→编码)。
 */
public class AddressSHUtils {

    private static final String REGION_FILE = "region.txt";

    /**
     * Set only by AddressSHUtils.getInstance; the subclasses store their objects in their own
     * fields and leave this one as it is.
     */
    static AddressSHUtils instance;

    public ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    public HashMap<String, String> mProvinceAllMap = new HashMap<>();
    public HashMap<String, HashMap<String, String>> mCitysAllMap = new HashMap<>();
    public HashMap<String, HashMap<String, String>> mDistrictAllMap = new HashMap<>();

    AddressSHUtils(Context context) {
        ArrayList<String> cities = null;
        ArrayList<ArrayList<String>> cityDistricts = null;
        ArrayList<String> districts = null;
        HashMap<String, String> cityMap = null;
        HashMap<String, String> districtMap = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(REGION_FILE), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit of 2 keeps a name that contains spaces whole; blank lines give fewer
                // than two parts and are skipped.
                String[] parts = line.trim().split("\\s+", 2);
                if (parts.length < 2) {
                    continue;
                }
                String code = parts[0];
                String name = parts[1];
                // The 0000 test must come first because such a code also ends in 00; e.g. codes
                // 110000, 110100 and 110101 give a province, a city under it and a district under
                // that city. A city line needs a province line above it and a district line a city
                // line, since the current lists start as null.
                if (code.endsWith("0000")) {
                    // 省
                    options1Items.add(new ProvinceBean(name));
                    mProvinceAllMap.put(name, code);
                    cities = new ArrayList<>();
                    options2Items.add(cities);
                    cityDistricts = new ArrayList<>();
                    options3Items.add(cityDistricts);
                    cityMap = new HashMap<>();
                    mCitysAllMap.put(name, cityMap);
                } else if (code.endsWith("00")) {
                    // 市
                    cities.add(name);
                    cityMap.put(name, code);
                    districts = new ArrayList<>();
                    cityDistricts.add(districts);
                    districtMap = new HashMap<>();
                    // Keyed by city name alone, so a later city with the same name replaces the
                    // earlier district map.
                    mDistrictAllMap.put(name, districtMap);
                } else {
                    // 区县
                    districts.add(name);
                    districtMap.put(name, code);
                }
            }
            reader.close();
        } catch (IOException e) {
            // On a read failure, whatever was parsed so far stays in the lists and maps.
            e.printStackTrace();
        }
    }

    public static synchronized AddressSHUtils getInstance(Activity activity) {
        if (instance == null) {
            instance = new AddressSHUtils(activity.getApplicationContext());
        }
        return instance;
    }

    /**
     * 一级（省）选项
     */
    public static class ProvinceBean implements IPickerViewData {
        private String name;

        public ProvinceBean(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
